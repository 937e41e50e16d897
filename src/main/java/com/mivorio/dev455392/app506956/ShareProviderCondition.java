/*
 * Adapts the provider's optional ShareCondition to a ShareTargetCheck, reading the field on every
 * check so later changes take effect; with no condition set, check returns false.
 */
package com.mivorio.dev455392.app506956;

final class ShareProviderCondition implements ShareTargetCheck {
    final ShareActionProvider shareProvider;

    ShareProviderCondition(ShareActionProvider shareProvider) {
        this.shareProvider = shareProvider;
    }

    @Override
    public final boolean check() {
        boolean flag = false;
        if (shareProvider.shareCondition != null)
        {
            ShareCondition condition = shareProvider.shareCondition;
            flag = condition.check();
        }
        return flag;
    }

}
