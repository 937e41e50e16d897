package com.mivorio.dev455392.app506956;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the intent from the activity when AdManager runs it.
 */
final class ActivityStarter implements Runnable {
	final Activity from;
	final Intent intent;

	ActivityStarter(Activity from, Intent intent) {
		this.from = from;
		this.intent = intent;
	}

	public final void run() {
		from.startActivity(intent);
	}
}
