/*
 * Lists rows for choosing a contact. Row 0 shows only the image while no contact name is set, and
 * otherwise shows the name and the phone number. updateView stores a new name and number, redraws
 * the list, and then calls the static EditAlarmClock.UpdatePhone. Rows other than 0 only get their
 * title set.
 */
package com.renlafen.alarmclock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

public class PhoneAdapter extends BaseAdapter {
    /** title */
    private String[] item;
    private Context context;
    String name;
    String phonenum;
    String no;

    public PhoneAdapter(Context context, String[] item, String name, String phonenum, String no) {
        this.context = context;
        this.item = item;
        this.name = name;
        this.phonenum = phonenum;
        this.no = no;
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
        PhoneAdapter$ViewHolder holder;
        if (arg1 == null) {
            holder = new PhoneAdapter$ViewHolder(this);
            arg1 = LayoutInflater.from(context).inflate(R.layout.item_list_with_prompt1, null);
            holder.text = (TextView) arg1.findViewById(R.id.title);
            holder.img = (ImageView) arg1.findViewById(R.id.image_edit_weather_city);
            holder.that = (TextView) arg1.findViewById(R.id.that);
            holder.texttv = (TextView) arg1.findViewById(R.id.texttv);

            holder.seekbar = (SeekBar) arg1.findViewById(R.id.volume_seekbar_Remind);
            // Looked up only so that row 0 can hide it in both of its states.
            holder.button = (View) arg1.findViewById(R.id.button3);
            holder.on = arg1.findViewById(R.id.frameLayout2);
            holder.off = arg1.findViewById(R.id.frameLayout3);
            arg1.setTag(holder);
        } else {
            holder = (PhoneAdapter$ViewHolder) arg1.getTag();
        }
        holder.text.setText(item[arg0]);
        if (arg0 == 0) {
            // Both null and "" count as no contact; in that case only the image stays visible.
            if ((name == null) || (name.equals(""))) {
                holder.texttv.setVisibility(View.GONE);
                holder.button.setVisibility(View.GONE);
                holder.img.setVisibility(View.VISIBLE);
                holder.that.setVisibility(View.GONE);
                holder.seekbar.setVisibility(View.GONE);
                holder.on.setVisibility(View.GONE);
                holder.off.setVisibility(View.GONE);

            } else {
                // With a contact set, name goes to the that text and phonenum to texttv; both
                // views are made visible again because a recycled row may have hidden them.
                holder.that.setVisibility(View.VISIBLE);
                holder.texttv.setVisibility(View.VISIBLE);
                holder.that.setText(name);
                holder.texttv.setText(phonenum);
                holder.on.setVisibility(View.GONE);
                holder.off.setVisibility(View.GONE);
                holder.button.setVisibility(View.GONE);
                holder.img.setVisibility(View.VISIBLE);
                holder.seekbar.setVisibility(View.GONE);
            }

        }
        return arg1;
    }

    /**
     * The fields are assigned before notifyDataSetChanged so that the rebind of row 0 reads the
     * new name and number; EditAlarmClock.UpdatePhone runs after that.
     */
    public void updateView(String name, String phonenum) {
        this.name = name;
        this.phonenum = phonenum;
        notifyDataSetChanged();
        EditAlarmClock.UpdatePhone();
    }
}
