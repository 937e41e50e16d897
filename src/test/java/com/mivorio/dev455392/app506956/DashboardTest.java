/*
 * Robolectric tests of the dashboard grid: row text and visibility, icon loading on a background
 * thread with caching, releasing the loader, tap launches, late icons for recycled rows and
 * launching by class name. A dashboard is built and set up for each test, and rows are made
 * straight from the grid's adapter.
 */
package com.mivorio.dev455392.app506956;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /** A class of the app's package that is not an activity: the launcher runs it. */
    public static class Runner {
        /**
         * Static, so the test can read which activity was passed in without holding the Runner
         * instance that ran.
         */
        static Activity ranWith;

        public void runIntent(Activity activity) {
            ranWith = activity;
        }
    }

    private final Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
    private final GridView grid = (GridView) dashboard.findViewById(R.id.dashboard_grid);

    private View row(int position) {
        return grid.getAdapter().getView(position, null, grid);
    }

    @Test
    public void showsTheRowsAndLoadsEachIconOnTheLoaderThread() throws InterruptedException {
        // Twelve rows are expected; the first shows its subtitle, while the twelfth's subtitle
        // view must be GONE.
        assertEquals(12, grid.getAdapter().getCount());
        View first = row(0);
        assertEquals("Home", ((TextView) first.findViewById(R.id.dashboard_title)).getText().toString());
        TextView subtitle = first.findViewById(R.id.dashboard_subtitle);
        assertEquals("Welcome and overview", subtitle.getText().toString());
        assertEquals(View.VISIBLE, subtitle.getVisibility());
        assertEquals(View.GONE, row(11).findViewById(R.id.dashboard_subtitle).getVisibility());

        // The icon loads off the main thread; once it is set the thumbnail's tag is null and the
        // bitmap must hold the expected pixel at 24,24.
        ImageView thumbnail = awaitIcon(first);
        assertNull(thumbnail.getTag());
        BitmapDrawable icon = (BitmapDrawable) thumbnail.getDrawable();
        assertEquals(0xFFE53935, icon.getBitmap().getPixel(24, 24));

        // Shown again, the row takes the cached icon at once.
        ImageView again = row(0).findViewById(R.id.dashboard_thumbnail);
        // A null tag here means no load is pending for the new view.
        assertNull(again.getTag());
        assertEquals(0xFFE53935, ((BitmapDrawable) again.getDrawable()).getBitmap().getPixel(24, 24));
    }

    private static ImageView awaitIcon(View row) throws InterruptedException {
        ImageView thumbnail = row.findViewById(R.id.dashboard_thumbnail);
        // Polls up to 500 times at 10 ms, about five seconds, idling the main looper each time so
        // posted results are applied, until the tag is cleared.
        for (int i = 0; i < 500 && thumbnail.getTag() != null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return thumbnail;
    }

    @Test
    public void aReleasedLoaderReadsNoRecycledIcons() throws InterruptedException {
        DashboardAdapter adapter = new DashboardAdapter(dashboard);
        // Even when released before use, the adapter must still load and show the right icon for a
        // new row.
        adapter.release();
        ImageView thumbnail = awaitIcon(adapter.getView(0, null, grid));
        assertNull(thumbnail.getTag());
        assertEquals(0xFFE53935, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(24, 24));
    }

    @Test
    public void aTapOpensThatSection() {
        // A tap at position 2 must launch Website317060 with FLAG_ACTIVITY_CLEAR_TOP set.
        grid.performItemClick(row(2), 2, 2);
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Website317060.class.getName(), started.getComponent().getClassName());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void aRecycledRowDropsTheLateIcon() {
        ImageView view = new ImageView(dashboard);
        // The tag names the position the view now shows: a callback for position 0 must be
        // dropped, and one for position 5 must set the drawable.
        view.setTag(Integer.valueOf(5));
        new ImageViewCallback(view, 0).onLoaded(new ColorDrawable(0xFF000000));
        assertNull(view.getDrawable());
        new ImageViewCallback(view, 5).onLoaded(new ColorDrawable(0xFF000000));
        assertNotNull(view.getDrawable());
    }

    @Test
    public void anUnknownClassStartsNothingAndANonActivityIsRun() {
        // A name that matches no class starts nothing; a class that is not an activity is run with
        // the dashboard and starts nothing either.
        ActivityLauncher.launchByName(dashboard, "NoSuchSection", "Nothing");
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        ActivityLauncher.launchByName(dashboard, "DashboardTest$Runner", "Runner");
        assertSame(dashboard, Runner.ranWith);
        assertNull(shadowOf(dashboard).getNextStartedActivity());
    }
}
