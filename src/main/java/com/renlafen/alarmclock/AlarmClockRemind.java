/*
 * Edits one daily reminder through a two-row list: row 0 picks a time with a TimePickerDialog, and
 * row 1 renames the reminder in a PopupWindow. The picked time stays in the static
 * clockRemindParam until Save writes it to the "initializeTime" preferences under "sleepclock".
 * When the "remindonoff" flag read in onCreate is on, Save then calls SaveAlarm, which registers
 * one weekly repeating broadcast to AlarmRemindReceiver per weekday. A rename is written to
 * "alarm_remind" as soon as it is confirmed. Cancel, Save and the back key all leave through
 * GoBack, which chooses the next screen.
 */
package com.renlafen.alarmclock;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.renlafen.activity.BaseCalendar;
import com.renlafen.activity.ClockArrow;
import com.renlafen.activity.CoolClock;
import com.renlafen.activity.CustomClock;
import com.renlafen.adapter.CommonUtils;
import com.renlafen.bean.RemindClockBean;
import com.renlafen.clock.TabBar;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AlarmClockRemind extends Activity {
	
	private SharedPreferences settings;
	/**
	 * Static, so it outlives this Activity instance; onCreate replaces it with a fresh object each
	 * time the screen is created.
	 */
	public static ClockRemindSetParam clockRemindParam;
	static List<ClockRemindSetParam> clockRemindList = new ArrayList<ClockRemindSetParam>();
	Calendar mCalendar;
	private View alarm_top_remind;
	private TextView remindTv;
	private Button save;
	private Button cancel;
	private long time;
	final SimpleDateFormat TIMES24_Format = new SimpleDateFormat("HH:mm");
	EditAlarmClockRemindAdapter eacra;
	PopupWindow popwindow;
	/**
	 * When true, GoBack returns to a clock screen chosen from the "them" setting instead of the
	 * tab screen.
	 */
	boolean fromThem = false;
	public String ssname;
	RemindClockBean rcbean;
	private CornerListView alarmClockRemindList;

	/**
	 * A non-null value makes GoBack finish with result code 12 instead of opening TabBar.
	 */
	String pathString = null;

	/**
	 * Cancels the weekly alarms that SaveAlarm registers by rebuilding PendingIntents with the
	 * same receiver and request codes (8888 + day index, so 8888..8894 for indices 0..6). Extras
	 * are not part of PendingIntent matching, so the missing "clockid" extra does not prevent a
	 * match. A null or empty isReClock cancels nothing.
	 */
	private void CancelAlarm() {
		 Intent intent = new Intent(this, AlarmRemindReceiver.class);
        // 获取闹钟管理的实例
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        
        if(clockRemindParam.isReClock != null && clockRemindParam.isReClock.length > 0){
        	for (int i = 0; i < clockRemindParam.isReClock.length; i++) {
        		PendingIntent pendingintet = PendingIntent.getBroadcast(this, clockRemindParam.isReClock[i]+8888, intent,
        				  Intent.FLAG_ACTIVITY_NEW_TASK);
                am.cancel(pendingintet);
             }
        	return;
        }
	}
	
    /**
     * 当设置为开启闹钟时，设置重复
     */
	final void SaveAlarm() {
		// Schedules only when isOpen is set on the param; otherwise Save leaves any existing
		// alarms untouched.
		if(clockRemindParam.isOpen) {
			 Intent intent = new Intent(this, AlarmRemindReceiver.class);
			 intent.putExtra("clockid", 8888);
	        /**
	         *  获得闹钟管理的实例
	         */
			AlarmManager am = (AlarmManager)getSystemService(ALARM_SERVICE);
			// Overwrites any earlier selection with all seven day indices 0..6, so the reminder
			// repeats on every weekday and the check below always passes.
			clockRemindParam.isReClock = new int[7];
			for(int i=0;i<clockRemindParam.isReClock.length;i++){
				clockRemindParam.isReClock[i]= i;
			}
			if(clockRemindParam.isReClock != null && clockRemindParam.isReClock.length>0){
				// The loop reads cts[i] for each index, so the array returned for the indices and
				// timeString must be at least as long as isReClock.
				long[] cts = CommonUtils.computeAlarmTimes(clockRemindParam.isReClock, clockRemindParam.timeString);
				// 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms, which still fits in int arithmetic
				// (the maximum is about 2.147 billion).
				final long step = 7*24*60*60*1000; // 每个星期的间隔毫秒数
				
		         for (int i = 0 ; i < clockRemindParam.isReClock.length ; i++) {
		        	 Log.e("重复值〜〜〜〜〜〜〜〜〜", "重复值++++++++++"+TIMES24_Format.format(clockRemindParam.timeString));
		        	 // Request code 8888 + day index gives each weekday its own PendingIntent (for
		        	 // example, index 3 gives 8891). The same code with FLAG_UPDATE_CURRENT reuses
		        	 // the existing one, so saving again replaces that alarm instead of adding a
		        	 // duplicate.
		        	 PendingIntent pendingintet = PendingIntent.getBroadcast(this, clockRemindParam.isReClock[i]+8888, intent,
	    		    		  PendingIntent.FLAG_UPDATE_CURRENT);
		        	 am.setRepeating(AlarmManager.RTC_WAKEUP,  cts[i], step, pendingintet);
		            
		          }
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.alarmclock_edit);

		// The display name falls back to the remindtime string until the user renames the reminder
		// in popView.
		SharedPreferences prefs = this.getSharedPreferences("alarm_remind",
				MODE_PRIVATE);
		ssname = prefs.getString("rename",
				this.getString(R.string.remindtime));
		// Row labels for the adapter: row 0 is the time row and row 1 the name row, matching the
		// positions handled in onItemClick.
		String[] tos = new String[] {
				this.getString(R.string.clock_remind_tiem), ssname };
		mCalendar = Calendar.getInstance();

		clockRemindParam = new ClockRemindSetParam();

		
		SharedPreferences prefrences = this.getSharedPreferences("initializeTime", Context.MODE_PRIVATE);
		SharedPreferences onoffprefrences = this.getSharedPreferences("remindonoff", Context.MODE_PRIVATE);
		// With nothing stored yet, time defaults to 0 and the on/off flag to true, so a first Save
		// still reaches SaveAlarm.
		time = prefrences.getLong("sleepclock", 0);
		boolean isonoffprefrences = onoffprefrences.getBoolean("remindonoff", true);
		clockRemindParam.alarmClockRemind = isonoffprefrences;
		clockRemindParam.timeString = time;
		// 顶部title
		remindTv = (TextView) findViewById(R.id.alarm_remind_title);
		alarm_top_remind = (View) findViewById(R.id.alarm_top_remind);
		
		cancel = (Button) findViewById(R.id.cancel_btn);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				GoBack();
			}
		});
		// 保存
		save = (Button) findViewById(R.id.save_btn);
		
		save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// 设置贪睡时间
				SharedPreferences pre = getSharedPreferences(
						"initializeTime", Context.MODE_PRIVATE);
				SharedPreferences.Editor edit = pre.edit();
				// The time is persisted first, so AlarmClockRemindAdapter's row 0 and later
				// launches read the new value.
				if(clockRemindParam.timeString!=null){
					
					edit.putLong("sleepclock", clockRemindParam.timeString).commit();
				}
				// alarmClockRemind mirrors the "remindonoff" preference read at creation. When it
				// is off, the time is still saved but no alarm is scheduled.
				if(clockRemindParam.alarmClockRemind){
					SaveAlarm();
				}
				GoBack();
			}
		});
	
			
		alarmClockRemindList = (CornerListView) findViewById(R.id.alarmclock_remind_lv);
		eacra = new EditAlarmClockRemindAdapter(
				this, tos, clockRemindParam,time);
		alarmClockRemindList.setAdapter(eacra);
		alarmClockRemindList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				int hour , minute;
				
				// The row's tag is the adapter's holder; it is captured so the dialog callback can
				// update that row's text directly.
				final EditAlarmClockRemindAdapter.ViewEditClockHolder tag = (EditAlarmClockRemindAdapter.ViewEditClockHolder)view.getTag();
				// Position 0 edits the time and position 1 the name; any other position does
				// nothing.
				if (position == 0) {
					// The dialog opens at the current clock time, not at the stored reminder time.
					mCalendar.setTimeInMillis(System
							.currentTimeMillis());
					hour = mCalendar.get(Calendar.HOUR_OF_DAY);
					minute = mCalendar
							.get(Calendar.MINUTE);
					TimePickerDialog timePickerDialog = new TimePickerDialog(
							AlarmClockRemind.this,
							new TimePickerDialog.OnTimeSetListener() {

								public void onTimeSet(
										TimePicker view,
										int hourOfDay, int minute) {

									// Rebuilds the value on today's date with seconds and
									// milliseconds zeroed, so choosing 07:30 gives today at
									// 07:30:00.000. The value is only held in memory until Save
									// persists it.
									mCalendar.setTimeInMillis(System
											.currentTimeMillis());
									mCalendar.set(Calendar.HOUR_OF_DAY,
											hourOfDay);
									mCalendar.set(Calendar.MINUTE,
											minute);
									mCalendar.set(Calendar.SECOND, 0);
									mCalendar.set(
											Calendar.MILLISECOND, 0);
									clockRemindParam.timeString = mCalendar.getTimeInMillis();
									tag.texttv.setText(TIMES24_Format.format(clockRemindParam.timeString));
									Log.e("clockRemindParam.timeString~~~~~~~list~~~~~~~", "clockRemindParam.timeString++++++list+++++"+TIMES24_Format.format(clockRemindParam.timeString));
									
								}
							}, hour, minute, true);
					timePickerDialog.show();
				} else if (position == 1) {
					popView();
				}
			}
		});
	
	}
	/**
	 * 退出事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		// Back leaves through GoBack, the same way Cancel does, without saving; every other key
		// keeps its default handling.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			GoBack();
			result = true;
			return result;
		default:
			result = super.onKeyDown(keyCode, event);
			return result;
		}
	}

	/**
	 * View上面有 PopupWindow
	 */
	public void popView() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.remindtime_pop_edit, null,
				false);
		final EditText text = (EditText) layout.findViewById(R.id.remind_et);
		text.setText(ssname);
        
		// The final true makes the popup focusable, so the EditText can take typing from the soft
		// keyboard.
		popwindow = new PopupWindow(layout, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, true);
		// A non-null background lets the popup close on an outside touch or the back key.
		popwindow.setBackgroundDrawable(new BitmapDrawable());
		popwindow.setAnimationStyle(R.style.AnimationPreview);
		popwindow.showAtLocation((View) findViewById(R.id.alarm_top_remind), Gravity.CENTER, 0, 0);
		popwindow.update();
		
		popwindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED); 
	 	popwindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		//保存重命名
		Button saveButton = (Button)layout.findViewById(R.id.remind_sure_btn);		
		saveButton.setOnClickListener(new View.OnClickListener(){
			

			@Override
			public void onClick(View v) {
				
				String s = text.getText().toString();
				// An empty name is ignored and the popup stays open for another try.
				if (s.isEmpty()) return;
				Log.e("s======", "s ="+s);
				// The name is stored immediately, whether the main screen is later saved or
				// cancelled.
				getSharedPreferences("alarm_remind", Context.MODE_PRIVATE).edit().putString("rename", s).commit();
				ssname = s;
				eacra.upTwoItem(s);
				popwindow.dismiss();
			}
		});
		//取消重命名
		Button cancelButton = (Button)layout.findViewById(R.id.remind_cancel_btn);
		cancelButton.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {

				popwindow.dismiss();
				
			}
    		
    	});	
	}
	
	/**
	 * With fromThem set, opens the clock screen named by the "them" setting: "default" opens
	 * CoolClock, "shizhong" ClockArrow, "custom" CustomClock, and any other value BaseCalendar.
	 * Otherwise it opens TabBar with radioid 1, or returns result code 12 to the caller when
	 * pathString is set. Both paths finish this Activity.
	 */
	final void GoBack() {
		if(fromThem){
			String Them = settings.getString("them", "default");
			if(Them.equals("default")){
				Intent intent = new Intent(AlarmClockRemind.this, CoolClock.class);
				startActivity(intent);
			}else if(Them.equals("shizhong")){
				Intent intent = new Intent(AlarmClockRemind.this, ClockArrow.class);
				startActivity(intent);
			}else if(Them.equals("custom")){
				Intent intent = new Intent(AlarmClockRemind.this, CustomClock.class);
				startActivity(intent);
			}else{
				Intent intent = new Intent(AlarmClockRemind.this, BaseCalendar.class);
				startActivity(intent);
			}
			finish();
		}else{
			if(pathString==null){
				Intent intent = new Intent(AlarmClockRemind.this, TabBar.class);
				Bundle params = new Bundle();
				params.putInt("radioid", 1);
				intent.putExtras(params);
				startActivity(intent);
				AppState.weatherRequested = false;
			}else{
				AlarmClockRemind.this.setResult(12);
			}
			AlarmClockRemind.this.finish();
			// The zoom transition is applied only on the path where fromThem is false.
			AlarmClockRemind.this.overridePendingTransition(R.anim.zoom_enter,
					R.anim.zoom_exit);
		}
	}

	@Override
	protected void onResume() {

		// Applied on every resume so the screen follows the user's rotation setting.
		AlarmClockRemind.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
		super.onResume();
		
		// The header is restyled on every resume, so a change to AppState.displayStyle shows on
		// return. Standard uses a light header with black 18sp buttons; every other style uses the
		// card background with white 15sp buttons and a 20sp white title.
		if (AppState.displayStyle == DisplayStyle.Standard) {

			alarm_top_remind.setBackgroundColor(AlarmClockRemind.this.getResources().getColor(
					R.color.light));
			// 保存
			save.setBackgroundDrawable(null);
			save.setTextAppearance(AlarmClockRemind.this, R.style.list_header_text);
			save.setTextColor(Color.BLACK);
			save.setTextSize(18);
			cancel.setBackgroundDrawable(null);
			cancel.setTextAppearance(AlarmClockRemind.this, R.style.list_header_text);
			cancel.setTextColor(Color.BLACK);
			cancel.setTextSize(18);

			remindTv.setTextColor(Color.BLACK);
		} else {

			
			alarm_top_remind.setBackgroundDrawable(AlarmClockRemind.this.getResources().getDrawable(
					R.drawable.card_bg));
			// 保存
			save.setBackgroundDrawable(AlarmClockRemind.this.getResources().getDrawable(
					R.drawable.btn5));
			save.setTextColor(0xFFFFFFFF);
			save.setTextSize(15);
			cancel.setBackgroundDrawable(AlarmClockRemind.this.getResources().getDrawable(
					R.drawable.btn4_left));
			cancel.setPadding(12, 0, 0, 0);
			cancel.setTextColor(0xFFFFFFFF);
			cancel.setTextSize(15);

			remindTv.setTextColor(0xFFFFFFFF);
			remindTv.setTextSize(20);
		}
	}
}
