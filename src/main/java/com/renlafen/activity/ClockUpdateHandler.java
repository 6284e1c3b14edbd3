/*
 * Handler for the clock screen's periodic messages. It redraws the clock face, rotates the
 * background flipper, writes the weather line and shows the next-alarm line. timecount counts
 * handled messages. The periodic weather refresh and wake-lock release fire when timecount is a
 * multiple of an AppState interval; one pair of intervals applies when locationEnabled is true and
 * another when it is false.
 */
package com.renlafen.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.renlafen.common.AppState;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ClockUpdateHandler extends Handler {
	ClockUpdateHandler(CustomClock activity) {this.activity = activity;}
	private final CustomClock activity;
	@Override
	public void handleMessage(Message msg) {
		// While ScreenStop is set nothing updates and the counter restarts, so the modulo timers
		// below count again from the next resumed message.
		if(activity.ScreenStop){
			activity.timecount=0;
			return;
		}
		switch (msg.what) {
		// Message 4660 replaces the clock view with a new Drow_clock. Other message ids skip the
		// redraw but still run everything below.
		case 4660:
			activity.clock_pannel.removeView(activity.clock);
			activity.clock = new Drow_clock(activity);
			activity.clock_pannel.addView(activity.clock);
			break;
		}
		activity.timecount++;
		// Rotation needs a positive interval, weather display enabled and more than one flipper
		// child.
		if(AppState.refreshIntervalSeconds>0&&
				AppState.showWeatherEnabled &&
				activity.viewFlipper!=null&&
				activity.viewFlipper.getChildCount()>1){
			// After each reset to 0 the increment makes the counter 1, so the next flip comes
			// exactly refreshIntervalSeconds messages later.
			if(activity.mtLoopCount==AppState.refreshIntervalSeconds){
				activity.mtLoopCount=0;
				activity.viewFlipper.setInAnimation(activity.mContext, R.anim.right_in);
				activity.viewFlipper.setOutAnimation(activity.mContext, R.anim.right_out);
				activity.viewFlipper.showPrevious();
				activity.LoadBackgroundSL(false);
				// Follows showPrevious backwards and wraps from 0 to the last child index; with 3
				// children, 0 becomes 2.
				if(activity.curBackGroundTag==0){
					activity.curBackGroundTag=activity.viewFlipper.getChildCount()-1;
				}else{
					activity.curBackGroundTag--;
				}
			}
			activity.mtLoopCount++;
		}
		
		// InitWeather makes the text get written once; the periodic refresh below clears it so the
		// text is rewritten.
		if(AppState.notificationEnabled&&AppState.debugMode&&!activity.InitWeather&&AppState.countryName!=null&&!AppState.countryName.equals("")){
			activity.InitWeather=true;
			if(AppState.celsiusEnabled){
				String temp=AppState.countryName;
				// Names over 6 characters that start with a CJK character (Unicode 4e00–9fa5) are
				// cut to 6 characters. Other names over 12 characters are cut to 12. Each cut name
				// gets "...". A non-CJK name of 7 to 12 characters stays whole.
				if(temp.length()>6){
					Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
					Matcher m = p.matcher(temp.substring(0,1));
					if(m.matches()){
						temp=temp.substring(0,6)+"...";
					}else{
						if(temp.length()>12){
							temp=temp.substring(0, 12)+"...";
						}
					}
				}
				activity.LocTextView.setText(temp+" "+AppState.currentWeather.getCur()+" "+AppState.currentWeather.getCondition()+" \n\n"+AppState.currentWeather.getMax(activity)+" "+AppState.currentWeather.getMin(activity));
			}else{
				activity.LocTextView.setText(AppState.currentWeather.getCur()+" "+AppState.currentWeather.getCondition()+" \n\n"+AppState.currentWeather.getMax(activity)+" "+AppState.currentWeather.getMin(activity));
			}
		}
		if(AppState.locationEnabled){
			// An interval of 0 disables the refresh, which avoids a modulo by zero.
			if(AppState.snoozeCount>0&&activity.timecount%AppState.snoozeCount==0){
				activity.getWeatherInfo();
				activity.InitWeather=false;
			}
			// Releases the wake lock only while csclock is false. Setting it to null means it is
			// released only once.
			if(AppState.currentAlarmIndex>0&&activity.mWakeLock!=null&&!activity.csclock&&activity.timecount%AppState.currentAlarmIndex==0){
				activity.mWakeLock.release();
				activity.mWakeLock=null;
			}
		}else{
			if(AppState.clockStyleIndex>0&&activity.timecount%AppState.clockStyleIndex==0){
				activity.getWeatherInfo();
				activity.InitWeather=false;
			}
			if(AppState.selectedThemeIndex>0&&activity.mWakeLock!=null&&!activity.csclock&&activity.timecount%AppState.selectedThemeIndex==0){
				activity.mWakeLock.release();
				activity.mWakeLock=null;
			}
		}
		// Initclocktime makes this line get set only once, using the time AlarmSchedulerTask
		// stored.
		if(activity.minclocktime>0&&!activity.Initclocktime){
			String[] WEEK_DAYS =new String[7];
			WEEK_DAYS[0]=activity.getString(R.string.day_sun);
			WEEK_DAYS[1]=activity.getString(R.string.day_mon);
			WEEK_DAYS[2]=activity.getString(R.string.day_tue);
			WEEK_DAYS[3]=activity.getString(R.string.day_wed);
			WEEK_DAYS[4]=activity.getString(R.string.day_thu);
			WEEK_DAYS[5]=activity.getString(R.string.day_fri);
			WEEK_DAYS[6]=activity.getString(R.string.day_sat);
			Calendar c=Calendar.getInstance();
			c.setTimeInMillis(activity.minclocktime);
			// DAY_OF_WEEK is 1 for Sunday, so subtracting 1 indexes from day_sun; for example,
			// Wednesday (4) gives index 3, day_wed.
			int index=c.get(Calendar.DAY_OF_WEEK)-1;
			activity.clarmtext.setVisibility(View.VISIBLE);
			activity.alarm.setVisibility(View.VISIBLE);
			activity.phone.setVisibility(View.VISIBLE);
			if(AppState.weiboPosting||activity.locale.getCountry().equals("TW")){
				activity.weibo.setVisibility(View.VISIBLE);
				if(!activity.weiboon){
					// The int setAlpha takes 0–255, so 50 makes the icon mostly transparent.
					activity.weibo.setAlpha(50);
				}
			}else{
				activity.weibo.setVisibility(View.GONE);
			}
			activity.clarmtext.setText(WEEK_DAYS[index]+" "+activity.TIMESTAMP_Format.format(c.getTime()));
			activity.Initclocktime=true;
			if(activity.phoneString==null){
				activity.phone.setAlpha(50);
			}
		}
		super.handleMessage(msg);
	}
}
