/*
 * Applies a choice from the style dialog. A new index is saved under "skin" in the private
 * "themskin" preferences, becomes AppState.displayStyle, and is passed to
 * TabBar.applyDisplayStyle. The root view, action button and title are then restyled in one of two
 * ways. Whether or not the choice changed, the option adapter's index is resynced and the dialog
 * dismissed.
 */
package com.renlafen.clock;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;

final class SkinChoiceListener implements DialogInterface.OnClickListener
{
    private ClockMainItemClickListener parent;
    
    SkinChoiceListener(ClockMainItemClickListener listener)
    {
        parent = listener;
    }
    
    public final void onClick(DialogInterface dialog, int which)
    {
        SharedPreferences prefs = parent.clock.getSharedPreferences(
            "themskin", Context.MODE_PRIVATE);
        
        // Picking the style already in use skips the save and all restyling.
        if (which != AppState.displayStyle.ordinal())
        {
            prefs.edit().putInt("skin", which).commit();
            // which must be a valid index into DisplayStyle.values(), so the dialog items must
            // follow the enum order.
            AppState.displayStyle = DisplayStyle.values()[which];
            TabBar.applyDisplayStyle(AppState.displayStyle, false);
            
            // Standard uses the theme colour, no button drawable, and black text at size 18. Every
            // other style uses a background drawable, a fixed drawable on the button, white button
            // text at 15, and a white title at 20. The Standard branch leaves the title's text
            // size as it was.
            if (AppState.displayStyle == DisplayStyle.Standard)
            {
                Clock.rootView.setBackgroundColor(
                    parent.clock.getResources().getColor(R.color.themcolor));
                parent.clock.actionButton.setBackgroundDrawable(null);
                parent.clock.actionButton.setTextAppearance(parent.clock, 
                    R.style.list_header_text);
                parent.clock.actionButton.setTextColor(Color.BLACK);
                parent.clock.actionButton.setTextSize(18);
                Clock.titleView.setTextColor(Color.BLACK);
            }
            else
            {
                Clock.rootView.setBackgroundDrawable(
                    parent.clock.getResources().getDrawable(
                        R.drawable.smallbackground));
                
                parent.clock.actionButton.setBackgroundDrawable(
                    parent.clock.getResources().getDrawable(2130837532));
                parent.clock.actionButton.setTextSize(15);
                parent.clock.actionButton.setTextColor(Color.WHITE);
                
                Clock.titleView.setTextColor(Color.WHITE);
                Clock.titleView.setTextSize(20);
            }
        }
        
        // Runs on every choice, including an unchanged one, so the adapter always reflects
        // AppState.
        parent.clock.optionAdapter.setStyleIndex(AppState.displayStyle.ordinal());
        dialog.dismiss();
    }
}
