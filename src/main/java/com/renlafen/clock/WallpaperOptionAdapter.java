/*
 * Builds the rows of a wallpaper settings list from an array of titles and three pieces of state
 * given at construction: a Boolean for row 0's switch, a unit index for row 2's summary and a mode
 * index for row 3's summary. The setters replace that state and call notifyDataSetChanged so the
 * list redraws, and setItems also asks ClockSetWall to refresh its list. getView inflates a new
 * row on every call, fills an ItemHolder and shows or hides its views by position.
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
 * Wallpaper settings list adapter
 * */
public final class WallpaperOptionAdapter extends BaseAdapter {
    /**
     * Built from BackgroundOffListener and attached to each row's on layout; the close listener,
     * built from BackgroundOnListener, goes on the off layout.
     */
    private android.view.View.OnClickListener openClickListener;
    private android.view.View.OnClickListener closeClickListener;
    Context context;
    private String items[];
    /**
     * Read only when row 0 is drawn, and unboxed there, so it must not be null at that point.
     */
    Boolean flag;
    
    String titles[];
    /**
     * Mode for row 3; only 0 and 1 give that row a summary text.
     */
    private int selectedMode;
    String shortTitles[];
    /**
     * Unit for row 2; values 0 to 5 each pick a summary text, and any other value leaves the
     * layout's inflated text.
     */
    private int selectedUnit;

    /** Initialization */
    public WallpaperOptionAdapter(Context context1, String[] unitItems,
            Boolean isSnoozeOff, int unitSelected, int modeSelected) {
        openClickListener = new BackgroundOffListener(this);
        closeClickListener = new BackgroundOnListener(this);
        context = context1;
        items = unitItems;
        flag = isSnoozeOff;
        selectedUnit = unitSelected;
        selectedMode = modeSelected;
        titles = (new String[] {
                context1.getString(R.string.wall_crop), context1.getString(R.string.title_setting_wallpaper), 
                context1.getString(R.string.lock_paper), context1.getString(R.string.screen_saver) });
        
        shortTitles = (new String[] { context1.getString(R.string.wall_crop) });
    }

    /** Set wallpaper unit value */
    public final void setSelectedUnit(int position) {
        // A negative position is ignored, but the list still redraws.
        if (position >= 0) {
            selectedUnit = position;
        }
        notifyDataSetChanged();
    }

    // Set data source value
    public final void setItems(String[] arrayItems) {
        // The new array sets the row count, and ClockSetWall.refreshList runs only after the
        // adapter has been notified.
        items = arrayItems;
        notifyDataSetChanged();
        ClockSetWall.refreshList();
    }

    /** Set mode value */
    public final void setSelectedMode(int position) {
        if (position >= 0) {
            selectedMode = position;
        }
        notifyDataSetChanged();
    }

    // get count of list
    @Override
    public final int getCount() {
        return items.length;
    }

    // get item
    @Override
    public final Object getItem(int position) {
        return items[position];
    }

