package com.renlafen.activity;

import android.content.res.Configuration;
import android.view.Display;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.renlafen.adapter.CalendarAdapter2;
import com.renlafen.adapter.WeekdayAdapter;
import com.renlafen.common.AppState;

import java.util.Calendar;

/**
 * The "curio" theme: ClockArrow's hands clock (RotateAnimation hands, alarm ringing, Menu to
 * TabBar, Back twice to exit) on the curioclock layout, with WeekdayAdapter and CalendarAdapter2
 * as its week row and month grid and the "mybc" wallpapers in curioflipper (loaded, like
 * ClockArrow's, by ClockArrowSplashhandler).
 */
public class CurioClock extends ClockArrow {

	/**
	 * Screen diagonal in inches and density dpi, read by WeekdayAdapter and CalendarAdapter2 to
	 * size their text.
	 */
	public static double screenSize;
	public static int den;

	@Override
	void GetLayoutContent() {
		getmintime();
		screenSize = ClockArrow.screenSize;
		den = super.den;
		Display display = getWindowManager().getDefaultDisplay();
		screenHeight = display.getHeight();
		alarm = false;
		setContentView(R.layout.curioclock);

		mainLayout = (RelativeLayout) findViewById(R.id.curioclock);
		viewFlipper = (ViewFlipper) findViewById(R.id.curioflipper);
		// The clock block and its dial are what phoneStateListener hides during a call.
		layout = (LinearLayout) findViewById(R.id.curiocl);
		imgWeatherBack = (ImageView) findViewById(R.id.image_curio_clock);
		imgWeatherBack.setImageResource(R.drawable.image_curio_clock);
		((ImageView) findViewById(R.id.hour)).setImageResource(R.drawable.curio_hour);
		((ImageView) findViewById(R.id.minute)).setImageResource(R.drawable.curio_minute);
		((ImageView) findViewById(R.id.second)).setImageResource(R.drawable.curio_second);
		// ClockArrow's tick writes the place and its weather here once the weather has arrived.
		txtLocTextView = (TextView) findViewById(R.id.curioLocation_location);
		txtLocTextView.setText(AppState.countryName);
		sleepMusic = (ImageView) findViewById(R.id.alarmopenMusic);
		// ClockArrow's tick writes the next alarm here.
		clarmText = (TextView) findViewById(R.id.curioTitle);

		boolean portrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
		titleView = (GridView) findViewById(R.id.calcurio);
		caView = (GridView) findViewById(R.id.curioCal);
		titleView.setAdapter(new WeekdayAdapter(this, Calendar.getInstance()
				.get(Calendar.DAY_OF_WEEK), portrait));
		caView.setAdapter(new CalendarAdapter2(this, Calendar.getInstance(),
				portrait));
		if (!AppState.alarmRepeat) {
			titleView.setVisibility(View.GONE);
			caView.setVisibility(View.GONE);
		}

		initActivity(R.id.hour, R.id.minute, R.id.second);
	}

}
