// Stand-in for the ad SDK imported as com.thirdparty.ads.AdAgent (CoolClock): no ad service,
// so pausing and resuming do nothing.
package com.thirdparty.ads;

import android.app.Activity;

public class AdAgent {
	public static void pauseAd(Activity activity) {
	}

	public static void resumeAd(Activity activity) {
	}
}
