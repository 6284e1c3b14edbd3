package com.renlafen.alarmclock;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;

/**
 * Phone row: picks a contact (request 3); onActivityResult reads its name and first number.
 */
class EditAlarmClock$5 implements AdapterView.OnItemClickListener {

	final EditAlarmClock activity;

	EditAlarmClock$5(EditAlarmClock activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(Intent.ACTION_PICK,
				ContactsContract.Contacts.CONTENT_URI);
		activity.startActivityForResult(intent, 3);
	}
}
