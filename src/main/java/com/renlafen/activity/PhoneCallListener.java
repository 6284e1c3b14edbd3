/*
 * Phone state listener that stops the alarm when a call starts ringing. The idle and off-hook
 * states are only printed.
 */
package com.renlafen.activity;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 监听来电的监听器
 */
class PhoneCallListener extends PhoneStateListener {
	PhoneCallListener(CustomClock activity) {this.activity = activity;}
	private final CustomClock activity;
	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		if (state == TelephonyManager.CALL_STATE_RINGING) {
			System.out.println("电话来电");
			// Acts only while csclock is set; a ringing call at any other time changes nothing.
			if (activity.csclock) {
				activity.StopAlarm();
			}
		} else if (state == TelephonyManager.CALL_STATE_IDLE) {
			System.out.println("结束来电");
		} else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
			System.out.println("接听");
		}
	}
}
