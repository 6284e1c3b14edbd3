/*
 * Stores the picked built-in sound as an android.resource URI in the shared edit state and shows
 * its name in the bell row.
 */
package com.renlafen.alarmclock;

import android.content.ContentResolver;
import android.content.DialogInterface;

/**
 * Built-in bell picked: bellNames and the raw sounds are in the same order.
 */
class EditAlarmClock$4$5$1 implements android.content.DialogInterface.OnClickListener {

	private final int[] bells = new int[] { R.raw.alarm, R.raw.belltower,
			R.raw.bubbles, R.raw.classic, R.raw.clockbell, R.raw.crickets,
			R.raw.faxmachine, R.raw.oldtelephone, R.raw.roostercall,
			R.raw.schoolbell };
	final EditAlarmClock$4$5 sourceListener;
	private final String[] bellNames;

	EditAlarmClock$4$5$1(EditAlarmClock$4$5 sourceListener, String[] bellNames) {
		this.sourceListener = sourceListener;
		this.bellNames = bellNames;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		EditAlarmClock activity = sourceListener.itemClickListener.activity;
		// The path is built from the sound's numeric resource id, not from its name.
		EditAlarmClock.clockParam.bellPath = ContentResolver.SCHEME_ANDROID_RESOURCE
				+ "://" + activity.getPackageName() + "/" + bells[which];
		activity.eaca.RefshBell(bellNames[which]);
		// Dismissing closes the single-choice dialog at once, so one tap both picks and confirms.
		dialog.dismiss();
	}
}
