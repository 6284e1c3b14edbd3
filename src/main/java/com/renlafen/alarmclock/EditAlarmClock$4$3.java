/*
 * Multi-choice click listener with an empty onClick, so checking or unchecking an item changes no
 * clock data in this class.
 */
package com.renlafen.alarmclock;

import android.content.DialogInterface;

class EditAlarmClock$4$3 implements android.content.DialogInterface.OnMultiChoiceClickListener {

		final EditAlarmClock$4 itemClickListener;

		EditAlarmClock$4$3(EditAlarmClock$4 itemClickListener) {
			this.itemClickListener = itemClickListener;
		}

		@Override
        public void onClick(DialogInterface dialog, int which,
				boolean isChecked) {

		}

	}
