// Stand-in for the Youmi offers SDK's OffersManager: there is no offers service, so the offers
// wall and its dialog show nothing and launch/exit notifications go nowhere.
package net.youmi.android.offers;

import android.app.Activity;
import android.content.Context;

public class OffersManager {
	private static OffersManager instance;

	private OffersManager() {
	}

	public static synchronized OffersManager getInstance(Context context) {
		if (instance == null) {
			instance = new OffersManager();
		}
		return instance;
	}

	public void onAppLaunch() {
	}

	public void onAppExit() {
	}

	public void showOffersWall() {
	}

	public void showOffersWallDialog(Activity activity, int width, int height) {
	}
}
