/*
 * Backs a list of reminders: row 0 shows the stored reminder time with an on/off bell toggle, and
 * every later row shows its entry's time and text. Tapping the visible bell swaps which bell frame
 * shows. It then cancels or re-registers weekly AlarmRemindReceiver alarms for an internal param
 * that covers day indices 0..6. The choice is recorded in the "remindonoff" preference, which
 * AlarmClockRemind reads. Row 0 rereads the "sleepclock" time from "initializeTime" on each bind,
 * so it reflects the last save.
 */
package com.renlafen.alarmclock;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlafen.adapter.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AlarmClockRemindAdapter extends BaseAdapter {
	private List<ClockRemindSetParam> clockRemindParamList = new ArrayList<ClockRemindSetParam>();
	Context context;
	private final SimpleDateFormat TIMES24_Format = new SimpleDateFormat("HH:mm"); 
	String[]titles = new String[0];
	long time;
	ClockRemindSetParam remindParam;
	boolean isopen;

	public AlarmClockRemindAdapter(Context context,
			List<ClockRemindSetParam> clockRemindParamList, long time, boolean isopen) {
		this.context = context;
		this.clockRemindParamList = clockRemindParamList;
		this.time = time;
		this.isopen = isopen;
		// remindParam is the adapter's own scheduling param, separate from the list items. It
		// starts at the constructor's time with all seven day indices.
		remindParam = new ClockRemindSetParam();
		remindParam.timeString = time;
		remindParam.isReClock = new int[7];
		for(int i=0;i<remindParam.isReClock.length;i++){
			remindParam.isReClock[i]= i;
		}
		titles = new String[] { this.context.getString(R.string.alarmclock_monday),
				this.context.getString(R.string.alarmclock_tuesday), this.context.getString(R.string.alarmclock_wensday),
				this.context.getString(R.string.alarmclock_thursday), this.context.getString(R.string.alarmclock_friday),
				this.context.getString(R.string.alarmclock_satday), this.context.getString(R.string.alarmclock_sunday) };
	}

	// onclick点击事件
	View.OnClickListener onclickListener = new View.OnClickListener() {
		// Tapping the "on" bell shows the "off" bell, cancels the alarms and stores false, so
		// AlarmClockRemind skips scheduling on its next Save.
		public void onClick(View v) {
			ViewHolder holder = (ViewHolder) v.getTag();
			holder.floff .setVisibility(View.VISIBLE);
			holder.flon.setVisibility(View.GONE);
			CancelAlarm(remindParam);
			isopen = false;
			context.getSharedPreferences("remindonoff", Context.MODE_PRIVATE).edit().putBoolean("remindonoff", false).commit();
			
		}
	};

	View.OnClickListener offClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			ViewHolder holder = (ViewHolder) v.getTag();
			holder.floff .setVisibility(View.GONE);
			holder.flon.setVisibility(View.VISIBLE);
			isopen = true;
			// Only the hour and minute of the stored time are kept and moved onto today's date.
			// For example, a stored 07:30 from an earlier day becomes today at 07:30:00.000 before
			// the first trigger times are computed.
			Date date = new Date(remindParam.timeString);
			 /**
	    	  * 获取当前的calendar对象 稍后会用在获取毫秒数
	    	  */
			Calendar mCalendar = Calendar.getInstance();
	    	mCalendar.setTimeInMillis(System.currentTimeMillis());
			/**
			 * 这句话的意思是 设置mCalendar的时间值为用户设定的时间 如果没有设置这个步骤 mCalendar此时是当前的时间
			 * 接下来的setTimeInMillis方法获取到的就是当前的毫秒数 而不是用户所设定的毫秒数 这个请大家理解一下
			 */
			mCalendar.set(Calendar.HOUR_OF_DAY, date.getHours());
			mCalendar.set(Calendar.MINUTE, date.getMinutes());
			mCalendar.set(Calendar.SECOND, 0);
			mCalendar.set(Calendar.MILLISECOND, 0);
			remindParam.timeString = mCalendar.getTimeInMillis();
			// Schedules only if remindParam.isOpen is set, while the preference below is written
			// as true either way.
			SaveAlarm(remindParam);
			context.getSharedPreferences("remindonoff", Context.MODE_PRIVATE).edit().putBoolean("remindonoff", true).commit();
			
		}
	};

	/**
	 * Rebuilds each PendingIntent with the request code SaveAlarm uses (8888 + day index) and
	 * cancels it. A null or empty isReClock skips the loop and cancels nothing.
	 */
	final void CancelAlarm(ClockRemindSetParam bean) {
        Intent intent = new Intent(context, AlarmRemindReceiver.class);
        // 获取闹钟管理的实例
        AlarmManager am = (AlarmManager) context.getSystemService(context.ALARM_SERVICE);
        int[] isclocks = null;
        if(bean.isReClock != null){
        	isclocks = bean.isReClock;
        }
        
        if(isclocks != null && isclocks.length > 0){
        	for (int i = 0; i < isclocks.length; i++) {
        		PendingIntent pendingintet = PendingIntent.getBroadcast(context, isclocks[i]+8888, intent,
        				  Intent.FLAG_ACTIVITY_NEW_TASK);
                am.cancel(pendingintet);
             }
        	return;
        }
        
	}
	
    /**
     * 当设置为开启闹钟时，设置重复
     */
	  final void SaveAlarm(ClockRemindSetParam bean) {
			if(bean.isOpen) {
				 Intent intent = new Intent(context, AlarmRemindReceiver.class);
				 intent.putExtra("clockid", 8888);
		        /**
		         *  获得闹钟管理的实例
		         */
				AlarmManager am = (AlarmManager)context.getSystemService(context.ALARM_SERVICE);

				int[] isclocks = null;
	            if(bean.isReClock != null){
	            	isclocks = bean.isReClock;
	            }
	            
	            if(isclocks != null && isclocks.length>0){
					long[] cts = CommonUtils.computeAlarmTimes(isclocks, bean.timeString);
					// 604,800,000 ms is one week, so each weekday's alarm repeats on that same
					// weekday.
					final long step = 7*24*60*60*1000; // 每个星期的间隔毫秒数
					
			         for (int i = 0 ; i < isclocks.length ; i++) {
			        	 // The same request code with FLAG_UPDATE_CURRENT reuses the
			        	 // PendingIntent, so turning the reminder back on replaces the earlier
			        	 // alarm instead of adding another.
			        	 PendingIntent pendingintet = PendingIntent.getBroadcast(context, isclocks[i]+8888, intent,
		    		    		  PendingIntent.FLAG_UPDATE_CURRENT);
			        	 am.setRepeating(AlarmManager.RTC_WAKEUP,  cts[i], step, pendingintet);
			            
			          }
				}
	            return;
			}
	    }
	
	// 添加到列表中
	public void addString (ClockRemindSetParam bean) {
		this.clockRemindParamList.add(bean);
		AlarmClockRemindAdapter.this.notifyDataSetChanged();
	}
	// 从列表中删除一个
	public void delString (ClockRemindSetParam bean) {
		// Removing a bean that is not in the list changes nothing, but the list is refreshed
		// anyway.
		if (this.clockRemindParamList.contains(bean)) {
			this.clockRemindParamList.remove(bean);
		}
		AlarmClockRemindAdapter.this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return clockRemindParamList.size();
	}

	@Override
	public Object getItem(int position) {
		return clockRemindParamList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Views are inflated and wired only on first use; recycled rows reuse the holder kept as
		// the tag. Both bell frames also carry the holder, so the listeners can reach their row's
		// views.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.map_search_item, null);
			holder.text = (TextView) convertView.findViewById(R.id.tv_address);
			holder.text1 = (TextView) convertView.findViewById(R.id.view02);
			holder.that = (TextView) convertView.findViewById(R.id.tv_addsecond);
			holder.nav = (ImageView) convertView.findViewById(R.id.iv_map_item);
			holder.floff = (FrameLayout) convertView.findViewById(R.id.iv_bell_of);
			holder.floff.setOnClickListener(offClickListener);
			holder.floff.setId(position);
			holder.floff.setTag(holder);
			holder.flon = (FrameLayout) convertView.findViewById(R.id.iv_bell_on);
			holder.flon.setOnClickListener(onclickListener);
			holder.flon.setId(position);
			holder.flon.setTag(holder);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Row 0 ignores its list item and shows the persisted sleepclock time, which is 0 when
		// nothing has been stored.
		if(position==0){
			
			SharedPreferences preff = context.getSharedPreferences("initializeTime", Context.MODE_PRIVATE);
			time = preff.getLong("sleepclock", 0);
			holder.text.setText(TIMES24_Format.format(time));
			holder.text1.setVisibility(View.GONE);
			holder.that.setVisibility(View.GONE);
			holder.nav.setVisibility(View.GONE);
			
			// isopen starts from construction and follows later taps on the bell.
			if(isopen){
				holder.floff.setVisibility(View.GONE);
				holder.flon.setVisibility(View.VISIBLE);
			}else{
				holder.floff.setVisibility(View.VISIBLE);
				holder.flon.setVisibility(View.GONE);
			}
		}else{
			// Other rows show the item's HH:mm time, a space, then its txtString.
			holder.text.setText(TIMES24_Format.format(clockRemindParamList.get(position).timeString)+" "+clockRemindParamList.get(position).txtString);
		}
		return convertView;
	}
	
	class ViewHolder {
		
		FrameLayout flon;
		FrameLayout floff;
		TextView text;
		TextView text1;
		TextView that;
		ImageView nav;
	}

}
