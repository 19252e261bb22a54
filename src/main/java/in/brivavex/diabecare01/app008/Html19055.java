/*
 * Presents a page in a WebView, taken from an asset named by the launching intent, else from saved
 * history, else from a default URL string resource. onCreate sets up the action bar, creates the
 * cookie sync manager and configures the WebView in that order. onPause and onResume then pause or
 * resume the WebView by reflection and stop or start cookie syncing. LifecycleTracker is notified
 * through the lifecycle, back navigates WebView history first, and the history is saved in the
 * instance state.
 */
package in.brivavex.diabecare01.app008;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;

public class Html19055 extends SherlockActivity {
	WebView webView;
	/**
	 * -1 marks "not yet loaded"; onCreate fetches the mode from ActionBarUtils only in that case,
	 * and onStart reapplies it each time.
	 */
	int actionBarMode = -1;
	private int lastIndex = -1;
	boolean loadingFlag = false;
	boolean refreshing = false;
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;

	/**
	 * Assigned only when the options menu is built, so it is null before then; the spinner methods
	 * check for null.
	 */
	private MenuItem refreshItem;
    private static SettingsHelper settingsHelper = new SettingsHelper();
	
	/**
	 * Calls a public no-argument WebView method looked up by name, ignoring a missing method or a
	 * failure inside it. This lets "onPause" and "onResume" be requested even where WebView does
	 * not have them.
	 */
	private void invokeWebViewMethod(String methodName) {
		if (webView != null) {
			try {
				WebView.class.getMethod(methodName).invoke(webView);

			} catch (NoSuchMethodException nsme) {
				// ignore
			} catch (IllegalAccessException iae) {
				// ignore
			} catch (InvocationTargetException ite) {
				// ignore
			}
		}
	}
	
	/**
	 * Used to show or hide the loading indicator
	 */
	protected final void showRefreshSpinner() {
		if (refreshItem != null) {
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	protected final void hideRefreshSpinner() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}
	
	public void onBackPressed() {
		LifecycleTracker.onBackPressed(this);	
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.html19055);

		if (actionBarMode == -1) {
			actionBarMode = ActionBarUtils.loadActionBarMode(this);
		}
		
		final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			final boolean hasHomeAction= false;
			ActionBarUtils.setupActionBar(actionBar, hasHomeAction, settingsHelper.isNavigationMode(this, "list"));
			ActionBarUtils.setDisplayMode(actionBar, actionBarMode);
		}
		// CookieSync stuff
		CookieSyncManager.createInstance(this);

		webView = (WebView) findViewById(R.id.webView1);
		webView.setWebChromeClient(new Html19055ChromeClient(this));
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		webView.setWebViewClient(new Html19055WebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		String databasePath = "/data/data/" + this.getPackageName()
				+ "/databases/";
		webView.getSettings().setDatabasePath(databasePath);
		webView.getSettings().setDomStorageEnabled(true);
		// setPluginState is called only above ECLAIR_MR1, from API level 8 onward.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);
		webView.setDownloadListener(new Html19055DownloadListener(this));

		// A non-empty NAVIGATION_PAGE extra takes priority, then saved WebView state, then the
		// default URL resource. A null extra falls through like an empty string.
		String pageName = "";
		Intent intent = getIntent();
        if(intent != null) {
        	pageName = intent.getStringExtra("in.brivavex.diabecare01.app008.NAVIGATION_PAGE");
        }
        
		if((pageName != null) && (!pageName.equals(""))) {
			String contentUrl = "file:///android_asset/Html19055" + pageName;	
   			webView.loadUrl(contentUrl);
		}
		else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
   			final String url = getString(R.string.Html19055_webview_content);
			webView.loadUrl(url);	
		}

		SessionTracker.register(this);
	
	}
	
	@Override
	protected Dialog onCreateDialog(int dialogId) {
		Dialog dialog;
		switch (dialogId) {
			case 0: {
				dialog = DialogFactory.createDialog(this);
				break;
			}
			default:
				dialog = super.onCreateDialog(dialogId);
				break;
		}
		return dialog;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		final MenuInflater menuInflater = getSupportMenuInflater();
		// Both menus fill the same Menu, the webview menu first, so its items come before the
		// default ones.
		menuInflater.inflate(R.menu.webview_options_menu, menu);
		menuInflater.inflate(R.menu.default_options_menu, menu);
		
		refreshItem = menu.findItem(R.id.refresh);
		// If refreshing was set before the menu existed, the spinner is shown now that refreshItem
		// is available.
		if (refreshing) {
			showRefreshSpinner();
		}
		return super.onCreateOptionsMenu(menu);
	}
	
	protected void onDestroy() {
		LifecycleTracker.onDestroy();
		super.onDestroy();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the previous WebView page and consumes the key while history exists.
		// Otherwise the key reaches super, which leads to onBackPressed.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
		
		case R.id.refresh: {
				if (webView != null) {
					webView.reload();					
				}
				break;
			}
			default:
				// Other items are tried with ActionBarUtils, then super; the result is false only
				// if both decline.
				if(!ActionBarUtils.handleMenuItem(this, item) &&
				   !super.onOptionsItemSelected(item)) {
					result = false;	
				}
				break;
		}
		return result;
	}
	
	@Override
	protected void onPause() {
		// The trackers run before super.onPause; getInstance depends on the cookie sync manager
		// created in onCreate.
		LifecycleTracker.pauseSession();
    	LifecycleTracker.releaseResources();
		super.onPause();
		invokeWebViewMethod("onPause");
	
		CookieSyncManager.getInstance().stopSync();
		                
	}
	
	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		LifecycleTracker.onResume(this);
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The history saved here is what onCreate restores when no page extra is given.
		webView.saveState(outState);
	}

	
	protected void onStart() {
		super.onStart();
		LifecycleTracker.onStart();
        ActionBarUtils.applyDisplayMode(getSupportActionBar(), actionBarMode);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		LifecycleTracker.onStop();
	}
}
