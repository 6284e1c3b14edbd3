/*
 * Shows a confirmation popup with sure and cancel buttons that fills the width and is as tall as
 * its content. Cancel dismisses it, and so does a release above the pop_layout area. btn_sure is
 * public and gets no listener here, so the caller attaches its action before showing the popup.
 */
package com.renlafen.alarmclock;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

public class DeleteSelectPicPopupWindow extends PopupWindow {
	View mMenuView;
	public Button btn_sure, btn_cancel;

	public DeleteSelectPicPopupWindow(Activity context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.alertdialog, null);
		btn_sure = (Button) mMenuView.findViewById(R.id.btn_sure);
		btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
		// 取消按钮
		btn_cancel.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dismiss();
			}
		});

		this.setContentView(mMenuView);
		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable, so the popup takes key and touch input while it is open.
		this.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		this.setBackgroundDrawable(dw);
		// mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// The top of pop_layout is read on each touch, so it reflects the current layout;
				// everything above it counts as outside the dialog.
				int height = mMenuView.findViewById(R.id.pop_layout).getTop();
				int y = (int) event.getY();
				// Only the release is checked; e.g. with pop_layout's top at 400, a tap released
				// at y 150 dismisses and one at y 500 does not.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					if (y < height) {
						dismiss();
					}
				}
				// Returning true consumes every touch that reaches the root view.
				return true;
			}
		});
	}

}
