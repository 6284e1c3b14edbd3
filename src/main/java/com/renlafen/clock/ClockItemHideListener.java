/*
 * Handles a tap on a row's on-state container. It swaps that row to its off-state container. Then,
 * keyed by the row position stored as the view id, it turns one setting off in three places: the
 * stored global boolean, an AppState flag and the adapter's ClockSetValue. Turning off the week or
 * date row can also shorten the adapter's item list.
 */
package com.renlafen.clock;

import android.view.View;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class ClockItemHideListener implements View.OnClickListener
{
    private ClockItemAdapter adapter;
    
    ClockItemHideListener(ClockItemAdapter clockAdapter)
    {
        adapter = clockAdapter;
    }
    
    public final void onClick(View v)
    {
        // The tag is the holder set in getView, so v must be one of that adapter's toggle
        // containers.
        ListHeightHelper listHeightHelper = (ListHeightHelper) v.getTag();
        int id = v.getId();

        listHeightHelper.bottomContainer.setVisibility(View.VISIBLE);
        listHeightHelper.topContainer.setVisibility(View.GONE);
        
        // Positions 0 and 4 have no case because those rows show no toggle.
        switch (id)
        {
            case 1:
                CommonUtils.putGlobalBoolean(adapter.context, "viewss", false);
                AppState.snoozeEnabled = false;
                adapter.settings.viewss = false;
                break;
            case 2:
                CommonUtils.putGlobalBoolean(
                    adapter.context, "fulltime", false);
                
                AppState.musicPlaying = false;
                adapter.settings.quortclork = false;
                break;
            case 3:
                CommonUtils.putGlobalBoolean(adapter.context, "week", false);
                adapter.settings.viewDeak = false;
                AppState.alarmRepeat = false;
                // With the week row off, the list is cut to four rows, hiding positions 4 to 6.
                adapter.setItems(adapter.shortWeekOptions);
                break;
            case 5:
                CommonUtils.putGlobalBoolean(adapter.context, "viewdata", false);
                AppState.shakeToDismiss = false;
                adapter.settings.viewDate = false;
                
                // The list only drops from seven to six rows when weiboPosting is set or the
                // locale country is TW. Otherwise it is left as it is.
                if(AppState.weiboPosting || adapter.locale.getCountry().equals("TW"))
                    adapter.setItems(adapter.mediumWeekOptions);
                break;
            case 6:
                CommonUtils.putGlobalBoolean(adapter.context, "viewrl", false);
                AppState.dayOfWeekEnabled = false;
                adapter.settings.viewRL = false;
                break;
        }
    }
}
