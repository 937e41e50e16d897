package com.mivorio.dev455392.app506956;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Centralizes activity launching.
 *
 */
public final class ActivityLauncher {
	
	/**
	 * The intent is wrapped in an ActivityStarter and handed to AdManager after beforeLaunch,
	 * rather than being started here directly.
	 */
	public static void launch(Activity from, Intent intent) {
		AdManager.beforeLaunch();
		AdManager.launch(from, new ActivityStarter(from, intent));
	}
	
	/**
	 * Create an activity by name.
	 * Either launches an activity whose class is getPackageName() + "." + className,
	 * or if that class is not an activity, creates an instance of it and
	 * runs its 'runIntent(Activity)' method.
	 */
	public static void launchByName(Activity from, String className, String activityName) {
		// className is relative to the app package, so "Foo" becomes the package name plus ".Foo".
		final String fullClassName = from.getPackageName() + "." + className;
		try {
			Class<?> clazz = Class.forName(fullClassName);
			if (Activity.class.isAssignableFrom(clazz)) {
				final Intent intent = new Intent(from, clazz);
				// With CLEAR_TOP, an instance already in the task is brought forward and the
				// activities above it are finished, so no second copy is stacked.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				AdManager.beforeLaunch();
				AdManager.launch(from, new ActivityStarter(from, intent));
			}
			// If it's not an activity, call runIntent(Activity) on a new instance
			else {
				// This needs an accessible no-argument constructor; if there is none, the catches
				// below end the call silently.
				Object clazzInstance = clazz.newInstance();
				Method [] methods = clazz.getDeclaredMethods();
				for (Method method : methods) {
					// Every declared method named runIntent is invoked with the activity, and an
					// exception thrown inside one is dropped.
					if (method.getName().equals("runIntent")) {
						try {
							method.invoke(clazzInstance, from);
						}
						catch(InvocationTargetException ex) {
							/* Skip */
						}
					}
				}
			}
		} catch (ClassNotFoundException e) {
			String msg = "Unknown class '" + fullClassName + "' for '" + activityName + "' activity.";
			Log.e("ActivityLauncher", msg);
		} catch (InstantiationException e) {
			/* Skip, nothing we can really do */
		} catch (IllegalAccessException e) {
			/* Skip, nothing we can really do */
		}
	}
}
