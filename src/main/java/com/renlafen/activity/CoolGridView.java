/*
 * Grid with seven columns that pads left and right by the display width left over after splitting
 * that width into seven equal integer parts.
 */
package com.renlafen.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.LinearLayout;

/**
 * 每行七列的 GridView，左右留出按七等分后剩余的宽度
 */
public class CoolGridView extends GridView {

    private Context mContext = null;

    public CoolGridView(Context context) {
        super(context);
        mContext = context;
        setGirdView();
    }

    private void setGirdView() {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setNumColumns(7);
        setGravity(Gravity.CENTER_VERTICAL);
        setVerticalSpacing(1);
        setHorizontalSpacing(1);
        setBackgroundColor(Color.TRANSPARENT);
        // The context is cast to Activity, so building this grid with any other kind of context
        // throws ClassCastException.
        Display display = ((Activity)mContext).getWindowManager().getDefaultDisplay();
        int gvWidth = (int)(display.getWidth() / 7);
        // For a width of 1080 each share is 154, and 7 times 154 is 1078, so each side gets 2
        // pixels. The remainder, and so the padding per side, is always between 0 and 6.
        int padding = (int)(display.getWidth() - gvWidth * 7);
        setPadding(padding, 0, padding, 0);
    }

}
