/*
 * Splash activity that prepares the app before SplashHandler moves on 1800 ms after onCreate.
 * onCreate shows a background image, holds a wake lock until onDestroy, records the screen size
 * and launch time, starts the ad SDKs and posts the delayed handler. onResume does most of the
 * work. It registers the weekly repeating sleep alarm and weather reminders through AlarmManager
 * and copies default backgrounds from assets to external storage once. It also loads stored
 * preferences into static AppState fields, starts or stops a background service by country, and
 * sends a usage report.
 */
package com.renlafen.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ad.sdk.AdController;
import com.renlafen.adapter.CommonUtils;
import com.renlafen.alarmclock.AlarmRemindReceiver;
import com.renlafen.alarmclock.ClockRemindSetParam;
import com.renlafen.common.AppState;
import com.renlafen.common.UsageReporter;
import com.renlafen.bean.BcImageBean;
import com.renlafen.bean.MualLocation;
import com.renlafen.bean.MualLocationBean;
import com.renlafen.service.LBSService;
import com.renlafen.service.RunActivity;
import com.renlafen.service.WeatherRemindReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import net.youmi.android.AdManager;
import net.youmi.android.offers.PointsManager;

public class StartActivity extends Activity {
	
	private ImageView bgImageView;
	/**
	 * Decoded in onCreate and recycled in onDestroy, so the image memory is released when the
	 * splash closes.
	 */
	private Bitmap bitmap;
	/**
	 * Acquired in onCreate, then released and cleared in onDestroy.
	 */
	private PowerManager.WakeLock mWakeLock;
	
	/* 日志 */
	private String TAG = "Startactivity";
	/* 13:15此格式化规则 */
	private final SimpleDateFormat TIMES24_Format = new SimpleDateFormat("HH:mm");
	public static final int CMD_STOP_SERVICE = 0;
	/**
	 * Global preference file "com_renlafen_glob", opened in onCreate and read by SplashHandler and
	 * onResume, so both depend on onCreate having run first.
	 */
	SharedPreferences settings;
	
	private int remindOrClock = 0;// 标记自动定闹是否执行过
	private boolean network;
	
	/**
	 * Background image paths; replaced by the saved list from "mybc" when present, then extended
	 * with the six default images.
	 */
	private List<String> fileList = new ArrayList<String>();
	// 用户选择的图片集合
	private List<String> selectFileLs = new ArrayList<String>();
	/**
	 * Bean holding both image lists; serialised back to the "mybc" preference after the default
	 * images are added.
	 */
	BcImageBean mybc = new BcImageBean();
	
	/**
	 * 取消天气提醒
	 * 
	 * @param clockParam
	 */
	private void CancelweAlarm(ClockRemindSetParam clockParam) {
		Intent intent = new Intent(StartActivity.this, WeatherRemindReceiver.class);
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		int[] isClock = null;
		if (clockParam.isReClock != null) {
			isClock = clockParam.isReClock;
		}
		if ((isClock != null) && (isClock.length > 0)) {
			for (int i = 0; i < isClock.length; i++) {
				// The request code is the day index plus 8899, the same code SaveweAlarm
				// registers, so indices 0 to 6 cancel codes 8899 to 8905; extras take no part in
				// PendingIntent matching, so this plain intent matches the registered ones.
				PendingIntent sender = PendingIntent.getBroadcast(this, isClock[i] + 8899, intent, 268435456);
				am.cancel(sender);
			}
		}
	}
	
