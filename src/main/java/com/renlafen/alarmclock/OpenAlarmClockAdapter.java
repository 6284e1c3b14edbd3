/*
 * Lists setting rows in which row 0 is an on/off switch for AppState.keepScreenOn, drawn as two
 * frames of which only one is visible. cs holds the switch state: getView shows flon when cs is
 * true and floff otherwise. The two shared click listeners flip the visible frame,
 * AppState.keepScreenOn and cs together. Nothing is persisted here, so the cs given by the caller
 * decides what appears first.
 */
package com.renlafen.alarmclock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renlafen.common.AppState;

public class OpenAlarmClockAdapter extends BaseAdapter {
    /** title */
    private String[] item;
    private Context context;
    /**
     * The default of true is always replaced by the constructor argument.
     */
    boolean cs = true;

    public OpenAlarmClockAdapter(Context context, String[] item, boolean cs) {
        this.context = context;
        this.item = item;
        this.cs = cs;
    }

    @Override
    public int getCount() {
        return item.length;
    }

    @Override
    public Object getItem(int arg0) {
        return item[arg0];
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        OpenAlarmClockAdapter$ViewHolder holder;
        if (arg1 == null) {
            holder = new OpenAlarmClockAdapter$ViewHolder(this);
            arg1 = LayoutInflater.from(context).inflate(R.layout.item_list_with_prompt1, null);
            holder.text = (TextView) arg1.findViewById(R.id.title);
            holder.img = (ImageView) arg1.findViewById(R.id.image_edit_weather_city);
            holder.that = (TextView) arg1.findViewById(R.id.that);
            holder.texttv = (TextView) arg1.findViewById(R.id.texttv);

            holder.seekbar = (SeekBar) arg1.findViewById(R.id.volume_seekbar_Remind);
            holder.floff = (FrameLayout) arg1.findViewById(R.id.frameLayout3);
            // Listeners are attached once, when the row is inflated, and are shared by all rows;
            // the frame's tag points to the holder so the listener can switch both frames.
            holder.floff.setOnClickListener(offClickListener);
            // Replaces the frame's layout id with the position the row was inflated for; a
            // recycled row keeps that first id because binding never resets it.
            holder.floff.setId(arg0);
            holder.floff.setTag(holder);
            holder.flon = (FrameLayout) arg1.findViewById(R.id.frameLayout2);
            holder.flon.setOnClickListener(onclickListener);
            holder.flon.setId(arg0);
            holder.flon.setTag(holder);
            arg1.setTag(holder);
        } else {
            holder = (OpenAlarmClockAdapter$ViewHolder) arg1.getTag();
        }
        holder.text.setText(item[arg0]);
        // Rows other than 0 only get their title set.
        if (arg0 == 0) {
        	holder.img.setVisibility(View.GONE);
            holder.that.setVisibility(View.GONE);
            holder.texttv.setVisibility(View.GONE);
            holder.seekbar.setVisibility(View.GONE);
            // Visibility comes from cs on every bind. The click listeners change both AppState
            // and cs.
            if (cs) {
	            holder.flon.setVisibility(View.VISIBLE);
	            holder.floff.setVisibility(View.GONE);
			} else {
				holder.flon.setVisibility(View.GONE);
	            holder.floff.setVisibility(View.VISIBLE);
			}
        }
        return arg1;
    }

    /**
     * Attached to flon, the frame shown while the switch is on. A tap switches it off: floff
     * becomes visible, flon is hidden, and keepScreenOn and cs both become false, so later binds
     * also draw the off state.
     */
    View.OnClickListener onclickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            OpenAlarmClockAdapter$ViewHolder holder = (OpenAlarmClockAdapter$ViewHolder) ((View) v).getTag();
            holder.floff.setVisibility(View.VISIBLE);
            holder.flon.setVisibility(View.GONE);
            AppState.keepScreenOn = false;
            cs = false;
        }
    };

    /**
     * Attached to floff, the frame shown while the switch is off. A tap switches it back on: flon
     * becomes visible, and keepScreenOn and cs both become true.
     */
    View.OnClickListener offClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            OpenAlarmClockAdapter$ViewHolder holder = (OpenAlarmClockAdapter$ViewHolder) ((View) v).getTag();
            holder.floff.setVisibility(View.GONE);
            holder.flon.setVisibility(View.VISIBLE);
            AppState.keepScreenOn = true;
            cs = true;
        }
    };
}
