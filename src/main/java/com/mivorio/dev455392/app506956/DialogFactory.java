/*
 * Builds an alert titled with the app name that shows the about message; its OK button has no
 * listener, so a tap only dismisses it.
 */
package com.mivorio.dev455392.app506956;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the About dialog, dialog 0 of every section.
 */
public final class DialogFactory {

	public static Dialog createDialog(Activity activity) {
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(R.string.about_message)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
