/*
 * Popup menu for one recording. The constructor inflates the recordmenu layout and appends the
 * given text to the title. It exposes the alarm, share, rename and delete buttons for the caller
 * to wire. Clicking close, or releasing a touch above the info view, dismisses it. The window is
 * full width, wraps its content height and takes focus.
 */
package com.renlafen.editbell;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class RecordMenuPopup extends PopupWindow
{
	public Button alarmButton;
	private Button closeButton;
	public Button deleteButton;
	/**
	 * Package-visible so that PopupTouchListener can find the info view inside it.
	 */
	View contentView;
	public Button renameButton;
	public Button shareButton;
	private TextView titleView;

	public RecordMenuPopup(Activity paramActivity, String paramString)
	{
		super(paramActivity);
		Activity localActivity = new Activity();
		
		LayoutInflater localLayoutInflater = (LayoutInflater) paramActivity
				.getSystemService("layout_inflater");
		contentView = localLayoutInflater.inflate(R.layout.recordmenu, null);
		this.alarmButton = ((Button) this.contentView
				.findViewById(R.id.alarm_btn));
		this.titleView = ((TextView) this.contentView.findViewById(R.id.title));
		// The item text is appended after the title already in the layout, separated by a space.
		this.titleView.setText(this.titleView.getText() + " " + paramString);
		this.shareButton = ((Button) this.contentView
				.findViewById(R.id.share_btn));
		this.renameButton = ((Button) this.contentView
				.findViewById(R.id.rename_btn));
		this.deleteButton = ((Button) this.contentView
				.findViewById(R.id.delete_btn));
		this.closeButton = ((Button) this.contentView
				.findViewById(R.id.close_btn));
		// 点击关闭对话框
		this.closeButton.setOnClickListener(new PopupCloseListener(this));
		setContentView(this.contentView);
		setWidth(-1); // FILL
		setHeight(-2);// WRAP
		// Focusable, so the popup takes input while it is shown.
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(-1342177280));
		this.contentView.setOnTouchListener(new PopupTouchListener(this));
	}
}
