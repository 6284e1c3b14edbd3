// Stand-in for the ad SDK imported as com.ad.sdk.AdController (StartActivity): no ad service
// is started, so setInterval/init/onPause/onResume have nothing to do.
package com.ad.sdk;

import android.app.Activity;
import android.content.Context;

public class AdController {
	public static void setInterval(long millis) {
	}

	public static void init(Context context) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}
}
