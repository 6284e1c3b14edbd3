package com.renlafen.alarmclock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

/**
 * Weibo text of the alarm being edited, opened by EditAlarmClock with request 16. Returns
 * "content" (the text typed), "contents" (the text to post: the typed text, or the default text
 * when nothing was typed) and "contentstate" (1 typed, 0 default). EditAlarmClock reads the result
 * whatever the result code, so leaving without saving returns the current values.
 */
public class WeiboContent extends Activity {

	private EditText contentEdit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.weibo_content);
		contentEdit = (EditText) findViewById(R.id.weibo_content);
		contentEdit.setText(EditAlarmClock.clockParam.weiboString);

		Button save = (Button) findViewById(R.id.weibo_content_save);
		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String text = contentEdit.getText().toString();
				Intent data = new Intent();
				data.putExtra("content", text);
				if (text.equals("")) {
					data.putExtra("contents", getString(R.string.weiboDefault));
					data.putExtra("contentstate", 0);
				} else {
					data.putExtra("contents", text);
					data.putExtra("contentstate", 1);
				}
				setResult(RESULT_OK, data);
				finish();
			}
		});
		Button cancel = (Button) findViewById(R.id.weibo_content_cancel);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				GoBack();
			}
		});
	}

	final void GoBack() {
		Intent data = new Intent();
		data.putExtra("content", EditAlarmClock.clockParam.weiboCustomString);
		data.putExtra("contents", EditAlarmClock.clockParam.weiboString);
		data.putExtra("contentstate", EditAlarmClock.clockParam.selectweiboindex);
		setResult(RESULT_CANCELED, data);
		finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			GoBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
