package com.mivorio.dev455392.app506956;

/**
 * Asked before a share intent is made; true stops it.
 */
interface ShareTargetCheck {
    boolean check();
}
