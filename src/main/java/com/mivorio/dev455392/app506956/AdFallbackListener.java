package com.mivorio.dev455392.app506956;

import android.app.Activity;
import android.view.View;

/**
 * The owner of a banner network, told when the network fails so that the next one is tried.
 */
public interface AdFallbackListener {
	void resetFallbackIndex();

	void getNextFallbackNetwork(Activity activity, View view);
}
