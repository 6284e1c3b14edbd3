/*
 * Stops the sleep timer when a call starts ringing. The shared alarm player is stopped, released
 * and set to null, and the timer's running flag is cleared. The idle and off-hook states only
 * print a line.
 */
package com.renlafen.sleeptimer;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.renlafen.common.AppState;

/**
 * Listens for changes in the phone's call state.
 *
 */
final class CallStateListener extends PhoneStateListener {
	private SleepTimer timer;
	
	CallStateListener(final SleepTimer timer) {
		super();
		this.timer = timer;
	}

	@Override
	public final void onCallStateChanged(final int state, final String name){
		super.onCallStateChanged(state, name);
		if (state == TelephonyManager.CALL_STATE_RINGING) {
			// 电话打入
			System.out.println("电话来电");
			if (AppState.alarmPlayer != null) {
				AppState.alarmPlayer.stop();
				AppState.alarmPlayer.release();
				AppState.alarmPlayer = null;
			}
			// With running false, each later CountdownTask run does nothing.
			timer.running = false;
		} else if (state == TelephonyManager.CALL_STATE_IDLE) {
			// 结束通话
			System.out.println("结束来电");
		} else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
			// 接听电话
			System.out.println("接听");
		}
	}
}
