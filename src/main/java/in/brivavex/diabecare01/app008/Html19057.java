/*
 * Shows one section of the app as web content in a WebView under a Sherlock action bar. onCreate
 * sets up the view, its clients and settings, then loads one of three things: an asset page named
 * by the NAVIGATION_PAGE intent extra, the saved back/forward history, or a default address from a
 * string resource. The lifecycle callbacks pause and resume the WebView, cookie syncing and the
 * tracker helpers along with the activity. The refresh menu item reloads the page, and
 * showActionProgress and hideActionProgress can swap it for a spinner.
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

public class Html19057 extends SherlockActivity {

  WebView webView;
  private MenuItem refreshItem;
  private static SettingsHelper settingsHelper = new SettingsHelper();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.html19057);
    // actionBarMode starts at -1, meaning not yet resolved, so the mode is looked up once per instance.
    if (actionBarMode == -1) {
      actionBarMode = ActionBarUtils.loadActionBarMode(this);
    }
    ActionBar actionBar = this.getSupportActionBar();
    if (actionBar != null) {
      ActionBarUtils.setupActionBar(actionBar, false, settingsHelper.isNavigationMode(this, "list"));
      ActionBarUtils.setDisplayMode(actionBar, actionBarMode);
    }

    // This must run before any CookieSyncManager.getInstance call, which throws
    // IllegalStateException otherwise; onResume and onPause both rely on it.
    CookieSyncManager.createInstance(this);

    webView = (WebView) findViewById(R.id.webView1);
    webView.setWebChromeClient(new ChromeClient19057(this));
    if (geolocationEnabled) {
      webView.getSettings().setGeolocationEnabled(true);
    }
    webView.setWebViewClient(new ViewClient19057(this));
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    webView.getSettings().setLightTouchEnabled(true);
    webView.getSettings().setDatabaseEnabled(true);
    String databasePath = "/data/data/" + this.getPackageName() + "/databases/";
    webView.getSettings().setDatabasePath(databasePath);
    webView.getSettings().setDomStorageEnabled(true);

    // enable webplugins if android version is > 2.1
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
      webView.getSettings().setPluginState(WebSettings.PluginState.ON);
    }

    // One flag drives all four zoom settings. When zoomEnabled is true, the page opens zoomed out
    // to its wide viewport and can be pinched or zoomed with the controls; when it is false, all
    // of that is off together.
    webView.getSettings().setBuiltInZoomControls(zoomEnabled);
    webView.getSettings().setSupportZoom(zoomEnabled);

    webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
    webView.getSettings().setUseWideViewPort(zoomEnabled);

    webView.setDownloadListener(new DownloadHandler19057(this));

    String url = "";
    Intent intent = getIntent();
    if (intent != null) {
      url = intent.getStringExtra("in.brivavex.diabecare01.app008.NAVIGATION_PAGE");
    }
    if (url != null && !url.equals("")) {
      String start = "file:///android_asset/Html19057";
      url = start + url;
      webView.loadUrl(url);
    } else {
      // With no extra, a saved bundle means the activity is being recreated, so the history
      // written by onSaveInstanceState is restored instead of reloading the start page.
      if (savedInstanceState != null) {
        // restore the old state
        webView.restoreState(savedInstanceState);
      } else {
        // load the url
        webView.loadUrl(getString(R.string.Html19057_webview_content));
      }
    }
    SessionTracker.register(this);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back first walks the WebView history, and returning true consumes the key so the activity
    // stays open. Once no history is left, the default handling runs and the activity can close.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
      // '< Back' button pressed
      webView.goBack();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    webView.saveState(outState);
  }

  @Override
  protected Dialog onCreateDialog(int id) {
    Dialog dialog;
    switch (id) {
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
  protected void onPrepareDialog(int id, Dialog dialog) {
    super.onPrepareDialog(id, dialog);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getSupportMenuInflater();
    // this is the local menu of the webview
    inflater.inflate(R.menu.webview_options_menu, menu);
    // the default menu is inherit
    inflater.inflate(R.menu.default_options_menu, menu);
    // This stays null until the menu is created, which is why the progress methods check it before
    // touching it.
    refreshItem = menu.findItem(R.id.refresh);
    // A load may start before the menu exists; progressPending carries that request so the spinner
    // appears as soon as the item does.
    if (progressPending) {
      showActionProgress();
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean result = true;
    switch (item.getItemId()) {
      case R.id.refresh:
        if (webView != null) {
          webView.reload();
        }
        break;
      default:
        // items of the default menu are handled by the shared helper
        if (!ActionBarUtils.handleMenuItem(this, item)) {
          result = super.onOptionsItemSelected(item);
        }
        break;
    }
    return result;
  }

  @Override
  protected void onStart() {
    super.onStart();
    LifecycleTracker.onStart();
    ActionBarUtils.applyDisplayMode(this.getSupportActionBar(), actionBarMode);
  }

  @Override
  protected void onStop() {
    super.onStop();
    LifecycleTracker.onStop();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // WebView.onResume and onPause are reached by reflection, so on a WebView that lacks them the
    // lookup failure is ignored and only cookies and tracking are resumed.
    invokeWebViewMethod("onResume");
    CookieSyncManager.getInstance().startSync();
    LifecycleTracker.onResume(this);
  }

  @Override
  protected void onDestroy() {
    LifecycleTracker.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    LifecycleTracker.onBackPressed(this);
    super.onBackPressed();
  }

  @Override
  protected void onPause() {
    LifecycleTracker.pauseSession();
    LifecycleTracker.releaseResources();
    super.onPause();
    invokeWebViewMethod("onPause");
    CookieSyncManager.getInstance().stopSync();
  }

  private void invokeWebViewMethod(String methodName) {
    if (webView != null) {
      try {
        WebView.class.getMethod(methodName).invoke(webView);
      } catch (NoSuchMethodException e) {
      } catch (IllegalAccessException e) {
      } catch (InvocationTargetException e) {
      }
    }
  }
  
  protected final void showActionProgress() {
    if (refreshItem != null) {
      refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }
  }
  
  protected final void hideActionProgress() {
    if (refreshItem != null) {
      refreshItem.setActionView(null);
    }
  }

  /**
   * The value -1 means not yet loaded; any other value is the display mode applied to the action
   * bar in onCreate and onStart.
   */
  int actionBarMode = -1;
  private int pendingIndex = -1;

  boolean loadingFlag = false;
  boolean progressPending = false;
  boolean geolocationEnabled = false;
  private boolean zoomEnabled = true;

}
