/*
 * Callback whose check method decides whether a share condition currently holds.
 */
package com.mivorio.dev455392.app506956;

public interface ShareCondition {
    boolean check();
}
