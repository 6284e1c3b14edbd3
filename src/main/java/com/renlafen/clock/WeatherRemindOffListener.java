/*
 * Handles a tap that turns the weather reminder off. It swaps the row to its off layout, clears
 * the flag in AppState, the adapter's remindParam and the preference stored under
 * AppState.reminderKey, and then asks the adapter to cancel the reminder.
 */
package com.renlafen.clock;

import android.view.View;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class WeatherRemindOffListener implements View.OnClickListener
{
    private WeatherRemindAdapter controller;
    
    WeatherRemindOffListener(WeatherRemindAdapter listener)
    {
        controller = listener;
    }
    
    public final void onClick(View v)
    {
        // The tag must be the row's WeatherRemindViewHolder, since both layouts are reached
        // through it.
        WeatherRemindViewHolder viewHolder = 
            (WeatherRemindViewHolder) v.getTag();
        
        // The off layout becomes visible; WeatherRemindOnListener does the opposite swap.
        viewHolder.remindOffLayout.setVisibility(View.VISIBLE);
        viewHolder.remindOnLayout.setVisibility(View.GONE);
        
        // The global flag, the reminder parameter and the stored preference are all set false
        // before cancelWeatherRemind runs with that parameter.
        AppState.weekRepeatEnabled = false;
        controller.remindParam.weatherRemind = false;
        CommonUtils.putGlobalBoolean(controller.context,
            AppState.reminderKey, AppState.weekRepeatEnabled);
        
        controller.cancelWeatherRemind(
            controller.remindParam);
    }

}
