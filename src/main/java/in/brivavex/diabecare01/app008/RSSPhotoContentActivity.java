package in.brivavex.diabecare01.app008;

import com.actionbarsherlock.app.SherlockActivity;

public class RSSPhotoContentActivity extends SherlockActivity {
}
