/*
 * Boots the app's launcher activity under Robolectric, prints each dashboard grid row and, if the
 * "open" property names a row, opens that section. The loop records the matching row index while
 * it prints. An absent or empty property ends the run after the listing. Otherwise the row is
 * clicked, the main looper drained, and the intent the dashboard started is launched like the
 * first one.
 */
package com.mivorio.dev455392.app506956;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: does the host's part in starting the app. Prints the dashboard's rows and, given
 * -Dopen="title", taps that row and prints the section it opened.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * Loads the activity class named by the intent's component and takes it through setup; a null
     * component or a non-activity class throws.
     */
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void start() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Activity dashboard = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        System.out.println("== " + dashboard.getTitle());
        GridView grid = (GridView) dashboard.findViewById(R.id.dashboard_grid);
        ListAdapter rows = grid.getAdapter();
        String open = System.getProperty("open");
        int chosen = -1;
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, grid);
            String title = ((TextView) row.findViewById(R.id.dashboard_title)).getText().toString();
            TextView subtitle = (TextView) row.findViewById(R.id.dashboard_subtitle);
            // A hidden subtitle adds nothing, so that row prints its title alone.
            System.out.println(title + (subtitle.getVisibility() == View.VISIBLE ? " - " + subtitle.getText() : ""));
            // With duplicate titles the last matching row wins, since chosen is overwritten.
            if (title.equals(open)) {
                chosen = i;
            }
        }
        if (open == null || open.isEmpty()) {
            return;
        }
        if (chosen < 0) {
            System.out.println("No row is titled '" + open + "'.");
            return;
        }
        grid.performItemClick(rows.getView(chosen, null, grid), chosen, rows.getItemId(chosen));
        // Runs work the click posted to the main looper, so the started intent is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Activity section = launch(shadowOf(dashboard).getNextStartedActivity());
        System.out.println("== opened " + section.getClass().getSimpleName());
        System.out.println("Action bar: " + section.getActionBar().getTitle());
        System.out.println("Page: " + shadowOf((WebView) section.findViewById(R.id.webView1)).getLastLoadedUrl());
    }
}
