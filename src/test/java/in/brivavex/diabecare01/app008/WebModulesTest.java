/*
 * Robolectric checks of the first ten start-screen modules, each a SherlockActivity around a
 * WebView. Each module is opened as a tap would open it. The first test checks the start page,
 * refresh, Back through history, the Up intent, the About dialog and saved state. The second test
 * checks the refresh spinner against load progress, which URL schemes stay in the WebView, and
 * downloads. A failing assert names the module by its simple class name.
 */
package in.brivavex.diabecare01.app008;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ListView;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebModulesTest {
    /** The web modules come first on the start screen. */
    static final int WEB_MODULES = 10;

    /** Opens the module at the start screen's position as a tap would. */
    private static ActivityController<? extends Activity> open(int position) {
        // The started intent must target MODULES[position]; the activity is then built from that
        // intent and taken through setup.
        StartActivity start = Robolectric.setupActivity(StartActivity.class);
        ListView list = start.getListView();
        shadowOf(list).performItemClick(position);
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(StartActivity.MODULES[position].getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(StartActivity.MODULES[position], intent).setup();
    }

    private static WebView webView(Activity activity) {
        // Every web module's layout must hold a WebView with the id webView1.
        return (WebView) activity.findViewById(R.id.webView1);
    }

    @Test
    public void eachWebModuleShowsItsPageReloadsGoesBackAndUp() {
        for (int i = 0; i < WEB_MODULES; i++) {
            ActivityController<? extends Activity> controller = open(i);
            SherlockActivity activity = (SherlockActivity) controller.get();
            String name = StartActivity.MODULES[i].getSimpleName();
            ShadowWebView web = shadowOf(webView(activity));
            // Each module's start page is the string resource named <SimpleName>_webview_content.
            int content = activity.getResources().getIdentifier(name + "_webview_content", "string", activity.getPackageName());
            assertEquals(name, activity.getString(content), web.getLastLoadedUrl());

            activity.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
            assertEquals(name, 1, web.getReloadInvocations());

            // Two pushed history entries make going back possible; Back must call goBack once and
            // leave the activity open.
            web.pushEntryToHistory("https://www.example.com/next");
            web.pushEntryToHistory("https://www.example.com/next2");
            activity.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
            assertEquals(name, 1, web.getGoBackInvocations());
            assertFalse(activity.isFinishing());

            assertTrue(activity.getSupportActionBar().getDisplayOptions() > 0);
            // Up must be on; the home item then starts StartActivity with FLAG_ACTIVITY_CLEAR_TOP.
            assertTrue(name, (activity.getSupportActionBar().getDisplayOptions() & com.actionbarsherlock.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
            activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
            Intent up = shadowOf(activity).getNextStartedActivity();
            assertEquals(StartActivity.class.getName(), up.getComponent().getClassName());
            assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

            activity.onOptionsItemSelected(new RoboMenuItem(R.id.about));
            AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(about.isShowing());
            // The About dialog's message is the app name.
            assertEquals(activity.getString(R.string.app_name), shadowOf(about).getMessage());
            about.dismiss();

            // A rotation saves the window's view state beside the page history.
            Bundle state = new Bundle();
            controller.saveInstanceState(state);
            assertTrue(name, state.containsKey("android:viewHierarchyState") && state.containsKey("ShadowWebView.History"));
        }
    }

    @Test
    public void eachWebModuleShowsItsSpinnerWhileLoadingAndHandsOtherSchemesOn() {
        for (int i = 0; i < WEB_MODULES; i++) {
            SherlockActivity activity = (SherlockActivity) open(i).get();
            String name = StartActivity.MODULES[i].getSimpleName();
            WebView view = webView(activity);
            ShadowWebView web = shadowOf(view);

            // The load starts before the menu is made: the menu shows the spinner when it comes.
            web.getWebChromeClient().onProgressChanged(view, 30);
            RoboMenu menu = new RoboMenu(activity);
            activity.onCreateOptionsMenu(menu);
            // Progress 30 means the refresh item carries a spinner view; 100 removes it, and 10
            // brings it back.
            assertNotNull(name, menu.findItem(R.id.refresh).getActionView());
            web.getWebChromeClient().onProgressChanged(view, 100);
            assertNull(name, menu.findItem(R.id.refresh).getActionView());
            web.getWebChromeClient().onProgressChanged(view, 10);
            assertNotNull(name, menu.findItem(R.id.refresh).getActionView());

            // http(s) and file URLs stay in the WebView (false); mailto is handed on as an
            // ACTION_VIEW intent (true).
            assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(view, "https://www.example.com/a"));
            assertFalse(web.getWebViewClient().shouldOverrideUrlLoading(view, "file:///android_asset/a.html"));
            assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "mailto:someone@example.com"));
            Intent mail = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, mail.getAction());
            assertEquals("mailto:someone@example.com", mail.getDataString());

            // A download starts an intent whose data is the download URL.
            web.getDownloadListener().onDownloadStart("https://www.example.com/f.pdf", "", "", "application/pdf", 10);
            assertEquals("https://www.example.com/f.pdf", shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }
}
