/*
 * One queued icon load: the adapter position and the callback to notify.
 */
package com.mivorio.dev455392.app506956;

final class IconRequest {
	public int position;
	public DrawableCallback callback;
	final IconLoader owner;
	
	IconRequest(IconLoader owner) {
		this.owner = owner;
	}

}
