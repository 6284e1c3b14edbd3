/*
 * Click handler for the option rows of ClockSetAdapter. It reads the row's ViewHolder from the
 * view tag and the row index from the view id, swaps the row to its visible layout, and turns on
 * the setting tied to that index. Each case turns on the same setting in three places together: a
 * boolean key through CommonUtils.putGlobalBoolean, an AppState flag and a field of
 * options.settings.
 */
package com.renlafen.clock;

import android.view.View;

import com.renlafen.common.AppState;
import com.renlafen.adapter.CommonUtils;

final class ViewModeClickListener implements View.OnClickListener{
	private ClockSetAdapter options;
	
	ViewModeClickListener(ClockSetAdapter options)
	{
		this.options = options;
	}
	
	@Override
	public final void onClick(View view)
	{
		// The tag must be a ViewHolder with both layouts set, or the cast or the setVisibility
		// calls fail.
		ViewHolder holder = (ViewHolder)view.getTag();
		// the view id holds the row index
		int position = view.getId();
		
		holder.hiddenLayout.setVisibility(View.GONE);
		holder.visibleLayout.setVisibility(View.VISIBLE);
		
		// Index 3 and indexes above 5 only swap the layouts and change no setting.
		switch(position)
		{
		case 1:{
			CommonUtils.putGlobalBoolean(this.options.context, "fulltime", true);
			AppState.musicPlaying = true;
			this.options.settings.quortclork = true;
			break;
		}
		case 0:{
			CommonUtils.putGlobalBoolean(this.options.context, "viewss", true);
			AppState.snoozeEnabled = true;
			this.options.settings.viewss = true;
			break;
		}
		case 2:{
			CommonUtils.putGlobalBoolean(this.options.context, "week", true);
			this.options.settings.viewDeak = true;
			AppState.alarmRepeat = true;
			// longLabels is picked only when shakeToDismiss is already on and either weiboPosting
			// is on or the locale country is TW; otherwise mediumLabels.
			if(AppState.shakeToDismiss == true && (AppState.weiboPosting == true || this.options.locale.getCountry().equals("TW"))){
				this.options.setLabels(this.options.longLabels);
				
			}
			else{
				this.options.setLabels(this.options.mediumLabels);
				
			}
			
			break;
		}
		case 4:{
			
			CommonUtils.putGlobalBoolean(this.options.context, "viewdata", true);
			AppState.shakeToDismiss = true;
			this.options.settings.viewDate = true;
			
			// shakeToDismiss was just set true, so only the weiboPosting or TW test remains; when
			// it fails, the labels are left unchanged.
			if(AppState.weiboPosting == true  || this.options.locale.getCountry().equals("TW")){
				this.options.setLabels(this.options.longLabels);
				
			}
			
			break;
		}
		case 5: {
			
			CommonUtils.putGlobalBoolean(this.options.context, "viewrl", true);
			AppState.dayOfWeekEnabled = true;
			this.options.settings.viewRL = true;
			
			break;
		}
		
		}
		
	}
}
