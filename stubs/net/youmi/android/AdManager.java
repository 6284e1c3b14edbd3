// Stand-in for the Youmi ad SDK's AdManager: keeps the app id, secret and test flag passed to
// init; no ad service is contacted.
package net.youmi.android;

import android.content.Context;

public class AdManager {
	private static AdManager instance;

	private String appId;
	private String appSecret;
	private boolean testMode;

	private AdManager() {
	}

	public static synchronized AdManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdManager();
		}
		return instance;
	}

	public void init(String appId, String appSecret, boolean testMode) {
		this.appId = appId;
		this.appSecret = appSecret;
		this.testMode = testMode;
	}
}
