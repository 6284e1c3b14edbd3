/*
 * Hosts four tabbed screens (Clock, AlarmClock, SleepTimer, ToolBox) behind a custom radio-button
 * bar. onCreate builds the tabs, stores the bar's views in static fields, applies AppState's
 * display style and picks a tab from the launching intent's "radioid" extra. Checking a radio
 * button switches the TabHost by tag and resets every button's top icon, so only the chosen one
 * shows its highlighted image, in either the Simple or Standard set. The static applyDisplayStyle
 * restyles the bar and relies on a live instance's views. Pause and resume are forwarded to the ad
 * controller, and launch and exit to the offers manager.
 */
package com.renlafen.clock;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import com.ads.controller.AdController;
import com.renlafen.alarmclock.AlarmClock;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;
import com.renlafen.more.ToolBox;
import com.renlafen.sleeptimer.SleepTimer;

import net.youmi.android.offers.OffersManager;

public class TabBar extends TabActivity implements RadioGroup.OnCheckedChangeListener {

	/**
	 * These views are static so that the static applyDisplayStyle can restyle them; they hold
	 * whatever the latest onCreate found and are null before the first one and after that
	 * instance is destroyed.
	 */
	private static Context context;
	private static RadioGroup radioGroup;
	private static RadioButton tabButton1;
	private static RadioButton tabButton2;
	private static RadioButton tabButton3;
	private static RadioButton tabButton5;
	private static LinearLayout container;
	/**
	 * Maps the "radioid" extra to a button: 0 tabItem1, 1 tabItem2, 2 tabItem5, 3 tabItem3. So
	 * radioid 2 opens the ToolBox tab, although ToolBox is the fourth tab added.
	 */
	private static int[] tabRadioIds = new int[] { R.id.tabItem1,
			R.id.tabItem2, R.id.tabItem5, R.id.tabItem3 };
	/**
	 * This is an instance field, set in onCreate and used by onCheckedChanged to switch tabs by
	 * tag.
	 */
	private TabHost tabHost;

