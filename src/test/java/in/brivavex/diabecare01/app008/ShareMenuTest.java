/*
 * Robolectric checks of the photo screen's Share submenu. Two fake text/plain apps are registered
 * after the screen opens, and the submenu is filled as the action bar would fill it. The first
 * test picks one, checks the send intent and the new order, and checks that the order is read back
 * from the history file. The second test makes the visibility callback answer true and checks that
 * choosing an item then starts nothing.
 */
package in.brivavex.diabecare01.app008;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.GridView;

import com.actionbarsherlock.internal.view.ActionProviderWrapper;
import com.android.internal.view.menu.MenuBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareMenuTest extends ServedFeedTest {

    static void registerTextApp(RSSPhotoContentActivity activity, String name) {
        // A fake activity answering ACTION_SEND with text/plain, labelled with the given name,
        // which the submenu shows as the item title.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example." + name;
        info.activityInfo.name = "com.example." + name + ".Share";
        info.nonLocalizedLabel = name;
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
    }

    /** The Share submenu as the action bar would fill it. */
    static SubMenu shareMenu(RSSPhotoContentActivity photo) {
        MenuBuilder menu = new MenuBuilder(photo);
        photo.onCreateOptionsMenu(menu);
        MenuItem share = menu.findItem(R.id.share);
        // The action provider fills the submenu only when asked, as the action bar does before
        // showing it.
        share.getActionProvider().onPrepareSubMenu(share.getSubMenu());
        return share.getSubMenu();
    }

    static String titles(SubMenu subMenu) {
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < subMenu.size(); i++) {
            // Titles joined by single spaces, for example "mail chat".
            titles.append(subMenu.getItem(i).getTitle()).append(' ');
        }
        return titles.toString().trim();
    }

    RSSPhotoContentActivity openPhoto() {
        Flickr4173 flickr = openFromStart();
        shadowOf((GridView) flickr.findViewById(R.id.gridview)).performItemClick(0);
        RSSPhotoContentActivity photo = Robolectric.buildActivity(RSSPhotoContentActivity.class,
                shadowOf(flickr).getNextStartedActivity()).setup().get();
        // Registered after setup, in this order; with no history the submenu lists them in the
        // same order.
        registerTextApp(photo, "mail");
        registerTextApp(photo, "chat");
        return photo;
    }

    @Test
    public void shareListsTheAppsStartsTheChosenOneAndPutsItFirst() {
        RSSPhotoContentActivity photo = openPhoto();
        SubMenu subMenu = shareMenu(photo);
        assertEquals("mail chat", titles(subMenu));

        // Item 1 is chat. Choosing it must start chat's component with the photo link as the text,
        // and move chat first.
        subMenu.performIdentifierAction(1, 0);
        Intent started = shadowOf(photo).getNextStartedActivity();
        assertEquals("com.example.chat.Share", started.getComponent().getClassName());
        assertEquals("http://photos.example.com/3", started.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("chat mail", titles(shareMenu(photo)));

        // A model read afresh from the history file keeps the order.
        ActivityChooserModel fresh = new ActivityChooserModel(photo, "share_history.txt");
        fresh.setIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"));
        assertEquals("com.example.chat.Share", fresh.getActivity(0).activityInfo.name);
    }

    @Test
    public void aVisibilityCallbackThatAnswersTrueTakesTheChoice() {
        RSSPhotoContentActivity photo = openPhoto();
        MenuBuilder menu = new MenuBuilder(photo);
        photo.onCreateOptionsMenu(menu);
        MenuItem share = menu.findItem(R.id.share);
        ((ShareActionProvider) ((ActionProviderWrapper) share.getActionProvider()).unwrap()).visibilityCallback = () -> true;
        share.getActionProvider().onPrepareSubMenu(share.getSubMenu());
        share.getSubMenu().performIdentifierAction(0, 0);
        assertNull(shadowOf(photo).getNextStartedActivity());
    }
}
