/*
 * Click handler that acts only while csclock is false. It clears getweather, opens TabBar on tab 0
 * for the Edit button, or opens EditAlarmClock with the theme extra for the Weibo button.
 */
package com.renlafen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlafen.alarmclock.EditAlarmClock;
import com.renlafen.clock.TabBar;

class ChangeViewClickListener implements View.OnClickListener {
	ChangeViewClickListener(CustomClock activity) {
		this.activity = activity;
	}
	private final CustomClock activity;
	@Override
	public void onClick(View v) {
		if(!activity.csclock){
			activity.getweather=false;
			if (v.getId() == R.id.Edit) {
				Intent intent = new Intent(activity, TabBar.class);
				Bundle bundle = new Bundle();
				bundle.putInt("radioid", 0);
				intent.putExtras(bundle);
				activity.startActivity(intent);
			} else if (v.getId()==R.id.Weibo) {
				Intent intent_smsshare = new Intent(activity,EditAlarmClock.class);
				intent_smsshare.putExtra("theme", true);
				activity.startActivity(intent_smsshare);
			}
			// Finishes the activity for any clicked view whose csclock check passed, including ids
			// other than Edit and Weibo.
			activity.finish();
		}
	}
}
