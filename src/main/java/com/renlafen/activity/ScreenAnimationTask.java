/*
 * Runnable that opens the alarm panels by sending message 1 to messageHandler, with a panel height
 * in arg1. The height grows to half the screen and then eases back ten pixels, with roughly 3 ms
 * between messages.
 */
package com.renlafen.activity;

import android.os.Message;

class ScreenAnimationTask implements Runnable {
	ScreenAnimationTask(CustomClock activity, CustomClock.MessageHandler messageHandler) {
		this.activity = activity;
		this.messageHandler = messageHandler;
	}
	private final CustomClock activity;
	private final CustomClock.MessageHandler messageHandler;
	@Override
	public void run() {
		int half = activity.screenHeight / 2;
		int i;
		// Sends heights from 1 up to half minus 1; for example, screenHeight 800 sends 1 to 399.
		for (i = 1; i < half; i++) {
			Message msg;
			msg = Message.obtain();
			msg.what = 1;
			msg.arg1 = i;
			messageHandler.sendMessage(msg);
			synchronized (this) {
				try {
					// Nothing notifies this object, so the wait acts as a 3 ms sleep.
					wait(3);
				} catch (InterruptedException e) { e.printStackTrace(); }
			}
		}
		// Then sends ten heights stepping down from half to half minus 9.
		for (i = 0; i < 10; i++) {
			Message msg1;
			msg1 = Message.obtain();
			msg1.what = 1;
			msg1.arg1 = half - i;
			messageHandler.sendMessage(msg1);
			synchronized (this) {
				try {
					wait(3);
				} catch (InterruptedException e) { e.printStackTrace(); }
			}
		}
	}
}
