/*
 * Reacts to taps and swipes on BaseCalendar by reading and writing its fields directly. A double
 * tap, when AppState.autoStartEnabled is set, toggles the camera torch: offon true means off, so
 * it probes for a flash and opens the camera in torch mode, or shows the animated layo view when
 * no flash or camera is usable. When offon is false, a double tap stops and releases the camera.
 * Gesture results 2 and 3 page the viewFlipper backward or forward, 0 and 1 raise or lower window
 * brightness, and a single tap toggles the settings and add-clock icons.
 */
package com.renlafen.activity;

import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import com.renlafen.common.AppState;
import com.renlafen.common.GestureCallback;

//单击、双击、手势监听
class BaseCalendarGestureCallback implements GestureCallback {

	final BaseCalendar baseCalendar;

	BaseCalendarGestureCallback(BaseCalendar basecalendar) {
		super();
		this.baseCalendar = basecalendar;
	}

	@Override
	public void onDoubleClick() {
		if (!AppState.autoStartEnabled) {
			return;
		}
		// offon true means the torch is off; this branch always clears offon at its end, even when
		// the torch could not be lit.
		if (baseCalendar.offon) {
			final PackageManager packageManager = baseCalendar
					.getPackageManager();
			final FeatureInfo[] featuresList = packageManager
					.getSystemAvailableFeatures();
			if (packageManager
					.hasSystemFeature(PackageManager.FEATURE_CAMERA)) {
				// suplight is set true here and is not cleared in this class, so after one flash
				// detection it stays true.
				for (FeatureInfo f : featuresList) {
					if (PackageManager.FEATURE_CAMERA_FLASH.equals(f.name)) {
						baseCalendar.suplight = true;
						break;
					}
				}
				// Without a flash, the layo view is shown with loading_anim as the fallback.
				if (!baseCalendar.suplight) {
					baseCalendar.layo.setVisibility(View.VISIBLE);
					baseCalendar.layo.startAnimation(AnimationUtils
							.loadAnimation(baseCalendar, R.anim.loading_anim));
				} else {
					try {
						baseCalendar.camera = Camera.open();
						if (null != baseCalendar.camera) {
							baseCalendar.params = baseCalendar.camera
									.getParameters();
						}
						if (null != baseCalendar.params) {
							baseCalendar.params
									.setFlashMode(Parameters.FLASH_MODE_TORCH);
						}
						// The torch parameters are applied and then the preview is started; a
						// failing preview shows a short toast but keeps the camera open, so the
						// next double tap still releases it.
						if (null != baseCalendar.params) {
							baseCalendar.camera
									.setParameters(baseCalendar.params);
							try {
								baseCalendar.camera.startPreview();
							} catch (Exception e) {
								Toast.makeText(baseCalendar,
										R.string.flashlight_cantusingtis, 0)
										.show();
							}
						} else {
							baseCalendar.layo.setVisibility(View.VISIBLE);
							baseCalendar.layo
									.startAnimation(AnimationUtils
											.loadAnimation(baseCalendar,
													R.anim.loading_anim));
						}
					} catch (Exception e1) {
						// Camera.open throws when the camera cannot be connected, and any
						// exception in this block falls back to the layo view.
						baseCalendar.layo.setVisibility(View.VISIBLE);
						baseCalendar.layo.startAnimation(AnimationUtils
								.loadAnimation(baseCalendar,
										R.anim.loading_anim));
					}
				}
			} else {
				baseCalendar.layo.setVisibility(View.VISIBLE);
				baseCalendar.layo.startAnimation(AnimationUtils.loadAnimation(
						baseCalendar, R.anim.loading_anim));
			}
			baseCalendar.offon = false;
		} else {
			// Turning off needs a held camera; nulling the field after release lets the next
			// toggle open it again.
			if (baseCalendar.camera != null) {

				baseCalendar.camera.stopPreview();
				baseCalendar.camera.release();
				baseCalendar.camera = null;
				baseCalendar.layo.setVisibility(View.GONE);
				baseCalendar.offon = true;
			}

		}

	}

	@Override
	public void onGestureResult(int result) {
		WindowManager.LayoutParams lp = baseCalendar.getWindow()
				.getAttributes();
		switch (result) {
		case 2:
			// Swipes only page when weather and fullscreen are both enabled and the flipper holds
			// at least two children.
			if (baseCalendar.viewFlipper != null
					&& AppState.showWeatherEnabled
					&& AppState.fullscreenEnabled
					&& baseCalendar.viewFlipper.getChildCount() > 1) {
				baseCalendar.viewFlipper.setInAnimation(baseCalendar,
						R.anim.push_right_in);
				baseCalendar.viewFlipper.setOutAnimation(baseCalendar,
						R.anim.push_right_out);
				baseCalendar.viewFlipper.showPrevious();
				// LoadBackgroundSL gets false when paging to the previous child and true when
				// paging to the next.
				baseCalendar.LoadBackgroundSL(false);

			}
			break;
		case 3:
			if (baseCalendar.viewFlipper != null
					&& AppState.showWeatherEnabled
					&& AppState.fullscreenEnabled
					&& baseCalendar.viewFlipper.getChildCount() > 1) {
				baseCalendar.viewFlipper.setInAnimation(baseCalendar,
						R.anim.push_left_in);
				baseCalendar.viewFlipper.setOutAnimation(baseCalendar,
						R.anim.push_left_out);
				baseCalendar.viewFlipper.showNext();
				baseCalendar.LoadBackgroundSL(true);
			}

			break;
		case 0:
			// Brightness gestures also depend on AppState.animationEnabled and are ignored when it
			// is off.
			if (!AppState.animationEnabled) {
				return;
			}
			// Brightness climbs by 100 and is capped at 250, so 50 becomes 150 and 150 becomes
			// 250, while anything above 150 goes straight to 250; dividing by 255 maps it into the
			// 0 to 1 range that screenBrightness takes.
			if (baseCalendar.brightness <= 150) {
				baseCalendar.brightness += 100;
			} else {
				baseCalendar.brightness = 250;
			}

			lp.screenBrightness = baseCalendar.brightness / 255.0f;
			baseCalendar.getWindow().setAttributes(lp);
			break;
		case 1:

			if (!AppState.animationEnabled) {
				return;
			}
			// Brightness drops by 100 with a floor of 5, so 250 becomes 150 and 150 becomes 50,
			// while anything below 150 jumps to 5, keeping screenBrightness just above zero at
			// about 0.02.
			if (baseCalendar.brightness >= 150) {
				baseCalendar.brightness -= 100;
			} else {
				baseCalendar.brightness = 5;
			}

			lp.screenBrightness = baseCalendar.brightness / 255.0f;
			baseCalendar.getWindow().setAttributes(lp);
			break;
		default:
			break;
		}
	}

	@Override
	public void onSingleClick() {
		// Each icon flips between VISIBLE and GONE on its own, and settingvisable is toggled even
		// when both views are null.
		if (baseCalendar.SettingImgView != null) {
			baseCalendar.SettingImgView
					.setVisibility(baseCalendar.SettingImgView
							.getVisibility() == View.VISIBLE ? View.GONE
							: View.VISIBLE);
		}
		if (baseCalendar.ClockAddImgView != null) {
			baseCalendar.ClockAddImgView
					.setVisibility(baseCalendar.ClockAddImgView
							.getVisibility() == View.VISIBLE ? View.GONE
							: View.VISIBLE);
		}
		baseCalendar.settingvisable = !baseCalendar.settingvisable;
	}

}
