/*
 * Adapter for a one-row header of seven string-resource labels, with the cell at the selected
 * position drawn red and the rest white. Its order follows the same AppState.soundEnabled flag
 * that CalendarAdapter uses for the week start.
 */
package com.renlafen.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlafen.common.AppState;

public final class DayNumberAdapter extends BaseAdapter {

    private Activity activity;
    private int selected = 1;
    /**
     * Sunday-first order. When soundEnabled is false the constructor swaps in a copy with the
     * first id moved to the end.
     */
    private int[] resIds = { 2131296404, 2131296398, 2131296399, 2131296400,
            2131296401, 2131296402, 2131296403 };

    public DayNumberAdapter(final Activity activity,
            final int pSelected) {
        super();
        this.activity = activity;
        this.selected = pSelected;

        if (!AppState.soundEnabled) {
            final int[] curResIds = new int[] { 2131296398, 2131296399,
                    2131296400, 2131296401, 2131296402, 2131296403,
                    2131296404 };
            this.resIds = curResIds;
        }
    }

    public final int getCount() {

        return this.resIds.length;
    }

    public final Object getItem(final int position) {

        return this.resIds[position];
    }

    public final long getItemId(final int position) {
        return position;
    }

    public final View getView(final int position, final View convertView, final ViewGroup parent) {

        final LinearLayout linear = new LinearLayout(this.activity);
        final TextView text = new TextView(this.activity);
        text.setTextSize(7);
        text.setFocusable(false);
        text.setBackgroundColor(Color.TRANSPARENT);

        linear.setOrientation(LinearLayout.VERTICAL);
        text.setGravity(Gravity.CENTER);
        final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT,
                android.view.ViewGroup.LayoutParams.FILL_PARENT);

        final int dayNum = (Integer) getItem(position);
        // With soundEnabled true, selected is one-based, so selected 1 marks position 0.
        if (AppState.soundEnabled) {
            if (this.selected == position + 1) {
                // 选中
                text.setTextColor(Color.RED);
            }
            else {
                text.setTextColor(Color.WHITE);
            }
        }
        else {
            // Sunday is the last column when weeks start on Monday
            if (this.selected == 1) {
                // Remapping 1 to 8 makes selected run 2..8 against positions 0..6; for example,
                // selected 3 highlights position 1. The field itself is changed, so later calls
                // see 8.
                this.selected = 8;
            }
            if (this.selected - 2 == position) {
                // 选中
                text.setTextColor(Color.RED);
            }
            else {
                text.setTextColor(Color.WHITE);
            }

        }

        // The Integer unboxes to setText(int), which looks the label up as a string resource id.
        text.setText((Integer) getItem(position));
        linear.addView(text, param);
        return linear;
    }

}