	/**
	 * 循环闹钟
	 * 
	 * @param clockParam
	 */
	private void SaveAlarm(ClockRemindSetParam clockParam) {
		// All seven day indices 0 to 6 are filled in, so the alarm is registered for every day of
		// the week.
		clockParam.isReClock = new int[7];
		for (int i = 0; i < clockParam.isReClock.length; i++) {
			clockParam.isReClock[i] = i;
		}
		
		Intent intent = new Intent(StartActivity.this, AlarmRemindReceiver.class);
		intent.putExtra("clockid", 8888);
		
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		if ((clockParam.isReClock != null) && (clockParam.isReClock.length > 0)) {
			// 计算所有的闹钟响铃时间
			long[] datetime = CommonUtils.computeAlarmTimes(clockParam.isReClock, clockParam.timeString);
			// 注册所有的闹钟
			Log.e("clockParam.timeString~~~~~~saveAlarm~~~~~~", "clockParam.timeString======saveAlarm======"
					+ TIMES24_Format.format(clockParam.timeString));
			for (int i = 0; i < clockParam.isReClock.length; i++) {
				// Request codes 8888 to 8894 keep the seven PendingIntents distinct from each
				// other and from the weather codes 8899 to 8905.
				PendingIntent sender = PendingIntent.getBroadcast(this, clockParam.isReClock[i] + 8888, intent, 134217728);
				// Each day's first trigger comes from computeAlarmTimes, and the alarm then
				// repeats every 604800000 ms, which is 7 × 24 × 3600 × 1000, one week.
				am.setRepeating(0, datetime[i], 604800000L, sender);
			}
		}
	}
	
	/**
	 * 天气定时提醒
	 * 
	 * @param clockParam
	 */
	private void SaveweAlarm(ClockRemindSetParam clockParam) {
		clockParam.isReClock = new int[7];
		for (int i = 0; i < clockParam.isReClock.length; i++) {
			clockParam.isReClock[i] = i;
		}
		
		Intent intent = new Intent(StartActivity.this, WeatherRemindReceiver.class);
		intent.putExtra("clockid", 8899);
		
		AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
		if ((clockParam.isReClock != null) && (clockParam.isReClock.length > 0)) {
			// 计算所有的闹钟响铃时间
			long[] datetime = CommonUtils.computeAlarmTimes(clockParam.isReClock, clockParam.weathertime);
			// 注册所有的闹钟
			for (int i = 0; i < clockParam.isReClock.length; i++) {
				// Same scheme as SaveAlarm, but it uses weathertime and codes 8899 to 8905, which
				// are the codes CancelweAlarm targets; the interval is again one week.
				PendingIntent sender = PendingIntent.getBroadcast(this, clockParam.isReClock[i] + 8899, intent, 134217728);
				am.setRepeating(0, datetime[i], 604800000L, sender);
			}
		}
	}
	
	/**
	 * 获得系统语言
	 * 
	 * @return
	 */
	private String getLanguageEnv() {
		// Returns the bare language code except for Chinese and Portuguese with a known country:
		// zh with CN gives "zh-CN", zh with TW gives "zh-TW", pt with BR gives "pt-BR" and pt with
		// PT gives "pt-PT", while zh with HK stays "zh"; the country is lowercased first.
		Locale l = Locale.getDefault();
		String language = l.getLanguage();
		String country = l.getCountry().toLowerCase();
		if ("zh".equals(language)) {
			if ("cn".equals(country)) {
				language = "zh-CN";
				Log.e("", "cn");
			} else if ("tw".equals(country)) {
				language = "zh-TW";
				Log.e("", "tw");
			}
		} else if ("pt".equals(language)) {
			if ("br".equals(country)) {
				language = "pt-BR";
			} else if ("pt".equals(country)) {
				language = "pt-PT";
			}
		}
		return language;
	}
	
	// 启动自动定位服务
	private void startService() {
		// Starts LBSService; onResume calls this when automatic weather location is on.
		Intent intent = new Intent(this, LBSService.class);
		this.startService(intent);
	}
	
	public boolean isLunarSetting() {// 判断当前系统语言是否支持阴历
		// True only for "zh-CN" and "zh-TW", so other Chinese locales such as zh with HK get
		// false.
		String Language = getLanguageEnv();
		if ((Language != null) && ((Language.trim().equals("zh-CN")) || (Language.trim().equals("zh-TW"))))
			return true;
		else
			return false;
	}
	
