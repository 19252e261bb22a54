/*
 * Shows one photo from the launching intent and lets the user zoom it, share its link, set it as
 * wallpaper, save it or slide in its text panel. onCreate fills the panel from the extras and
 * starts a background download. The download prefers the "media_link" address and falls back to
 * "thumb". The decoded bitmap is kept in the bitmap field, which the wallpaper and download items
 * read later, so both see null until the download has finished. Which of those items appear
 * depends only on boolean extras read when the menu is built.
 */
package in.brivavex.diabecare01.app008;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Shows a feed item's photo, zoomable, with items to set it as wallpaper, download it and slide in
 * a panel with its title and description, as the extras allow.
 */
public class RSSPhotoContentActivity extends SherlockActivity implements WallpaperCallback {
    ImageViewTouch imageView;
    SlidingPanel panel;
    Bitmap bitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_content);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        setTitle(title);
        ActionBarUtils.setupActionBar(getSupportActionBar(), false, intent.hasExtra("HomeIntent"));
        this.imageView = (ImageViewTouch) findViewById(R.id.photo);
        this.panel = (SlidingPanel) findViewById(R.id.panel);
        ((TextView) findViewById(R.id.panel_title)).setText(title);
        String description = intent.getStringExtra("description");
        ((TextView) findViewById(R.id.panel_description)).setText(Html.fromHtml(description == null ? "" : description));

        String address = intent.getStringExtra("media_link");
        // Both null and an empty media_link count as absent, so an item with only a thumbnail
        // still shows that image.
        if (address == null || address.equals("")) {
            address = intent.getStringExtra("thumb");
        }
        // With no usable address nothing is loaded, the bitmap stays null, and download then
        // reports that the photo was not saved.
        if (address != null && !address.equals("")) {
            new AsyncTask<String, Void, Bitmap>() {
                @Override
                protected Bitmap doInBackground(String... addresses) {
                    try {
                        InputStream in = new ForcedSkipInputStream(new URL(addresses[0]).openStream());
                        try {
                            // BitmapFactory.decodeStream returns null for data it cannot decode,
                            // which takes the same path as a failure.
                            return BitmapFactory.decodeStream(in);
                        } finally {
                            // The stream is closed in finally, so it is released even when
                            // decoding throws.
                            in.close();
                        }
                    } catch (Exception e) {
                        // Any bad address, network error or decode error ends as null, which
                        // onPostExecute skips, leaving the view empty.
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(Bitmap result) {
                    if (result != null) {
                        // The bitmap is stored on the UI thread before it is shown, so the menu
                        // actions read the same image the user sees.
                        RSSPhotoContentActivity.this.bitmap = result;
                        RSSPhotoContentActivity.this.imageView.setImageWithReset(new ImageBitmap(result, 0), true);
                    }
                }
            }.execute(address);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.photo_content_menu, menu);
        Intent intent = getIntent();
        // Each optional item is hidden unless its extra is true, because a missing extra reads as
        // false.
        menu.findItem(R.id.wallpaper).setVisible(intent.getBooleanExtra("PHOTO_WALLPAPER", false));
        menu.findItem(R.id.download).setVisible(intent.getBooleanExtra("PHOTO_DOWNLOAD", false));
        menu.findItem(R.id.text).setVisible(intent.getBooleanExtra("PHOTO_TEXT", false));
        // The share intent sends the "link" extra as plain text; the ShareActionProvider turns it
        // into its list of apps.
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, intent.getStringExtra("link"));
        ((ShareActionProvider) menu.findItem(R.id.share).getActionProvider()).setShareIntent(share);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                startActivity((Intent) getIntent().getParcelableExtra("HomeIntent"));
                return true;
            case R.id.wallpaper:
                // The bitmap is passed as it stands, null if the download has not finished;
                // onResult below turns the task's outcome into a toast.
                new WallpaperTask(this, this).execute(new Bitmap[] {this.bitmap});
                return true;
            case R.id.download:
                download();
                return true;
            case R.id.text:
                this.panel.toggle();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /** Saves the photo as a file in the app's pictures folder and says where. */
    private void download() {
        // The message starts as not-saved and is replaced only after compress and close have both
        // succeeded.
        String message = getString(R.string.photo_not_saved);
        if (this.bitmap != null) {
            // When external storage is unavailable this is null, folder.mkdirs throws inside the
            // try, and the not-saved message stays.
            File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File file = new File(folder, "photo_" + System.currentTimeMillis() + ".jpg");
            try {
                folder.mkdirs();
                FileOutputStream out = new FileOutputStream(file);
                try {
                    // The file is always JPEG at quality 90 of 100, whatever format the source
                    // image had.
                    this.bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                } finally {
                    out.close();
                }
                // The file path fills the format argument of the saved message, so the toast tells
                // the user where the file is.
                message = getString(R.string.photo_saved, file.getPath());
            } catch (Exception e) {
                // the message says it was not saved
            }
        }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResult(boolean success) {
        Toast.makeText(this, success ? R.string.wallpaper_set : R.string.wallpaper_not_set, Toast.LENGTH_SHORT).show();
    }
}
