/*
 * Full-screen bedside clock that also rings stored alarms. onCreate measures the screen,
 * GetLayoutContent inflates one of three layouts chosen by AppState flags, and a launch carrying a
 * "clockid" extra goes through CreateAlarm, which matches the decoded id against the JSON list in
 * the "clockitem" preference and starts sound, vibration and the dismiss, snooze and call panel.
 * csclock marks the ringing state shared by the sensor, key, lifecycle and timer code; StopAlarm
 * ends it, restores the audio settings and finishes, while SleepClock first schedules a wake-up
 * broadcast whose packed id onNewIntent later decodes. Two background threads run beside the UI:
 * LooperThread ticks mHandler every 500 ms, and the location thread resolves an address that
 * myHandler displays before WeatherService is started. Wallpapers sit in a ViewFlipper, with only
 * the current slide and its neighbours decoded at first.
 */
package com.renlafen.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.amap.api.search.geocoder.Geocoder;
import com.ads.agent.AdController;
import com.renlafen.adapter.CommonUtils;
import com.renlafen.adapter.CustomCalendarAdapter;
import com.renlafen.adapter.NumberPickerAdapter;
import com.renlafen.alarmclock.AccessTokenKeeper;
import com.renlafen.alarmclock.AlarmReceiver;
import com.renlafen.alarmclock.AlarmSleepClose;
import com.renlafen.alarmclock.ClockSetParam;
import com.renlafen.alarmclock.EditAlarmClock;
import com.renlafen.common.AppState;
import com.renlafen.common.GestureController;
import com.renlafen.bean.BcImageBean;
import com.renlafen.bean.ClockBean;
import com.renlafen.clock.TabBar;
import com.renlafen.service.LBSService;
import com.renlafen.service.WeatherService;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.net.AsyncWeiboRunner;
import com.weibo.sdk.android.net.RequestListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;
import net.youmi.android.banner.AdViewListener;

/**
 * Receives accelerometer samples for shake-to-snooze through the SensorEventListener methods, and
 * serves as the RequestListener passed to update() for status posts, whose callbacks near the end
 * of the class ignore every outcome.
 */
