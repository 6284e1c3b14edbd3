/*
 * Backs the alarm list. Each row shows a ClockSetParam's time in 24-hour form with its text, its
 * repeat days, and an on/off switch made of two overlapping FrameLayouts. Tapping the switch
 * updates the item in the shared list and schedules or cancels its AlarmManager broadcasts to
 * AlarmReceiver through SaveAlarm or CancelAlarm. It then tells AlarmClock.updateItem and stores
 * the whole list as JSON under the "clockitem" key. SaveAlarm and CancelAlarm build the same
 * request codes, so cancelling finds exactly the alarms that saving created.
 */
package com.renlafen.alarmclock;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.bean.ClockBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AlarmClockAdapter extends BaseAdapter {

	/**
	 * The constructor stores the caller's list itself, so changes made here are seen by whoever
	 * owns that list.
	 */
	List<ClockSetParam> itmesList = new ArrayList<ClockSetParam>();
	Context context;
	/**
	 * Formats the epoch-millisecond timeString in the device time zone as hours 00 to 23 and
	 * minutes.
	 */
	private final SimpleDateFormat TIMES24_Format = new SimpleDateFormat("HH:mm");
	String[] titles = new String[0];
	
	public AlarmClockAdapter(Context context, List<ClockSetParam> itmesList) {
		super();
		this.context = context;
		this.itmesList = itmesList;
		// Indexed by weekday, 0 = Monday to 6 = Sunday, the same values isReClock holds.
		titles = new String[]{context.getString(R.string.title_monday),
							context.getString(R.string.title_tuesday),
							context.getString(R.string.title_wednesday),
							context.getString(R.string.title_thursday),
							context.getString(R.string.title_friday),
							context.getString(R.string.title_saturday),
							context.getString(R.string.title_sunday)};
	}

	public void addString(ClockSetParam strItem) {
		itmesList.add(strItem);
		this.notifyDataSetChanged();
	}

	/**
	 * Removes the first equal element; the list is refreshed even when nothing matched.
	 */
	public void delString(ClockSetParam strItem) {
		if(itmesList.contains(strItem)){
			itmesList.remove(strItem);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return itmesList.size();
	}

	@Override
	public Object getItem(int position) {
		return itmesList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Caches a row's views; floff and flon are the off and on halves of the switch, and each
	 * carries the holder as its tag and the row position as its view id.
	 */
	class ViewHolder {
		TextView text;
		TextView text1;
		TextView that;
		ImageView nav;
		FrameLayout floff;
		FrameLayout flon;
	}

	/**
	 * Runs when the on half (flon) is tapped. It shows the off half, marks the item closed,
	 * cancels its alarms and saves the list. The list index comes from the view id that getView
	 * sets to the row position.
	 */
	View.OnClickListener onclickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			ViewHolder holder = (ViewHolder) v.getTag();
			holder.floff.setVisibility(View.VISIBLE);
			holder.flon.setVisibility(View.GONE);
			ClockSetParam clock = itmesList.get(holder.floff.getId());
			clock.isOpen = false;
			itmesList.set(holder.floff.getId(), clock);
			CancelAlarm(clock);
			ClockBean bean = new ClockBean();
			bean.setClockItem(itmesList);
			AlarmClock.updateItem(holder.flon.getId(), false);
			CommonUtils.putGlobalString(context, "clockitem", bean.toJsonStr());
		}
	};

	View.OnClickListener offClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			ViewHolder holder = (ViewHolder) v.getTag();
			holder.floff.setVisibility(View.GONE);
			holder.flon.setVisibility(View.VISIBLE);
			ClockSetParam clock = itmesList.get(holder.floff.getId());
			clock.isOpen = true;
			itmesList.set(holder.floff.getId(), clock);

			// Only the hour and minute of the stored time are kept and moved onto today. For
			// example, a stored 07:30 switched on at 09:00 is already past, so one day is added to
			// give tomorrow 07:30, unless sleeptime is still ahead.
			Date dateItem = new Date(clock.timeString);
			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(System.currentTimeMillis());
			cal.set(Calendar.HOUR_OF_DAY, dateItem.getHours());
			cal.set(Calendar.MINUTE, dateItem.getMinutes());
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MILLISECOND, 0);
			clock.timeString = cal.getTimeInMillis();
			if(clock.timeString < System.currentTimeMillis() && clock.sleeptime < System.currentTimeMillis()){
				clock.timeString = clock.timeString + 24 * 3600 * 1000;
			}
			
			SaveAlarm(clock);
			AlarmClock.updateItem(holder.floff.getId(), true);
			ClockBean bean = new ClockBean();
			bean.setClockItem(itmesList);
			CommonUtils.putGlobalString(context, "clockitem", bean.toJsonStr());
		}
	};
	
	/**
	 * Schedules nothing for a closed item. Request codes keep the alarm kinds apart: clockID for
	 * the one-time alarm, clockID*10000+clockID for sleeptime, and clockID*100000+weekday for each
	 * repeat day. For clockID 3 these are 3, 30003 and 300000 to 300006. Setting an alarm with an
	 * equal PendingIntent replaces the earlier alarm.
	 */
	final void SaveAlarm(ClockSetParam  data) {
		//加入闹钟
        if(data.isOpen)
        {
        	//设置闹钟
    		Intent intent1 = new Intent(context, com.renlafen.alarmclock.AlarmReceiver.class);
            intent1.putExtra("clockid", data.clockID);
    		PendingIntent sender = PendingIntent.getBroadcast(context, data.clockID, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
    		
    		PendingIntent senderSleep = PendingIntent.getBroadcast(context, data.clockID*10000+data.clockID, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
    		
    		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE); 
    		// A pending sleeptime gets its own alarm in addition to the regular one below.
    		if(data.sleeptime > System.currentTimeMillis())
    		{
    			am.set(0, data.sleeptime, senderSleep);
    		}
    		
        	// 周重复
        	if(data.isReClock != null && data.isReClock.length > 0 )
        	{
        		// times[i] is used as the first trigger for weekday isReClock[i], so the returned
        		// array needs at least one entry per repeat day.
        		long[] times = CommonUtils.computeAlarmTimes(data.isReClock, data.timeString);
        		for(int i = 0; i < data.isReClock.length; i++)
        		{
        			int index  = data.isReClock[i];
        			Intent intent = new Intent(context, com.renlafen.alarmclock.AlarmReceiver.class);
        			intent.putExtra("clockid", data.clockID*100000+index);
        			PendingIntent sender1 = PendingIntent.getBroadcast(context, data.clockID*100000+index, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        			// 每周重复一次
        			am.setRepeating(0, times[i], 604800000L, sender1);
        		}
        	}
        	// 永不重复
        	else{
    			//判断当前时间设置的时间是不是小于系统当前时间，如果小于，加上一天的时间
    			if(data.timeString > System.currentTimeMillis())
    				am.set(0, data.timeString, sender);
    			else{
    				// One day is added only once, so the result is in the future only if
    				// timeString is less than a day old; offClickListener has already moved it to
    				// within the next day.
    				am.set(0, data.timeString+86400000L, sender);
    			}
        	}
        	
        }
	}
	
	
	/**
	 * Rebuilds the PendingIntents from SaveAlarm with the same request codes and receiver so
	 * AlarmManager can match and drop them; the clockid extra is left out because PendingIntent
	 * matching ignores extras.
	 */
	final void CancelAlarm(ClockSetParam data) {
		//撤销闹钟
		
		Intent intent = new Intent(context, com.renlafen.alarmclock.AlarmReceiver.class);
		PendingIntent sender = PendingIntent.getBroadcast(context, data.clockID, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		
		PendingIntent senderSleep = PendingIntent.getBroadcast(context, data.clockID*10000+data.clockID, intent, PendingIntent.FLAG_CANCEL_CURRENT);
		
		AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);     
        am.cancel(sender);
        
        am.cancel(senderSleep);
        // Notification 1013 is cleared only while a sleeptime is still pending.
        if(data.sleeptime > System.currentTimeMillis())
        {
        	((NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(1013);
        }
        
        //周重复
    	int[] reclockDayArray = data.isReClock == null ? null : data.isReClock;
    	if(reclockDayArray != null && reclockDayArray.length > 0 )
    	{
    		for(int index : reclockDayArray)
    		{
    			// Same weekday request code as SaveAlarm: clockID*100000 plus the day index.
    			PendingIntent sender1 = PendingIntent.getBroadcast(context, index+data.clockID*100000, intent, PendingIntent.FLAG_CANCEL_CURRENT);
    			am.cancel(sender1);
    		}
    	}
	}
	

	/**
	 * Listeners and tags are set only when a row is freshly inflated; ids are set on every call.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = (View) LayoutInflater.from(context).inflate(
					R.layout.alarm_item, null);
			holder.text = (TextView) convertView.findViewById(R.id.dateText);
			holder.text1 = (TextView) convertView
					.findViewById(R.id.open_close_titleText);
			holder.that = (TextView) convertView.findViewById(R.id.txt);

			holder.nav = (ImageView) convertView
					.findViewById(R.id.navigt_icon_img);

			holder.floff = (FrameLayout) convertView
					.findViewById(R.id.open_close_frameLayout);

			holder.floff.setOnClickListener(offClickListener);
			holder.floff.setId(position);
			holder.floff.setTag(holder);

			holder.flon = (FrameLayout) convertView
					.findViewById(R.id.open_close_frameLayout02);
			
			holder.flon.setOnClickListener(onclickListener);
			holder.flon.setId(position);
			holder.flon.setTag(holder);
			
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		// A recycled row may now show another position, so the ids that the click listeners use as
		// list indexes are refreshed on every call.
		holder.floff.setId(position);
		holder.flon.setId(position);
		// A null first element marks the placeholder "add new" row.
		if(itmesList.get(0) == null)
        {
            holder.text.setText(context.getString(R.string.alarm_add_new));
            holder.text1.setVisibility(View.GONE);
            holder.that.setVisibility(View.GONE);
            holder.nav.setVisibility(View.GONE);
            holder.floff.setVisibility(View.GONE);
            holder.flon.setVisibility(View.GONE);
        } else
        {
            holder.text.setText((new StringBuilder(String.valueOf(TIMES24_Format.format(itmesList.get(position).timeString)))).append(" ").append(itmesList.get(position).txtString).toString());
        	if(itmesList.get(position).isOpen){
        		holder.text1.setVisibility(View.GONE);
        		holder.nav.setVisibility(View.GONE);
        		holder.text1.setText(R.string.alarm_ON);
        		holder.text1.setTextColor(Color.BLACK);
        		holder.floff.setVisibility(View.GONE);
        		holder.flon.setVisibility(View.VISIBLE);
        	}else{
        		holder.text1.setVisibility(View.GONE);
        		holder.nav.setVisibility(View.GONE);
        		holder.text1.setText(R.string.alarm_OFF);
        		holder.text1.setTextColor(Color.GRAY);
        		holder.floff.setVisibility(View.VISIBLE);
        		holder.flon.setVisibility(View.GONE); 
        	}
    		int[] reclockDayArray = itmesList.get(position).isReClock == null ? null : itmesList.get(position).isReClock;
    		if(reclockDayArray != null&&reclockDayArray.length != 0){
    			// A single day gets its own string and all seven give the every-day text; a single
    			// value outside 0 to 6 sets no text, leaving whatever the row showed before.
    			if(reclockDayArray.length==1){
        				switch(reclockDayArray[0]){
	        				case 0:holder.that.setText(R.string.public_monday);
	        						break;
	        				case 1:holder.that.setText(R.string.public_monuday);
	        						break;
	        				case 2:holder.that.setText(R.string.public_wednesday);
	        						break;
	        				case 3:holder.that.setText(R.string.public_thursday);
	        						break;
	        				case 4:holder.that.setText(R.string.public_friday);
	        						break;
	        				case 5:holder.that.setText(R.string.public_saturday);
	        						break;
	        				case 6:holder.that.setText(R.string.public_sunday);
	        						break;
        				}
    			}else if(reclockDayArray.length==7){
    					holder.that.setText(context.getString(R.string.public_everyday));
    			}else{
					// For example, [0, 2, 4] gives titles[0], titles[2] and titles[4], each
					// followed by a comma; the substring below cuts the last comma.
					String arrayDay = "";
					for(int i = 0;i < reclockDayArray.length;i++){
						arrayDay += titles[reclockDayArray[i]]+",";
					}
					arrayDay = arrayDay.substring(0, arrayDay.length()-1);
					
					holder.that.setText(arrayDay);
    			}
        	}else{
        		// A null or empty isReClock means the alarm does not repeat.
        		holder.that.setText(R.string.public_never);
        	}
        }
		return convertView;
	}
}
