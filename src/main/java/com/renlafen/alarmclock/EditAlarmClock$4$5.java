/*
 * Acts on the choice in the bell-source dialog. For built-in sounds it opens a second,
 * single-choice dialog that starts checked at the alarm's current bell. For the other two choices
 * it starts a picker activity whose result comes back under its request code.
 */
package com.renlafen.alarmclock;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;

/**
 * Bell source: 0 the built-in sounds, 1 the system ringtone picker (request 1), 2 an audio file
 * (request 2). EditAlarmClock.onActivityResult takes the picked Uri.
 */
class EditAlarmClock$4$5 implements android.content.DialogInterface.OnClickListener {

	final EditAlarmClock$4 itemClickListener;
	private final String[] bellNames;

	EditAlarmClock$4$5(EditAlarmClock$4 itemClickListener, String[] bellNames) {
		this.itemClickListener = itemClickListener;
		this.bellNames = bellNames;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		EditAlarmClock activity = itemClickListener.activity;
		if (which == 0) {
			// The value stays -1, with no row checked, when the current bell name matches no
			// built-in name, as after a ringtone or file was chosen. With duplicate names the last
			// match wins.
			int checked = -1;
			for (int i = 0; i < bellNames.length; i++) {
				if (bellNames[i].equals(EditAlarmClock.clockParam.bellName))
					checked = i;
			}
			new AlertDialog.Builder(activity)
					.setTitle(R.string.buildin)
					.setSingleChoiceItems(bellNames, checked,
							new EditAlarmClock$4$5$1(this, bellNames)).show();
		} else if (which == 1) {
			Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
			// Limits the system picker to alarm sounds.
			intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE,
					RingtoneManager.TYPE_ALARM);
			activity.startActivityForResult(intent, 1);
		} else if (which == 2) {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("audio/*");
			activity.startActivityForResult(intent, 2);
		}
	}
}
