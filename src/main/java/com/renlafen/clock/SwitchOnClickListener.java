/*
 * Turns a switch row off when its visible on layout is clicked. It gets the row's holder from the
 * view's tag and the position from the view's id, and swaps the two layouts at once. For positions
 * 0 to 4 it then saves false under that row's global key and clears the matching AppState field.
 */
package com.renlafen.clock;

import android.view.View;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class SwitchOnClickListener
    implements android.view.View.OnClickListener
{

    private SwitchListAdapter adapter;

    SwitchOnClickListener(SwitchListAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view)
    {
        SwitchItemHolder itemholder = (SwitchItemHolder)view.getTag();
        int id = view.getId();
        itemholder.offLayout.setVisibility(View.VISIBLE);
        itemholder.onLayout.setVisibility(View.GONE);
       
        // For example, id 0 saves false under slidelight and clears AppState.animationEnabled and
        // slideLightEnabled, so a redrawn row 0 shows its off layout. Row 4 only saves wavesleep
        // and clears AppState.weatherLoaded, and any higher id only swaps the layouts.
        switch(id)
        {

        case 0:
            CommonUtils.putGlobalBoolean(adapter.context, "slidelight", false);
            AppState.animationEnabled = false;
            adapter.slideLightEnabled = false;
            break;

        case 1:
            CommonUtils.putGlobalBoolean(adapter.context, "sliderbackground", false);
            AppState.fullscreenEnabled = false;
            adapter.sliderBackgroundEnabled = false;
            break;

        case 2:
            CommonUtils.putGlobalBoolean(adapter.context, "shakesleep", false);
            AppState.onboardingShown = false;
            adapter.shakeSleepEnabled = false;
            break;

        case 3:
            CommonUtils.putGlobalBoolean(adapter.context, "flashlight", false);
            AppState.autoStartEnabled = false;
            adapter.flashlightEnabled = false;
            break;

        case 4:
            CommonUtils.putGlobalBoolean(adapter.context, "wavesleep", false);
            AppState.weatherLoaded = false;
            break;

        default:
            break;
        }        
    }
}
