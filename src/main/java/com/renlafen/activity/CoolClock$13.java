/*
 * Banner ad listener that makes the captured AdView visible (0 is View.VISIBLE) once an ad
 * arrives; failed and switched ads leave its visibility as it was.
 */
package com.renlafen.activity;

import net.youmi.android.banner.AdView;
import net.youmi.android.banner.AdViewListener;

class CoolClock$13
  implements AdViewListener
{
  final CoolClock clock;
  private final AdView adView;

  CoolClock$13(CoolClock paramCoolClock, AdView paramAdView)
  {
    this.clock = paramCoolClock;
    this.adView = paramAdView;
  }
  
  public void onFailedToReceivedAd(AdView paramAdView) {}
  
  public void onReceivedAd(AdView paramAdView)
  {
    this.adView.setVisibility(0);
  }
  
  public void onSwitchedAd(AdView paramAdView) {}
}
