/*
 * Offers share targets as a submenu instead of an action view. Each time the submenu is prepared
 * it is cleared and refilled from the ShareTargetModel kept under historyFileName. setShareIntent
 * stores the intent in that same shared model, so the intent must be set before any target can
 * appear; with none set the submenu stays empty.
 */
package com.mivorio.dev455392.app506956;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.actionbarsherlock.view.ActionProvider;
import com.actionbarsherlock.view.SubMenu;

import java.util.List;

/**
 * The share item's submenu: one item per app that takes the share intent.
 */
public class ShareActionProvider extends ActionProvider {
    final Context context;
    String historyFileName = "share_history.xml";
    ShareCondition shareCondition;

    public ShareActionProvider(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateActionView() {
        return null;
    }

    @Override
    public boolean hasSubMenu() {
        return true;
    }

    @Override
    public void onPrepareSubMenu(SubMenu subMenu) {
        subMenu.clear();
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> targets = ShareTargetModel.get(context, historyFileName).getTargets();
        for (int i = 0; i < targets.size(); i++) {
            ResolveInfo target = targets.get(i);
            // Both the item id and its order equal the target's index in the list that getTargets
            // returned.
            subMenu.add(0, i, i, target.loadLabel(packageManager))
                    .setIcon(target.loadIcon(packageManager))
                    .setOnMenuItemClickListener(new ShareItemClickListener(this));
        }
    }

    public void setShareIntent(Intent intent) {
        ShareTargetModel.get(context, historyFileName).setIntent(intent, new ShareProviderCondition(this));
    }
}
