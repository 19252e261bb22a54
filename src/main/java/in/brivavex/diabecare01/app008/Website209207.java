/*
 * Shows web content in a WebView under an ActionBarSherlock action bar and keeps the WebView in
 * step with the activity lifecycle. onCreate configures the action bar and WebView, then picks the
 * first page. That page is an intent-supplied page under the bundled asset folder, else the saved
 * WebView state, else a URL from a string resource. The refresh item captured in
 * onCreateOptionsMenu drives the progress methods. Lifecycle callbacks are forwarded to
 * LifecycleTracker, and WebView pause and cookie sync follow the pause/resume pair.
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

public class Website209207 extends SherlockActivity {

	private static SettingsHelper settingsHelper = new SettingsHelper();

	WebView webView;

	/**
	 * -1 means not loaded yet; onCreate replaces it with the stored mode and onStart reapplies it
	 * on every start.
	 */
	int actionBarMode = -1;
	
	private int reserved = -1;

	boolean pendingFlag = false;

	/**
	 * When true at menu creation the spinner appears at once, since showProgressIndicator has no
	 * item to act on before the menu exists.
	 */
	boolean showProgressOnCreate = false;
	
	boolean geolocationEnabled = false;
	private boolean zoomEnabled = true;

	/*
	 * ActionBar UI components
	 */
	private MenuItem refreshMenuItem;
	
	
	/**
	 * Attempts to call the given method against {@code webView}.
	 * 
	 * @param methodName
	 *            The name of the public method to invoke. The method must
	 *            exist with no parameters.
	 */
	private void invokeWebViewMethod(String methodName) {
		// Reflection lets the call be skipped when WebView has no public no-argument method of
		// this name. Every reflective failure is swallowed, including an exception thrown by the
		// method itself, and a null webView makes this a no-op.
		if (webView != null) {
			try {
				WebView.class.getMethod(methodName).invoke(webView);
			} catch (NoSuchMethodException nsme) {
				// Swallow exception, the method is optional
			} catch (IllegalAccessException iae) {
				// Ignored
			} catch (InvocationTargetException ite) {
				// Ignored
			}
		}
	}



	/**
	 * Shows the ActionBar progress indicator.
	 */
	protected final void showProgressIndicator() {
		// refreshMenuItem is set only in onCreateOptionsMenu, so earlier calls, or a menu without
		// a refresh item, change nothing.
		if (refreshMenuItem != null) {
			refreshMenuItem.setActionView(
					R.layout.actionbar_indeterminate_progress);
		}
	}

	/**
	 * Hides the ActionBar progress indicator.
	 */
	protected final void hideProgressIndicator() {
		if (refreshMenuItem != null) {
			refreshMenuItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		LifecycleTracker.onBackPressed(this);
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website209207);

		if (actionBarMode == -1) {
			actionBarMode = ActionBarUtils.loadActionBarMode(this);
		}

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarUtils.setupActionBar(actionBar, false, 
					settingsHelper.isNavigationMode(this, 
							"list"));
			ActionBarUtils.setDisplayMode(actionBar, actionBarMode);
		}

		/*
    	 * Web Content Initialization
    	 */
    	
    	CookieSyncManager.createInstance(this);
	    
		// Every later step uses webView without a check, so the layout set above must contain a
		// WebView with this id.
		webView = (WebView) findViewById(R.id.webView1);		
		webView.setWebChromeClient(new Website209207ChromeClient(this));	
		
		if (geolocationEnabled) {
			webView.getSettings().setGeolocationEnabled(true);
		}
		
		webView.setWebViewClient(new Website209207WebClient(this));
		
		/**
		 * Settings section
		 */

		
		// enable JavaScript
		webView.getSettings().setJavaScriptEnabled(true);

		// allow JavaScript to open windows
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);

		// html5 feature support
		webView.getSettings().setDatabaseEnabled(true);
		// Built from the package name, e.g. package "x.y" gives "/data/data/x.y/databases/".
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		
		webView.getSettings().setDomStorageEnabled(true);

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);

		// handle downloads
		webView.setDownloadListener(new Website209207DownloadHandler(this));

    	
		// getStringExtra returns null when the extra is absent, so the check below covers both
		// null and this empty start value.
		String navigationPage = "";
		Intent intent = getIntent();
		if (intent != null) {
			navigationPage = intent.getStringExtra(
					"in.brivavex.diabecare01.app008.NAVIGATION_PAGE");
		}
		
		if ((navigationPage != null) && (!navigationPage.equals(""))) {
			String navigateUrl = "file:///android_asset/Website209207" + navigationPage;
			webView.loadUrl(navigateUrl);
		} else {
			// A recreated activity restores WebView history from the bundle written in
			// onSaveInstanceState; a fresh start loads the default URL resource.
			if (savedInstanceState != null) {
				webView.restoreState(savedInstanceState);
			} else {
				webView.loadUrl(getString(R.string.Website209207_webview_content));
			}
		} 
		
		SessionTracker.register(this);
	}
	
	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog;
		switch(id) {
			case 0:
				dialog = DialogFactory.createDialog(this);
			break;
			default:
				dialog = super.onCreateDialog(id);
			break;
		}
		return dialog;
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater menuInflater = getSupportMenuInflater();
		menuInflater.inflate(R.menu.webview_options_menu, menu);
		menuInflater.inflate(R.menu.default_options_menu, menu);
		
		// Captured after both inflations; findItem gives null when neither menu holds
		// R.id.refresh, which the progress methods tolerate.
		refreshMenuItem = menu.findItem(R.id.refresh);

		if (showProgressOnCreate) {
			showProgressIndicator();
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		
		LifecycleTracker.onDestroy();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retVal = false;
		// Back first steps through WebView history; only with no history left does default
		// handling run, which can leave the activity.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			retVal = true;
		} else {
			retVal = super.onKeyDown(keyCode, event);
		}
		
		return retVal;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = false;
		switch (item.getItemId()) {
			case R.id.refresh:
				if (webView != null) {
					webView.reload();
				}
				// Reports handled even when webView is null, so refresh never reaches the fallback
				// handlers.
				handled = true;
				break;
			default:
				handled = ActionBarUtils.handleMenuItem(this, item);
				if (!handled) {
					handled = super.onOptionsItemSelected(item);
				}
		}
		return handled;
		
	}

	@Override
	protected void onPause() {
		
		// Trackers run before super.onPause, while the WebView pause and cookie sync stop come
		// after it.
		LifecycleTracker.pauseSession();
		LifecycleTracker.releaseResources();
		super.onPause();

		invokeWebViewMethod("onPause");
		// Relies on the CookieSyncManager instance created in onCreate; onResume restarts syncing.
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

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		webView.saveState(outState);
	}

	@Override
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
