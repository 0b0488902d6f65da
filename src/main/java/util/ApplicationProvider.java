/*
 * Finds the running Application by reflection on hidden framework classes. get returns the static
 * field when it is set and otherwise repeats the lookup. The lookup tries
 * AppGlobals.getInitialApplication first, then ActivityThread.currentApplication, and returns null
 * if both throw.
 */
package util;

import android.app.Application;

import java.lang.reflect.Method;

public class ApplicationProvider {
	private static Application application;

	private static Application findApplication() {
		try {
			Class<?> clazz = Class.forName("android.app.AppGlobals");
			Method invoke = clazz.getDeclaredMethod("getInitialApplication");
			invoke.setAccessible(true);
			return (Application) invoke.invoke(null);
		} catch (Exception e) {
			try {
				Class<?> activityThread = Class.forName("android.app.ActivityThread");
				Method method = activityThread.getDeclaredMethod("currentApplication", new Class[]{});
				method.setAccessible(true);
				return (Application) method.invoke(null);
			} catch (Exception e2) {
				e2.printStackTrace();
			}
		}
		return null;
	}

	public static Application get() {
		return application == null ? findApplication() : application;
	}
}
