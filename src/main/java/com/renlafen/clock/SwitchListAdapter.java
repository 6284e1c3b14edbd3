/*
 * Supplies the rows of a settings list. getView binds each row to a SwitchItemHolder and, for rows
 * 0 to 3, chooses which of the row's two switch layouts is visible. The two click listeners built
 * in the constructor are shared by every row. Each switch layout carries the row position as its
 * view id and the holder as its tag, and the listeners use these to know which setting to change
 * and which layouts to swap.
 */
package com.renlafen.clock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Adapter for the switch rows. Rows 0 to 3 show on or off from the flags given at construction.
 * The click listeners change the visible layout directly and update these flags with it.
 */
public final class SwitchListAdapter extends BaseAdapter {
    /**
     * Row titles. Their count sets how many rows the list has, so every position passed in must be
     * below it.
     */
    private String[] items;
    /**
     * Switch states for rows 0 to 3 in order; they are package-visible so the click listeners can
     * write them back.
     */
    boolean slideLightEnabled;
    boolean sliderBackgroundEnabled;
    boolean shakeSleepEnabled;
    boolean flashlightEnabled;
    /**
     * A SwitchOnClickListener, which turns a row off. It is attached to the on layout, the one
     * visible while the row is on.
     */
    private android.view.View.OnClickListener disableSwitchListener;
    /**
     * A SwitchOffClickListener, which turns a row on. It is attached to the off layout, the one
     * visible while the row is off.
     */
    private android.view.View.OnClickListener enableSwitchListener;
    /**
     * The click listeners also use this context to save the settings.
     */
    Context context;

    public SwitchListAdapter(Context context, String[] items, boolean slideLightEnabled,
            boolean sliderBackgroundEnabled, boolean shakeSleepEnabled, boolean flashlightEnabled) {
        disableSwitchListener = new SwitchOnClickListener(this);
        enableSwitchListener = new SwitchOffClickListener(this);
        this.context = context;
        this.items = items;
        this.slideLightEnabled = slideLightEnabled;
        this.sliderBackgroundEnabled = sliderBackgroundEnabled;
        this.shakeSleepEnabled = shakeSleepEnabled;
        this.flashlightEnabled = flashlightEnabled;
    }

    @Override
    public final int getCount() {
        return items.length;
    }

    @Override
    public final Object getItem(int index) {
        return items[index];
    }

    @Override
    public final long getItemId(int index) {
        return index;
    }

    @Override
    public final View getView(int index, View convertView, ViewGroup parent) {
        SwitchItemHolder holder = null;
        // Views, listeners and tags are set up only when a row is first inflated, and the ids are
        // set again for each position. A recycled row comes back through its tag.
        if (convertView == null) {
            holder = new SwitchItemHolder(this);
            // Inflating with no parent means the layout parameters declared on the row's root in
            // the XML are not applied.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.alarmset_info_panel, null);
            
            holder.titleText = (TextView) convertView
                    .findViewById(R.id.itemTitle);
            holder.valueText = (TextView) convertView
                    .findViewById(R.id.alarmSetLabel0);
            holder.hintText = (TextView) convertView
                    .findViewById(R.id.itemSummary);
            holder.statusText = (TextView) convertView
                    .findViewById(R.id.itemStatus);
            holder.summaryText = (TextView) convertView
                    .findViewById(R.id.itemSubtext);
            holder.iconView = (ImageView) convertView.findViewById(R.id.itemIcon);
            holder.offLayout = (FrameLayout) convertView.findViewById(R.id.showSwitchOff);          
            
            // The view id records the row position and the tag gives the listener both of this
            // row's layouts.
            holder.offLayout.setOnClickListener(enableSwitchListener);
            holder.offLayout.setId(index);
            holder.offLayout.setTag(holder);

            
            holder.onLayout = (FrameLayout) convertView.findViewById(R.id.showSwitchOn);
            
            holder.onLayout.setOnClickListener(disableSwitchListener);
            holder.onLayout.setId(index);
            holder.onLayout.setTag(holder);
            
            convertView.setTag(holder);
        }else{
            holder = (SwitchItemHolder)convertView.getTag();
        }
        
        holder.titleText.setText(items[index]);
        // Example: a row first built for position 0 and reused for position 3 would otherwise
        // still carry id 0, so a click would save slidelight instead of flashlight.
        holder.offLayout.setId(index);
        holder.onLayout.setId(index);
        
        // Each of rows 0 to 3 picks its visible switch layout from its own flag and hides
        // valueText and iconView. Only row 0 keeps hintText visible and only row 1 keeps
        // statusText visible.
        if(index == 0) //slidelight
        {           
            if( slideLightEnabled )
            {
                holder.onLayout.setVisibility(View.VISIBLE);
                holder.offLayout.setVisibility(View.GONE);
            }
            else 
            {
                holder.onLayout.setVisibility(View.GONE);
                holder.offLayout.setVisibility(View.VISIBLE);
            }
            holder.summaryText.setText(0x7f09005e);
            holder.valueText.setVisibility(View.GONE);
            holder.hintText.setVisibility(View.VISIBLE);
            holder.statusText.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.GONE);
            
        }
        else if(index == 1) //sliderbackground
        {
            if( sliderBackgroundEnabled )
            {
                holder.onLayout.setVisibility(View.VISIBLE);
                holder.offLayout.setVisibility(View.GONE);
            } 
            else
            {
                holder.onLayout.setVisibility(View.GONE);
                holder.offLayout.setVisibility(View.VISIBLE);
            }
            
            holder.summaryText.setText(0x7f090022);
            holder.valueText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.VISIBLE);
            holder.hintText.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.GONE);
        }
        else if(index == 2) //shakesleep
        {
            if( shakeSleepEnabled )
            {
                holder.onLayout.setVisibility(View.VISIBLE);
                holder.offLayout.setVisibility(View.GONE);
            } 
            else
            {
                holder.onLayout.setVisibility(View.GONE);
                holder.offLayout.setVisibility(View.VISIBLE);
            }
            holder.summaryText.setText(0x7f09005f);
            holder.valueText.setVisibility(View.GONE);
            holder.hintText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.GONE);
        }
        else if (index == 3 ) //flashlight
        {
            if( flashlightEnabled )
            {
                holder.onLayout.setVisibility(View.VISIBLE);
                holder.offLayout.setVisibility(View.GONE);
            } 
            else
            {
                holder.onLayout.setVisibility(View.GONE);
                holder.offLayout.setVisibility(View.VISIBLE);
            }
            holder.summaryText.setText(0x7f090060);
            holder.valueText.setVisibility(View.GONE);
            holder.hintText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.GONE);
        }
        else if ( index ==4 ) //wavesleep
        {
            // Row 4 uses the same summary resource as row 2 and sets no switch visibility; it only
            // sets this text and hides three views.
            holder.summaryText.setText(0x7f09005f);
            holder.hintText.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
            holder.iconView.setVisibility(View.GONE);
  
       }
      
        
        // Positions above 4 get only their title and switch ids set.
        return convertView;
    }

}
