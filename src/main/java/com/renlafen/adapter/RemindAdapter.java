/*
 * Shows reminder rows with a title, a time, a per-position icon and a state icon chosen by each
 * bean's selstate. Size and layout tweaks are decided from screen metrics and the default locale
 * when a row is first inflated. RemindHolder carries the looked-up views to recycled rows. Content
 * is rebound on every call from the list passed in.
 */
package com.renlafen.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlafen.activity.FirstAddAlarm;
import com.renlafen.bean.FirstRemindBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class RemindAdapter extends BaseAdapter {

    private List<FirstRemindBean> reminders = new ArrayList<FirstRemindBean>();
    private Context context;

    public RemindAdapter(final Context context, final List<FirstRemindBean> pList) {
        super();
        this.context = context;
        this.reminders = pList;
    }

    public final int getCount() {
        return this.reminders.size();
    }

    public final Object getItem(final int position) {
        return this.reminders.get(position);
    }

    public final long getItemId(final int position) {
        return position;
    }

    public final View getView(final int position, final View pConvertView, final ViewGroup parent) {
        RemindHolder holder;
        View view = pConvertView;
        if (pConvertView == null) {
            holder = new RemindHolder();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            view = inflater.inflate(2130903102, null);
            holder.iconView = (ImageView) view.findViewById(2131427703);
            holder.stateIcon = (ImageView) view.findViewById(2131427704);
            holder.title = (TextView) view.findViewById(2131427706);
            holder.time = (TextView) view.findViewById(2131427707);
            holder.container = (LinearLayout)view.findViewById(2131427705);
            
            DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
            int y = dm.heightPixels;
            int x = dm.widthPixels;
            Locale locale = Locale.getDefault();
            
            // The large-screen layout needs at least 1280 px tall, 800 px wide and
            // FirstAddAlarm.screenSize above 6. It enlarges the text and stretches the text
            // container between the type icon and the state icon, using the same ids those views
            // were looked up by. The container gets 3 dp side margins and 10 px vertical padding.
            if(y >= 1280 && x >= 800 && FirstAddAlarm.screenSize > 6){
                holder.title.setTextSize(20);
                holder.time.setTextSize(15);
                RelativeLayout.LayoutParams paramsDelete = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                paramsDelete.addRule(RelativeLayout.LEFT_OF, 2131427704);
                paramsDelete.addRule(RelativeLayout.RIGHT_OF, 2131427703);
                paramsDelete.leftMargin = CommonUtils.dipToPixels(this.context,3.0f);
                paramsDelete.rightMargin = CommonUtils.dipToPixels(this.context,3.0f);
                holder.container.setLayoutParams(paramsDelete);
                
                holder.container.setPadding(0, 10, 0, 10);
            }
            
            
            // Locales other than TW and CN get 17 and 14 sp. This runs after the large-screen
            // block, so on a large screen in such a locale these sizes win over 20 and 15.
            if(!(locale.getCountry().equals("TW") || locale.getCountry().equals("CN"))){
                holder.title.setTextSize(17);
                holder.time.setTextSize(14);
            }
            view.setTag(holder);
        }
        else {
            holder = (RemindHolder) view.getTag();
        }
        holder.title.setText(this.reminders.get(position).remindString);
        holder.time.setText(this.reminders.get(position).remindtime);
        // Icons are fixed by position 0 to 5, and rows beyond that get none set here.
        if (position == 0) {
            holder.iconView.setBackgroundDrawable(this.context.getResources().getDrawable(2130837695));
        }
        else if (position == 1) {
            holder.iconView.setBackgroundDrawable(this.context.getResources().getDrawable(2130837522));
        }
        else if (position == 2) {
            holder.iconView.setBackgroundDrawable(this.context.getResources().getDrawable(2130837550));
        }
        else if (position == 3) {
            holder.iconView.setBackgroundDrawable(this.context.getResources().getDrawable(2130837682));
        }
        else if (position == 4) {
            holder.iconView.setBackgroundDrawable(this.context.getResources().getDrawable(2130837504));
        }
        else if (position == 5) {
            holder.iconView.setBackgroundDrawable(this.context.getResources().getDrawable(2130837733));
        }

        // selstate 0 and 1 each pick a state drawable; any other value leaves the state icon as it
        // was.
        if (this.reminders.get(position).selstate == 0) {
            holder.stateIcon.setBackgroundDrawable(this.context.getResources().getDrawable(2130837576));
        }
        else if (this.reminders.get(position).selstate == 1) {
            holder.stateIcon.setBackgroundDrawable(this.context.getResources().getDrawable(2130837704));
        }

        return view;
    }

}
