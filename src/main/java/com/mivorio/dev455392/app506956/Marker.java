package com.mivorio.dev455392.app506956;

/**
 * Empty marker class.
 */
public final class Marker {

	Marker() {
	}
}
