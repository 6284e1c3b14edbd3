/*
 * Holds process-wide settings, flags, counters, cached weather and location, and alarm playback
 * handles as public static fields that other classes read and assign directly. Fields ending in
 * Key hold fixed name strings kept apart from the values. WeiboEditAdapter, for example, stores
 * weiboSendEnabled under weiboSendKey through CommonUtils.putGlobalBoolean and sets the static
 * field to match. Nothing here loads or saves values itself, so each field holds its initializer
 * until some caller assigns it.
 */
package com.renlafen.common;

import android.media.MediaPlayer;

import com.renlafen.bean.YahooWeather;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public final class AppState
{
	public static boolean soundEnabled = true;
	
    public static String firstOpenKey = "firstopenclock";
	
    public static boolean cityPickerEnabled = true;
    
    public static boolean alarmRepeat = true;
    
    public static boolean snoozeEnabled = true;
    
    public static boolean autoStartEnabled = true;
    
    public static boolean gestureEnabled = true;
    
    /**
     * Stays at Java's default of false until some caller sets it; the same holds for
     * alarmListChanged, themeChanged and mapLoaded.
     */
    public static boolean settingsChanged;
    
    public static boolean alarmListChanged;
    
    public static boolean themeChanged;
    
    public static int currentAlarmIndex = 0;
    
    public static int snoozeCount = 0;
    
    public static int selectedThemeIndex = 0;
    
    public static int clockStyleIndex = 0;
    
    public static boolean dayOfWeekEnabled = true;
    
    public static boolean musicPlaying = false;
    
    public static boolean showWeatherEnabled = true;
    
    public static boolean notificationEnabled = true;
    
    public static boolean shakeToDismiss = true;
    
    public static boolean fullscreenEnabled = true;
    
    public static boolean animationEnabled = true;
    
    public static long refreshIntervalSeconds = 60;
    
    public static String cityName = "";
    
    public static String countryName = "";
    
    /**
     * A boxed Boolean, unlike most flags here, so it can hold null, and unboxing a null throws a
     * NullPointerException. debugMode is the same.
     */
    public static Boolean celsiusEnabled = true;
    
    public static Boolean debugMode = false;
    
    /**
     * Created once when the class loads, so readers get an object rather than null until it is
     * replaced.
     */
    public static YahooWeather currentWeather = new YahooWeather();
    
    public static boolean alarmVolumeBoost = true;
    
    public static boolean tipsEnabled = true;
    
    public static boolean onboardingShown = true;
    
    /**
     * One shared mutable list that starts empty; every caller sees the same instance and its
     * changes.
     */
    public static List<String> selectedItems = new ArrayList<String>();
    /**
     * Null until a location is stored, so callers must check before unboxing to double; longitude
     * works the same way.
     */
    public static Double latitude = null;
    public static Double longitude = null;
    public static String latitudeKey = "lati";
    public static String longitudeKey = "Loni";
    public static boolean locationEnabled = true;
    public static boolean weatherRequested = false;
    public static boolean updatingWeather = false;
    public static int temperatureUnit = 0;
    public static int cacheVersion = 0;
    
    /**
     * WeiboEditAdapter reads this when sending is switched on, and false makes it show a login
     * hint.
     */
    public static boolean weiboLoggedIn = false;
    
    public static boolean keepScreenOn = true;
    
    public static String weatherSummary = "";
    
    public static String weatherIcon = "";
    
	public static String weiboSendKey = "sendweibo";
	
	/**
	 * Starts false and is set together with the weiboSendKey preference by both of
	 * WeiboEditAdapter's toggle listeners.
	 */
	public static boolean weiboSendEnabled = false;
	
	public static boolean weiboPosting = false;
	
	public static String startTimeKey = "starttime";
	 
	public static boolean alarmTriggered = false;
	
	public static int alarmHour = 0;
	
	public static int alarmMinute = 0;
	
	public static int snoozeMinutes = 0;
	
	public static int volumeLevel = 0;
	
	public static String weiboIdKey = "weiboid";
	
	public static String weiboThemeKey = "weibocsthemeString";
	
	public static String weiboContentKey = "weibocontentint";
	
	public static boolean playerPrepared = false;
	
	/**
	 * This handle and alarmTimer start null and stay null until other code assigns them, so users
	 * must check them first.
	 */
	public static MediaPlayer alarmPlayer = null;
	
	public static Timer alarmTimer = null;
	
	public static int alarmRingCount = 0;
	
	public static boolean vibrationOn = true;
	
	public static String volumeRampMode = "CRESCENDO";
	
	public static boolean weatherFetching = false;
	
	public static boolean alarmActive = false;
	
	public static int pendingAlarmId = 0;
	
	public static int pendingSnoozeId = 0;
	
	/**
	 * Starts at DisplayStyle.Simple; the enum offers only Simple and Standard.
	 */
	public static DisplayStyle displayStyle = DisplayStyle.Simple;
	
	public static boolean crescendoEnabled = true;
	
	public static String firstWeatherKey = "firstweather";
	
	public static boolean mapShown = false;
	
	public static boolean mapLoaded;
	
	public static String reminderKey = "wearemindop";
	public static boolean reminderEnabled = true;
	
	
	
	public static boolean weekRepeatEnabled = true;
	
	
	public static String paperFullKey = "paperfullshow";
	public static boolean paperFullShown = true;
	
	public static boolean telStat = true;
	public static String address = "";
	public static int batteryLevel = 100;
	
	public static int screenWidth;
	public static int screenHeight;
	public static boolean vibrateEnabled = true;
	public static boolean wifiOnly = true;
	public static boolean fromStart = false;
	public static String statusInfo = "";
	public static boolean statusFlag = false;
	public static String lunarKey = "lunar";
	public static boolean lunarEnabled = true;
	public static String hintKey = "hint";
	public static boolean hintEnabled = true;
	public static String stillModeKey = "stillmode";
	public static boolean stillMode = false;
	public static boolean copyBackgrounds = true;
	public static boolean sleepModeEnabled = false;
	/** Written with pref "wavesleep" by SwitchOn/OffClickListener row 4. */
	public static boolean weatherLoaded = false;
	/** CustomClock: the location step is done: an address was found or WeatherService was started (debugMode = weather loaded). */
	public static boolean locationReady = false;
}
