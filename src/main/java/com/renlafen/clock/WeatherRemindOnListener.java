/*
 * Handles a tap that turns the weather reminder on. It swaps the row to its on layout and stores
 * the flag. It then moves the saved reminder time onto today's date, sets the on flag in
 * remindParam, and hands the parameter to the adapter's setWeatherRemind.
 */
package com.renlafen.clock;

import android.view.View;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

import java.util.Calendar;
import java.util.Date;

final class WeatherRemindOnListener implements View.OnClickListener
{
    private WeatherRemindAdapter controller;
    
    WeatherRemindOnListener(WeatherRemindAdapter listener)
    {
        controller = listener;
    }
    
    public final void onClick(View v)
    {
        WeatherRemindViewHolder viewHolder = 
            (WeatherRemindViewHolder) v.getTag();
        
        viewHolder.remindOffLayout.setVisibility(View.GONE);
        viewHolder.remindOnLayout.setVisibility(View.VISIBLE);
        
        // The preference below stores this field, so it must be set first.
        AppState.weekRepeatEnabled = true;
        
        CommonUtils.putGlobalBoolean(controller.context,
            AppState.reminderKey, AppState.weekRepeatEnabled);
        
        // Only the hour and minute of the saved time are kept, read in the default time zone. They
        // are placed on today's date with seconds and milliseconds set to zero.
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(controller.remindParam.weathertime);
        
        // For example, a saved time of 07:30 on an earlier day, tapped at 15:00, becomes 07:30
        // today, which is already past.
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, date.getHours());
        calendar.set(Calendar.MINUTE, date.getMinutes());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        
        controller.remindParam.weathertime = calendar.getTimeInMillis();
        // The rebuilt time and the on flag are both set before setWeatherRemind reads the parameter.
        controller.remindParam.weatherRemind = true;
        
        controller.setWeatherRemind(
            controller.remindParam);
    }

}
