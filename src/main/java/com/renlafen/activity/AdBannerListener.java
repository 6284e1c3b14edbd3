/*
 * Makes the banner view visible once an ad is received. The failure and switch callbacks do
 * nothing, so a banner that never loads keeps whatever visibility it started with.
 */
package com.renlafen.activity;

import android.view.View;

import net.youmi.android.banner.AdView;
import net.youmi.android.banner.AdViewListener;

class AdBannerListener implements AdViewListener {
	AdBannerListener(CustomClock activity, AdView adView) {
		this.activity = activity;
		this.adView = adView;
	}
	private final CustomClock activity;
	private final AdView adView;
	@Override
	public void onReceivedAd(AdView view) {
		// Shows the stored adView rather than the view the callback passes in.
		adView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFailedToReceivedAd(AdView view) {}

	@Override
    public void onSwitchedAd(AdView view) {}
}