	/**
	 * Restyles the radio group, the four buttons and the container for the given style. Every view
	 * comes from the static fields, so it throws NullPointerException unless a TabBar's onCreate
	 * has run and its onDestroy has not. isDefault only changes the settings button's icon.
	 */
	public static void applyDisplayStyle(DisplayStyle style, boolean isDefault) {
		switch (style) {
		// Simple uses drawables throughout: an angle background for the group, tab_foreground
		// behind each button, and the management icon set.
		case Simple:
			radioGroup.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.angle));
			// With isDefault true, as onCreate passes, the settings button gets
			// management_tabbar_icsetting_002; with false it gets tab_settings.
			if (!isDefault) {
				tabButton5.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(
								R.drawable.tab_settings),
						null, null);
			} else {
				tabButton5.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(
								R.drawable.management_tabbar_icsetting_002),
						null, null);
			}
			// The other three buttons get their unselected Simple icons; onCreate then highlights
			// tabButton1 itself.
			tabButton1.setCompoundDrawablesWithIntrinsicBounds(
					null,
					context.getResources().getDrawable(
							R.drawable.management_tabbar_icwatch_001), null,
					null);
			tabButton2.setCompoundDrawablesWithIntrinsicBounds(
					null,
					context.getResources().getDrawable(
							R.drawable.management_tabbar_icalarm_001), null,
					null);
			tabButton3.setCompoundDrawablesWithIntrinsicBounds(
					null,
					context.getResources().getDrawable(
							R.drawable.management_tabbar_icsleep_001), null,
					null);
			tabButton1.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.tab_foreground));
			tabButton2.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.tab_foreground));
			tabButton3.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.tab_foreground));
			tabButton5.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.tab_foreground));
			// Text style and background are reset on all four buttons, so switching style leaves
			// none of the previous look on them.
			tabButton1.setTextAppearance(context, R.style.Simple_Tab_Button);
			tabButton2.setTextAppearance(context, R.style.Simple_Tab_Button);
			tabButton3.setTextAppearance(context, R.style.Simple_Tab_Button);
			tabButton5.setTextAppearance(context, R.style.Simple_Tab_Button);
			// The container ends gray in both styles.
			container.setBackgroundColor(Color.GRAY);
			break;

		// Standard uses the flat tabbackcolor colour for the group and every button, and the tab_*
		// icon set.
		case Standard:
			radioGroup.setBackgroundColor(context.getResources().getColor(
					R.color.tabbackcolor));
			// With isDefault true, the settings button keeps whatever icon it already has.
			if (!isDefault)
				tabButton5.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(
								R.drawable.tab_settings0), null, null);
			tabButton1.setCompoundDrawablesWithIntrinsicBounds(
					null,
					context.getResources().getDrawable(R.drawable.tab_world),
					null, null);
			tabButton2.setCompoundDrawablesWithIntrinsicBounds(
					null,
					context.getResources().getDrawable(R.drawable.tab_alarm),
					null, null);
			tabButton3.setCompoundDrawablesWithIntrinsicBounds(
					null,
					context.getResources().getDrawable(R.drawable.tab_sleep),
					null, null);
			tabButton1.setBackgroundColor(context.getResources().getColor(
					R.color.tabbackcolor));
			tabButton2.setBackgroundColor(context.getResources().getColor(
					R.color.tabbackcolor));
			tabButton3.setBackgroundColor(context.getResources().getColor(
					R.color.tabbackcolor));
			tabButton5.setBackgroundColor(context.getResources().getColor(
					R.color.tabbackcolor));
			tabButton1.setTextAppearance(context, R.style.Standards_Tab_Button);
			tabButton2.setTextAppearance(context, R.style.Standards_Tab_Button);
			tabButton3.setTextAppearance(context, R.style.Standards_Tab_Button);
			tabButton5.setTextAppearance(context, R.style.Standards_Tab_Button);
			container.setBackgroundColor(Color.GRAY);
			break;

		}
		return;
	}

	/**
	 * Runs when the radio group reports a newly checked button, and directly from onCreate with
	 * group null. Each case shows the tab whose tag matches the button and sets all four top
	 * icons. In Simple, the chosen button gets its tab_* image and the others their
	 * management_tabbar_* images; in Standard, the chosen one gets its tab_*0 image and the others
	 * the plain tab_* images. Any other id does nothing.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		// Unlike the other cases, this one does not call setChecked; onCreate checks tabButton1
		// itself when radioid is 0.
		case R.id.tabItem1:
			tabHost.setCurrentTabByTag("tabItem1");
			if (AppState.displayStyle == DisplayStyle.Simple) {
				tabButton1.setCompoundDrawablesWithIntrinsicBounds(
						null,
						getResources().getDrawable(
								R.drawable.tab_world),
						null, null);
				tabButton2.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(
								R.drawable.management_tabbar_icalarm_001),
						null, null);
				tabButton3.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(
								R.drawable.management_tabbar_icsleep_001),
						null, null);
				tabButton5.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(
								R.drawable.management_tabbar_icsetting_002),
						null, null);
			} else {
				tabButton1.setCompoundDrawablesWithIntrinsicBounds(
						null,
						getResources().getDrawable(R.drawable.tab_world0),
						null, null);
				tabButton2.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(R.drawable.tab_alarm),
						null, null);
				tabButton3.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(R.drawable.tab_sleep),
						null, null);
				// In Standard, the unselected settings icon is tab_settings, the same drawable
				// Simple uses for a selected settings tab.
				tabButton5.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources()
								.getDrawable(R.drawable.tab_settings),
						null, null);
			}
			break;
		case R.id.tabItem2:
			tabHost.setCurrentTabByTag("tabItem2");
			// setChecked matters when onCreate calls this method directly, since that call
			// bypasses the radio group and would leave the button unchecked.
			tabButton2.setChecked(true);
			if (AppState.displayStyle == DisplayStyle.Simple) {
				tabButton2.setCompoundDrawablesWithIntrinsicBounds(
						null,
						getResources().getDrawable(
								R.drawable.tab_alarm),
						null, null);
				tabButton1.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(
								R.drawable.management_tabbar_icwatch_001),
						null, null);
				tabButton3.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(
								R.drawable.management_tabbar_icsleep_001),
						null, null);
				tabButton5.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(
								R.drawable.management_tabbar_icsetting_002),
						null, null);
			} else {
				tabButton2.setCompoundDrawablesWithIntrinsicBounds(
						null,
						getResources().getDrawable(R.drawable.tab_alarm0),
						null, null);
				tabButton1.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(R.drawable.tab_world),
						null, null);
				tabButton3.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(R.drawable.tab_sleep),
						null, null);
				tabButton5.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources()
								.getDrawable(R.drawable.tab_settings),
						null, null);
			}
			break;
		// For example, in Standard, picking this tab gives tabButton3 tab_sleep0 and the others
		// tab_world, tab_alarm and tab_settings.
		case R.id.tabItem3:
			tabHost.setCurrentTabByTag("tabItem3");
			tabButton3.setChecked(true);
			if (AppState.displayStyle == DisplayStyle.Simple) {
				tabButton3.setCompoundDrawablesWithIntrinsicBounds(
						null,
						getResources().getDrawable(
								R.drawable.tab_sleep),
						null, null);
				tabButton1.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(
								R.drawable.management_tabbar_icwatch_001),
						null, null);
				tabButton2.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(
								R.drawable.management_tabbar_icalarm_001),
						null, null);
				tabButton5.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(
								R.drawable.management_tabbar_icsetting_002),
						null, null);
			} else {
				tabButton3.setCompoundDrawablesWithIntrinsicBounds(
						null,
						getResources()
								.getDrawable(R.drawable.tab_sleep0), null, null);
				tabButton1.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(R.drawable.tab_world),
						null, null);
				tabButton2.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(R.drawable.tab_alarm),
						null, null);
				tabButton5.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources()
								.getDrawable(R.drawable.tab_settings),
						null, null);
			}
			break;
		// This is the settings tab: the chosen icon is tab_settings in Simple and tab_settings0 in
		// Standard.
		case R.id.tabItem5:
			tabHost.setCurrentTabByTag("tabItem5");
			tabButton5.setChecked(true);
			if (AppState.displayStyle == DisplayStyle.Simple) {
				tabButton5.setCompoundDrawablesWithIntrinsicBounds(
						null,
						getResources().getDrawable(
								R.drawable.tab_settings),
						null, null);
				tabButton1.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(
								R.drawable.management_tabbar_icwatch_001),
						null, null);
				tabButton2.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(
								R.drawable.management_tabbar_icalarm_001),
						null, null);
				tabButton3.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(
								R.drawable.management_tabbar_icsleep_001),
						null, null);
			} else {
				tabButton5.setCompoundDrawablesWithIntrinsicBounds(
						null,
						getResources().getDrawable(R.drawable.tab_settings0),
						null, null);
				tabButton3.setCompoundDrawablesWithIntrinsicBounds(
						null,
						getResources().getDrawable(R.drawable.tab_sleep),
						null, null);
				tabButton1.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(R.drawable.tab_world),
						null, null);
				tabButton2.setCompoundDrawablesWithIntrinsicBounds(
						null,
						context.getResources().getDrawable(R.drawable.tab_alarm),
						null, null);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tabbar);
		// Each new instance overwrites the static fields that applyDisplayStyle and
		// onCheckedChanged read.
		context = this;
		container = (LinearLayout) findViewById(R.id.container);
		radioGroup = (RadioGroup) findViewById(R.id.tabBarRadioGroup);
		// The listener is attached before the buttons are looked up; the static button fields are
		// filled on the next lines, before any tap can arrive.
		radioGroup.setOnCheckedChangeListener(this);
		tabButton1 = (RadioButton) findViewById(R.id.tabItem1);
		tabButton2 = (RadioButton) findViewById(R.id.tabItem2);
		tabButton3 = (RadioButton) findViewById(R.id.tabItem3);
		tabButton5 = (RadioButton) findViewById(R.id.tabItem5);
		tabHost = getTabHost();
		// These tags must match those passed to setCurrentTabByTag in onCheckedChanged.
		TabHost.TabSpec item1TabSpec = tabHost.newTabSpec("tabItem1");
		TabHost.TabSpec item2TabSpec = tabHost.newTabSpec("tabItem2");
		TabHost.TabSpec item3TabSpec = tabHost.newTabSpec("tabItem3");
		TabHost.TabSpec item5TabSpec = tabHost.newTabSpec("tabItem5");
		item1TabSpec.setIndicator("tabItem1").setContent(
				new Intent(this, Clock.class));
		item2TabSpec.setIndicator("tabItem2").setContent(
				new Intent(this, AlarmClock.class));
		item3TabSpec.setIndicator("tabItem3").setContent(
				new Intent(this, SleepTimer.class));
		item5TabSpec.setIndicator("tabItem5").setContent(
				new Intent(this, ToolBox.class));
		// The first tab added, Clock, is the one shown until another is chosen.
		tabHost.addTab(item1TabSpec);
		tabHost.addTab(item2TabSpec);
		tabHost.addTab(item3TabSpec);
		tabHost.addTab(item5TabSpec);
		applyDisplayStyle(AppState.displayStyle, true);
		// The shown first tab gets its highlighted icon, tab_world in Simple or tab_world0 in
		// Standard, matching onCheckedChanged's tabItem1 case.
		if (AppState.displayStyle == DisplayStyle.Simple)
			tabButton1.setCompoundDrawablesWithIntrinsicBounds(
					null,
					getResources().getDrawable(
							R.drawable.tab_world), null,
					null);
		else
			tabButton1.setCompoundDrawablesWithIntrinsicBounds(
					null,
					getResources().getDrawable(
							R.drawable.tab_world0), null,
					null);
		// Without extras, no button is checked here. getInt returns 0 for a missing key, so extras
		// without "radioid" check tabButton1. A value below 0 or above 3 throws
		// ArrayIndexOutOfBoundsException.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			int radioid = extras.getInt("radioid");
			if (radioid != 0)
				onCheckedChanged(null, tabRadioIds[radioid]);
			else{
				tabButton1.setChecked(true);
			}
		}
		// The offers manager is told the app launched; onDestroy reports the exit.
		OffersManager.getInstance(this).onAppLaunch();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		OffersManager.getInstance(this).onAppExit();
		// The static views are cleared only while they still belong to this instance, so
		// destroying an older TabBar after a newer one was created leaves the newer views in
		// place.
		if (context == this) {
			context = null;
			radioGroup = null;
			tabButton1 = null;
			tabButton2 = null;
			tabButton3 = null;
			tabButton5 = null;
			container = null;
		}
	}

	@Override
	protected void onPause() {
		System.out.println("tabpar pause");
		// The transition is chosen before super.onPause: zoom when AppState.alarmTriggered is set,
		// push-down otherwise.
		if(AppState.alarmTriggered)
            super.overridePendingTransition(R.anim.zoom_enter_in, R.anim.zoom_enter_out);
        else
            super.overridePendingTransition(R.anim.push_down_out, R.anim.push_down_in);

		super.onPause();
		// Exceptions from AdController.pause are swallowed so pausing completes; the matching
		// resume call in onResume is not guarded.
		try {
			AdController.pause(this);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		AdController.resume(this);
	}
}
