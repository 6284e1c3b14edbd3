/*
 * Full-screen clock that becomes the alarm's ringing screen when it is started with an alarm id.
 * It draws a large digital time with the location, status icons and week and month grids over an
 * optional slideshow of the user's wallpapers. onCreate measures the screen, decodes the alarm id
 * from the intent and builds the views through generateContentView and generateTopButtons.
 * CreateAlarm then adds the Stop, Snooze and Call panels and starts the notification, vibration
 * and sound, which StopAlarm and SleepClock undo. Location and geocoding threads post results to
 * myHandler and start WeatherService. The accelerometer and battery listeners registered in
 * onResume and the call listener registered in CreateAlarm can snooze or stop a ring or turn the
 * light off.
 */
package com.renlafen.activity;

import android.app.Activity;
import android.app.AlarmManager;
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
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.amap.api.search.geocoder.Geocoder;
import com.sdk.ads.AdController;
// The $-named classes are imported so that javac enters them before it numbers this file's
// anonymous classes, which would otherwise take the same names.
import com.renlafen.activity.BaseCalendar$4;
import com.renlafen.activity.BaseCalendar$6;
import com.renlafen.activity.BaseCalendar$10;
import com.renlafen.activity.BaseCalendar$15;
import com.renlafen.activity.BaseCalendar$19;
import com.renlafen.adapter.CommonUtils;
import com.renlafen.adapter.MonthGridAdapter;
import com.renlafen.adapter.ScaledNumberAdapter;
import com.renlafen.alarmclock.AccessTokenKeeper;
import com.renlafen.alarmclock.AlarmReceiver;
import com.renlafen.alarmclock.AlarmSleepClose;
import com.renlafen.alarmclock.ClockSetParam;
import com.renlafen.bean.BcImageBean;
import com.renlafen.bean.ClockBean;
import com.renlafen.clock.TabBar;
import com.renlafen.common.AppState;
import com.renlafen.common.GestureController;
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
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;
import net.youmi.android.banner.AdViewListener;

/**
 * Implements SensorEventListener for the shake check in onSensorChanged, and RequestListener so
 * the activity can pass itself as the listener of the Weibo post made in CreateAlarm.
 */
