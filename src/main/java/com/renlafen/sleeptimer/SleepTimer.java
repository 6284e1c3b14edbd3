/*
 * Runs a sleep countdown: two wheels pick hours and minutes, and Start converts them to seconds in
 * AppState.alarmRingCount, starts a shared Timer that fires SleepTimerTask every second, plays a
 * track from the stored list and posts an ongoing notification. The track list lives in the
 * "music" preference as paths joined by "@est@", or the literal "null" when empty; loadMusicPaths
 * parses it and results from the music screens reload it. Player, timer and count sit in AppState,
 * so a countdown outlives this screen and onCreate reattaches to it.
 */
package com.renlafen.sleeptimer;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.renlafen.activity.BaseCalendar;
import com.renlafen.activity.ClockArrow;
import com.renlafen.activity.CoolClock;
import com.renlafen.activity.CurioClock;
import com.renlafen.activity.CustomClock;
import com.renlafen.adapter.CommonUtils;
import com.renlafen.clock.CornerListView;
import com.renlafen.clock.TabBar;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class SleepTimer extends Activity implements View.OnClickListener {
	
	private View rootView;
	private TextView titleView;
	int amPmIndex;
	Button startButton;
	TextView timeLabel;
	/**
	 * running is toggled by each Start click; onCreate sets it when a countdown is already
	 * pending, and onResume clears it once AppState.alarmRingCount is 0.
	 */
	boolean timerActive = false;
	boolean running = false;
	boolean timeUpdating = false;
		
	private Button clockButton;
	private SharedPreferences prefs;
	
	private CornerListView ringList;
	private SettingsAdapter ringAdapter;
	
	/**
	 * Wheel selection read by Start to compute the countdown; onCreate sets minutes to 15 to match
	 * the minute wheel's start position, while hours keeps its default 0.
	 */
	int hours;
	int minutes;
	int pmFlag;
	
	/**
	 * Track file paths parsed from the "music" preference; Start refuses to run while this is
	 * empty.
	 */
	List<String> musicPaths = new ArrayList<String>();
	
	
	/**
	 * Index of the next track when random play is off; playNextTrack advances it after each play
	 * and wraps it to 0 past the end.
	 */
	private int currentTrack = 0;
	String selectedName;
	
	//-------------------------------------------------------------- define method
	/**
	 * 将分钟，秒钟取得  显示倒计时时间
	 */
    public static String formatCountdown(int secs) {
        // Splits seconds into hours, minutes and seconds, e.g. 3725 gives 1 h 2 min 5 s and
        // "(1:02:05)", while 75 gives "(01:15)"; minutes and seconds are padded to two digits,
        // hours never are.
        int ss = secs;
        int mm = 0;
        int hh = 0;
        if (secs >= 60) {
            mm = secs / 60;
            ss = secs % 60;
        }
        if (mm >= 60) {
            hh = mm / 60;
            mm = mm % 60;
        }
        // Without hours the result has the form "(mm:ss)"; the unpadded branch of each case is
        // taken only when both parts are above 9 and need no zero.
        return hh == 0 ? 
        				(mm > 9 && ss > 9 ? ("(" + mm + ":" + ss + ")") : ("(" + (mm <= 9 ? "0" + mm : mm) + ":"
                		+ (ss <= 9 ? "0" + ss : ss) + ")")) : (mm > 9 && ss > 9 ? ("(" + hh + ":" + mm + ":"
                		+ ss + ")") : ("(" + hh + ":" +(mm <= 9 ? "0" + mm : mm) + ":" + (ss <= 9 ? "0" + ss : ss)
                		+ ")"));
    }
	void setTimeUpdating(boolean updating) {
		timeUpdating = updating;
	}

    /**
     * 滚动条形摁监听
     * 
     * @param view
     * @param item
     */
	private void setWheelFormatter(WheelView view, String item) {
		view.addChangeListener(new WheelLabelListener(this, item));
	}
	/**
	 * 装载音乐路径
	 * @return 
	 */
	private int loadMusicPaths() {
		// A missing key defaults to "null", the same marker written for an empty list; then
		// musicPaths is left untouched and the count returned is 0.
		String tempSetting = prefs.getString("music", "null");
		if (!tempSetting.equals("null")) {
			List<String> temp = new ArrayList<String>();
			String[] pathStrs = tempSetting.split("@est@");
			for (String pathStr : pathStrs) {
				temp.add(pathStr);
			}
			// The list is replaced rather than appended to, so repeated loads never duplicate
			// entries.
			musicPaths = temp;
			return temp.size();
		}
		return 0;
	}
	/**
	 * 播放音乐
	 */
    public final void playNextTrack() {
		// With an empty list nothing is played or posted.
		if (musicPaths != null && musicPaths.size() > 0) {
			// AppState.playerPrepared holds the RANDOMMUSIC preference read in onCreate; when true
			// each call picks a random index in [0, size), otherwise the sequential index is used.
			if (AppState.playerPrepared) {
				Random random = new Random();
				if(musicPaths.size()>1){
					currentTrack = random.nextInt(musicPaths.size());
				}else{
					currentTrack = random.nextInt(musicPaths.size()); 
				}
			}
			// Wraps sequential play: with three tracks the calls play 0, 1, 2, then currentTrack
			// is 3 and resets to 0.
			if (currentTrack >= musicPaths.size()) {
				currentTrack = 0;
			}
			try {
				// The player can be null here because stopping from the Start button releases and
				// clears it.
				if (AppState.alarmPlayer == null) {
					AppState.alarmPlayer = new MediaPlayer();
				}
				// reset returns the shared player to its idle state so a new data source can be
				// set whether it was playing, stopped or newly made.
				AppState.alarmPlayer.reset();
				AppState.alarmPlayer.setDataSource(SleepTimer.this, Uri.fromFile(new File(musicPaths.get(currentTrack))));
				AppState.alarmPlayer.prepare();
				AppState.alarmPlayer.start();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			String path = musicPaths.get(currentTrack);
			String fileName = CommonUtils.getFileNameWithoutExtension(path);
			
			try {
				NotificationManager nm = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
				//设置显示在手机最上边的状态栏的通知图标
				String tickerText = getString(R.string.app_name_sleep);
				long when = System.currentTimeMillis();
				Notification notification = new Notification(R.drawable.ic_main, tickerText, when);
				// FLAG_NO_CLEAR keeps the notification when the user clears all notifications;
				// cancelNotification removes it when the countdown stops.
				notification.flags |= Notification.FLAG_NO_CLEAR;
				
				Context context = getApplicationContext();
				String title = getString(R.string.app_name);
				String NOTIFICATION_NAME = getString(R.string.app_name_sleep) + ": " +fileName;
				//点击通知后的启动的Activity
				Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
		        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		        // Tapping the notification launches TabBar as a launcher-style entry in a new
		        // task.
		        notificationIntent.setClass(SleepTimer.this, TabBar.class);
		        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
				//点击图标，跳转到对应的Activity
				PendingIntent contentIntent = PendingIntent.getActivity(SleepTimer.this, 0,notificationIntent, 0);
				//给notification设置参数
				notification.setLatestEventInfo(context, title, NOTIFICATION_NAME, contentIntent);
				// cancelNotification uses this same id to remove the notification.
				final int NOTIFICATION_ID = 1016;
				//创建通知
				nm.notify(NOTIFICATION_ID, notification);
			} catch (Exception e) {
			}
			Log.e("pathStr-------", "pathStr =" + musicPaths.get(currentTrack));
			// In random mode the next call overwrites this index anyway.
			currentTrack += 1;
		}
	}
	
    /**
     * Removes the ongoing notification posted by playNextTrack via the shared id 1016; any failure
     * is swallowed.
     */
    final void cancelNotification() {
        try {
        	NotificationManager nm = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
        	final int NOTIFICATION_ID = 1016;
        	nm.cancel(NOTIFICATION_ID);
        } catch (Exception e) {
        }
    }
    
    /**
     * Five characters long, which is why joined path strings drop their last 5 characters.
     */
    private String separator = "@est@";
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 brings chosen paths under "addmusic"; the stored list is replaced by
		// them, not merged.
		if (requestCode == 0 && data != null) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				List<String> addlist = bundle.getStringArrayList("addmusic");
				if (addlist != null && addlist.size() > 0) {
					if (addlist.size() > 0) {
						// Joins with a trailing separator and then cuts it off, e.g. ["a","b"]
						// becomes "a@est@b@est@" and is stored as "a@est@b".
						StringBuilder paths = new StringBuilder();
						for (String tempPath : addlist) {
							paths.append(tempPath);
							paths.append(separator);
						}
						String pathStr = paths.toString();
						CommonUtils.putGlobalString(SleepTimer.this, "music", pathStr.substring(0, pathStr.length() - 5));
					} else {
						CommonUtils.putGlobalString(SleepTimer.this, "music", "null");
					}
					// Reloads from the preference just written, so musicPaths and the adapter's
					// count come from the same stored value.
					int count = loadMusicPaths();
					ringAdapter.setSelected(count);
				}
			}
		} else if (requestCode == 1) {
			// Request code 1 is the result SleepTimerAddMusic sets on leaving; its "size" extra is
			// the length of the list it saved.
			Bundle bundle = data.getExtras();
			int size = bundle.getInt("size");
			// Cleared first: an emptied list is stored as "null", which loadMusicPaths skips.
			musicPaths.clear();
			loadMusicPaths();
			ringAdapter.setSelected(size);
		}
	}
	
	// 时间控件改变定时器
	private TimerTask tickTask = new SleepTimerTask(this);
	
	/**
	 * 电话监听器
	 */
	private PhoneStateListener phoneListener = new CallStateListener(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		//Start Button
		case R.id.letter_button_start:	
			// Without tracks the click only shows a tip and nothing starts.
			if (musicPaths.size() == 0) {
				Toast.makeText(SleepTimer.this, R.string.settingTips_sleepTimer, Toast.LENGTH_SHORT).show();
				return;
			}
            int ams = amPmIndex;
            Log.e("ams~~~~~~~~~~", "ams================" + amPmIndex);
            int pms = pmFlag;
            Log.e("pms~~~~~~~~~~", "pms================" + pmFlag);
            int a =  hours;
            Log.e("a~~~~~~~~~~", "a================" + hours);
            int b = minutes;
            Log.e("b~~~~~~~~~~", "b================" + minutes);
    		// Countdown length in seconds, e.g. 1 hour 15 minutes gives (1*60 + 15)*60 = 4500.
    		int t = (a*60 + b)*60;
    		Log.e("t~~~~~~~~~~", "t================" + t);

    		if (ams == 0) {	
    			 if (a <= 12) {
    				String s = "(" + a * 60 + ":" + b + ")";
    			 }
			} else {
				 String s = null;
				if (pms == 1 && a == 0) {
					s = "c" + (a << 1) * 60 + ":" + b + ")";
				}
				 
			}
            
			// The count is written before the toggle, so a Stop click also writes it; the stop
			// branch then sets it back to 0.
			AppState.alarmRingCount = t;
			running = !running;
			if (running) {
				startButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_button_green));
				// A TimerTask can be scheduled only once, so the timer with this activity's
				// tickTask is set up only when no shared timer exists.
				if (AppState.alarmTimer == null) {
					AppState.alarmTimer = new Timer();
					AppState.alarmTimer.schedule(tickTask, 1000, 1000);
				}
				// Stops any track still playing from an earlier run before playNextTrack resets
				// the player.
				if (AppState.alarmPlayer != null && AppState.alarmPlayer.isPlaying()) {
					AppState.alarmPlayer.stop();
				}
				this.playNextTrack();
				Log.e("startting~~~~~~~~~~", "startting================");
				// Set after playNextTrack because that call may create a new AppState.alarmPlayer
				// when the previous one was released.
				AppState.alarmPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
			} else {
				startButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_button_red));
				startButton.setText(R.string.timer_start);
				// The player is released and cleared only when it is playing; a later Start gets a
				// fresh one from playNextTrack.
				if (AppState.alarmPlayer != null && AppState.alarmPlayer.isPlaying()) {
					AppState.alarmPlayer.stop();
					AppState.alarmPlayer.release();
					AppState.alarmPlayer = null;
				}
				// Zero marks no pending countdown, which onCreate and onResume check and which
				// lets onDestroy unregister the phone listener.
				AppState.alarmRingCount = 0;
				cancelNotification();
			}
			break;
		case R.id.letter_button_back:
			// The "them" preference, "default" when unset, picks the clock screen to return to;
			// any unknown value opens CurioClock, and this activity then finishes.
			String themPath = prefs.getString("them", "default");
			if (themPath.equals("default")) {
				startActivity(new Intent(this, CoolClock.class));
			} else if (themPath.equals("shizhong")) {
				startActivity(new Intent(this, ClockArrow.class));
			} else if (themPath.equals("custom")) {
				startActivity(new Intent(this, CustomClock.class));
			} else if (themPath.equals("LCD")) {
				startActivity(new Intent(this, BaseCalendar.class));
			} else {
				startActivity(new Intent(this, CurioClock.class));
			}
			finish();
			break;
		}
	}
	
	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		// requestWindowFeature has to run before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.sleep_timer);
		if (AppState.alarmPlayer == null) {
			AppState.alarmPlayer = new MediaPlayer();
		}
		
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
		
		rootView = this.findViewById(R.id.alarm_root_layout);

		titleView = (TextView) this.findViewById(R.id.alarmclock_title);
		
		DisplayMetrics dm = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		// Mode 0 is MODE_PRIVATE; SleepTimerAddMusic reads the same file and "music" key.
		prefs = this.getSharedPreferences("com_renlafen_glob", 0);
		boolean flag = prefs.getBoolean("RANDOMMUSIC", false);
		// The random-play flag goes into AppState, where playNextTrack checks it, and is also
		// passed to the ring adapter.
		AppState.playerPrepared = flag;
		
		startButton = (Button) findViewById(R.id.letter_button_start);
		startButton.setOnClickListener(this);

		clockButton = (Button) findViewById(R.id.letter_button_back);
		clockButton.setOnClickListener(this);

		// A positive count means a countdown from an earlier instance is pending: its timer is
		// cancelled and a new one runs the tickTask bound to this activity.
		if (AppState.alarmRingCount > 0) {
			running = true;
			if (AppState.alarmTimer != null) {
				AppState.alarmTimer.cancel();
				AppState.alarmTimer = null;
				startButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_button_green));
				// The stop text gets the remaining time, e.g. 4500 seconds appended as
				// "(1:15:00)".
				startButton.setText(getString(R.string.timer_stop) + formatCountdown(AppState.alarmRingCount));
			}
			AppState.alarmTimer = new Timer();
			AppState.alarmTimer.schedule(tickTask, 1000, 1000);
		} else {
			// With no countdown pending, a leftover shared timer is cancelled and cleared so the
			// next Start schedules a fresh one.
			if (AppState.alarmTimer != null) {
				AppState.alarmTimer.cancel();
				AppState.alarmTimer = null;
			}
		}
				
        final TimePicker clock = (TimePicker) findViewById(R.id.clock);
		// Loaded before the ring adapter is built, since that adapter receives the count.
		int musicCount = loadMusicPaths();
		Log.e("num~~~~~~~~~~", "num=============" + musicCount);
		Log.e("musicsList~~~~~~~~~~", "musicsList=============" + musicPaths);
		
		final WheelView ams = (WheelView) findViewById(R.id.ams);
		String[] ampm_items = new String[] {
			getString(2131296396),
			getString(2131296397)};
		ams.setVisibleItems(5);
		// The AM/PM wheel is configured but hidden, so only hours and minutes are chosen.
		ams.setVisibility(View.GONE);
		ams.setAdapter(new ArrayWheelAdapter<String>(ampm_items));

		final WheelView hours = (WheelView) findViewById(R.id.hour);
		// Hours run 0 to 23 and are not cyclic, so a countdown can last up to 23 hours 59 minutes.
		hours.setAdapter(new NumericWheelAdapter(0, 23));
		hours.setVisibleItems(5);
		hours.setLabel(getString(R.string.wheel_hour));
		
		int width = dm.widthPixels;
		int height = dm.heightPixels;
		float density = dm.density;
		int densityDpi = dm.densityDpi;
		
		// Screens at density 2.0 and 320 dpi show 7 rows per wheel; all others keep 5.
		if (density == 1.5f && densityDpi == 240) {
			hours.setVisibleItems(5);
		} else if(density == 2.0f  && densityDpi == 320){
			hours.setVisibleItems(7);
		}
		
		final WheelView mins = (WheelView) findViewById(R.id.mins);
		// Minutes show two digits, e.g. 5 as "05", and wrap from 59 back to 0.
		mins.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
		mins.setVisibleItems(5);
		mins.setLabel(getString(R.string.wheel_minute));
		mins.setCyclic(true);
		
		if (density == 1.5f && densityDpi == 240) {
			mins.setVisibleItems(5);
		} else if(density == 2.0f  && densityDpi == 320){
			mins.setVisibleItems(7);
		}
		
		
		// The wheels are first moved to the current time, but the calls after that put them at 0
		// hours and 15 minutes, the default countdown.
		Calendar calendar = Calendar.getInstance();
		int curAms = calendar.get(Calendar.ERA);
		int curYears = calendar.get(Calendar.YEAR);
		int curHours = calendar.get(Calendar.HOUR_OF_DAY);
		int curMinutes = calendar.get(Calendar.MINUTE);
		ams.setCurrentItem(curAms);
		ams.setCurrentItem(curYears);
		hours.setCurrentItem(curHours);
		mins.setCurrentItem(curMinutes);
		
		ams.setCurrentItem(amPmIndex);
		hours.setCurrentItem(0);
		mins.setCurrentItem(15);
		// Set by hand because the wheel listeners are added only below, so moving the wheel to 15
		// did not update this field.
		this.minutes = 15;
		Log.e("curHours~~~~~~~~~~~~~", "curHours=============" + curHours);
		Log.e("curMinutes~~~~~~~~~~~~~", "curMinutes=============" + curMinutes);
		
		// 设置WheelView1值显示的变化
		setWheelFormatter(mins, getString(R.string.wheel_minute));
		setWheelFormatter(hours, getString(R.string.wheel_hour));
		
		// One change listener and one scroll listener are shared by both wheels and receive this
		// activity, the TimePicker and the wheels.
		TimeWheelChangedListener changedListener = new TimeWheelChangedListener(this,clock,hours,mins);
		hours.addChangeListener(changedListener);
		mins.addChangeListener(changedListener);
		
		TimeWheelScrollListener scrollListener = new TimeWheelScrollListener(this, clock, ams, hours, mins);
		hours.addScrollListener(scrollListener);
		mins.addScrollListener(scrollListener);
		
		String[] items = new String[] {
				getString(R.string.settings_ring_normal), 
				getString(R.string.settings_ring_vibration), 
				getString(R.string.settings_ring_vibration_arise)};
		
		ringList = (CornerListView) this.findViewById(R.id.x_alarm_ring);
		// -1 is the default when no ring setting was saved; onResume reads the same key again to
		// restore the volume.
		int userSettingRing = prefs.getInt("userSettingRing", -1);
		ringAdapter = new SettingsAdapter(this, items, musicCount, flag, userSettingRing);
		
		// 声音设置
		ringList.setAdapter(ringAdapter);
		ringList.setOnItemClickListener(new SettingsItemClickListener(this));
	}
	
	//-----------------------------------------------------------调用
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			String themPath = prefs.getString("them", "default");
			if (themPath.equals("default")) {
				startActivity(new Intent(this, CoolClock.class));
			}  else if (themPath.equals("LCD")) {
				startActivity(new Intent(this, BaseCalendar.class));
			} else if (themPath.equals("custom")) {
				startActivity(new Intent(this, CustomClock.class));
			} else if (themPath.equals("shizhong")) {
				startActivity(new Intent(this, ClockArrow.class));
			} else {
				startActivity(new Intent(this, CurioClock.class));
			}
			finish();
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			ringAdapter.volumeDown();
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			ringAdapter.volumeUp();
		} else {
			ret = super.onKeyDown(keyCode, keyEvent);
		}
		return ret;
	}
	
	@Override
	protected void onPause() {
		Log.e("sleeptimer onPause()~~~~~~~~~~~~~~", "onPause()~~~~~~~~~~~~~~");
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		int screenOrientation = SleepTimer.this.getRequestedOrientation();
		if (screenOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			SleepTimer.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		// A zero count means no countdown is pending, so the button and running flag return to the
		// start state.
		if (AppState.alarmRingCount == 0) {
			startButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_button_red));
			startButton.setText(R.string.timer_start);
			running = false;
		}
		// Re-read on every resume so the adapter gets the latest stored ring setting.
		int userSettingRing = prefs.getInt("userSettingRing", -1);
		ringAdapter.setVolume(userSettingRing);
		Log.e("sleepTime~~~~~~~~~~~~~~", "sleepTime~~~~~~~~~~~~~~" + userSettingRing);
		Log.e("sleeptimer onResume()~~~~~~~~~~~~~~", "onResume()~~~~~~~~~~~~~~");
		super.onResume();
		// Standard style uses a plain background with black text; the other style uses image
		// backgrounds with white text.
		if (AppState.displayStyle == DisplayStyle.Standard) {
			rootView.setBackgroundColor(getResources().getColor(R.color.standard_bg));
			clockButton.setBackgroundDrawable(null);
			clockButton.setTextAppearance(this, R.style.list_header_text);
			clockButton.setTextColor(Color.BLACK);
			clockButton.setTextSize(18);
			titleView.setTextColor(Color.BLACK);
		} else {
			rootView.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg));
			clockButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_bg));
			clockButton.setTextColor(Color.WHITE);
			clockButton.setTextSize(15);
			titleView.setTextColor(Color.WHITE);
			titleView.setTextSize(20);
		}
	}
	
	@Override
	protected void onStop() {
		Log.e("sleeptimer onStop()~~~~~~~~~~~~~~", "onStop()~~~~~~~~~~~~~~");
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		// A running countdown keeps its music playing after the screen is gone, so the listener
		// stays registered to stop it on an incoming call.
		if (AppState.alarmRingCount <= 0) {
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);
		}
		super.onDestroy();
	}
		
}
