/*
 * Timer task that refreshes weather or location, then finds the soonest upcoming alarm time and
 * stores it in the activity's minclocktime, along with the chosen alarm's weiboon flag and phone
 * number. It reads the activity's alarm list and reloads it from the clockitem setting when the
 * list is empty. Each open alarm is tested in one of three ways: by its own timeString, by its
 * sleeptime, or by its weekly repeat days (isReClock), whose next date is counted from today's day
 * of week. ClockUpdateHandler later displays the stored time.
 */
package com.renlafen.activity;

import com.renlafen.alarmclock.ClockSetParam;
import com.renlafen.common.AppState;
import com.renlafen.bean.ClockBean;

import java.util.Calendar;
import java.util.Date;
import java.util.TimerTask;

/**
 * 找出最近一次将要响起的闹钟时间
 */
class AlarmSchedulerTask extends TimerTask {
	AlarmSchedulerTask(CustomClock activity) {this.activity = activity;}
	private final CustomClock activity;
	@Override
	public void run() {
		// Weather is fetched once a region name is known; otherwise a location lookup runs only
		// when both flags are set.
		if(AppState.notificationEnabled&&AppState.countryName!=null&&!AppState.countryName.equals("")){
			activity.getWeatherInfo();
		}else if(AppState.alarmVolumeBoost&&AppState.notificationEnabled){
			activity.getLocation();
		}
		// Only an empty list is reloaded. A missing setting returns the "null" default and leaves
		// the list empty, so no time is set.
		if(activity.itmesList.size()==0){
			String string = activity.settings.getString( "clockitem", "null");
			if (!string.equals("null")) {
				ClockBean clockBean = (ClockBean) new ClockBean().initWithJsonStr(string);
				activity.itmesList = clockBean.getClockItem();
			}
		}
		Calendar calendar=Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		Calendar TempCalendar = Calendar.getInstance();
		Calendar reClockCalendar = Calendar.getInstance();
		reClockCalendar.setTimeInMillis(System.currentTimeMillis());
		// Zero means no candidate has been found yet, and most branches below treat 0 as "take
		// this value".
		long mintimes= 0;
		if(activity.itmesList.size()>0){
			for(ClockSetParam tempcss:activity.itmesList){
				// Skips closed alarms, and alarms whose time has passed unless they have a
				// sleeptime or repeat days.
				if(tempcss.isOpen&&(tempcss.timeString>calendar.getTimeInMillis()||tempcss.sleeptime>0||(tempcss.isReClock!=null&&tempcss.isReClock.length!=0))){
					// Taken when the alarm's sleeptime is in the future, or when its own time is
					// in the future and it has no repeat days.
					if(((mintimes==0&&tempcss.timeString>System.currentTimeMillis())||(tempcss.sleeptime>System.currentTimeMillis()))
							&&(tempcss.sleeptime>System.currentTimeMillis()||(tempcss.timeString>System.currentTimeMillis()&&(tempcss.isReClock==null||tempcss.isReClock.length==0)))){
						if(tempcss.timeString>System.currentTimeMillis()){
							mintimes=(mintimes>0)?Math.min(mintimes,tempcss.timeString):tempcss.timeString;
						}else if(mintimes<=0||(mintimes>tempcss.sleeptime&&tempcss.sleeptime>System.currentTimeMillis())){
							mintimes=tempcss.sleeptime;
						}
						activity.weiboon=tempcss.weiboon;
						if(tempcss.phoneString==null||tempcss.phoneString.equals("")){
							activity.phoneString=null;
						}else{
							activity.phoneString=tempcss.phoneString;
						}
					}else if(tempcss.isReClock!=null&&tempcss.isReClock.length>0){
						boolean fg=true;
						boolean qc=false;
						long templon=0;
						int now =TempCalendar.get(Calendar.DAY_OF_WEEK);
						// Sunday is taken as 8, the value repeat day 6 maps to.
						if(now==1){
							now=8;
						}
						for(int temp:tempcss.isReClock){
							// Converts a repeat day to Calendar numbering: 0 becomes 2 (Monday)
							// and 6 becomes 8, the value used for Sunday above.
							int tempre=temp+2;
							// Today is a repeat day and the alarm time is still ahead, so the
							// alarm's own timeString is used.
							if(tempre==now&&tempcss.timeString>System.currentTimeMillis()&&(mintimes==0||tempcss.timeString<mintimes)){
								mintimes=tempcss.timeString;
								activity.weiboon=tempcss.weiboon;
								if(tempcss.phoneString==null||tempcss.phoneString.equals("")){
									activity.phoneString=null;
								}else{
									activity.phoneString=tempcss.phoneString;
								}
								fg=false;
								break;
							}else if(tempre>now){
								qc=true;
								fg=false;
								now=tempre;
								break;
							}
						}
						// Puts the alarm's hour and minute on today's date with seconds set to
						// zero, so the offsets below add whole days to that clock time.
						Date d=new Date(tempcss.timeString);
						reClockCalendar.set(Calendar.HOUR_OF_DAY, d.getHours());
						reClockCalendar.set(Calendar.MINUTE, d.getMinutes());
						reClockCalendar.set(Calendar.SECOND, 0);
						if(qc){
							// Adds the day gap from today. For example, Tuesday (3) to Thursday
							// (5) adds 2 × 86,400,000 ms, and Saturday (7) to a Sunday stored as 8
							// adds one day.
							templon=reClockCalendar.getTimeInMillis()+((now-TempCalendar.get(Calendar.DAY_OF_WEEK))*24*60*60*1000);
							if(templon<mintimes||mintimes==0){
								mintimes=templon;
								activity.weiboon=tempcss.weiboon;
								if(tempcss.phoneString==null||tempcss.phoneString.equals("")){
									activity.phoneString=null;
								}else{
									activity.phoneString=tempcss.phoneString;
								}
							}
						}else if(fg){
							// No later day this week, so it wraps to the first listed day, with 8
							// mapped to Sunday (1) unless today is Sunday. E.g. Friday (6) to
							// Monday (2) gives 7-4 = 3 days.
							int p=tempcss.isReClock[0]+2;
							if(p==8&&now!=8){
								p=1;
							}
							templon=reClockCalendar.getTimeInMillis()+((7-Math.abs(now-p))*24*60*60*1000);
							if(templon<mintimes||mintimes==0){
								mintimes=templon;
								activity.weiboon=tempcss.weiboon;
								if(tempcss.phoneString==null||tempcss.phoneString.equals("")){
									activity.phoneString=null;
								}else{
									activity.phoneString=tempcss.phoneString;
								}
							}
						}
					}else{
							// This branch only lowers mintimes, so an alarm that reaches it while
							// mintimes is still 0 is not chosen.
							if(mintimes>tempcss.timeString){
								mintimes=tempcss.timeString;
								activity.weiboon=tempcss.weiboon;
								if(tempcss.phoneString==null||tempcss.phoneString.equals("")){
									activity.phoneString=null;
								}else{
									activity.phoneString=tempcss.phoneString;
								}
							}
					}
				}
			}
		}
		// A zero result leaves the previous minclocktime unchanged.
		if(mintimes>0){
			activity.minclocktime=mintimes;
		}
	}
}
