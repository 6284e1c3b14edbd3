/*
 * Dialog button handler that leaves clockParam.txtString unchanged and only redraws the name row
 * with it, so the stored name shows again.
 */
package com.renlafen.alarmclock;

import android.content.DialogInterface;

class EditAlarmClock$4$11 implements android.content.DialogInterface.OnClickListener {

		final EditAlarmClock$4 itemClickListener;

		EditAlarmClock$4$11(EditAlarmClock$4 itemClickListener) {
			this.itemClickListener = itemClickListener;
		}

		@Override
        public void onClick(DialogInterface dialog, int which) {
			
			itemClickListener.activity.eaca.RefshName(EditAlarmClock.clockParam.txtString);
		}
	}
