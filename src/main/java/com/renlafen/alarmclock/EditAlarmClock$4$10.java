/*
 * Rename-dialog button handler. A non-empty entry replaces clockParam.txtString, while an empty
 * one keeps the old name. In both cases the name row is redrawn through eaca.
 */
package com.renlafen.alarmclock;

import android.content.DialogInterface;
import android.widget.EditText;

class EditAlarmClock$4$10 implements android.content.DialogInterface.OnClickListener {

	private final EditText editText;
	final EditAlarmClock$4 itemClickListener;

	EditAlarmClock$4$10(EditAlarmClock$4 itemClickListener, EditText edittext) {
		this.itemClickListener = itemClickListener;
		editText = edittext;
	}

	@Override
    public void onClick(DialogInterface dialog, int which) {
		
		if (!editText.getText().toString().equals(""))
			EditAlarmClock.clockParam.txtString = editText
					.getText().toString();
		itemClickListener.activity.eaca.RefshName(EditAlarmClock.clockParam.txtString);
	}
}
