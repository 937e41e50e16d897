// Stand-in for the analytics service, which can't be reached here: it only logs each screen.
package com.mivorio.dev455392.app506956;

import android.app.Activity;
import android.util.Log;

public final class Tracker {

    public static void trackActivity(Activity activity) {
        Log.i("Tracker", activity.getClass().getName());
    }
}
