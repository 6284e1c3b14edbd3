// Stand-in for the ad SDK imported as com.ads.agent.AdController (CustomClock): no ad service,
// so pausing and resuming do nothing.
package com.ads.agent;

import android.app.Activity;

public class AdController {
	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}
}