    // get rowID
    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    /** Get a view with given label and data source */
    @Override
    public final View getView(int position, View convertView,
            ViewGroup parent) {
        View rowView;
        ItemHolder rowHolder;
        // convertView is never reused, so each call inflates and wires a new row and its ids, tags
        // and listeners always match the position.
        rowHolder = new ItemHolder( this );
        rowView = LayoutInflater.from(context).inflate(R.layout.alarmset_info_panel,
                null);

        rowHolder.titleText = ((TextView) rowView
                .findViewById(R.id.itemTitle));
        // Holder fields do not follow the layout id names: summaryText is alarmSetLabel0,
        // valueText is itemSummary, subText is itemStatus and statusText is itemSubtext.
        rowHolder.summaryText = ((TextView) rowView
                .findViewById(R.id.alarmSetLabel0));
        rowHolder.valueText = ((TextView) rowView
                .findViewById(R.id.itemSummary));
        rowHolder.subText = ((TextView) rowView
                .findViewById(R.id.itemStatus));
        rowHolder.statusText = ((TextView) rowView
                .findViewById(R.id.itemSubtext));
        rowHolder.iconView = ((ImageView) rowView
                .findViewById(R.id.itemIcon));

        rowHolder.offRow = ((FrameLayout) rowView.findViewById(R.id.showSwitchOff));
        rowHolder.offRow.setOnClickListener(closeClickListener);
        // With the position as view id and the holder as tag, the shared listeners can find the
        // row and both of its layouts.
        rowHolder.offRow.setId(position);
        rowHolder.offRow.setTag(rowHolder);
        
        rowHolder.onRow = ((FrameLayout) rowView
                .findViewById(R.id.showSwitchOn));
        rowHolder.onRow.setOnClickListener(openClickListener);
        rowHolder.onRow.setId(position);
        rowHolder.onRow.setTag(rowHolder);
        
        rowView.setTag(rowHolder);
        rowHolder.titleText.setText(items[position]);
        
        // Row 0 is the only switch row; rows 1 to 3 hide both switch layouts and show the icon
        // instead.
        if (position == 0 ) {
            
            if (flag) {
                rowHolder.onRow.setVisibility(View.VISIBLE);
                rowHolder.offRow.setVisibility(View.GONE);
            } else {
                rowHolder.onRow.setVisibility(View.GONE);
                rowHolder.offRow.setVisibility(View.VISIBLE);
            }    
           
            rowHolder.summaryText.setVisibility(View.GONE);
            rowHolder.iconView.setVisibility(View.GONE);
            rowHolder.valueText.setVisibility(View.GONE);
            rowHolder.subText.setVisibility(View.GONE);
            rowHolder.statusText.setVisibility(View.GONE);
        } 
        else if (position == 1) {
            rowHolder.onRow.setVisibility(View.GONE);
            rowHolder.offRow.setVisibility(View.GONE);
            rowHolder.iconView.setVisibility(View.VISIBLE);
            rowHolder.summaryText.setVisibility(View.GONE);
            rowHolder.valueText.setVisibility(View.GONE);
            rowHolder.subText.setVisibility(View.GONE);
            rowHolder.statusText.setVisibility(View.GONE);
        } 
        else if (position == 2) {
            rowHolder.onRow.setVisibility(View.GONE);
            rowHolder.offRow.setVisibility(View.GONE);

            // Example: selectedUnit 5 shows wall_hide, while 6 leaves the text the layout was
            // inflated with.
            switch (selectedUnit) {
            default:
                break;

            case 0:
                rowHolder.summaryText.setText(R.string.wall_crop_apply);
                break;

            case 1:
                rowHolder.summaryText.setText(R.string.wall_crop_cut_down);
                break;

            case 2:
                rowHolder.summaryText.setText(R.string.wall_crop_appear);
                break;

            case 3:
                rowHolder.summaryText.setText(R.string.AM);
                break;

            case 4:
                rowHolder.summaryText.setText(R.string.PM);
                break;

            case 5:
                rowHolder.summaryText.setText(R.string.wall_hide);
                break;
            }
            rowHolder.summaryText.setVisibility(View.VISIBLE);
            rowHolder.iconView.setVisibility(View.VISIBLE);
            rowHolder.valueText.setVisibility(View.GONE);
            rowHolder.subText.setVisibility(View.GONE);
            rowHolder.statusText.setVisibility(View.GONE);
        } 
        else if (position == 3) {
            rowHolder.onRow.setVisibility(View.GONE);
            rowHolder.offRow.setVisibility(View.GONE);

            rowHolder.summaryText.setVisibility(View.VISIBLE);
            // Modes other than 0 and 1 show the summary with the layout's own text.
            if (selectedMode == 0) {
                rowHolder.summaryText.setText(R.string.style_third);
            }else if(selectedMode == 1){
                rowHolder.summaryText.setText(R.string.style_second);
            }
            rowHolder.iconView.setVisibility(View.VISIBLE);
            rowHolder.valueText.setVisibility(View.GONE);
            rowHolder.subText.setVisibility(View.GONE);
            rowHolder.statusText.setVisibility(View.GONE);
        } else if (position >= 4) {
            // Rows 4 and above keep only their title, their ids and the inflated layout's default
            // visibilities.
            return rowView;
        }
        return rowView;
    }

}
