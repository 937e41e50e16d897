package com.mivorio.dev455392.app506956;

final class ShareProviderCondition implements ShareTargetCheck {
    final ShareActionProvider shareProvider;

    private ShareProviderCondition(ShareActionProvider shareprovider) {
        shareProvider = shareprovider;
    }

    /**
     * The byte argument is ignored. It only gives this constructor a signature distinct from the
     * private one.
     */
    ShareProviderCondition(ShareActionProvider shareprovider, byte unused) {
        this(shareprovider);
    }

    @Override
    public final boolean check() {
        boolean flag = false;
        // The condition is read on every call, so replacing it on the provider takes effect at
        // once.
        if (shareProvider.shareCondition != null)
        {
            ShareCondition sharecondition = shareProvider.shareCondition;
            ShareActionProvider shareactionprovider = shareProvider;
            flag = sharecondition.check();
        }
        return flag;
    }

}
