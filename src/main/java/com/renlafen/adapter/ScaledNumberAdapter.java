/*
 * Week-header adapter like DayNumberAdapter, but its text size is scaled for the screen and its
 * colour is built from three AppState values used as red, green and blue. The selected label is
 * fully opaque, the others have alpha 100, and all carry a 10-radius glow in the same colour.
 * Label order and the meaning of selected follow the soundEnabled flag as in DayNumberAdapter.
 */
package com.renlafen.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlafen.common.AppState;

public final class ScaledNumberAdapter extends BaseAdapter {

    private Activity activity;
    private int selected = 1;
    /**
     * Compared with exactly 480 when picking the smallest text size; the caller supplies it.
     */
    private int density = 160;
    private boolean isPortrait = true;
    private int[] resIds = {2131296404, 2131296398, 2131296399,
            2131296400, 2131296401, 2131296402, 2131296403};

    public ScaledNumberAdapter(final Activity activity, final int pSelected,
            final int pDensity, final boolean pIsPortrait) {
        super();
        this.activity = activity;
        this.selected = pSelected;
        this.density = pDensity;
        this.isPortrait = pIsPortrait;

        if (!AppState.soundEnabled) {
            final int[] curResIds = new int[] {2131296398, 2131296399,
                    2131296400, 2131296401, 2131296402, 2131296403,
                    2131296404};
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

        final LinearLayout container = new LinearLayout(this.activity);
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.VERTICAL);
        final TextView text = new TextView(this.activity);

        // The base size is 13 or 11 before the screen checks, depending on weiboPosting, and is
        // passed through CommonUtils.scaleFloatByScreenHeight.
        if (AppState.weiboPosting) {
            text.setTextSize(CommonUtils.scaleFloatByScreenHeight(13, false));
        }
        else {
            text.setTextSize(CommonUtils.scaleFloatByScreenHeight(11, false));
        }
        final Display display = this.activity.getWindowManager().getDefaultDisplay();
        final int width = display.getWidth();
        final int height = display.getHeight();
        // Thresholds apply to the long and short sides, so landscape swaps width and height. Later
        // checks override earlier ones: a 1080 × 1920 portrait display at density 480 passes both
        // and ends at 9 or 8, while 1080 × 1850 stops at 11 or 10.
        if (this.isPortrait) {
            if (height >= 1800 && width >= 1080) {
                if (AppState.weiboPosting) {
                    text.setTextSize(CommonUtils.scaleFloatByScreenHeight(11, false));
                }
                else {
                    text.setTextSize(CommonUtils.scaleFloatByScreenHeight(10, false));
                }
            }
            if (height >= 1900 && width >= 1080 && this.density == 480) {
                if (AppState.weiboPosting) {
                    text.setTextSize(CommonUtils.scaleFloatByScreenHeight(9, false));
                }
                else {
                    text.setTextSize(CommonUtils.scaleFloatByScreenHeight(8, false));
                }
            }
        }
        else {
            if (width >= 1800 && height >= 1080) {
                if (AppState.weiboPosting) {
                    text.setTextSize(CommonUtils.scaleFloatByScreenHeight(11, false));
                }
                else {
                    text.setTextSize(CommonUtils.scaleFloatByScreenHeight(10, false));
                }
            }
            if (width >= 1900 && height >= 1080 && this.density == 480) {
                if (AppState.weiboPosting) {
                    text.setTextSize(CommonUtils.scaleFloatByScreenHeight(9, false));
                }
                else {
                    text.setTextSize(CommonUtils.scaleFloatByScreenHeight(8, false));
                }
            }
        }

        text.setFocusable(false);
        text.setBackgroundColor(Color.TRANSPARENT);
        // Color.rgb packs the three AppState values as components, and the shadow uses that colour
        // at full opacity.
        text.setShadowLayer(10, 0, 0, Color.rgb(AppState.alarmHour,AppState.alarmMinute,AppState.snoozeMinutes));
        text.setGravity(Gravity.CENTER);
        final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT,
                android.view.ViewGroup.LayoutParams.FILL_PARENT);

        final int dayNum = (Integer) getItem(position);
        // Same selection rule as DayNumberAdapter: one-based with Sunday first, or, when Monday
        // comes first, 1 is remapped to 8 and selected - 2 is compared with the position.
        if (AppState.soundEnabled) {
            if (this.selected == position + 1) {
                // 选中
                text.setTextColor(Color.rgb(AppState.alarmHour,AppState.alarmMinute,AppState.snoozeMinutes));
            }
            else {
                // Alpha 100 of 255 dims unselected labels to about 40 percent opacity.
                text.setTextColor(Color.argb(100, AppState.alarmHour, AppState.alarmMinute, AppState.snoozeMinutes));
            }
        }
        else {
            // Sunday is the last column when weeks start on Monday
            if (this.selected == 1) {
                this.selected = 8;
            }
            if (this.selected - 2 == position) {
                // 选中
                text.setTextColor(Color.rgb(AppState.alarmHour,AppState.alarmMinute,AppState.snoozeMinutes));
            }
            else {
                text.setTextColor(Color.argb(100,AppState.alarmHour,AppState.alarmMinute,AppState.snoozeMinutes));
            }

        }

        // The Integer unboxes to setText(int), a string resource lookup.
        text.setText((Integer) getItem(position));
        container.addView(text, param);
        return container;
    }

}
