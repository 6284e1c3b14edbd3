/*
 * Ad listener that makes the given AdView visible once an ad arrives; the switch and failure
 * callbacks do nothing, so a view that never gets an ad keeps whatever visibility the caller set.
 */
package com.renlafen.activity;

import android.view.View;

import net.youmi.android.banner.AdView;
import net.youmi.android.banner.AdViewListener;

class BaseCalendar$11 implements AdViewListener {
    final BaseCalendar this$0;

    BaseCalendar$11(final BaseCalendar calendar, final AdView adView) {
        this.this$0 = calendar;
        this.adView = adView;
    }

    private final AdView adView;

    public void onReceivedAd(AdView view) {
        this.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSwitchedAd(AdView adview) {
    }

    @Override
    public void onFailedToReceivedAd(AdView adview) {
    }
}