public class BaseCalendar extends Activity implements SensorEventListener,
		RequestListener {

	/**
	 * Slideshow inside layBackground, built by InitBackGround with one ImageView per path, in
	 * fileList order, so a child's index matches its path's index.
	 */
	ViewFlipper viewFlipper;
	private final static String TAG = "BaseCaleder";
	LinearLayout layBackground;
	LinearLayout layout;
	Context mContext = this;
	boolean bIsSelection = false;
	/**
	 * calStartDate is recomputed by getCalendarStartDate from calSelected, or from now when
	 * calSelected's time is 0. calToday is refreshed there too and supplies the weekday passed to
	 * the week header.
	 */
	private Calendar calStartDate = Calendar.getInstance();
	private Calendar calSelected = Calendar.getInstance();
	private Calendar calToday = Calendar.getInstance();
	private GridView title_gView;
	private GridView gView2;
	TextView btnToday = null;
	TextView txtLoctaion = null;
	TextView txtMiss = null;
	private TextView txtPm = null;
	TextView txtQuot = null;
	/**
	 * Weeks start on Monday for calToday and calStartDate.
	 */
	private int iFirstDayOfWeek = Calendar.MONDAY;
	private MonthGridAdapter gAdapter;
	/**
	 * ConfigDefault chooses between these formats. HH:mm gives 24-hour time (19:05), hh:mm gives
	 * 12-hour time (07:05) paired with the AM/PM label, and ss gives the seconds field.
	 */
	final SimpleDateFormat TIMESTAMP_Format = new SimpleDateFormat("HH:mm");
	final SimpleDateFormat TIMES12_Format = new SimpleDateFormat("hh:mm");
	final SimpleDateFormat TIMESS_Format = new SimpleDateFormat("ss");
	/**
	 * onDestroy clears both flags. getWeatherInfo also clears gpsrunflag, which ends the location
	 * loop started in onCreate.
	 */
	Boolean runFlag = true;
	Boolean gpsrunflag = true;
	Boolean QisVis = true;
	private int screenWidth = 0;
	int screenHeight = 0;
	/**
	 * Top margin of the status-icon row in generateTopButtons. onCreate, onConfigurationChanged
	 * and generateContentView set it from the screen size before the views are built.
	 */
	private int startIndex = 0;

	/**
	 * Drives the alarm icon blink: every message toggles it and schedules the next one. BaseCalendar$19
	 * opens the ringing panels with what 1.
	 */
	class MessageHandler extends Handler {
		MessageHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			// The Stop panel above and the Snooze / Call panel below get height arg1 each and the
			// centre the rest.
			if (msg.what == 1) {
				// layoutRight is null when the alarm has neither a snooze length nor a phone
				// number (see CreateAlarm), so then only the Stop panel is sized, while the centre
				// still gives up two arg1 heights. Example: screenHeight 1920 and arg1 300 leave
				// 1920 - 600 = 1320 for the centre.
				layoutLeft.setLayoutParams(new LinearLayout.LayoutParams(-1, msg.arg1));
				if (layoutRight != null) {
					layoutRight.setLayoutParams(new LinearLayout.LayoutParams(-1, msg.arg1));
				}
				layoutCenter.setLayoutParams(new LinearLayout.LayoutParams(-1, screenHeight - (msg.arg1 << 1)));
				return;
			}
			// 响铃时闪烁闹钟图标
			if (clock) {
				baseclarm.setVisibility(baseclarm.getVisibility() == View.VISIBLE ? View.GONE
						: View.VISIBLE);
				// AlarmAnim sends the next toggle 500 ms later, so the icon blinks at that rate
				// while clock is true. Once StopAlarm or a snooze clears clock, the next message
				// does nothing and the chain ends.
				AlarmAnim();
			}
		}
	}

	long mtLoopCount = 0;
	/**
	 * Minimum gap in ms between two accelerometer samples that onSensorChanged evaluates.
	 */
	private final static int UPTATE_INTERVAL_TIME = 1000;

	int brightness = 0;
	long timecount = 0;

	/**
	 * onConfigurationChanged resets both flags to false after each rebuild.
	 */
	Boolean InitWeather = false;
	boolean Initclocktime = false;

	private Thread mWorkThread;
	private Thread gpsgetThread;
	/**
	 * Counts the one-second tries of the location loop. The loop gives up once the count exceeds
	 * 60, about 61 seconds after it starts.
	 */
	private int gpstimeout = 0;

	// 重力感应 参数
	private static final int SPEED_SHRESHOLD = 150;
	/**
	 * Previous accelerometer reading, which onSensorChanged compares against the next sample.
	 */
	private float lastX;
	private float lastY;
	private float lastZ;
	private float startX;
	private float startY;
	private boolean isopent = false;
	private SensorManager mSensorManager;

	/**
	 * Alarms parsed from the "clockitem" preference. CreateAlarm and UpdateSate reload the list,
	 * and Stop and SleepClock write the whole list back after changing clockParam, so clockParam
	 * must be an element of this list for a change to be stored.
	 */
	List<ClockSetParam> itmesList = new ArrayList<ClockSetParam>();
	/**
	 * Entry of the ringing alarm. It stays null until CreateAlarm finds a match.
	 */
	ClockSetParam clockParam = null;
	/**
	 * clockId is the decoded id of the alarm to ring. lastClockId keeps the raw intent value,
	 * which the settings button passes to TabBar as "clocktab".
	 */
	int clockId = 0;
	int lastClockId = 0;
	/**
	 * Set from the intent for a snooze ring. CreateAlarm then skips the minute check and the ring
	 * notification.
	 */
	boolean sleep = false;
	boolean clock = false;// 当前是否正在响闹钟

	/**
	 * mMediaMusic and amManager are created by the first CreateAlarm and cleared by StopAlarm.
	 * userSettingRing holds the music volume from before the ring, and StopAlarm restores it.
	 */
	MediaPlayer mMediaMusic = null;
	AudioManager amManager = null;
	int userSettingRing = 0;
	RelativeLayout.LayoutParams lp01;
	ImageView ClockAddImgView;
	ImageView SettingImgView;

	/**
	 * Default locale read at creation. A TW country enables the Weibo post in CreateAlarm.
	 */
	Locale locale = Locale.getDefault();
	/**
	 * After a rebuild, onConfigurationChanged shows or hides the settings and add buttons
	 * according to this flag.
	 */
	boolean settingvisable = true;
	ImageView weibo;
	ImageView alarmphone;
	ImageView sleepmusic;
	ImageView baseclarm;
	/**
	 * Held only while a light is on. The white overlay's click, onStop and the battery receiver
	 * release it.
	 */
	Camera camera;
	Camera.Parameters params = null;
	Vibrator vibrator;
	SharedPreferences settings;
	PowerManager.WakeLock mWakeLock;
	GestureDetector gestureDetector;
	/**
	 * Time of the last Back press that showed the exit toast. It starts at 0, so the first press
	 * always shows the toast.
	 */
	long closetime;
	/**
	 * Number dialled by the alarmphone icon. Nothing is dialled while it is null.
	 */
	String phoneString = null;
	boolean weiboon = true;
	long minclocktime = 0;
	Timer Crescendotimer;
	TextView clarmText;
	/**
	 * True while the activity is paused and during a rebuild in onConfigurationChanged.
	 * onSensorChanged ignores events then.
	 */
	boolean ScreenStop = false;
	/**
	 * Orientation chosen in onCreate and onConfigurationChanged. The layout builders read it to
	 * pick margins, paddings and sizes.
	 */
	boolean PortRait = true;
	LinearLayout lay;
	LinearLayout layo;
	LinearLayout layoutLeft;
	LinearLayout layoutCenter;
	LinearLayout layoutRight;
	LinearLayout layoutPhone;
	private RelativeLayout mainLayout;
	/**
	 * Stays 160 until onCreate reads the real density.
	 */
	int densityDpi = 160;
	/**
	 * Maximum music-stream volume, read in CreateAlarm and used as the ceiling by clocktimerTask.
	 */
	int maxcur;
	boolean suplight = false;
	private final int CWJ_HEAP_SIZE = 1024 * 1024;
	/**
	 * Diagonal in inches computed by getScreenSize. generateTopButtons reads it to adjust large,
	 * low-density screens.
	 */
	public static double screenSize;
	// 微博
	public static Oauth2AccessToken accessToken;

	Geocoder coder;

	/**
	 * Redraws the time text from the current clock. With AppState.musicPlaying it shows 24-hour
	 * HH:mm and hides the AM/PM label. Otherwise it shows 12-hour hh:mm with "   PM" from hour 12
	 * on, so 13:05 shows as 01:05 PM and 00:10 as 12:10 AM. It writes to the views made by
	 * generateTopButtons, so it can run only after them.
	 */
	private void ConfigDefault() {
		if (AppState.musicPlaying) {
			btnToday.setText(TIMESTAMP_Format
					.format(new Date(System.currentTimeMillis())));
			txtPm.setText("");
			txtPm.setVisibility(View.GONE);
		} else {
			btnToday.setText(TIMES12_Format.format(new Date(System
					.currentTimeMillis())));
			Time now = new Time();
			now.setToNow();
			if (now.hour >= 12) {
				txtPm.setText("   PM");
			} else {
				txtPm.setText("   AM");
			}
		}
		// This branch makes the AM/PM label visible again even after the 24-hour branch hid it. In
		// 24-hour mode its text is then empty.
		if (AppState.snoozeEnabled) {
			txtPm.setVisibility(View.VISIBLE);
			txtMiss.setText(TIMESS_Format.format(new Date(System
					.currentTimeMillis())));
			txtQuot.setText("\n:");
		} else {
			txtMiss.setVisibility(View.GONE);
			txtQuot.setVisibility(View.GONE);
		}
	}

	/**
	 * bpdeault is the placeholder shown in every slide without a decoded bitmap. bitmapList maps a
	 * file path to its decoded bitmap, so the bitmap can be recycled when its slide leaves view.
	 */
	Bitmap bpdeault;
	public List<String> fileList = new ArrayList<String>();
	Map<String, Bitmap> bitmapList = new HashMap<String, Bitmap>();
	/**
	 * Makes InitBackGround build the slideshow at most once per activity. onDestroy sets it back
	 * to true.
	 */
	boolean NeedResfhBackground = true;

	/**
	 * Builds the wallpaper slideshow from the path list stored as JSON under "mybc". Only the
	 * first call that finds a non-empty list does any work, because it clears NeedResfhBackground.
	 * Each existing file gets an ImageView tagged with its path and showing the placeholder. Only
	 * three bitmaps are decoded up front; LoadBackgroundSL decodes the rest as the slides change.
	 */
	final void InitBackGround(LinearLayout layBackground) {

		// Without mounted external storage nothing is loaded, even if paths are saved.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			String json = CommonUtils.getGlobalString(this, "mybc");
			BcImageBean temp = new BcImageBean();
			if (json != "") {
				// 多图选择
				temp = (BcImageBean) temp.initWithJsonStr(json);
				fileList = temp.getSelectList();
			} else {
				fileList.clear();
			}
			if (fileList.size() > 0 && NeedResfhBackground) {
				NeedResfhBackground = false;
				bpdeault = ((BitmapDrawable) getResources().getDrawable(
						2130837646)).getBitmap();
				// The flipper is created once and given calLayoutID. Later calls reuse it.
				if (viewFlipper == null) {
					viewFlipper = new ViewFlipper(this);
					viewFlipper.setId(calLayoutID);
					android.widget.RelativeLayout.LayoutParams viewFlipperlp = new android.widget.RelativeLayout.LayoutParams(
							android.widget.RelativeLayout.LayoutParams.FILL_PARENT,
							android.widget.RelativeLayout.LayoutParams.FILL_PARENT);
					viewFlipper.setLayoutParams(viewFlipperlp);
				}
				// If the flipper already has slides, they are removed and their bitmaps recycled
				// before the new ones are added.
				if (viewFlipper.getChildCount() != 0) {
					viewFlipper.removeAllViews();
					layBackground.removeView(viewFlipper);
					if (bitmapList.size() > 0) {
						for (Bitmap bitmap : bitmapList.values()) {
							bitmap.recycle();
						}
					}
				}

				for (int i = 0; i < fileList.size(); i++) {
					// Paths whose file is gone are dropped from fileList itself. The i-- keeps the
					// loop from skipping the element that moves into slot i, and it keeps child
					// indexes equal to fileList indexes.
					if (!(new File(fileList.get(i))).exists()) {
						fileList.remove(i);
						i--;
						continue;
					}
					ImageView imgview = new ImageView(this);
					// AppState.reminderEnabled picks cropping to fill the screen over fitting the
					// whole picture.
					if (AppState.reminderEnabled)
						imgview.setScaleType(ScaleType.CENTER_CROP);
					else
						imgview.setScaleType(ScaleType.FIT_CENTER);
					imgview.setTag(fileList.get(i));
					imgview.setImageBitmap(bpdeault);
					viewFlipper.addView(imgview);

				}
				layBackground.addView(viewFlipper);
				// 设置默认显示
				if (viewFlipper.getChildCount() > 0) {
					ImageView img = (ImageView) viewFlipper.getChildAt(0);
					if (AppState.reminderEnabled)
						img.setScaleType(ScaleType.CENTER_CROP);
					else
						img.setScaleType(ScaleType.FIT_CENTER);
					// Slide 0, slide 1 and the last slide are decoded so both neighbours of the
					// first view are ready. With 5 paths that is 0, 1 and 4; with 3 paths it is 0,
					// 1 and 2; with 2 paths only 0 and 1.
					Bitmap bitmap = getBackBitmap(fileList.get(0));
					if (bitmap != null) {
						img.setImageBitmap(bitmap);
						bitmapList.put(fileList.get(0), bitmap);
					}
					if (fileList.size() > 1) {
						img = (ImageView) viewFlipper.getChildAt(1);
						bitmap = getBackBitmap(fileList.get(1));
						if (bitmap != null) {
							img.setImageBitmap(bitmap);
							bitmapList.put(fileList.get(1), bitmap);
						}
					}
					if (fileList.size() > 2) {
						img = (ImageView) viewFlipper.getChildAt(fileList
								.size() - 1);
						bitmap = getBackBitmap(fileList.get(fileList.size() - 1));
						if (bitmap != null) {
							img.setImageBitmap(bitmap);
							bitmapList.put(fileList.get(fileList.size() - 1),
									bitmap);
						}
					}

				}

			}

		}

	}

	// 创建一个线性布局
	private LinearLayout createLayout(int orientation) {
		LinearLayout layout = new LinearLayout(this);
		layout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		layout.setOrientation(orientation);
		layout.setGravity(Gravity.CENTER);
		return layout;
	}

	/**
	 * Builds the whole clock screen and returns mainLayout for setContentView. The first call
	 * creates mainLayout with layBackground behind everything. Later calls, after an orientation
	 * change, clear mainLayout and put the same layBackground back, so the slideshow inside it
	 * survives. On top come a semi-transparent image placed by orientation and mode, then the
	 * views from generateTopButtons; ConfigDefault then fills in the time.
	 */
	private View generateContentView() {
		if (mainLayout == null) {
			mainLayout = new RelativeLayout(this);
			mainLayout.setId(mainLayoutID);
			mainLayout.setBackgroundColor(Color.BLACK);
			layBackground = createLayout(LinearLayout.HORIZONTAL);
			LayoutParams temp = new LayoutParams(
					android.view.ViewGroup.LayoutParams.FILL_PARENT,
					android.view.ViewGroup.LayoutParams.FILL_PARENT);
			temp.addRule(RelativeLayout.CENTER_HORIZONTAL,
					RelativeLayout.TRUE);
			temp.addRule(RelativeLayout.CENTER_VERTICAL,
					RelativeLayout.TRUE);
			temp.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
			mainLayout.addView(layBackground, temp);
		} else {
			mainLayout.removeAllViews();
			LayoutParams temp = new LayoutParams(
					android.view.ViewGroup.LayoutParams.FILL_PARENT,
					android.view.ViewGroup.LayoutParams.FILL_PARENT);
			temp.addRule(RelativeLayout.CENTER_HORIZONTAL,
					RelativeLayout.TRUE);
			mainLayout.addView(layBackground, temp);
		}

		LayoutParams LlBa = new LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.FILL_PARENT);

		ImageView black = new ImageView(this);
		// Alpha 140 of 255 lets the wallpaper show through the image.
		black.setAlpha(140);
		// shakeToDismiss together with alarmRepeat is the mode that shows the month grid. In that
		// mode the image is stretched between scaled top and bottom margins to sit behind the
		// grid; otherwise it is a band of wrapped height.
		if (AppState.shakeToDismiss && AppState.alarmRepeat) {
			black.setImageDrawable(getResources().getDrawable(
					2130837661));
		} else {
			black.setImageDrawable(getResources().getDrawable(
					2130837664));
		}
		if (PortRait) {
			if (AppState.shakeToDismiss && AppState.alarmRepeat) {
				LlBa.topMargin = CommonUtils.scaleIntByScreen(
						415, false);
				int topMargin = CommonUtils.scaleIntByScreen(1025, false);
				int value = AppState.pendingSnoozeId;
				topMargin = LlBa.topMargin;
				LlBa.bottomMargin = CommonUtils.scaleIntByScreen(480, false);
				// This overwrites the startIndex computed in onCreate or onConfigurationChanged.
				// In this mode the icon row's top margin therefore comes from the scaled 445, not
				// from screenHeight / 4 + 10.
				startIndex =CommonUtils.scaleIntByScreen(445, false);
			} else {
				LlBa = new LayoutParams(
						android.view.ViewGroup.LayoutParams.FILL_PARENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				LlBa.addRule(RelativeLayout.ALIGN_PARENT_TOP,
						RelativeLayout.TRUE);
				LlBa.addRule(RelativeLayout.CENTER_HORIZONTAL,
						RelativeLayout.TRUE);
				// Without the grid, the band starts a third of the way down, for example at 640 px
				// on a 1920 px screen.
				LlBa.topMargin = screenHeight / 3;
			}
			LlBa.leftMargin = CommonUtils.scaleIntByScreen(
					60, true);
			LlBa.rightMargin = CommonUtils.scaleIntByScreen(
					60, true);
		} else {
			if (AppState.shakeToDismiss && AppState.alarmRepeat) {
				LlBa.topMargin = CommonUtils.scaleIntByScreen(
						80, false);
				LlBa.bottomMargin = CommonUtils.scaleIntByScreen(
						80, false);
				startIndex = CommonUtils.scaleIntByScreen(80, false);
			} else {
				LlBa = new LayoutParams(
						android.view.ViewGroup.LayoutParams.FILL_PARENT,
						android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
				LlBa.addRule(RelativeLayout.CENTER_HORIZONTAL,
						RelativeLayout.TRUE);
				LlBa.addRule(RelativeLayout.CENTER_VERTICAL,
						RelativeLayout.TRUE);
			}
			// Landscape keeps a fifth of the width free on each side, for example 384 px of 1920.
			LlBa.leftMargin = screenWidth / 5;
			LlBa.rightMargin = screenWidth / 5;
		}

		black.setLayoutParams(LlBa);
		black.setScaleType(ScaleType.FIT_XY);
		mainLayout.addView(black);

		generateTopButtons(mainLayout);
		ConfigDefault();
		return mainLayout;
	}

	/**
	 * Returns the clockwise rotation the EXIF orientation tag asks for: 90, 180 or 270. It returns
	 * 0 for normal, flipped or missing values, and when the file cannot be read.
	 */
	private int readPictureDegree(String path) {
		int degree = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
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

	/**
	 * Builds a seven-column grid sized from the screen. width is one column and tempwidth the
	 * pixels left after seven columns. For a 1080 px screen, 1080 / 7 = 154 and 7 × 154 = 1078, so
	 * the padding is 2 px on the left and 4 px on the right.
	 */
	private GridView setGirdView() {
		int width = screenWidth / 7;
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.FILL_PARENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		GridView girdView = new GridView(this);
		girdView.setLayoutParams(lp);
		girdView.setNumColumns(7);
		girdView.setGravity(Gravity.CENTER_VERTICAL);
		girdView.setVerticalSpacing(screenWidth / 48);
		girdView.setHorizontalSpacing(screenHeight / 24);
		int tempwidth = screenWidth - width * 7;
		girdView.setPadding(tempwidth, 0, tempwidth * 2, 0);
		return girdView;
	}
	/**
	 * View ids for the root layout and the slideshow flipper. They must not clash with the ids
	 * that generateTopButtons assigns.
	 */
	private static final int mainLayoutID=88;
	private static final int calLayoutID=55;
	/**
	 * Adds all foreground views to layout. Placement relies on RelativeLayout rules that refer to
	 * sibling ids, so the ids form one scheme: the icon row 99 at the top right, the location text
	 * 100 below it, the time block 101 below that, and the grid block below 101. The ad box 9001
	 * sits at the bottom with the settings button 7 and add button 8 above it. imsetListen
	 * dispatches on ids 7 and 8.
	 */
	private void generateTopButtons(RelativeLayout layout) {
        RelativeLayout textLayout=new RelativeLayout(this);
        textLayout.setId(99);
        lp01 = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        lp01.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // Landscape with the month grid uses a fixed scaled margin; every other case uses
        // startIndex.
        if (!PortRait&&AppState.shakeToDismiss&&AppState.alarmRepeat) {
			lp01.topMargin = CommonUtils.scaleIntByScreen(95, false);
		}else {
			lp01.topMargin = startIndex;
		}
        lp01.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
        		RelativeLayout.TRUE);
        if (PortRait) {
        	lp01.rightMargin = CommonUtils.scaleIntByScreen(80, true);
		}else {
			lp01.rightMargin = screenWidth / 4+20;
		}

		layout.addView(textLayout, lp01);
		// 小睡
		sleepmusic = new ImageView(this);
		sleepmusic.setImageDrawable(getResources().getDrawable(
				2130837709));
		sleepmusic.setId(19);
		sleepmusic.setVisibility(View.GONE);
		LayoutParams lpsleepmusic = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		lpsleepmusic.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
				RelativeLayout.TRUE);
		if(PortRait){
		}
		lpsleepmusic.topMargin = CommonUtils.scaleIntBySmallScreen(
				4, false);
		lpsleepmusic.width = (int) CommonUtils.scaleFloatByScreenHeight(
				22, true);
		lpsleepmusic.height = (int) CommonUtils.scaleFloatByScreenHeight(
				22, true);
		sleepmusic.setScaleType(ScaleType.FIT_XY);
		// Inside the row, the icons chain leftwards by id: 19 at the right edge, then 18, 12, the
		// text 13 and 11, each placed LEFT_OF the one before.
		textLayout.addView(sleepmusic, lpsleepmusic);
		// sleepmusic is shown in both branches. When alarmRingCount is not positive it is only
		// dimmed to alpha 50.
		if (AppState.alarmRingCount > 0) {
			sleepmusic.setVisibility(View.VISIBLE);
		} else {
			sleepmusic.setVisibility(View.VISIBLE);
			sleepmusic.setAlpha(50);
		}
		// 微博
		weibo = new ImageView(this);
		weibo.setImageDrawable(getResources().getDrawable(
				2130837755));
		weibo.setId(18);
		weibo.setVisibility(View.GONE);
		LayoutParams lpWeibo = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		lpWeibo.addRule(RelativeLayout.LEFT_OF, 19);
		lpWeibo.rightMargin = CommonUtils.scaleIntByScreen(
				20, true);
		lpWeibo.topMargin = CommonUtils.scaleIntBySmallScreen(
				4, false);
		lpWeibo.width = (int) CommonUtils.scaleFloatByScreenHeight(
				22, true);
		lpWeibo.height = (int) CommonUtils.scaleFloatByScreenHeight(
				22, true);
		weibo.setScaleType(ScaleType.FIT_XY);
		textLayout.addView(weibo, lpWeibo);
		alarmphone = new ImageView(this);
		alarmphone.setImageDrawable(getResources().getDrawable(
				2130837690));
		alarmphone.setId(12);
		alarmphone.setVisibility(View.GONE);
		LayoutParams lpalarmphone = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		lpalarmphone.addRule(RelativeLayout.LEFT_OF,18);
		lpalarmphone.rightMargin = CommonUtils.scaleIntByScreen(
				20, true);
		lpalarmphone.topMargin = CommonUtils.scaleIntBySmallScreen(
				4, false);
		lpalarmphone.width = (int) CommonUtils.scaleFloatByScreenHeight(
				22, true);
		lpalarmphone.height = (int) CommonUtils.scaleFloatByScreenHeight(
				22, true);
		alarmphone.setScaleType(ScaleType.FIT_XY);
		textLayout.addView(alarmphone, lpalarmphone);
		// Dials phoneString with ACTION_CALL, which places the call directly instead of opening
		// the dialler.
		alarmphone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (phoneString != null) {
					String phoneno = phoneString.trim();
					Uri uri = Uri.parse("tel:" + phoneno);
					Intent intent2 = new Intent(Intent.ACTION_CALL, uri);
					startActivity(intent2);
				}
			}
		});
		clarmText = new TextView(this);
		clarmText.setTextSize(CommonUtils.scaleFloatByScreenHeight(11, true));
		clarmText.setTextColor(Color.rgb(AppState.alarmHour,
				AppState.alarmMinute, AppState.snoozeMinutes));
		clarmText.setShadowLayer(8.0f, 0.0f, 0.0f,
				Color.rgb(AppState.alarmHour,
						AppState.alarmMinute, AppState.snoozeMinutes));
		clarmText.setId(13);
		clarmText.setText("");
		clarmText.setGravity(Gravity.TOP);
		clarmText.setVisibility(View.GONE);
		LayoutParams lpclarmText = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		lpclarmText.addRule(RelativeLayout.LEFT_OF, 12);
		lpclarmText.rightMargin = CommonUtils.scaleIntByScreen(
				20, true);
		lpclarmText.topMargin = CommonUtils.scaleIntBySmallScreen(
				1, false);
		
		textLayout.addView(clarmText, lpclarmText);
		// 普通闹钟状态
		baseclarm = new ImageView(this);
		baseclarm.setImageDrawable(getResources()
				.getDrawable(2130837505));
		baseclarm.setId(11);
		baseclarm.setVisibility(View.GONE);
		LayoutParams lpbaseclarm = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		lpbaseclarm.rightMargin = CommonUtils.scaleIntByScreen(
				20, true);
		lpbaseclarm.addRule(RelativeLayout.LEFT_OF, 13);
		lpbaseclarm.topMargin = CommonUtils.scaleIntBySmallScreen(
				4, false);
		lpbaseclarm.width = (int) CommonUtils.scaleFloatByScreenHeight(
				22, true);
		lpbaseclarm.height = (int) CommonUtils.scaleFloatByScreenHeight(
				22, true);
		baseclarm.setScaleType(ScaleType.FIT_XY);
		textLayout.addView(baseclarm, lpbaseclarm);
		/*****  big inch layout ****/
		if (screenSize>6&&densityDpi<=240) {
			// screenSize is the static diagonal set by getScreenSize in onCreate, so this branch
			// depends on that call having run first. The negative margins lift the four icons
			// slightly.
			lpbaseclarm.topMargin = -CommonUtils.scaleIntBySmallScreen(4, false)	;
			lpalarmphone.topMargin = -CommonUtils.scaleIntBySmallScreen(4, false);
			lpWeibo.topMargin = -CommonUtils.scaleIntBySmallScreen(4, false);
			lpsleepmusic.topMargin = -CommonUtils.scaleIntBySmallScreen(4, false);
		}
 
		// 提醒位置
		txtLoctaion = new TextView(this);
		txtLoctaion.setTextSize(CommonUtils.scaleFloatByScreenHeight(12, true));
		txtLoctaion.setBackgroundColor(0);
		txtLoctaion.setTextColor(Color.rgb(AppState.alarmHour,
				AppState.alarmMinute, AppState.snoozeMinutes));
		// The digital-7.ttf asset font is shared by the location, time, colon, AM/PM and seconds
		// texts.
		Typeface vcrFont = Typeface.createFromAsset(getAssets(),
				"digital-7.ttf");
		txtLoctaion.setTypeface(vcrFont);
		txtLoctaion.setShadowLayer(3.0f, 3.0f, 3.0f,
				Color.rgb(AppState.alarmHour,
						AppState.alarmMinute, AppState.snoozeMinutes));
		txtLoctaion.setId(100);
		txtLoctaion.setGravity(Gravity.CENTER_VERTICAL | Gravity.BOTTOM);

		LayoutParams lpXinLi = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		if(PortRait){
			
		}
		lpXinLi.addRule(RelativeLayout.BELOW, 99);
		lpXinLi.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
		lpXinLi.topMargin = CommonUtils.scaleIntByScreen(
				20, false);
		if (PortRait) {
			lpXinLi.rightMargin = screenWidth / 10;
		}else {
			lpXinLi.rightMargin =  screenWidth / 4+20;
		}
		layout.addView(txtLoctaion, lpXinLi);

		// 时间

		RelativeLayout relativeLayout = new RelativeLayout(this);
		relativeLayout.setId(101);
		android.view.ViewGroup.LayoutParams lparams = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		((RelativeLayout.LayoutParams) lparams).addRule(
				RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		((RelativeLayout.LayoutParams) lparams).addRule(
				RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		((RelativeLayout.LayoutParams) lparams).addRule(
				RelativeLayout.BELOW, 100);
		((RelativeLayout.LayoutParams) lparams).topMargin = (int) CommonUtils
				.scaleFloatByScreenHeight(1, false);
		layout.addView(relativeLayout, lparams);
		
		// Big time text with id 1. The colon (2), AM/PM (3) and seconds (4) are placed RIGHT_OF
		// and BELOW one another, starting from it.
		btnToday = new TextView(this);
		if(PortRait){
				 
		}
		btnToday.setTextSize(CommonUtils.scaleFloatByScreenHeight(65, false));
		btnToday.setBackgroundResource(0);
		btnToday.setTextColor(Color.rgb(AppState.alarmHour,
				AppState.alarmMinute, AppState.snoozeMinutes));

		btnToday.setTypeface(vcrFont);
		btnToday.setShadowLayer(10.0f, 0.0f, 0.0f,
				Color.rgb(AppState.alarmHour,
						AppState.alarmMinute, AppState.snoozeMinutes));
		btnToday.setId(1);
		LayoutParams btoday = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		btoday.topMargin = (int) CommonUtils.scaleFloatByScreenHeight(
				5, false);
		btoday.leftMargin = (int) CommonUtils
				.scaleFloatByScreenHeight(25, false);
		btoday.addRule(RelativeLayout.BELOW, 100);
		relativeLayout.addView(btnToday, btoday);
		txtQuot = new TextView(this);
		if(PortRait){

		}
		txtQuot.setTextSize(CommonUtils.scaleFloatByScreenHeight(30, false));
		txtQuot.setWidth(screenWidth / 48);
		txtQuot.setMaxWidth(screenWidth / 48);
		txtQuot.setTextColor(Color.rgb(AppState.alarmHour,
				AppState.alarmMinute, AppState.snoozeMinutes));
		txtQuot.setTypeface(vcrFont);
		txtQuot.setId(2);
		txtQuot.setShadowLayer(10.0f, 0.0f, 0.0f,
				Color.rgb(AppState.alarmHour,
						AppState.alarmMinute, AppState.snoozeMinutes));
		txtQuot.setBackgroundColor(Color.TRANSPARENT);
		LayoutParams lpXinlicolon = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		lpXinlicolon.topMargin = (int) CommonUtils.scaleFloatByScreenHeight(
				15, false);
		if(PortRait){
			// These margin tweaks match screens by exact pixel size and density. For example, a
			// 1080×1920 portrait screen at 480 dpi gets 11 instead of 15.
			if (screenHeight>=1900&&screenWidth>=1080&&densityDpi==480) {
				lpXinlicolon.topMargin = (int) CommonUtils.scaleFloatByScreenHeight(
						11, false);
			}
		}else {
			if (screenWidth>=1800&&screenHeight>=1080) {
				lpXinlicolon.topMargin = (int) CommonUtils.scaleFloatByScreenHeight(
						8, false);
			}
			if (screenWidth>=1900&&screenHeight>=1080&&densityDpi==480) {
				lpXinlicolon.topMargin = (int) CommonUtils.scaleFloatByScreenHeight(
						10, false);
			}
		}
		lpXinlicolon.leftMargin = screenWidth / 48;
		lpXinlicolon.addRule(RelativeLayout.RIGHT_OF, 1);
		relativeLayout.addView(txtQuot, lpXinlicolon);
		// am pm
		txtPm = new TextView(this);
		if (PortRait) {
			txtPm.setTextSize(CommonUtils.scaleFloatByScreenHeight(20, false));
		}else {
			txtPm.setTextSize(CommonUtils.scaleFloatByScreenHeight(15, false));
		}
		txtPm.setBackgroundColor(0);
		txtPm.setTextColor(Color.rgb(AppState.alarmHour,
				AppState.alarmMinute, AppState.snoozeMinutes));
		txtPm.setTypeface(vcrFont);
		txtPm.setShadowLayer(10.0f, 0.0f, 0.0f,
				Color.rgb(AppState.alarmHour,
						AppState.alarmMinute, AppState.snoozeMinutes));
		txtPm.setId(3);

		LayoutParams lpTxtPm = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		lpTxtPm.topMargin =	(int) CommonUtils.scaleFloatByScreenHeight(
				25, false);
		lpTxtPm.leftMargin = screenWidth / 48;
		lpTxtPm.addRule(RelativeLayout.BELOW, 100);
		lpTxtPm.addRule(RelativeLayout.RIGHT_OF, 2);
		relativeLayout.addView(txtPm, lpTxtPm);

		txtMiss = new TextView(this);
		if (PortRait) {
			txtMiss.setWidth(screenWidth/5);
			txtMiss.setTextSize(CommonUtils.scaleFloatByScreenHeight(25, false));
		}else {
			txtMiss.setWidth(100);
			if (screenWidth>=1800&&screenHeight>=1080) {
				txtMiss.setWidth(200);
			}
			txtMiss.setTextSize(CommonUtils.scaleFloatByScreenHeight(30, false));
		}
		txtMiss.setBackgroundColor(0);
		txtMiss.setTextColor(Color.rgb(AppState.alarmHour,
				AppState.alarmMinute, AppState.snoozeMinutes));
		txtMiss.setTypeface(vcrFont);
		txtMiss.setShadowLayer(10.0f, 0.0f, 0.0f,
				Color.rgb(AppState.alarmHour,
						AppState.alarmMinute, AppState.snoozeMinutes));
		txtMiss.setId(4);
		txtMiss.setGravity(Gravity.BOTTOM);
		txtMiss.setGravity(Gravity.LEFT);
		LayoutParams lpTxtMiss = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		 lpTxtMiss.addRule(RelativeLayout.BELOW, 3);
	        lpTxtMiss.leftMargin = screenWidth/48;
	        lpTxtMiss.addRule(RelativeLayout.RIGHT_OF, 2);
	        lpTxtMiss.topMargin =  (int) CommonUtils.scaleFloatByScreenHeight(3, false);
	        if(PortRait){
	        	if (screenHeight>=1900&&screenWidth>=1080&&densityDpi==480) {
	        		lpTxtMiss.topMargin =  -(int) CommonUtils.scaleFloatByScreenHeight(2, false);
				}
			}else {
				if (screenWidth>=1900&&screenHeight>=1080&&densityDpi==480) {
					lpTxtMiss.topMargin =  -(int) CommonUtils.scaleFloatByScreenHeight(2, false);
				}
			}
		relativeLayout.addView(txtMiss, lpTxtMiss);

		RelativeLayout Screen2Rellayout = new RelativeLayout(this);
		android.view.ViewGroup.LayoutParams lpScreen2Rel = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		((RelativeLayout.LayoutParams) lpScreen2Rel).addRule(
				RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		((RelativeLayout.LayoutParams) lpScreen2Rel).addRule(
				RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
		((RelativeLayout.LayoutParams) lpScreen2Rel).addRule(
				RelativeLayout.BELOW, 101);
		layout.addView(Screen2Rellayout, lpScreen2Rel);

		// 重复选项
		calStartDate = getCalendarStartDate();
		title_gView = new CalendarGridView(mContext, PortRait);
		int tiWeek = -1;
		tiWeek = calToday.get(Calendar.DAY_OF_WEEK);
		ScaledNumberAdapter numberAdapter = new ScaledNumberAdapter(this,
				tiWeek,densityDpi,PortRait);
		title_gView.setAdapter(numberAdapter);

		title_gView.setId(5);
		title_gView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		LayoutParams title = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		if (!PortRait) {
			title_gView.setPadding(screenWidth / 4, 0, screenWidth / 4, 0);
		} else {
			title_gView.setPadding(screenWidth / 15, CommonUtils
					.scaleIntByScreen(15, true), screenWidth / 15, 0);
		}
		Screen2Rellayout.addView(title_gView, title);

		// The week header is hidden without alarmRepeat.
		if (!AppState.alarmRepeat) {
			title_gView.setVisibility(View.GONE);
		}

		// 月视图
		Calendar startDate = Calendar.getInstance();
		startDate.setTime(calStartDate.getTime());
		gView2 = new CalendarGridView(mContext, PortRait);
		gAdapter = new MonthGridAdapter(this, startDate, PortRait);
		gView2.setAdapter(gAdapter);
		gView2.setId(6);
		gView2.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gView2.setVerticalScrollBarEnabled(false);
		LayoutParams gviews = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.MATCH_PARENT);
		gviews.addRule(RelativeLayout.BELOW, 5);
		if (!PortRait) {
			gView2.setPadding(screenWidth / 4, 5, screenWidth / 4, 0);
		} else {
			gView2.setPadding(screenWidth / 15, CommonUtils
					.scaleIntByScreen(20, false), screenWidth / 15, 0);
		}

		Screen2Rellayout.addView(gView2, gviews);
		// The month grid appears only with shakeToDismiss and alarmRepeat. Its touches go to the
		// gesture detector, so a swipe may start on it.
		if (AppState.shakeToDismiss && AppState.alarmRepeat) {
			gView2.setOnTouchListener(new BaseCalendar$10(this));
		}else {
			gView2.setVisibility(View.GONE);
		}
		// On large screens these font sizes override the ones set above. The second test is
		// stricter and runs after the first, so a 1080×1920 portrait screen at 480 dpi ends with
		// size 48 for the time, not 56.
		if (PortRait) {
			if (screenHeight >=1800&&screenWidth >= 1080) {
				clarmText.setTextSize(CommonUtils.scaleFloatByScreenHeight(8, true));
				txtLoctaion.setTextSize(CommonUtils.scaleFloatByScreenHeight(9, true));
				btnToday.setTextSize(CommonUtils.scaleFloatByScreenHeight(56, false));
				txtMiss.setTextSize(CommonUtils.scaleFloatByScreenHeight(22, false));
				txtQuot.setTextSize(CommonUtils.scaleFloatByScreenHeight(27, false));
			}
			if (screenHeight >=1900&&screenWidth >= 1080&&densityDpi==480) {
				clarmText.setTextSize(CommonUtils.scaleFloatByScreenHeight(8, true));
				txtLoctaion.setTextSize(CommonUtils.scaleFloatByScreenHeight(9, true));
				btnToday.setTextSize(CommonUtils.scaleFloatByScreenHeight(48, false));
				txtMiss.setTextSize(CommonUtils.scaleFloatByScreenHeight(20, false));
				txtQuot.setTextSize(CommonUtils.scaleFloatByScreenHeight(25, false));
			}
		}else {
			if (screenWidth >=1800&&screenHeight >= 1080) {
				clarmText.setTextSize(CommonUtils.scaleFloatByScreenHeight(8, true));
				txtLoctaion.setTextSize(CommonUtils.scaleFloatByScreenHeight(9, true));
				btnToday.setTextSize(CommonUtils.scaleFloatByScreenHeight(44, true));
				txtMiss.setTextSize(CommonUtils.scaleFloatByScreenHeight(18, true));
				txtQuot.setTextSize(CommonUtils.scaleFloatByScreenHeight(23, true));
			}
			if (screenWidth >=1900&&screenHeight >= 1080&&densityDpi==480) {
				clarmText.setTextSize(CommonUtils.scaleFloatByScreenHeight(8, true));
				txtLoctaion.setTextSize(CommonUtils.scaleFloatByScreenHeight(9, true));
				btnToday.setTextSize(CommonUtils.scaleFloatByScreenHeight(40, true));
				txtMiss.setTextSize(CommonUtils.scaleFloatByScreenHeight(16, true));
				txtQuot.setTextSize(CommonUtils.scaleFloatByScreenHeight(21, true));
			}
		}

		LayoutParams lparamsAdView = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		lparamsAdView.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
				RelativeLayout.TRUE);
		lparamsAdView.addRule(RelativeLayout.CENTER_HORIZONTAL,
				RelativeLayout.TRUE);
		lparamsAdView.addRule(RelativeLayout.CENTER_VERTICAL,
				RelativeLayout.TRUE);
		RelativeLayout lpAdView = new RelativeLayout(this);
		lpAdView.setId(9001);
		lpAdView.setLayoutParams(lparamsAdView);
		// The ad view stays hidden until an ad arrives and is hidden again when one fails to load.
		if (AppState.paperFullShown&&AppState.weiboPosting) {
			final AdView adView = new AdView(this, AdSize.FIT_SCREEN);
			layout.addView(lpAdView);
			lpAdView.addView(adView);
			adView.setVisibility(View.GONE);
			adView.setAdListener(new AdViewListener() {
				@Override
				public void onReceivedAd(AdView view) {
					adView.setVisibility(View.VISIBLE);
				}

				@Override
				public void onSwitchedAd(AdView view) {
				}

				@Override
				public void onFailedToReceivedAd(AdView view) {
					adView.setVisibility(View.GONE);
				}
			});
		}
		// 设置按钮
		SettingImgView = new ImageView(this);
		SettingImgView.setImageDrawable(getResources().getDrawable(
				2130837623));
		SettingImgView.setId(7);
		SettingImgView.setScaleType(ScaleType.FIT_CENTER);
		// Both bottom buttons share imsetListen, which tells them apart by view id.
		SettingImgView.setOnClickListener(imsetListen);
		SettingImgView.setPadding(0, 0,
				CommonUtils.dpToPx(15.0f, densityDpi), CommonUtils.dpToPx(15.0f,
						densityDpi));
		LayoutParams lpShezhi = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		lpShezhi.width = CommonUtils.dpToPx(35.0f, densityDpi);
		lpShezhi.height = CommonUtils.dpToPx(35.0f, densityDpi);
		lpShezhi.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
				RelativeLayout.TRUE);
		lpShezhi.addRule(RelativeLayout.ABOVE, 9001);
		layout.addView(SettingImgView, lpShezhi);

		ClockAddImgView = new ImageView(this);
		ClockAddImgView.setImageDrawable(getResources().getDrawable(
				2130837596));
		ClockAddImgView.setId(8);
		ClockAddImgView.setScaleType(ScaleType.FIT_CENTER);
		ClockAddImgView.setOnClickListener(imsetListen);
		ClockAddImgView.setPadding(CommonUtils.dpToPx(15.0f, densityDpi),
				0, 0, CommonUtils.dpToPx(15.0f, densityDpi));
		LayoutParams lpXinZeng = new RelativeLayout.LayoutParams(
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
		lpXinZeng.width = CommonUtils.dpToPx(35.0f, densityDpi);
		lpXinZeng.height = CommonUtils.dpToPx(35.0f, densityDpi);
		lpXinZeng.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
				RelativeLayout.TRUE);
		lpXinZeng.addRule(RelativeLayout.ABOVE, 9001);

		layout.addView(ClockAddImgView, lpXinZeng);
		// A full-screen white view, added last so it covers everything. offon starts true, so the
		// view is hidden unless offon was cleared and no camera is held. A tap sets offon,
		// releases any camera and hides the view. onSensorChanged does nothing while layo is null,
		// that is, when neither AppState flag is set.
		if (AppState.autoStartEnabled || AppState.onboardingShown) {
			layo = new LinearLayout(BaseCalendar.this);
			LinearLayout.LayoutParams temp = new LinearLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.MATCH_PARENT,
					android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			layo.setBackgroundColor(Color.WHITE);
			if (!offon && camera == null) {
				layo.setVisibility(View.VISIBLE);
			} else {
				layo.setVisibility(View.GONE);
			}
			layout.addView(layo, temp);
			layo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					offon = true;
					if (camera != null) {
						camera.stopPreview();
						camera.release();
						camera = null;
					}
					layo.setVisibility(View.GONE);
				}
			});
		}

	}

	/**
	 * Sets calStartDate to calSelected's time, or to now when calSelected holds 0, with Monday as
	 * the first weekday; each call also sets calToday to now. It returns the field itself, so a
	 * caller that needs its own copy, as the month grid does, copies the time.
	 */
	private Calendar getCalendarStartDate() {
		calToday.setTimeInMillis(System.currentTimeMillis());
		calToday.setFirstDayOfWeek(iFirstDayOfWeek);
		if (calSelected.getTimeInMillis() == 0) {
			calStartDate.setTimeInMillis(System.currentTimeMillis());
			calStartDate.setFirstDayOfWeek(iFirstDayOfWeek);
		} else {
			calStartDate.setTimeInMillis(calSelected.getTimeInMillis());
			calStartDate.setFirstDayOfWeek(iFirstDayOfWeek);
		}
		return calStartDate;
	}

	/**
	 * Uses AppState's cached coordinates if present. Otherwise it reads the last known GPS fix
	 * when GPS is enabled, then the last known network fix; these calls only read cached fixes and
	 * request no updates. A found fix is cached in AppState and handed to the AMap Geocoder when
	 * weiboPosting is set, and to the platform Geocoder otherwise. With no fix nothing happens,
	 * and the location loop in onCreate tries again a second later.
	 */
	final void getLocation() {
		boolean getInfo = false;
		Double dLatitude = null;
		Double dLongitude = null;
		if (AppState.latitude != null && AppState.longitude != null) {
			dLatitude = AppState.latitude;
			dLongitude = AppState.longitude;
			getInfo = true;
		} else {
			LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
			if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				Location location = lm
						.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				if (location != null) {
					dLatitude = location.getLatitude();
					dLongitude = location.getLongitude();
					AppState.latitude = dLatitude;
					AppState.longitude = dLongitude;
					getInfo = true;
				} else {
					location = lm
							.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
					if (location != null) {
						dLatitude = location.getLatitude();
						dLongitude = location.getLongitude();
						AppState.latitude = dLatitude;
						AppState.longitude = dLongitude;
						getInfo = true;
					}
				}
			} else {
				Location location = lm
						.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				if (location != null) {
					dLatitude = location.getLatitude();
					dLongitude = location.getLongitude();
					AppState.latitude = dLatitude;
					AppState.longitude = dLongitude;
					getInfo = true;
				}
			}
		}
		if (getInfo) {
			if (AppState.weiboPosting) {
				// coder is assigned before getGaoAddress starts the thread that reads it.
				coder = new Geocoder(this);
				getGaoAddress(dLatitude, dLongitude);
			} else {
				getGoogleAddress(dLatitude, dLongitude);
			}
		}
	}

	/**
	 * Ends the location loop: getWeatherInfo clears gpsrunflag and starts WeatherService.
	 */
	private void stopLocation() {
		getWeatherInfo();
	}

	/**
	 * Stops LBSService. Called when the user leaves with Back.
	 */
	private void stopService() {
		stopService(new Intent(this, LBSService.class));
	}

	/**
	 * onResume posts this so the slideshow is built on the main thread 500 ms later.
	 */
	class splashhandler implements Runnable {
		public void run() {
			InitBackGround(layBackground);
		}

	}

	/*
	 * 计算屏幕物理尺寸（英寸）并保存到 screenSize，大于6寸时返回 true（平板）
	 */
	public static final boolean getScreenSize(Activity ac) {
		DisplayMetrics dm = new DisplayMetrics();
		ac.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Example: 1080×1920 at density 3.0 gives √(1080² + 1920²) ≈ 2203 px / 480 ≈ 4.6 inches, a
		// phone. 800×1280 at density 1.0 gives 1509 / 160 ≈ 9.4 inches.
		screenSize= Math.sqrt(Math.pow(dm.widthPixels, 2) //宽度像素平方
				+ Math.pow(dm.heightPixels, 2)) //高度像素平方 
				/ (160 * dm.density); // 160 像素=1 英寸
		
			// Screens of density 1.5 or less and at least 800 px wide are scaled up by 1 / 0.95,
			// so the 9.4 above becomes about 9.9.
			if (dm.density<=1.5&&dm.widthPixels>=800) {
				screenSize=screenSize/0.95;
			}
		
		Log.d(TAG, "getScreenSize() 物理尺寸： "+ screenSize);
		boolean flag = false;
			if (screenSize > 6) {
				Log.d(TAG, "getScreenSize() screenSize > 6  平板 ");
				 flag = true;
			} else {
				Log.d(TAG, "getScreenSize() screenSize < 6 手机 ");
			    flag = false;
			}

		return flag;
	}

	/**
	 * Handles the settings button (id 7) and the add button (id 8). While an alarm rings, settings
	 * stops it, which also finishes the activity. Otherwise settings opens TabBar with the raw
	 * alarm id under "clocktab", and add opens TabBar with "radioid" 3; both then finish this
	 * activity.
	 */
	View.OnClickListener imsetListen = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case 7:
				if (clock) {
					StopAlarm();
				} else {
					Intent in = new Intent();
					Bundle bundle = new Bundle();
					bundle.putInt("clocktab", lastClockId);

					in.putExtras(bundle);
					in.setClass(BaseCalendar.this, TabBar.class);
					startActivity(in);
					finish();
				}
				break;
			case 8:
				Intent in = new Intent();
				Bundle bundle = new Bundle();
				bundle.putInt("radioid", 3);
				in.putExtras(bundle);
				in.setClass(BaseCalendar.this, TabBar.class);
				startActivity(in);
				finish();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Geocoding runs off the main thread. The city name is posted to myHandler as what == 4 so the
	 * TextView is updated on the UI thread, and the area becomes AppState.countryName, the place
	 * WeatherService looks the weather up for. An empty result posts nothing.
	 */
	void getGoogleAddress(final double dLatitude, final double dLongitude) {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				// getFromLocation with a limit of 1 blocks on a lookup, which is why it runs on
				// this thread. An IOException, such as one caused by a lack of network, posts
				// nothing.
				android.location.Geocoder geocoder = new android.location.Geocoder(
						getApplicationContext());
				try {
					List<Address> mlistaddr = geocoder.getFromLocation(dLatitude,
							dLongitude, 1);
					if (mlistaddr != null && mlistaddr.size() > 0) {
						Message msg = new Message();
						msg.what = 4;
						msg.obj = mlistaddr.get(0).getLocality();
						myHandler.sendMessage(msg);
						AppState.countryName = mlistaddr.get(0).getAdminArea();
						getWeatherInfo();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	/**
	 * Works like getGoogleAddress but uses the AMap geocoder held in coder and catches every
	 * exception, so a failed lookup only prints a stack trace.
	 */
	void getGaoAddress(final double dLatitude, final double dLongitude){
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					List<Address> mlistaddr = coder.getFromLocation(dLatitude,
							dLongitude, 1);
					if (mlistaddr != null && mlistaddr.size() > 0) {
						Message msg = new Message();
						msg.what = 4;
						msg.obj = mlistaddr.get(0).getLocality();
						myHandler.sendMessage(msg);
						AppState.countryName = mlistaddr.get(0).getAdminArea();
						getWeatherInfo();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * Ends the location loop by clearing gpsrunflag and interrupting its thread, then starts
	 * WeatherService. It is reached from stopLocation on the location thread and from the
	 * geocoding threads, so one lookup can start the service more than once.
	 */
	void getWeatherInfo() {
		gpsrunflag = false;
		if (gpsgetThread != null) {
			gpsgetThread.interrupt();
			gpsgetThread = null;
		}

		AppState.debugMode = false;
		startService(new Intent(this, WeatherService.class));
	}

	// 渐强音量：每次把音量调高一级，直到最大音量
	TimerTask clocktimerTask = new TimerTask() {
		@Override
		public void run() {
			try {
				if (amManager != null) {
					int current = amManager
							.getStreamVolume(AudioManager.STREAM_MUSIC);
					// Runs on the Timer thread every 3 s, starting 3 s after CreateAlarm schedules
					// it with the volume at 1. With a maximum of 15, step n sets volume 1 + n, so
					// 15 is reached at 42 s.
					if (current < maxcur) {
						amManager.setStreamVolume(AudioManager.STREAM_MUSIC,
								current + 1, 0);
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	};

	/**
	 * An incoming call snoozes a ringing alarm if it has a snooze length and stops it otherwise.
	 * Answering a call stops it.
	 */
	private PhoneStateListener phoneStateListener = new PhoneStateListener() {
		@Override
		public void onCallStateChanged(int state, String incomingNumber) {
			switch (state) {
			case TelephonyManager.CALL_STATE_RINGING:// 来电
				// A ringing call snoozes an alarm that has a snooze length. SleepClock then stops
				// the current ring through StopAlarm.
				if (clock && clockParam != null
						&& clockParam.isSleepTime > 0) {
					clock = false;
					SleepClock();
				} else if (clock) {
					StopAlarm();
				}
				break;
	 
			case TelephonyManager.CALL_STATE_OFFHOOK:// 接听
				if (clock) {
					StopAlarm();
				}

				break;
			}
			super.onCallStateChanged(state, incomingNumber);
		}
	};

	@Override
	protected void onNewIntent(Intent intent) {
		Log.e(TAG, "i'm a new intent~~~");
		if (!clock) {
			settings = this.getSharedPreferences("com_renlafen_glob",
					Context.MODE_PRIVATE);
			CommonUtils.loadSettings(settings);
			setIntent(intent);
			Intent intent2 = getIntent();
			
			Bundle bundle = intent2.getExtras();
			if (bundle != null) {
				clockId = bundle.getInt("clockid");
				lastClockId = clockId;
				sleep = bundle.getBoolean("sleep");
				if (sleep&&clockId>=10000) {
					clockId/=10000;
				} else {
					if (clockId>=100000) {
						clockId/=100000;
					}
				}
				if (clockId > 0) {
					CreateAlarm(screenHeight);
				}
			}
			// Removing clockid from the stored intent keeps a later getIntent() from giving the
			// same id again.
			intent2.removeExtra("clockid");
		}
		// The wake lock is taken again here. onStop and onDestroy release it.
		mWakeLock = CommonUtils.acquireWakeLock(this);
		ConfigDefault();
		super.onNewIntent(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must come before setContentView, which happens further down.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 这里是全屏
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// These flags let the clock and a ringing alarm appear over the lock screen.
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		Display dm = getWindowManager().getDefaultDisplay();
		screenWidth = dm.getWidth();
		screenHeight = dm.getHeight();
		
		// Sets the static screenSize, which generateTopButtons reads later.
		getScreenSize(BaseCalendar.this);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		densityDpi = metrics.densityDpi;
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)// 横屏
		{
			if (AppState.shakeToDismiss && AppState.alarmRepeat) {
				// Example for a landscape screen 1080 px tall with the grid shown: 10 + 22 + 72 =
				// 104.
				startIndex = 10 + screenHeight/48 + screenHeight / 15;
			} else {
				startIndex = screenHeight / 25 + screenHeight / 3;
			}
			PortRait = false;
			// AppState.pendingAlarmId gets the width in portrait and the height in landscape.
			// pendingSnoozeId gets the other side.
			AppState.pendingAlarmId = screenHeight;
			AppState.pendingSnoozeId = screenWidth;
			
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)// 竖屏
		{
			if (AppState.shakeToDismiss && AppState.alarmRepeat) {
				// Example for a portrait screen 1920 px tall: 1920 / 4 + 10 = 490 with the grid,
				// otherwise 1920 / 18 + 1920 / 3 = 106 + 640 = 746.
				startIndex = screenHeight / 4 + 10;
			} else {
				startIndex = screenHeight / 18 + screenHeight / 3;
			}
			PortRait = true;
			AppState.pendingAlarmId = screenWidth;
			AppState.pendingSnoozeId = screenHeight;
		}
		this.mWakeLock = CommonUtils.acquireWakeLock(this);
		settings = this.getSharedPreferences("com_renlafen_glob",
				Context.MODE_PRIVATE);

		CommonUtils.loadSettings(settings);

		Bundle bd1 = getIntent().getExtras();
		if (bd1 != null) {
			// clock is still false in a new instance, so the extras are used only when NEWCLOCK is
			// set in preferences. A relaunch without it does not ring. NEWCLOCK is cleared once
			// CreateAlarm has run.
			boolean alarmread = settings.getBoolean("NEWCLOCK", false);
			Log.e(TAG, "bd onCreate~~~" + alarmread);
			if (clock || alarmread) {
				clockId = bd1.getInt("clockid");
				lastClockId = clockId;
				sleep = bd1.getBoolean("sleep");
				// Decoded the same way as in onNewIntent.
				if (sleep&&clockId>=10000) {
					clockId/=10000;
				} else {
					if (clockId>=100000) {
						clockId/=100000;
					}
				}
			}
		}
		if (clockId > 0) {
			// An alarm screen is locked to portrait before the views are built.
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		} 
		setContentView(generateContentView());
		if (clockId > 0) {
			Log.e(TAG, "rid onCreate~~~" + clockId);
			CreateAlarm(screenHeight);
			CommonUtils.putGlobalBoolean(BaseCalendar.this,
					"NEWCLOCK", false);
		}

		mSensorManager = (SensorManager) this
				.getSystemService(Context.SENSOR_SERVICE);

		// 定时刷新界面的线程
		mWorkThread = new Thread(new BaseCalendar$6(this));
		mWorkThread.start();
		// 定位获取线程
		gpsgetThread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (gpsrunflag) {
					try {
						getLocation();
						if (AppState.latitude != null || gpstimeout > 60) {
							stopLocation();
							break;
						}
						gpstimeout++;
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						break;
					}
				}
			}
		});
		gpsgetThread.start();
		brightness = CommonUtils.getScreenBrightness(getContentResolver());
		
		// Touches that reach onTouchEvent go to this detector, which is built around a
		// BaseCalendarGestureCallback.
		GestureController controller = new GestureController(this,
				new BaseCalendarGestureCallback(this));
		gestureDetector = controller.createGestureDetector();
		Log.e(TAG, "start onCreate~~~");
	}

	/**
	 * 重写activity的touchevent事件
	 **/
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Display dm = getWindowManager().getDefaultDisplay();
		screenWidth = dm.getWidth();
		screenHeight = dm.getHeight();
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			ScreenStop = true;
			PortRait = true;
			if (AppState.shakeToDismiss && AppState.alarmRepeat) {
				startIndex = screenHeight / 4 + 10;
			} else {
				startIndex = screenHeight / 3 + screenHeight / 18;
			}
			mainLayout.removeAllViews();
			InitWeather = false;
			Initclocktime = false;
			generateContentView();
			ScreenStop = false;
		} else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			ScreenStop = true;
			PortRait = false;
			if (clock) {
				if (AppState.shakeToDismiss && AppState.alarmRepeat) {
					// While an alarm rings in landscape with the grid, the icon row uses a fixed
					// 100 px margin.
					startIndex = 100;
				} else {
					startIndex = screenHeight / 3 + screenHeight / 25;
				}
			} else if (AppState.shakeToDismiss && AppState.alarmRepeat) {
				startIndex = screenHeight / 48 + 10 + screenHeight / 15;
			} else {
				startIndex = screenHeight / 3 + screenHeight / 25;
			}
			mainLayout.removeAllViews();
			InitWeather = false;
			Initclocktime = false;
			generateContentView();
			ScreenStop = false;
		}
		if (ClockAddImgView != null && SettingImgView != null && settingvisable) {
			SettingImgView.setVisibility(View.VISIBLE);
			ClockAddImgView.setVisibility(View.VISIBLE);
		} else if (ClockAddImgView != null && SettingImgView != null) {
			SettingImgView.setVisibility(View.GONE);
			ClockAddImgView.setVisibility(View.GONE);
		}
		if (clock) {
			CreateAlarm(screenHeight);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (clock) {
				return true;
			}
			Intent intent = new Intent(this, TabBar.class);
			Bundle bundle = new Bundle();
			bundle.putInt("radioid", 0);
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			// 两秒内连按两次返回键才退出
			if (System.currentTimeMillis() - closetime > 2000) {
				Toast.makeText(this, 2131296358, Toast.LENGTH_SHORT).show();
				closetime = System.currentTimeMillis();
				return true;
			}
			// On exit the ring counter is reset, notification 1016 is cancelled and LBSService is
			// stopped.
			AppState.alarmRingCount = 0;
			CommonUtils.cancelNotification(this, 1016);
			finish();
			stopService();
			return true;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			// Home is only logged. The key then falls through to super.
			Log.e(TAG, "Home key down");
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Turns the clock screen into the ringing screen for clockId. It reloads the alarm list and
	 * finishes the activity when no entry matches, or, for a non-snooze ring, when the current
	 * hour and minute differ from the alarm's stored time; an alarm set for 7:30 that arrives at
	 * 7:31 is dropped. It then sets clock, listens for calls, builds the panels, starts the blink
	 * and the panel thread, posts to Weibo if enabled, and starts the notification, vibration and
	 * sound.
	 */
	void CreateAlarm(int height) {
		String jsonStr = settings.getString("clockitem", "null");
		if (!jsonStr.equals("null")) {
			itmesList = ((ClockBean) new ClockBean().initWithJsonStr(jsonStr))
					.getClockItem();
		}
		for (ClockSetParam param : itmesList) {
			if (param.clockID == clockId) {
				clockParam = param;
				break;
			}
		}
		if (clockParam == null) {
			finish();
			return;
		}
		if (!sleep) {
			Date now = new Date(System.currentTimeMillis());
			Date alarmDate = new Date(clockParam.timeString.longValue());
			if (now.getHours() != alarmDate.getHours()
					|| now.getMinutes() != alarmDate.getMinutes()) {
				Log.d("time is not request", "dt1&dt2");
				finish();
				return;
			}
		}
		if (AppState.alarmRingCount > 0) {
			AppState.alarmRingCount = 0;
		}
		clock = true;
		((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(
				phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		final NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// On later calls, such as after a rotation, the panels are reused and only emptied.
		// layoutRight is recreated when an earlier call set it to null.
		if (this.layout == null) {
			this.layout = new LinearLayout(this);
			this.layout.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			this.layout.setBackgroundColor(Color.TRANSPARENT);
			this.layout.setOrientation(LinearLayout.VERTICAL);
			this.layout.setGravity(Gravity.CENTER_HORIZONTAL);
		} else {
			this.layout.removeAllViews();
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
			layoutCenter.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, screenHeight));
		} else {
			layoutCenter.removeAllViews();
		}
		if (layoutRight == null) {
			layoutRight = new LinearLayout(this);
			layoutRight.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, 0));
			layoutRight.setOrientation(LinearLayout.VERTICAL);
			layoutRight.getBottom();
			layoutRight.setGravity(Gravity.BOTTOM);
		} else {
			layoutRight.removeAllViews();
		}
		// 关闭闹钟
		Button stopBtn = new Button(this);
		stopBtn.setBackgroundResource(2130837535);
		LinearLayout.LayoutParams stopParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		stopParams.setMargins(0, 20, 0, 0);
		stopBtn.setLayoutParams(stopParams);
		stopBtn.setGravity(Gravity.CENTER);
		stopBtn.setText(getString(2131296466));
		stopBtn.setTextColor(Color.WHITE);
		stopBtn.setTextSize(20.0f);
		stopBtn.setSingleLine(true);
		stopBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A one-shot alarm is switched off in "clockitem"; repeating alarms stay open.
				if (clockParam.isReClock == null || clockParam.isReClock.length == 0) {
					clockParam.isOpen = false;
					ClockBean cb = new ClockBean();
					cb.setClockItem(itmesList);
					CommonUtils.putGlobalString(BaseCalendar.this, "clockitem", cb.toJsonStr());
				}
				// 1013 is the id of the ring notification posted further down.
				manager.cancel(1013);
				StopAlarm();
			}
		});
		// 小睡
		Button snoozeBtn = new Button(this);
		snoozeBtn.setBackgroundResource(2130837534);
		LinearLayout.LayoutParams snoozeParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		snoozeParams.setMargins(0, 0, 0, 20);
		snoozeBtn.setLayoutParams(snoozeParams);
		snoozeBtn.setText(getString(2131296318));
		snoozeBtn.setTextColor(Color.WHITE);
		snoozeBtn.setTextSize(20.0f);
		snoozeBtn.setSingleLine(true);
		snoozeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// clock is cleared first so the blink loop and the shake check stop at once.
				// SleepClock then schedules the snooze and calls StopAlarm.
				clock = false;
				SleepClock();
			}
		});
		// 电话
		Button phoneBtn = new Button(this);
		phoneBtn.setBackgroundResource(2130837533);
		LinearLayout.LayoutParams phoneParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		phoneBtn.setLayoutParams(phoneParams);
		phoneBtn.setGravity(Gravity.CENTER);
		phoneBtn.setSingleLine(true);
		phoneBtn.setTextColor(Color.WHITE);
		phoneBtn.setTextSize(20.0f);
		phoneBtn.setLayoutParams(phoneParams);
		if (clockParam.phoneName != null) {
			phoneBtn.setText(clockParam.phoneName);
		} else {
			phoneBtn.setText(getString(2131296338));
		}
		phoneBtn.setSingleLine(true);
		phoneBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The call is placed with ACTION_CALL before StopAlarm finishes the activity.
				manager.cancel(1013);
				if (clockParam != null && clockParam.phoneString != null) {
					Uri uri = Uri.parse("tel:" + clockParam.phoneString.trim());
					startActivity(new Intent(Intent.ACTION_CALL, uri));
				}
				StopAlarm();
			}
		});
		LinearLayout stopLayout = new LinearLayout(this);
		stopLayout.setPadding(0, 4, 0, 20);
		stopLayout.setBackgroundDrawable(getResources().getDrawable(2130837708));
		LinearLayout.LayoutParams stopLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		stopLayout.setOrientation(LinearLayout.VERTICAL);
		stopLayout.setGravity(Gravity.CENTER);
		stopLayout.setLayoutParams(stopLayoutParams);
		stopLayout.addView(stopBtn);
		LinearLayout optionLayout = null;
		// The options panel exists only with a snooze length or a phone number. With both it gets
		// 20 px padding at top and bottom; with only one of them the bottom padding is 2 px.
		if (clockParam.isSleepTime > 0 || clockParam.phoneString != null) {
			optionLayout = new LinearLayout(this);
			optionLayout.setBackgroundDrawable(getResources().getDrawable(
					2130837707));
			LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			optionLayout.setOrientation(LinearLayout.VERTICAL);
			optionLayout.setGravity(Gravity.CENTER);
			optionLayout.setLayoutParams(optionParams);
			if (clockParam.isSleepTime > 0) {
				optionLayout.addView(snoozeBtn);
				optionLayout.setBackgroundDrawable(getResources().getDrawable(
						2130837708));
			}
			if (clockParam.phoneString != null) {
				optionLayout.addView(phoneBtn);
			}
			if (clockParam.isSleepTime > 0 && clockParam.phoneString != null) {
				optionLayout.setPadding(0, 20, 0, 20);
			} else {
				optionLayout.setPadding(0, 20, 0, 2);
			}
		}
		layoutLeft.addView(stopLayout);
		if (optionLayout != null) {
			layoutRight.addView(optionLayout);
		} else {
			// A null layoutRight tells MessageHandler to size only the Stop panel.
			layoutRight = null;
		}
		this.layout.removeAllViews();
		this.layout.addView(layoutLeft);
		this.layout.addView(layoutCenter);
		if (layoutRight != null) {
			this.layout.addView(layoutRight);
		}
		// The view is removed first because adding a view that already has a parent throws, and a
		// second call reuses this.layout.
		mainLayout.removeView(this.layout);
		mainLayout.addView(this.layout);
		AlarmAnim();
		// MessageHandler is bound to the calling thread's looper, which is the main one for the
		// lifecycle callbacks that call this method. The panel heights sent from the worker thread
		// are therefore applied on the UI thread.
		new Thread(new BaseCalendar$19(this, new MessageHandler(Looper.myLooper()))).start();
		// The post passes "0" for both coordinates. These are not empty, so update adds them to
		// the request.
		if ((AppState.weiboPosting || locale.getCountry().equals("TW"))
				&& clockParam.weiboon) {
			update(clockParam.weiboString, "0", "0", this);
			Log.e("weibo", "========" + clockParam.weiboString);
		}
		// The ring notification 1013 is posted only for a non-snooze ring. Tapping it reopens this
		// activity with closesleep false.
		if (!sleep) {
			String title = getString(2131296465);
			long when = System.currentTimeMillis();
			Notification notification = new Notification(2130837591, title,
					when);
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			Context context = getApplicationContext();
			CharSequence contentTitle = getString(2131296256);
			String m1 = getString(2131296464)
					+ TIMESTAMP_Format.format(new Date(System.currentTimeMillis()));
			Intent notificationIntent = new Intent();
			notificationIntent.setClass(this, BaseCalendar.class);
			notificationIntent.putExtra("closesleep", false);
			notification.setLatestEventInfo(context, contentTitle, m1,
					PendingIntent.getActivity(this, 0, notificationIntent, 0));
			manager.notify(1013, notification);
		}
		if (AppState.vibrateEnabled) {
			vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			long[] pattern = { 1000, 300, 1000, 300 };
			// The pattern waits 1000 ms, vibrates 300 ms, waits 1000 ms and vibrates 300 ms.
			// Repeat index 2 loops the last pair until StopAlarm or onDestroy cancels it.
			vibrator.vibrate(pattern, 2);
		}
		if (clockParam != null) {
			String bellPath = clockParam.bellPath;
			if (bellPath != null) {
				Uri uri = null;
				try {
					uri = Uri.parse(bellPath);
				} catch (Exception e) {
				}
				if (uri != null) {
					try {
						// Audio state is captured only when amManager is null, so userSettingRing
						// keeps the volume from before the ring. With a wired headset plugged in,
						// speakerphone is switched on so the alarm plays through the speaker.
						if (amManager == null) {
							amManager = (AudioManager) getSystemService(AUDIO_SERVICE);
							if (amManager.isWiredHeadsetOn()) {
								amManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
								amManager.setSpeakerphoneOn(true);
							}
							userSettingRing = amManager
									.getStreamVolume(AudioManager.STREAM_MUSIC);
						}
						// mMediaMusic is non-null while a sound is already playing, so a repeated
						// CreateAlarm keeps that sound instead of starting another.
						if (mMediaMusic == null) {
							maxcur = amManager
									.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
							if (clockParam.voLume != 0 && !AppState.crescendoEnabled) {
								// Example: a maximum of 15 and voLume 60 give 15 / (100 / 60) = 9.
								// A voLume of 0, or crescendo mode, starts at 1, and with
								// crescendo clocktimerTask then raises it every 3 s.
								amManager.setStreamVolume(AudioManager.STREAM_MUSIC,
										(int) (maxcur / (100.0f / clockParam.voLume)), 0);
							} else {
								amManager.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
							}
							// MediaPlayer.create returns null when the URI cannot be played. The
							// start call then throws, and the catch below falls back to the default
							// alarm sound.
							mMediaMusic = MediaPlayer.create(this, uri);
							mMediaMusic.setLooping(true);
							mMediaMusic.start();
							if (AppState.crescendoEnabled) {
								Crescendotimer = new Timer();
								Crescendotimer.schedule(clocktimerTask, 3000, 3000);
							}
						}
					} catch (Exception e) {
						mMediaMusic = MediaPlayer.create(this, RingtoneManager
								.getDefaultUri(RingtoneManager.TYPE_ALARM));
						if (mMediaMusic != null) {
							mMediaMusic.setLooping(true);
							mMediaMusic.start();
						}
					}
				}
			}
		}
	}

	// 切换背景时加载相邻图片，并回收不再显示的图片
	void LoadBackgroundSL(boolean next) {
		int loadIndex = 0;
		if (viewFlipper != null && viewFlipper.getChildCount() > 3
				&& viewFlipper.getChildCount() > 1) {
			String currentTag = viewFlipper.getCurrentView().getTag().toString();
			Log.i("curtag:", currentTag);
			Iterator<String> iterator = fileList.iterator();
			int releaseIndex = 0;
			// releaseIndex first counts the paths before the current tag, which makes it the
			// current index.
			while (iterator.hasNext() && !iterator.next().equals(currentTag)) {
				releaseIndex++;
			}
			int nextIndex;
			if (next) {
				nextIndex = releaseIndex + 1;
				releaseIndex -= 2;
				if (releaseIndex < 0) {
					releaseIndex += fileList.size();
				}
			} else {
				nextIndex = releaseIndex - 1;
				if (nextIndex == -1) {
					nextIndex = fileList.size() - 1;
				}
				releaseIndex += 2;
				if (releaseIndex > fileList.size()) {
					releaseIndex -= fileList.size();
				}
				if (releaseIndex == fileList.size()) {
					releaseIndex = 0;
				}
			}
			if (nextIndex >= 0 && nextIndex != fileList.size()) {
				loadIndex = nextIndex;
			}
			Log.i("curtag:", loadIndex + "," + releaseIndex);
			ImageView img = (ImageView) viewFlipper.getChildAt(loadIndex);
			Bitmap bitmap = getBackBitmap(fileList.get(loadIndex));
			if (bitmap != null) {
				img.setImageBitmap(bitmap);
				img.setTag(fileList.get(loadIndex));
				bitmapList.put(fileList.get(loadIndex), bitmap);
			}
			if (releaseIndex >= 0 && releaseIndex != fileList.size()) {
				((ImageView) viewFlipper.getChildAt(releaseIndex))
						.setImageBitmap(bpdeault);
				Bitmap old = bitmapList.get(fileList.get(releaseIndex));
				if (old != null) {
					old.recycle();
					bitmapList.remove(fileList.get(releaseIndex));
				}
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	boolean offon = true;
	long currtime = 0;

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Nothing happens while the activity is paused or rebuilding, or when layo was never
		// created.
		if (ScreenStop||layo==null) {
			return;
		}
		long currentTime = System.currentTimeMillis();
		long gabOfTime = (currentTime - currtime);
		if (gabOfTime < UPTATE_INTERVAL_TIME)
			return;
		currtime = currentTime;
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		float deltaX = x - lastX;
		float deltaY = y - lastY;
		lastX = x;
		lastY = y;
		lastZ = z;
		double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY)/ gabOfTime * 10000.0;
		if (speed >= SPEED_SHRESHOLD) {
			if (clock) {
				if (clockParam != null) {
					if (clockParam.isSleepTime > 0&&AppState.onboardingShown) {
						clock = false;
						SleepClock();
					} 
				}
			}
		}
	}

	/**
	 * Ends a ring and closes the screen. clock is cleared first so the blink loop stops. The
	 * vibrator and crescendo timer are stopped, the player is released, the music volume goes back
	 * to userSettingRing and speakerphone routing is undone. amManager is nulled so the next ring
	 * captures the volume afresh. The activity always finishes, including when this is called from
	 * onStop.
	 */
	void StopAlarm() {
		clock = false;
		try {
			if (vibrator != null)
				vibrator.cancel();
			if (Crescendotimer != null) {
				Crescendotimer.cancel();

			}
		} catch (Exception e) {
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
		finish();
	}

	// 小睡闹钟
	void SleepClock() {
		NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		// The snooze broadcast to AlarmReceiver carries the id clockId × 10000 + clockId (30003
		// for alarm 3) with sleep true. The same number is the request code, so
		// FLAG_UPDATE_CURRENT reuses one PendingIntent and setting it again replaces an earlier
		// snooze of the same alarm.
		Intent intent = new Intent(this, AlarmReceiver.class);
		intent.putExtra("clockid", clockId * 10000 + clockId);
		intent.putExtra("sleep", true);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, clockId
				* 10000 + clockId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarms = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		int sleepTime = 0;
		// isSleepTime 1 to 5 selects 2, 5, 10, 15 or 30 minutes. Any other value leaves sleepTime
		// at 0, and the alarm is stopped without a snooze.
		if (clockParam.isSleepTime > 0) {
			switch (clockParam.isSleepTime) {
			case 1:
				sleepTime = 1000 * 60 * 2;
				break;
			case 2:
				sleepTime = 1000 * 60 * 5;
				break;
			case 3:
				sleepTime = 1000 * 60 * 10;
				break;
			case 4:
				sleepTime = 1000 * 60 * 15;
				break;
			case 5:
				sleepTime = 1000 * 60 * 30;
				break;
			}

		}
		if (sleepTime > 0) {
			alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
					+ sleepTime, pendingIntent);

			// The snooze time and isOpen are stored on clockParam, and the whole list is saved
			// back to "clockitem".
			clockParam.sleeptime = System.currentTimeMillis() + sleepTime;
			clockParam.isOpen = true;
			ClockBean tempBean = new ClockBean();
			tempBean.setClockItem(itmesList);
			CommonUtils.putGlobalString(BaseCalendar.this, "clockitem", tempBean.toJsonStr());
			String title = getString(2131296318);
			long when = System.currentTimeMillis();
			Notification notification = new Notification(2130837591,
					title, when);
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			long timeLater = System.currentTimeMillis() + sleepTime;
			String m1 = getString(2131296463)+TIMESTAMP_Format.format(new Date(timeLater))+" "+ 
					getString(2131296462);
			Context context = getApplicationContext();
			CharSequence contentTitle = getString(2131296256);

			// 用这个Intent创建PendingIntent
			Intent notificationIntent = new Intent();
			notificationIntent.setClass(this, AlarmSleepClose.class);
			notificationIntent.putExtra("closesleep", true);
			// Notification 1013 replaces the ring notification. Tapping it opens AlarmSleepClose
			// with the encoded id under "rid".
			notificationIntent.putExtra("rid", clockId * 10000 + clockId);

			PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
					notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			notification.setLatestEventInfo(context, contentTitle, m1,
					contentIntent);
			manager.notify(1013, notification);
		}
		StopAlarm();

	}

	/**
	 * Decodes a wallpaper at reduced size and rotates it upright by its EXIF tag. Files up to 1 MB
	 * get sample size 2. Larger files get 3 times their whole megabytes, so 2.5 MB gives 2 × 3 =
	 * 6. RGB_565 uses two bytes per pixel. Returns null for a missing file, a file that fails to
	 * decode, or when memory runs out.
	 */
	Bitmap getBackBitmap(String path) {
		File file = new File(path);
		Bitmap bitmap;
		if (!file.exists()) {
			bitmap = null;
		} else {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = 2;
			// 大于1M的图片按比例加大采样
			if (file.length() > 1048576L) {
				options.inSampleSize = (int) (file.length() / 1048576L) * 3;
			}
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inPurgeable = true;
			options.inInputShareable = true;
			int degree = readPictureDegree(path);
			bitmap = null;
			try {
				Bitmap decoded = BitmapFactory.decodeFile(path, options);
				if (decoded != null) {
					int width = decoded.getWidth();
					int height = decoded.getHeight();
					Matrix matrix = new Matrix();
					matrix.postRotate(degree);
					bitmap = Bitmap.createBitmap(decoded, 0, 0, width, height,
							matrix, true);
				}
			} catch (OutOfMemoryError e) {
			}
		}
		return bitmap;
	}

	@Override
	protected void onPause() {
		ScreenStop = true;
		mSensorManager.unregisterListener(this);
 		unregisterReceiver(mBatInfoReceiver);
		super.onPause();
		if (clockId > 0) {
			AdController.onPause(this);
		}
		super.overridePendingTransition(2130968581, 2130968582);
		Log.e(TAG, "onPause ~~~");
	}

	@Override
	protected void onResume() {
		UpdateSate();
		mSensorManager.registerListener(this,
				mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL);
		registerReceiver(mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
		ScreenStop = false;
		// With wallpapers shown (showWeatherEnabled), they are loaded 500 ms later.
		if (AppState.showWeatherEnabled) {
			new Handler().postDelayed(new splashhandler(), 500);
		}
		super.onResume();
		if (clockId > 0) {
			AdController.onResume(this);
		}
		Log.e(TAG, "onResume ~~~");
	}

	@Override
	protected void onStop() {
		if (mWakeLock != null && mWakeLock.isHeld()) {
			mWakeLock.release();
			mWakeLock = null;
		}
		if (camera != null && !offon) {
			camera.stopPreview();
			camera.release();
			camera = null;
			offon = true;
		}
		if (clock) {
			StopAlarm();
		}
		super.onStop();
		Log.e(TAG, "onStop ~~~");
	}

	@Override
	protected void onDestroy() {
 
		super.onDestroy();
		runFlag = false;
		gpsrunflag = false;
		if (mWorkThread != null) {
			mWorkThread.interrupt();
			mWorkThread = null;
		}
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
		} catch (Exception e) {
		}
		if (mMediaMusic != null) {
			mMediaMusic.stop();
			mMediaMusic.release();
			mMediaMusic = null;
		}
		((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(
				phoneStateListener, PhoneStateListener.LISTEN_NONE);
		if (viewFlipper != null) {
			viewFlipper.removeAllViews();
			viewFlipper = null;
		}
		if (bitmapList.size() > 0) {
			for (Bitmap bitmap : bitmapList.values()) {
				bitmap.recycle();
			}
		}
		NeedResfhBackground = true;

		Log.e(TAG, "start onDestroy~~~");
	}

	/**
	 * Created with the activity on the main thread, so it handles messages there. A what of 4 with
	 * a city name updates the location text. Any other message, including a 4 without an object,
	 * redraws the time through ConfigDefault.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what == 4: 定位得到的城市名
			if (msg.what == 4 && msg.obj != null) {
				txtLoctaion.setText(msg.obj.toString());
			} else {
				ConfigDefault();
			}
		}
	};

	/**
	 * The anonymous Runnable is called directly with run(), so its work happens synchronously on
	 * the calling thread, the UI thread when called from onResume. It reloads the alarm list,
	 * shows the alarm icon when any alarm is open, points clockParam at the reloaded entry and
	 * redraws the time.
	 */
	void UpdateSate() {
		new Runnable() {
			@Override
			public void run() {
				String jsonStr = settings.getString("clockitem", "null");
				if (!jsonStr.equals("null")) {
					itmesList = ((ClockBean) new ClockBean()
							.initWithJsonStr(jsonStr)).getClockItem();
				}
				boolean alarmflag = false;
				for (ClockSetParam param : itmesList) {
					if (param.isOpen) {
						alarmflag = true;
					}
					// The ringing alarm's entry in the reloaded list is the one that Stop and
					// Snooze change and save.
					if (clockParam != null && param.clockID == clockParam.clockID) {
						clockParam = param;
					}
				}
				baseclarm.setVisibility(alarmflag ? View.VISIBLE : View.GONE);
				ConfigDefault();
			}
		}.run();
		// Finds the next alarm (minclocktime) and starts the weather / location lookup.
		new Timer().schedule(new BaseCalendar$15(this), 1);
	}

	/**
	 * Each battery broadcast goes first to BaseCalendar$4 and is then checked for a low level.
	 */
	private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// On the charger or not (AppState.locationEnabled) picks the tick's intervals.
			new BaseCalendar$4(BaseCalendar.this).onReceive(context, intent);
			int level = intent.getIntExtra("level", 0);

			// 如果电池电量小于6%，并且camera处于打开状态，则关闭flash
			if ((level < 6) && (camera != null)) {
				offon = true;
				camera.stopPreview();
				camera.release();
				camera = null;
				layo.setVisibility(View.GONE);
			}

		}
	};

	/**
	 * Schedules one blink step. A short-lived thread waits 500 ms and sends message 0 to a
	 * MessageHandler on the caller's looper, so the toggle runs on the UI thread. MessageHandler
	 * calls this method again while clock is true, so each step uses a new thread and a new
	 * handler.
	 */
	void AlarmAnim() {
		Looper looper = Looper.myLooper();
		final MessageHandler handler = new MessageHandler(looper);
		new Thread(new Runnable() {

			public void run() {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
				}
				handler.sendEmptyMessage(0);
			}

		}).start();

	}

	/**
	 * The Weibo callbacks do nothing with the result. They exist because update is given this
	 * activity as its listener.
	 */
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
	 * Reads the stored OAuth2 token, adds it as access_token and sends the request asynchronously,
	 * reporting to listener.
	 */
	protected void request(String url, WeiboParameters params,
			String httpMethod, RequestListener listener) {
		accessToken = AccessTokenKeeper.readAccessToken(this);
		params.add("access_token", accessToken.getToken());
		AsyncWeiboRunner.request(url, params, httpMethod, listener);
	}

	// 发送一条微博
	public void update(String content, String lat, String lon,
			RequestListener listener) {
		WeiboParameters params = new WeiboParameters();
		params.add("status", content);
		if (!TextUtils.isEmpty(lon)) {
			params.add("long", lon);
		}
		if (!TextUtils.isEmpty(lat)) {
			params.add("lat", lat);
		}
		request("https://api.weibo.com/2/statuses/update.json", params,
				"POST", listener);
	}
}
