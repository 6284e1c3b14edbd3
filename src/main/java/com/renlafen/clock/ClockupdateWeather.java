/*
 * Builds a settings screen with two single-row lists, both labelled with the temperature unit
 * string. Each list has its own adapter, seeded with an index read from the "com_renlafen_glob"
 * preferences, and its own item click listener that receives that adapter. The confirm button
 * closes the screen through WeatherCloseClickListener. The back key returns result 36 with a
 * closing animation, and onResume restyles the views for the current display style.
 */
package com.renlafen.clock;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlafen.adapter.ChoiceAdapter;
import com.renlafen.adapter.DisplayModeAdapter;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;

public class ClockupdateWeather extends Activity {
	String weatherItems[] = new String[] {};
	
	private RelativeLayout contentLayout;
	private Button confirmButton;
	private TextView titleView;
	/**
	 * The starting index for the first list, read from "BatterAUWeather" with a default of 3.
	 */
	int batteryIndex;
	/**
	 * The starting index for the second list, read from "ChargeAUWeather" with a default of 2.
	 */
	int chargeIndex;
	private SharedPreferences prefs;
    /**
     * Reused for both lists in onCreate, so after onCreate it holds the second list
     * (listview_second).
     */
    private CornerListView listView = null;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings_list_view);
		
		// Each array has a single entry, so each list shows one row.
		String batteryItems[] = new String[] { getString(R.string.clockposition_tempunit)};
		String chargeItems[] = new String[] { getString(R.string.clockposition_tempunit) };
		prefs = getSharedPreferences("com_renlafen_glob", Activity.MODE_PRIVATE);
		batteryIndex = prefs.getInt("BatterAUWeather", 3);
		chargeIndex = prefs.getInt("ChargeAUWeather", 2);
		
		weatherItems = new String[] {
				getString(R.string.clockposition_weatherOption1),
				getString(R.string.clockposition_weatherOption2),
				getString(R.string.clockposition_weatherOption3),
				getString(R.string.clockposition_weatherOption4),
				getString(R.string.clockposition_weatherOption5),
				getString(R.string.clockposition_weatherOption6)};
		
		contentLayout = (RelativeLayout)this.findViewById(R.id.content);
		titleView = (TextView)this.findViewById(R.id.title);
		confirmButton = (Button)findViewById(R.id.confirm_button);
		confirmButton.setOnClickListener(
				new WeatherCloseClickListener(this));

		listView = (CornerListView)findViewById(R.id.listview);
		ChoiceAdapter batteryAdapter = 
		    new ChoiceAdapter(this, batteryItems, batteryIndex);
		// The adapter is set before fitListHeight, which measures the rows through the adapter.
		listView.setAdapter(batteryAdapter);
		listView.setOnItemClickListener(new WeatherUnitItemClickListener(this,
    		    batteryAdapter));  
        ListHeightHelper.fitListHeight(listView);
		
		// Reassigning the field is safe here because the first list keeps its own adapter and
		// listener.
		listView = (CornerListView)findViewById(R.id.listview_second);
		DisplayModeAdapter chargeAdapter = 
		    new DisplayModeAdapter(this, chargeItems, chargeIndex);
		listView.setAdapter(chargeAdapter);
		listView.setOnItemClickListener(new ChargeItemClickListener(this,
	    		chargeAdapter));  
        ListHeightHelper.fitListHeight(listView);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Result code 36 tells the calling activity that this screen closed by the back key.
			setResult(36);
			this.finish();
			this.overridePendingTransition(R.anim.hold,
					R.anim.top_dialog_close);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();

		if (AppState.displayStyle == DisplayStyle.Standard) {
			contentLayout.setBackgroundColor(
					getResources().getColor(R.color.standard_root_background));
			confirmButton.setBackgroundDrawable(null);
			confirmButton.setTextAppearance(this, R.style.list_header_text);
			confirmButton.setTextColor(Color.BLACK);
			confirmButton.setTextSize(18);
			titleView.setTextColor(Color.BLACK);
		} else {
			contentLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.lite_root_background));
			confirmButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.lite_button_background));
			confirmButton.setTextColor(Color.WHITE);			
			confirmButton.setTextSize(15);
			titleView.setTextColor(Color.WHITE);
			titleView.setTextSize(20);
		}
	}

}
