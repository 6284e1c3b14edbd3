// Stand-in for the ad/statistics agent imported as com.stats.agent.AdController
// (service/ActivityTimeChecker): no ad or statistics service, so showAd shows nothing.
package com.stats.agent;

import android.content.Context;

public class AdController {
	public static void showAd(Context context, String appKey, String channel) {
	}
}