	/**
	 * The title and fullscreen window features are requested before super.onCreate and
	 * setContentView, because window features must be set before content is added.
	 */
	@Override 
	protected void onCreate(Bundle savedInstanceState) {
		// 应用程序的标题栏取消
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 应用程序的全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		
		// Must be assigned before the delayed SplashHandler runs, because that runnable reads this
		// field.
		settings = getSharedPreferences("com_renlafen_glob", Activity.MODE_PRIVATE);
		// Held for the lifetime of the splash; onDestroy releases it.
		mWakeLock = CommonUtils.acquireWakeLock(this);
		// 获取启动布局的ImageView对象
		bgImageView = (ImageView) findViewById(R.id.splashImgView);
		// 加载图片资源
		bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.home_background_s);
		if (!bitmap.isRecycled()) {
			bgImageView.setImageBitmap(bitmap);
		}
 
		// 获取屏幕的宽和高
		Display display = getWindowManager().getDefaultDisplay();
		// Screen size is stored in static AppState fields.
		AppState.screenWidth = display.getWidth();
		AppState.screenHeight = display.getHeight();
		
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(System.currentTimeMillis());
		// Saves the launch time in milliseconds under "activitytime"; the Calendar round trip
		// yields the same value as System.currentTimeMillis().
		CommonUtils.putGlobalLong(this, "activitytime", c.getTimeInMillis());
		
		/* 初始化广告服务 */
		AdController.setInterval(5000L);
		AdController.init(this);
		AdManager.getInstance(this).init("YOUR_APP_ID", "YOUR_APP_SECRET", false);
		
