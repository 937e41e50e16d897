package com.mivorio.dev455392.app506956;

/**
 * Where a banner stands in its container; only UP and DOWN slide away.
 */
public enum AdPosition {
	UP,
	DOWN,
	NONE
}
