package com.ixvara.cppwrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's activity store, by key.
 */
public class ActivityManagerWrapper {
	private static final Map<Long, Activity> activities = new HashMap<Long, Activity>();

	public static synchronized void storeActivity(Activity activity) {
		// Equal start times share a key, so the later activity replaces the earlier.
		activities.put(activity.key(), activity);
	}

	/**
	 * Returns null when no activity has the key.
	 */
	public static synchronized Activity getActivityForKey(long key) {
		return activities.get(key);
	}
}
