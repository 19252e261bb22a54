/*
 * Reads a URL string resource through the application context and opens it with IntentLauncher,
 * skipping it when empty.
 */
package in.brivavex.diabecare01.app008;

import android.content.Context;

public class Youtube106694 {
	
	public void runIntent(Context context) {
		Context appContext = context.getApplicationContext();
		String youTubeURL = appContext.getResources().getString(R.string.Youtube106694_url);
		
			if ((youTubeURL != null) && (!youTubeURL.equals(""))) {
			IntentLauncher.openUrl(context, youTubeURL);
		}
	}
}
