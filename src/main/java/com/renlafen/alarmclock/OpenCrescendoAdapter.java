/*
 * Uses the same row layout and two-frame switch as OpenAlarmClockAdapter, but row 0 controls
 * AppState.vibrationOn. Each tap also saves the new state through CommonUtils.putGlobalBoolean
 * under the AppState.volumeRampMode key. cs seeds the switch from the constructor and is updated
 * on every tap, and getView redraws row 0 from it whenever the row is bound. Rows other than 0
 * only get their title set.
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

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

public class OpenCrescendoAdapter extends BaseAdapter {
    /** title */
    private String[] item;
    Context context;
    boolean cs = true;

    public OpenCrescendoAdapter(Context context, String[] item, boolean cs) {
        this.context = context;
        this.item = item;
        this.cs = cs;
    }

    @Override
    public int getCount() {
        return item.length;
    }

    /**
     * Returns the whole title array for every position, not the entry at that position.
     */
    @Override
    public Object getItem(int position) {
        return item;
    }

    /**
     * Every row reports id 0 regardless of position.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        OpenCrescendoAdapter$ViewHolder holder;
        if (arg1 == null) {
            holder = new OpenCrescendoAdapter$ViewHolder(this);
            arg1 = LayoutInflater.from(context).inflate(R.layout.item_list_with_prompt1, null);
            holder.text = (TextView) arg1.findViewById(R.id.title);
            holder.img = (ImageView) arg1.findViewById(R.id.image_edit_weather_city);
            holder.that = (TextView) arg1.findViewById(R.id.that);
            holder.texttv = (TextView) arg1.findViewById(R.id.texttv);

            holder.seekbar = (SeekBar) arg1.findViewById(R.id.volume_seekbar_Remind);
            holder.floff = (FrameLayout) arg1.findViewById(R.id.frameLayout3);
            // Both listeners are shared by all rows and attached once per inflated row; the holder
            // tag lets a listener reach the sibling frame.
            holder.floff.setOnClickListener(offClickListener);
            holder.floff.setId(arg0);
            holder.floff.setTag(holder);
            holder.flon = (FrameLayout) arg1.findViewById(R.id.frameLayout2);
            holder.flon.setOnClickListener(onclickListener);
            holder.flon.setId(arg0);
            holder.flon.setTag(holder);
            arg1.setTag(holder);
        } else {
            holder = (OpenCrescendoAdapter$ViewHolder) arg1.getTag();
        }
        holder.text.setText(item[arg0]);
        if (arg0 == 0) {
        	holder.img.setVisibility(View.GONE);
            holder.that.setVisibility(View.GONE);
            holder.texttv.setVisibility(View.GONE);
            holder.seekbar.setVisibility(View.GONE);
            // Visibility comes from cs on every bind. The click listeners keep cs in step.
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
     * Tapping flon switches the row off: floff becomes visible, vibrationOn and cs become false,
     * and false is saved, so the off state survives a rebind and the stored global setting.
     */
    View.OnClickListener onclickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            OpenCrescendoAdapter$ViewHolder holder = (OpenCrescendoAdapter$ViewHolder) ((View) v).getTag();
            holder.floff.setVisibility(View.VISIBLE);
            holder.flon.setVisibility(View.GONE);
            AppState.vibrationOn = false;
            cs = false;
            CommonUtils.putGlobalBoolean(context, AppState.volumeRampMode, false);
        }
    };

    /**
     * Tapping floff switches the row back on: flon becomes visible, vibrationOn and cs become
     * true, and true is saved under the same key.
     */
    View.OnClickListener offClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            OpenCrescendoAdapter$ViewHolder holder = (OpenCrescendoAdapter$ViewHolder) ((View) v).getTag();
            holder.floff.setVisibility(View.GONE);
            holder.flon.setVisibility(View.VISIBLE);
            AppState.vibrationOn = true;
            cs = true;
            CommonUtils.putGlobalBoolean(context, AppState.volumeRampMode, true);
        }
    };
}
