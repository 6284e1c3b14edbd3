/*
 * Shows a weather reminder without a title bar, filling each view from a String extra of the
 * launching Intent, with degree, wind-level or percent units appended to three of them; the close
 * button finishes.
 */
package com.renlafen.alarmclock;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Weather reminder popup started by WeatherRemindHandler. Shows the forecast, observation and index
 * values passed as String extras; the close button finishes.
 */
public class WeathrtRemindAlart extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.alarm_weather_remind);
		Bundle extras = getIntent().getExtras();
		// With no extras the views keep their layout text. A missing key makes getString return
		// null, and string concatenation then turns a suffixed field into "null" plus its unit,
		// for example "null%".
		if (extras != null) {
			((TextView) findViewById(R.id.city)).setText(extras.getString("city"));
			((TextView) findViewById(R.id.time)).setText(extras.getString("time"));
			((TextView) findViewById(R.id.daypho)).setText(extras.getString("daypho"));
			((TextView) findViewById(R.id.curtem)).setText(extras.getString("curtem") + "º");
			((TextView) findViewById(R.id.maxtem)).setText(extras.getString("maxtem"));
			((TextView) findViewById(R.id.mintem)).setText(extras.getString("mintem"));
			((TextView) findViewById(R.id.winddirec)).setText(extras.getString("winddirec"));
			((TextView) findViewById(R.id.winddiforce)).setText(extras.getString("winddiforce") + "级");
			((TextView) findViewById(R.id.humdity)).setText(extras.getString("humdity") + "%");
			((TextView) findViewById(R.id.chuanyi)).setText(extras.getString("chuanyi"));
			((TextView) findViewById(R.id.zhongshu)).setText(extras.getString("zhongshu"));
		}
		Button close = (Button) findViewById(R.id.weather_remind_close);
		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
