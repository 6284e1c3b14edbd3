package com.renlafen.alarmclock;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.bean.ClockBean;
import com.renlafen.common.AppState;

import java.util.ArrayList;
import java.util.List;

/**
 * Alarm list, tab 2 of TabBar. Lists the alarms stored under "clockitem" (rows switch them on and
 * off through AlarmClockAdapter) and the bedtime reminder. The add button or the placeholder row
 * opens EditAlarmClock for a new alarm, an alarm row opens it for that alarm, and the reminder row
 * opens AlarmClockRemind.
 */
public class AlarmClock extends Activity {

	/**
	 * The list the adapter shows and saves. With no saved alarms it holds one null, the "add new"
	 * placeholder row of AlarmClockAdapter.
	 */
	static List<ClockSetParam> itmesList = new ArrayList<ClockSetParam>();
	static AlarmClockAdapter adapter;
	private CornerListView alarmList;
	private CornerListView remindList;
	private Button addButton;

	/**
	 * Called by AlarmClockAdapter after a row's switch changed: keeps the list entry in step and
	 * redraws the rows.
	 */
	public static void updateItem(int position, boolean isOpen) {
		itmesList.get(position).isOpen = isOpen;
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.alarm_clock);

		addButton = (Button) findViewById(R.id.alarm_clock_add);
		addButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				OpenEdit(-1);
			}
		});

		alarmList = (CornerListView) findViewById(R.id.alarm_clock);
		alarmList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (itmesList.get(position) == null)
					OpenEdit(-1);
				else
					OpenEdit(position);
			}
		});

		remindList = (CornerListView) findViewById(R.id.alarm_clock_remind_list);
		remindList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				startActivity(new Intent(AlarmClock.this, AlarmClockRemind.class));
				finish();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		SharedPreferences settings = getSharedPreferences("com_renlafen_glob",
				Context.MODE_PRIVATE);
		String itemstr = settings.getString("clockitem", "null");
		itmesList = new ArrayList<ClockSetParam>();
		if (!itemstr.equals("null")) {
			ClockBean cb = new ClockBean();
			cb = (ClockBean) cb.initWithJsonStr(itemstr);
			itmesList = cb.getClockItem();
		}
		if (itmesList.size() == 0)
			itmesList.add(null);
		adapter = new AlarmClockAdapter(this, itmesList);
		alarmList.setAdapter(adapter);
		CommonUtils.setListViewHeight(alarmList);

		// Bedtime reminder row: the time AlarmClockRemind stores and its on/off switch.
		long time = getSharedPreferences("initializeTime", Context.MODE_PRIVATE)
				.getLong("sleepclock", 0);
		boolean isopen = getSharedPreferences("remindonoff", Context.MODE_PRIVATE)
				.getBoolean("remindonoff", true);
		List<ClockRemindSetParam> remindItems = new ArrayList<ClockRemindSetParam>();
		ClockRemindSetParam remindParam = new ClockRemindSetParam();
		remindParam.timeString = time;
		remindItems.add(remindParam);
		remindList.setAdapter(new AlarmClockRemindAdapter(this, remindItems, time, isopen));
		CommonUtils.setListViewHeight(remindList);
	}

	/**
	 * EditAlarmClock reads edit mode from AppState: weatherRequested says an existing alarm is
	 * edited, temperatureUnit is its index and keepScreenOn its on/off state. A negative position
	 * opens it for a new alarm. EditAlarmClock comes back to TabBar's tab 1 itself.
	 */
	final void OpenEdit(int position) {
		if (position < 0) {
			AppState.weatherRequested = false;
		} else {
			AppState.weatherRequested = true;
			AppState.temperatureUnit = position;
			AppState.keepScreenOn = itmesList.get(position).isOpen;
		}
		startActivity(new Intent(this, EditAlarmClock.class));
		finish();
	}
}
