// Stand-in for the ad SDK imported as com.sdk.ads.AdController (BaseCalendar): no ad service,
// so pausing and resuming do nothing.
package com.sdk.ads;

import android.app.Activity;

public class AdController {
	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}
}
