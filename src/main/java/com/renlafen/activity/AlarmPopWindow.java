/*
 * A popup window that inflates a layout with three buttons, spans the parent's full width and
 * takes the height its content needs. The window attaches no click listeners, so the creating
 * activity wires the public button fields after construction. Touches that reach the content view
 * itself, rather than one of its buttons, are swallowed by a listener that returns true.
 */
package com.renlafen.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.renlafen.clock.R;

public class AlarmPopWindow extends PopupWindow
{
    /**
     * Filled from the inflated layout in the constructor; the caller attaches click handling to
     * this and the two buttons below.
     */
    public Button btn_sure;
    public Button btn_cancel;
    public Button btn_phone;

    private View mMenuView;

    public AlarmPopWindow(Activity paramActivity)
    {
        super(paramActivity);

        LayoutInflater inflater = (LayoutInflater) paramActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.activity_alarm_popwindodw, null);
        btn_sure = (Button) mMenuView.findViewById(R.id.btn_sure);
        btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
        btn_phone = (Button) mMenuView.findViewById(R.id.btn_alarm_phone);
        // 设置SelectPicPopwindow的View
        this.setContentView(mMenuView);
        // 设置SelectPicPopwindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopwindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // mMenuView消费所有触摸事件
        mMenuView.setOnTouchListener(new View.OnTouchListener()
        {

            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Returning true marks the touch as handled; a view group offers events to its
                // children first, so the buttons still receive their own taps.
                return true;
            }
        });

    }

}