public class CustomClock extends Activity implements SensorEventListener,
		RequestListener {
	private static final String TAG = "CustomClock";

	/**
	 * Camera whose flash mode the leds panel and myHandler switch between torch and off; onStop
	 * releases it and sets offon back to true.
	 */
	Camera camera;

	Context mContext = this;

	/**
	 * Built at the end of onCreate from GestureController; onTouchEvent hands each touch to it,
	 * and its scroll callback steps the window brightness.
	 */
	GestureDetector gestureDetector;
	/**
	 * Location polling thread started in onCreate; getWeatherInfo and onDestroy interrupt it and
	 * drop the reference, and its loop ends once gpsrunflag is false.
	 */
	private Thread gpsgetThread;

	/**
	 * Window brightness on a 0 to 255 scale; the scroll gestures move it in steps of 40 and write
	 * brightness / 255f into the window attributes, and the battery receiver lifts a 0 to 255.
	 */
	int brightness = 0;

	long timecount = 0;

	/**
	 * Taken on the first ring in CreateAlarm; null means the stream volume has not been changed.
	 * StopAlarm restores userSettingRing and clears it, and both StopAlarm and LooperThread touch
	 * it inside synchronized (CustomClock.this).
	 */
	AudioManager amManager = null;

	/**
	 * Looping alarm player, created once per ring in CreateAlarm; StopAlarm and onDestroy stop,
	 * release and null it, so a second release finds null.
	 */
	MediaPlayer mMediaMusic;

	KeyguardManager.KeyguardLock keyguardLock = null;

	/**
	 * what code of the periodic tick that LooperThread sends every 500 ms and UpdateSate sends
	 * once; mHandler handles it.
	 */
	protected static final int MSG_CLOCK = 0x1234;

	private RelativeLayout mainLayout;
	private SensorManager mnSensorManager;

	private Vibrator vibrator;

	/**
	 * Refreshed from AccessTokenKeeper on every request() call, so the static field holds the
	 * token of the latest post.
	 */
	public static Oauth2AccessToken accessToken;

	ImageView phone;
	ImageView alarm;

	ImageView weibo = null;
	private ImageView sleeptimer = null;
	private Thread mClockThread;
	LinearLayout layBackground;
	TextView LocTextView;

	/**
	 * Previous accelerometer reading; onSensorChanged subtracts it from the next accepted sample
	 * to get the movement between the two.
	 */
	private float lastX;
	private float lastY;
	private float lastZ;

	/**
	 * One MiB threshold in getBackBitmap: files above it get a sample size of three per whole MiB.
	 */
	private final int CWJ_HEAP_SIZE = 1024 * 1024;
	/**
	 * Touch-down point remembered by onTouchEvent1 to compare with the release point.
	 */
	private float startX;
	private float startY;

	/**
	 * Shake speed, in the units computed in onSensorChanged, at or above which a ringing alarm
	 * snoozes; readings above 100 are also logged.
	 */
	private static final int SPEED_SHRESHOLD = 150;

	/**
	 * Raises the music stream by one step every 3 s while the alarm rings with
	 * AppState.vibrationOn; clocktimerTask cancels it at maxcur and StopAlarm cancels it when the
	 * ringing ends.
	 */
	Timer Crescendotimer;

	Drow_clock clock;

	Geocoder coder;

	/**
	 * Time of the first back press; a second press within 2000 ms of it leaves the screen.
	 */
	long closetime;

	ViewFlipper viewFlipper;
	GridView titleView;
	GridView calView;

	LinearLayout layoutPhone;
	LinearLayout layoutCenter;

	LinearLayout layoutLeft;
	LinearLayout layoutRight;
	LinearLayout layout;
	LinearLayout layout1;
	long mtLoopCount = 0;
	/**
	 * All alarms parsed from the "clockitem" preference; dismiss and snooze write the whole list
	 * back, and since csp is one of its elements, changes made to csp are saved with it.
	 */
	List<ClockSetParam> itmesList = new ArrayList<ClockSetParam>();
	/**
	 * The alarm whose clockID equals rid; CreateAlarm finishes the activity while it is null, and
	 * the button listeners and the timeout handler read it afterwards.
	 */
	ClockSetParam csp = null;
	/**
	 * rid is the alarm id decoded from the "clockid" extra; fid keeps the raw extra value before
	 * decoding.
	 */
	int rid = 0, fid = 0;
	/**
	 * True for a launch from a snooze broadcast; it lifts the two-minute staleness check and the
	 * 130 s timeout and suppresses the ring notification.
	 */
	boolean sleep = false;
	/**
	 * True while an alarm rings: AlarmAnim's thread loops on it, the menu key is swallowed, shakes
	 * can snooze, onStop stops the alarm and onNewIntent ignores new launches. StopAlarm and
	 * SleepClock clear it.
	 */
	boolean csclock = false;
	long minclocktime = 0;
	SharedPreferences settings;

	/**
	 * Stream maximum read in CreateAlarm; the crescendo stops at it and the alarm's volume
	 * percentage is taken of it.
	 */
	int maxcur;
	/**
	 * Music volume before the alarm changed it, restored by StopAlarm and by LooperThread's error
	 * path.
	 */
	int userSettingRing = 0;
	/**
	 * Wallpaper index InitBackGround shows first; values of 0 or below and values above the child
	 * count start at index 0.
	 */
	int curBackGroundTag = 0;
	boolean msAttached = false;

	/**
	 * Screen density in dpi, replaced in onCreate; GetLayoutContent treats 240 or below on a
	 * screen over 6 inches as the tablet case.
	 */
	int den = 160;
	private int screenWidth = 0;
	int screenHeight = 0;

	/**
	 * Set true by onPause and false by onResume.
	 */
	boolean ScreenStop = false;
	/**
	 * Selects the portrait or landscape branch of GetLayoutContent; onCreate and
	 * onConfigurationChanged set it from the configuration.
	 */
	boolean PortRait = true;
	String phoneString = null;

	/**
	 * runcus keeps LooperThread running until onDestroy; Initclocktime is reset on each
	 * configuration change.
	 */
	boolean weiboon = true, runcus = true, Initclocktime = false;
	/**
	 * Formats the hour and minute shown in the ring and snooze notifications, e.g. a snooze due at
	 * 7:05 reads 07:05.
	 */
	final SimpleDateFormat TIMESTAMP_Format = new SimpleDateFormat("HH:mm");
	/**
	 * calToday supplies the day of week to NumberPickerAdapter; calStartDate seeds the month of
	 * the calendar adapter.
	 */
	private Calendar calToday = Calendar.getInstance();
	private Calendar calStartDate = Calendar.getInstance();

	RelativeLayout info0 = null;
	RelativeLayout weather = null;
	RelativeLayout calender = null;

	PowerManager.WakeLock mWakeLock;

	ImageView imsetImageView = null, info, cusClockAdd = null;

	/**
	 * Registered in CreateAlarm and removed in onDestroy. AppState.telStat records whether the
	 * last reported state was something other than ringing, so an incoming call that is then
	 * answered or ends stops the alarm.
	 */
	private PhoneStateListener phoneStateListener = new PhoneStateListener() {

		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			super.onCallStateChanged(state, incomingNumber);
			switch (state) {
			case TelephonyManager.CALL_STATE_RINGING:

				AppState.telStat = false;

				break;
			case TelephonyManager.CALL_STATE_OFFHOOK:
			case TelephonyManager.CALL_STATE_IDLE:

				// Only a change out of ringing stops the alarm; off-hook or idle reports with
				// telStat already true leave it playing.
				if (!AppState.telStat) {
					StopAlarm();
				}

				AppState.telStat = true;

				break;

			}
		}
	};

	LinearLayout clock_pannel;

	Camera.Parameters params = null;

	/**
	 * gpsrunflag keeps the location thread looping; onDestroy and getWeatherInfo clear it.
	 * InitWeather is reset on each configuration change.
	 */
	Boolean InitWeather = false, gpsrunflag = true;

	/**
	 * While true the location thread calls getLocation on each pass; once false it only sleeps 18
	 * s per pass.
	 */
	boolean getweather = true;

	/**
	 * Diagonal in inches from getScreenSize; over 6 together with den <= 240 selects the tablet
	 * sizes in GetLayoutContent.
	 */
	public static double screenSize;

	/**
	 * ClockUpdateHandler created at the end of GetLayoutContent and replaced on each rebuild;
	 * LooperThread reads the field on every tick, and onCreate calls GetLayoutContent before
	 * starting that thread.
	 */
	public Handler mHandler;

	/**
	 * Stores the diagonal in screenSize and returns true for a tablet. The diagonal in pixels is
	 * divided by 160 * density to get inches: 1080 x 1920 at density 3.0 gives 2202.9 / 480 = 4.6,
	 * a phone.
	 */
	public static final boolean getScreenSize(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenSize = Math.sqrt(Math.pow(dm.widthPixels, 2)
				+ Math.pow(dm.heightPixels, 2))
				/ (160.0 * dm.density);

		// Low-density wide screens are scaled up by 1 / 0.95: 800 x 1280 at density 1.0 gives
		// 1509.4 / 160 = 9.43, raised to 9.93, a tablet.
		if (dm.density <= 1.5 && dm.widthPixels >= 800) {
			screenSize = screenSize / 0.95;
		}
		Log.d(TAG, "getScreenSize() 物理尺寸： " + screenSize);
		if (screenSize > 6) {
			Log.d(TAG, "getScreenSize() screenSize > 6  平板 ");
			return true;
		} else {
			Log.d(TAG, "getScreenSize() screenSize < 6 手机 ");
			return false;
		}
	}

	/**
	 * 读取照片角度
	 */
	private int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Only the three rotation tags map to an angle; flipped or transposed tags, a missing
			// tag and an IOException all leave 0, so getBackBitmap then draws the image unrotated.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * Starts ringing for rid; it needs settings loaded and rid decoded, and height sizes the
	 * centre column. It finishes the activity when no stored alarm matches or the alarm is stale,
	 * otherwise builds the dismiss, snooze and call panel on mainLayout, starts the tick and
	 * animation threads, posts the status, shows the ring notification, vibrates and starts the
	 * looping sound. onConfigurationChanged calls it again while ringing.
	 */
	void CreateAlarm(int height) {

		// The ringing screen is held in portrait.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		int clockID = 0;

		// The literal "null" is the default for a missing key; then itmesList keeps its current
		// contents and the search below runs on them.
		String path = settings.getString("clockitem", "null");

		if (!(path.equals("null"))) {

			ClockBean sbean = new ClockBean();
			itmesList = ((ClockBean) sbean.initWithJsonStr(path)).getClockItem();

		}

		// The first entry with a matching clockID wins. rid is already decoded here: a snooze
		// launch carries 70007 with sleep true for alarm 7, and 70007 / 10000 gives 7.
		for (ClockSetParam cTsp : itmesList) {

			clockID = cTsp.clockID;
			if (clockID == rid) {
				csp = cTsp;
				break;
			}

		}

		if (csp == null) {
			finish();
			return;
		}

		// Stale launches close: with csp.timeString at 07:00:00 and the screen opening at
		// 07:02:30, 150000 ms exceeds 120000 and the activity finishes. Snooze launches skip this
		// check.
		if ((System.currentTimeMillis() - csp.timeString) > 120000
				&& !sleep) {
			finish();
			return;
		}

		if (AppState.alarmRingCount > 0) {
			AppState.alarmRingCount = 0;
		}
		int backid = 0;

		// Set before AlarmAnim, whose thread runs only while it is true.
		csclock = true;
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
				.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

		String ns = Context.NOTIFICATION_SERVICE;
		final NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);

		// The three columns are kept across calls and only emptied, so a second CreateAlarm after
		// a rotation reuses them; layoutRight is built anew when an earlier call dropped it.
		if (layout == null) {
			layout = new LinearLayout(this);
			layout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			layout.setBackgroundColor(Color.TRANSPARENT);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setGravity(Gravity.CENTER_HORIZONTAL);
		}

		else
			layout.removeAllViews();

		if (layoutLeft == null) {
			layoutLeft = new LinearLayout(this);
			layoutLeft.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, 0));
			layoutLeft.setGravity(Gravity.TOP);
		}

		else
			layoutLeft.removeAllViews();

		if (layoutCenter == null) {
			layoutCenter = new LinearLayout(this);
			layoutCenter.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, height));
		}

		else {
			layoutCenter.removeAllViews();
		}

		if (layoutRight == null) {
			layoutRight = new LinearLayout(this);
			layoutRight.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, 0));
			layoutRight.setOrientation(LinearLayout.VERTICAL);
			layoutRight.getBottom();
			layoutRight.setGravity(Gravity.BOTTOM);
		}

		else
			layoutRight.removeAllViews();

		Button btnZt = new Button(this);
		btnZt.setBackgroundResource(R.drawable.addicon_longbtn_normal);
		LinearLayout.LayoutParams btnParam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		btnParam.setMargins(0, 20, 0, 0);
		btnZt.setLayoutParams(btnParam);
		btnZt.setGravity(Gravity.CENTER);
		btnZt.setText(getString(R.string.clock_closemessage));
		btnZt.setTextColor(Color.WHITE);
		btnZt.setTextSize(20);
		btnZt.setSingleLine(true);
		btnZt.setOnClickListener(new OnClickListener() {

			// Dismiss: besides the saving noted below, it starts the weather update through
			// stopLocation, removes the ring notification and stops the sound, which also finishes
			// the activity.
			@Override
			public void onClick(View v) {
				AppState.alarmRingCount = 0;
				stopLocation();
				// A one-shot alarm is switched off in "clockitem"; repeating alarms stay open.
				if (csp.isReClock == null || csp.isReClock.length == 0) {
					csp.isOpen = false;
					ClockBean cb = new ClockBean();
					cb.setClockItem(itmesList);
					CommonUtils.putGlobalString(CustomClock.this, "clockitem", cb.toJsonStr());
				}

				mNotificationManager.cancel(1013);
				StopAlarm();
			}

		});

		Button btnBurstUp = new Button(this);

		btnBurstUp.setBackgroundResource(R.drawable.addicon_longbtn_snooze);

		LinearLayout.LayoutParams btnParam1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		btnParam1.setMargins(0, 0, 0, 20);
		btnBurstUp.setLayoutParams(btnParam1);

		btnBurstUp.setText(getString(R.string.ring_mute));

		btnBurstUp.setTextColor(Color.WHITE);
		btnBurstUp.setTextSize(20);
		btnBurstUp.setSingleLine(true);

		btnBurstUp.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Snooze acts only for alarms with a snooze interval and with
				// AppState.snoozeEnabled set; otherwise a tap does nothing and the alarm keeps
				// ringing.
				if (csp.isSleepTime > 0 && AppState.snoozeEnabled) {

					csclock = false;
					SleepClock();
					AppState.alarmRingCount = 0;
				}

			}

		});

		Button btnBd = new Button(this);
		btnBd.setBackgroundResource(R.drawable.addicon_longbtn_call);
		LinearLayout.LayoutParams btnbdParam1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		btnBd.setLayoutParams(btnbdParam1);
		btnBd.setGravity(Gravity.CENTER);
		btnBd.setSingleLine(true);

		btnBd.setTextColor(Color.WHITE);
		btnBd.setTextSize(20);
		btnBd.setLayoutParams(btnbdParam1);

		// The button shows the stored contact name when there is one, else the generic call label.
		if (csp.phoneName != null)
			btnBd.setText(csp.phoneName);
		else
			btnBd.setText(getString(R.string.clock_call));

		btnBd.setSingleLine(true);
		btnBd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				AppState.alarmRingCount = 0;
				String pnum = csp.phoneString;

				mNotificationManager.cancel(1013);

				stopLocation();

				pnum = csp.phoneString;
				// Dials csp.phoneString directly with ACTION_CALL; the button is only added to the
				// panel when that number is non-null.
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
						+ pnum));

				startActivity(intent);

				StopAlarm();

			}

		});

		// Left column holding the dismiss button.
		LinearLayout btnLayout = new LinearLayout(this);

		btnLayout.setPadding(0, 4, 0, 20);

		btnLayout.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.clock_leftbtn_selector));

		LinearLayout.LayoutParams layparam = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		btnLayout.setOrientation(LinearLayout.VERTICAL);
		btnLayout.setGravity(Gravity.CENTER);
		btnLayout.setLayoutParams(layparam);

		btnLayout.addView(btnZt);

		LinearLayout lbLAY = null;

		// The right column exists only when the alarm has a snooze interval or a phone number; it
		// takes the left-column background when it holds the snooze button, and a bottom padding
		// of 20 when it holds both buttons, else 2.
		if (csp.isSleepTime > 0 || csp.phoneString != null) {
			lbLAY = new LinearLayout(this);

			lbLAY.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.clock_rightbtn_selector));

			LinearLayout.LayoutParams layparamLB = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			lbLAY.setOrientation(LinearLayout.VERTICAL);
			lbLAY.setGravity(Gravity.CENTER);
			lbLAY.setLayoutParams(layparamLB);
			if (csp.isSleepTime > 0) {
				lbLAY.addView(btnBurstUp);
				lbLAY.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.clock_leftbtn_selector));

			}

			if (csp.phoneString != null)

				lbLAY.addView(btnBd);

			if ((csp.isSleepTime > 0 && csp.phoneString != null))

				lbLAY.setPadding(0, 20, 0, 20);

			else
				lbLAY.setPadding(0, 20, 0, 2);

		}

		layoutLeft.addView(btnLayout);

		// Without a right column the field is dropped, so layout gets only two children and the
		// next CreateAlarm builds a fresh column.
		if (lbLAY != null) {

			layoutRight.addView(lbLAY);
		} else {
			layoutRight = null;

		}

		layout.removeAllViews();

		layout.addView(layoutLeft);

		layout.addView(layoutCenter);

		if (layoutRight != null)
			layout.addView(layoutRight);

		// layout may already hang in mainLayout from an earlier call; removing it first avoids
		// adding a view that still has a parent, which Android rejects.
		mainLayout.removeView(layout);
		mainLayout.addView(layout);

		// AlarmAnim's 540 ms ticks drive the 130 s timeout; ScreenAnimationTask gets its own
		// MessageHandler on the same looper, the main one since CreateAlarm runs on the UI thread.
		AlarmAnim();
		new Thread(new ScreenAnimationTask(this, new MessageHandler(Looper.myLooper()))).start();

		// Posts csp.weiboString when posting is enabled or the locale country is TW, provided the
		// alarm itself allows it; the coordinates "0" are non-empty, so update() sends them.
		if ((AppState.weiboPosting || locale.getCountry().equals("TW")) && csp.weiboon) {

			update(csp.weiboString, "0", "0", this);

		}

		// Only a first ring gets this notification; id 1013 is shared with the snooze
		// notification, so each replaces the other, and a tap reopens this activity.
		if (!sleep) {

			String tickerText = getString(R.string.clock_message);
			long when = System.currentTimeMillis();
			Notification notification = new Notification(R.drawable.notify_icon,
					tickerText, when);

			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			backid = 1013;

			Context context = getApplicationContext();
			CharSequence contentTitle = getString(R.string.app_name);
			CharSequence contentText = getString(R.string.clock_time)
					+ TIMESTAMP_Format.format(new Date(System
							.currentTimeMillis()));

			Intent notificationIntent = new Intent();

			notificationIntent.setClass(this, CustomClock.class);

			notificationIntent.putExtra("closesleep", false);

			PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
					notificationIntent, 0);

			notification.setLatestEventInfo(context, contentTitle, contentText,
					contentIntent);

			mNotificationManager.notify(backid, notification);

		}

		if (AppState.gestureEnabled) {

			vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			// Wait 1000 ms, vibrate 300, wait 1000, vibrate 300; repeat index 2 loops from the
			// third entry until StopAlarm or onDestroy cancels it.
			long[] pattern = { 1000, 300, 1000, 300 };

			vibrator.vibrate(pattern, 2);
		}

		if (csp != null) {
			String SongPath = csp.bellPath;

			// Without a parsable bellPath no sound starts and no volume is changed.
			if (SongPath != null) {
				Uri alarms = null;
				try {
					alarms = Uri.parse(SongPath);
				} catch (Exception ex) {

				}
				if (alarms != null)
					try {

						{
							// The audio setup runs once per ring: with a wired headset plugged in,
							// the speakerphone is forced on so the alarm is heard aloud, and the
							// user's music volume is saved for StopAlarm to restore.
							if (amManager == null) {

								amManager = (AudioManager) CustomClock.this
										.getSystemService(Context.AUDIO_SERVICE);

								if (amManager.isWiredHeadsetOn()) {
									amManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
									amManager.setSpeakerphoneOn(true);

								}

								userSettingRing = amManager
										.getStreamVolume(AudioManager.STREAM_MUSIC);
							}

							if (mMediaMusic == null) {

								maxcur = amManager
										.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

								// csp.voLume is a percentage of the stream maximum: with maxcur 15
								// and voLume 60, 15 / (100 / 60) = 9. A volume of 0, or the
								// crescendo mode set by AppState.vibrationOn, starts at 1.
								if (csp.voLume == 0 || AppState.vibrationOn)
									amManager.setStreamVolume(
											AudioManager.STREAM_MUSIC, 1, 0);

								else {
									amManager.setStreamVolume(
											AudioManager.STREAM_MUSIC,
											(int) (maxcur / (100.0f / csp.voLume)),
											0);

								}
								// When the chosen sound cannot be opened, the default alarm
								// ringtone plays instead; a failure there falls into the catch
								// below.
								mMediaMusic = MediaPlayer.create(CustomClock.this,
										alarms);
								if (mMediaMusic == null)
									mMediaMusic = MediaPlayer.create(CustomClock.this,
											RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));

								mMediaMusic.setLooping(true);

								mMediaMusic.start();
								if (AppState.vibrationOn) {
									// Crescendo: first step after 3 s, then every 3 s; from volume
									// 1 to a maximum of 15 takes 14 steps, about 42 s.
									Crescendotimer = new Timer();
									Crescendotimer.schedule(clocktimerTask, 3000,
											3000);

								}

							}
						}
					} catch (Exception e) {
						// A player that failed before starting is released; one that is already
						// playing is left for StopAlarm.
						if (mMediaMusic != null && !mMediaMusic.isPlaying()) {
							mMediaMusic.release();
							mMediaMusic = null;
						}
					}

			}

		}

	}

	/**
	 * Registered in onResume and unregistered in onPause for ACTION_BATTERY_CHANGED, a sticky
	 * broadcast delivered once at registration and then on each change.
	 */
	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();
			// On the charger or not (AppState.locationEnabled) picks the tick's intervals.
			new BatteryReceiver(CustomClock.this).onReceive(context, intent);

			if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
				// Same visibility rule for the leds panel as in GetLayoutContent.
				if (!offon && camera == null) {
					layout1.setVisibility(View.VISIBLE);
				} else
					layout1.setVisibility(View.GONE);

				// A brightness of 0 becomes full brightness, 255.
				if (brightness == 0)
					brightness = 255;

			}

		}
	};

	/**
	 * Fills viewFlipper with one ImageView per saved wallpaper path from the "mybc" preference,
	 * only while external storage is mounted. Every slide first shows the placeholder bpdeault;
	 * only the current slide and its neighbours get decoded bitmaps, kept in bitmapList, and
	 * LoadBackgroundSL moves that window. Runs from splashhandler 200 ms after onResume or a
	 * rotation.
	 */
	final void InitBackGround() {

		if (Environment.getExternalStorageState().equals(

				Environment.MEDIA_MOUNTED)) {

			// An empty result clears the list, so no slides are built.
			String j = CommonUtils.getGlobalString(CustomClock.this, "mybc");

			BcImageBean bean = new BcImageBean();

			if (j != "") {
				fileList = ((BcImageBean) bean
						.initWithJsonStr(j)).getSelectList();

			} else
				fileList.clear();

			if (fileList.size() > 0) {
				BitmapDrawable bmpDraw = (BitmapDrawable) CustomClock.this
						.getResources()
						.getDrawable(R.drawable.addicon_main_bg_default);

				bpdeault = bmpDraw.getBitmap();

				if (viewFlipper.getChildCount() != 0) {

					viewFlipper.removeAllViews();
				}

				// Paths whose file is gone are dropped from fileList, keeping its indexes equal to
				// the flipper's child indexes, which LoadBackgroundSL relies on.
				for (int i = 0; i < fileList.size(); i++) {

					File tempFile = new File(fileList.get(i));

					if (!tempFile.exists()) {
						// the next entry moves into this index
						fileList.remove(i);
						i--;
						continue;
					}

					ImageView imgItem = new ImageView(CustomClock.this);

					if (AppState.reminderEnabled)
						imgItem.setScaleType(ScaleType.CENTER_CROP);

					else
						imgItem.setScaleType(ScaleType.FIT_CENTER);

					imgItem.setTag(fileList.get(i));

					imgItem.setImageBitmap(bpdeault);

					viewFlipper.addView(imgItem);

				}

				if (viewFlipper.getChildCount() > 0) {

					// Local copy of the field, normalised for use as an index; the field keeps its
					// stored value.
					int curBackGroundTag = this.curBackGroundTag;

					if (curBackGroundTag <= 0
							|| curBackGroundTag > viewFlipper.getChildCount())
						curBackGroundTag = 0;

					ImageView img = ((ImageView) viewFlipper
							.getChildAt(curBackGroundTag));

					if (AppState.reminderEnabled)
						img.setScaleType(ScaleType.CENTER_CROP);

					else
						img.setScaleType(ScaleType.FIT_CENTER);

					Bitmap temBit = getBackBitmap(fileList
							.get(curBackGroundTag));

					if (temBit != null) {

						img.setImageBitmap(temBit);

						bitmapList.put(
								fileList.get(curBackGroundTag),
								temBit);
					}

					// The next slide wraps to the first: with 5 files and current index 4, next is
					// 0 and previous is 3. With exactly 2 files next and previous are the same
					// slide, so a separate previous slide is only loaded from 3 files on.
					if (fileList.size() > 1) {

						img = (ImageView) viewFlipper
								.getChildAt(((curBackGroundTag + 1) > (fileList
										.size() - 1)) ? 0
										: (curBackGroundTag + 1));

						temBit = getBackBitmap(fileList
								.get(((curBackGroundTag + 1) > (fileList
										.size() - 1)) ? 0
										: (curBackGroundTag + 1)));

						if (temBit != null) {
							img.setImageBitmap(temBit);

							bitmapList.put(
									fileList.get(((curBackGroundTag + 1) > (fileList
											.size() - 1)) ? 0
											: (curBackGroundTag + 1)),
									temBit);
						}
					}

					if (fileList.size() > 2) {

						img = (ImageView) viewFlipper
								.getChildAt(((curBackGroundTag - 1) < 0) ? (fileList
										.size() - 1) : (curBackGroundTag - 1));

						temBit = getBackBitmap(fileList
								.get(((curBackGroundTag - 1) < 0) ? (fileList
										.size() - 1) : (curBackGroundTag - 1)));

						if (temBit != null) {
							img.setImageBitmap(temBit);
							bitmapList.put(
									fileList.get(((curBackGroundTag - 1) < 0) ? (fileList
											.size() - 1) : (curBackGroundTag - 1)),
									temBit);
						}
					}

					// Index 0 is already the displayed child, so the flipper is moved only for a
					// positive stored index.
					if (this.curBackGroundTag > 0
							&& this.curBackGroundTag <= viewFlipper.getChildCount()) {

						viewFlipper
						.setDisplayedChild(this.curBackGroundTag);
					}

				}

			}

		}

	}

	TextView clarmtext;
	/**
	 * The settings icon opens TabBar on tab 0; the add icon opens EditAlarmClock with empty time
	 * and content, ClockID set to rid and theme true. Both close this screen.
	 */
	View.OnClickListener setlisten = new OnClickListener() {
		public void onClick(View v) {

			if (v.getId() == R.id.imbt_set) {

				Intent addIntent = new Intent();

				addIntent.setClass(CustomClock.this, TabBar.class);
				addIntent.putExtra("radioid", 0);

				startActivity(addIntent);

				finish();
			} else if (v.getId() == R.id.info_cusadd) {

				Intent addintent = new Intent();

				addintent.setClass(CustomClock.this, EditAlarmClock.class);

				Bundle extras = new Bundle();
				extras.putString("ClockTime", "");
				extras.putString("ExtralContent", "");
				extras.putInt("ClockID", CustomClock.this.rid);
				extras.putBoolean("theme", true);
				addintent.putExtras(extras);

				startActivity(addintent);

				finish();

			}

		}
	};

	/**
	 * Placeholder shown by every slide without a decoded bitmap and put back when LoadBackgroundSL
	 * releases one.
	 */
	Bitmap bpdeault;

	Locale locale = Locale.getDefault();

	List<Bitmap> bcBitmaps = new ArrayList<Bitmap>();
	
	/**
	 * Ends both background loops through their flags, unregisters the call listener, releases the
	 * wake lock, vibration and player, empties the flipper and recycles the listed bitmaps.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		gpsrunflag = false;
		runcus = false;
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE))
				.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		if (gpsgetThread != null) {
			gpsgetThread.interrupt();

			gpsgetThread = null;
		}

		if (mWakeLock != null && mWakeLock.isHeld()) {
			mWakeLock.release();
			mWakeLock = null;
		}

		try {
			if (vibrator != null)
				vibrator.cancel();
		} catch (Exception ex) {

		}

		if (mMediaMusic != null) {

			mMediaMusic.stop();
			mMediaMusic.release();
			mMediaMusic = null;
		}

		if (viewFlipper != null) {

			viewFlipper.removeAllViews();

			viewFlipper = null;
		}

		if (bcBitmaps.size() > 0) {
			for (Bitmap e : bcBitmaps)
				e.recycle();
			bcBitmaps.clear();

		}

		System.gc();
		Log.e("CustomClock", "start onDestroy~~~");
	}
	
	/**
	 * Wallpaper paths, index-aligned with the flipper's children after InitBackGround.
	 */
	public List<String> fileList = new ArrayList<String>();

	/**
	 * With the activity already on screen, a new launch is taken only when no alarm rings. The
	 * "clockid" extra is decoded as in onCreate: with sleep true, values of 10000 or more are
	 * divided by 10000; otherwise values of 100000 or more are divided by 100000, e.g. 300000
	 * gives 3. A result of 0 or less rings nothing. The extra is removed afterwards so the same
	 * intent is not handled twice.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		Log.e("CustomClock", "i'm a new intent~~~");

		if (!csclock) {
			setIntent(intent);

			Intent rintent = getIntent();

			Bundle extras = rintent.getExtras();
			if (extras != null) {

				rid = extras.getInt("clockid");
				fid = rid;
				sleep = extras.getBoolean("sleep");
				if (sleep && rid >= 10000)
					rid = rid / 10000;

				else if (rid >= 100000)
					rid = rid / 100000;

				if (rid > 0) {

					CreateAlarm(screenHeight);

				}
				rintent.removeExtra("clockid");

			}
		}
		// A wake lock is taken on every new intent, ringing or not.
		mWakeLock = CommonUtils.acquireWakeLock(this);

		super.onNewIntent(intent);

	}

	/**
	 * Menu opens TabBar unless an alarm rings, when the key is swallowed. Back needs two presses:
	 * the first shows a hint, a second within 2000 ms clears the ring count, removes notification
	 * 1016, finishes and stops LBSService. Other keys get the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (csclock)
				return true;
			Intent intentMyFavorite = new Intent(CustomClock.this, TabBar.class);
			Bundle bundle = new Bundle();
	        bundle.putInt("radioid", 0);
			intentMyFavorite.putExtras(bundle);
			startActivity(intentMyFavorite);
			finish();
			return super.onKeyDown(keyCode, event);
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			
			if ((System.currentTimeMillis() - closetime) > 2000) {

				Toast.makeText(CustomClock.this, R.string.finish_hint, 0).show();

				closetime = System.currentTimeMillis();

			} else {
				AppState.alarmRingCount = 0;
				CommonUtils.cancelNotification(this,1016);
				finish();
				stopService();

			}

		} else

			return super.onKeyDown(keyCode, event);

		return true;
	}

	/**
	 * Snoozes the ringing alarm. The broadcast id packs rid twice, e.g. alarm 7 gives 70007, which
	 * the launch code divides back to 7; using it as the request code with FLAG_UPDATE_CURRENT
	 * means a later snooze of the same alarm replaces the pending one. isSleepTime 1 to 5 selects
	 * 2, 5, 10, 15 or 30 minutes; any other value schedules nothing, but the sound still stops.
	 */
	void SleepClock() {

		csclock = false;

		long alermtime = 0;

		int snoozeMillis = 0;
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);

		Intent mIntent = new Intent(this, AlarmReceiver.class);

		mIntent.putExtra("clockid", rid * 10000 + rid);

		mIntent.putExtra("sleep", true);

		PendingIntent mPendingIntent = PendingIntent.getBroadcast(CustomClock.this,
				rid * 10000 + rid, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

		if (csp.isSleepTime > 0)

			switch (csp.isSleepTime) {
			case 1:

				snoozeMillis = 120000;

				break;

			case 2:

				snoozeMillis = 300000;

				break;

			case 3:

				snoozeMillis = 600000;
				break;

			case 4:

				snoozeMillis = 900000;
				break;

			case 5:

				snoozeMillis = 1800000;
				break;

			}

		if (snoozeMillis > 0) {
			// E.g. isSleepTime 2 at 07:00 sets the wake-up for 07:05, stores it in csp.sleeptime,
			// keeps the alarm open and saves the list.
			alermtime = System.currentTimeMillis() + snoozeMillis;

			mAlarmManager.set(AlarmManager.RTC_WAKEUP, alermtime,
					mPendingIntent);

			csp.sleeptime = alermtime;

			csp.isOpen = true;

			ClockBean sbean = new ClockBean();

			sbean.setClockItem(itmesList);

			CommonUtils.putGlobalString(CustomClock.this, "clockitem",
					sbean.toJsonStr());

			String tickerText = getString(R.string.ring_mute);
			long when = System.currentTimeMillis();
			Notification notification = new Notification(R.drawable.notify_icon,
					tickerText, when);

			notification.flags |= Notification.FLAG_AUTO_CANCEL;

			Context context = getApplicationContext();
			CharSequence contentTitle = getString(R.string.app_name);
			CharSequence contentText = getString(R.string.clock_snoozenext)
					+ TIMESTAMP_Format.format(new Date(
							(alermtime))) + " " + getString(R.string.clock_delete);

			// The snooze notification replaces the ring notification through the shared id 1013
			// and opens AlarmSleepClose with closesleep true and the packed id.
			Intent notificationIntent = new Intent();

			notificationIntent.setClass(this, AlarmSleepClose.class);

			notificationIntent.putExtra("closesleep", true);

			notificationIntent.putExtra("rid", rid * 10000 + rid);

			PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
					notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			notification.setLatestEventInfo(context, contentTitle, contentText,
					contentIntent);

			mNotificationManager.notify(1013, notification);

		}

		StopAlarm();

	}

	/**
	 * Called from onResume so the clock face is redrawn at once rather than on LooperThread's next
	 * 500 ms tick.
	 */
	void UpdateSate() {

		Thread timeThread = new Thread() {
			@Override
			public void run() {

				mHandler.sendEmptyMessage(MSG_CLOCK);

			}
		};
		// runs on the calling thread
		timeThread.run();
		// Finds the next alarm (minclocktime) for the label that ClockUpdateHandler fills.
		new Timer().schedule(new AlarmSchedulerTask(this), 1);
	}

	/**
	 * Stops LBSService; this no-argument overload only wraps the platform stopService(Intent).
	 */
	private void stopService() {
		Intent intent = new Intent(this, LBSService.class);
		stopService(intent);
	}
	/**
	 * Torch state flipped by each tap on the leds panel and applied by myHandler.
	 */
	boolean suplight = false;

	/**
	 * offon false with no camera shows the leds panel; onStop sets it true after releasing the
	 * camera.
	 */
	boolean offon = true;

	/**
	 * Builds the whole screen: first layout params for the portrait or landscape case, then one of
	 * three content layouts chosen by AppState.alarmRepeat and AppState.shakeToDismiss, then the
	 * shared icons, text styles, ad, leds panel, clock view and mHandler. Every call replaces the
	 * content view, so onConfigurationChanged runs it before CreateAlarm re-adds the ringing
	 * panel.
	 */
	void GetLayoutContent() {
		RelativeLayout.LayoutParams calenderParams, infoParams, weatherParams, sleepParams, weiboParams, phoneParams, clarmtextParams, clockParams, alarmParams, locparams;

		if (PortRait) {

			infoParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

			infoParams.leftMargin = CommonUtils.scaleIntByScreen(60, true);

			infoParams.rightMargin = CommonUtils.scaleIntByScreen(60, true);

			infoParams.height = CommonUtils.scaleIntBySmallScreen(630, false);

			infoParams.addRule(RelativeLayout.CENTER_VERTICAL);

			weatherParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The weather block hugs the top right corner of info0.
			weatherParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.info0);
			weatherParams.rightMargin = CommonUtils.scaleIntBySmallScreen(20, true);

			weatherParams.addRule(RelativeLayout.ALIGN_TOP, R.id.info0);
			weatherParams.topMargin = CommonUtils.scaleIntByScreen(30, false);

			sleepParams = new RelativeLayout.LayoutParams(
					(int) CommonUtils.scaleFloatByScreenHeight(22, true),
					(int) CommonUtils.scaleFloatByScreenHeight(22, true));
			// The status icons form one row aligned with the tv_alarm text: from the right edge,
			// sleeptimer, then wb_btn, btn_bd, the tv_alarm text and img_alarm, each placed left
			// of the one before.
			sleepParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			sleepParams.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_alarm);
			sleepParams.topMargin = CommonUtils.scaleIntBySmallScreen(4, false);

			weiboParams = new RelativeLayout.LayoutParams(
					(int) CommonUtils.scaleFloatByScreenHeight(22, true),
					(int) CommonUtils.scaleFloatByScreenHeight(22, true));
			weiboParams.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_alarm);
			weiboParams.addRule(RelativeLayout.LEFT_OF, R.id.imag_sleeptimer);
			weiboParams.rightMargin = CommonUtils.scaleIntBySmallScreen(10, true);

			weiboParams.topMargin = CommonUtils.scaleIntBySmallScreen(4, false);

			phoneParams = new RelativeLayout.LayoutParams(
					(int) CommonUtils.scaleFloatByScreenHeight(22, true),
					(int) CommonUtils.scaleFloatByScreenHeight(22, true));
			phoneParams
			.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_alarm);
			phoneParams.addRule(RelativeLayout.LEFT_OF, R.id.wb_btn);
			phoneParams.rightMargin = CommonUtils.scaleIntBySmallScreen(10, true);

			phoneParams.topMargin = CommonUtils.scaleIntBySmallScreen(4, false);

			clarmtextParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			clarmtextParams
			.topMargin = CommonUtils.scaleIntBySmallScreen(4, false);
			clarmtextParams.addRule(RelativeLayout.LEFT_OF, R.id.btn_bd);
			clarmtextParams.rightMargin = CommonUtils.scaleIntBySmallScreen(10, true);


			alarmParams = new RelativeLayout.LayoutParams(
					(int) CommonUtils.scaleFloatByScreenHeight(22, true),
					(int) CommonUtils.scaleFloatByScreenHeight(22, true));
			alarmParams.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_alarm);
			alarmParams.addRule(RelativeLayout.LEFT_OF, R.id.tv_alarm);
			alarmParams.rightMargin = CommonUtils.scaleIntBySmallScreen(10, true);

			alarmParams.topMargin = CommonUtils.scaleIntBySmallScreen(4, false);

			locparams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, (int) (CommonUtils.scaleByScreenWidth(36.0f, true)));
			// The location line sits under the sleeptimer icon, right-aligned with it.
			locparams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.imag_sleeptimer);
			locparams.addRule(RelativeLayout.BELOW, R.id.imag_sleeptimer);
			locparams.topMargin = CommonUtils.scaleIntByScreen(40, false);

			// Large low-density screens lift the icons by a negative margin and push the alarm
			// text down a little instead.
			if(screenSize > 6.0 && den <= 240){
				
				alarmParams.topMargin = -CommonUtils.scaleIntBySmallScreen(2, false);
				phoneParams.topMargin = -CommonUtils.scaleIntBySmallScreen(2, false);
				weiboParams.topMargin = -CommonUtils.scaleIntBySmallScreen(2, false);
				sleepParams.topMargin = -CommonUtils.scaleIntBySmallScreen(2, false);
				clarmtextParams.topMargin = CommonUtils.scaleIntBySmallScreen(6, true);
				
			}
			// With the full calendar layout the clock is smaller and pinned to info0's left edge
			// to leave room; otherwise it is centred. Tablets size it from dp through dpToPx with
			// the screen density.
			if (AppState.shakeToDismiss && AppState.alarmRepeat) {
				
				if(screenSize > 6.0 && den <= 240){
					clockParams = new RelativeLayout.LayoutParams(
							CommonUtils.scaleIntBySmallScreen(CommonUtils.dpToPx(163, den) , true),
							CommonUtils.scaleIntBySmallScreen(CommonUtils.dpToPx(163, den), true));
				}else {
					clockParams = new RelativeLayout.LayoutParams(
							CommonUtils.scaleIntBySmallScreen(275, true),
							CommonUtils.scaleIntBySmallScreen(275, true));
				}
				
				clockParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.info0);
				clockParams.leftMargin = CommonUtils.scaleIntBySmallScreen(20, true);

			}

			else {
				
				if(screenSize > 6.0 && den <= 240){
					clockParams = new RelativeLayout.LayoutParams(
							CommonUtils.scaleIntBySmallScreen(CommonUtils.dpToPx(185, den) , true),
							CommonUtils.scaleIntBySmallScreen(CommonUtils.dpToPx(185, den), true));
				}else {
					clockParams = new RelativeLayout.LayoutParams(
							CommonUtils.scaleIntBySmallScreen(330, true),
							CommonUtils.scaleIntBySmallScreen(330, true));
				}
				
				clockParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

			}

			clockParams.addRule(RelativeLayout.CENTER_VERTICAL);
			
			// Compact layout: the calendar spans info0's bottom; otherwise it sits right of the
			// clock panel, raised above the panel's top by a negative margin.
			if (AppState.alarmRepeat&&!AppState.shakeToDismiss) {

				calenderParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				calenderParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.info0);
				calenderParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.info0);
				calenderParams.rightMargin = CommonUtils.scaleIntBySmallScreen(15, true);
				calenderParams.leftMargin = CommonUtils.scaleIntBySmallScreen(15, true);
				calenderParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.info0);
				calenderParams.bottomMargin = CommonUtils.scaleIntBySmallScreen(CommonUtils.dpToPx(8, den), true);
				calenderParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

			} else {

				calenderParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);

				calenderParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.info0);

				calenderParams.addRule(RelativeLayout.RIGHT_OF, R.id.clock_pannel);

				calenderParams.rightMargin = CommonUtils.scaleIntBySmallScreen(20, true);
				calenderParams.addRule(RelativeLayout.ALIGN_TOP, R.id.clock_pannel);
				calenderParams.topMargin = - CommonUtils.scaleIntBySmallScreen(CommonUtils.dpToPx(20, den), true);

			}

		} else {

			infoParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.FILL_PARENT);

			// Landscape keeps the info panel to the middle three fifths: on a 1280-pixel-wide
			// screen each side margin is 256, leaving 768.
			infoParams.leftMargin = screenWidth / 5;

			infoParams.rightMargin = screenWidth / 5;

			infoParams.height = CommonUtils.scaleIntBySmallScreen(580, false);

			infoParams.addRule(RelativeLayout.CENTER_IN_PARENT);


			weatherParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.FILL_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			weatherParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.info0);
			weatherParams.rightMargin = CommonUtils.scaleIntBySmallScreen(20, true);

			weatherParams.addRule(RelativeLayout.ALIGN_TOP, R.id.info0);
			weatherParams.topMargin = CommonUtils.scaleIntByScreen(30, false);

			sleepParams = new RelativeLayout.LayoutParams(
					(int) CommonUtils.scaleFloatByScreenHeight(22, true),
					(int) CommonUtils.scaleFloatByScreenHeight(22, true));
			sleepParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			sleepParams.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_alarm);
			sleepParams.topMargin = CommonUtils.scaleIntBySmallScreen(4, false);

			weiboParams = new RelativeLayout.LayoutParams(
					(int) CommonUtils.scaleFloatByScreenHeight(22, true),
					(int) CommonUtils.scaleFloatByScreenHeight(22, true));
			weiboParams.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_alarm);
			weiboParams.addRule(RelativeLayout.LEFT_OF, R.id.imag_sleeptimer);
			weiboParams.rightMargin = CommonUtils.scaleIntBySmallScreen(10, true);

			weiboParams.topMargin = CommonUtils.scaleIntBySmallScreen(4, false);

			phoneParams = new RelativeLayout.LayoutParams(
					(int) CommonUtils.scaleFloatByScreenHeight(22, true),
					(int) CommonUtils.scaleFloatByScreenHeight(22, true));
			phoneParams
			.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_alarm);
			phoneParams.addRule(RelativeLayout.LEFT_OF, R.id.wb_btn);
			phoneParams.rightMargin = CommonUtils.scaleIntBySmallScreen(10, true);

			phoneParams.topMargin = CommonUtils.scaleIntBySmallScreen(4, false);

			clarmtextParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			clarmtextParams
			.topMargin = CommonUtils.scaleIntBySmallScreen(5, false);
			clarmtextParams.addRule(RelativeLayout.LEFT_OF, R.id.btn_bd);
			clarmtextParams.rightMargin = CommonUtils.scaleIntBySmallScreen(10, true);


			alarmParams = new RelativeLayout.LayoutParams(
					(int) CommonUtils.scaleFloatByScreenHeight(22, true),
					(int) CommonUtils.scaleFloatByScreenHeight(22, true));
			alarmParams.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_alarm);
			alarmParams.addRule(RelativeLayout.LEFT_OF, R.id.tv_alarm);
			alarmParams.rightMargin = CommonUtils.scaleIntBySmallScreen(10, true);

			alarmParams.topMargin = CommonUtils.scaleIntBySmallScreen(4, false);

			locparams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, (int) (CommonUtils.scaleByScreenWidth(36.0f, true)));
			locparams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.imag_sleeptimer);
			locparams.addRule(RelativeLayout.BELOW, R.id.imag_sleeptimer);
			locparams.topMargin = CommonUtils.scaleIntByScreen(30, false);
			
			if(screenSize > 6.0 && den <= 240){
				
				alarmParams.topMargin = -CommonUtils.scaleIntBySmallScreen(2, false);
				phoneParams.topMargin = -CommonUtils.scaleIntBySmallScreen(2, false);
				weiboParams.topMargin = -CommonUtils.scaleIntBySmallScreen(2, false);
				sleepParams.topMargin = -CommonUtils.scaleIntBySmallScreen(2, false);
				clarmtextParams.topMargin = CommonUtils.scaleIntBySmallScreen(6, true);

			}
			
			if (AppState.shakeToDismiss&& AppState.alarmRepeat) {
				
				if(screenSize > 6.0 && den <= 240){
					clockParams = new RelativeLayout.LayoutParams(
							CommonUtils.scaleIntBySmallScreen(CommonUtils.dpToPx(164, den) , true),
							CommonUtils.scaleIntBySmallScreen(CommonUtils.dpToPx(164, den), true));
				}else {

					clockParams = new RelativeLayout.LayoutParams(
							CommonUtils.scaleIntBySmallScreen(280, true),
							CommonUtils.scaleIntBySmallScreen(280, true));
				}
				
				clockParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.info0);
				clockParams.leftMargin = CommonUtils.scaleIntBySmallScreen(20, true);

				// In landscape the clock is stacked below the weather block instead of being
				// centred vertically.
				clockParams.addRule(RelativeLayout.BELOW, R.id.weather);
				clockParams.topMargin = CommonUtils.scaleIntByScreen(100, false);
			}

			else {
				
				if(screenSize > 6.0 && den <= 240){
					clockParams = new RelativeLayout.LayoutParams(
							CommonUtils.scaleIntBySmallScreen(CommonUtils.dpToPx(185, den) , true),
							CommonUtils.scaleIntBySmallScreen(CommonUtils.dpToPx(185, den), true));
				}else {
					clockParams = new RelativeLayout.LayoutParams(
							CommonUtils.scaleIntBySmallScreen(350, true),
							CommonUtils.scaleIntBySmallScreen(350, true));
				}
				
				clockParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

				clockParams.addRule(RelativeLayout.BELOW, R.id.weather);
				clockParams.topMargin = CommonUtils.scaleIntByScreen(70, false);

			}
			
			if (AppState.alarmRepeat&&!AppState.shakeToDismiss) {

				calenderParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				calenderParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.info0);
				calenderParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.info0);
				calenderParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				calenderParams.rightMargin = CommonUtils.scaleIntBySmallScreen(15, true);
				calenderParams.leftMargin = CommonUtils.scaleIntBySmallScreen(15, true);
				calenderParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.info0);
				calenderParams.bottomMargin = CommonUtils.scaleIntBySmallScreen(CommonUtils.dpToPx(8, den), true);


			} else {

				calenderParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);

				calenderParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.info0);

				calenderParams.addRule(RelativeLayout.RIGHT_OF, R.id.clock_pannel);

				calenderParams.rightMargin = CommonUtils.scaleIntBySmallScreen(20, true);
				calenderParams.addRule(RelativeLayout.ALIGN_TOP, R.id.clock_pannel);
				calenderParams.topMargin = - CommonUtils.scaleIntBySmallScreen(CommonUtils.dpToPx(15, den), true);

			}

		}

		// Each combination of alarmRepeat and shakeToDismiss matches exactly one of the three
		// layouts: full calendar here, clock only and compact calendar below.
		if (AppState.alarmRepeat && AppState.shakeToDismiss) {
			// Full layout with the calendar; its title grid adapter gets 15 where the compact
			// layout passes 18.
			setContentView(R.layout.clock);
			mnSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

			info0 = (RelativeLayout) findViewById(R.id.info0);

			weather = (RelativeLayout) findViewById(R.id.weather);
			calender = (RelativeLayout) findViewById(R.id.cus_clock);

			info0.setLayoutParams(infoParams);
			calender.setLayoutParams(calenderParams);

			info = (ImageView) findViewById(R.id.info);
			info.setAlpha(140);
			vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			layout1 = (LinearLayout) findViewById(R.id.leds);

			weibo = (ImageView) findViewById(R.id.wb_btn);

			sleeptimer = (ImageView) findViewById(R.id.imag_sleeptimer);
			// Both branches leave the sleeptimer icon visible; without a pending ring count it is
			// dimmed to alpha 50.
			if (AppState.alarmRingCount > 0) {

				sleeptimer.setVisibility(View.VISIBLE);

			}else {
				sleeptimer.setVisibility(View.VISIBLE);
				sleeptimer.setAlpha(50);
			}
			phone = (ImageView) findViewById(R.id.btn_bd);
			alarm = (ImageView) findViewById(R.id.img_alarm);

			titleView = (GridView) findViewById(R.id.calendar_title);
			titleView.setSelector(new ColorDrawable(Color.TRANSPARENT));
			titleView.setBackgroundColor(Color.TRANSPARENT);
			calView = (GridView) findViewById(R.id.calendar);
			calView.setVerticalSpacing(CommonUtils.scaleIntBySmallScreen(11, true));
			calView.setSelector(new ColorDrawable(Color.TRANSPARENT));

			// Move events are consumed so the calendar grid cannot scroll; taps still reach it.
			calView.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {

					return event.getAction() == MotionEvent.ACTION_MOVE; 
				}
			});

			viewFlipper = (ViewFlipper) findViewById(R.id.ViewFlipper);

			LocTextView = (TextView) findViewById(R.id.Locat);

			if (!AppState.notificationEnabled)
				LocTextView.setText("  ");

			// Text colour and an 8-pixel glow are built from AppState.alarmHour, alarmMinute and
			// snoozeMinutes as red, green and blue.
			LocTextView.setTextColor(Color.rgb(AppState.alarmHour, AppState.alarmMinute,
					AppState.snoozeMinutes));
			LocTextView.setShadowLayer(8f, 0f, 0f,
					Color.rgb(AppState.alarmHour, AppState.alarmMinute, AppState.snoozeMinutes));

			clarmtext = (TextView) findViewById(R.id.tv_alarm);
			NumberPickerAdapter wheelAdap = new NumberPickerAdapter(this,
					calToday.get(Calendar.DAY_OF_WEEK), 15);
			titleView.setAdapter(wheelAdap);
			Calendar milkPlanCal = Calendar.getInstance();
			milkPlanCal.setTime(calStartDate.getTime());
			CustomCalendarAdapter customAdapter = new CustomCalendarAdapter(
					this, milkPlanCal);
			calView.setAdapter(customAdapter);
			clarmtext.setTextColor(Color.rgb(AppState.alarmHour, AppState.alarmMinute,
					AppState.snoozeMinutes));
			clarmtext.setShadowLayer(8f, 0f, 0f,
					Color.rgb(AppState.alarmHour, AppState.alarmMinute, AppState.snoozeMinutes));
		}

		// clock_only has no calendar, so calender, titleView and calView keep whatever an earlier
		// layout left in them.
		if (!AppState.alarmRepeat) {

			setContentView(R.layout.clock_only);
			mnSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

			info0 = (RelativeLayout) findViewById(R.id.info0);

			weather = (RelativeLayout) findViewById(R.id.weather);

			info0.setLayoutParams(infoParams);

			info = (ImageView) findViewById(R.id.info);
			info.setAlpha(140);
			vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			layout1 = (LinearLayout) findViewById(R.id.leds);

			phone = (ImageView) findViewById(R.id.btn_bd);
			alarm = (ImageView) findViewById(R.id.img_alarm);

			weibo = (ImageView) findViewById(R.id.wb_btn);

			sleeptimer = (ImageView) findViewById(R.id.imag_sleeptimer);
			if (AppState.alarmRingCount > 0) {

				sleeptimer.setVisibility(View.VISIBLE);

			}else {
				sleeptimer.setVisibility(View.VISIBLE);
				sleeptimer.setAlpha(50);
			}

			viewFlipper = (ViewFlipper) findViewById(R.id.ViewFlipper);

			LocTextView = (TextView) findViewById(R.id.Locat);

			LocTextView.setTextColor(Color.rgb(AppState.alarmHour, AppState.alarmMinute,
					AppState.snoozeMinutes));
			LocTextView.setShadowLayer(8f, 0f, 0f,
					Color.rgb(AppState.alarmHour, AppState.alarmMinute, AppState.snoozeMinutes));

			clarmtext = (TextView) findViewById(R.id.tv_alarm);
			clarmtext.setTextColor(Color.rgb(AppState.alarmHour, AppState.alarmMinute,
					AppState.snoozeMinutes));
			clarmtext.setShadowLayer(8f, 0f, 0f,
					Color.rgb(AppState.alarmHour, AppState.alarmMinute, AppState.snoozeMinutes));

			if (!AppState.notificationEnabled)
				LocTextView.setText("  ");
		}

		// Compact calendar layout; without location display the line is removed from the layout
		// instead of blanked.
		if (!AppState.shakeToDismiss && AppState.alarmRepeat) {

			setContentView(R.layout.clock_b);
			mnSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

			info0 = (RelativeLayout) findViewById(R.id.info0);
			info0.setLayoutParams(infoParams);

			info = (ImageView) findViewById(R.id.info);
			info.setAlpha(140);
			weather = (RelativeLayout) findViewById(R.id.weather);
			calender = (RelativeLayout) findViewById(R.id.cus_clock);

			calender.setLayoutParams(calenderParams);

			vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			layout1 = (LinearLayout) findViewById(R.id.leds);

			phone = (ImageView) findViewById(R.id.btn_bd);
			alarm = (ImageView) findViewById(R.id.img_alarm);

			weibo = (ImageView) findViewById(R.id.wb_btn);

			sleeptimer = (ImageView) findViewById(R.id.imag_sleeptimer);
			if (AppState.alarmRingCount > 0) {

				sleeptimer.setVisibility(View.VISIBLE);
			}else {
				sleeptimer.setVisibility(View.VISIBLE);
				sleeptimer.setAlpha(50);
			}

			titleView = (GridView) findViewById(R.id.calendar_title);
			titleView.setSelector(new ColorDrawable(Color.TRANSPARENT));
			titleView.setBackgroundColor(Color.TRANSPARENT);
			titleView.setDrawingCacheBackgroundColor(Color.rgb(AppState.alarmHour,
					AppState.alarmMinute, AppState.snoozeMinutes));
			calView = (GridView) findViewById(R.id.calendar);

			viewFlipper = (ViewFlipper) findViewById(R.id.ViewFlipper);

			LocTextView = (TextView) findViewById(R.id.Locat);

			LocTextView.setTextColor(Color.rgb(AppState.alarmHour, AppState.alarmMinute,
					AppState.snoozeMinutes));
			LocTextView.setShadowLayer(8f, 0f, 0f,
					Color.rgb(AppState.alarmHour, AppState.alarmMinute, AppState.snoozeMinutes));

			clarmtext = (TextView) findViewById(R.id.tv_alarm);
			NumberPickerAdapter wheelAdap = new NumberPickerAdapter(this,
					calToday.get(Calendar.DAY_OF_WEEK), 18);
			titleView.setAdapter(wheelAdap);
			clarmtext.setTextColor(Color.rgb(AppState.alarmHour, AppState.alarmMinute,
					AppState.snoozeMinutes));
			clarmtext.setTextColor(Color.rgb(AppState.alarmHour, AppState.alarmMinute,
					AppState.snoozeMinutes));
			clarmtext.setShadowLayer(8f, 0f, 0f,
					Color.rgb(AppState.alarmHour, AppState.alarmMinute, AppState.snoozeMinutes));

			if (!AppState.notificationEnabled)
				LocTextView.setVisibility(View.GONE);

		}

		// Each of the three layouts assigns weather, alarm, sleeptimer, weibo, phone and
		// clarmtext, and the three conditions above cover every flag combination, so these views
		// are set here.
		weather.setLayoutParams(weatherParams);
		alarm.setLayoutParams(alarmParams);
		sleeptimer.setLayoutParams(sleepParams);
		weibo.setLayoutParams(weiboParams);
		phone.setLayoutParams(phoneParams);
		clarmtext.setLayoutParams(clarmtextParams);

		clarmtext.setTextSize(CommonUtils.scaleFloatByScreenHeight(11, true));
		clarmtext.setGravity(Gravity.TOP);

		LocTextView.setSingleLine(true);
		LocTextView.setGravity(Gravity.BOTTOM);
		LocTextView.setLayoutParams(locparams);
		LocTextView.setTextSize(CommonUtils.scaleByScreenWidth(14.0f, true));

		if (PortRait) {

			// Screens of at least 1080 by 1800, checked on the axes that match the orientation,
			// get smaller location and alarm text.
			if (screenHeight >= 1800 && screenWidth >= 1080) {
				LocTextView.setTextSize(CommonUtils.scaleByScreenWidth(12.0f, true));
				clarmtext.setTextSize(CommonUtils.scaleFloatByScreenHeight(8,
						true));
			}

		} else {

			if (screenWidth >= 1800 && screenHeight >= 1080) {
				LocTextView.setTextSize(CommonUtils.scaleByScreenWidth(12.0f, true));
				clarmtext.setTextSize(CommonUtils.scaleFloatByScreenHeight(8,
						true));
			}
		}

		LinearLayout lay = (LinearLayout) findViewById(R.id.adview);

		// The banner is added only with both flags set and stays hidden until an ad arrives; a
		// failed load hides it again.
		if (AppState.paperFullShown && AppState.weiboPosting) {

			AdView adView =new AdView(this, AdSize.FIT_SCREEN);

			lay.addView(adView);

			adView.setVisibility(View.GONE);

			adView.setAdListener(new AdViewListener() {

				@Override
				public void onSwitchedAd(AdView view) {

				}

				@Override
				public void onReceivedAd(AdView view) {
					view.setVisibility(View.VISIBLE);
				}

				@Override
				public void onFailedToReceivedAd(AdView view) {

					view.setVisibility(View.GONE);

				}
			});
		}

		imsetImageView = (ImageView) findViewById(R.id.imbt_set);

		imsetImageView.setOnClickListener(setlisten);

		cusClockAdd = (ImageView) findViewById(R.id.info_cusadd);

		if (cusClockAdd != null)
			cusClockAdd.setOnClickListener(setlisten);

		// With shezhivisable true the add icon is made visible and the settings icon keeps its
		// layout visibility; false hides both. The add icon may be absent from a layout, hence the
		// null checks.
		if (imsetImageView != null && cusClockAdd != null && shezhivisable) {
			cusClockAdd.setVisibility(View.VISIBLE);
			cusClockAdd.setVisibility(View.VISIBLE);
		} else if (imsetImageView != null && cusClockAdd != null) {

			imsetImageView.setVisibility(View.GONE);
			cusClockAdd.setVisibility(View.GONE);
		}

		// The leds panel shows only with offon false and no camera, the same rule the battery
		// receiver applies.
		if (!offon&&camera==null)
			layout1.setVisibility(View.VISIBLE);
		else
			layout1.setVisibility(View.GONE);

		layout1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// A tap on a hidden panel does nothing; the parameters are read once and cached in
				// params, which needs camera set.
				if (layout1.getVisibility() == View.GONE)
					return;

				if (params == null) {
					params = camera.getParameters();
				}

				if (offon) {

					if (params != null) {

						suplight = !suplight;
						if(suplight)
							layout1.setBackgroundResource(R.drawable.clock_sl);
						else 
							layout1.setBackgroundResource(R.drawable.clock_sll);	
						params.setFlashMode(suplight ? Camera.Parameters.FLASH_MODE_TORCH
								: Camera.Parameters.FLASH_MODE_OFF);
						camera.setParameters(params);

					}

				}

			}

		});

		// mainLayout is looked up again after each setContentView; CreateAlarm attaches its panel
		// to it.
		mainLayout = (RelativeLayout) findViewById(R.id.mainlay);
		mnSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

		brightness = CommonUtils.getScreenBrightness(getContentResolver());

		clock_pannel = (LinearLayout) findViewById(R.id.clock_pannel);

		clock_pannel.setLayoutParams(clockParams);

		// A new clock view is created on each rebuild; the previous one left with the old content
		// view.
		clock = new Drow_clock(this);

		clock_pannel.addView(clock);

		if (LocTextView != null) {
			Typeface typeFace = Typeface.createFromAsset(getAssets(),"digital-7.ttf");
			LocTextView.setTypeface(typeFace);
		}

		// ClockUpdateHandler redraws the clock on each MSG_CLOCK tick and fills the weather line,
		// the timed wallpaper flips and the next-alarm label (minclocktime, from AlarmSchedulerTask).
		mHandler = new ClockUpdateHandler(this);

	}

	/**
	 * Moves the decoded slides after a flip; bs true means the flipper moved forward. The current
	 * slide's tag is matched against fileList to find its index pos. Forward loads pos + 1 and
	 * releases pos - 2; backward loads pos - 1 and releases pos + 2, all wrapping around the list.
	 * With 6 files, forward to pos 1 loads 2 and releases 5; backward to pos 4 loads 3 and
	 * releases 0.
	 */
	void LoadBackgroundSL(boolean bs) {

		// Up to three slides are all decoded by InitBackGround, so there is nothing to swap.
		if (viewFlipper.getChildCount() <=3)
			return;

		if (viewFlipper == null || viewFlipper.getChildCount() <= 1)
			return;

		String curtag = viewFlipper.getCurrentView().getTag().toString();

		Log.i("curtag:", curtag);

		int pos = 0;

		String tj = "";

		// When no tag matches, pos ends at fileList.size().
		for (String m : fileList) {

			tj = m;

			if (tj.equals(curtag))
				break;

			pos++;
		}

		// loadPos gets its image, releasePos gives its bitmap back
		int loadPos, releasePos;

		if (bs) {

			loadPos = pos + 1;

			releasePos = pos - 2;

			if (releasePos < 0)
				releasePos = releasePos + fileList.size();

		} else {

			loadPos = pos - 1;
			if (loadPos == -1)
				loadPos = fileList.size() - 1;

			releasePos = pos + 2;
			if (releasePos > fileList.size())
				releasePos = releasePos - fileList.size();

			if (releasePos == fileList.size())
				releasePos = 0;

		}

		if (loadPos < 0 || loadPos == fileList.size())
			loadPos = 0;

		Log.i("curtag:", loadPos + "," + releasePos);

		ImageView img = ((ImageView) viewFlipper.getChildAt(loadPos));

		Bitmap bitm = getBackBitmap(fileList.get(loadPos));

		if (bitm != null) {
			img.setImageBitmap(bitm);
			img.setTag(fileList.get(loadPos));
			bitmapList.put(fileList.get(loadPos), bitm);
		}

		// The released slide shows the placeholder again, and its bitmap is recycled and dropped
		// from bitmapList.
		if (releasePos >= 0 && releasePos != fileList.size()) {

			img = ((ImageView) viewFlipper.getChildAt(releasePos));

			img.setImageBitmap(bpdeault);

			bitm = bitmapList.get(fileList.get(releasePos));

			if (bitm != null) {
				bitm.recycle();

				bitmapList.remove(fileList.get(releasePos));
			}
		}

	}

	/**
	 * Shows full screen over the lock screen and dismisses the keyguard, holds a wake lock,
	 * measures the display and builds the layout; an intent carrying "clockid" starts ringing when
	 * the NEWCLOCK flag is set. Then the tick thread, the location thread and the brightness
	 * gesture start.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

		mWakeLock = CommonUtils.acquireWakeLock(CustomClock.this);

		Display mDisplay = this.getWindowManager().getDefaultDisplay();
		screenWidth = mDisplay.getWidth();

		screenHeight = mDisplay.getHeight();

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		den = dm.densityDpi;
		
		getScreenSize(this);
		
		settings = this.getSharedPreferences("com_renlafen_glob",
				Context.MODE_PRIVATE);

		CommonUtils
		.loadSettings(settings);

		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

			PortRait = false;

			// AppState.pendingAlarmId receives the width in portrait and the height in landscape,
			// pendingSnoozeId the other side.
			AppState.pendingAlarmId = screenHeight;

			AppState.pendingSnoozeId = screenWidth;

			GetLayoutContent();

		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

			PortRait = true;

			AppState.pendingAlarmId = screenWidth;

			AppState.pendingSnoozeId = screenHeight;

			GetLayoutContent();

		}

		mnSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

		brightness = CommonUtils.getScreenBrightness(getContentResolver());

		phone.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// The phone icon dials the number saved under "Setspage_dh", or the built-in
				// default when none is saved.
				String pnum = settings.getString("Setspage_dh", "10000");

				Intent intent = new Intent(Intent.ACTION_CALL, Uri
						.parse("tel:" + pnum));

				startActivity(intent);

			}

		});

		Bundle extras = getIntent().getExtras();

		if (extras != null) {

			// A launch rings only while NEWCLOCK is set or an alarm already rings; the flag is
			// cleared once CreateAlarm ran, so a later onCreate with the same extras does not ring
			// again unless it is set anew.
			boolean newflag = settings.getBoolean(
					"NEWCLOCK", false);

			Log.e("CustomClock", "bd onCreate~~~" + newflag);

			if (csclock || newflag) {
				rid = extras.getInt("clockid");
				fid = rid;
				sleep = extras.getBoolean("sleep");
				if (sleep && rid >= 10000)
					rid = rid / 10000;

				else if (rid >= 100000)
					rid = rid / 100000;

				if (rid > 0) {

					Log.e("CustomClock", "rid onCreate~~~"
							+ rid);
					
						CreateAlarm(screenHeight);
					
					CommonUtils.putGlobalBoolean(
							this, "NEWCLOCK",
							false);

				}

			}

		}
		
		// LooperThread reads mHandler, which GetLayoutContent set above.
		mClockThread = new LooperThread();

		mClockThread.start();

		// Loops while gpsrunflag holds. Each pass with getweather true calls getLocation, whose
		// geocoding runs on its own thread; if AppState.locationReady is still false right after,
		// the weather service is started through stopLocation, which also clears gpsrunflag, and
		// polling stops.
		gpsgetThread = new Thread(new Runnable() {

			public void run() {

				while (gpsrunflag) {

					try {

						if(!gpsrunflag)
							return;
						if (getweather) {
							if (AppState.weiboPosting)
								coder = new Geocoder(CustomClock.this);

							getLocation();

							if (!AppState.locationReady) {
								stopLocation();
								AppState.locationReady = true;
								getweather = false;

							}

						} else {
							try {
								// 18000 ms between idle passes; an interrupt from getWeatherInfo
								// ends the sleep early, and the loop then sees gpsrunflag false.
								Thread.sleep(6000 * 3);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}

			}

		});

		gpsgetThread.start();
		
		brightness = CommonUtils.getScreenBrightness(getContentResolver());

		gestureDetector = new GestureController(this,
				new GestureDetector.OnGestureListener() {

			public boolean onDown(MotionEvent e) {
				return false;
			}

			public boolean onFling(MotionEvent e1, MotionEvent e2,
					float velocityX, float velocityY) {

				return false;
			}

			public void onLongPress(MotionEvent e) {

			}

			// Each scroll event moves brightness by 40: dragging up lowers it, down raises it.
			// From 255, drags up give 215, 175, 135, 95, 55, 15 and then stop; drags down stop at
			// the first value above 210, such as 215 or 250.
			public boolean onScroll(MotionEvent e1, MotionEvent e2,
					float distanceX, float distanceY) {

				WindowManager.LayoutParams lp = getWindow()
						.getAttributes();

				if (e1.getY() > e2.getY()) {

					if (brightness >= 40) {

						brightness -= 40;
					}

					lp.screenBrightness = brightness / 255f;

					getWindow().setAttributes(lp);

				} else if (e1.getY() < e2.getY()) {

					if (brightness <= 210) {
						brightness += 40;
					}

					lp.screenBrightness = brightness / 255f;

					getWindow().setAttributes(lp);
				}

				return false;
			}

			public void onShowPress(MotionEvent e) {

			}

			public boolean onSingleTapUp(MotionEvent e) {
				return false;
			}
		}).createGestureDetector();

	}

	/**
	 * Releases the wake lock and an open camera; an alarm still ringing once the screen is no
	 * longer visible is stopped, which also finishes the activity.
	 */
	@Override
	protected void onStop() {
		
		if (mWakeLock != null && mWakeLock.isHeld()) {
			mWakeLock.release();
			mWakeLock = null;
		}

		if (camera != null&&!offon) {

			camera.stopPreview();

			camera.release();

			camera = null;
			
			offon = true;

		}

		if (csclock)

			StopAlarm();

		super.onStop();

	}

	/**
	 * Handles at most one sample per second. Speed is the x/y movement between accepted samples
	 * divided by the elapsed milliseconds, times 10000: a change of (3, 4) over 1000 ms gives 5 /
	 * 1000 * 10000 = 50, below the threshold; (9, 12) gives 150 and snoozes a ringing alarm that
	 * has a snooze interval, when snoozing is enabled. The z axis is stored but not used.
	 */
	@Override
	public void onSensorChanged(SensorEvent event) {

		// layout1 is set by GetLayoutContent, so samples arriving before the layout exists are
		// ignored.
		if (layout1 != null) {
			long start = System.currentTimeMillis();
			long duration = start - currtime;
			if (duration < UPTATE_INTERVAL_TIME) {
				return;
			}
			currtime = start;

			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];

			// 获取移动速度
			float deltaX = x - lastX;
			float deltaY = y - lastY;

			lastX = x;
			lastY = y;
			lastZ = z;

			// 计算速度
			double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY)
					/ duration * 10000;

			if (speed > SPEED_SHRESHOLD - 50)
				Log.e("", "speed=" + speed);

			if (speed >= SPEED_SHRESHOLD) {

				if (csclock) {

					if (csp != null && (csp.isSleepTime > 0) && AppState.snoozeEnabled) {

						csclock = false;
						SleepClock();
					}

				} else if (!offon) {
				}

			}

		}
	}

	/**
	 * Time of the last accepted accelerometer sample.
	 */
	long currtime = 0;
	/**
	 * Minimum gap in milliseconds between samples that onSensorChanged evaluates.
	 */
	private static final int UPTATE_INTERVAL_TIME = 1000;

	/**
	 * The ad controller is told about resume only for alarm launches (rid > 0), matching onPause.
	 * The accelerometer listener and battery receiver registered here are removed in onPause.
	 */
	@Override
	protected void onResume() {
		
		super.onResume();

		if(rid > 0){
	    	AdController.onResume(this);
		}	
		
		UpdateSate();

		mnSensorManager.registerListener(this,
				mnSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);

		registerReceiver(mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));

		ScreenStop = false;
		if (AppState.showWeatherEnabled) {
			Handler hand = new Handler();
			// The wallpapers load 200 ms after the screen resumes.
			hand.postDelayed(new splashhandler(), 200);
		}

		
	}

	/**
	 * Mirror of onResume; also plays the slide-out transition.
	 */
	@Override
	protected void onPause() {
		
		ScreenStop = true;
		
		if(rid > 0){
	    	AdController.onPause(this);
		}	
		
		mnSensorManager.unregisterListener(this);

		unregisterReceiver(mBatInfoReceiver);

		super.onPause();
		CustomClock.this.overridePendingTransition(R.anim.out_topin,
				R.anim.out_topout);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		return gestureDetector.onTouchEvent(event);
	}

	/**
	 * Swipe handler beside the gesture detector: on release, a move right or left of the
	 * touch-down point flips to the next or previous wallpaper when there are at least two and
	 * both AppState flags allow it; a release at the same x steps brightness by 40, where dragging
	 * down lowers it.
	 */
	public boolean onTouchEvent1(MotionEvent event) {

		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:

			startX = event.getX();
			startY = event.getY();

			break;

		case MotionEvent.ACTION_UP:

			if (event.getX() > startX && viewFlipper.getChildCount() > 1) {

				if (AppState.showWeatherEnabled && AppState.fullscreenEnabled) {
					viewFlipper.setInAnimation(
							CustomClock.this,
							R.anim.go_next_in);

					viewFlipper.setOutAnimation(
							CustomClock.this,
							R.anim.go_next_out);

					viewFlipper.showNext();
				}

				return super.onTouchEvent(event);

			}

			if (event.getX() < startX && viewFlipper.getChildCount() > 1) {

				if (AppState.showWeatherEnabled && AppState.fullscreenEnabled) {

					viewFlipper.setInAnimation(
							CustomClock.this,
							R.anim.go_previous_in);

					viewFlipper.setOutAnimation(
							CustomClock.this,
							R.anim.go_previous_out);

					viewFlipper.showPrevious();
				}
				return super.onTouchEvent(event);

			}

			WindowManager.LayoutParams lp = getWindow().getAttributes();

			if (event.getY() > startY) {

				if (brightness >= 40) {

					brightness -= 40;
				}

				lp.screenBrightness = brightness / 255f;

				getWindow().setAttributes(lp);

			} else if (event.getY() < startY) {

				if (brightness <= 210) {
					brightness += 40;
				}

				lp.screenBrightness = brightness / 255f;

				getWindow().setAttributes(lp);
			}

			break;

		}

		return super.onTouchEvent(event);

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	/**
	 * While the alarm rings, a background thread posts an empty message (what 0) every 540 ms to a
	 * MessageHandler on the caller's looper; those messages drive the timeout check, and the
	 * thread ends once csclock is false.
	 */
	void AlarmAnim() {

		Looper mLooper = Looper.myLooper();

		final MessageHandler mhandler = new MessageHandler(mLooper);

		new Thread(new Runnable() {
			public void run() {

				while (csclock) {

					try {

						Message m = new Message();
						mhandler.sendMessage(m);

						Thread.sleep(540);

					} catch (InterruptedException ex) {

					}

				}

			}
		}).start();

	}

	/**
	 * Handler for the ringing screen. Messages with what 1 come from ScreenAnimationTask; all
	 * others check the ring timeout.
	 */
	class MessageHandler extends Handler {

		// Sizes the ringing panels for ScreenAnimationTask's messages (what 1).
		final LayoutHandler panels = new LayoutHandler(CustomClock.this);

		public MessageHandler(Looper loop) {
			super(loop);
		}

		public void handleMessage(Message message) {
			if (message.what == 1) {
				panels.handleMessage(message);
				return;
			}

			// Rings for at most 130 s past the alarm time, 10 s more than the launch check in
			// CreateAlarm: with csp.timeString at 07:00:00 it stops itself at about 07:02:10,
			// checked on each 540 ms tick. Snooze rings have no limit here.
			if ((System.currentTimeMillis() - csp.timeString) > (10 + 120) * 1000
					&& !sleep) {
				csclock=false;
				StopAlarm();

			}

		}
	}

	/**
	 * Common end of ringing: clears csclock, cancels vibration and crescendo, releases the player,
	 * restores the saved music volume and audio route, then finishes the activity. The lock pairs
	 * with LooperThread, which checks amManager and csclock inside it, so it cannot turn the
	 * speakerphone back on while the audio manager is being reset.
	 */
	void StopAlarm() {
		csclock = false;

		try {
			if (vibrator != null)
				vibrator.cancel();
			if (Crescendotimer != null)
				Crescendotimer.cancel();
		} catch (Exception ex) {

		}

		if (mMediaMusic != null) {

			mMediaMusic.stop();

			mMediaMusic.release();

			mMediaMusic = null;
		}

		synchronized (CustomClock.this) {
			if (amManager != null) {

				amManager.setStreamVolume(AudioManager.STREAM_MUSIC,
						userSettingRing, 0);

				if (amManager.isSpeakerphoneOn()) {
					
					amManager.setSpeakerphoneOn(false);
					amManager.setMode(AudioManager.MODE_NORMAL);
				}

				amManager = null;

			}
		}
		finish();
	}

	/**
	 * Sends MSG_CLOCK to mHandler every 500 ms until runcus is cleared, and while an alarm rings
	 * turns the speakerphone route back on if it was switched off.
	 */
	class LooperThread extends Thread {

		@Override
		public void run() {
			Looper.prepare();

			while (runcus) {

				try {

					Message m = new Message();
					m.what = MSG_CLOCK;
					mHandler.sendMessage(m);

					Thread.sleep(500);

					synchronized (CustomClock.this) {
						if (amManager != null && csclock) {

							if (!amManager.isSpeakerphoneOn()) {
								amManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
								amManager.setSpeakerphoneOn(true);
							}
						}
					}

				} catch (Exception ex) {

					// On an error with no alarm ringing, the volume and audio route are put back
					// as StopAlarm does.
					Log.e("errorno2", ex.toString() + ",err2");

					if (amManager != null && csclock == false) {

						amManager.setStreamVolume(AudioManager.STREAM_MUSIC,
								userSettingRing, 0);

						if (amManager.isSpeakerphoneOn()) {

							amManager.setSpeakerphoneOn(false);
							amManager.setMode(AudioManager.MODE_NORMAL);
						}

						amManager = null;
					}
				}

			}

		}

	}

	/**
	 * Decoded wallpaper bitmaps keyed by path, normally the current slide and its neighbours.
	 */
	Map<String, Bitmap> bitmapList = new HashMap<String, Bitmap>();

	/**
	 * Decides in GetLayoutContent whether the settings and add icons stay visible.
	 */
	boolean shezhivisable = true;

	/**
	 * Decodes a wallpaper at reduced size and turns it upright by its EXIF angle; returns null for
	 * a missing or undecodable file or when memory runs out.
	 */
	Bitmap getBackBitmap(String ima) {

		Bitmap mbpdeault = null;

		File tempImg = new File(ima);

		if (!tempImg.exists())
			return mbpdeault;

		BitmapFactory.Options opts = new BitmapFactory.Options();

		// Sample size 2 halves both sides. Above 1 MiB it becomes three times the whole MiB count:
		// a 2.5 MiB file gives 2621440 / 1048576 = 2, so 6; a 1.5 MiB file gives 3.
		opts.inSampleSize = 2;

		if (tempImg.length() > CWJ_HEAP_SIZE) {
			opts.inSampleSize = (int) (tempImg.length() / CWJ_HEAP_SIZE) * 3;
		}

		// RGB_565 uses 2 bytes per pixel instead of 4.
		opts.inPreferredConfig = Bitmap.Config.RGB_565;

		opts.inPurgeable = true;
		opts.inInputShareable = true;

		// 获取文件的角度
		int angle = readPictureDegree(ima);

		try {

			// 图片压缩

			Bitmap bm = BitmapFactory.decodeFile(ima, opts);

			// the file could not be decoded as an image
			if (bm == null)
				return mbpdeault;

			int w = bm.getWidth();
			int h = bm.getHeight();

			// 旋转图片
			Matrix m = new Matrix();
			// 获得角度
			m.postRotate(angle);
			// createBitmap applies the rotation matrix to the whole decoded image to give the
			// upright copy.
			mbpdeault = Bitmap.createBitmap(bm, 0, 0, w, h, m, true);

		} catch (OutOfMemoryError e) {

		}

		return mbpdeault;

	}

	/**
	 * Rebuilds the screen for the new orientation in place: clears mainLayout, re-reads the
	 * display size, runs GetLayoutContent, rebuilds the ringing panel when an alarm rings and
	 * reloads the wallpapers after 200 ms.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
		Log.e("customclock", "on configchanged~~~");

		mainLayout.removeAllViews();

		Display mDisplay = this.getWindowManager().getDefaultDisplay();

		screenWidth = mDisplay.getWidth();

		screenHeight = mDisplay.getHeight();

		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {

			PortRait = true;

			GetLayoutContent();

		} else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

			PortRait = false;

			GetLayoutContent();

		}

		Initclocktime=false;

		InitWeather = false;
		if (csclock)
			CreateAlarm(screenHeight);

		if (AppState.showWeatherEnabled) {
			Handler hand = new Handler();
			hand.postDelayed(new splashhandler(), 200);
		}
	
	}

	/**
	 * Result of a status post, ignored; the same holds for onIOException and onError.
	 */
	@Override
	public void onComplete(String response) {

	}

	@Override
	public void onIOException(IOException e) {

	}

	/**
	 * Crescendo step on the Timer thread: raises the music stream by one until maxcur, then
	 * cancels the timer; any exception also cancels it. It returns early until the timer, audio
	 * manager and player exist. As a single field-held TimerTask it can be scheduled once per
	 * activity instance, since java.util.Timer rejects a task that was already scheduled.
	 */
	TimerTask clocktimerTask = new TimerTask() {
		public void run() {
			int curset;

			try {

				if (Crescendotimer == null || amManager == null
						|| mMediaMusic == null) {

					return;
				}
				curset = amManager.getStreamVolume(AudioManager.STREAM_MUSIC);

				if (curset < maxcur)
					amManager.setStreamVolume(AudioManager.STREAM_MUSIC,
							curset + 1, 0);
				else
					Crescendotimer.cancel();

			} catch (Exception ex) {

				if (Crescendotimer != null)
					Crescendotimer.cancel();
			}

		}
	};

	/**
	 * Runnable posted with a 200 ms delay from a handler made on the main thread, so
	 * InitBackGround runs there.
	 */
	class splashhandler implements Runnable {

		public void run() {

			InitBackGround();

		}

	}

	/**
	 * Takes coordinates from AppState when both are cached; otherwise the last known GPS fix, then
	 * the network fix, or only the network fix when GPS is disabled, caching whatever it finds in
	 * AppState. With a position, geocoding starts on its own thread: the imported search Geocoder
	 * when AppState.weiboPosting is set, else the platform geocoder. Without one nothing happens.
	 */
	final void getLocation() {

		boolean gpsFlag = false;
		Double dbLat = null;
		Double dbLon = null;

		if (AppState.latitude != null && AppState.longitude != null) {

			gpsFlag = true;
			dbLat = AppState.latitude;
			dbLon = AppState.longitude;

		} else {

			LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

			if (locationManager
					.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

				Location location = locationManager
						.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				if (location != null) {
					gpsFlag = true;

					dbLat = location.getLatitude();

					dbLon = location.getLongitude();

					AppState.latitude = dbLat;
					AppState.longitude = dbLon;

				} else {

					location = locationManager
							.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

					if (location != null) {
						gpsFlag = true;
						dbLat = location.getLatitude();

						dbLon = location.getLongitude();

						AppState.latitude = dbLat;
						AppState.longitude = dbLon;

					}

				}

			} else {

				Location location = locationManager
						.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

				if (location != null) {
					gpsFlag = true;

					dbLat = location.getLatitude();

					dbLon = location.getLongitude();

					AppState.latitude = dbLat;
					AppState.longitude = dbLon;

				}

			}

		}

		if (gpsFlag) {

			if (AppState.weiboPosting) {
				coder = new Geocoder(this);
				getGaoAddress(dbLat, dbLon);
			} else
				getGoogleAddress(dbLat, dbLon);

		}

	}

	/**
	 * Asks the platform geocoder for one address, joins all its lines with newlines, and skips
	 * results containing "abandon". An accepted address is stored in AppState and shown through
	 * myHandler, and the weather request follows. Exceptions are only logged.
	 */
	void getGoogleAddress(final double latt, final double longt) {
		new Thread(new Runnable() {

			@Override
			public void run() {

				try {
					List<Address> addressList;

					android.location.Geocoder geocoder = new android.location.Geocoder(CustomClock.this);

					addressList = geocoder.getFromLocation(latt, longt, 1);

					if (addressList != null && addressList.size() > 0) {

						String address;

						StringBuilder AddressLo = new StringBuilder();
						Address ad = addressList.get(0);

						// getMaxAddressLineIndex is inclusive, hence <=; e.g. three lines give
						// indexes 0 to 2.
						for (int i = 0; i <= ad.getMaxAddressLineIndex(); i++)
							AddressLo.append(ad.getAddressLine(i)).append("\n");

						address = AddressLo.toString();

						boolean checkflag = true;

						if (address.contains("abandon"))
							checkflag = false;

						if (checkflag) {

							AppState.address = address;

							AppState.locationReady = true;

							Message m0 = new Message();
							m0.what = 0X9999;

							// myHandler shows the address in the location line.
							myHandler.sendMessage(m0);

							// The weather of its admin area follows.
							AppState.countryName = ad.getAdminArea();
							getWeatherInfo();

						}
					}
				}

				catch (Exception ex) {
					int error = -1;
					Log.e("Google Service", "error" + error);
				}

			}
		}).start();

	}

	void getGaoAddress(final double latt, final double longt) {

		new Thread(new Runnable() {

			@Override
			public void run() {
				try {

					List<Address> addressList;

					if (coder == null)
						coder = new Geocoder(CustomClock.this);

					addressList = coder.getFromLocation(latt, longt, 1);

					if (addressList != null && addressList.size() > 0) {

						String address = "";

						Address ad = addressList.get(0);
						
						address=ad.getAddressLine(2);

						if (address == null || address.length() == 0)
							address = ad.getFeatureName();

						boolean checkflag = true;

						if (address.contains("abandon"))

							checkflag = false;

						if (checkflag) {

							AppState.address = address;

							AppState.locationReady = true;

							Message m0 = new Message();
							m0.what = 0X9999;

							// myHandler shows the address in the location line.
							myHandler.sendMessage(m0);

							// The weather of its admin area follows.
							AppState.countryName = ad.getAdminArea();
							getWeatherInfo();

						}
					}

				} catch (Exception ex) {

				}
			}
		}).start();
	}

	/**
	 * Main-thread handler. 0x9999 puts AppState.address into the location line, only in layouts
	 * built with alarmRepeat. 0x1235 applies suplight to the camera flash when offon is set and
	 * flash modes are supported, then hides the leds panel.
	 */
	Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			if (msg.what == 0X9999) {

				if (AppState.alarmRepeat)

					LocTextView.setText(AppState.address);


			}

			if (msg.what == 0x1235) {

				if (camera != null) {

					if (!offon
							|| camera == null
							|| CustomClock.this.camera.getParameters()
							.getSupportedFlashModes() == null) {
						return;
					}

					if (params == null) {
						params = camera.getParameters();
					}

					if (params != null) {
						params.setFlashMode(suplight ? Camera.Parameters.FLASH_MODE_TORCH
								: Camera.Parameters.FLASH_MODE_OFF);
						camera.setParameters(params);
					}

					if (layout1!=null&&(layout1.getVisibility() == View.VISIBLE)) {
						layout1.setVisibility(View.GONE);
					}
				}

			}
		}
	};

	@Override
	public void onError(WeiboException e) {

	}

	/**
	 * Reads the stored token on each call, adds it as access_token and hands the request to
	 * AsyncWeiboRunner, which reports to requestListener.
	 */
	protected void request(String url, WeiboParameters params,
			String httpMethod, RequestListener requestListener) {

		accessToken = AccessTokenKeeper.readAccessToken(this);

		params.add("access_token", accessToken.getToken());

		AsyncWeiboRunner.request(url, params, httpMethod, requestListener);
	}

	/**
	 * Builds a status update with optional coordinates; empty or null lat and lon are left out.
	 */
	public void update(final String text, final String lat, final String lon,
			final RequestListener requestListener) {

		WeiboParameters params = new WeiboParameters();

		params.add("status", text);

		if (!TextUtils.isEmpty(lon)) {
			params.add("long", lon);
		}
		if (!TextUtils.isEmpty(lat)) {
			params.add("lat", lat);
		}

		request("https://api.weibo.com/2/statuses/update.json", params, "POST",
				requestListener);
	}

	/**
	 * Ends location polling by clearing gpsrunflag and interrupting the thread, resets
	 * AppState.locationReady, and starts WeatherService. It can run more than once: after
	 * geocoding, on dismiss, on the call button and from the polling thread.
	 */
	void getWeatherInfo() {

		gpsrunflag = false;

		if (gpsgetThread != null) {

			gpsgetThread.interrupt();

			gpsgetThread = null;

		}

		AppState.locationReady = false;

		Intent intent = new Intent(CustomClock.this, WeatherService.class);

		startService(intent);

	}

	/**
	 * Only forwards to getWeatherInfo, so stopping location always also starts the weather
	 * service.
	 */
	private void stopLocation() {

		getWeatherInfo();

	}

}
