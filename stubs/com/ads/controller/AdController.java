// Stand-in for the ad SDK imported as com.ads.controller.AdController (TabBar): no ad service,
// so pausing and resuming do nothing.
package com.ads.controller;

import android.app.Activity;

public class AdController {
	public static void pause(Activity activity) {
	}

	public static void resume(Activity activity) {
	}
}
