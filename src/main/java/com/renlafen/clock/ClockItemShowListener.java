/*
 * Handles a tap on a row's off-state container. It swaps the row to its on-state container and
 * turns one setting on in the stored global boolean, an AppState flag and the adapter's
 * ClockSetValue, chosen by the row position stored as the view id. Turning the week or date row on
 * can also lengthen the item list.
 */
package com.renlafen.clock;

import android.view.View;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class ClockItemShowListener implements View.OnClickListener
{
    private ClockItemAdapter adapter;
    
    ClockItemShowListener(ClockItemAdapter clockAdapter)
    {
        adapter = clockAdapter;
    }

    public final void onClick(View v)
    {
        // The tag must be the holder set by ClockItemAdapter.getView for this row.
        ListHeightHelper listHeightHelper = (ListHeightHelper) v.getTag();
		int id = v.getId();
		
		listHeightHelper.bottomContainer.setVisibility(View.GONE);
		listHeightHelper.topContainer.setVisibility(View.VISIBLE);
        
		switch(id)
		{
			case 1:
				CommonUtils.putGlobalBoolean(adapter.context, "viewss", true);
				AppState.snoozeEnabled = true;
                adapter.settings.viewss = true;
				break;
			case 2:
				CommonUtils.putGlobalBoolean(adapter.context, "fulltime", true);
				AppState.musicPlaying = true;
                adapter.settings.quortclork = true;
				break;
			case 3:
				CommonUtils.putGlobalBoolean(adapter.context, "week", true);
                adapter.settings.viewDeak = true;
                
				AppState.alarmRepeat = true;
                
                // Seven rows are listed only when the date flag, which case 5 sets in
                // shakeToDismiss, is already on and either weiboPosting is set or the country is
                // TW. For example, with the date flag off the list gets six rows.
                if(AppState.shakeToDismiss && (AppState.weiboPosting ||
                    adapter.locale.getCountry().equals("TW")))
					adapter.setItems(adapter.fullWeekOptions);
				else
					adapter.setItems(adapter.mediumWeekOptions);
				break;
		    case 5:
				CommonUtils.putGlobalBoolean(adapter.context, "viewdata", true);
                AppState.shakeToDismiss = true;
                adapter.settings.viewDate = true;
                
				// Without weiboPosting or TW the item list is left unchanged.
				if(AppState.weiboPosting || adapter.locale.getCountry().equals("TW"))
				    adapter.setItems(adapter.fullWeekOptions);
				break;
		    case 6:
				CommonUtils.putGlobalBoolean(adapter.context, "viewrl", true);
				AppState.dayOfWeekEnabled = true;
				adapter.settings.viewRL = true;
				break;
		}
    }
}
