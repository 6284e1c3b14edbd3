/*
 * Runs one countdown tick for the sleep timer, and does nothing once the timer's running flag is
 * false. Each run lowers the shared AppState.alarmRingCount by one and redraws the start button.
 * With no music paths, it resets the button, stops the player, shows a toast and stops the timer.
 * Otherwise, the button shows the stop label plus the formatted remaining count. When the count
 * reaches zero or below, it stops the player, resets the button, clears running and cancels the
 * timer's notification.
 */
package com.renlafen.sleeptimer;

import android.widget.Button;
import android.widget.Toast;

import com.renlafen.common.AppState;

/**
 * Class that manages countdowns.
 *
 */
final class CountdownTask implements Runnable {
	private SleepTimerTask controller;
	
	CountdownTask(final SleepTimerTask controller) {
		this.controller = controller;
	}

	@Override
	public final void run() {
		if (controller.timer.running) {
			AppState.alarmRingCount--;
			if (controller.timer.running) {
				if (controller.timer.musicPaths.size() == 0) {
					controller.timer.startButton.setBackgroundDrawable(controller.timer.getResources().getDrawable(R.drawable.start_input));
					controller.timer.startButton.setText(R.string.start);
					
					if (AppState.alarmPlayer.isPlaying() && AppState.alarmPlayer != null)  {
						AppState.alarmPlayer.stop();
					}
					Toast.makeText(controller.timer, R.string.dont_timer_music, Toast.LENGTH_SHORT).show();
					controller.timer.running = false;
				} else {
					controller.timer.startButton.setBackgroundDrawable(controller.timer.getResources().getDrawable(R.drawable.stop_input));
					Button button = controller.timer.startButton;
					button.setText(controller.timer.getString(R.string.stop) + SleepTimer.formatCountdown(AppState.alarmRingCount));
				}
					
			} else {
				controller.timer.startButton.setBackgroundDrawable(controller.timer.getResources().getDrawable(R.drawable.start_input));
				controller.timer.startButton.setText(R.string.start);
				
				if (AppState.alarmPlayer.isPlaying() && AppState.alarmPlayer != null) {
					AppState.alarmPlayer.stop();
				}
			}
			
			// Example: a count of 1 becomes 0 on this run, so the timer ends here.
			if (AppState.alarmRingCount <= 0) {
				if (AppState.alarmPlayer.isPlaying() && AppState.alarmPlayer != null) {
					AppState.alarmPlayer.stop();
				}
				controller.timer.startButton.setBackgroundDrawable(controller.timer.getResources().getDrawable(R.drawable.start_input));
				controller.timer.startButton.setText(R.string.start);
				controller.timer.running = false;
				
				controller.timer.cancelNotification();
			}
		}
	}
}
