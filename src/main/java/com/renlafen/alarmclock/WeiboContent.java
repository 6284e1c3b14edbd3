package com.renlafen.alarmclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

/**
 * Weibo text of the alarm being edited, opened by EditAlarmClock with request 16 (layout cs_content).
 * The custom row (CscontentAdapter, marked when the index is -1) shows the user's own text and
 * edits it in a dialog (layout weibo_content); the list below offers the texts weibo1..weibo18.
 * Returns "content" (the custom text), "contents" (the text to post: the custom text or the chosen
 * preset) and "contentstate" (-1 custom, else the preset's index). EditAlarmClock reads the result
 * whatever the result code, so leaving without saving returns the current values.
 */
public class WeiboContent extends Activity {

	private static final int[] PRESETS = { R.string.weibo1, R.string.weibo2,
			R.string.weibo3, R.string.weibo4, R.string.weibo5, R.string.weibo6,
			R.string.weibo7, R.string.weibo8, R.string.weibo9, R.string.weibo10,
			R.string.weibo11, R.string.weibo12, R.string.weibo13,
			R.string.weibo14, R.string.weibo15, R.string.weibo16,
			R.string.weibo17, R.string.weibo18 };

	private String customText;
	private int selectIndex;
	private String[] presets;
	private CscontentAdapter customAdapter;
	private ListView presetList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.cs_content);
		customText = EditAlarmClock.clockParam.weiboCustomString;
		selectIndex = EditAlarmClock.clockParam.selectweiboindex;
		presets = new String[PRESETS.length];
		for (int i = 0; i < PRESETS.length; i++)
			presets[i] = getString(PRESETS[i]);

		CornerListView customList = (CornerListView) findViewById(R.id.cs_custom_list);
		customAdapter = new CscontentAdapter(this,
				new String[] { getString(R.string.weibo_custom) }, customText, selectIndex);
		customList.setAdapter(customAdapter);
		customList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				editCustom();
			}
		});

		presetList = (ListView) findViewById(R.id.cs_weibo_list);
		presetList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		presetList.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_single_choice, presets));
		if (selectIndex >= 0 && selectIndex < presets.length)
			presetList.setItemChecked(selectIndex, true);
		presetList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectIndex = position;
				customAdapter.setSelect(position);
			}
		});

		Button save = (Button) findViewById(R.id.weibo_content_save);
		save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putExtra("content", customText);
				data.putExtra("contents", selectIndex == -1 ? customText : presets[selectIndex]);
				data.putExtra("contentstate", selectIndex);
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

	/**
	 * Edits the custom text; a non-empty text becomes the chosen one.
	 */
	final void editCustom() {
		View view = getLayoutInflater().inflate(R.layout.weibo_content, null);
		final EditText edit = (EditText) view.findViewById(R.id.weibo_content);
		edit.setText(customText);
		new AlertDialog.Builder(this).setTitle(R.string.weibo_content).setView(view)
				.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						String text = edit.getText().toString();
						if (text.equals(""))
							return;
						customText = text;
						selectIndex = -1;
						presetList.clearChoices();
						presetList.requestLayout();
						customAdapter.RefshContent(text);
						customAdapter.setSelect(-1);
					}
				}).setNegativeButton(R.string.cancel, null).show();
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
