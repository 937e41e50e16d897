/*
 * Handles a share menu click by asking the share target model, looked up by the provider's context
 * and history file name, for the intent of the clicked item id and starting it.
 */
package com.mivorio.dev455392.app506956;

import android.content.Intent;

import com.actionbarsherlock.view.MenuItem;

final class ShareItemClickListener implements MenuItem.OnMenuItemClickListener {
    final ShareActionProvider shareProvider;

    ShareItemClickListener(ShareActionProvider shareProvider) {
        this.shareProvider = shareProvider;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        Intent intent = ShareTargetModel.get(shareProvider.context, shareProvider.historyFileName)
                .createIntent(menuItem.getItemId());

        if (intent != null) {
            shareProvider.context.startActivity(intent);
        }

        // Returns true even when no intent was built, so the click counts as handled either way.
        return true;
    }

}
