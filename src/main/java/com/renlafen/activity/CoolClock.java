/*
 * Runs the main clock screen, and the ringing screen when it is started with a "clockid" extra.
 * onCreate measures the display, opens the "com_renlafen_glob" preferences and calls
 * GetLayoutContent, which picks a layout by orientation and AppState flags and styles the time,
 * calendar, weather and icon views. It then starts the background threads and, if the extras name
 * a saved alarm, calls CreateAlarm. CreateAlarm builds the Stop, Snooze and Call panels, posts the
 * notification, vibrates and plays the bell until StopAlarm or SleepClock ends the ring and
 * finishes the activity. The methods share state through instance fields and AppState statics, so
 * GetLayoutContent must assign the view fields before ConfigDefault, CreateAlarm or either handler
 * uses them.
 */
package com.renlafen.activity;

import android.app.Activity;
import android.app.ActivityManager;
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
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.os.StatFs;
import android.os.Vibrator;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.amap.api.search.geocoder.Geocoder;
// The $-named classes are imported so that javac enters them before it numbers this file's
// anonymous classes, which would otherwise take the same names.
import com.renlafen.activity.CoolClock$1;
import com.renlafen.activity.CoolClock$5;
import com.renlafen.activity.CoolClock$7;
import com.renlafen.activity.CoolClock$8;
import com.renlafen.activity.CoolClock$9;
import com.renlafen.activity.CoolClock$10;
import com.renlafen.activity.CoolClock$12;
import com.renlafen.activity.CoolClock$14;
import com.renlafen.activity.CoolClock$15;
import com.renlafen.activity.CoolClock$16;
import com.renlafen.activity.CoolClock$17;
import com.renlafen.activity.CoolClock$21;
import com.renlafen.adapter.CommonUtils;
import com.renlafen.adapter.MonthDayAdapter;
import com.renlafen.adapter.WeekdayPickerAdapter;
import com.renlafen.alarmclock.AccessTokenKeeper;
import com.renlafen.alarmclock.AlarmReceiver;
import com.renlafen.alarmclock.AlarmSleepClose;
import com.renlafen.alarmclock.ClockSetParam;
import com.renlafen.common.AppState;
import com.renlafen.common.GestureController;
import com.renlafen.bean.BcImageBean;
import com.renlafen.bean.ClockBean;
import com.renlafen.clock.TabBar;
import com.renlafen.service.AirQualityFetcher;
import com.renlafen.service.LBSService;
import com.renlafen.service.WeatherService;
import com.thirdparty.ads.AdAgent;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboException;
import com.weibo.sdk.android.WeiboParameters;
import com.weibo.sdk.android.net.AsyncWeiboRunner;
import com.weibo.sdk.android.net.RequestListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;
import net.youmi.android.banner.AdViewListener;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.util.InetAddressUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class CoolClock extends Activity implements SensorEventListener, RequestListener {

	/**
	 * 加速度的
	 */
	private SensorManager cmSensorManager;
	/**
	 * Time of the last accelerometer sample accepted by onSensorChanged. Samples that arrive less
	 * than UPTATE_INTERVAL_TIME after it are dropped without touching lastX or lastY.
	 */
	long currtime = 0;// 当前时间
	/**
	 * lastX and lastY hold the previous accepted sample, and the shake speed is computed from the
	 * change against them. lastZ is stored but does not enter the speed.
	 */
	private float lastX;// X轴加速度
	private float lastY;// Y轴加速度
	private float lastZ;// Z轴加速度
	/**
	 * Minimum gap in milliseconds between two accelerometer samples that onSensorChanged
	 * evaluates, so the shake check runs at most once a second.
	 */
	private static final int UPTATE_INTERVAL_TIME = 1000;// 传感器频率阀值
	/**
	 * Shake threshold for speed = X/Y distance / interval ms × 10000. At a 1000 ms interval a
	 * combined X/Y change of 15 units gives 15 / 1000 × 10000 = 150, which just reaches it.
	 */
	private static final int SPEED_SHRESHOLD = 150; // 传感器速度阀值
	private Vibrator cvibrator;
	public static String selectcontentString = "";
	/**
	 * Filled in onCreate with eighteen string resources, one array per activity start. It is
	 * static, so later instances overwrite it.
	 */
	static String[] weicontentStrings;
	private static final String TAG = "CoolClock";
	Context cmContext = this;

	String AQI;
	String PM25;

	/**
	 * Volume ramp timer. CreateAlarm creates it only when AppState.vibrationOn is set.
	 * clocktimerTask cancels it at maximum volume, and StopAlarm cancels it when the ring ends.
	 */
	Timer Crescendotimer;
	/**
	 * Panel that is visible only while offon is false and no camera is held. GetLayoutContent and
	 * onCreate both look it up, and onSensorChanged does nothing while it is null.
	 */
	LinearLayout clayout;// 摇一摇页面

	/**
	 * The month grid gets a copy of this date, so the shown month is the month of activity
	 * creation. calToday supplies the highlighted weekday to the title row.
	 */
	private Calendar calStartDate = Calendar.getInstance();// 当前显示的日历
	private Calendar calToday = Calendar.getInstance();// 今日

	GestureDetector gestureDetector;// 触摸模式

	/**
	 * Selects the portrait or landscape branch in GetLayoutContent. onCreate and
	 * onConfigurationChanged set it from the current configuration before each rebuild.
	 */
	boolean PortRait = true;

	/**
	 * Index of the wallpaper to show after InitBackGround rebuilds the flipper. Only values from 1
	 * up to the child count are applied, and anything else starts at child 0.
	 */
	int curBackGroundTag = 0;

	AudioManager amManager = null;// 音量控制,初始化
	/**
	 * Music-stream volume read just before the first ring sets its own level. StopAlarm writes it
	 * back so the user's volume returns after the alarm.
	 */
	int userSettingRing = 0; // 初始值
	boolean Initclocktime = false;

	/**
	 * True while an alarm is ringing. While it is set, onNewIntent starts no other alarm, the menu
	 * key and the settings/add icons do nothing, and the blink loop keeps running. StopAlarm
	 * clears it.
	 */
	boolean coclock = false;

	private RelativeLayout cltime;

	GridView ctitleView;// 小标题
	GridView ccalView;

	LinearLayout layout;

	LinearLayout layoutPhone;// 手机切断电话

	ImageView clinfo1 = null;

	private ImageView calinfo = null;

	RelativeLayout clinfo0;

	ImageView clinfo2 = null;

	/**
	 * Root layout of the screen. CreateAlarm adds the ringing panel stack to it, and
	 * onConfigurationChanged empties it before the layout is rebuilt.
	 */
	private RelativeLayout mainLayout; // 时钟背景窗口
	private RelativeLayout bottom;

	ImageView weibo = null;

	private ImageView sleepmusic = null;

	LinearLayout layoutRight;

	LinearLayout layoutLeft;

	LinearLayout layoutCenter;

	TextView clarmText = null; // 提示器：警报设置

	ImageView alarm = null;

	ImageView phone = null;
	String phoneString = null;// 手机号码

	boolean weiboon = true;
	/**
	 * Every saved alarm, decoded from the "clockitem" JSON. Changes to one entry are saved by
	 * writing the whole list back under the same key.
	 */
	List<ClockSetParam> itmesList = new ArrayList<ClockSetParam>();
	/**
	 * The alarm whose clockID equals rid. CreateAlarm finishes the activity when none matches, and
	 * every ringing-panel button reads its fields.
	 */
	ClockSetParam csp = null;

	/**
	 * rid is the alarm id decoded from the "clockid" extra. fid keeps the raw extra before
	 * decoding.
	 */
	int rid = 0;
	int fid = 0;

	/**
	 * Set from the "sleep" extra when the ring repeats a snoozed alarm. In that case CreateAlarm
	 * posts no "alarm ringing" notification.
	 */
	boolean sleep = false;

	TextView cbtnToday = null;// 时间
	TextView city = null;// 城市
	TextView weather = null;// 天气情况
	TextView cutemp = null;// 温度
	TextView ctxtMiss = null; // 秒
	private TextView ctxtPm = null;// AM/PM
	TextView ctxtQuot = null; // 时间分割线
	ImageView set = null; // 设置按钮
	ImageView coolClockAdd = null; // 添加闹钟按钮
	private int iFirstDayOfWeek = Calendar.MONDAY;// weekView的第一天

	boolean settingvisable = true;// 设置图标隐藏

	/**
	 * 24-hour, 12-hour and seconds formatters. ConfigDefault and myHandler use them on the main
	 * thread to redraw the clock text.
	 */
	final SimpleDateFormat TIMESTAMP_Format = new SimpleDateFormat("HH:mm");
	final SimpleDateFormat TIMES12_Format = new SimpleDateFormat("hh:mm");
	final SimpleDateFormat TIMESS_Format = new SimpleDateFormat("ss");

	/**
	 * Placeholder image given to every wallpaper view until its file is decoded. Evicted views get
	 * it back before their bitmap is recycled.
	 */
	Bitmap bpdeault;

	ViewFlipper viewFlipper;
	Boolean runFlag = true;

	/**
	 * Cleared by getWeatherInfo and onDestroy. myHandler redraws the time only while it is still
	 * true.
	 */
	Boolean gpsrunflag = true;

	Boolean QisVis = true;

	int screenWidth = 0;
	int screenHeight = 0;

	/**
	 * Screen density in dpi, taken from the display metrics in onCreate. The default 160 is the
	 * baseline at which one dp equals one pixel.
	 */
	private int den = 160;

	long mtLoopCount = 0;

	/**
	 * System screen brightness on the 0–255 scale, reread during setup. onTouchEvent1 moves it in
	 * steps of 40 and writes it to the window as a 0–1 fraction.
	 */
	int brightness = 0;

	long timecount = 0;
	/**
	 * Time of the last back press that showed the exit toast. A second press within 2000 ms of it
	 * leaves the screen.
	 */
	long closetime;

	long minclocktime = 0;

	long nextslptime = 0;

	/**
	 * Bell player for the current ring. It is created only when null, so one ring never starts two
	 * players, and StopAlarm and onDestroy release it.
	 */
	MediaPlayer mMediaMusic = null;

	KeyguardManager.KeyguardLock keyguardLock = null;

	Vibrator vibrator;

	private Thread mWorkThread;

	Thread gpsgetThread;

	Locale locale = Locale.getDefault();

	/**
	 * True between onPause and onResume. MessageHandler stops the blink loop while it is set, so a
	 * paused screen stops re-posting messages.
	 */
	boolean ScreenStop = false;

	Camera camera;

	Camera.Parameters params = null;

	Boolean InitWeather = false;

	public List<String> fileList = new ArrayList<String>();

	/**
	 * Decoded wallpaper bitmaps keyed by file path. Bitmaps leave it by recycling, in
	 * LoadBackgroundSL eviction, in onConfigurationChanged and in onDestroy.
	 */
	Map<String, Bitmap> bitmapList = new HashMap<String, Bitmap>();

	PowerManager.WakeLock mWakeLock;

	private int count = 0;

	/**
	 * Opened in onCreate before GetLayoutContent, which reads "FIRSTRUN" from it, and before
	 * CreateAlarm, which reads "clockitem".
	 */
	static SharedPreferences settings;

	private ConnectivityManager mConnectivityManager = null;
	// 获取网络详细信息对象集合
	private NetworkInfo mActiveNetInfo = null;

	boolean suplight = false;// 是否支持闪光灯

	private final int CWJ_HEAP_SIZE = 1024 * 1024;

	/**
	 * While false and camera is null, the clayout panel is shown. onStop releases a held camera
	 * only while this is false, then sets it back to true.
	 */
	boolean offon = true;

	// An incoming call stops a ringing alarm.
	private PhoneStateListener phoneStateListener = new CoolClock$1(this);

	View.OnClickListener csetListen = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};

	/**
	 * Asks ActivityManager for the free memory and returns it in whole MiB, with integer division.
	 * For example, 1,610,612,736 bytes gives 1536.
	 */
	private long getAvailMemory(Context context) {// 获取android当前可用内存大小
		ActivityManager am = (ActivityManager) context
				.getSystemService(ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		System.out.println("可用内存---->>>" + mi.availMem / (1024 * 1024));
		return mi.availMem / (1024 * 1024);// 将获取的内存大小规格化
	}

	/**
	 * The first line of /proc/meminfo has the form "MemTotal: <n> kB". Splitting on runs of
	 * whitespace puts the number at index 1. On an IOException the result stays 0.
	 */
	private long getTotalMemory(Context context) {// 获取总运存大小
		// /proc/meminfo读出的内核信息进行解释
		String path = "/proc/meminfo";
		String firstLine = null;
		long totalRam = 0;
		try {
			FileReader fileReader = new FileReader(path);
			BufferedReader br = new BufferedReader(fileReader, 8192);
			firstLine = br.readLine();

			String[] arrayOfString = firstLine.split("\\s+");
			for (String num : arrayOfString) {
				Log.i(firstLine, num + "\t");
			}

			// Shifting left by 10 multiplies by 1024, turning kB into bytes. For example,
			// 2,048,000 kB becomes 2,097,152,000 bytes, and the return divides that back to 2000
			// MiB.
			totalRam = (long) Integer.valueOf(arrayOfString[1]).intValue() << 10;
			br.close();
		} catch (IOException e) {
		}
		System.out.println("总运存--->>>" + totalRam / (1024 * 1024));
		return totalRam / (1024 * 1024);

	}

	/**
	 * Runs "top -n 1" once and logs the user and system CPU figures from its first non-empty
	 * output line. It returns quietly if the command prints nothing, and only IOException is
	 * caught.
	 */
	private void getCpu() {// 读取CPU使用率
		try {
			Process process = Runtime.getRuntime().exec("top -n 1");
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			String line;
			// 只解析第一行非空输出
			do {
				line = reader.readLine();
				if (line == null) {
					return;
				}
			} while (line.trim().length() <= 0);
			// For a line such as "User 5%, System 3%, IOW 0%", splitting on "%" gives "User 5" and
			// ", System 3". Splitting those on "User" and "System" leaves " 5" and " 3", which are
			// trimmed and logged.
			String[] cpuParts = line.split("%");
			String[] userParts = cpuParts[0].split("User");
			String[] systemParts = cpuParts[1].split("System");
			Log.e("", "0000000000====USER:" + cpuParts[0] + "\nCPU:"
					+ userParts[1].trim() + " length:"
					+ userParts[1].trim().length() + "\nSYS:"
					+ systemParts[1].trim() + " length:"
					+ systemParts[1].trim().length() + "\n" + line + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * WifiInfo gives the IPv4 address as an int with the first octet in the lowest byte.
	 * 0x0101A8C0 therefore prints as 192.168.1.1. The unsigned shift keeps the top byte from
	 * sign-extending. When Wi-Fi is off, a fixed text is returned instead.
	 */
	private String getLocalIpAddress() {// 获取wifi下的IP地址
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		String ip;
		if (wifiManager.isWifiEnabled()) {
			int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
			Log.e("", "wifi:===" + String.format("%d.%d.%d.%d",
					(ipAddress & 0xff), (ipAddress >> 8 & 0xff),
					(ipAddress >> 16 & 0xff), (ipAddress >>> 24)));
			ip = String.format("%d.%d.%d.%d", (ipAddress & 0xff),
					(ipAddress >> 8 & 0xff), (ipAddress >> 16 & 0xff),
					(ipAddress >>> 24));
		} else {
			ip = "无网络";
		}
		return ip;
	}

	/**
	 * Draws the current time into the clock views once, with the same rules as myHandler.
	 * AppState.musicPlaying selects 24-hour time with no AM/PM. Otherwise the 12-hour time is
	 * shown with PM from hour 12 on, so 12:30 shows "12:30" and "PM". AppState.snoozeEnabled adds
	 * the seconds view and its separator.
	 */
	private void ConfigDefault() {
		if (AppState.musicPlaying) {
			cbtnToday.setText((TIMESTAMP_Format.format(new Date(System
					.currentTimeMillis()))));
			ctxtPm.setText("");
		} else {
			cbtnToday.setText((TIMES12_Format.format(new Date(System
					.currentTimeMillis()))));
			Time t = new Time();
			t.setToNow();
			if (t.hour >= 12) {
				ctxtPm.setText("PM");
			} else {
				ctxtPm.setText("AM");
			}
		}
		if (AppState.snoozeEnabled) {
			ctxtMiss.setText((TIMESS_Format.format(new Date(System
					.currentTimeMillis()))));
			ctxtQuot.setText("\n:");
		} else {
			ctxtMiss.setText("");
			ctxtQuot.setText("");
		}

	}

	/**
	 * Starts the blinking of the time while ringing. A short thread packs the clock views into a
	 * message for a MessageHandler bound to the caller's Looper, which then re-posts it every 500
	 * ms itself. It must be called on a thread that has a Looper, as onCreate, onNewIntent and
	 * onConfigurationChanged do through CreateAlarm.
	 */
	void AlarmAnim() {
		Looper looper = Looper.myLooper(); // 创建looper
		MessageHandler mHandler = new MessageHandler(looper);
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// MessageHandler reads only slots 0–3, the four text views, and toggles them.
					// Slot 5 holds the value of coclock at the moment of the call.
					Object[] obj = new Object[6];
					for (int i = 0; i < 6; i++) {
						Object dobj = 0;
						obj[i] = dobj;
					}
					obj[0] = ctxtMiss;
					obj[1] = ctxtQuot;
					obj[2] = cbtnToday;
					obj[3] = ctxtPm;
					obj[4] = cltime;
					obj[5] = coclock;
					Message pmsg = Message.obtain();
					pmsg.obj = obj;
					// The screen size rides along in arg1 and arg2, but the blink path of
					// MessageHandler does not read them.
					pmsg.arg1 = screenWidth;
					pmsg.arg2 = screenHeight;
					mHandler.sendMessage(pmsg);
				} catch (Exception e) {

				}
			}
		});

		thread.start();
	}

	/**
	 * Rebuilds the wallpaper slideshow from the path list stored as JSON under "mybc". It runs
	 * only while external storage is mounted, and splashhandler calls it 200 ms after resume or
	 * rotation. Every existing file gets a view with the placeholder, but only the current picture
	 * and its two neighbours are decoded, which bounds memory to three bitmaps.
	 */
	final void InitBackGround() {// 初始化背景图片
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			String mybcString = CommonUtils.getGlobalString(CoolClock.this,
					"mybc");// 获取壁纸文件名称字符串
			BcImageBean bcj = new BcImageBean();
			if (mybcString != "") {
				bcj = (BcImageBean) bcj.initWithJsonStr(mybcString);
				fileList = bcj.getSelectList();
				Log.e("", "" + fileList.size());// 文件数量
			} else {
				fileList.clear();
			}

			if (fileList.size() > 0) {
				bpdeault = ((BitmapDrawable) this.getResources().getDrawable(
						2130837646)).getBitmap();
				if (viewFlipper.getChildCount() != 0) {
					viewFlipper.removeAllViews();
				}
				// Missing files are removed from fileList in place, and i-- re-checks the element
				// that shifted into slot i. This keeps child index i and fileList index i naming
				// the same file, which LoadBackgroundSL relies on.
				for (int i = 0; i < fileList.size(); i++) {
					File file = new File(fileList.get(i));
					if (!file.exists()) {
						fileList.remove(i);
						i--;// 删除后下一个文件移到当前位置
						continue;
					}
					ImageView imageview = new ImageView(CoolClock.this);
					imageview.setTag(fileList.get(i));
					imageview.setImageBitmap(bpdeault);
					// AppState.reminderEnabled chooses between cropping to fill the screen and
					// fitting the whole picture.
					if (AppState.reminderEnabled) {
						imageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
					} else {
						imageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
					}
					viewFlipper.addView(imageview);

				}
				if (viewFlipper.getChildCount() > 0) {
					int curpage = 0;
					// The saved index is used only when it lies from 1 up to the child count. For
					// example, tag 3 with 5 children starts at 3, and tag 0 starts at 0.
					if (curBackGroundTag > 0
							&& curBackGroundTag <= viewFlipper.getChildCount()) {
						curpage = curBackGroundTag;
					} else {
						curpage = 0;
					}

					ImageView imageView = (ImageView) viewFlipper
							.getChildAt(curpage);
					if (AppState.reminderEnabled) {
						imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
					} else {
						imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
					}
					Bitmap tmp = getBackBitmap(fileList.get(curpage));
					if (tmp != null) {
						imageView.setImageBitmap(tmp);
						bitmapList.put(fileList.get(curpage), tmp);
					}
					// The next neighbour wraps around. With 4 files and curpage 3, nextpage 4
					// exceeds index 3 and becomes 0.
					if (fileList.size() > 1) {
						int nextpage = curpage + 1;
						if (nextpage > fileList.size() - 1)
							nextpage = 0;
						ImageView mImageView = (ImageView) viewFlipper
								.getChildAt(nextpage);
						tmp = getBackBitmap(fileList.get(nextpage));
						if (tmp != null) {
							mImageView.setImageBitmap(tmp);
							bitmapList.put(fileList.get(nextpage), tmp);
						}
					}
					// The previous neighbour is decoded only with three or more files, because
					// with two files it is the same view as the next one. With 5 files and curpage
					// 0 it is index 4.
					if (fileList.size() > 2) {
						int nextpage = curpage - 1;
						if (nextpage < 0) {
							nextpage = fileList.size() - 1;
						}
						ImageView mImageView = (ImageView) viewFlipper
								.getChildAt(nextpage);
						tmp = getBackBitmap(fileList.get(nextpage));
						if (tmp != null) {
							mImageView.setImageBitmap(tmp);
							bitmapList.put(fileList.get(nextpage), tmp);
						}
					}
					if (curBackGroundTag > 0
							&& curBackGroundTag <= viewFlipper.getChildCount()) {
						viewFlipper.setDisplayedChild(curBackGroundTag);
					}
				}
			}
		}

	}

	/**
	 * Decodes a wallpaper file scaled down and turned upright by its EXIF tag. It returns null for
	 * a missing file, a failed decode or an OutOfMemoryError. Files up to 1 MiB are sampled at 2,
	 * which halves each side. Larger ones use whole MiB × 3, so a 2.5 MB file (2 whole MiB) is
	 * sampled at 6.
	 */
	Bitmap getBackBitmap(String sfile) {
		Bitmap btmp = null;
		File file = new File(sfile);
		if (!file.exists()) {
			return btmp;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 2; // width，hight设为原来的1/2
		if (file.length() > 1048576) {// 大于1MB
			options.inSampleSize = (int) (file.length() / 1048576) * 3;
		}
		// RGB_565 stores 2 bytes per pixel instead of 4. The purgeable and input-shareable options
		// let older platforms drop and re-decode the pixel data under memory pressure.
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		options.inPurgeable = true;
		options.inInputShareable = true;
		int degree = readPictureDegree(sfile);
		try {

			Bitmap mbitmap = BitmapFactory.decodeFile(sfile, options);
			if (mbitmap == null) {
				return btmp;
			}
			int w = mbitmap.getWidth();
			int h = mbitmap.getHeight();
			// 图片旋转
			Matrix m = new Matrix();
			m.postRotate(degree);
			btmp = Bitmap.createBitmap(mbitmap, 0, 0, w, h, m, true);
		} catch (OutOfMemoryError e) {
			e.getMessage();
		}

		return btmp;
	}

	/**
	 * Maps the EXIF orientation tag to 90, 180 or 270 degrees. Normal, mirrored or missing tags
	 * and unreadable files all give 0, so the picture is left unrotated.
	 */
	private int readPictureDegree(String mPath) {
		// 图片旋转角度
		int degree = 0;
		try {
			// 从指定路径下读取图片，并获取其EXIF信息
			ExifInterface exifInterface = new ExifInterface(mPath);
			// 获取图片的旋转角度，有的图片没有旋转角度，则对其没有任何影响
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
	 * Keeps a sliding window of decoded wallpapers after a swipe. It finds the shown view's path
	 * in fileList, decodes the neighbour in the direction of travel and recycles the picture two
	 * steps behind. It acts only with more than three children, since with three or fewer
	 * InitBackGround has already decoded all of them.
	 */
	void LoadBackgroundSL(boolean isLeft) {
		if (viewFlipper.getChildCount() > 3) {
			if (viewFlipper != null && viewFlipper.getChildCount() > 1) {
				String curtag = viewFlipper.getCurrentView().getTag().toString();
				Log.i("curtag:", curtag);
				int nexttag = 0;
				int prevtag = 0;
				int curpos = 0;
				// Linear search for the shown path. If the tag is not in fileList, curpos ends at
				// fileList.size().
				for (String key : fileList) {
					if (key.equals(curtag)) {
						break;
					}
					curpos++;
				}
				// Forward (isLeft) case: with 6 files and curpos 1, nexttag is 2 and prevtag -1
				// wraps to 5. With curpos 0, prevtag -2 wraps to 4.
				if (isLeft) {
					nexttag = curpos + 1;
					prevtag = curpos - 2;
					if (prevtag < 0) {
						prevtag = fileList.size() + prevtag;
					}
				} else {
					nexttag = curpos - 1;
					if (nexttag == -1)
						nexttag = fileList.size() - 1;
					prevtag = curpos + 2;
					if (prevtag > fileList.size())
						prevtag = prevtag - fileList.size();
					if (prevtag == fileList.size()) {
						prevtag = 0;
					}
				}
				// A nexttag equal to the list size, for example from a path that was not found,
				// falls back to child 0.
				if (nexttag >= 0 && nexttag != fileList.size()) {
				} else {
					nexttag = 0;
				}
				Log.i("curtag:", "" + nexttag + "," + prevtag);
				ImageView mImageView = (ImageView) viewFlipper
						.getChildAt(nexttag);
				Bitmap tmp = getBackBitmap(fileList.get(nexttag));
				if (tmp != null) {
					mImageView.setImageBitmap(tmp);
					mImageView.setTag(fileList.get(nexttag));
					bitmapList.put(fileList.get(nexttag), tmp);
				}
				if (prevtag >= 0 && prevtag != fileList.size()) {
					ImageView PrevImageView = (ImageView) viewFlipper
							.getChildAt(prevtag);
					// The evicted view gets the placeholder before its bitmap is recycled, so no
					// view is left drawing a recycled bitmap, which would throw at draw time.
					PrevImageView.setImageBitmap(bpdeault);
					tmp = bitmapList.get(fileList.get(prevtag));
					if (tmp != null) {
						tmp.recycle();
						bitmapList.remove(fileList.get(prevtag));
					}
				}
			}
		}
	}


	/**
	 * Turns the screen into the ringing screen for alarm rid. The alarm is looked up in
	 * "clockitem", and the activity finishes if no entry matches. Otherwise a vertical stack is
	 * added to mainLayout: a stop panel above, an empty centre, and a snooze/call panel below when
	 * needed. The method then starts the blinking and panel sizing, optionally posts a Weibo
	 * status and notification 1013, vibrates, sets the music volume and loops the bell.
	 */
	void CreateAlarm(int Height) {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The "null" text is the default when nothing is saved. In that case itmesList keeps
		// whatever it already held.
		String ss = settings.getString("clockitem", "null");
		if (!ss.equals("null")) {
			ClockBean cb = new ClockBean();
			cb = (ClockBean) cb.initWithJsonStr(ss);
			itmesList = cb.getClockItem();
		}
		// The first entry whose clockID equals rid wins, and later duplicates are ignored.
		for (ClockSetParam it : itmesList) {
			if (it.clockID == rid) {
				csp = it;
				break;
			}
		}

		if (csp == null) {
			finish();
		} else {
			if (AppState.alarmRingCount > 0) {
				AppState.alarmRingCount = 0;
			}
			coclock = true;
			TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			// Call state is watched while ringing: an incoming call stops the alarm (CoolClock$1).
			tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
			NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			// The containers are reused when CreateAlarm runs again, for example after rotation,
			// by clearing their children instead of building new ones.
			if (layout == null) {
				layout = new LinearLayout(this);
				layout.setLayoutParams(new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
				layout.setBackgroundColor(android.graphics.Color.TRANSPARENT);
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.setGravity(Gravity.CENTER_HORIZONTAL);
			} else
				layout.removeAllViews();

			// The panels start with height 0. The message with what 1 from the runnable started
			// below gives them their real heights.
			if (layoutLeft == null) {
				layoutLeft = new LinearLayout(this);
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, 0);
				layoutLeft.setLayoutParams(param);
				layoutLeft.setGravity(Gravity.TOP);
			} else
				layoutLeft.removeAllViews();

			if (layoutCenter == null) {
				layoutCenter = new LinearLayout(this);
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, screenHeight);
				layoutCenter.setLayoutParams(param);
			} else
				layoutCenter.removeAllViews();

			if (layoutRight == null) {
				layoutRight = new LinearLayout(this);
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, 0);
				layoutRight.setLayoutParams(param);
				layoutRight.setOrientation(LinearLayout.VERTICAL);
				layoutRight.getBottom();
				layoutRight.setGravity(Gravity.BOTTOM);
			} else
				layoutRight.removeAllViews();

			Button hbt = new Button(this);
			hbt.setBackgroundResource(2130837535);
			
			
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(0, 0, 0, 0);

			hbt.setLayoutParams(params);
			hbt.setGravity(Gravity.CENTER);
			hbt.setText(getString(2131296466));
			hbt.setTextColor(Color.WHITE);
			hbt.setTextSize(20);
			hbt.setSingleLine();

			hbt.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A one-shot alarm is switched off in "clockitem"; repeating alarms stay open.
					if (csp.isReClock == null || csp.isReClock.length == 0) {
						csp.isOpen = false;
						ClockBean cb = new ClockBean();
						cb.setClockItem(itmesList);
						CommonUtils.putGlobalString(CoolClock.this, "clockitem", cb.toJsonStr());
					}
					// StopAlarm finishes the activity. The notification is cancelled afterwards in
					// the same click.
					StopAlarm();
					nm.cancel(1013);
				}
			});

			Button sbt = new Button(this);
			sbt.setBackgroundResource(2130837534);
			LinearLayout.LayoutParams paramz = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			paramz.setMargins(0, 0, 0, 20);

			sbt.setLayoutParams(paramz);
			sbt.setText(getString(2131296318));
			sbt.setTextColor(Color.WHITE);
			sbt.setTextSize(20);
			sbt.setSingleLine();

			sbt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					SleepClock();
				}

			});

			Button pbt = new Button(this);
			pbt.setBackgroundResource(2130837533);
			LinearLayout.LayoutParams paramp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			pbt.setLayoutParams(paramp);

			pbt.setGravity(Gravity.CENTER);
			pbt.setSingleLine();

			pbt.setTextColor(Color.WHITE);
			pbt.setTextSize(20);
			pbt.setLayoutParams(paramp);

			if (csp.phoneName != null) {
				pbt.setText(csp.phoneName);
			} else {
				pbt.setText(getString(2131296338));
			}

			pbt.setSingleLine();

			// Dials only the text before the first space in phoneString. When no number is stored,
			// the click only cancels the notification and the bell keeps ringing.
			pbt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (csp.phoneString != null) {
						Intent intent = new Intent(
								Intent.ACTION_CALL,
								Uri.parse("tel:"
										+ (csp.phoneString.split(" "))[0]));
						startActivity(intent);
						StopAlarm();
					}
					nm.cancel(1013);
				}
			});

			LinearLayout buttonslayout = new LinearLayout(CoolClock.this);
			buttonslayout.setBackgroundDrawable(getResources().getDrawable(
					2130837708));

			LinearLayout.LayoutParams pbuttonslayout = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			buttonslayout.setOrientation(LinearLayout.VERTICAL);
			buttonslayout.setGravity(Gravity.CENTER);
			buttonslayout.setLayoutParams(pbuttonslayout);

			buttonslayout.addView(hbt);

			LinearLayout llayout = null;
			// The lower panel exists only if the alarm has a snooze interval or a phone number.
			// Otherwise layoutRight is set to null, so it is not added here and MessageHandler
			// skips it. The next CreateAlarm builds a new one.
			if (((csp != null) && (csp.isSleepTime > 0 || csp.phoneString != null))) {
				llayout = new LinearLayout(CoolClock.this);
				llayout.setBackgroundDrawable(getResources().getDrawable(
						2130837707));
				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
				llayout.setOrientation(LinearLayout.VERTICAL);
				llayout.setGravity(Gravity.CENTER);
				llayout.setLayoutParams(param);

				if ((csp != null) && (csp.isSleepTime > 0)) {
					llayout.addView(sbt);
					llayout.setBackgroundDrawable(getResources().getDrawable(
							2130837708));
				}
				if ((csp != null) && (csp.phoneString != null)) {
					llayout.addView(pbt);
				}
				// With both Snooze and Call shown, the panel gets 20 px padding top and bottom.
				// With one button, the bottom padding drops to 2.
				if ((csp != null) && (csp.isSleepTime > 0)
						&& (csp.phoneString != null)) {// 都有显示
					llayout.setPadding(0, 20, 0, 20);
				} else {
					llayout.setPadding(0, 20, 0, 2);
				}
			}

			layoutLeft.addView(buttonslayout);

			if (llayout != null) {
				layoutRight.addView(llayout);
			} else {
				layoutRight = null;
			}

			layout.removeAllViews();
			layout.addView(layoutLeft);
			layout.addView(layoutCenter);
			if (layoutRight != null)
				layout.addView(layoutRight);
			// The stack is removed before it is added again, because addView throws if the view
			// already has a parent, as it does when CreateAlarm runs twice.
			mainLayout.removeView(layout);

			mainLayout.addView(layout);
			AlarmAnim();
			new Thread(new CoolClock$21(this, new MessageHandler(Looper.myLooper()))).start();
			// The alarm's status text is posted to Weibo when posting is enabled or the locale
			// country is TW, and the alarm itself has weiboon set. Latitude and longitude are sent
			// as "0".
			if ((AppState.weiboPosting || locale.getCountry().equals("TW"))
					&& csp.weiboon) {
				update(csp.weiboString, "0", "0", this);
			}

			// Only a first ring posts notification 1013, not a repeat after snooze. Tapping it
			// reopens CoolClock with "closesleep" set to false.
			if (!sleep) {
				String tickerText = getString(2131296465);
				long when = System.currentTimeMillis();
				Notification notification = new Notification(2130837591,
						tickerText, when);
				notification.flags |= Notification.FLAG_AUTO_CANCEL;

				Context context = getApplicationContext();
				CharSequence contentTitle = getString(2131296256);
				CharSequence contentText = getString(2131296464)
						+ (TIMESTAMP_Format.format(new Date(System
								.currentTimeMillis())));

				Intent notificationIntent = new Intent();
				notificationIntent.setClass(this, CoolClock.class);
				notificationIntent.putExtra("closesleep", false);
				PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
						notificationIntent, 0);

				notification.setLatestEventInfo(context, contentTitle,
						contentText, contentIntent);
				nm.notify(1013, notification);

			}
			// With the pattern {1000, 300, 1000, 300} and repeat index 2, the device waits 1 s,
			// buzzes 0.3 s, and then repeats wait/buzz from index 2 until StopAlarm or onDestroy
			// cancels it.
			if (AppState.gestureEnabled) {
				vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
				long[] patternsz = { 1000, 300, 1000, 300 }; // 停止 开启 停止 开启
				vibrator.vibrate(patternsz, 2); // 从下标2开始循环震动
			}

			if (csp != null) {
				String MusicPath = csp.bellPath;
				if (MusicPath != null) {
					Uri ru = null;
					try {
						ru = Uri.parse(MusicPath);
					} catch (Exception e) {

					}
					if (ru != null) {
						try {
							// The audio manager is fetched only on the first ring, so
							// userSettingRing holds the user's own volume and not one set by this
							// screen. With a wired headset plugged in, communication mode with
							// speakerphone makes the alarm sound out loud.
							if (amManager == null) {
								amManager = (AudioManager) getSystemService(AUDIO_SERVICE);
								if (amManager.isWiredHeadsetOn()) { // 如果插入了耳机的话，那么就会从耳机里面播出声音，如果没有插入耳机的话，会选择外放，这个时候还可以通过setSpeakerphoneOn（true）设置成扩音喇叭

									amManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
									amManager.setSpeakerphoneOn(true);
								}
								userSettingRing = amManager
										.getStreamVolume(AudioManager.STREAM_MUSIC);
							}

							// The start volume is csp.voLume percent of the maximum. With maximum
							// 15 and voLume 60: 100/60 ≈ 1.667 and 15/1.667 = 9. Volume 0, or ramp
							// mode (AppState.vibrationOn), starts at level 1 instead.
							if (mMediaMusic == null) {
								maxcur = amManager
										.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

								// maxcur表示的是最大音量
								if (csp.voLume == 0
										|| AppState.vibrationOn == true) {
									amManager.setStreamVolume(
											AudioManager.STREAM_MUSIC, 1, 0);
								} else {
									amManager
											.setStreamVolume(
													AudioManager.STREAM_MUSIC,
													(int) (maxcur / (100.0f / csp.voLume)),
													0);
								}

								mMediaMusic = MediaPlayer.create(this, ru);
								mMediaMusic.setLooping(true);
								mMediaMusic.start();
								// In ramp mode the volume rises one step every 3 s after a 3 s
								// delay. From 1 to a maximum of 15 that takes 14 steps, about 42
								// s.
								if (AppState.vibrationOn) {
									Crescendotimer = new Timer();
									Crescendotimer.schedule(clocktimerTask,
											3000, 3000); // 3000代表最开始等待时间，以ms为单位
								}
							}
						} catch (Exception e) {
							// MediaPlayer.create returns null on failure, so setLooping throws and
							// this catch falls back to the default alarm sound.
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

	}

	int maxcur;

	/**
	 * Runs on the Timer's own thread. While ringing, it raises the music volume by one step, and
	 * once the step reaches maxcur it clamps there and cancels Crescendotimer, which ends the
	 * ramp.
	 */
	TimerTask clocktimerTask = new TimerTask() {

		@Override
		public void run() {
			if (coclock) {
				int aa = amManager
						.getStreamVolume(AudioManager.STREAM_MUSIC) + 1;
				if (aa >= maxcur) {
					aa = maxcur;
					Crescendotimer.cancel();// 关闭定时器
				}
				amManager.setStreamVolume(AudioManager.STREAM_MUSIC, aa, 0);

			}
		}
	};

	/**
	 * Builds the whole clock screen for the current orientation. Sizes are fractions of the
	 * screen. On a 1080×1920 portrait screen, for example, the time row is 0.13020833 × 1920 = 250
	 * px high and the info frame 0.8888889 × 1080 = 960 px wide. One of six layout resources is
	 * then set by the AppState flags, the views are looked up and styled, the icons are placed and
	 * the buttons are wired. A later setContentView replaces an earlier one, so the last block
	 * whose flags match decides the layout.
	 */
	void GetLayoutContent() {
		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		LayoutParams cltimeParams;
		if (PortRait) {
			cltimeParams = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, (int) (0.13020833f * screenHeight));
			cltimeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			cltimeParams.addRule(RelativeLayout.BELOW, R.id.titleclock);
		} else {
			// A 240 dpi screen larger than 6 inches (screenSize from getScreenSize) gets a shorter
			// time row with a top margin.
			if (den == 240 && screenSize > 6) {
				cltimeParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, (int) (0.18518518f * screenHeight));
				cltimeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				cltimeParams.addRule(RelativeLayout.BELOW, R.id.titleclock);
				cltimeParams.topMargin = CommonUtils.scaleIntBySmallScreen(20,
						true);
			} else {
				cltimeParams = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, (int) (0.2037037f * screenHeight));
				cltimeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				cltimeParams.addRule(RelativeLayout.BELOW, R.id.titleclock);
			}
		}
		LayoutParams clinfo0Params;
		if (PortRait) {
			clinfo0Params = new RelativeLayout.LayoutParams((int) (0.8888889f * screenWidth),
					(int) (0.26041666f * screenHeight));
			clinfo0Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			clinfo0Params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			if (AppState.notificationEnabled) {
				clinfo0Params.topMargin = (int) (0.104166664f * screenHeight);
			} else {
				clinfo0Params.topMargin = (int) (0.171875f * screenHeight);
			}
			clinfo0Params.leftMargin = (int) (0.032407407f * screenWidth);
			clinfo0Params.rightMargin = (int) (0.032407407f * screenWidth);
		} else {
			clinfo0Params = new RelativeLayout.LayoutParams(CommonUtils
					.scaleIntBySmallScreen(620, false), CommonUtils
					.scaleIntBySmallScreen(320, true));
			clinfo0Params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			clinfo0Params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			if (AppState.notificationEnabled) {
				clinfo0Params.topMargin = (int) (0.02037037f * screenHeight);
			} else {
				clinfo0Params.topMargin = (int) (0.078125f * screenHeight);
			}
			clinfo0Params.leftMargin = (int) (0.09259259f * screenWidth);
			clinfo0Params.rightMargin = (int) (0.09259259f * screenWidth);
		}
		LayoutParams bottomParams;
		if (PortRait) {
			bottomParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					(int) (0.17708333f * screenHeight));
			bottomParams.addRule(RelativeLayout.BELOW, R.id.sltime);
			bottomParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.cllinfo0);
		} else {
			bottomParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
					(int) (0.17708333f * screenHeight));
			bottomParams.addRule(RelativeLayout.BELOW, R.id.sltime);
			bottomParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.cllinfo0);
			bottomParams.topMargin = -CommonUtils.scaleIntBySmallScreen(5,
					false);
		}

		LayoutParams calinfoParams;
		if (PortRait) {
			calinfoParams = new RelativeLayout.LayoutParams(
					(int) (0.7962963f * screenWidth),
					(int) (0.27604166f * screenHeight));

		} else {
			calinfoParams = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			calinfoParams.width = CommonUtils.scaleIntBySmallScreen(540, false);
			if (den == 240 && screenSize > 6) {
				calinfoParams.height = CommonUtils.scaleIntBySmallScreen(300,
						true);
			} else {
				calinfoParams.height = CommonUtils.scaleIntBySmallScreen(324,
						true);
			}

		}

		calinfoParams.addRule(RelativeLayout.BELOW, R.id.cllinfo0);
		calinfoParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		LayoutParams titleClockParams;
		LayoutParams gridParams;// 日历表
		if (PortRait) {// 分辨率范围自动调整，竖向
			if (!AppState.shakeToDismiss && AppState.alarmRepeat) {
				titleClockParams = new RelativeLayout.LayoutParams(
						(int) (0.7314815f * screenWidth),
						(int) (0.041666668f * screenHeight));
			} else {
				titleClockParams = new RelativeLayout.LayoutParams(
						(int) (0.787037f * screenWidth),
						(int) (0.041666668f * screenHeight));
			}
			titleClockParams.addRule(RelativeLayout.ALIGN_TOP,
					R.id.sl7);
			titleClockParams.addRule(RelativeLayout.ALIGN_LEFT,
					R.id.sl7);
			titleClockParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			titleClockParams.leftMargin = (int) (0.060185187f * screenWidth);
			titleClockParams.rightMargin = (int) (0.060185187f * screenWidth);

			gridParams = new RelativeLayout.LayoutParams(
					(int) (0.787037f * screenWidth), LayoutParams.MATCH_PARENT);
			gridParams.addRule(RelativeLayout.BELOW, R.id.gv_title);
			gridParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.sl7);
			gridParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.sl7);
			gridParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			gridParams.leftMargin = (int) (0.060185187f * screenWidth);
			gridParams.rightMargin = (int) (0.060185187f * screenWidth);

			// Screens of at least 1080×1800 get slightly wider calendar margins: 0.0648 instead of
			// 0.0602 of the width.
			if (screenHeight >= 1800 && screenWidth >= 1080) {
				titleClockParams.leftMargin = (int) (0.06481481f * screenWidth);
				titleClockParams.rightMargin = (int) (0.06481481f * screenWidth);
				gridParams.leftMargin = (int) (0.06481481f * screenWidth);
				gridParams.rightMargin = (int) (0.06481481f * screenWidth);
			}
			gridParams.topMargin = CommonUtils.scaleIntByScreen(5, false);

		} else {// 适用横向
			titleClockParams = new RelativeLayout.LayoutParams(CommonUtils
					.scaleIntBySmallScreen(540, false),
					(int) (0.041666668f * screenWidth));
			titleClockParams.addRule(RelativeLayout.ALIGN_TOP,
					R.id.sl7);
			titleClockParams.addRule(RelativeLayout.ALIGN_LEFT,
					R.id.sl7);
			titleClockParams.addRule(RelativeLayout.ALIGN_RIGHT,
					R.id.sl7);
			titleClockParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			titleClockParams.leftMargin = (int) (0.027777778f * screenHeight);
			titleClockParams.rightMargin = (int) (0.027777778f * screenHeight);

			gridParams = new RelativeLayout.LayoutParams(CommonUtils
					.scaleIntBySmallScreen(540, false),
					LayoutParams.MATCH_PARENT);
			gridParams.addRule(RelativeLayout.BELOW, R.id.gv_title);
			gridParams.addRule(RelativeLayout.ALIGN_LEFT,
					R.id.sl7);
			gridParams.addRule(RelativeLayout.ALIGN_RIGHT,
					R.id.sl7);
			gridParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			gridParams.leftMargin = (int) (0.027777778f * screenWidth);
			gridParams.rightMargin = (int) (0.027777778f * screenWidth);
		}

		// A layout with the weather area is used when AppState.notificationEnabled is set, and a
		// plainer one otherwise. The blocks further down may still replace either of them.
		if (AppState.notificationEnabled) {

			setContentView(2130903067);
			viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
			clinfo0 = (RelativeLayout) findViewById(R.id.cllinfo0);
			cltime = (RelativeLayout) findViewById(R.id.sltime);
			bottom = (RelativeLayout) findViewById(R.id.cllinfo5);
			cltime.setLayoutParams(cltimeParams);

			LayoutParams clinfo0Params1 = new RelativeLayout.LayoutParams(
					(int) (0.9351852f * screenWidth),
					(int) (0.359375f * screenHeight));
			clinfo0Params1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			clinfo0Params1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			clinfo0Params1.topMargin = (int) (0.104166664f * screenHeight);
			clinfo0Params1.leftMargin = (int) (0.032407407f * screenWidth);
			clinfo0.setLayoutParams(clinfo0Params);

			bottom.setLayoutParams(bottomParams);

			clinfo1 = (ImageView) findViewById(R.id.cllinfo1);
			clinfo1.setScaleType(ImageView.ScaleType.FIT_XY);
			clinfo2 = (ImageView) findViewById(R.id.cllinfo2);
			clinfo1.setVisibility(View.GONE);
			clinfo1.setAlpha(130);
			clinfo2.setVisibility(View.VISIBLE);
			clinfo2.setAlpha(130);

			calinfo = (ImageView) findViewById(R.id.sl7);
			calinfo.setAlpha(130);
			calinfo.setLayoutParams(calinfoParams);

			weibo = (ImageView) findViewById(R.id.sl3);
			sleepmusic = (ImageView) findViewById(R.id.sl4);

			ccalView = (GridView) findViewById(R.id.gv_calendar);
			ccalView.setSelector(new ColorDrawable(0));
			ccalView.setVerticalSpacing(3);

			ctitleView = (GridView) findViewById(R.id.gv_title);
			ctitleView.setLayoutParams(titleClockParams);
			ctitleView.setBackgroundColor(0);
			ctitleView.setSelector(new ColorDrawable(0));

			ccalView.setSelector(new ColorDrawable(0));

			ccalView.setLayoutParams(gridParams);
			ctitleView.setDrawingCacheBackgroundColor(Color.rgb(0, 230, 0));
			WeekdayPickerAdapter mTitleAdapter = new WeekdayPickerAdapter(
					CoolClock.this, calToday.get(Calendar.DAY_OF_WEEK),
					PortRait);

			ctitleView.setAdapter(mTitleAdapter);

			Calendar calPre = Calendar.getInstance();

			calPre.setTime(calStartDate.getTime());

			MonthDayAdapter mMonthDayAdapter = new MonthDayAdapter(
					CoolClock.this, // 上下文
					calPre, PortRait);

			ccalView.setAdapter(mMonthDayAdapter);

			// Touches on the month grid go to the gesture detector, so a swipe may start there.
			ccalView.setOnTouchListener(new CoolClock$10(this));

			// The first-run overlay appears only once. The flag is stored as false as soon as the
			// overlay is shown, and a tap hides it. Its background depends on the TW locale and
			// orientation when Weibo posting is off.
			if (settings.getBoolean("FIRSTRUN", true)) {
				LinearLayout firldLayout = (LinearLayout) findViewById(R.id.splashfirstlayou);
				if (!AppState.weiboPosting) {
					if (Locale.getDefault().getCountry().equals("TW")) {
						if (CoolClock.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
							firldLayout.setBackgroundResource(2130837558);
						} else {
							firldLayout
									.setBackgroundResource(2130837557);
						}
					} else {
						if (CoolClock.this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
							firldLayout
									.setBackgroundResource(2130837553);
						} else {
							firldLayout.setBackgroundResource(2130837556);
						}
					}
				}
				firldLayout.setVisibility(View.VISIBLE);
				CommonUtils.putGlobalBoolean(CoolClock.this, "FIRSTRUN", false);
				firldLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						firldLayout.setVisibility(View.GONE);
					}
				});
			}

		} else {
			setContentView(2130903070);

			clinfo0 = (RelativeLayout) findViewById(R.id.cllinfo0);
			clinfo0.setLayoutParams(clinfo0Params);

			viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);

			clinfo1 = (ImageView) findViewById(R.id.cllinfo1);
			clinfo1.setAlpha(140);
			calinfo = (ImageView) findViewById(R.id.sl7);// 日历表图标
			calinfo.setAlpha(140);
			calinfo.setLayoutParams(calinfoParams);// 日历表

			weibo = (ImageView) findViewById(R.id.sl3);
			sleepmusic = (ImageView) findViewById(R.id.sl4);

			ccalView = (GridView) findViewById(R.id.gv_calendar);
			ccalView.setSelector(new ColorDrawable(0));

			ctitleView = (GridView) findViewById(R.id.gv_title);
			ctitleView.setSelector(new ColorDrawable(0));

			ctitleView.setLayoutParams(titleClockParams);
			ccalView.setLayoutParams(gridParams);

			WeekdayPickerAdapter mTitleAdapter = new WeekdayPickerAdapter(
					CoolClock.this, calToday.get(Calendar.DAY_OF_WEEK),
					PortRait);
			ctitleView.setAdapter(mTitleAdapter);

			Calendar calPre = Calendar.getInstance();
			calPre.setTime(calStartDate.getTime());
			MonthDayAdapter mMonthDayAdapter = new MonthDayAdapter(
					CoolClock.this, calPre, PortRait);

			ccalView.setAdapter(mMonthDayAdapter);

			ccalView.setOnTouchListener(new CoolClock$12(this));
		}

		// With alarmRepeat off, one of the next two blocks replaces the layout with a centred info
		// frame, chosen by notificationEnabled.
		if (AppState.notificationEnabled && !AppState.alarmRepeat) {
			setContentView(2130903069);

			viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
			boolean second = AppState.showWeatherEnabled;

			clinfo0 = (RelativeLayout) findViewById(R.id.cllinfo0);

			LayoutParams params = new RelativeLayout.LayoutParams(
					CommonUtils.scaleIntBySmallScreen(620, false), CommonUtils
							.scaleIntBySmallScreen(320, true));
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			clinfo0.setLayoutParams(params);

			clinfo1 = (ImageView) findViewById(R.id.cllinfo1);
			clinfo2 = (ImageView) findViewById(R.id.cllinfo2);
			clinfo1.setVisibility(View.GONE);
			clinfo1.setAlpha(130);
			clinfo2.setVisibility(View.VISIBLE);
			weibo = (ImageView) findViewById(R.id.sl3);
			sleepmusic = (ImageView) findViewById(R.id.sl4);
			clinfo2.setAlpha(130);
		}

		if (!AppState.notificationEnabled && !AppState.alarmRepeat) {
			setContentView(2130903072);

			viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);

			boolean second = AppState.showWeatherEnabled;

			clinfo0 = (RelativeLayout) findViewById(R.id.cllinfo0);

			LayoutParams params = new RelativeLayout.LayoutParams(
					CommonUtils.scaleIntBySmallScreen(620, false), CommonUtils
							.scaleIntBySmallScreen(310, true));
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			clinfo0.setLayoutParams(params);

			clinfo1 = (ImageView) findViewById(R.id.cllinfo1);
			clinfo1.setAlpha(130);
			weibo = (ImageView) findViewById(R.id.sl3);
			sleepmusic = (ImageView) findViewById(R.id.sl4);

		}

		// With alarmRepeat on and shakeToDismiss off, the layout is replaced by one with the time
		// row and a short calendar strip. With notificationEnabled set it keeps the weather views,
		// and without it this block does not run.
		if (!AppState.shakeToDismiss && AppState.alarmRepeat
				&& AppState.notificationEnabled) {// 响铃停止按钮
			setContentView(2130903068);

			RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			params1.addRule(RelativeLayout.CENTER_VERTICAL);

			clinfo0 = (RelativeLayout) findViewById(R.id.cllinfo0);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					CommonUtils.scaleIntBySmallScreen(620, false), CommonUtils
							.scaleIntBySmallScreen(320, true));
			if (PortRait) {
				params.topMargin = screenHeight / 4 - 20;
			} else {
				params.topMargin = (int) (0.1388889f * screenHeight);
			}
			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			clinfo0.setLayoutParams(params);

			viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
			clinfo1 = (ImageView) findViewById(R.id.cllinfo1);
			clinfo2 = (ImageView) findViewById(R.id.cllinfo2);
			clinfo1.setVisibility(View.GONE);
			clinfo1.setAlpha(130);
			clinfo2.setVisibility(View.VISIBLE);
			clinfo2.setAlpha(130);

			calinfo = (ImageView) findViewById(R.id.sl7);
			calinfo.setAlpha(130);
			cltime = (RelativeLayout) findViewById(R.id.sltime);
			bottom = (RelativeLayout) findViewById(R.id.cllinfo5);

			cltime.setLayoutParams(cltimeParams);// 时间布局
			bottom.setLayoutParams(bottomParams);// 底部为日历

			LayoutParams calinfoParams1;
			if (PortRait) {
				calinfoParams1 = new RelativeLayout.LayoutParams(
						(int) (0.7777778f * screenWidth),
						(int) (0.057291668f * screenHeight));
				calinfoParams1.addRule(RelativeLayout.BELOW, R.id.cllinfo0);
				calinfoParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
			} else {
				calinfoParams1 = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				calinfoParams1.width = CommonUtils.scaleIntBySmallScreen(550,
						false);
				calinfoParams1.height = CommonUtils.scaleIntBySmallScreen(70,
						true);
				calinfoParams1.addRule(RelativeLayout.BELOW, R.id.cllinfo0);
				calinfoParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
			}

			calinfo.setLayoutParams(calinfoParams1);

			ctitleView = (GridView) findViewById(R.id.gv_title);
			ctitleView.setLayoutParams(titleClockParams);
			ccalView.setSelector(new ColorDrawable(0));
			ctitleView.setBackgroundColor(0);
			ctitleView.setDrawingCacheBackgroundColor(Color.rgb(0, 230, 0));
			ctitleView.setSelector(new ColorDrawable(0));
			weibo = (ImageView) findViewById(R.id.sl3);
			sleepmusic = (ImageView) findViewById(R.id.sl4);
			WeekdayPickerAdapter mTitleAdapter = new WeekdayPickerAdapter(
					CoolClock.this, calToday.get(Calendar.DAY_OF_WEEK),
					PortRait);
			ctitleView.setAdapter(mTitleAdapter);

			boolean second = AppState.showWeatherEnabled;

		}

		// This is the same arrangement without weather views, used when notificationEnabled is
		// off. Its frame is 640 wide instead of 620.
		if (!AppState.shakeToDismiss && AppState.alarmRepeat
				&& !AppState.notificationEnabled) {// 响铃停止按钮
			setContentView(2130903071);

			viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);

			clinfo0 = (RelativeLayout) findViewById(R.id.cllinfo0);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					CommonUtils.scaleIntBySmallScreen(640, false), CommonUtils
							.scaleIntBySmallScreen(320, true));
			if (PortRait) {
				params.topMargin = screenHeight / 4 - 20;
			} else {
				params.topMargin = (int) (0.1388889f * screenHeight);
			}

			params.addRule(RelativeLayout.CENTER_HORIZONTAL);
			clinfo0.setLayoutParams(params);// 相框

			clinfo1 = (ImageView) findViewById(R.id.cllinfo1);

			clinfo1.setAlpha(130);
			calinfo = (ImageView) findViewById(R.id.sl7);
			calinfo.setAlpha(130);
			LayoutParams cly;
			if (PortRait) {
				cly = new RelativeLayout.LayoutParams(
						(int) (0.7777778f * screenWidth),
						(int) (0.057291668f * screenHeight));
				cly.addRule(RelativeLayout.BELOW, R.id.cllinfo0);// 底于相框
				cly.addRule(RelativeLayout.CENTER_HORIZONTAL);
			} else {
				cly = new RelativeLayout.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				cly.width = CommonUtils.scaleIntBySmallScreen(550, false);
				cly.height = CommonUtils.scaleIntBySmallScreen(70, true);
				cly.addRule(RelativeLayout.BELOW, R.id.cllinfo0);
				cly.addRule(RelativeLayout.CENTER_HORIZONTAL);
			}

			calinfo.setLayoutParams(cly);

			ctitleView = (GridView) findViewById(R.id.gv_title);
			ctitleView.setLayoutParams(titleClockParams);

			ccalView.setSelector(new ColorDrawable(0));
			ctitleView.setBackgroundColor(0);
			ctitleView.setDrawingCacheBackgroundColor(Color.rgb(0, 230, 0));
			ctitleView.setSelector(new ColorDrawable(0));
			weibo = (ImageView) findViewById(R.id.sl3);
			sleepmusic = (ImageView) findViewById(R.id.sl4);
			WeekdayPickerAdapter mTitleAdapter = new WeekdayPickerAdapter(
					CoolClock.this, calToday.get(Calendar.DAY_OF_WEEK),
					PortRait); // 实例化一个星期
			ctitleView.setAdapter(mTitleAdapter);

			boolean second = AppState.showWeatherEnabled;

		}

		// Every layout variant shares the four clock text views, so they are styled once here with
		// the digital-7 font, a blue colour and a glow shadow.
		Typeface typeFaceF = Typeface.createFromAsset(getAssets(),
				"digital-7.ttf");
		calinfo = (ImageView) findViewById(R.id.sl7);

		ctxtPm = (TextView) findViewById(R.id.sl6A);
		ctxtPm.setTypeface(typeFaceF);
		ctxtPm.setTextColor(Color.rgb(50, 142, 233));
		ctxtPm.setShadowLayer(10, 0, 0, Color.rgb(50, 140, 230));

		ctxtQuot = (TextView) findViewById(R.id.sl5);
		ctxtQuot.setTypeface(typeFaceF);
		ctxtQuot.setTextColor(Color.rgb(50, 142, 233));
		ctxtQuot.setShadowLayer(10, 0, 0, Color.rgb(50, 140, 230));

		ctxtMiss = (TextView) findViewById(R.id.sl6);
		ctxtMiss.setTypeface(typeFaceF);
		ctxtMiss.setTextColor(Color.rgb(50, 142, 233));
		ctxtMiss.setShadowLayer(10, 0, 0, Color.rgb(50, 140, 230));

		cbtnToday = (TextView) findViewById(R.id.btnToday);
		cbtnToday.setTypeface(typeFaceF);
		cbtnToday.setTextColor(Color.rgb(50, 142, 233));
		cbtnToday.setShadowLayer(10, 0, 0, Color.rgb(50, 140, 230));

		if (PortRait) {
			// Portrait text sizes come from CommonUtils.scaleByScreenWidth, with smaller values on
			// screens of at least 1080×1800.
			cbtnToday.setTextSize(CommonUtils
					.scaleByScreenWidth(75, true));
			ctxtPm.setTextSize(CommonUtils.scaleByScreenWidth(20, true));
			ctxtQuot.setTextSize(CommonUtils.scaleByScreenWidth(42, true));
			ctxtMiss.setTextSize(CommonUtils.scaleByScreenWidth(46, true));
			if (screenHeight >= 1800 && screenWidth >= 1080) {
				cbtnToday.setTextSize(CommonUtils.scaleByScreenWidth(62,
						false));
				cbtnToday.setGravity(Gravity.BOTTOM);
				ctxtPm.setTextSize(CommonUtils.scaleByScreenWidth(18, false));
				ctxtQuot.setTextSize(CommonUtils.scaleByScreenWidth(36, false));
				ctxtMiss.setTextSize(CommonUtils.scaleByScreenWidth(34, false));
			}

			// The seconds view width is converted from dp to pixels by den/160. At 480 dpi the
			// factor is 3, so the scaled 58 is tripled.
			LayoutParams mtxtPm = new RelativeLayout.LayoutParams(
					(int) ((den / 160.0f)
							* CommonUtils.scaleByScreenWidth(58, true)),
					LayoutParams.WRAP_CONTENT);
			mtxtPm.addRule(RelativeLayout.RIGHT_OF, R.id.sl5);
			mtxtPm.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.btnToday);
			ctxtMiss.setLayoutParams(mtxtPm);
		} else {

			// Landscape text sizes scale linearly with the diagonal from getScreenSize. A screen
			// twice the divisor's diagonal gets 140 instead of 70 for the time.
			cbtnToday
					.setTextSize((float) (70 * (screenSize / 4.5893899376)));
			ctxtPm.setTextSize((float) (10 * (screenSize / 4.5893899376)));
			ctxtQuot.setTextSize((float) (32 * (screenSize / 4.5893899376)));
			ctxtMiss.setTextSize((float) (36 * (screenSize / 4.5893899376)));

			LayoutParams mtxtPm = new RelativeLayout.LayoutParams(
					(int) ((den / 160.0f)
							* (float) (44 * (screenSize / 4.5893899376))),
					LayoutParams.WRAP_CONTENT);
			mtxtPm.addRule(RelativeLayout.RIGHT_OF, R.id.sl5);
			mtxtPm.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.btnToday);
			ctxtMiss.setLayoutParams(mtxtPm);
		}

		ccalView = (GridView) findViewById(R.id.gv_calendar);
		ctitleView = (GridView) findViewById(R.id.gv_title);

		// The city, weather and temperature views exist only in the layouts used when
		// notificationEnabled is set, so they are looked up and sized only then.
		if (AppState.notificationEnabled) {
			city = (TextView) findViewById(R.id.sl1);

			weather = (TextView) findViewById(R.id.sl2);
			weather.setTypeface(typeFaceF);

			cutemp = (TextView) findViewById(R.id.sl2b);
			cutemp.setTypeface(typeFaceF);
			cutemp.setTextColor(Color.rgb(30, 110, 223));
			cutemp.setShadowLayer(10, 0, 0, Color.rgb(30, 100, 210));

			if (PortRait) {
				city.setTextSize(CommonUtils.scaleByScreenWidth(20, true));
				weather.setTextSize(CommonUtils.scaleByScreenWidth(12, true));
				cutemp.setTextSize(CommonUtils.scaleByScreenWidth(50, true));
				if (screenHeight >= 1800 && screenWidth >= 1080) {
					city.setTextSize(CommonUtils.scaleByScreenWidth(15, true));
					weather.setTextSize(CommonUtils.scaleByScreenWidth(10,
							true));
					cutemp.setTextSize(CommonUtils.scaleByScreenWidth(40, true));
				}
			} else {
				city.setTextSize(CommonUtils.scaleByScreenWidth(19, false));
				weather.setTextSize(CommonUtils.scaleByScreenWidth(12, false));
				cutemp.setTextSize(CommonUtils.scaleByScreenWidth(50, false));
				if (screenWidth >= 1800 && screenHeight >= 1080) {
					city.setTextSize(CommonUtils.scaleByScreenWidth(15, true));
					weather.setTextSize(CommonUtils.scaleByScreenWidth(10, true));
					cutemp.setTextSize(CommonUtils.scaleByScreenWidth(40, true));
				}
			}
		}

		mainLayout = (RelativeLayout) findViewById(R.id.main_layout);

		alarm = (ImageView) findViewById(R.id.clalarm);
		alarm.setVisibility(View.VISIBLE);
		phone = (ImageView) findViewById(R.id.clphone);
		weibo = (ImageView) findViewById(R.id.sl3);
		sleepmusic = (ImageView) findViewById(R.id.sl4);

		clarmText = (TextView) findViewById(R.id.claltext);

		LayoutParams paramImageView;
		LayoutParams paramImageView1;
		LayoutParams paramImageView2;
		LayoutParams paramImageView3;
		LayoutParams paramTextView;
		if (PortRait) {
			paramImageView = new RelativeLayout.LayoutParams(
					(int) (0.074074075f * screenWidth),
					(int) (0.052083332f * screenHeight));

			paramImageView.addRule(RelativeLayout.ALIGN_TOP, R.id.claltext);
			paramImageView.addRule(RelativeLayout.ALIGN_LEFT, R.id.cllinfo1);
			paramImageView.leftMargin = 35;

			// 增加手机图像
			paramImageView1 = new RelativeLayout.LayoutParams(
					(int) (0.074074075f * screenWidth),
					(int) (0.052083332f * screenHeight));

			paramImageView1.addRule(RelativeLayout.RIGHT_OF, R.id.claltext);
			paramImageView1.addRule(RelativeLayout.ALIGN_TOP, R.id.claltext);
			paramImageView1.leftMargin = 10;

			paramImageView2 = new RelativeLayout.LayoutParams(
					(int) (0.074074075f * screenWidth),
					(int) (0.052083332f * screenHeight));

			paramImageView2.addRule(RelativeLayout.RIGHT_OF, R.id.clphone);
			paramImageView2.addRule(RelativeLayout.ALIGN_TOP, R.id.claltext);
			paramImageView2.leftMargin = 10;

			paramImageView3 = new RelativeLayout.LayoutParams(
					(int) (0.074074075f * screenWidth),
					(int) (0.052083332f * screenHeight));

			paramImageView3.addRule(RelativeLayout.RIGHT_OF, R.id.sl3);
			paramImageView3.addRule(RelativeLayout.ALIGN_TOP, R.id.claltext);
			paramImageView3.leftMargin = 10;

			// 闹铃提示
			paramTextView = new RelativeLayout.LayoutParams(
					(int) (0.22222222f * screenWidth),
					(int) (0.052083332f * screenHeight));

			paramTextView.addRule(RelativeLayout.RIGHT_OF, R.id.clalarm);
			paramTextView.addRule(RelativeLayout.ALIGN_TOP, R.id.cllinfo1);
			if (!AppState.notificationEnabled) {
				paramTextView.topMargin = 22;
				paramTextView.leftMargin = 10;
			} else {
				paramTextView.topMargin = 12;
				paramTextView.leftMargin = 10;
			}
		} else {
			paramImageView = new RelativeLayout.LayoutParams(
					(int) (0.06481481f * screenHeight),
					(int) (0.046875f * screenWidth));

			paramImageView.addRule(RelativeLayout.ALIGN_TOP, R.id.claltext);
			paramImageView.addRule(RelativeLayout.ALIGN_LEFT, R.id.cllinfo1);
			paramImageView.leftMargin = 35;

			// 增加手机图像
			paramImageView1 = new RelativeLayout.LayoutParams(
					(int) (0.06481481f * screenHeight),
					(int) (0.046875f * screenWidth));

			paramImageView1.addRule(RelativeLayout.RIGHT_OF, R.id.claltext);
			paramImageView1.addRule(RelativeLayout.ALIGN_TOP, R.id.claltext);
			paramImageView1.leftMargin = 10;

			paramImageView2 = new RelativeLayout.LayoutParams(
					(int) (0.06481481f * screenHeight),
					(int) (0.046875f * screenWidth));

			paramImageView2.addRule(RelativeLayout.RIGHT_OF, R.id.clphone);
			paramImageView2.addRule(RelativeLayout.ALIGN_TOP, R.id.claltext);
			paramImageView2.leftMargin = 10;

			paramImageView3 = new RelativeLayout.LayoutParams(
					(int) (0.06481481f * screenHeight),
					(int) (0.046875f * screenWidth));

			paramImageView3.addRule(RelativeLayout.RIGHT_OF, R.id.sl3);
			paramImageView3.addRule(RelativeLayout.ALIGN_TOP, R.id.claltext);
			paramImageView3.leftMargin = 10;

			// 闹铃提示

			paramTextView = new RelativeLayout.LayoutParams(
					(int) (0.22222222f * screenHeight),
					(int) (0.052083332f * screenWidth));

			paramTextView.addRule(RelativeLayout.RIGHT_OF, R.id.clalarm);
			paramTextView.addRule(RelativeLayout.ALIGN_TOP, R.id.cllinfo1);
			if (!AppState.notificationEnabled) {
				paramTextView.topMargin = 12;
				paramTextView.leftMargin = 10;
			} else {
				paramTextView.topMargin = 12;
				paramTextView.leftMargin = 10;
			}

		}
		LinearLayout adlayout = (LinearLayout) findViewById(R.id.adlayout);
		// The ad banner stays hidden after it is added and becomes visible only when an ad has
		// been received.
		if (AppState.paperFullShown && AppState.weiboPosting) {
			final AdView adView = new AdView(this, AdSize.FIT_SCREEN);
			adlayout.addView(adView);
			adView.setVisibility(View.GONE);
			adView.setAdListener(new AdViewListener() {
				@Override
				public void onSwitchedAd(AdView view) {

				}

				@Override
				public void onFailedToReceivedAd(AdView view) {

				}

				@Override
				public void onReceivedAd(AdView view) {
					adView.setVisibility(View.VISIBLE);
				}
			});
		}

		// The status icons are drawn at alpha 50 of 255 to look dimmed. sleepmusic is drawn almost
		// opaque (250) while AppState.alarmRingCount is positive.
		alarm.setLayoutParams(paramImageView);
		alarm.setAlpha(50);
		alarm.setImageDrawable(getResources().getDrawable(2130837606));

		phone.setLayoutParams(paramImageView1);
		phone.setAlpha(50);
		weibo.setLayoutParams(paramImageView2);
		// The Weibo icon follows the same rule as posting in CreateAlarm: it shows when posting is
		// enabled or the locale country is TW.
		if (!AppState.weiboPosting && !locale.getCountry().equals("TW")) {
			weibo.setVisibility(View.GONE);
		} else {
			weibo.setVisibility(View.VISIBLE);
			weibo.setAlpha(50);
		}
		sleepmusic.setLayoutParams(paramImageView3);
		if (AppState.alarmRingCount > 0) {
			sleepmusic.setAlpha(250);
		} else {
			sleepmusic.setAlpha(50);
		}

		clarmText.setLayoutParams(paramTextView);
		clarmText.setGravity(Gravity.CENTER);
		clarmText.setIncludeFontPadding(false);
		clarmText.setPadding(0, 0, 0, 0);
		clarmText.setTextColor(Color.WHITE);
		if (PortRait) {
			clarmText
					.setTextSize(CommonUtils.scaleIntBySmallScreen(12, true));
			if (screenHeight >= 1800 && screenWidth >= 1080) {
				clarmText.setTextSize(CommonUtils
						.scaleIntBySmallScreen(10, true));
			}
		} else {
			clarmText
					.setTextSize(CommonUtils.scaleIntBySmallScreen(14, true));
			if (screenWidth >= 1800 && screenHeight >= 1080) {
				clarmText.setTextSize(CommonUtils.scaleIntBySmallScreen(10,
						false));
			}
		}

		set = (ImageView) findViewById(R.id.btnSet);
		set.setOnClickListener(setlisten);

		coolClockAdd = (ImageView) findViewById(R.id.btnAdd);
		coolClockAdd.setOnClickListener(setlisten);

		// settingvisable decides whether the settings and add-alarm icons appear. Both are hidden
		// together.
		if (set != null && coolClockAdd != null && settingvisable) {
			set.setVisibility(View.VISIBLE);
			coolClockAdd.setVisibility(View.VISIBLE);
		} else if (set != null && coolClockAdd != null) {
			set.setVisibility(View.GONE);
			coolClockAdd.setVisibility(View.GONE);
		}

		clayout = (LinearLayout) findViewById(R.id.calllin);

		// The clock text is filled at once so the new views are not blank until the next tick.
		ConfigDefault();

		brightness = CommonUtils.getScreenBrightness(getContentResolver());

		// clayout is shown only while offon is false and no camera is held.
		if (!offon && camera == null) {
			clayout.setVisibility(View.VISIBLE);
		} else {
			clayout.setVisibility(View.GONE);
		}
		clayout.setOnClickListener(new CoolClock$14(this));

	}

	// 处理 闹钟
	void SleepClock() {
		// Snoozes the ringing alarm. isSleepTime 1 to 5 selects 2, 5, 10, 15 or 30 minutes. Any
		// other value schedules nothing and only stops the ring. The request code and extra are
		// rid × 10000 + rid, so alarm 7 uses 70007. onNewIntent and onCreate decode that back with
		// 70007 / 10000 = 7 when "sleep" is set.
		long sleepTime = 0;
		int mo = 0;

		NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Intent i = new Intent(this, AlarmReceiver.class);
		i.putExtra("clockid", rid * 10000 + rid);
		i.putExtra("sleep", true);

		// FLAG_UPDATE_CURRENT with the same request code replaces an earlier pending snooze of
		// this alarm instead of adding a second one.
		PendingIntent piaq = PendingIntent.getBroadcast(this, rid * 10000 + rid,
				i, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager amSleep = (AlarmManager) getSystemService(ALARM_SERVICE);
		if (csp.isSleepTime > 0) {
			switch (csp.isSleepTime) {
			case 1:
				mo = 2 * 60 * 1000;// 2分钟
				break;
			case 2:
				mo = 5 * 60 * 1000;
				break;
			case 3:
				mo = 10 * 60 * 1000;
				break;
			case 4:
				mo = 15 * 60 * 1000;
				break;
			case 5:
				mo = 30 * 60 * 1000;
				break;
			default:
				break;
			}

		}

		if (mo > 0) {
			sleepTime = System.currentTimeMillis() + mo;
			// RTC_WAKEUP fires at wall-clock time and wakes a sleeping device. The snooze time and
			// isOpen = true are saved to "clockitem" so the list reflects the pending repeat.
			amSleep.set(AlarmManager.RTC_WAKEUP, sleepTime, piaq);
			csp.sleeptime = sleepTime;
			csp.isOpen = true;
			ClockBean catb = new ClockBean();
			catb.setClockItem(itmesList);
			CommonUtils.putGlobalString(CoolClock.this, "clockitem",
					catb.toJsonStr()); // 内存数据 与 通知栏目的集合

			String tickerText = getString(2131296318);
			long when = System.currentTimeMillis();
			Notification notification = new Notification(2130837591,
					tickerText, when);
			notification.flags |= Notification.FLAG_AUTO_CANCEL;

			Context context = getApplicationContext();
			CharSequence contentTitle = getString(2131296256);
			// Notification 1013 is replaced by a snooze notice showing the repeat time, now + mo
			// in HH:mm. Tapping it opens AlarmSleepClose with the encoded id so the snooze can be
			// cancelled there.
			CharSequence contentText = getString(2131296463)
					+ (TIMESTAMP_Format.format(new Date(System
							.currentTimeMillis() + mo))) + " "
					+ getString(2131296462);

			Intent notificationIntent = new Intent();
			notificationIntent.setClass(this, AlarmSleepClose.class);
			notificationIntent.putExtra("closesleep", true);
			notificationIntent.putExtra("rid", rid * 10000 + rid);
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
					notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

			notification.setLatestEventInfo(context, contentTitle, contentText,
					contentIntent);
			nm.notify(1013, notification);
		}
		// The ring is stopped and the activity finishes whether or not a snooze was scheduled.
		StopAlarm();
	}

	/**
	 * Posts a status text to Weibo. Empty latitude or longitude strings are left out. The call
	 * returns at once, and this activity's empty onComplete, onIOException and onError receive the
	 * outcome.
	 */
	public void update(String weibotext, String lat, String lon,
				RequestListener listener) { // 发布微博
		WeiboParameters param = new WeiboParameters();
		param.add("status", weibotext);// 微博信息
		if (!TextUtils.isEmpty(lon))
			param.add("long", lon);
		if (!TextUtils.isEmpty(lat))
			param.add("lat", lat);
		request("https://api.weibo.com/2/statuses/update.json", param, "POST",
				listener);

	}

	protected void request(String url, WeiboParameters params,
						   String httpMethod, RequestListener listener) {

		// The token is reread from AccessTokenKeeper on every request and kept in the static
		// accessToken.
		accessToken = AccessTokenKeeper.readAccessToken(CoolClock.this);
		params.add("access_token", accessToken.getToken());// 用户认证token

		AsyncWeiboRunner.request(url, params, httpMethod, listener);

	}

	@Override
	public void onComplete(String response) {
	}

	@Override
	public void onIOException(IOException e) {

	}

	@Override
	public void onError(WeiboException e) {

	}

	/**
	 * Returns the text with one space appended.
	 */
	final String wrapFont(String s) {
		StringBuilder sb = new StringBuilder();
		String lockScreen = s;
		sb.append(lockScreen);
		sb.append(" ");

		return sb.toString();
	}

	/**
	 * Handles a new alarm intent for the running screen. The clockid is decoded only while no
	 * alarm is ringing, so a second alarm never interrupts the first. A snooze id from 10000 up is
	 * divided by 10000, and another id from 100000 up by 100000, for example 500000 to 5. Smaller
	 * ids are used as they are.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		Log.e(TAG, "i'm a new intent~~~");
		AppState.sleepModeEnabled = true;
		if (!coclock) {// 闹铃还没有关闭，不可触发下一个
			setIntent(intent);
			Intent startupIntent = getIntent();
			Bundle extras = startupIntent.getExtras();
			if (extras != null) {
				rid = extras.getInt("clockid");
				fid = rid;
				sleep = extras.getBoolean("sleep");
				if ((sleep) && rid >= 10000) {
					rid /= 10000;
				} else if (rid >= 100000) {
					rid /= 100000;
				}
				if (rid > 0) {
					CreateAlarm(screenHeight);
				}
			}
			// The clockid extra is removed so a later read of getIntent cannot start the same
			// alarm again.
			startupIntent.removeExtra("clockid");
		}

		ConfigDefault();
		// The wake lock is acquired again on every new intent, since onStop releases it.
		mWakeLock = CommonUtils.acquireWakeLock(CoolClock.this);

		super.onNewIntent(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The no-title feature must be requested before setContentView, which GetLayoutContent
		// calls below. Requesting it later throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);// 设置全屏
		// These window flags let the screen appear over the lock screen and dismiss a non-secure
		// keyguard, so a ringing alarm is visible at once.
		getWindow().addFlags(
				android.view.WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| android.view.WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		den = displaymetrics.densityDpi;
		Display display = getWindowManager().getDefaultDisplay();
		screenHeight = display.getHeight();
		screenWidth = display.getWidth();

		// pendingAlarmId receives the short side and pendingSnoozeId the long side, which is why
		// the landscape branch below swaps width and height.
		AppState.pendingAlarmId = screenWidth;
		AppState.pendingSnoozeId = screenHeight;

		DisplayMetrics dm = getResources().getDisplayMetrics();
		int height = dm.heightPixels;
		int width = dm.widthPixels;
		Log.i("view", "height＝" + height);
		Log.i("view", "width＝" + width);

		mWakeLock = CommonUtils.acquireWakeLock(CoolClock.this);
		// getScreenSize and the preferences must come before GetLayoutContent, which reads
		// screenSize in landscape and "FIRSTRUN" from settings.
		getScreenSize(CoolClock.this);
		settings = getSharedPreferences("com_renlafen_glob", MODE_PRIVATE);

		mConnectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		mActiveNetInfo = mConnectivityManager.getActiveNetworkInfo();
		// If the configuration reports neither portrait nor landscape, no layout is built here.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			AppState.pendingAlarmId = screenHeight;
			AppState.pendingSnoozeId = screenWidth;
			PortRait = false;// 横向得到控件
			GetLayoutContent();
		} else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			PortRait = true;
			AppState.pendingAlarmId = screenWidth;
			AppState.pendingSnoozeId = screenHeight;
			GetLayoutContent();
		}

		// The strings loaded below are the texts kept in weicontentStrings.
		CommonUtils.loadSettings(settings);
		weicontentStrings = new String[] { getString(2131296494),
				getString(2131296495), getString(2131296496),
				getString(2131296497), getString(2131296498),
				getString(2131296499), getString(2131296500),
				getString(2131296501), getString(2131296502),
				getString(2131296503), getString(2131296504),
				getString(2131296505), getString(2131296506),
				getString(2131296507), getString(2131296508),
				getString(2131296509), getString(2131296510),
				getString(2131296511) };
		cmSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE); // 获得传感器管理器
		cvibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE); // 获得震动
		clayout = (LinearLayout) findViewById(R.id.calllin);
		ConfigDefault();
		brightness = CommonUtils.getScreenBrightness(getContentResolver());

		// One tick per second (CoolClock$7$1 on the UI thread) draws the time, flips the
		// wallpapers, shows the weather and the next-alarm line.
		mWorkThread = new Thread(new CoolClock$7(this));
		mWorkThread.start();

		// Every 10 s, until getWeatherInfo or onDestroy clears gpsrunflag: the weather once a
		// place is known, else the location.
		gpsgetThread = new Thread(new CoolClock$8(this));
		gpsgetThread.start();

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			AppState.sleepModeEnabled = false;
			// coclock is still false in a new instance, so the stored "NEWCLOCK" flag decides
			// whether the extras start an alarm. It is reset after CreateAlarm so a relaunch does
			// not ring again.
			boolean m_angle = settings.getBoolean("NEWCLOCK", false);
			if (coclock || m_angle) {
				rid = extras.getInt("clockid");
				fid = rid; // 正在使用的闹钟id
				sleep = extras.getBoolean("sleep");
				if ((sleep) && rid >= 10000) {
					rid /= 10000;
				} else if (rid >= 100000) {
					rid /= 100000;
				}

				if (rid > 0) {
					findViewById(R.id.cllinfo0);
					findViewById(R.id.titleclock);
					Log.e(TAG, "rid onCreate~~~" + rid);
					CreateAlarm(screenHeight);
					CommonUtils
							.putGlobalBoolean(CoolClock.this, "NEWCLOCK", false);
				}
			}
		}
		brightness = CommonUtils.getScreenBrightness(getContentResolver());
		// The gesture detector is built last. onTouchEvent hands every touch to it.
		gestureDetector = new GestureController(this, new CoolClock$9(this))
				.createGestureDetector();

	}

	/**
	 * Performs a blocking HTTP GET on the calling thread, so the caller must not be the main
	 * thread. It returns the body decoded as UTF-8 on status 200. Any other status, or any
	 * exception, returns a fixed HTML message fragment instead.
	 */
	private String getAirHttp(String url, String airCity) {
		String air = "";
		HttpGet hg = new HttpGet(url);
		HttpClient client = new DefaultHttpClient();
		try {
			HttpResponse response = client.execute(hg);
			int x = response.getStatusLine().getStatusCode();
			if (x == 200) {

				String entity = EntityUtils.toString(response.getEntity(),
						"UTF-8");
				air = entity;
			} else {
				air = "<h6>暂时没有此地区的PM2.5信息或者获取信息失败</h6>";
			}
		} catch (Exception e) {
			e.printStackTrace();
			air = "<h6>暂时没有此地区的PM2.5信息或者获取信息失败</h6>";
		}

		return air;
	}

	/**
	 * Queries air quality for the city through AirQualityFetcher when the network is connected,
	 * with a handler that ignores the reply. Without a connection it shows a toast.
	 */
	private void updateAQI_PM25(String airCity) {// 更新空气质量信息
		if (CommonUtils.isNetworkConnected(this)
				&& CommonUtils.isNetworkConnected(this)) {
			new AirQualityFetcher().query(new Handler() {
				@Override
				public void handleMessage(Message msg) {
				}
			}, airCity);
		} else {
			Toast.makeText(this, 2131296535, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Tears down everything the screen holds. The loop flags are cleared and both threads
	 * interrupted, which wakes them from any sleep. The screen then releases the wake lock,
	 * vibration, player, call-state listener, keyguard lock, wallpaper views and every decoded
	 * bitmap.
	 */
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

		if (keyguardLock != null) {
			keyguardLock.reenableKeyguard();
			keyguardLock = null;
		}
		if (viewFlipper != null) {
			viewFlipper.removeAllViews();
			viewFlipper = null;
		}

		if (bitmapList.size() > 0) {

			for (Bitmap bitz : bitmapList.values()) {
				bitz.recycle();
			}

		}

		Log.e(TAG, "start onDestroy~~~");
	}

	/**
	 * The sensor listener and battery receiver registered in onResume are removed here. The two
	 * must stay paired, since unregisterReceiver throws for a receiver that is not registered.
	 */
	@Override
	protected void onPause() {
		ScreenStop = true;
		if (rid > 0)
			AdAgent.pauseAd(CoolClock.this);// AD广告
		cmSensorManager.unregisterListener(this);// 注销加速器监听事件
		unregisterReceiver(mBatInfoReceiver);
		super.overridePendingTransition(2130968581, 2130968582);
		super.onPause();
	}

	/**
	 * UpdateSate runs first on every resume. The accelerometer is registered at normal rate for
	 * shake snoozing. The battery receiver gets the sticky battery intent at once, and the
	 * wallpapers load 200 ms later if enabled.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (rid > 0)
			AdAgent.resumeAd(CoolClock.this);// AD广告
		UpdateSate();
		cmSensorManager.registerListener(this,
				cmSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_NORMAL); // 注册加速器监听事件
		registerReceiver(mBatInfoReceiver, new IntentFilter(
				Intent.ACTION_BATTERY_CHANGED));
		ScreenStop = false;
		if (AppState.showWeatherEnabled) {
			new Handler().postDelayed(new splashhandler(), 200);
		}
	}

	/**
	 * A ringing alarm is stopped when the screen leaves the foreground, and StopAlarm also
	 * finishes the activity. A held camera is released and offon is set back to true.
	 */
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
		if (coclock) {
			StopAlarm();
		}
		super.onStop();
	}

	/**
	 * Back needs two presses within 2 s: the first shows a toast, the second resets the ring
	 * count, cancels notification 1016, finishes the activity and stops LBSService. Menu is
	 * swallowed while ringing. Otherwise it opens the settings tab and finishes this screen.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ((System.currentTimeMillis() - closetime) > 2000) {
				Toast.makeText(this, 2131296358,
						Toast.LENGTH_SHORT).show();// 退出
				closetime = System.currentTimeMillis();
			} else {
				AppState.alarmRingCount = 0;
				CommonUtils.cancelNotification(CoolClock.this, 1016);

				finish();

				stopService();

			}

			return true;
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
			if (coclock) {
				return true;
			} else {
				Intent i = new Intent(this, TabBar.class);
				Bundle bundle = new Bundle();
				bundle.putInt("radioid", 0);// 0为设置
				i.putExtras(bundle);
				startActivity(i);
				finish();
			}

		}
		return super.onKeyDown(keyCode, event);
	}

	private void stopService() {
		Intent intent = new Intent(CoolClock.this, LBSService.class);
		stopService(intent);

	}

	/**
	 * Swipe handler that works from the down and up positions. A horizontal move flips the
	 * wallpaper, and only when both showWeatherEnabled and fullscreenEnabled are set. A purely
	 * vertical move changes window brightness by 40: up from 200 gives 240, or 0.94 of full. No
	 * increase happens above 210, and no decrease below 40, so the value stays within 0–255.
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
					viewFlipper.setInAnimation(this, 2130968587);
					viewFlipper.setOutAnimation(this, 2130968588);
					viewFlipper.showNext();// 显示下一页
				}

				return super.onTouchEvent(event);
			} else if (event.getX() < startX && viewFlipper.getChildCount() > 1) {
				if (AppState.showWeatherEnabled && AppState.fullscreenEnabled) {
					viewFlipper.setInAnimation(this, 2130968585);
					viewFlipper.setOutAnimation(this, 2130968586);
					viewFlipper.showPrevious();// 显示上一页
				}

				return super.onTouchEvent(event);
			}

			WindowManager.LayoutParams attributes = getWindow()
					.getAttributes();
			// The screen Y coordinate grows downward, so a downward swipe dims the screen and an
			// upward one brightens it.
			if (event.getY() > startY) {
				if (brightness >= 40)
					brightness -= 40;
				attributes.screenBrightness = brightness / 255.0f;
				getWindow().setAttributes(attributes);
			} else if (event.getY() < startY) {
				if (brightness <= 210)
					brightness += 40;
				attributes.screenBrightness = brightness / 255.0f;
				getWindow().setAttributes(attributes);
			}
			break;

		}
		return super.onTouchEvent(event);
	}

	private float startX;
	private float startY;

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		return gestureDetector.onTouchEvent(event);

	}

	/**
	 * Returns the first non-loopback IPv4 address found on any interface, or null if there is none
	 * or the interface list cannot be read.
	 */
	public String getLocal1IpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						if (InetAddressUtils
								.isIPv4Address(inetAddress.getHostAddress())) {
							return inetAddress.getHostAddress().toString();
						}
					}
				}
			}
		} catch (SocketException ex) {
			Log.e("WifiPreference IpAddress", ex.toString());
		}
		return null;
	}

	/**
	 * Same search as getLocal1IpAddress, but tests the address type instead of the text. Any
	 * exception yields null.
	 */
	public static String get3gIpAddress() {
		try {
			for (Enumeration<NetworkInterface> networkinterfaces = NetworkInterface
					.getNetworkInterfaces(); networkinterfaces
					.hasMoreElements();) {
				NetworkInterface networkinterface = networkinterfaces
						.nextElement();
				for (Enumeration<InetAddress> ipaddressOfNetinterface = networkinterface
						.getInetAddresses(); ipaddressOfNetinterface
						.hasMoreElements();) {
					InetAddress ip = ipaddressOfNetinterface.nextElement();
					if ((!ip.isLoopbackAddress()) && ip instanceof Inet4Address) {
						return ip.getHostAddress().toString();
					}
				}

			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Reads the MAC address of the Wi-Fi interface from its current connection info and logs it.
	 */
	public String getLocalMacAddress() {
		WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		Log.e("", "===mac====" + info.getMacAddress());
		return info.getMacAddress();
	}

	/**
	 * Logs whether the network seen in onCreate was Wi-Fi or mobile. mActiveNetInfo is read only
	 * there, so later network changes are not reflected.
	 */
	public void setUpInfo() {

		if (mActiveNetInfo != null) {
			// 判断是否是wifi连接
			if (mActiveNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
				// “已连接到WIFI网络”
				Log.e("", "111111111");

			} else if (mActiveNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
				Log.e("", "2222222222");
				// “已连接到2GOr3G网络“

			}
		}
	}

	/**
	 * The total is block size × block count. For example, 4096-byte blocks × 1,000,000 blocks is
	 * 4,096,000,000 bytes, logged as 4,000,000 KB.
	 */
	void readSDCard() {
		// 无论是获得系统还是外部存储还是SD卡实质上都是调用StatFs这个类去计算的。只需要传进去一个文件目录过去就好了。
		if ("mounted".equals(Environment.getExternalStorageState())) {// 首先判断是否有SD卡
			File sdcardDir = Environment.getExternalStorageDirectory();
			StatFs sf = new StatFs(sdcardDir.getPath());
			long blockSize = sf.getBlockSize();
			long blockCount = sf.getBlockCount();
			long availCount = sf.getAvailableBlocks();
			Log.d("", "sd卡:block大小:" + blockSize + ",block数目:" + blockCount + ",总大小:"
					+ blockSize * blockCount / 1024 + "KB");
			Log.d("", "sd卡:可用的block数目：:" + availCount + ",剩余空间:" + availCount
					* blockSize / 1024 + "KB");
		}

	}

	/**
	 * Logs the size and free space of the internal data partition, formatted by Formatter into
	 * readable units.
	 */
	void readData() {
		File path = Environment.getDataDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long totalBlocks = stat.getBlockCount();
		long availableBlocks = stat.getAvailableBlocks();
		Log.e("aaaaaaaaofoof", "内部存储的大小" + "\n总大小："
				+ Formatter.formatFileSize(this, blockSize * totalBlocks)
				+ "\n可用大小："
				+ Formatter.formatFileSize(this, availableBlocks * blockSize));
	}

	/**
	 * Logs the external storage size and free space when it is mounted. Otherwise it shows a
	 * toast.
	 */
	void readSDcard1() {// 外部存储
		// 首先判断是否有SD卡。当手机标识是存在SD卡，否则不存在SD卡
		boolean sdCardExist = Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
		if (sdCardExist) {
			File path = Environment.getExternalStorageDirectory();
			StatFs stat = new StatFs(path.getPath());
			long blockSize = stat.getBlockSize();
			long totalBlocks = stat.getBlockCount();
			long availableBlocks = stat.getAvailableBlocks();

			Log.e("ofiiiceff",
					"外部存储的容量" + "\n总大小：" + Formatter.formatFileSize(this
							, blockSize * totalBlocks)
							+ "\n可用大小："
							+ Formatter.formatFileSize(this
							, availableBlocks
							* blockSize));

		} else {
			Toast.makeText(this, "SD卡不可用，请检查SD卡的状态", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Logs the size and free space of the system partition, in KB.
	 */
	void readSystem() {
		File root = Environment.getRootDirectory();
		StatFs sf = new StatFs(root.getPath());
		long blockSize = sf.getBlockSize();
		long blockCount = sf.getBlockCount();
		long availCount = sf.getAvailableBlocks();
		Log.d("", "系统:block大小:" + blockSize + ",block数目:" + blockCount + ",总大小:"
				+ blockSize * blockCount / 1024 + "KB");
		Log.d("", "系统:可用的block数目：:" + availCount + ",可用大小:" + availCount
				* blockSize / 1024 + "KB");
	}

	// 当重力感应发生变化的时候所调用的方法
	@Override
	public void onSensorChanged(SensorEvent event) {

		// Shake detection. The speed is the X/Y change divided by the gap in ms × 10000. With dX
		// 12 and dY 9 over 1000 ms, the distance is 15 and the speed 150, which triggers. The very
		// first sample is measured against time 0, so its speed is near zero and it only primes
		// lastX and lastY.
		if (clayout != null) {

			long currTime = System.currentTimeMillis();
			long timeInterval = currTime - currtime;
			if (timeInterval < UPTATE_INTERVAL_TIME) {
				return;
			}

			currtime = currTime;
			// 赋值x,y,z
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];
			// 求摇晃速度
			float deltaX = x - lastX;
			float deltaY = y - lastY;

			lastX = x;
			lastY = y;
			lastZ = z;

			double juli = Math.sqrt(deltaX * deltaX + deltaY * deltaY);
			double awaySpeed = juli / timeInterval * 10000;
			if (awaySpeed >= SPEED_SHRESHOLD) {
				// A shake snoozes a ringing alarm only if it has a snooze interval and
				// AppState.onboardingShown is set. coclock is cleared first so further samples
				// before the activity finishes cannot snooze it twice.
				if (coclock) {
					if (csp != null && csp.isSleepTime > 0
							&& AppState.onboardingShown) {
						coclock = false;
						SleepClock();
					}
				} else {
					if (!offon) {

					}
				}

			}
		}

	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {

	}

	// Notes whether the device is on the charger (AppState.locationEnabled), which picks the
	// tick's weather and screen-lock intervals.
	private BroadcastReceiver mBatInfoReceiver = new CoolClock$5(this);

	/**
	 * Rebuilds the screen after rotation. This runs only when the activity handles the
	 * configuration change itself instead of being recreated. GetLayoutContent sets a new content
	 * view, the ringing panels are rebuilt if an alarm is ringing, and every decoded wallpaper is
	 * recycled and reloaded 200 ms later. InitWeather is reset so the weather display refreshes.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		Log.e("coolclock", "on configchanged~~~");

		mainLayout.removeAllViews();

		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();
		InitWeather = false;// 强制更新天气信息
		if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
			PortRait = true;
		} else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			PortRait = false;
		}

		GetLayoutContent();

		if (coclock) {// 竖向处理
			// The frame and title get 60 px top padding before the ringing panels are laid over
			// them.
			RelativeLayout clockMain = (RelativeLayout) findViewById(R.id.cllinfo0);
			RelativeLayout clockTitle = (RelativeLayout) findViewById(R.id.titleclock);
			clockMain.setPadding(0, 60, 0, 0);
			clockTitle.setPadding(0, 60, 0, 0);
			CreateAlarm(screenHeight);
		}

		Initclocktime = false;
		if (bitmapList.size() > 0) {

			for (Bitmap bitz : bitmapList.values()) {
				bitz.recycle();
			}
			bitmapList.clear();

		}
		if (AppState.showWeatherEnabled) {
			new Handler().postDelayed(new splashhandler(), 200);
		}
	}

	Geocoder coder;

	/**
	 * The Runnable is run directly, not posted, so it only queues message 1 on myHandler for the
	 * clock redraw. The TimerTask then runs once on a Timer thread after 1 ms.
	 */
	void UpdateSate() {
		new Runnable() {

			@Override
			public void run() {
				myHandler.sendEmptyMessageDelayed(1, 1);
			}
		}.run();
		// Finds the next alarm (minclocktime) and starts the location / weather lookup.
		new Timer().schedule(new CoolClock$16(this), 1);
	}

	// 内部类
	class MessageHandler extends Handler {

		// 带形参的构造函数
		public MessageHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			// CoolClock$21 opens the ringing panels (what 1): the Stop panel above and the Snooze
			// / Call panel below get height arg1 each and the centre the rest.
			if (msg.what == 1) {
				layoutLeft.setLayoutParams(new LinearLayout.LayoutParams(-1, msg.arg1));
				if (layoutRight != null) {
					layoutRight.setLayoutParams(new LinearLayout.LayoutParams(-1, msg.arg1));
				}
				layoutCenter.setLayoutParams(new LinearLayout.LayoutParams(-1, screenHeight - (msg.arg1 << 1)));
				return;
			}
			Object[] textobj = (Object[]) msg.obj;
			// 闹铃响起时让时间文字闪烁，闹铃停止后恢复显示
			boolean blink = coclock && !ScreenStop;
			for (int i = 0; i < 4; i++) {
				View view = (View) textobj[i];
				if (blink && view.getVisibility() == View.VISIBLE) {
					view.setVisibility(View.INVISIBLE);
				} else {
					view.setVisibility(View.VISIBLE);
				}
			}
			if (blink) {
				// A copy is sent because the Looper recycles the original message once
				// handleMessage returns.
				sendMessageDelayed(Message.obtain(msg), 500);
			}
		}
	}

	/**
	 * Main-thread handler that redraws the time with the same rules as ConfigDefault. It does so
	 * only while gpsrunflag is true.
	 */
	Handler myHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (gpsrunflag) {
				if (AppState.musicPlaying) {
					cbtnToday.setText((TIMESTAMP_Format.format(new Date(System
							.currentTimeMillis()))));
					ctxtPm.setText("");

				} else {
					cbtnToday.setText((TIMES12_Format.format(new Date(System
							.currentTimeMillis()))));
					Time t = new Time();
					t.setToNow();
					if (t.hour >= 12) {
						ctxtPm.setText("PM");
					} else {
						ctxtPm.setText("AM");
					}

				}
				if (AppState.snoozeEnabled) {
					ctxtMiss.setText((TIMESS_Format.format(new Date(System
							.currentTimeMillis()))));
					ctxtQuot.setText("\n:");
				} else {
					ctxtMiss.setText("");
					ctxtQuot.setText("");
				}

			}
		}
	};

	/**
	 * Ends the ring and the screen. coclock is cleared first so the blink loop and the volume ramp
	 * stop. Vibration, the ramp timer and the player are stopped. The saved volume, speaker and
	 * audio mode are restored, and amManager is set to null so the next ring rereads the user's
	 * volume. Every caller ends with the activity finishing.
	 */
	void StopAlarm() {
		coclock = false;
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
				amManager.setSpeakerphoneOn(false);// 恢复扬声器
				amManager.setMode(AudioManager.MODE_NORMAL);
			}
			amManager = null;
		}

		finish();

	}

	// 延迟加载背景图片
	class splashhandler implements Runnable {

		@Override
		public void run() {
			InitBackGround();
		}
	}

	/**
	 * Screen diagonal in inches, set by getScreenSize and read by the landscape branches of
	 * GetLayoutContent.
	 */
	public static double screenSize;

	/**
	 * Diagonal in pixels divided by 160 × density, the dpi, gives inches. For 800×1280 at density
	 * 1.0 that is 1509.4 / 160 = 9.43. Density of at most 1.5 with width of at least 800 divides
	 * by 0.95, giving 9.93. The method returns whether the result exceeds 6.
	 */
	public final static boolean getScreenSize(Activity context) {
		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenSize = (double) Math.sqrt(Math.pow(dm.widthPixels, 2)
				+ Math.pow(dm.heightPixels, 2))
				/ (160.0 * dm.density);
		if ((dm.density <= 1.5) && dm.widthPixels >= 800) {// 用于优化一些平板
			screenSize = screenSize / 0.95;
		}
		Log.d(TAG, "getScreenSize() 物理尺寸： " + screenSize);
		return (screenSize > 6);
	}

	/**
	 * Finds coordinates for the weather lookup. Values cached in AppState come first. Then the
	 * last known fix is used: GPS if that provider is enabled, falling back to network, else
	 * network only. No new fix is requested, so nothing happens when no fix was ever stored. Found
	 * coordinates are cached in AppState and resolved to an address on a background thread: with
	 * the com.amap Geocoder when Weibo posting is on, otherwise by getGoogleAddress.
	 */
	final void getLocation() {
		Double latitude = null;
		Double longtitude = null;
		boolean success = false;
		if ((AppState.latitude) != null && (AppState.longitude) != null) {
			latitude = AppState.latitude;
			longtitude = AppState.longitude;
			success = true;
		} else {
			LocationManager locMan = (LocationManager) CoolClock.this
					.getSystemService(Context.LOCATION_SERVICE);
			if (locMan.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
				Location location = null;
				location = locMan
						.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				if (location != null) {
					latitude = location.getLatitude(); // 纬度
					longtitude = location.getLongitude(); // 经度
					AppState.latitude = (latitude);
					AppState.longitude = (longtitude);
					success = true;
				} else {
					location = locMan
							.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
					if (location != null) {
						latitude = location.getLatitude(); // 纬度
						longtitude = location.getLongitude(); // 经度
						AppState.latitude = (latitude);
						AppState.longitude = (longtitude);
						success = true;
					}
				}
			} else {
				Location location = null;
				location = locMan
						.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

				if (location != null) {

					latitude = location.getLatitude(); // 纬度
					longtitude = location.getLongitude(); // 经度
					AppState.latitude = latitude;
					AppState.longitude = longtitude;
					success = true;
				}
			}

		}
		if (success) {

			if (AppState.weiboPosting) {
				coder = new Geocoder(this); // 创建GEOCoder实例
				getGaoAddress(latitude, longtitude);
			} else {
				getGoogleAddress(latitude, longtitude);
			}
		}
	}

	void getGaoAddress(final double latitude, final double longtitude) {
		new Thread(new CoolClock$15(this, latitude, longtitude)).start();
	}

	void getGoogleAddress(final double latitude, final double longtitude) {
		new Thread(new CoolClock$17(this, latitude, longtitude)).start();
	}

	private void stopLocation() {
		getWeatherInfo();
	}

	/**
	 * Ends location polling by clearing gpsrunflag and interrupting its thread, which also stops
	 * myHandler's redraws. It then clears AppState.debugMode and starts WeatherService.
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

	/**
	 * Both icons do nothing while ringing. Settings opens tab 0 and finishes this screen. Add
	 * opens tab 1 with "clockMain" set and leaves this screen running underneath.
	 */
	View.OnClickListener setlisten = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.btnSet: {// 设置

					if (coclock) {
						return;
					}
					Intent mSetIntent = new Intent(CoolClock.this, TabBar.class);
					Bundle mBundle = new Bundle();
					mBundle.putInt("radioid", 0);// 0为设置
					mSetIntent.putExtras(mBundle);
					startActivity(mSetIntent);
					finish();
				}
				break;

				case R.id.btnAdd:// 添加闹钟
					if (coclock) {
						return;
					}
					Intent mAddClockIntent = new Intent(CoolClock.this, TabBar.class);
					Bundle mAddClockBundle = new Bundle();
					mAddClockBundle.putInt("radioid", 1);// 1 = tabItem2, the alarm list tab
					mAddClockBundle.putBoolean("clockMain", true);
					mAddClockIntent.putExtras(mAddClockBundle);
					startActivity(mAddClockIntent);

					break;
			}
		}
	};

	/**
	 * Shared Weibo token, overwritten from AccessTokenKeeper before each request.
	 */
	public static Oauth2AccessToken accessToken;
}
