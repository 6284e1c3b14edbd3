/*
 * Shows a full-screen analog clock that also acts as the ringing screen for stored alarms. A
 * one-second daemon Timer posts ticks to mHandler on the UI thread, which animates the hands,
 * flips wallpapers, fills the weather line and fills the next-alarm label once. getmintime scans
 * the "clockitem" JSON for that next alarm, and GetLayoutContent picks one of four layouts from it
 * and from the static AppState flags. When launched with a clock id, CreateAlarm finds the item,
 * builds the Stop and Snooze/Call panels and starts sound, vibration and a blink loop; the Stop,
 * Call, double-tap, shake and onStop paths silence it and finish. A background thread polls the
 * last known location until it hands off to the weather service.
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
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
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
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.amap.api.search.geocoder.Geocoder;
import com.renlafen.adapter.CalendarAdapter;
import com.renlafen.adapter.CommonUtils;
import com.renlafen.adapter.DayNumberAdapter;
import com.renlafen.alarmclock.AccessTokenKeeper;
import com.renlafen.alarmclock.AlarmReceiver;
import com.renlafen.alarmclock.AlarmSleepClose;
import com.renlafen.alarmclock.ClockSetParam;
import com.renlafen.common.GestureController;
import com.renlafen.bean.BcImageBean;
import com.renlafen.bean.ClockBean;
import com.renlafen.clock.ClockSetWallpaper;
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
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;
import net.youmi.android.banner.AdViewListener;

public class ClockArrow extends Activity implements SensorEventListener, RequestListener {

	private ImageView hour_hands = null;
	private ImageView minute_hands = null;
	private ImageView second_hands = null;

	/**
	 * Animations for the hands; updateViews chains each from its last end angle to the new one.
	 * second_anim is built only when snoozeEnabled, and every use of it is guarded by that flag.
	 */
	private RotateAnimation second_anim = null;

	private RotateAnimation hour_anim = null;
	private RotateAnimation minute_anim = null;

	/**
	 * Set once the time receiver is registered, so onAttachedToWindow registers it only once and
	 * onDetachedFromWindow unregisters only what was registered.
	 */
	private boolean mAttached = false;
	/**
	 * calToday gives the weekday for the week-title grid; calStartDate is copied into a fresh
	 * Calendar for the month grid.
	 */
	private Calendar calToday = Calendar.getInstance();
	private Calendar calStartDate = Calendar.getInstance();
	GridView titleView, caView;
	LinearLayout layoutRight, layoutLeft, clocklayout, layoutPhone,
			layoutCenter;
	ImageView baseclarm, alarmphone, alarmWeiBo, sleepMusic, imsetImageView,
			imclockImageView;
	RelativeLayout mainLayout;
	TextView clarmText, txtLocTextView;
	LinearLayout layout;
	int brightness = 0;
	Geocoder coder;
	Time mCalendar;
	/**
	 * Preferences named com_renlafen_glob, opened in onCreate before run() starts the tick,
	 * because clockTask reads them on every tick.
	 */
	private SharedPreferences settings;
	/**
	 * Set by splashhandler once coordinates are known; onConfigurationChanged clears it so the
	 * next splashhandler run restarts the weather countdown.
	 */
	Boolean InitWeather = false;
	/**
	 * Counts passes of the location thread while getweather is set; the weather service is started
	 * on the fifth pass.
	 */
	private int gpstimeout = 0;
	boolean getweather = true;
	ImageView imgWeekBack, imgQuartz;
	ImageView imgWeatherBack;
	private Thread gpsgetThread;
	/**
	 * 24-hour clock text used in the next-alarm label and in both alarm notifications.
	 */
	final SimpleDateFormat TIMESTAMP_Format = new SimpleDateFormat("HH:mm");
	/**
	 * Alarm items parsed from the "clockitem" preference; getmintime fills it once if empty,
	 * CreateAlarm reloads it, and Stop and Snooze write it back as JSON.
	 */
	List<ClockSetParam> itmesList = new ArrayList<ClockSetParam>();
	/**
	 * The item whose clockID matches rid, set by CreateAlarm; the panel buttons, SleepClock and
	 * the shake handler read it.
	 */
	ClockSetParam csp = null;
	/**
	 * rid is the item id decoded from the "clockid" extra (see onCreate); fid keeps the raw extra
	 * value.
	 */
	int rid = 0, fid = 0;
	/**
	 * sleep is true when this ring comes from a snooze; clock is true while an alarm rings, and
	 * clearing it ends AlarmAnim's loop.
	 */
	boolean sleep = false, clock = false;
	MediaPlayer mMediaMusic = null;
	AudioManager amManager = null;
	/**
	 * Music-stream volume saved before ringing changed it; each stop path restores it.
	 */
	int userSettingRing = 0;
	KeyguardManager.KeyguardLock keyguardLock = null;
	Vibrator vibrator;

	/**
	 * Time of the last Back press, for the two-press exit in onKeyDown.
	 */
	long closetime;
	/**
	 * Display height in pixels, set by GetLayoutContent; CreateAlarm sizes layoutCenter and the
	 * panel animation from it.
	 */
	int screenHeight = 0;
	/**
	 * Call number of the next alarm as found by getmintime, or null; it sets the call icon's alpha
	 * and visibility.
	 */
	String phoneString = null;
	/**
	 * Epoch milliseconds of the next alarm from getmintime; a scan that finds nothing leaves the
	 * old value.
	 */
	long minclocktime = 0;
	/**
	 * True from onPause to onResume; the blink animation and shake detection do nothing while it
	 * is set.
	 */
	boolean ScreenStop = false;
	/**
	 * True when GetLayoutContent chose the clockset layout, which selects the grid ids and the
	 * call-state handling.
	 */
	boolean alarm = false;
	boolean showweibo = false;
	/**
	 * Set after mHandler fills the next-alarm label so it is filled once rather than every second;
	 * onResume and onConfigurationChanged clear it.
	 */
	Boolean Initclocktime = false;
	/**
	 * Index of the wallpaper page to show first; only values from 1 up to the page count are used.
	 */
	int curBackGroundTag = 0;
	Camera camera;
	Camera.Parameters params = null;
	boolean settingvisable = true;
	Locale locale = Locale.getDefault();
	/**
	 * Decoded wallpapers keyed by file path, so pages leaving the three-page window, a rebuild and
	 * onDestroy can recycle them.
	 */
	Map<String, Bitmap> bitmapList = new HashMap<String, Bitmap>();
	ViewFlipper viewFlipper;
	/** Ticks since the last timed wallpaper flip (mtLoopCount is the ringing animation's). */
	long bgLoopCount = 0;
	/**
	 * Wallpaper paths in flipper order; each page's tag holds the same path, which
	 * LoadBackgroundSL uses to find its index.
	 */
	List<String> fileList = new ArrayList<String>();
	/**
	 * Loop condition of the location thread; getWeatherInfo and onDestroy clear it.
	 */
	Boolean gpsrunflag = true;
	/**
	 * Screen density in dpi, set in onCreate; 160 until then.
	 */
	int den = 160;
	boolean suplight = false;
	/**
	 * Step of the ringing animation, cycling 1 to 4.
	 */
	int mtLoopCount = 0;
	/**
	 * While true, the clockLayout tap area stays hidden; onStop sets it back to true after
	 * releasing the camera.
	 */
	boolean offon = true;
	/**
	 * One mebibyte; getBackBitmap scales its sample size by how many of these a file holds.
	 */
	private final int CWJ_HEAP_SIZE = 1048576;

	/**
	 * Both the settings icon and the alarm-setting icon open TabBar and finish this screen; the
	 * alarm icon also passes radioid 0.
	 */
	OnClickListener setlisten = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.imgsets) {
				Intent intent = new Intent(ClockArrow.this,
						TabBar.class);
				startActivity(intent);
				finish();
			} else if (v.getId() == R.id.clockset) {
				Intent intent = new Intent(ClockArrow.this,
						TabBar.class);
				Bundle bl = new Bundle();

				bl.putInt("radioid", 0);
				intent.putExtras(bl);
				startActivity(intent);
				finish();
			}
		}
	};

	private SensorManager mSensorManager;

	/**
	 * Accelerometer reading from the previous accepted sample; onSensorChanged measures x and y
	 * change against it.
	 */
	private float lastX;

	private float lastY;

	private float lastZ;
	/**
	 * Current time in dial units from onTimeChanged: seconds 0–59, minutes with the seconds
	 * fraction added, hours on a 12-hour dial with the minutes fraction added.
	 */
	private float mSeconds;
	private float mMinutes;
	private float mHours;
	/**
	 * Shake speed, in the scaled units of onSensorChanged, at or above which a ringing alarm
	 * snoozes.
	 */
	private static final int SPEED_SHRESHOLD = 150;
	/**
	 * 1000 ms: the clock tick period, and also the minimum gap between accepted shake samples.
	 */
	private static final int UPTATE_INTERVAL_TIME = 1000;
	PowerManager.WakeLock mWakeLock;

	/**
	 * Maximum music-stream volume, read when the ringtone starts; the crescendo task climbs toward
	 * it.
	 */
	int maxcur;

	/**
	 * 初始化数据
	 */
	final void InitBackGround() {
		// Builds one flipper page per existing wallpaper path from the "mybc" selection, each
		// showing the clockbj placeholder and tagged with its path. Only the current page and its
		// next and previous neighbours get decoded bitmaps, wrapping at the ends; e.g. with 5
		// files and curitem 0 it decodes pages 0, 1 and 4. Nothing happens unless external storage
		// is mounted.
		int curitem = 0;
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			fileList = new ArrayList<String>();
			String bcjson = CommonUtils.getGlobalString(this, "mybc");
			BcImageBean bc = new BcImageBean();
			if (bcjson != "") {
				bc = (BcImageBean) bc.initWithJsonStr(bcjson);
				fileList = bc.getSelectList();
			}
			if (fileList.size() > 0) {
				bpdeault = ((BitmapDrawable) getResources().getDrawable(
						R.drawable.clockbj)).getBitmap();
				if (fileList.size() > 0) {
					if (viewFlipper == null) {
						viewFlipper = new ViewFlipper(ClockArrow.this);
						viewFlipper.setId(11);
						RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
								-1, -1);
						viewFlipper.setLayoutParams(params);
					}
					if (viewFlipper.getChildCount() != 0)
						viewFlipper.removeAllViews();
					for (int i = 0; i < fileList.size(); i++) {
						File file = new File(fileList.get(i));
						// A path whose file is gone is dropped, so fileList indexes stay aligned
						// with the flipper children.
						if (!file.exists()) {
							fileList.remove(i);
							// 删除后下一项移到当前位置
							i--;
						} else {
							ImageView image = new ImageView(ClockArrow.this);
							// reminderEnabled picks crop-to-fill scaling; otherwise the picture
							// fits inside the screen.
							if (com.renlafen.common.AppState.reminderEnabled)
								image.setScaleType(ImageView.ScaleType.CENTER_CROP);
							else
								image.setScaleType(ImageView.ScaleType.FIT_CENTER);
							image.setTag(fileList.get(i));
							image.setImageBitmap(bpdeault);
							viewFlipper.addView(image);
						}
					}
					if (viewFlipper.getChildCount() > 0) {
						ImageView image;
						// curBackGroundTag is used only from 1 up to the page count; otherwise
						// page 0 is shown.
						if (curBackGroundTag > 0
								&& curBackGroundTag <= viewFlipper
										.getChildCount()) {
							curitem = curBackGroundTag;
						}
						image = (ImageView) viewFlipper.getChildAt(curitem);
						if (com.renlafen.common.AppState.reminderEnabled)
							image.setScaleType(ImageView.ScaleType.CENTER_CROP);
						else
							image.setScaleType(ImageView.ScaleType.FIT_CENTER);
						Bitmap b = getBackBitmap(fileList.get(curitem));
						if (b != null) {
							image.setImageBitmap(b);
							bitmapList.put(fileList.get(curitem), b);
						}
						// A next page exists only with two or more files; its index wraps to 0
						// after the last.
						if (fileList.size() > 1) {
							int nextitem;
							if (curitem + 1 > fileList.size() - 1) {
								nextitem = 0;
							} else {
								nextitem = curitem + 1;
							}
							image = (ImageView) viewFlipper.getChildAt(nextitem);
							b = getBackBitmap(fileList.get(nextitem));
							if (b != null) {
								image.setImageBitmap(b);
								bitmapList.put(fileList.get(nextitem), b);
							}
						}
						// The previous page is decoded only with three or more files, since with
						// two it is the same page as the next one.
						if (fileList.size() > 2) {
							int previtem;
							if (curitem - 1 < 0) {
								previtem = fileList.size() - 1;
							} else {
								previtem = curitem - 1;
							}
							image = (ImageView) viewFlipper.getChildAt(previtem);
							b = getBackBitmap(fileList.get(previtem));
							if (b != null) {
								image.setImageBitmap(b);
								bitmapList.put(fileList.get(previtem), b);
							}
						}
						if (curBackGroundTag > 0
								&& curBackGroundTag <= viewFlipper
										.getChildCount()) {
							viewFlipper.setDisplayedChild(curBackGroundTag);
						}
					}
				}
			}
		}
	}

	/**
	 * Placeholder bitmap shown on pages outside the decoded window; LoadBackgroundSL swaps it in
	 * before recycling a page's own bitmap.
	 */
	Bitmap bpdeault;

	/**
	 * Decodes a wallpaper downsampled and turned upright by its EXIF tag, or returns null when the
	 * file is missing, cannot be decoded, or memory runs out. Files up to 1 MiB use sample size 2;
	 * larger ones use their whole MiB count times 3, e.g. a 2.5 MiB file gives 2 × 3 = 6.
	 */
	Bitmap getBackBitmap(String path) {
		Bitmap bitmap = null, mScreenBitmap = null;// 需要显示的位图
		File file = new File(path);
		if (!file.exists()) {
			return null;
		} else {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inSampleSize = 2;
			if (file.length() > CWJ_HEAP_SIZE) {
				opts.inSampleSize = ((int) (file.length() / CWJ_HEAP_SIZE)) * 3;
			}
			// RGB_565 stores two bytes per pixel, half of the default ARGB_8888.
			opts.inPreferredConfig = Bitmap.Config.RGB_565;
			opts.inPurgeable = true;
			opts.inInputShareable = true;
			int degree = readPictureDegree(path);
			try {
				mScreenBitmap = BitmapFactory.decodeFile(path, opts);
				if (mScreenBitmap == null)
					return null;
				int w = mScreenBitmap.getWidth();
				int h = mScreenBitmap.getHeight();
				Matrix mtx = new Matrix();
				mtx.postRotate(degree);
				// The rotated copy is what callers receive and store in bitmapList.
				bitmap = Bitmap.createBitmap(mScreenBitmap, 0, 0, w, h, mtx,
						true);
			} catch (OutOfMemoryError e) {
			}
		}
		return bitmap;
	}

	/**
	 * 定位
	 */
	final void getLocation() {
		// Finds coordinates in this order: the cached AppState pair, then the GPS last-known fix
		// when GPS is enabled, then the network provider's fix. A fix found here is cached in
		// AppState. Only last-known fixes are read, so with none cached nothing follows.
		Location loc = null;
		Double gpsLat = null;
		Double gpsLng = null;
		boolean isGetLoc = false;

		if (com.renlafen.common.AppState.latitude != null
				&& com.renlafen.common.AppState.longitude != null) {
			gpsLat = com.renlafen.common.AppState.latitude;
			gpsLng = com.renlafen.common.AppState.longitude;
			isGetLoc = true;
		} else {
			LocationManager mgr = (LocationManager) this
					.getSystemService(LOCATION_SERVICE);
			if (mgr.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				loc = mgr.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				if (loc != null) {
					gpsLat = loc.getLatitude();
					gpsLng = loc.getLongitude();
					com.renlafen.common.AppState.latitude = gpsLat;
					com.renlafen.common.AppState.longitude = gpsLng;
					isGetLoc = true;
				} else {
					loc = mgr.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
					if (loc != null) {
						gpsLat = loc.getLatitude();
						gpsLng = loc.getLongitude();
						com.renlafen.common.AppState.latitude = gpsLat;
						com.renlafen.common.AppState.longitude = gpsLng;
						isGetLoc = true;
					}
				}
			} else {
				loc = mgr.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				if (loc != null) {
					gpsLat = loc.getLatitude();
					gpsLng = loc.getLongitude();
					com.renlafen.common.AppState.latitude = gpsLat;
					com.renlafen.common.AppState.longitude = gpsLng;
					isGetLoc = true;
				}
			}
		}
		// Both address branches look the position up on a new thread; its admin area becomes
		// AppState.countryName, and getWeatherInfo follows.
		if (isGetLoc) {
			if (com.renlafen.common.AppState.weiboPosting) {
				coder = new Geocoder(this);
				getGaoAddress(gpsLat, gpsLng);
			} else {
				getGoogleAddress(gpsLat, gpsLng);
			}
		}
	}

	/**
	 * Diagonal in inches from getScreenSize; GetLayoutContent reads it to move the alarm icons on
	 * large low-density screens.
	 */
	public static double screenSize;

	/**
	 * Stores the screen diagonal in inches in screenSize and reports whether it exceeds 6. The
	 * pixel diagonal is divided by 160 times density, and low-density screens at least 800 px wide
	 * are scaled by 1/0.95. E.g. 800×1280 at density 1.0: √2278400 ≈ 1509.4, /160 ≈ 9.43, /0.95 ≈
	 * 9.93, so true.
	 */
	public static final boolean getScreenSize(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenSize = dm.widthPixels * dm.widthPixels + dm.heightPixels
				* dm.heightPixels;
		screenSize = Math.sqrt(screenSize) / (160 * dm.density);
		if (dm.density <= 1.5 && dm.widthPixels >= 800) {
			screenSize = screenSize / 0.95;
		}
		return (screenSize > 6);
	}

	/**
	 * Binds the hand views and builds their animations, then starts them at the current time. It
	 * must run after setContentView because it looks the hands up. The second hand is hidden and
	 * unanimated unless snoozeEnabled. The 1000 ms duration equals the tick, so each hand turns
	 * steadily from one tick's angle to the next.
	 */
	void initActivity(int hourId, int minuteId, int secondId) {
		hour_hands = (ImageView) this.findViewById(hourId);
		minute_hands = (ImageView) this.findViewById(minuteId);
		second_hands = (ImageView) this.findViewById(secondId);
		if (!com.renlafen.common.AppState.snoozeEnabled) {
			second_hands.setVisibility(View.GONE);
		}

		if (com.renlafen.common.AppState.snoozeEnabled) {
			second_anim = new RotateAnimation(0, 0, Animation.RESTART, 0.5f,
					Animation.RESTART, 0.82f);
		}
		minute_anim = new RotateAnimation(0, 0, Animation.RESTART, 0.5f,
				Animation.RESTART, 0.82f);
		hour_anim = new RotateAnimation(0, 0, Animation.RESTART, 0.5f,
				Animation.RESTART, 0.8f);
		LinearInterpolator interpolator = new LinearInterpolator();
		if (com.renlafen.common.AppState.snoozeEnabled) {
			second_anim.setInterpolator(interpolator);
		}
		minute_anim.setInterpolator(interpolator);
		hour_anim.setInterpolator(interpolator);

		mCalendar = new Time();
		onTimeChanged();

		// These first to-angles make updateViews' first animation start from the present time
		// rather than from 0.
		hour_anim.setmToDegrees((mHours / 12.0f) * 360.0f);
		minute_anim.setmToDegrees((mMinutes / 60.0f) * 360.0f);
		if (com.renlafen.common.AppState.snoozeEnabled) {
			second_anim.setmToDegrees((mSeconds / 60) * 360.0f);
		}
		updateViews();

		if (com.renlafen.common.AppState.snoozeEnabled) {
			second_anim.setDuration(1000);
		}

		minute_anim.setDuration(1000);
		hour_anim.setDuration(1000);
	}

	/**
	 * Converts now into dial units; e.g. 14:30:45 gives mSeconds 45, mMinutes 30.75 and mHours 2 +
	 * 30.75/60 = 2.5125, which updateViews turns into 270°, 184.5° and 75.375°.
	 */
	private void onTimeChanged() {
		mCalendar.setToNow();

		int hour = mCalendar.hour;
		int minute = mCalendar.minute;
		int second = mCalendar.second;

		mSeconds = second;
		mMinutes = minute + second / 60.0f;
		mHours = hour % 12 + mMinutes / 60.0f;
	}

	/**
	 * Receives the call state from UpdateSate as msg.what and passes it to phoneStateListener,
	 * with today's date in the place of a number.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
			String cur = formatter.format(curDate);
			phoneStateListener.onCallStateChanged(msg.what, cur);
		}
	};

	/**
	 * Maps the EXIF orientation to a clockwise rotation of 0, 90, 180 or 270 degrees; an
	 * unreadable file or any other orientation gives 0.
	 */
	private int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					exifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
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

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!mAttached) {
			mAttached = true;
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_TIME_CHANGED);
			filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
			registerReceiver(mIntentReceiver, filter, null, mHandler);
		}
		mCalendar = new Time();
		onTimeChanged();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.e("clockarrow", "on configchanged~~~");
		// Rebuilds the whole content view. The alarm and weather fields are cleared first so
		// GetLayoutContent looks them up again in the new layout.
		mainLayout.removeAllViews();
		baseclarm = null;
		clarmText = null;
		alarmphone = null;
		alarmWeiBo = null;
		sleepMusic = null;
		imgWeatherBack = null;
		txtLocTextView = null;
		GetLayoutContent();
		// Cleared so the next splashhandler run restarts the weather countdown.
		InitWeather = false;
		// The settings icons keep their shown or hidden state across the rebuild.
		if (imsetImageView != null && imclockImageView != null
				&& settingvisable) {
			imsetImageView.setVisibility(View.VISIBLE);
			imclockImageView.setVisibility(View.VISIBLE);
		} else if (imsetImageView != null && imclockImageView != null) {
			imsetImageView.setVisibility(View.GONE);
			imclockImageView.setVisibility(View.GONE);
		}
		// Alarm widgets stay hidden until mHandler fills them again, which it does because
		// Initclocktime is cleared next.
		if (baseclarm != null) {
			baseclarm.setVisibility(View.GONE);
			clarmText.setVisibility(View.GONE);
			alarmphone.setVisibility(View.GONE);
			alarmWeiBo.setVisibility(View.GONE);
		}
		Initclocktime = false;
		// A ringing alarm needs its panels rebuilt on the new layout.
		if (clock) {
			CreateAlarm(screenHeight);
		}
		// Bitmaps decoded for the old flipper are recycled; wallpapers are reloaded 500 ms later
		// below.
		if (bitmapList.size() > 0) {
			for (Bitmap map : bitmapList.values()) {
				map.recycle();
			}
			bitmapList.clear();
		}
		if (com.renlafen.common.AppState.showWeatherEnabled) {
			new Handler().postDelayed(new splashhandler(), 500);
			// The wallpapers of "mybc" are loaded by ClockArrowSplashhandler.
			new Handler().postDelayed(new ClockArrowSplashhandler(this), 500);
		}
	}

	/** 使用Timer和TimerTask设置任务计划 */
	private Timer timer = new Timer(true);
	/**
	 * Runs on the timer's daemon thread once a second after run() schedules it, and only forwards
	 * a tick to mHandler, so all view work stays on the UI thread. No ticks are sent while the
	 * "usercamera" preference is true.
	 */
	private TimerTask clockTask = new TimerTask() {
		public void run() {
			if (settings.getBoolean("usercamera", false)) {
				return;
			}
			Message msg = new Message();
			msg.obj = new Date();
			msg.what = 1;
			if (mHandler != null) {
				mHandler.sendMessage(msg);
			}
		}
	};

	/**
	 * On a zone change, rebuilds mCalendar in the new zone; either change recomputes the dial
	 * values, and the next tick animates to them.
	 */
	private final BroadcastReceiver mIntentReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(Intent.ACTION_TIMEZONE_CHANGED)) {
				String tz = intent.getStringExtra("time-zone");
				mCalendar = new Time(TimeZone.getTimeZone(tz).getID());
			}
			onTimeChanged();
		}
	};
	/**
	 * Handles the what==1 tick: moves the hands, advances wallpapers, refreshes the weather line
	 * and fills the next-alarm label once. It is created as the activity is constructed on the UI
	 * thread, so its messages run there.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				updateViews();
				// Every refreshIntervalSeconds ticks ("scbgtime") the wallpapers step back one page.
				if (com.renlafen.common.AppState.refreshIntervalSeconds > 0
						&& com.renlafen.common.AppState.showWeatherEnabled
						&& viewFlipper != null && viewFlipper.getChildCount() > 1) {
					// The count is compared before it is incremented, so with an interval of 10
					// the first flip comes on tick 11 and then every 10 ticks.
					if (bgLoopCount == com.renlafen.common.AppState.refreshIntervalSeconds) {
						bgLoopCount = 0;
						viewFlipper.setInAnimation(ClockArrow.this, R.anim.left_in);
						viewFlipper.setOutAnimation(ClockArrow.this, R.anim.left_out);
						viewFlipper.showPrevious();
						// false means the new current page's previous neighbour is decoded and the
						// page two ahead is released.
						LoadBackgroundSL(false);
					}
					bgLoopCount++;
				}
				// Once the weather of countryName has arrived (debugMode), the place line shows it,
				// led by the place's name (cut as in the other themes) when "viewcity" is on.
				if (com.renlafen.common.AppState.notificationEnabled
						&& com.renlafen.common.AppState.debugMode
						&& com.renlafen.common.AppState.countryName != null
						&& !com.renlafen.common.AppState.countryName.equals("")) {
					String place = com.renlafen.common.AppState.countryName;
					// E.g. a 20-character Latin name becomes its first 12 characters plus "...",
					// while a Chinese name longer than 6 keeps 6.
					if (place.length() > 6 && place.substring(0, 1).matches("[\u4e00-\u9fa5]")) {
						place = place.substring(0, 6) + "...";
					} else if (place.length() > 12) {
						place = place.substring(0, 12) + "...";
					}
					com.renlafen.bean.YahooWeather weather = com.renlafen.common.AppState.currentWeather;
					String line = weather.getCur() + " " + weather.getCondition() + " "
							+ weather.getMax(ClockArrow.this) + " " + weather.getMin(ClockArrow.this);
					txtLocTextView.setText(com.renlafen.common.AppState.celsiusEnabled ? place + " " + line : line);
				}
				// The next-alarm label that onResume hides is filled again once per minclocktime.
				if (minclocktime > 0 && !Initclocktime && clarmText != null) {
					String[] weekStrings = { getString(R.string.cal_sunday),
							getString(R.string.cal_monday),
							getString(R.string.cal_tuesday),
							getString(R.string.cal_wednesday),
							getString(R.string.cal_thursday),
							getString(R.string.cal_friday),
							getString(R.string.cal_saturday) };
					Calendar next = Calendar.getInstance();
					next.setTimeInMillis(minclocktime);
					clarmText.setVisibility(View.VISIBLE);
					// DAY_OF_WEEK runs from 1 (Sunday) to 7, so minus 1 indexes weekStrings; e.g.
					// a Monday 07:30 alarm shows the Monday string and 07:30.
					clarmText.setText(weekStrings[next.get(Calendar.DAY_OF_WEEK) - 1]
							+ " " + TIMESTAMP_Format.format(next.getTime()));
					if (baseclarm != null) {
						baseclarm.setVisibility(View.VISIBLE);
						alarmphone.setVisibility(View.VISIBLE);
						// Alpha is on the 0–255 scale: dim 50 without a call number, nearly opaque
						// 250 with one.
						alarmphone.setAlpha(phoneString == null ? 50 : 250);
						if (com.renlafen.common.AppState.weiboPosting
								|| locale.getCountry().equals("TW")) {
							alarmWeiBo.setVisibility(View.VISIBLE);
							alarmWeiBo.setAlpha(showweibo ? 250 : 50);
						}
					}
					Initclocktime = true;
				}
			}
		};
	};

	/**
	 * 线程执行
	 */
	private void run() {
		// Starts the one-second tick after a one-second delay; it is called once from onCreate,
		// since a TimerTask can be scheduled only once.
		timer.schedule(clockTask, UPTATE_INTERVAL_TIME, UPTATE_INTERVAL_TIME);
	}

	private void stopService() {
		// Stops LBSService; called when a second Back press exits.
		Intent serIntent = new Intent(ClockArrow.this, LBSService.class);
		stopService(serIntent);
	}

	/**
	 * Animates each hand from the angle it reached last tick to the present angle. A to-angle of
	 * 360 becomes a from-angle of 0, and a present angle of 0 is written as 360, so crossing the
	 * top moves forward: seconds go 354° → 360°, then 0° → 6°, instead of sweeping back around the
	 * dial.
	 */
	final void updateViews() {

		float fromDegrees = hour_anim.getmToDegrees();
		if (fromDegrees == 360) {
			fromDegrees = 0;
		}
		hour_anim.setmFromDegrees(fromDegrees);

		fromDegrees = minute_anim.getmToDegrees();
		if (fromDegrees == 360) {
			fromDegrees = 0;
		}
		minute_anim.setmFromDegrees(fromDegrees);
		if (com.renlafen.common.AppState.snoozeEnabled) {
			fromDegrees = second_anim.getmToDegrees();
			if (fromDegrees == 360) {
				fromDegrees = 0;
			}
			second_anim.setmFromDegrees(fromDegrees);
		}

		// The clock is read only after the old to-angles were saved as from-angles.
		onTimeChanged();
		if (mHours == 0) {
			hour_anim.setmToDegrees(360);
		} else {
			hour_anim.setmToDegrees((mHours / 12.0f) * 360.0f);
		}
		if (mMinutes == 0) {
			minute_anim.setmToDegrees(360);
		} else {
			minute_anim.setmToDegrees((mMinutes / 60.0f) * 360.0f);
		}

		if (com.renlafen.common.AppState.snoozeEnabled) {
			if (mSeconds == 0) {
				second_anim.setmToDegrees(360);
			} else {
				second_anim.setmToDegrees((mSeconds / 60) * 360.0f);
			}
		}
		hour_hands.startAnimation(hour_anim);
		minute_hands.startAnimation(minute_anim);

		if (com.renlafen.common.AppState.snoozeEnabled) {
			second_hands.startAnimation(second_anim);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Lets a ringing alarm appear over the lock screen.
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		settings = getSharedPreferences("com_renlafen_glob", 0);
		CommonUtils.loadSettings(settings);
		// Cleared at start; debugMode gates the weather line in mHandler and the location thread's
		// 15 s sleep.
		com.renlafen.common.AppState.debugMode = false;
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		mWakeLock = CommonUtils.acquireWakeLock(this);
		getScreenSize(this);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		den = dm.densityDpi;
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			// clock is still false here, so the alarm extras are read only when the NEWCLOCK
			// preference is set.
			boolean newclock = settings.getBoolean("NEWCLOCK", false);

			if (clock || newclock) {
				rid = bundle.getInt("clockid");
				fid = rid;
				sleep = bundle.getBoolean("sleep");
				// A snooze id is rid × 10001 (see SleepClock), so dividing by 10000 restores rid,
				// e.g. 30003 → 3; a plain id of 100000 or more is divided by 100000.
				if (sleep && rid >= 10000)
					rid = rid / 10000;
				else if (rid >= 100000)
					rid = rid / 100000;
			}
		}
		// A ringing screen is locked to portrait.
		if (rid > 0) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// The layout must exist first: CreateAlarm adds its panels to mainLayout and sizes them by
		// screenHeight.
		GetLayoutContent();
		if (rid > 0) {
			CreateAlarm(screenHeight);
			CommonUtils.putGlobalBoolean(this, "NEWCLOCK", false);
		}
		run();
		// Polls location while gpsrunflag is set, sleeping 1.5 s while ringing, 15 s in debugMode
		// and 5 s otherwise. On the fifth pass with weather enabled it calls getWeatherInfo, which
		// ends this loop.
		gpsgetThread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (gpsrunflag) {
					try {
						if (getweather) {
							gpstimeout++;
							// Equality rather than at-least, so the weather service starts once
							// per countdown; splashhandler resets the count.
							if (gpstimeout == 5 && com.renlafen.common.AppState.showWeatherEnabled) {
								getWeatherInfo();
							}
						}

						if (com.renlafen.common.AppState.debugMode) {
							Thread.sleep(15000);
						} else if (rid > 0 || com.renlafen.common.AppState.alarmRingCount > 0) {
							Thread.sleep(1500);
						} else {
							Thread.sleep(5000);
						}
					} catch (InterruptedException e) {
					}
					if (com.renlafen.common.AppState.showWeatherEnabled) {
						getLocation();
					}
				}
			}
		});
		gpsgetThread.start();
		// A double tap silences the alarm and closes the screen without changing the stored item
		// or cancelling its notification.
		gestureDetector = new GestureController(this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				clock = false;
				try {
					if (vibrator != null) {
						vibrator.cancel();
					}
					if (Crescendotimer != null) {
						Crescendotimer.cancel();
					}
				} catch (Exception err) {
				}
				if (mMediaMusic != null) {
					mMediaMusic.stop();
					mMediaMusic.release();
					mMediaMusic = null;
				}

				if (amManager != null) {
					// Restores the volume saved when ringing began.
					amManager.setStreamVolume(AudioManager.STREAM_MUSIC,
							userSettingRing, 0);

					if (amManager.isSpeakerphoneOn()) {
						amManager.setSpeakerphoneOn(false);
						amManager.setMode(AudioManager.MODE_NORMAL);
					}
					amManager = null;
				}
				finish();
				return true;
			}
		}).createGestureDetector();
		Log.e("ClockArrow", "start onCreate~~~");
	}

	/**
	 * 内容动画
	 */
	void AlarmAnim() {
		// Starts a thread that, while clock stays true, posts the next blink step every 0.5 s for
		// a snooze ring or 1.5 s otherwise. Steps go through a handler on the caller's Looper, so
		// when called from CreateAlarm the view changes run on the UI thread.
		Looper l = Looper.myLooper();
		final MessageHandler mMessageHandler = new MessageHandler(l);
		Thread m = new Thread(new Runnable() {
			public void run() {
				while (clock) {
					try {
						if (sleep) {
							Thread.sleep(500);
						} else {
							Thread.sleep(1500);
						}
					} catch (InterruptedException err) {
					}
					mMessageHandler.handleMessage();
				}
			}
		});
		m.start();
	}

	/**
	 * 闹钟响后动画控制
	 * 
	 */
	class MessageHandler extends Handler {

		/**
		 * Bound to the given Looper; the no-argument handleMessage is called from AlarmAnim's
		 * thread and only queues a step number, while the override applies that step on the
		 * Looper's thread.
		 */
		public MessageHandler(Looper l) {
			super(l);
		}

		/**
		 * Advances 1, 2, 3, 4, 1, …; only AlarmAnim's thread touches mtLoopCount.
		 */
		void handleMessage() {
			mtLoopCount++;
			if (mtLoopCount > 4) {
				mtLoopCount = 1;
			}
			Message m = obtainMessage(mtLoopCount);
			sendMessage(m);
		}

		@Override
		public void handleMessage(Message m) {
			if (alarmphone != null) {
				if (phoneString == null) {
					alarmphone.setVisibility(View.GONE);
				} else if (alarmphone != null) {
					alarmphone.setVisibility(View.VISIBLE);
				}
			}
			if (alarmWeiBo != null) {
				if (showweibo) {
					alarmWeiBo.setVisibility(View.VISIBLE);
				} else if (alarmWeiBo != null) {
					alarmWeiBo.setVisibility(View.GONE);
				}
			}
			switch (m.what) {
			case 1:
				if (!ScreenStop) {
					if (com.renlafen.common.AppState.alarmRingCount > 0) {
						sleepMusic.setAlpha(255);
					} else {
						sleepMusic.setVisibility(View.VISIBLE);
					}
				}
				break;
			case 2:
				if (!ScreenStop) {
					if (com.renlafen.common.AppState.alarmRingCount > 0) {
						sleepMusic.setAlpha(150);
					} else {
						sleepMusic.setVisibility(View.GONE);
					}
				}
				break;
			case 3:
				if (!ScreenStop) {
					if (com.renlafen.common.AppState.alarmRingCount > 0) {
						sleepMusic.setAlpha(100);
					} else {
						sleepMusic.setVisibility(View.GONE);
					}
				}
				break;
			case 4:
				if (!ScreenStop) {
					if (com.renlafen.common.AppState.alarmRingCount > 0) {
						sleepMusic.setAlpha(50);
					} else {
						sleepMusic.setVisibility(View.GONE);
					}
				}
				break;
			}
			try {
				SimpleDateFormat format = new SimpleDateFormat("HH:mm");
				Date curDate = new Date(System.currentTimeMillis());
				clarmText.setText(format.format(curDate));
			} catch (Exception w) {
			}

		}
	}

	/**
	 * Turns the screen into the ringing view for item rid. If "clockitem" holds no such item, the
	 * activity finishes. Otherwise it builds the Stop panel and, when the item has a snooze or a
	 * call number, the Snooze/Call panel. It then starts the blink loop, the notification,
	 * vibration and the looping ringtone.
	 */
	void CreateAlarm(int heigh) {
		String jsonstr11 = settings.getString("clockitem", "null");
		if (!jsonstr11.equals("null")) {
			final ClockBean cs = new ClockBean();
			itmesList = ((ClockBean) cs.initWithJsonStr(jsonstr11))
					.getClockItem();
		}
		// The first item with a matching clockID is taken.
		for (ClockSetParam param : itmesList) {
			if (param.clockID == rid) {
				csp = param;
				break;
			}
		}
		if (csp == null) {
			finish();
			return;
		} else {
			clock = true;
			if (com.renlafen.common.AppState.alarmRingCount > 0) {
				com.renlafen.common.AppState.alarmRingCount = 0;
			}
			// Call-state changes reach phoneStateListener until onDestroy stops listening.
			TelephonyManager phoneMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			phoneMgr.listen(phoneStateListener,
					PhoneStateListener.LISTEN_CALL_STATE);
		}

		final NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// The three columns are reused and emptied on later calls, so a rebuild after rotation
		// does not stack old buttons.
		if (clocklayout == null) {
			clocklayout = new LinearLayout(this);
			clocklayout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			clocklayout.setBackgroundColor(0x000000);
			clocklayout.setOrientation(1);
			clocklayout.setGravity(Gravity.CENTER_HORIZONTAL);
		} else {
			clocklayout.removeAllViews();
		}
		if (layoutLeft == null) {
			layoutLeft = new LinearLayout(this);
			layoutLeft.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, 0));
			layoutLeft.setGravity(Gravity.TOP);
		} else {
			layoutLeft.removeAllViews();
		}
		if (layoutCenter == null) {
			layoutCenter = new LinearLayout(this);
			layoutCenter
					.setLayoutParams(new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							this.screenHeight));
		} else {
			layoutCenter.removeAllViews();
		}
		if (layoutRight == null) {
			layoutRight = new LinearLayout(this);
			layoutRight.setOrientation(1);
			layoutRight.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, 0));
			layoutRight.getBottom();
			layoutRight.setGravity(Gravity.BOTTOM);
		} else {
			layoutRight.removeAllViews();
		}

		Button buttonMed = new Button(this);
		buttonMed.setBackgroundResource(R.drawable.but_darm);
		LinearLayout.LayoutParams paramButtonMed = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		paramButtonMed.setMargins(0, 20, 0, 0);
		buttonMed.setLayoutParams(paramButtonMed);
		buttonMed.setGravity(Gravity.CENTER);
		buttonMed.setText(getString(R.string.medicine));
		buttonMed.setTextColor(Color.WHITE);
		buttonMed.setTextSize(20);
		buttonMed.setSingleLine(true);
		buttonMed.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A one-shot alarm is switched off in "clockitem"; repeating alarms stay open.
				if (csp.isReClock == null || csp.isReClock.length == 0) {
					csp.isOpen = false;
					ClockBean cb = new ClockBean();
					cb.setClockItem(itmesList);
					CommonUtils.putGlobalString(ClockArrow.this, "clockitem", cb.toJsonStr());
				}
				clock = false;
				try {
					if (vibrator != null) {
						vibrator.cancel();
					}
					if (Crescendotimer != null) {
						Crescendotimer.cancel();
					}
				} catch (Exception err) {
				}
				if (mMediaMusic != null) {
					mMediaMusic.stop();
					mMediaMusic.release();
					mMediaMusic = null;
				}

				if (amManager != null) {
					amManager.setStreamVolume(AudioManager.STREAM_MUSIC,
							userSettingRing, 0);

					if (amManager.isSpeakerphoneOn()) {
						amManager.setSpeakerphoneOn(false);
						amManager.setMode(AudioManager.MODE_NORMAL);
					}
					amManager = null;
				}
				// Removes the ringing notification posted below under id 1013.
				nm.cancel(1013);
				finish();
			}
		});
		Button buttonsleep = new Button(this);
		buttonsleep.setBackgroundResource(R.drawable.but_darm2);
		LinearLayout.LayoutParams paramButton = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		paramButton.setMargins(0, 0, 0, 20);
		buttonsleep.setLayoutParams(paramButton);
		buttonsleep.setText(getString(R.string.sleep));
		buttonsleep.setTextColor(Color.WHITE);
		buttonsleep.setTextSize(20);
		buttonsleep.setSingleLine(true);

		buttonsleep.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				SleepClock();
			}
		});
		Button buttonNo = new Button(this);
		buttonNo.setBackgroundResource(R.drawable.but_darm3);
		LinearLayout.LayoutParams paramButtonNo = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		buttonNo.setLayoutParams(paramButtonNo);
		buttonNo.setGravity(Gravity.CENTER);
		buttonNo.setSingleLine(true);
		buttonNo.setTextColor(Color.WHITE);
		buttonNo.setTextSize(20);
		buttonNo.setLayoutParams(paramButtonNo);
		if (csp.phoneName != null) {
			buttonNo.setText(csp.phoneName);
		} else {
			buttonNo.setText(getString(R.string.nophone));
		}
		buttonNo.setSingleLine(true);
		buttonNo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Places the call straight to the item's number, then silences and closes like
				// Stop but leaves the item open.
				startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + csp.phoneString)));
				clock = false;
				try {
					if (vibrator != null) {
						vibrator.cancel();
					}
					if (Crescendotimer != null) {
						Crescendotimer.cancel();
					}
				} catch (Exception err) {
				}
				if (mMediaMusic != null) {
					mMediaMusic.stop();
					mMediaMusic.release();
					mMediaMusic = null;
				}

				if (amManager != null) {
					amManager.setStreamVolume(AudioManager.STREAM_MUSIC,
							userSettingRing, 0);
					if (amManager.isSpeakerphoneOn()) {
						amManager.setSpeakerphoneOn(false);
						amManager.setMode(AudioManager.MODE_NORMAL);
					}
					amManager = null;
				}
				nm.cancel(1013);
				finish();
			}
		});
		LinearLayout layout = new LinearLayout(this);
		layout.setPadding(0, 4, 0, 20);
		layout.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.frame1));
		LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.setLayoutParams(Params);
		layout.addView(buttonMed);// 服药
		LinearLayout layoutRightSubjoin = null;
		// The lower panel is built only when it has a button to hold; otherwise layoutRight is
		// dropped.
		if (csp.isSleepTime > 0 || csp.phoneString != null) {

			layoutRightSubjoin = new LinearLayout(this);
			layoutRightSubjoin.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.frame2));
			LinearLayout.LayoutParams lParamsMid = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutRightSubjoin.setOrientation(LinearLayout.VERTICAL);
			layoutRightSubjoin.setGravity(Gravity.CENTER);
			layoutRightSubjoin.setLayoutParams(lParamsMid);
			if (csp.isSleepTime > 0) {
				layoutRightSubjoin.addView(buttonsleep);// 稍后提醒
				layoutRightSubjoin.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.frame1));
			}
			if (csp.phoneString != null) {

				layoutRightSubjoin.addView(buttonNo);// 未接电话
			}

			// Equal padding with both buttons; a small bottom pad with only one.
			if (csp.isSleepTime > 0 && csp.phoneString != null) {
				layoutRightSubjoin.setPadding(0, 20, 0, 20);
			} else {
				layoutRightSubjoin.setPadding(0, 20, 0, 2);
			}

		}

		layoutLeft.addView(layout);
		if (layoutRightSubjoin != null) {
			layoutRight.addView(layoutRightSubjoin);
		} else {
			layoutRight = null;
		}

		clocklayout.removeAllViews();
		clocklayout.addView(layoutLeft);
		clocklayout.addView(layoutCenter);
		if (layoutRight != null) {
			clocklayout.addView(layoutRight);
		}
		// Removing first keeps a repeated call from adding clocklayout twice.
		mainLayout.removeView(clocklayout);
		mainLayout.addView(clocklayout);
		AlarmAnim();
		// Opens the Stop panel above and the Snooze / Call panel below to the size that the other
		// themes' opening animation (CoolClock$21) ends on.
		ClockArrowMessageHandler panels = new ClockArrowMessageHandler(this, Looper.myLooper());
		// E.g. a screenHeight of 1280 passes 631 as arg1.
		panels.sendMessage(panels.obtainMessage(1, screenHeight / 2 - 9, 0));
		// Posts the item's status text when posting is on and the item asks for it; the result is
		// ignored, since this class's RequestListener callbacks are empty.
		if ((com.renlafen.common.AppState.weiboPosting || locale.getCountry()
				.equals("TW"))
				&& csp.weiboon) {
			update(csp.weiboString, "0", "0", ClockArrow.this);
		}
		// Only a first ring posts notification 1013; tapping it reopens this activity with
		// closesleep false.
		if (!sleep) {
			String tickerText = getString(R.string.alarmrun);
			long when = System.currentTimeMillis();
			Notification notification = new Notification(
					R.drawable.androidclock, tickerText, when);
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			Context context = getApplicationContext();
			String contentTitle = getString(R.string.app_name);
			String waking = getString(R.string.waking);
			String contentText = waking
					+ TIMESTAMP_Format.format(new Date(System
							.currentTimeMillis()));
			Intent notificationIntent = new Intent();
			notificationIntent.setClass(ClockArrow.this, ClockArrow.this.getClass());
			notificationIntent.putExtra("closesleep", false);
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
					notificationIntent, 0);
			notification.setLatestEventInfo(context, contentTitle,
					contentText, contentIntent);
			nm.notify(1013, notification);
		}
		if (com.renlafen.common.AppState.gestureEnabled) {
			vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			long[] pattern = { 1000, 300, 1000, 300 };
			// Repeat index 2 means that after the first pass the last two entries loop: 1000 ms
			// off, 300 ms on.
			vibrator.vibrate(pattern, 2);
		}
		if (csp != null) {
			String bellPath = csp.bellPath;
			if (bellPath != null) {
				Uri uri = null;
				try {
					uri = Uri.parse(bellPath);
				} catch (Exception r) {
				}
				if (uri != null) {
					try {
						// With a wired headset plugged in, the ring is routed to the loudspeaker.
						if (amManager == null) {
							amManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
							if (amManager.isWiredHeadsetOn()) {
								amManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
								amManager.setSpeakerphoneOn(true);
							}
							// The user's volume is saved only here, before anything changes it.
							userSettingRing = amManager
									.getStreamVolume(AudioManager.STREAM_MUSIC);
						}
						if (mMediaMusic == null) {
							maxcur = amManager
									.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
							// A fixed volume is the item's percent of the maximum, e.g. 60 % of 15
							// gives 15 / 1.667 = 9. With crescendo on, or with a 0 percent item,
							// the volume starts at 1.
							if (!com.renlafen.common.AppState.vibrationOn && csp.voLume != 0) {
								int vocur = (int) (maxcur / (100.0f / csp.voLume));
								amManager.setStreamVolume(
										AudioManager.STREAM_MUSIC, vocur, 0);
							} else {
								amManager.setStreamVolume(
										AudioManager.STREAM_MUSIC, 1, 0);
							}
							mMediaMusic = MediaPlayer.create(this, uri);
							// create returns null when the file cannot be played, so the default
							// alarm tone is used instead.
							if (mMediaMusic == null) {
								mMediaMusic = MediaPlayer.create(this,
										RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
							}
							mMediaMusic.setLooping(true);
							mMediaMusic.start();
							// Crescendo raises the volume every 3 s, starting 3 s after the ring.
							if (com.renlafen.common.AppState.vibrationOn) {
								Crescendotimer = new Timer();
								Crescendotimer.schedule(clocktimerTask, 3000,
										3000);
							}
						}
					} catch (Exception err) {
						mMediaMusic = null;
					}

				}
			}
		}
	}

	Timer Crescendotimer;
	/**
	 * Raises the music volume one step while the ringtone plays and at least two steps remain, so
	 * it stops one below maximum: from 1 with a maximum of 15 it reaches 14 after 13 steps, about
	 * 39 s.
	 */
	TimerTask clocktimerTask = new TimerTask() {

		@Override
		public void run() {
			if (mMediaMusic != null) {
				if (mMediaMusic.isPlaying()) {
					if (maxcur > 1) {
						if ((maxcur
								- amManager
										.getStreamVolume(AudioManager.STREAM_MUSIC)) > 1) {
							int amvocur = amManager
									.getStreamVolume(AudioManager.STREAM_MUSIC);
							amvocur += 1;
							amManager.setStreamVolume(
									AudioManager.STREAM_MUSIC, amvocur, 0);
						}
					}
				}
			}
		}
	};

	/**
	 * Sets the content view from the AppState flags and whether an alarm is upcoming, then binds
	 * the views the other methods use and starts the hands. getmintime runs first because
	 * minclocktime picks the layout. main and clockset need both alarmRepeat and shakeToDismiss;
	 * clockset2 covers notificationEnabled or an upcoming alarm without both; clockset3 takes the
	 * rest.
	 */
	void GetLayoutContent() {
		this.getmintime();
		Display display = getWindowManager().getDefaultDisplay();
		screenHeight = display.getHeight();
		int streenWidth = display.getWidth();
		alarm = false;
		int ov = this.getResources().getConfiguration().orientation; // 获取屏幕方向
		if ((com.renlafen.common.AppState.notificationEnabled || minclocktime > 0)
				&& com.renlafen.common.AppState.alarmRepeat
				&& com.renlafen.common.AppState.shakeToDismiss) {
			// With no upcoming alarm and not in debugMode, the calendar-style clockset layout is
			// used.
			if (this.minclocktime <= 0 && !com.renlafen.common.AppState.debugMode) {
				setContentView(R.layout.clockset);
				alarm = true;
				imgWeekBack = (ImageView) findViewById(R.id.imgWeatherBack);
			} else {
				setContentView(R.layout.main);
				txtLocTextView = (TextView) this.findViewById(R.id.locView);
				imgWeekBack = (ImageView) findViewById(R.id.meng_background);
			}
			imgWeatherBack = (ImageView) findViewById(R.id.caimgWeatherBack);

			// With an upcoming alarm, the weather line is hidden and the alarm row is laid out:
			// base icon, time label centred below it, then call, post and music icons to its
			// right, with margins in pixels.
			if (!com.renlafen.common.AppState.debugMode && this.minclocktime > 0) {
				txtLocTextView.setVisibility(View.GONE);
				baseclarm = (ImageView) findViewById(R.id.imgbase);
				alarmphone = (ImageView) findViewById(R.id.imgphone);
				alarmWeiBo = (ImageView) findViewById(R.id.imgweibo);
				clarmText = (TextView) findViewById(R.id.txtalarmTime);
				sleepMusic = (ImageView) findViewById(R.id.alarmopenMusic);

				baseclarm.setImageDrawable(getResources().getDrawable(
						R.drawable.clockbase));

				alarmphone.setImageDrawable(getResources().getDrawable(
						R.drawable.clocknocall));

				clarmText.setTextSize(20);

				alarmWeiBo.setImageDrawable(getResources().getDrawable(
						R.drawable.clockweibonormal));

				sleepMusic.setImageDrawable(getResources().getDrawable(
						R.drawable.clockmusich));

				RelativeLayout.LayoutParams CButton1 = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				CButton1.topMargin = 20;

				RelativeLayout.LayoutParams CButton5 = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				CButton5.addRule(RelativeLayout.BELOW, R.id.imgbase);
				CButton5.addRule(RelativeLayout.CENTER_HORIZONTAL);
				CButton5.topMargin = 20;

				int ov1 = this.getResources().getConfiguration().orientation;
				baseclarm.setLayoutParams(CButton1);

				clarmText.setLayoutParams(CButton5);

				int ov2 = this.getResources().getConfiguration().orientation;
				RelativeLayout.LayoutParams CButton2 = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				CButton2.addRule(RelativeLayout.RIGHT_OF, R.id.imgbase);
				CButton2.topMargin = 20;
				CButton2.leftMargin = 10;
				alarmphone.setLayoutParams(CButton2);

				RelativeLayout.LayoutParams CButton3 = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				CButton3.addRule(RelativeLayout.RIGHT_OF, R.id.imgphone);
				CButton3.topMargin = 20;
				CButton3.leftMargin = 15;
				alarmWeiBo.setLayoutParams(CButton3);

				RelativeLayout.LayoutParams CButton4 = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				CButton4.addRule(RelativeLayout.RIGHT_OF, R.id.imgweibo);
				CButton4.topMargin = 20;
				CButton4.leftMargin = 15;
				sleepMusic.setLayoutParams(CButton4);
			}

		} else if (com.renlafen.common.AppState.alarmRepeat
				&& com.renlafen.common.AppState.shakeToDismiss
				&& !com.renlafen.common.AppState.notificationEnabled
				&& this.minclocktime == 0) {
			setContentView(R.layout.clockset);
			alarm = true;
			imgWeekBack = (ImageView) findViewById(R.id.imgWeatherBack);
		} else if ((com.renlafen.common.AppState.notificationEnabled
				&& (!com.renlafen.common.AppState.alarmRepeat || !com.renlafen.common.AppState.shakeToDismiss))
				|| this.minclocktime > 0) {
			setContentView(R.layout.clockset2);
			imgWeatherBack = (ImageView) findViewById(R.id.caimgWeatherBack);
			txtLocTextView = (TextView) this.findViewById(R.id.locView);
			if (!com.renlafen.common.AppState.notificationEnabled
					|| !com.renlafen.common.AppState.debugMode) {
				txtLocTextView.setVisibility(View.GONE);
				baseclarm = (ImageView) findViewById(R.id.imgbase);
				alarmphone = (ImageView) findViewById(R.id.imgphone);
				clarmText = (TextView) findViewById(R.id.txtalarmTime);
				alarmWeiBo = (ImageView) findViewById(R.id.imgweibo);
				sleepMusic = (ImageView) findViewById(R.id.alarmopenMusic);

				baseclarm.setImageDrawable(getResources().getDrawable(
						R.drawable.clockbase));
				RelativeLayout.LayoutParams CButton1 = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				CButton1.topMargin = 20;

				alarmphone.setImageDrawable(getResources().getDrawable(
						R.drawable.clocknocall));

				clarmText.setTextSize(20);

				RelativeLayout.LayoutParams CButton5 = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				CButton5.addRule(RelativeLayout.BELOW, R.id.imgbase);
				CButton5.addRule(RelativeLayout.CENTER_HORIZONTAL);
				CButton5.topMargin = 10;

				RelativeLayout.LayoutParams CButton2 = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				CButton2.addRule(RelativeLayout.RIGHT_OF, R.id.imgbase);
				CButton2.topMargin = 20;
				CButton2.leftMargin = 10;

				alarmWeiBo.setImageDrawable(getResources().getDrawable(
						R.drawable.clockweibonormal));

				RelativeLayout.LayoutParams CButton3 = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				CButton3.addRule(RelativeLayout.RIGHT_OF, R.id.imgphone);
				CButton3.topMargin = 20;
				CButton3.leftMargin = 15;

				sleepMusic.setImageDrawable(getResources().getDrawable(
						R.drawable.clockmusich));

				RelativeLayout.LayoutParams CButton4 = new RelativeLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				CButton4.addRule(RelativeLayout.RIGHT_OF, R.id.imgweibo);
				CButton4.topMargin = 20;
				CButton4.leftMargin = 15;

				// On screens over 6 inches at 240 dpi or less, the row is pulled up by negative
				// margins and the label pushed down.
				if (screenSize > 6 && den <= 240) {
					CButton5.topMargin = 20;
					CButton4.topMargin = -20;
					CButton3.topMargin = -20;
					CButton2.topMargin = -20;
					CButton1.topMargin = -20;
				}
				baseclarm.setLayoutParams(CButton1);
				clarmText.setLayoutParams(CButton5);
				alarmphone.setLayoutParams(CButton2);
				alarmWeiBo.setLayoutParams(CButton3);
				sleepMusic.setLayoutParams(CButton4);
			}
		} else {
			setContentView(R.layout.clockset3);
		}
		mainLayout = (RelativeLayout) findViewById(R.id.RelayoutMain);
		// Views not bound above are looked up in whatever layout was set; any of them may be
		// absent from it and stay null.
		if (baseclarm == null) {
			baseclarm = (ImageView) findViewById(R.id.imgbase);
		}
		if (clarmText == null) {
			clarmText = (TextView) findViewById(R.id.txtalarmTime);
		}
		if (alarmphone == null) {
			alarmphone = (ImageView) findViewById(R.id.imgphone);
		}
		if (alarmWeiBo == null) {
			alarmWeiBo = (ImageView) findViewById(R.id.imgweibo);
		}
		// phoneStateListener and GoneWeather use these in every layout.
		if (imgWeatherBack == null) {
			imgWeatherBack = (ImageView) findViewById(R.id.caimgWeatherBack);
		}
		if (txtLocTextView == null) {
			txtLocTextView = (TextView) findViewById(R.id.locView);
		}
		if (alarmphone != null)
			alarmphone.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					GoneWeather();
					imclockImageView.setVisibility(View.GONE);
					imsetImageView.setVisibility(View.GONE);
				}
			});
		if (sleepMusic == null) {
			sleepMusic = (ImageView) findViewById(R.id.alarmopenMusic);
		}
		if (com.renlafen.common.AppState.alarmRingCount <= 0) {
			if (sleepMusic != null) {
				sleepMusic.setAlpha(50);
			}
		}
		imgQuartz = (ImageView) findViewById(R.id.ConverQuartz);
		// Alpha on the 0–255 scale: 190 for the quartz cover, 140 for the week and weather
		// backings.
		imgQuartz.setAlpha(190);
		if (imgWeekBack != null)
			imgWeekBack.setAlpha(140);
		if (imgWeatherBack != null)
			imgWeatherBack.setAlpha(140);
		this.layout = (LinearLayout) this.findViewById(R.id.clockLayout);
		if (this.layout != null) {
			// offon starts true, so the tap area begins hidden.
			if (offon)
				this.layout.setVisibility(View.GONE);
			else {
				if (camera == null) {
					this.layout.setVisibility(View.VISIBLE);
				} else {
					this.layout.setVisibility(View.GONE);
				}
			}
		}

		this.layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without wallpapers, a tap opens the wallpaper picker and closes this screen;
				// with them and reminderEnabled, it hides the weather and toggles both setting
				// icons.
				if (viewFlipper == null || fileList.size() < 1) {
					Intent intent = new Intent(ClockArrow.this,
							ClockSetWallpaper.class);
					startActivity(intent);
					finish();
				} else if (!com.renlafen.common.AppState.reminderEnabled) {
					return;
				} else {
					GoneWeather();
					if (imclockImageView.getVisibility() == View.VISIBLE
							|| imsetImageView.getVisibility() == View.VISIBLE) {
						imclockImageView.setVisibility(View.GONE);
						imsetImageView.setVisibility(View.GONE);
					} else {
						imclockImageView.setVisibility(View.VISIBLE);
						imsetImageView.setVisibility(View.VISIBLE);
					}
				}
			}
		});
		// The clockset layout uses its own ids for the week-title and month grids.
		if (alarm) {
			titleView = (GridView) findViewById(R.id.weektitle);
			caView = (GridView) findViewById(R.id.calendargird);
		} else {
			titleView = (GridView) findViewById(R.id.weektitle1);
			caView = (GridView) findViewById(R.id.calendargird1);
		}
		if (alarm) {
			int orientation = this.getResources().getConfiguration().orientation;
		}

		viewFlipper = (ViewFlipper) findViewById(R.id.backGroundFlipper);
		if (caView != null) {
			caView.setSelector(new ColorDrawable(0));
		}
		if (titleView != null) {
			titleView.setSelector(new ColorDrawable(0));
		}

		// Without alarmRepeat, the week and month grids and their backing are hidden.
		if (!com.renlafen.common.AppState.alarmRepeat && titleView != null) {
			titleView.setVisibility(View.GONE);
			caView.setVisibility(View.GONE);
			imgWeekBack.setVisibility(View.GONE);
		}
		imsetImageView = (ImageView) findViewById(R.id.imgsets);
		imsetImageView.setOnClickListener(setlisten);
		imclockImageView = (ImageView) findViewById(R.id.clockset);
		imclockImageView.setOnClickListener(setlisten);
		if (titleView != null) {
			int wek = calToday.get(Calendar.DAY_OF_WEEK);
			DayNumberAdapter mDayAdapter = new DayNumberAdapter(
					ClockArrow.this, wek);
			titleView.setAdapter(mDayAdapter);
			Calendar mStartDate = Calendar.getInstance();
			mStartDate.setTime(calStartDate.getTime());
			CalendarAdapter mCalendarAdapter = new CalendarAdapter(
					ClockArrow.this, mStartDate);
			caView.setAdapter(mCalendarAdapter);
		}
		brightness = CommonUtils.getScreenBrightness(getContentResolver());
		// The hands start only after setContentView, which the lookups in initActivity need.
		initActivity(R.id.hour_arrow, R.id.minute_arrow, R.id.second_arrow);
		LinearLayout ad = (LinearLayout) this.findViewById(R.id.adLayout);

		// An ad banner is added hidden and shown only once an ad arrives.
		if (com.renlafen.common.AppState.paperFullShown && com.renlafen.common.AppState.weiboPosting) {
			final AdView mytextview = new AdView(this, AdSize.FIT_SCREEN);
			ad.addView(mytextview);
			mytextview.setVisibility(View.GONE);
			mytextview.setAdListener(new AdViewListener() {

				@Override
				public void onFailedToReceivedAd(AdView adView) {
					mytextview.setVisibility(View.GONE);
				}

				@Override
				public void onReceivedAd(AdView adView) {
					mytextview.setVisibility(View.VISIBLE);
				}

				@Override
				public void onSwitchedAd(AdView adView) {
					mytextview.setVisibility(View.VISIBLE);
				}
			});
		}
	}

	/**
	 * Hides the weather backing and its place line together; neither is touched when the backing
	 * is absent.
	 */
	void GoneWeather() {
		if (imgWeatherBack != null) {
			imgWeatherBack.setVisibility(View.GONE);
			txtLocTextView.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the weather backing and its place line together; splashhandler calls this.
	 */
	void VisibleWeather() {
		if (imgWeatherBack != null) {
			imgWeatherBack.setVisibility(View.VISIBLE);
			txtLocTextView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 背景切换
	 * 
	 * @param flag
	 */
	void LoadBackgroundSL(boolean flag) {
		// Keeps three decoded pages around the current one after a flip. With flag false (stepped
		// back) it decodes the page before the current one and releases the page two ahead; flag
		// true does the reverse. With three or fewer pages, the current page and its neighbours
		// are every page. E.g. 5 files, current index 0, flag false: index 4 is decoded and index
		// 2 is recycled.
		if (viewFlipper.getChildCount() <= 3) {
			return;
		}
		if (viewFlipper != null && viewFlipper.getChildCount() > 1) {
			String curtag = viewFlipper.getCurrentView().getTag().toString();
			Log.i("curtag:", curtag);
			int curListIndex = 0;
			// The current index is found by matching the page's tag against fileList.
			for (String key : fileList) {
				if (key.equals(curtag)) {
					break;
				}
				curListIndex++;
			}
			int nextList, nextnum;
			if (flag) {
				nextList = curListIndex + 1;
				nextnum = curListIndex - 2;
				if (nextnum < 0) {
					nextnum = fileList.size() + nextnum;
				}
			} else {
				nextList = curListIndex - 1;
				if (nextList == -1) {
					nextList = fileList.size() - 1;
				}
				nextnum = curListIndex + 2;
				// Wraps past the end, e.g. with 5 files index 5 becomes 0 and 6 becomes 1.
				if (nextnum > fileList.size()) {
					nextnum = nextnum - fileList.size();
				}
				if (nextnum == fileList.size()) {
					nextnum = 0;
				}
			}
			if (nextList < 0 || nextList == fileList.size()) {
				nextList = 0;
			}
			Log.i("curtag:", nextList + "," + nextnum);
			ImageView image = (ImageView) viewFlipper.getChildAt(nextList);
			Bitmap map = getBackBitmap(fileList.get(nextList));
			if (map != null) {
				image.setImageBitmap(map);
				image.setTag(fileList.get(nextList));
				bitmapList.put(fileList.get(nextList), map);
			}

			if (nextnum >= 0 && nextnum != fileList.size()) {
				image = (ImageView) viewFlipper.getChildAt(nextnum);
				// The placeholder goes on first so the view never draws a recycled bitmap.
				image.setImageBitmap(bpdeault);
				Bitmap def = bitmapList.get(fileList.get(nextnum));
				if (def != null) {
					def.recycle();
					bitmapList.remove(fileList.get(nextnum));
				}
			}
		}
	}

	/**
	 * 闹钟睡眠
	 */
	void SleepClock() {
		// Snoozes the ringing item: schedules a wake-up broadcast to AlarmReceiver after the
		// item's delay, saves the snooze in "clockitem", posts a notification whose tap opens
		// AlarmSleepClose, then stops the ring. The id rid × 10001 (e.g. 3 → 30003) is both
		// request code and clockid, and onCreate divides it back by 10000.
		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Intent alarmReceiver = new Intent(this, AlarmReceiver.class);
		alarmReceiver.putExtra("clockid", rid * 10000 + rid);
		alarmReceiver.putExtra("sleep", true);
		PendingIntent sender = PendingIntent.getBroadcast(this, rid * 10000
				+ rid, alarmReceiver, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);

		long msstime;
		long alarmTime = 0;
		// isSleepTime 1 to 5 means 2, 5, 10, 15 or 30 minutes; any other value schedules nothing,
		// but the alarm still stops.
		if (csp.isSleepTime > 0) {
			switch (csp.isSleepTime) {
			case 1:
				alarmTime = 120 * 1000;
				break;
			case 2:
				alarmTime = 300 * 1000;
				break;
			case 3:
				alarmTime = 600 * 1000;
				break;
			case 4:
				alarmTime = 900 * 1000;
				break;
			case 5:
				alarmTime = 1800 * 1000;
				break;
			default:
				alarmTime = 0;
				break;
			}
		}
		if (alarmTime > 0) {
			msstime = System.currentTimeMillis() + alarmTime;
			alarmManager.set(AlarmManager.RTC_WAKEUP, msstime, sender);
			// getmintime reads sleeptime, so the label can show the snoozed time.
			csp.sleeptime = System.currentTimeMillis() + alarmTime;
			// Reopened so getmintime includes the item in its scan.
			csp.isOpen = true;

			ClockBean cs = new ClockBean();
			cs.setClockItem(itmesList);
			String s = cs.toJsonStr();
			CommonUtils.putGlobalString(this, "clockitem", s);

			String tickerText = getString(R.string.sleep);

			long when = System.currentTimeMillis();
			Notification notification = new Notification(
					R.drawable.androidclock, tickerText, when);
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			Context context = getApplicationContext();
			String contentTitle = getString(R.string.app_name);
			String waking = getString(R.string.sleepstart);
			String contentText = waking
					+ TIMESTAMP_Format.format(new Date(System
							.currentTimeMillis() + alarmTime))
					+ " "
					+ getString(R.string.sleepremind);
			Intent notificationIntent = new Intent();
			notificationIntent.setClass(ClockArrow.this, AlarmSleepClose.class);
			notificationIntent.putExtra("closesleep", true);
			notificationIntent.putExtra("rid", rid * 10000 + rid);
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
					notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			notification.setLatestEventInfo(context, contentTitle,
					contentText, contentIntent);
			// Uses the same id 1013 as the ringing notification, so it replaces that one.
			nm.notify(1013, notification);

		}
		StopAlarm();
	}

	/**
	 * Ends ringing. Clearing clock stops AlarmAnim's loop and makes onStop skip a second stop.
	 * Vibration, crescendo and music then stop, the volume and audio mode are restored, and the
	 * activity finishes. The stored item and the notification are left as they are.
	 */
	void StopAlarm() {
		clock = false;
		try {
			if (vibrator != null) {
				vibrator.cancel();
			}
			if (Crescendotimer != null) {
				Crescendotimer.cancel();
			}

		} catch (Exception err) {
		}
		if (mMediaMusic != null) {
			mMediaMusic.stop();
			mMediaMusic.release();
			mMediaMusic = null;
		}

		if (amManager != null) {
			amManager.setStreamVolume(AudioManager.STREAM_MUSIC, userSettingRing,
					0);
			if (amManager.isSpeakerphoneOn()) {
				amManager.setSpeakerphoneOn(false);
				amManager.setMode(AudioManager.MODE_NORMAL);
			}
			amManager = null;
		}
		finish();
	}

	/**
	 * Time UpdateSate last sent a call state, for its 5 s throttle.
	 */
	long timecount;
	/**
	 * Time of the last accepted accelerometer sample; starting at 0 lets the first sample through.
	 */
	long currtime = 0;

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (ScreenStop) {
			return;
		}
		if (!com.renlafen.common.AppState.onboardingShown) {
			return;
		}
		long currentUpdateTime = System.currentTimeMillis();
		long timeInterval = currentUpdateTime - currtime;
		if (timeInterval < UPTATE_INTERVAL_TIME)
			return;
		currtime = currentUpdateTime;
		// 传感器值获取
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];

		float deltaX = x - lastX;
		float deltaY = y - lastY;

		lastX = x;
		lastY = y;
		lastZ = z;

		// 手机在水平面上的移动速度
		double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY)
				/ timeInterval * 10000;

		if (speed >= SPEED_SHRESHOLD) {
			// 摇动时稍后提醒
			if (clock) {
				if (csp != null) {
					if (csp.isSleepTime > 0
							&& com.renlafen.common.AppState.onboardingShown) {
						// Cleared before SleepClock, so later samples cannot snooze a second time.
						clock = false;
						SleepClock();
					}
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the location thread, the tick, call-state listening, the wake lock, vibration and
		// music, and recycles the decoded wallpapers.
		super.onDestroy();
		gpsrunflag = false;
		timer.cancel();
		((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).listen(
				phoneStateListener, PhoneStateListener.LISTEN_NONE);

		if (mWakeLock != null) {
			if (mWakeLock.isHeld()) {
				mWakeLock.release();
				mWakeLock = null;
			}
		}
		if (gpsgetThread != null) {
			gpsgetThread.interrupt();
			gpsgetThread = null;
		}
		try {
			if (vibrator != null) {
				vibrator.cancel();
			}

		} catch (Exception err) {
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
		if (bitmapList.size() > 0) {
			for (Bitmap map : bitmapList.values()) {
				map.recycle();
			}
		}
		Log.e("clockarrow", "start onDestroy~~~");
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (mAttached) {
			unregisterReceiver(mIntentReceiver);
			mAttached = false;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {

			if (clock) {
				return true;
			} else {
				Intent intent = new Intent(ClockArrow.this, TabBar.class);
				Bundle bundle = new Bundle();
				bundle.putInt("radioid", 0);
				intent.putExtras(bundle);
				startActivity(intent);
				finish();
			}
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {

			if (System.currentTimeMillis() - closetime > 2000) {

				Toast.makeText(ClockArrow.this, R.string.click_again_exit, 0)
						.show();
				closetime = System.currentTimeMillis();
				return true;
			}

			com.renlafen.common.AppState.alarmRingCount = 0;
			CommonUtils.cancelNotification(this, 1016);
			finish();
			stopService();
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		Log.e("clockarrow", "i'm a new intent~~~");
		if (!clock) {
			setIntent(intent);
			Bundle bundle = this.getIntent().getExtras();
			if (bundle != null) {
				rid = bundle.getInt("clockid");
				fid = rid;
				sleep = bundle.getBoolean("sleep");
				if (sleep && rid >= 10000)
					rid = rid / 10000;
				else if (rid >= 100000)
					rid = rid / 100000;

				if (rid > 0) {
					CreateAlarm(screenHeight);
				}
			}
		}
		mWakeLock = CommonUtils.acquireWakeLock(this);
		super.onNewIntent(intent);
	}

	@Override
	protected void onPause() {

		super.onPause();
		ScreenStop = true;
		mSensorManager.unregisterListener(this);
		unregisterReceiver(mBatInfoReceiver);
		if (rid > 0) {
			com.b.a.a_2.b(this);
		}

		super.overridePendingTransition(R.anim.modeall, R.anim.modeall1);
		Log.e("clockarrow", "start Pause~~~");
	}

	/**
	 * Copies the battery level into AppState, 100 when the extra is missing.
	 */
	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			int level = intent.getIntExtra("level", 100);
			com.renlafen.common.AppState.batteryLevel = level;
		}

	};

	/**
	 * 更新天气
	 */
	@Override
	protected void onResume() {
		super.onResume();
		ScreenStop = false;
		mSensorManager.registerListener(this,
				mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
		registerReceiver(mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
		UpdateSate();
		if (baseclarm != null) {
			baseclarm.setVisibility(View.GONE);
			clarmText.setVisibility(View.GONE);
			alarmphone.setVisibility(View.GONE);
			alarmWeiBo.setVisibility(View.GONE);
			Initclocktime = false;
		}

		if (com.renlafen.common.AppState.showWeatherEnabled) {
			new Handler().postDelayed(new splashhandler(), 500);
			// The wallpapers of "mybc" are loaded by ClockArrowSplashhandler.
			new Handler().postDelayed(new ClockArrowSplashhandler(this), 500);
		}

		if (rid > 0) {
			com.b.a.a_2.b(this);
		}

		Log.e("clockarrow", "onresume");
	}

	/**
	 * Shows the weather views. On its first run since InitWeather was cleared, it restarts the
	 * countdown to the weather service and fetches a position if none is cached. InitWeather is
	 * set only once a position is known, so later runs retry until then.
	 */
	class splashhandler implements Runnable {
		@Override
		public void run() {
			ClockArrow.this.VisibleWeather();
			if (!InitWeather) {
				gpstimeout = 0;
				getweather = true;
				if (com.renlafen.common.AppState.latitude == null || com.renlafen.common.AppState.longitude == null) {
					getLocation();
				}

				if (com.renlafen.common.AppState.latitude != null && com.renlafen.common.AppState.longitude != null && com.renlafen.common.AppState.showWeatherEnabled) {
					InitWeather = true;
				}

			}
		}
	}

	/**
	 * Sends the current call state to myHandler, at most once per 5 s as measured by timecount.
	 */
	void UpdateSate() {
		new Thread() {

			@Override
			public void run() {
				SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
				Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
				try {
					final String cur = formatter.format(curDate);
					TelephonyManager phoneMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
					long nowtime = System.currentTimeMillis();
					if (nowtime - timecount > 5000) {
						Message msg = new Message();
						msg.obj = cur;
						msg.what = phoneMgr.getCallState();
						timecount = nowtime;
						if (myHandler != null) {
							myHandler.sendMessage(msg);
						}
					}
				} catch (Exception err) {
				}
			}
		}.run();
	}

	/***
	 * 电话状态监听
	 */
	private PhoneStateListener phoneStateListener = new PhoneStateListener() {
		// Off-hook hides the clock tap area, and in the clockset layout the weather backing too.
		// Idle states show the backing and the tap area again, except outside clockset without a
		// call icon: there the tap area is left unchanged and, in debugMode, the backing too. The
		// telephony service, registered in CreateAlarm, and myHandler both call this.
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
				layout.setVisibility(View.GONE);
				if (alarm)
					imgWeatherBack.setVisibility(View.GONE);
			} else if (state == TelephonyManager.CALL_STATE_RINGING
					&& !TextUtils.isEmpty(incomingNumber)) {
				if ((incomingNumber.startsWith("1") && incomingNumber.length() != 11)
						&& (!incomingNumber.startsWith("1")
								&& !incomingNumber.startsWith("0") && incomingNumber
								.length() != 7)
						&& incomingNumber.length() != 7) {
					imgWeatherBack.setVisibility(View.GONE);
					layout.setVisibility(View.GONE);
				}
			} else {
				if (!alarm) {
					if (alarmphone != null && phoneString == null) {
						imgWeatherBack.setVisibility(View.VISIBLE);
						layout.setVisibility(View.VISIBLE);
					} else if (alarmphone != null) {
						imgWeatherBack.setVisibility(View.VISIBLE);
						layout.setVisibility(View.VISIBLE);
					} else if ((alarmphone != null && !alarm)
							&& !com.renlafen.common.AppState.debugMode) {
						imgWeatherBack.setVisibility(View.VISIBLE);
					} else if (!com.renlafen.common.AppState.debugMode) {
						imgWeatherBack.setVisibility(View.VISIBLE);
					}
				} else {
					if (phoneString == null) {
						imgWeatherBack.setVisibility(View.VISIBLE);
						layout.setVisibility(View.VISIBLE);
					} else {
						imgWeatherBack.setVisibility(View.VISIBLE);
						layout.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	};

	/**
	 * Posts a status with the given coordinates; request adds the stored access token and sends it
	 * asynchronously, reporting to listener.
	 */
	public void update(String status, String lat, String lon,
			RequestListener listener) {
		WeiboParameters params = new WeiboParameters();
		params.add("status", status);
		if (!TextUtils.isEmpty(lon)) {
			params.add("long", lon);
		}
		if (!TextUtils.isEmpty(lat)) {
			params.add("lat", lat);
		}
		request("https://api.weibo.com/2/statuses/update.json", params, "POST",
				listener);
	}

	protected void request(String url, WeiboParameters params,
			String httpMethod, RequestListener listener) {
		Oauth2AccessToken accessToken = AccessTokenKeeper
				.readAccessToken(ClockArrow.this);
		params.add("access_token", accessToken.getToken());
		AsyncWeiboRunner.request(url, params, httpMethod, listener);
	}

	@Override
	public void onComplete(String response) {

	}

	@Override
	public void onError(WeiboException e) {

	}

	@Override
	public void onIOException(IOException e) {

	}

	/**
	 * 获取地址
	 * 
	 * @param latitude
	 * @param longitude
	 */
	public void getGaoAddress(double latitude, double longitude) {
		new Thread(new GeocodeTask(this, latitude, longitude)).start();
	}

	public void getGoogleAddress(double latitude, double longitude) {
		new Thread(new GeocoderTask(this, latitude, longitude)).start();
	}

	/**
	 * Ends the location thread by clearing its flag and interrupting its sleep, clears debugMode
	 * and starts WeatherService. When called from that thread itself, its next sleep throws at
	 * once, one more getLocation runs, and the loop exits.
	 */
	void getWeatherInfo() {
		gpsrunflag = false;
		if (gpsgetThread != null) {
			gpsgetThread.interrupt();
			gpsgetThread = null;
		}
		com.renlafen.common.AppState.debugMode = false;
		startService(new Intent(ClockArrow.this, WeatherService.class));
	}

	/*** 手势动作监听 ***/
	private GestureDetector gestureDetector; /* 用户手指动作感应器 */
	private float startX;
	private float startY;

	/** 当activiey接收到触屏事件时 调用 */

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event); /* 调用手势事件 */
	}

	@Override
	protected void onStart() {
		super.onStart();
		Log.e("clockarrow", "start start~~~");
	}

	@Override
	protected void onStop() {
		if (mWakeLock != null) {
			if (mWakeLock.isHeld()) {
				mWakeLock.release();
				mWakeLock = null;
			}
		}

		if (camera != null) {
			if (!offon) {
				camera.stopPreview();
				camera.release();
				camera = null;
				offon = true;
			}
		}
		if (clock) {
			StopAlarm();
		}
		Log.e("clockarrow", "start Stop~~~");
		super.onStop();
	}

	/**
	 * Finds the epoch time of the next open alarm and records its call number and post flag. An
	 * item counts when it is open and has a future time, a snooze time or repeat days. A future
	 * snooze or one-shot time is taken directly; repeat items are projected to their next weekday
	 * at the item's hour and minute. Returns 0 when nothing is found.
	 */
	long getmintime() {
		if (itmesList.size() == 0) {
			String jsonstr11 = settings.getString("clockitem", "null");
			if (!jsonstr11.equals("null")) {
				final ClockBean cs = new ClockBean();
				itmesList = ((ClockBean) cs.initWithJsonStr(jsonstr11))
						.getClockItem();
			}
		}
		long curset = 0;
		long mintime = 0;
		Calendar repc = Calendar.getInstance();
		repc.setTimeInMillis(System.currentTimeMillis());// 获取实时时间
		int wek = 1;
		Calendar tc1 = Calendar.getInstance();
		Calendar tc = Calendar.getInstance();
		tc.setTimeInMillis(System.currentTimeMillis());
		if (itmesList.size() > 0) {
			for (ClockSetParam param : itmesList) {
				if (param.isOpen
						&& (param.timeString > repc.getTimeInMillis()
								|| param.sleeptime > 0 || ((param.isReClock != null)
								&& (param.isReClock.length != 0)))) {

					// Direct case: a future snooze, or a future time while nothing is chosen yet;
					// a match keeps the earliest time and skips the weekday projection.
					if ((mintime == 0 && param.timeString > System
							.currentTimeMillis())
							|| ((param.sleeptime > System.currentTimeMillis())))
					{
						if ((param.sleeptime > System.currentTimeMillis())
								|| (param.timeString > System
										.currentTimeMillis() && (param.isReClock == null || param.isReClock.length == 0))) {
							if (param.timeString > System.currentTimeMillis()) {
								mintime = (mintime > 0) ? Math.min(mintime,
										param.timeString) : param.timeString;
							} else {
								if ((mintime <= 0)
										|| ((mintime > param.sleeptime) && param.sleeptime > System
												.currentTimeMillis()))
									mintime = param.sleeptime;
							}
							showweibo = param.weiboon;
							if (param.phoneString != null
									&& !param.phoneString.equals("")) {
								phoneString = param.phoneString;
							} else {
								phoneString = null;
							}
							continue;
						}
					}

					// Repeat day i maps to Calendar weekday i + 2, so 0 is Monday (2) and 6 is
					// Sunday, counted as 8.
					if ((param.isReClock != null) && (param.isReClock.length > 0)) {
						wek = repc.get(Calendar.DAY_OF_WEEK);
						// Sunday today counts as 8, the value repeat day 6 maps to.
						if (wek == Calendar.SUNDAY) {
							wek = 8;
						}
						boolean isres = false, isfs = false;
						int redydiff = 0;
						int readyWeek = 0;
						// Takes today when its future time beats the current minimum; otherwise it
						// stops at the first listed day after today, which is the nearest one when
						// days are listed in ascending order.
						for (int i : param.isReClock) {
							int wekend = i + 2;
							if (wekend == wek
									&& param.timeString > System
											.currentTimeMillis()
									&& (mintime == 0 || ((param.timeString < mintime)))) {
								mintime = param.timeString;
								showweibo = param.weiboon;
								if (param.phoneString != null
										&& !param.phoneString.equals("")) {
									phoneString = param.phoneString;
								} else {
									phoneString = null;
								}
								isres = true;
								break;
							} else if (wekend > wek) {
								readyWeek = wekend;
								isfs = true;
								break;
							}
						}
						// tc1 is today at the item's hour and minute, and whole days are added to
						// it; e.g. Wednesday (4) with Friday (6) next adds 2 × 86,400,000 ms.
						Date ac = new Date(param.timeString.longValue());
						tc1.set(Calendar.HOUR_OF_DAY, ac.getHours());
						tc1.set(Calendar.MINUTE, ac.getMinutes());
						tc1.set(Calendar.SECOND, 0);
						if (isfs) {
							curset = tc1.getTimeInMillis()
									+ ((readyWeek - wek) * 24 * 60 * 60 * 1000);
							if (curset < mintime || mintime == 0) {
								showweibo = param.weiboon;
								if (param.phoneString != null
										&& !param.phoneString.equals("")) {
									phoneString = param.phoneString;
								} else {
									phoneString = null;
								}
								mintime = curset;
							}
						} else {
							if (!isres) {
								// When no day is left this week, the code wraps to the first
								// listed day; 8 stands for SUNDAY (1) unless today is Sunday.
								int iswee = param.isReClock[0] + 2;
								if (iswee == 8 && wek != 8) {
									iswee = 1;
								}
								// E.g. Saturday (7) with Monday (2) first gives 7 − 5 = 2 days;
								// Sunday (8) with Monday gives 7 − 6 = 1.
								redydiff = (7 - Math.abs(wek - iswee));
								curset = tc1.getTimeInMillis()
										+ (redydiff * 24 * 60 * 60 * 1000);
								if (curset < mintime || mintime == 0) {
									showweibo = param.weiboon;
									if (param.phoneString != null
											&& !param.phoneString.equals("")) {
										phoneString = param.phoneString;
									} else {
										phoneString = null;
									}
									mintime = curset;
								}
							}
						}
					} else {
						// A one-shot item replaces the minimum only when one is already set and
						// this time is earlier.
						if (mintime > param.timeString) {
							mintime = param.timeString;
							showweibo = param.weiboon;
							if (param.phoneString != null
									&& !param.phoneString.equals("")) {
								phoneString = param.phoneString;
							} else {
								phoneString = null;
							}
						}
					}
				}
			}
		}
		// minclocktime keeps its old value when nothing is found.
		if (mintime > 0)
			minclocktime = mintime;
		return mintime;
	}
}
