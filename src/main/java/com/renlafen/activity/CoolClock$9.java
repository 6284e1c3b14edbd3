/*
 * Gesture handler for the clock screen. A double tap toggles a light, a single tap toggles the
 * settings views, and coded gestures change window brightness or step the background flipper.
 * Light state is kept in the activity's offon flag and camera field, so each double tap undoes the
 * previous one. brightness and curBackGroundTag are activity fields, and curBackGroundTag is
 * shared with the timer tick in CoolClock$7$1.
 */
package com.renlafen.activity;

import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Toast;
import android.view.View;

import com.renlafen.common.AppState;
import com.renlafen.common.GestureCallback;

class CoolClock$9
  implements GestureCallback
{
  final CoolClock activity;

  CoolClock$9(CoolClock activity) {
    this.activity = activity;
  }

  public void onDoubleClick()
  {
    // With autoStartEnabled off, double taps do nothing and offon keeps its value.
    if (!AppState.autoStartEnabled) {
      return;
    }
    // offon true means the light is off. This branch turns the light on and clears offon; the else
    // branch undoes it and sets offon back.
    if (this.activity.offon)
    {
      try {
        new MyFlashLight().enable(true);
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      // suplight is reset before each scan, so it is true only when the current feature list
      // includes a camera flash.
      this.activity.suplight = false;
      PackageManager packageManager = this.activity.getPackageManager();
      FeatureInfo[] features = packageManager.getSystemAvailableFeatures();
      if (packageManager.hasSystemFeature("android.hardware.camera")) {
        for (FeatureInfo feature : features) {
          if ("android.hardware.camera.flash".equals(feature.name)) {
            this.activity.suplight = true;
          }
        }
        // without a camera flash the screen itself is lit
        if (!this.activity.suplight) {
          this.activity.clayout.setVisibility(View.VISIBLE);
          this.activity.clayout.startAnimation(AnimationUtils.loadAnimation(this.activity, 2130968577));
        } else {
          // Any exception while opening the camera or setting torch mode falls back to showing
          // clayout with its animation, as on devices without a flash. A failed startPreview only
          // shows a toast and leaves the camera open.
          try {
            this.activity.camera = Camera.open();
            if (this.activity.camera != null) {
              this.activity.params = this.activity.camera.getParameters();
            }
            if (this.activity.params != null) {
              this.activity.params.setFlashMode("torch");
            }

            if (this.activity.params != null) {
              this.activity.camera.setParameters(this.activity.params);
              try {
                this.activity.camera.startPreview();
              }
              catch (Exception e) {
                Toast.makeText(this.activity, 2131296558, 0)
                  .show();
              }
            } else {
              this.activity.clayout.setVisibility(View.VISIBLE);
              this.activity.clayout.startAnimation(AnimationUtils.loadAnimation(this.activity, 2130968577));
            }
          }
          catch (Exception e)
          {
            this.activity.clayout.setVisibility(View.VISIBLE);
            this.activity.clayout.startAnimation(AnimationUtils.loadAnimation(this.activity, 2130968577));
          }

        }

      }
      else
      {
        this.activity.clayout.setVisibility(View.VISIBLE);
        this.activity.clayout.startAnimation(AnimationUtils.loadAnimation(this.activity, 2130968577));
      }

      this.activity.offon = false;
    } 
    else {
      // The camera is stopped and released only if one was opened. clayout is hidden in every
      // case, so either way of lighting is undone.
      if (this.activity.camera != null) {
        this.activity.camera.stopPreview();
        this.activity.camera.release();
        this.activity.camera = null;
      }
        this.activity.clayout.setVisibility(View.GONE);
        this.activity.offon = true;
    }
  }

  public void onGestureResult(int gesture)
  {
    // The attributes object is changed in place and written back with setAttributes, but only in
    // the two brightness cases.
    WindowManager.LayoutParams windowAttributes = this.activity.getWindow().getAttributes();
    // Codes other than 0 to 3 are ignored.
    switch (gesture)
    {
    case 0:
      // Code 0 raises brightness by 100, capped at 250: 100 becomes 200, and 200 becomes 250.
      // Dividing by 255 gives the window fraction, so 250 is about 0.98.
      if (AppState.animationEnabled) {
    	  if (this.activity.brightness <= 150) this.activity.brightness = 100 + this.activity.brightness;
    	  else
          this.activity.brightness = 250;
    	  windowAttributes.screenBrightness = (this.activity.brightness / 255.0F);
    	  this.activity.getWindow().setAttributes(windowAttributes);
      }
      break;
    case 1:
      if (AppState.animationEnabled) {
    	  // Code 1 lowers brightness by 100 but not below 5: 250 goes to 150 and then 50, while
    	  // 100 or 50 drop straight to 5.
    	  if (this.activity.brightness >= 150) this.activity.brightness = this.activity.brightness - 100;
    	  else
          this.activity.brightness = 5;
    	  windowAttributes.screenBrightness = (this.activity.brightness / 255.0F);
    	  this.activity.getWindow().setAttributes(windowAttributes);
      }
      break;
    case 2:
      // Code 2 steps back and code 3 steps forward, each wrapping curBackGroundTag so it keeps
      // matching the flipper's shown child. Unlike the timer tick, these branches use viewFlipper
      // without a null test, so it must already exist.
      if ((AppState.showWeatherEnabled) && (AppState.fullscreenEnabled) && (this.activity.viewFlipper.getChildCount() > 1)) {
    	  this.activity.viewFlipper.setInAnimation(this.activity, 2130968585);
    	  this.activity.viewFlipper.setOutAnimation(this.activity, 2130968586);
    	  this.activity.viewFlipper.showPrevious();
    	  this.activity.LoadBackgroundSL(false);
    	  if (this.activity.curBackGroundTag == 0) {
    		  this.activity.curBackGroundTag = (this.activity.viewFlipper.getChildCount() - 1);
        } else
        	this.activity.curBackGroundTag -= 1;
      }
      break;
    case 3:
      if ((AppState.showWeatherEnabled) && (AppState.fullscreenEnabled) && (this.activity.viewFlipper.getChildCount() > 1)) {
    	  this.activity.viewFlipper.setInAnimation(this.activity, 2130968587);
    	  this.activity.viewFlipper.setOutAnimation(this.activity, 2130968588);
    	  this.activity.viewFlipper.showNext();
    	  this.activity.LoadBackgroundSL(true);
    	  // With three children, stepping forward moves the tag 0, 1, 2, 0.
    	  if (this.activity.curBackGroundTag == this.activity.viewFlipper.getChildCount() - 1) {
    		  this.activity.curBackGroundTag = 0;
        } else
        	this.activity.curBackGroundTag += 1;
      }
      break;
    }
  }

  /**
   * Toggles each view between VISIBLE and GONE. settingvisable flips even when both views
   * are null.
   */
  public void onSingleClick() {
     if (this.activity.set != null) {
       this.activity.set.setVisibility(this.activity.set.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
     }

     if (activity.coolClockAdd != null) {
       activity.coolClockAdd
         .setVisibility(activity.coolClockAdd.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
     }
     this.activity.settingvisable = (!this.activity.settingvisable);
   }
}
