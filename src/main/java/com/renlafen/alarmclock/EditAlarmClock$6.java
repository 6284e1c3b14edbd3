package com.renlafen.alarmclock;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Weibo rows: row 0 is switched by its own frames in WeiboEditAdapter; row 1 opens the Weibo text
 * screen (request 16), whose result onActivityResult stores.
 */
class EditAlarmClock$6 implements AdapterView.OnItemClickListener {

	final EditAlarmClock activity;

	EditAlarmClock$6(EditAlarmClock activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == 1) {
			Intent intent = new Intent(activity, WeiboContent.class);
			activity.startActivityForResult(intent, 16);
		}
	}
}
