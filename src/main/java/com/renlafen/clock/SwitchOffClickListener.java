/*
 * Turns a switch row on when its visible off layout is clicked. It gets the row's holder from the
 * view's tag and the position from the view's id, and swaps the two layouts at once. For positions
 * 0 to 4 it then saves true under that row's global key and sets the matching AppState field.
 */
package com.renlafen.clock;

import android.view.View;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class SwitchOffClickListener
    implements android.view.View.OnClickListener
{

    private SwitchListAdapter adapter;

    SwitchOffClickListener(SwitchListAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view)
    {
        SwitchItemHolder itemholder = (SwitchItemHolder)view.getTag();
        int id = view.getId();
        itemholder.offLayout.setVisibility(View.GONE);
        itemholder.onLayout.setVisibility(View.VISIBLE);
         
        // Rows 0 to 3 also set the adapter's flag so that getView keeps the row on after
        // recycling. For example, id 2 saves shakesleep and sets AppState.onboardingShown and
        // shakeSleepEnabled. Row 4 has no adapter flag, and any higher id only swaps the layouts.
        switch(id)
        {

        case 0:
            CommonUtils.putGlobalBoolean(adapter.context, "slidelight", true);
            AppState.animationEnabled = true;
            adapter.slideLightEnabled = true;
            break;

        case 1:
            CommonUtils.putGlobalBoolean(adapter.context, "sliderbackground", true);
            AppState.fullscreenEnabled = true;
            adapter.sliderBackgroundEnabled = true;
            break;

        case 2:
            CommonUtils.putGlobalBoolean(adapter.context, "shakesleep", true);
            AppState.onboardingShown = true;
            adapter.shakeSleepEnabled = true;
            break;

        case 3:
            CommonUtils.putGlobalBoolean(adapter.context, "flashlight", true);
            AppState.autoStartEnabled = true;
            adapter.flashlightEnabled = true;
            break;

        case 4:
            CommonUtils.putGlobalBoolean(adapter.context, "wavesleep", true);
            AppState.weatherLoaded = true;
            break;

        default:
            break;
        }

    }
}
