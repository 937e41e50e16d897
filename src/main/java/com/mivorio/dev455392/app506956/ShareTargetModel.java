/*
 * Holds one share intent and its check for each history file name in a static map, and finds the
 * activities that accept the intent through the package manager. ShareActionProvider fills a model
 * with setIntent and lists it with getTargets, and createIntent turns a chosen index into an
 * explicit intent. Targets are queried afresh on every call, so an index only means something
 * against the list just read.
 */
package com.mivorio.dev455392.app506956;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The share intent and the activities that take it, one model per history file name.
 */
final class ShareTargetModel {
    private static final HashMap<String, ShareTargetModel> models = new HashMap<String, ShareTargetModel>();

    private final Context context;
    private Intent intent;
    private ShareTargetCheck check;

    private ShareTargetModel(Context context) {
        this.context = context;
    }

    static ShareTargetModel get(Context context, String historyFileName) {
        synchronized (models) {
            ShareTargetModel model = models.get(historyFileName);
            if (model == null) {
                // The application context is kept, so a model that outlives the activity that
                // first asked for it holds no reference to that activity.
                model = new ShareTargetModel(context.getApplicationContext());
                models.put(historyFileName, model);
            }
            return model;
        }
    }

    void setIntent(Intent intent, ShareTargetCheck check) {
        this.intent = intent;
        this.check = check;
    }

    List<ResolveInfo> getTargets() {
        if (intent == null) {
            return Collections.emptyList();
        }
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }

    /**
     * A copy of the intent aimed at that target, or null past the targets or when the check says no.
     */
    Intent createIntent(int index) {
        if (check != null && check.check()) {
            return null;
        }
        List<ResolveInfo> targets = getTargets();
        if (index < 0 || index >= targets.size()) {
            return null;
        }
        ActivityInfo info = targets.get(index).activityInfo;
        // The stored intent is copied, so setting the component leaves the shared intent as it
        // was.
        Intent target = new Intent(intent);
        target.setComponent(new ComponentName(info.packageName, info.name));
        return target;
    }
}
