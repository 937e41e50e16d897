/*
 * Robolectric tests of the section menu and action bar: home, about, share, bar setup after a
 * restart and unknown items. Each test opens a section through SectionTest.open and drives its
 * menu either through the activity shadow or through a menu built by SectionTest.optionsMenu.
 */
package com.mivorio.dev455392.app506956;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.SubMenu;
import android.widget.ImageView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.internal.view.ActionProviderWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {

    @Test
    public void homeReturnsToTheDashboard() {
        Website317075 section = SectionTest.open(Website317075.class, null).get();
        // Home must be consumed and start the dashboard with FLAG_ACTIVITY_CLEAR_TOP set; the
        // bitwise and checks that flag whatever other flags are present.
        assertTrue(shadowOf(section).clickMenuItem(android.R.id.home));
        Intent home = shadowOf(section).getNextStartedActivity();
        assertEquals(Dashboard.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void aboutOpensTheAboutDialogAndOkClosesIt() {
        Website317006 section = SectionTest.open(Website317006.class, null).get();
        Menu menu = SectionTest.optionsMenu(section);
        // The about item goes through onMenuItemSelected, and the dialog it shows is read from
        // ShadowDialog and must carry the about text.
        assertTrue(section.onMenuItemSelected(0, menu.findItem(R.id.about)));
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals(section.getString(R.string.about_message), shadowOf(about).getMessage().toString());
        about.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The main looper is idled so that pending work from the click runs before isShowing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(about.isShowing());
    }

    @Test
    public void shareStartsThePickedAppWithTheShareText() throws Exception {
        // Registers one activity that accepts ACTION_SEND with text/plain in the default category,
        // so the share submenu should list exactly one target.
        ComponentName notes = new ComponentName("org.example.notes", "org.example.notes.Compose");
        ShadowPackageManager packages = shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(notes);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        packages.addIntentFilterForActivity(notes, filter);

        Website317088 section = SectionTest.open(Website317088.class, null).get();
        Menu menu = SectionTest.optionsMenu(section);
        // Performing the share item is what fills its submenu before its size is read.
        menu.performIdentifierAction(R.id.share, 0);
        SubMenu targets = menu.findItem(R.id.share).getSubMenu();
        assertEquals(1, targets.size());
        // Index 0 is the registered activity; the intent started for it must name that component
        // and carry the share text.
        targets.performIdentifierAction(0, 0);
        Intent shared = shadowOf(section).getNextStartedActivity();
        assertEquals(notes, shared.getComponent());
        assertEquals(section.getString(R.string.share_text), shared.getStringExtra(Intent.EXTRA_TEXT));

        // The menu holds the provider inside a wrapper, so it is unwrapped to reach
        // shareCondition.
        ShareActionProvider provider = (ShareActionProvider)
                ((ActionProviderWrapper) menu.findItem(R.id.share).getActionProvider()).unwrap();
        // With a condition that returns true, the test expects the same tap to start nothing.
        provider.shareCondition = () -> true;
        targets.performIdentifierAction(0, 0);
        assertNull(shadowOf(section).getNextStartedActivity());
        // Past the targets there is no intent.
        provider.shareCondition = null;
        assertNull(ShareTargetModel.get(section, provider.historyFileName).createIntent(1));
    }

    @Test
    public void theBarShowsTitleIconAndModeAgainAfterEachStart() {
        ActivityController<Website317093> controller = SectionTest.open(Website317093.class, null);
        Website317093 section = controller.get();
        ActionBar bar = section.getSupportActionBar();
        // After the first start the bar must show the activity title, and the home view must show
        // a bitmap made from the grid drawable.
        assertEquals("Links", bar.getTitle().toString());
        ImageView home = (ImageView) section.getWindow().getDecorView().findViewById(android.R.id.home);
        assertEquals(R.drawable.button_grid,
                shadowOf(((BitmapDrawable) home.getDrawable()).getBitmap()).getCreatedFromResId());

        // The mode is changed by hand; after a pause, stop and restart the bar must be back in
        // NAVIGATION_MODE_STANDARD.
        bar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        controller.pause().stop().restart();
        assertEquals(ActionBar.NAVIGATION_MODE_STANDARD, bar.getNavigationMode());
    }

    @Test
    public void anItemTheHelperDoesNotKnowIsPassedOn() {
        Website317079 section = SectionTest.open(Website317079.class, null).get();
        SectionTest.optionsMenu(section);
        // The test expects a click on an id that is neither home nor about to be reported as not
        // handled.
        assertFalse(shadowOf(section).clickMenuItem(android.R.id.copy));
    }
}
