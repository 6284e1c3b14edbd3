// Stand-in for the Youmi offers SDK's PointsManager: no offers are ever completed, so the
// points balance is always 0.
package net.youmi.android.offers;

import android.content.Context;

public class PointsManager {
	private static PointsManager instance;

	private PointsManager() {
	}

	public static synchronized PointsManager getInstance(Context context) {
		if (instance == null) {
			instance = new PointsManager();
		}
		return instance;
	}

	public int queryPoints() {
		return 0;
	}
}
