/*
 * Shows an RSS feed as a four-column photo grid, built on RSSActivityBase, which supplies the
 * cursor and calls the overridden hooks here. createAdapter makes one Volley ImageLoader per
 * activity and hands it to RssPhotoAdapter. setAdapter attaches the adapter to the grid only once
 * layoutDone is true. A tap opens the item through openItem, a long press shares the row's link
 * through a chooser, and photo detail screens get wallpaper, download and text flags.
 */
package in.brivavex.diabecare01.app008;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

public class Flickr4173 extends RSSActivityBase
	implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	private final int gridColumns = 4;
	private final boolean allowWallpaper = true;
	private final boolean allowDownload = true;
	private final boolean allowText = true;	
	private GridView gridView = null;
	/**
	 * Reset in onCreate; while it is false, setAdapter only stores the adapter without attaching
	 * it.
	 */
	boolean layoutDone = false;
    private boolean selectionPending = true;
    private boolean footerEnabled = false;
    RssAdapter adapter = null;
    private boolean useTextLayout = false;
    private int pageStart = 0;
    private int pageCount = 0;
	int firstVisible = 0;
	int lastVisible = 0;
    private com.android.volley.toolbox.ImageLoader imageLoader = null;
    private static SettingsHelper settingsHelper = new SettingsHelper();
    
	@Override
	protected final ContentMode getContentMode() {
		return ContentMode.SHOW_RSS_CONTENT;
	}

	@Override
	protected final RssAdapter createAdapter(Cursor cursor) {
		// The request queue and loader are created on the first call only and reused for later
		// adapters. setImageLoader is static, so it is set on RssPhotoAdapter as a class, not on
		// this one adapter.
		if(imageLoader == null) {
        	com.android.volley.RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(this);
        	final ImageCache imageCache = ImageCache.getInstance();
        	imageLoader = new com.android.volley.toolbox.ImageLoader(queue, imageCache);
		}

		final RssPhotoAdapter adapter = new RssPhotoAdapter(this, cursor, getItemLayout());
		RssPhotoAdapter.setImageLoader(imageLoader);
		return adapter;
	}

	@Override
	protected final void addPhotoExtras(Intent intent) {		
		if (intent != null) {
			intent.putExtra("PHOTO_WALLPAPER", allowWallpaper);
			intent.putExtra("PHOTO_DOWNLOAD", allowDownload);
			intent.putExtra("PHOTO_TEXT", allowText);

		}
	}

	@Override
	protected final void setAdapter(RssAdapter adapter) {
		this.adapter = adapter;
		// Before layout, or with no grid view, the adapter just waits in the field.
		if ((gridView != null) && layoutDone) {
			gridView.setAdapter(this.adapter);
		}
	}
    
	@Override
	protected final boolean isFooterEnabled() {
		return footerEnabled;
	}
       
    @Override
	protected final String getRssFeedUrl() {
		return getString(R.string.Flickr4173_rss_feed_url);
	}

	@Override
	protected final int getItemLayout() {
		// useTextLayout is false, so photo_feed_entry is the layout used.
		return useTextLayout ? R.layout.photo_feed_entry_text : R.layout.photo_feed_entry;
	}
	
	@Override
	protected final Class getDetailActivity() {
		return RSSPhotoContentActivity.class;
	}

	@Override
	protected final Intent createHomeIntent() {
		final Intent intent = new Intent(this, Flickr4173.class);
		// CLEAR_TOP with NEW_TASK clears activities stacked above this screen, and the HomeAsUp
		// extra marks the relaunch.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("HomeAsUp", true);			
		return intent;
	}
	
	@Override
	protected final boolean shouldShowHomeAsUp() {
		return settingsHelper.isNavigationMode(this, "list");
	}
		
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		setContentView(R.layout.photo_feed_grid);
	    layoutDone = false;

		// The grid is found and wired before super.onCreate, so gridView is already set when the
		// superclass's creation runs.
		gridView = (GridView) findViewById(R.id.gridview);

		if(gridView != null) {
			gridView.setOnItemClickListener(this);
			gridView.setOnItemLongClickListener(this);
			gridView.setNumColumns(gridColumns);
			final ViewTreeObserver viewTreeObserver = gridView.getViewTreeObserver();
			viewTreeObserver.addOnGlobalLayoutListener(new FlickrLayoutListener(this));
		}

	       super.onCreate(savedInstanceState);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater menuInflater = getSupportMenuInflater();
		menuInflater.inflate(R.menu.rss_list_options_menu, menu);

		return super.onCreateOptionsMenu(menu);
	}
	
	@Override		
    public void onItemClick(AdapterView parent, View view, int position, long id) {
    	openItem(position);
    }	
	
	@Override
	public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		final boolean doConsume = true;

		// Moves the shared cursor to the pressed row; getColumnIndexOrThrow throws if the cursor
		// has no "link" column. A link L is sent as "L: ", while an empty link stays empty.
		// Returning true consumes the long press so the item click does not also fire.
		if (position >= 0) {
			final Cursor cursor = this.cursor;
			cursor.moveToPosition(position);
			final Intent sendIntent = new Intent(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			String value = cursor.getString(cursor.getColumnIndexOrThrow("link"));
			String text = value.equals("") ? value : value + ": ";
			sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            
			startActivity(Intent.createChooser(sendIntent, getString(R.string.share_using)));
		}
		
		return doConsume;
	}	

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
    }
	
	@Override
    protected void onResume() {
        super.onResume();
    }
	
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
