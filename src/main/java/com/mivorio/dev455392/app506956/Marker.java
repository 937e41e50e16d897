package com.mivorio.dev455392.app506956;

/**
 * Empty marker class.
 */
public final class Marker {

	private Marker() {
	}

	/**
	 * The byte argument is ignored; it only gives package code a constructor to call.
	 */
	Marker(byte unused) {
		this();
	}
}