		Handler handler = new Handler();
		// Posts SplashHandler 1800 ms later on a Handler bound to the thread that runs onCreate.
		handler.postDelayed(new SplashHandler(this), 1800);
		Log.e(TAG, "start onCreate~~~");
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The null check and the reset make this a no-op if the lock is absent or was already
		// released.
		if (mWakeLock != null) {
			mWakeLock.release();
			mWakeLock = null;
		}
		// Exceptions are swallowed, so a null or already recycled bitmap does not interrupt
		// teardown.
		try {
			if (!bitmap.isRecycled()) {
				// 回收位图对象
				bitmap.recycle();
				bitmap = null;
				System.gc();
			}
		} catch (Exception e) {
		}
		Log.e(TAG, "start onDestroy~~~");
	}
	
	@Override 
	public void onPause() {
		super.onPause();
		// Paired with the AdController.onResume call at the end of onResume.
		AdController.onPause(this);
	}
	
	@Override 
	protected void onResume() {
		super.onResume();
		AppState.fromStart = true;
		Calendar clockdate = Calendar.getInstance();
		// In the first-time branch below, this fixed date is replaced by the current time before
		// it is used.
		clockdate.set(6, 5, 8, 10, 12);
		Log.e("", "starttttt" + AppState.statusInfo +
				AppState.currentWeather.getCur() + AppState.statusFlag);
		// 读取系统定制的第一次定闹
		SharedPreferences sp = getSharedPreferences("initializeTime", 0);
		// 0 means the default sleep alarm has never been set; the branch below stores 1 once it
		// is.
		remindOrClock = sp.getInt("remindOrClock", 0);
		// 设置自动定闹开启关闭
		SharedPreferences remindonoff = getSharedPreferences("remindonoff", 0);
		// Alarm setup defaults to on when "remindonoff" has never been written.
		if (remindonoff.getBoolean("remindonoff", true)) {
			// 向数据表写入进行循环闹钟的时间
			if (remindOrClock == 0) {
				// The alarm uses today's date at 22:30, and seconds and milliseconds keep their
				// current values; a resume at 14:05:37 gives 22:30:37 today.
				clockdate.setTimeInMillis(System.currentTimeMillis());
				int year = clockdate.get(Calendar.YEAR);
				int month = clockdate.get(Calendar.MONTH);
				// 22：30自动定闹
				clockdate.set(Calendar.YEAR, year);
				clockdate.set(Calendar.MONTH, month);
				clockdate.set(Calendar.HOUR_OF_DAY, 22);
				clockdate.set(Calendar.MINUTE, 30);
				SharedPreferences.Editor editor = sp.edit();
				// 闹钟时间
				editor.putLong("sleepclock", clockdate.getTimeInMillis()).commit();
				editor.putInt("xiangying", -1).commit();
				// 是否首次定闹
				editor.putInt("remindOrClock", 1).commit();
				ClockRemindSetParam clockParam = new ClockRemindSetParam();
				clockParam.timeString = clockdate.getTimeInMillis();
				this.SaveAlarm(clockParam);
			} else {
				// 读取时间
				long cur = sp.getLong("sleepclock", 0);
				ClockRemindSetParam clockParam = new ClockRemindSetParam();
				clockParam.timeString = cur;
				this.SaveAlarm(clockParam);
			}
		}
		// 判断是否中国地区
		AppState.weiboPosting = false;
		// weiboPosting is reset, then set only when the default locale country is "CN"; it gates
		// the weather reminder below.
		if (Locale.getDefault().getCountry() != null
				&& (Locale.getDefault().getCountry().equals("CN") || Locale.getDefault().getCountry().equals("zh-CN"))) {
			Log.e("", ".....lock" + Locale.getDefault().getCountry());
			// 中国
			AppState.weiboPosting = true;
		}
		// 天气提醒开关
		AppState.weekRepeatEnabled = settings.getBoolean(AppState.reminderKey, true);
		// 天气提醒时间
		long cur = settings.getLong("weremindcur", 0);
		
		// Weather reminders are scheduled only when the switch is on and the country check passed;
		// otherwise the seven weather alarm codes are cancelled.
		if ((AppState.weekRepeatEnabled) && (AppState.weiboPosting)) {
			
			// A stored time of 0 means no reminder time was ever saved. Old alarms are cancelled,
			// a default city code is stored, and a reminder for 08:30:00 today is scheduled and
			// saved, so later resumes take the else branch.
			if (cur == 0) {
				ClockRemindSetParam clockParam = new ClockRemindSetParam();
				// 设置删除
				clockParam.isReClock = new int[7];
				for (int i = 0; i < clockParam.isReClock.length; i++) {
					clockParam.isReClock[i] = i;
				}
				clockParam.weathertime = settings.getLong("weatherremindtime", 0);
				CancelweAlarm(clockParam);
				
				clockParam.weathertime = settings.getLong("weatherremindwetime", 0);
				CancelweAlarm(clockParam);
				
				// 添加默认城市代码
				CommonUtils.putGlobalString(this, "citycodeString", "101010100");
				clockParam = new ClockRemindSetParam();
				
				Calendar cal = Calendar.getInstance();
				cal.setTimeInMillis(System.currentTimeMillis());
				cal.set(Calendar.HOUR_OF_DAY, 8);
				cal.set(Calendar.MINUTE, 30);
				cal.set(Calendar.SECOND, 0);
				
				clockParam.weathertime = cal.getTimeInMillis();
				CommonUtils.putGlobalLong(this, "weremindcur", clockParam.weathertime);
				// 注册闹钟
				SaveweAlarm(clockParam);
			} else {
				// 注册已保存的天气提醒
				ClockRemindSetParam clockParam = new ClockRemindSetParam();
				clockParam.weathertime = cur;
				this.SaveweAlarm(clockParam);
			}
		} else {
			ClockRemindSetParam clockParam = new ClockRemindSetParam();
			// 设置删除
			clockParam.isReClock = new int[7];
			for (int i = 0; i < clockParam.isReClock.length; i++) {
				clockParam.isReClock[i] = i;
			}
			clockParam.weathertime = settings.getLong("weatherremindtime", 0);
			CancelweAlarm(clockParam);
			clockParam.weathertime = settings.getLong("weatherremindwetime", 0);
			CancelweAlarm(clockParam);
			clockParam.weathertime = settings.getLong("weremindcur", 0);
			CancelweAlarm(clockParam);
		}
		/* 读取城市名字，星期，模式 */
		AppState.countryName = settings.getString("cityname", "");
		// The stored skin index selects a DisplayStyle by ordinal; an index outside the enum
		// throws, and this line is not inside the try below.
		AppState.displayStyle = com.renlafen.common.DisplayStyle.values()[getSharedPreferences("themskin", Activity.MODE_PRIVATE).getInt("skin", 0)];
		AppState.soundEnabled = settings.getBoolean("firstsun", true);
		AppState.fullscreenEnabled = settings.getBoolean("scbackground", true);
		AppState.showWeatherEnabled = settings.getBoolean("viewbackground", true);
		AppState.shakeToDismiss = settings.getBoolean("viewdata", true);
		AppState.notificationEnabled = settings.getBoolean("viewlocation", true);
		AppState.dayOfWeekEnabled = settings.getBoolean("viewrl", true);
		AppState.snoozeEnabled = settings.getBoolean("viewss", true);
		AppState.musicPlaying = settings.getBoolean("fulltime", true);
		AppState.alarmRepeat = settings.getBoolean("week", true);
		// Unit setting 0 maps to true; any other value maps to false.
		AppState.tipsEnabled = settings.getInt("weatherunit", 0) == 0;
		
		AppState.lunarEnabled = settings.getBoolean(AppState.lunarKey, true);
		
		// A NullPointerException anywhere in the location setup is logged, and the rest of
		// onResume continues.
		try {
			// 天气自动定位，手动定位
			if (settings.getString("autoweather", "true").equals("true")) {
				AppState.alarmVolumeBoost = true;
				startService();
			} else {
				AppState.alarmVolumeBoost = false;
				// The text "null" marks an absent value; otherwise the JSON is parsed, and the
				// first location with isCheck 1 supplies the city name and code.
				String locationjson = settings.getString("mullocation", "null");
				if (!locationjson.equals("null")) {
					// 封装对象
					MualLocationBean mb = new MualLocationBean();
					mb = (MualLocationBean) mb.initWithJsonStr(locationjson);
					List<MualLocation> mlList = mb.getLocations();
					for (MualLocation ml : mlList) {
						// 默认选择的数据
						if (ml.getIsCheck() == 1) {
							AppState.countryName = ml.getCityName();
							AppState.cityName = ml.getCityCode();
							break;
						}
					}
				}
			}
		} catch (NullPointerException e) {
			Log.i("start error", "" + e.getMessage());
		}
		
		// 屏幕背景切换时间（秒）
		switch (settings.getInt("scbgtime", 2)) {
		case 0:
			AppState.refreshIntervalSeconds = 0;
			break;
		case 1:
			AppState.refreshIntervalSeconds = 5L;
			break;
		case 2:
			AppState.refreshIntervalSeconds = 1 * 60L;
			break;
		case 3:
			AppState.refreshIntervalSeconds = 15 * 60L;
			break;
		case 4:
			AppState.refreshIntervalSeconds = 30 * 60L;
			break;
		case 5:
			AppState.refreshIntervalSeconds = 60 * 60L;
			break;
		}
		AppState.stillMode = settings.getBoolean(AppState.stillModeKey, false);
		// 闹钟背景开关
		AppState.vibrateEnabled = settings.getBoolean("bgclock", true);
		// 震动开关
		AppState.gestureEnabled = settings.getBoolean("clockshake", true);
		// 闹钟数字开关
		AppState.wifiOnly = settings.getBoolean("clocknumber", true);
		// 手电筒开关
		AppState.autoStartEnabled = settings.getBoolean("flashlight", true);
		// 滑动开关
		AppState.animationEnabled = settings.getBoolean("slidelight", true);
		// 屏幕滑动背景
		AppState.fullscreenEnabled = settings.getBoolean("sliderbackground", true);
		
		AppState.onboardingShown = settings.getBoolean("shakesleep", true);
		// 显示城市名字
		AppState.celsiusEnabled = settings.getBoolean("viewcity", true);
		
		AppState.hintEnabled = settings.getBoolean(AppState.hintKey, true);
		
		AppState.copyBackgrounds = settings.getBoolean(AppState.firstOpenKey, true);
		
		AppState.paperFullShown = settings.getBoolean("youmi", true);
		//判断有米免费专区，积分是否满一百
		if(AppState.paperFullShown&&PointsManager.getInstance(this).queryPoints()>=100){
			settings.edit().putBoolean("youmi", false).commit();
			AppState.paperFullShown = false;
		}
		
		// Runs only while the first-open key is true; the key is saved as false before copying, so
		// the defaults are added once even if a copy fails.
		if (AppState.copyBackgrounds) {
			AppState.copyBackgrounds = false;
			String jsonResult = CommonUtils.getGlobalString(this, "mybc");
			// Starts from the saved lists when present, so the six defaults are appended to them.
			if (jsonResult != "") {
				mybc = (BcImageBean) mybc.initWithJsonStr(jsonResult);
				fileList = mybc.getFileNameList();
				selectFileLs = mybc.getSelectList();
			}
			// 设置有效
			CommonUtils.putGlobalBoolean(this, AppState.firstOpenKey, AppState.copyBackgrounds);
			String path = Environment.getExternalStorageDirectory() + "/renlafen_alarm/";
			
			// For i from 0 to 5 the names are 1.png to 6.png; each path is added to both lists
			// whether or not its copy succeeds.
			for (int i = 0; i < 6; i++) {
				String tempName = (i + 1) + ".png";
				String filename = Environment.getExternalStorageDirectory() + "/renlafen_alarm/" + tempName;
				File file = new File(filename);
				// 添加到图片集合
				fileList.add(filename);
				selectFileLs.add(filename);
				if (!file.exists()) {
					// 如果SD卡中没有则从assets复制
					InputStream myInput = null;
					OutputStream myOutput = null;
					try {
						// Only the immediate parent folder is created, so the external storage
						// root must already exist.
						file.getParentFile().mkdir();
						myInput = StartActivity.this.getAssets().open(tempName);
						myOutput = new FileOutputStream(filename);
						// Copies the asset with the same name in 8 KB chunks until read returns -1
						// or 0; any failure is swallowed, and the finally block closes both
						// streams.
						byte[] buffer = new byte[8192];
						int length = myInput.read(buffer);
						
						while (length > 0) {
							myOutput.write(buffer, 0, length);
							length = myInput.read(buffer);
						}
						
						myInput.close();
						myOutput.close();
						myOutput.flush();
						
					} catch (Exception e) {
					} finally {
						try { if (myInput != null) myInput.close(); } catch (Exception e) {}
						try { if (myOutput != null) myOutput.close(); } catch (Exception e) {}
					}
				}
			}
			// The extended lists are written back as JSON under "mybc".
			mybc.setFileNameList(fileList);
			// 用户选择的集合
			mybc.setSelectList(selectFileLs);
			String jsonarray = mybc.toJsonStr();
			CommonUtils.putGlobalString(this, "mybc", jsonarray);
		}
		// Settings 0–6 map to 0, 120, 300, 600, 900, 1800 and 3600; the default 3 gives 600. The same
		// table is used for "ChargeALTime", whose default 0 gives 0.
		switch (settings.getInt("BatterALTime", 3)) {
		case 0:
			AppState.currentAlarmIndex = 0;
			break;
		case 1:
			AppState.currentAlarmIndex = 1 * 60 * 2;
			break;
		case 2:
			AppState.currentAlarmIndex = 5 * 60;
			break;
		case 3:
			AppState.currentAlarmIndex = 10 * 60;
			break;
		case 4:
			AppState.currentAlarmIndex = 15 * 60;
			break;
		case 5:
			AppState.currentAlarmIndex = 30 * 60;
			break;
		case 6:
			AppState.currentAlarmIndex = 60 * 60;
			break;
		}
		
		switch (settings.getInt("ChargeALTime", 0)) {
		case 0:
			AppState.selectedThemeIndex = 0;
			break;
		case 1:
			AppState.selectedThemeIndex = 1 * 60 * 2;
			break;
		case 2:
			AppState.selectedThemeIndex = 5 * 60;
			break;
		case 3:
			AppState.selectedThemeIndex = 10 * 60;
			break;
		case 4:
			AppState.selectedThemeIndex = 15 * 60;
			break;
		case 5:
			AppState.selectedThemeIndex = 30 * 60;
			break;
		case 6:
			AppState.selectedThemeIndex = 60 * 60;
			break;
		}

		// Maps the index to seconds: 0, 600, 1800, 3600, 7200, 18000; the default 2 gives 1800,
		// and ChargeAUWeather below uses the same table with the same default.
		switch (settings.getInt("BatterAUWeather", 2)) {
		case 0:
			AppState.snoozeCount = 0;
			break;
		case 1:
			AppState.snoozeCount = 10 * 60;
			break;
		case 2:
			AppState.snoozeCount = 30 * 60;
			break;
		case 3:
			AppState.snoozeCount = 60 * 60;
			break;
		case 4:
			AppState.snoozeCount = 120 * 60;
			break;
		case 5:
			AppState.snoozeCount = 300 * 60;
			break;
		}

		switch (settings.getInt("ChargeAUWeather", 2)) {
		case 0:
			AppState.clockStyleIndex = 0;
			break;
		case 1:
			AppState.clockStyleIndex = 10 * 60;
			break;
		case 2:
			AppState.clockStyleIndex = 30 * 60;
			break;
		case 3:
			AppState.clockStyleIndex = 60 * 60;
			break;
		case 4:
			AppState.clockStyleIndex = 120 * 60;
			break;
		case 5:
			AppState.clockStyleIndex = 300 * 60;
			break;
		}
		
		// Color settings apply only to the LCD and custom themes. LCD reads "list1color", default
		// 5, and custom reads "listcolor", default 2; each index sets three values of 0, 125 or
		// 250 plus a matching drawable. Other themes and unknown indexes leave them unchanged.
		String them = settings.getString("them", "default");
		if (them.equals("LCD")) {
			switch (settings.getInt("list1color", 5)) {
			case 0:
				AppState.alarmHour = 0;
				AppState.alarmMinute = 0;
				AppState.snoozeMinutes = 250;
				AppState.volumeLevel = R.drawable.color0;
				break;
			case 1:
				AppState.alarmHour = 0;
				AppState.alarmMinute = 250;
				AppState.snoozeMinutes = 250;
				AppState.volumeLevel = R.drawable.color1;
				break;
			case 2:
				AppState.alarmHour = 0;
				AppState.alarmMinute = 250;
				AppState.snoozeMinutes = 0;
				AppState.volumeLevel = R.drawable.color2;
				break;
			case 3:
				AppState.alarmHour = 250;
				AppState.alarmMinute = 125;
				AppState.snoozeMinutes = 0;
				AppState.volumeLevel = R.drawable.color3;
				break;
			case 4:
				AppState.alarmHour = 250;
				AppState.alarmMinute = 0;
				AppState.snoozeMinutes = 250;
				AppState.volumeLevel = R.drawable.color4;
				break;
			case 5:
				AppState.alarmHour = 250;
				AppState.alarmMinute = 0;
				AppState.snoozeMinutes = 0;
				AppState.volumeLevel = R.drawable.color5;
				break;
			case 6:
				AppState.alarmHour = 250;
				AppState.alarmMinute = 250;
				AppState.snoozeMinutes = 0;
				AppState.volumeLevel = R.drawable.color6;
				break;
			}
			
		} else if (them.equals("custom")) {
			switch (settings.getInt("listcolor", 2)) {
			case 0:
				AppState.alarmHour = 0;
				AppState.alarmMinute = 0;
				AppState.snoozeMinutes = 250;
				AppState.volumeLevel = R.drawable.color0;
				break;
			case 1:
				AppState.alarmHour = 0;
				AppState.alarmMinute = 250;
				AppState.snoozeMinutes = 250;
				AppState.volumeLevel = R.drawable.color1;
				break;
			case 2:
				AppState.alarmHour = 0;
				AppState.alarmMinute = 250;
				AppState.snoozeMinutes = 0;
				AppState.volumeLevel = R.drawable.color2;
				break;
			case 3:
				AppState.alarmHour = 250;
				AppState.alarmMinute = 125;
				AppState.snoozeMinutes = 0;
				AppState.volumeLevel = R.drawable.color3;
				break;
			case 4:
				AppState.alarmHour = 250;
				AppState.alarmMinute = 0;
				AppState.snoozeMinutes = 250;
				AppState.volumeLevel = R.drawable.color4;
				break;
			case 5:
				AppState.alarmHour = 250;
				AppState.alarmMinute = 0;
				AppState.snoozeMinutes = 0;
				AppState.volumeLevel = R.drawable.color5;
				break;
			case 6:
				AppState.alarmHour = 250;
				AppState.alarmMinute = 250;
				AppState.snoozeMinutes = 0;
				AppState.volumeLevel = R.drawable.color6;
				break;
			}
		}

		try {
			Locale locale = Locale.getDefault();
			// 增加台湾地区判断
			if ((locale.getCountry().equals("TW")) || (locale.getCountry().equals("CN"))) {
				if (!CommonUtils.isServiceRunning(this)) {
					Intent intent2 = new Intent(this, RunActivity.class);
					startService(intent2);
					Log.i("BOOT Complit", "MemoryCatch restart....");
				} else {
					Log.i("BOOT Complit", "MemoryCatch isrunning....");
				}
			} else {
				if (CommonUtils.isServiceRunning(this)) {
					Intent intent2 = new Intent(this, RunActivity.class);
					stopService(intent2);
				}
			}
			
			/* 统计上报 */
			network = CommonUtils.isNetworkConnected(getBaseContext());
			// Online, the saved start time is reported, or the current time if none was saved, and
			// the saved value is reset to 0; offline, the current time is saved so the next online
			// resume reports it.
			if (network) {
				// 读取保存的启动时间
				long startTime = settings.getLong(AppState.startTimeKey, 0);
				if (startTime == 0) {
					// The division works on long values, so milliseconds become whole seconds
					// before widening to double; 90500 ms gives 90.0.
					double end = System.currentTimeMillis() / 1000;
					UsageReporter reporter = new UsageReporter(101, "1.8.6", "", end);
					reporter.sendPacket();
					//写盘
					CommonUtils.putGlobalLong(this, AppState.startTimeKey, 0);
				} else {
					// 有启动时间
					double end = (startTime) / 1000;
					UsageReporter reporter = new UsageReporter(101, "1.8.6", "", end);
					reporter.sendPacket();
					//写盘
					CommonUtils.putGlobalLong(this, AppState.startTimeKey, 0);
				}
			} else {
				long startTime = System.currentTimeMillis();
				CommonUtils.putGlobalLong(this, AppState.startTimeKey, startTime);
			}

			// This call is inside the try, so a NullPointerException earlier in this block skips
			// it.
			AdController.onResume(this);
		} catch (NullPointerException e) {
			Log.i("start onresume null", "" + e.getMessage());
		}
	}
	@Override
	protected void onStart() {
		super.onStart();
		Log.e(TAG, "start onStart~~~");
	}
}
