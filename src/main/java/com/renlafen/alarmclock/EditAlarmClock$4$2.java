/*
 * Dialog cancel handler that redraws the repeat row from clockParam.isReClock, showing whatever
 * that array holds when the dialog closes.
 */
package com.renlafen.alarmclock;

import android.content.DialogInterface;

class EditAlarmClock$4$2 implements android.content.DialogInterface.OnCancelListener {

		final EditAlarmClock$4 itemClickListener;

		EditAlarmClock$4$2(EditAlarmClock$4 itemClickListener) {
			this.itemClickListener = itemClickListener;
		}

		@Override
        public void onCancel(DialogInterface dialog) {
			
			itemClickListener.activity.eaca.RefshReclcok(EditAlarmClock.clockParam.isReClock);

		}

	}
