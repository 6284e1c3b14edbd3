/*
 * Activity for adding or editing one alarm clock. onCreate loads the saved list from the
 * "com_renlafen_glob" preferences. When AppState.weatherRequested is set, it edits the entry at
 * AppState.temperatureUnit; otherwise it builds a default clock. The list adapters, dialogs and
 * onActivityResult all read and write the static clockParam. The save listener persists the list
 * and calls CancelAlarm and SaveAlarm, which register AlarmManager broadcasts to AlarmReceiver,
 * and GoBack chooses where to return.
 */
package com.renlafen.alarmclock;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renlafen.activity.BaseCalendar;
import com.renlafen.activity.ClockArrow;
import com.renlafen.activity.CoolClock;
import com.renlafen.activity.CurioClock;
import com.renlafen.activity.CustomClock;
import com.renlafen.adapter.CommonUtils;
import com.renlafen.bean.ClockBean;
import com.renlafen.clock.TabBar;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EditAlarmClock extends Activity {
	/**
	 * Static so the listener classes and static helpers reach the clock being edited; onCreate
	 * replaces it on every creation.
	 */
	public static ClockSetParam clockParam;
	private CornerListView cornerlist = null;
	/**
	 * Static so UpdatePhone and updateWeiboList can re-measure these lists; they hold the views of
	 * the most recently created instance.
	 */
	private static CornerListView weibolist;
	private static CornerListView phonecornerlist = null;
	private Button storage;
	/**
	 * Every saved clock. It stays empty unless preferences hold a stored list, and the save
	 * listener appends or replaces one entry and writes the whole list back.
	 */
	List<ClockSetParam> itmesList = new ArrayList<ClockSetParam>();
	/**
	 * Package-private so the time-picker callback can show the picked time in 24-hour form.
	 */
	final SimpleDateFormat TIMES24_Format = new SimpleDateFormat("HH:mm");
	@SuppressWarnings("unused")
	private final SimpleDateFormat TIMES12_Format = new SimpleDateFormat(
			"hh:mm");
	String[] days = new String[] {};
	String[] sleeps = new String[] {};

	/**
	 * Bell path passed in under "editbellpath"; when it is non-null, GoBack sets a result instead
	 * of opening TabBar.
	 */
	String pathString = null;

	/**
	 * Scratch calendar shared with the time-picker callback; each use first resets it to now.
	 */
	Calendar mCalendar;
	private Button alarmClockCancel;
	private Button ok;
	private Button cancel1;
	private View editAlarmClockTop;
	String uripath = null;
	String uriname = null;
	EditAlarmClockAdapter eaca;
	ClockSetValue ck;
	MediaPlayer mMediaMusic = null;
	private String phoneNumber;
	PhoneAdapter pa;
	WeiboEditAdapter wAdapter;
	TextView mTextView;
	EditText renameet;
	TextView tvTitle;
	/**
	 * Weekdays the clock repeated on when it was loaded for editing; CancelAlarm cancels the
	 * weekly alarms by these values even if isReClock has changed since.
	 */
	private int[] reweek;
	Locale locale = Locale.getDefault();

	private SharedPreferences settings;
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.edit_alarm_clock);
		editAlarmClockTop = findViewById(R.id.edit_alarm_clock_top);
		tvTitle = (TextView) findViewById(R.id.edit_alarm_clock_title);
		if (!AppState.weatherRequested)
			tvTitle.setText(getString(R.string.edit_alarm_clock));
		alarmClockCancel = (Button) findViewById(R.id.edit_alarm_clock_cancel);
		// 响应onClick事件 ， 返回闹钟页面
		alarmClockCancel.setOnClickListener(new EditAlarmClock$2(this));
		final String[] bellNames = new String[] { "Alarm", "Bell Tower",
				"Bubbles", "Classic", "Clock Bell", "Crickets", "Fax Machine",
				"Old Telephone", "Rooster Call", "School Bell" };
		days = new String[] { getString(R.string.themon),
				getString(R.string.thetue), getString(R.string.thewed),
				getString(R.string.thethu), getString(R.string.thefri),
				getString(R.string.thesat), getString(R.string.thesun) };
		sleeps = new String[] { getString(R.string.clocksleep),
				getString(R.string.clocksleep1), getString(R.string.clocksleep2),
				getString(R.string.clocksleep3), getString(R.string.clocksleep4),
				getString(R.string.clocksleep5) };
		// 初始化闹钟时间
		mCalendar = Calendar.getInstance();
		storage = (Button) findViewById(R.id.edit_alarm_clock_storage);
		// 响应onClick事件 , 将该闹钟保存本地，并且创建闹钟，在指定时间自动广播，返回闹钟页面
		storage.setOnClickListener(new EditAlarmClock$3(this));
		settings = getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE);
		// The literal "null" default marks that no list has been saved yet, which leaves itmesList
		// empty.
		String itemstr = settings.getString("clockitem",
				"null");

		if (!itemstr.equals("null")) {
			ClockBean cb = new ClockBean();
			cb = (ClockBean) cb.initWithJsonStr(itemstr);
			itmesList = cb.getClockItem();
		}
		mTextView = (TextView) findViewById(R.id.nowTime);// 时间选择器的时间
		// A fresh param is made before the extras are read so a passed bell path sticks in add
		// mode; in edit mode the stored entry replaces it, dropping that path.
		clockParam = new ClockSetParam();
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			pathString = bundle.getString("editbellpath");
			if (pathString != null) {
				clockParam.bellPath = pathString;
				clockParam.bellName = CommonUtils
						.getFileNameWithoutExtension(pathString);
				}
			fromThem=bundle.getBoolean("theme", false);
		}
		if (AppState.weatherRequested) {
			// The stored object itself is edited, so changes show in itmesList at once; its on/off
			// state comes from AppState.keepScreenOn.
			clockParam = itmesList.get(AppState.temperatureUnit);
			clockParam.isOpen = AppState.keepScreenOn;
			AppState.weiboSendEnabled = clockParam.weiboon;
			if (clockParam.isReClock != null)
				reweek = clockParam.isReClock;
			uriname = clockParam.bellName;
		} else {

			clockParam.isOpen = true;
			AppState.keepScreenOn = true;
			// The default time is now, so saving without picking a time moves the alarm to the
			// same minute tomorrow.
			clockParam.timeString = System.currentTimeMillis();
			// 睡眠时间 先设置为2
			clockParam.isSleepTime = 2;
			clockParam.txtString = getString(R.string.alarm);
			// The default bell is the bundled classic raw sound, named bellNames[3]; a bell path
			// from the extras skips this.
			if (clockParam.bellPath == null) {
				clockParam.bellPath = ContentResolver.SCHEME_ANDROID_RESOURCE
						+ "://" + getPackageName() + "/" + R.raw.classic;
				clockParam.bellName = bellNames[3];
				uriname = bellNames[3];
				
			}
			clockParam.voLume = 50;
			clockParam.weiboString = getString(R.string.weiboDefault);
			clockParam.weiboon = false;
			AppState.weiboSendEnabled=false;
		}
		String[] listStrings = new String[] { getString(R.string.openclock) };
		String[] listStrings1 = new String[] { getString(R.string.time),
				getString(R.string.repeat), getString(R.string.bell),
				getString(R.string.nap), getString(R.string.volume),
				getString(R.string.name) };
		String[] listStrings2 = new String[] { getString(R.string.clocknumber) };
		String[] listStrings3 = new String[] { getResources().getString(R.string.openweibo),
				getResources().getString(R.string.publish) };
		String[] listStrings4 = new String[] { getResources().getString(R.string.openweibo) };
		String[] listStrings5 = new String[] { getString(R.string.deletealarmclock) };
		String[] listStrings6 = new String[] { getString(R.string.awake),
				getString(R.string.sleep3), getString(R.string.sleep4),
				getString(R.string.sleep5) };

		// The cornerlist field is reused for each section, so after onCreate it holds the last
		// list assigned.
		cornerlist = (CornerListView) findViewById(R.id.cornerlist);

		OpenAlarmClockAdapter openaca = new OpenAlarmClockAdapter(
				EditAlarmClock.this, listStrings, clockParam.isOpen);

		cornerlist.setAdapter(openaca);
		
		CommonUtils.setListViewHeight(cornerlist);

		cornerlist = (CornerListView) findViewById(R.id.cornerlist2);

		// The adapter gets the same clockParam object, so its rows show the values that the
		// dialogs and pickers write.
		eaca = new EditAlarmClockAdapter(EditAlarmClock.this, listStrings1,
				clockParam);

		cornerlist.setAdapter(eaca);

		// Settings-row clicks go to EditAlarmClock$4, which gets the sleep choices and bell names
		// for its dialogs.
		cornerlist
				.setOnItemClickListener(new EditAlarmClock$4(this, listStrings6, bellNames));
		CommonUtils.setListViewHeight(cornerlist);

		phonecornerlist = (CornerListView) findViewById(R.id.corner_list_phone);

		pa = new PhoneAdapter(EditAlarmClock.this, listStrings2, clockParam.phoneName,clockParam.phoneString,
				phoneNumber);
		phonecornerlist.setAdapter(pa);
		phonecornerlist
				.setOnItemClickListener(new EditAlarmClock$5(this));
		CommonUtils.setListViewHeight(phonecornerlist);

		weibolist = (CornerListView) findViewById(R.id.corner_list_weibo);
		// The weibo section shows only when AppState.weiboPosting is set or the device country is
		// TW. Otherwise it is hidden.
		if(AppState.weiboPosting||locale.getCountry().equals("TW")){
			
			// With sending on, the adapter shows both the switch row and the publish row; with it
			// off, only the switch.
			if(clockParam.weiboon)
				wAdapter = new WeiboEditAdapter(EditAlarmClock.this, listStrings3,
						clockParam.weiboon, clockParam.weiboString);
			else
				wAdapter = new WeiboEditAdapter(EditAlarmClock.this, listStrings4,
						clockParam.weiboon, clockParam.weiboString);
		
		weibolist.setAdapter(wAdapter);
		weibolist.setOnItemClickListener(new EditAlarmClock$6(this));
		CommonUtils.setListViewHeight(weibolist);
}else{weibolist.setVisibility(View.GONE);}
		

		
		// The delete section is filled only when an existing clock is being edited.
		if (AppState.weatherRequested) {
			cornerlist = (CornerListView) findViewById(R.id.cornerlist5);

			final DeleteAlarmClockAdapter daca = new DeleteAlarmClockAdapter(
					EditAlarmClock.this, listStrings5);

			cornerlist.setAdapter(daca);
			cornerlist
					.setOnItemClickListener(new EditAlarmClock$7(this, daca));
			CommonUtils.setListViewHeight(cornerlist);
		}
	}

	/**
	 * Registers wakeups only when the clock is open. With repeat days, each weekday gets its own
	 * weekly alarm whose request code and "clockid" extra are clockID*100000+weekday, e.g. clock 3
	 * on weekday 2 gives 300002. The first fire times come from CommonUtils.computeAlarmTimes in
	 * the same order as isReClock. With no repeat days, one alarm uses request code clockID, and a
	 * time not in the future is set one day later.
	 */
	final void SaveAlarm() {
		if (clockParam.isOpen) {
			Intent intent = new Intent(this, AlarmReceiver.class);
			intent.putExtra("clockid", clockParam.clockID);
			// FLAG_UPDATE_CURRENT reuses an existing PendingIntent with this request code and
			// refreshes its extras.
			PendingIntent sender = PendingIntent.getBroadcast(this,
					clockParam.clockID, intent,
					PendingIntent.FLAG_UPDATE_CURRENT);
			AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
			if (clockParam.isReClock != null && clockParam.isReClock.length > 0) {
				long[] times = CommonUtils.computeAlarmTimes(
						clockParam.isReClock, clockParam.timeString);
				for (int i = 0; i < clockParam.isReClock.length; i++) {
					int week = clockParam.isReClock[i];
					Intent intent1 = new Intent(this, AlarmReceiver.class);
					intent1.putExtra("clockid", clockParam.clockID * 100000
							+ week);

					PendingIntent sender1 = PendingIntent.getBroadcast(this,
							week + clockParam.clockID * 100000, intent1,
							PendingIntent.FLAG_UPDATE_CURRENT);

					// 7*24*60*60*1000 is 604,800,000 ms, one week, which still fits in an int.
					am.setRepeating(AlarmManager.RTC_WAKEUP, times[i],
							7 * 24 * 60 * 60 * 1000, sender1);

				}
			} else if (clockParam.timeString > System.currentTimeMillis())
				am.set(AlarmManager.RTC_WAKEUP, clockParam.timeString, sender);
			else
				am.set(AlarmManager.RTC_WAKEUP,
						clockParam.timeString + 86400000, sender);
		}
	}

	/**
	 * Cancels alarms by request code: clockID, clockID*10000+clockID (e.g. clock 3 gives 30003),
	 * and clockID*100000 plus each weekday in reweek. Intents without extras can match because
	 * extras are not part of Intent matching. It also removes notification 1013.
	 */
	final void CancelAlarm() {
		Intent intent = new Intent(this, AlarmReceiver.class);
		PendingIntent sender = PendingIntent.getBroadcast(this,
				clockParam.clockID, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		PendingIntent sender1 = PendingIntent.getBroadcast(this,
				clockParam.clockID * 10000 + clockParam.clockID, intent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		am.cancel(sender);
		am.cancel(sender1);

		NotificationManager notificationManager = (NotificationManager) getApplicationContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.cancel(1013);
		if (reweek != null && reweek.length > 0) {
			for (int i = 0; i < reweek.length; i++) {
				Intent intent1 = new Intent(this, AlarmReceiver.class);
				PendingIntent sender2 = PendingIntent.getBroadcast(this, reweek[i]+ clockParam.clockID * 100000,
						intent1, PendingIntent.FLAG_CANCEL_CURRENT);

				am.cancel(sender2);
			}
		}

	}

	// 设置闹钟
	private void setAlarm() {

		// Reset to now so the picker opens at the current hour and minute.
		mCalendar.setTimeInMillis(System.currentTimeMillis());
		// 获取当前的小时数
		int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
		// 获取当前的分钟数
		int minute = mCalendar.get(Calendar.MINUTE);

		// 创建一个TimePickerDialog实例，并把它显示出来
		// 最后一个boolean参数指明是否是24小时制
		TimePickerDialog dialog = new TimePickerDialog(EditAlarmClock.this,
				new EditAlarmClock$8(this), hour, minute, true);
		dialog.show();

	}

	// 取消开启的闹钟
	@SuppressWarnings("unused")
	private void setCancel() {
		// 创建一个启动AlarmReceiver广播接收器的Intent
		Intent intent = new Intent(this, AlarmReceiver.class);

		// 创建一个PendingIntent对象，这个对象将作为一些插入的参数
		PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, 0);

		// 获取AlarmManager服务
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);

		// 取消闹钟
		am.cancel(sender);

	}

	/**
	 * Request 1 is a ringtone-picker result, 2 a returned content Uri, 3 a picked contact and 16
	 * the weibo text editor. Each writes into clockParam and refreshes its row. The outer check
	 * accepts result code 3 for any request and lets request 16 through whatever the result.
	 */
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		if (resultCode == Activity.RESULT_OK || resultCode==3 || requestCode==16) {

			if (requestCode == 1) {

				// A failure while reading the picked ringtone, such as a missing Uri, is swallowed
				// and the bell stays unchanged.
				try {
					Uri uri1 = data
							.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");

					Ringtone ringtone = RingtoneManager.getRingtone(
							EditAlarmClock.this, uri1);
					String bellnamestr = ringtone.getTitle(EditAlarmClock.this);
					clockParam.bellPath = uri1.toString();
					clockParam.bellName = bellnamestr;
					eaca.RefshBell(bellnamestr);
				} catch (Exception e) {

				}
			}else if(requestCode==2){
				Uri ringUri = data.getData();
				// A null Uri leaves the current bell unchanged.
				if(ringUri!=null){
					Ringtone ringtone = RingtoneManager.getRingtone(
						EditAlarmClock.this, ringUri);
				String bellnamestr = ringtone.getTitle(EditAlarmClock.this);
				clockParam.bellPath = ringUri.toString();
				clockParam.bellName = bellnamestr;
				eaca.RefshBell(bellnamestr);
				
				}
			}else if (requestCode == 3) {
				Uri contactData = data.getData();
				Cursor cursor = getContentResolver().query(contactData, null,
						null, null, null);
				// If several rows come back, the last contact's name is kept. The number comes
				// from that contact's first phone row, and a contact with no phone keeps whatever
				// number AppState.weatherIcon held before.
				while (cursor.moveToNext()) {
					AppState.weatherSummary = cursor
							.getString(cursor
									.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
					String contactId = cursor
							.getString(cursor
									.getColumnIndex(ContactsContract.Contacts._ID));
					Cursor phone = getContentResolver().query(
							ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							null,
							ContactsContract.CommonDataKinds.Phone.CONTACT_ID
									+ " = " + contactId, null, null);

					if (phone.moveToNext()) {
						AppState.weatherIcon = phone
								.getString(phone
										.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

						
					}
					phone.close();
					
				}
				cursor.close();
				
				// The row update goes through the main-looper handler, which copies the AppState
				// values into clockParam.
				hander.sendEmptyMessage(0);
				
				return;
			}else if(requestCode==16){
				// Extra "content" holds the custom text, "contents" the shown text, and
				// "contentstate" the chosen index, defaulting to 0.
				clockParam.weiboCustomString=data.getStringExtra("content");
				clockParam.weiboString=data.getStringExtra("contents");
				clockParam.selectweiboindex=data.getIntExtra("contentstate", 0);
				wAdapter.UpdateWeibo(clockParam.weiboString);
			}

		}

	}

	/**
	 * Only re-measures the phone list's height, using the view of the most recently created
	 * instance.
	 */
	public static void UpdatePhone() {

		CommonUtils.setListViewHeight(phonecornerlist);
	}

	public static void updateWeiboList() {

		CommonUtils.setListViewHeight(weibolist);
	}

	public static void WeiboContent(String content) {

	}

	/**
	 * Lets the weibo adapter write its switch state straight into the shared clockParam.
	 */
	public static void ChangeSate(boolean onoff) {

		clockParam.weiboon = onoff;
	}
	boolean flag=true;
	/**
	 * Set from the "theme" extra; when true, GoBack opens the clock screen named by the "them"
	 * preference.
	 */
	boolean fromThem=false;
	
	/**
	 * Bound to the main looper so the contact result updates views on the UI thread.
	 */
	private Handler hander = new EditAlarmClock$1(this, Looper.getMainLooper());
	/**
	 * Always clears the weibo send flag first. From a theme it opens the themed clock screen. With
	 * no bell path it opens TabBar with "radioid" 1 and clears AppState.weatherRequested; with a
	 * path it sets result code 12 for the caller.
	 */
	final void  GoBack() {
		
		AppState.weiboSendEnabled=false;
		
		if(!fromThem){
		if (pathString == null) {
			Intent intent = new Intent(this, TabBar.class);
			Bundle bundle2 = new Bundle();
			bundle2.putInt("radioid", 1);
			intent.putExtras(bundle2);
			startActivity(intent);
			AppState.weatherRequested = false;
		} else {
			setResult(12);

		}
		finish();
		super.overridePendingTransition(R.anim.fase_into,
				R.anim.fase_out);
		}else{
			// "default" maps to CoolClock, "shizhong" to ClockArrow, "custom" to CustomClock,
			// "LCD" to BaseCalendar, and any other value to CurioClock.
			String themstr = settings.getString("them", "default");
			if(themstr.equals("default")){
				startActivity(new Intent(this,CoolClock.class));
			}else if(themstr.equals("shizhong")){
				startActivity(new Intent(this,ClockArrow.class));
			}else if(themstr.equals("custom")){
				startActivity(new Intent(this,CustomClock.class));
			}else if(themstr.equals("LCD")){
				startActivity(new Intent(this,BaseCalendar.class));
			}else{
				startActivity(new Intent(this,CurioClock.class));
			}
			
			finish();
		}
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean  result;
		// Back is routed through GoBack so it leaves the screen the same way as the cancel button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GoBack();result =  true;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result ;
	}

	@Override
	protected void onResume() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
		super.onResume();
		// Standard style uses a plain header with black 18-size text; other styles use image
		// backgrounds with white 15-size text.
		if (AppState.displayStyle==DisplayStyle.Standard) {
			editAlarmClockTop.setBackgroundColor(getResources().getColor(
					R.color.background));
			storage.setBackgroundDrawable(null);
			storage.setTextAppearance(this, R.style.list_header_text);
			storage.setTextColor(Color.BLACK);
			storage.setTextSize(18);
			alarmClockCancel.setBackgroundDrawable(null);
			alarmClockCancel.setTextAppearance(this, R.style.list_header_text);
			alarmClockCancel.setTextColor(Color.BLACK);
			alarmClockCancel.setTextSize(18);
			tvTitle.setTextColor(Color.BLACK);
			} else {
			editAlarmClockTop
					.setBackgroundDrawable(getResources().getDrawable(
							R.drawable.navigation_bg));
			storage.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.btn_default_normal));
			
			storage.setTextColor(0xffffffff);
			storage.setTextSize(15);
			alarmClockCancel.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.whitearrow));
			alarmClockCancel.setPadding(12, 0, 0, 0);
			alarmClockCancel.setTextColor(0xffffffff);
			alarmClockCancel.setTextSize(15);
			tvTitle.setTextColor(0xffffffff);
			tvTitle.setTextSize(20);
			
		}

	}

	PopupWindow popwindow;
	TextView that;
	ListView areaCheckListView;
	boolean[] areaState = new boolean[7];
	/**
	 * Inflates the popup layout and shows it centred over the edit screen with focus. Its ok
	 * button runs EditAlarmClock$9 with the popup view, and its cancel button dismisses the popup.
	 */
	public void popView() {

		LayoutInflater layoutInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View view1 = layoutInflater.inflate(R.layout.wastry_popwindow, null,
				false);
		popwindow = new PopupWindow(view1, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);

		popwindow.setBackgroundDrawable(new BitmapDrawable());

		popwindow.setAnimationStyle(R.style.popupAnim);
		popwindow.showAtLocation((View) this.findViewById(R.id.edit_alarm_clock),
				Gravity.CENTER, 0, 0);
		popwindow.update();
		
		ok = (Button) view1.findViewById(R.id.button_ok);
		ok.setOnClickListener(new EditAlarmClock$9(this, view1));
		cancel1 = (Button) view1.findViewById(R.id.button_cancel);
		

		cancel1.setOnClickListener(new EditAlarmClock$10(this));

	}

}
