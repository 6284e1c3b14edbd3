/*
 * Shows the weather settings screen with two lists: a location list whose row count depends on the
 * GPS provider and a stored first-weather flag, and a one-row extra list. The lists are held in
 * static fields so the static updateWeatherList can resize the location list, and onDestroy
 * releases them only if this instance owns them. onResume restyles the background, title and
 * action button from AppState.displayStyle. A result for request 32 pushes
 * AppState.alarmVolumeBoost into the location adapter, and Back returns result 23.
 */
package com.renlafen.clock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;

public class WeatherSet extends Activity {
    /**
     * Static so the static updateWeatherList can reach it; onDestroy sets it back to null.
     */
    private static CornerListView weatherList;
    private TextView titleView;
    ClockLocationAdapter weatherAdapter;
    private static CornerListView extraList;
    SettingsAdapter extraAdapter;
    private SharedPreferences prefs;


    /**
     * Resizes the list made by the latest onCreate; it does nothing while no instance is alive.
     */
    public static void updateWeatherList()
    {
        if (weatherList != null)
            CommonUtils.setListViewHeight(weatherList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only request code 32 is handled; results for any other request are ignored.
        if(requestCode == 32)
        {
            weatherAdapter.setAutoLocate(AppState.alarmVolumeBoost);
            return;
        }
    }
    
    private RelativeLayout rootLayout;
    private Button actionButton;
    
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(1);
        setContentView(R.layout.weatherset);
        // Mode 0 is MODE_PRIVATE. This one file supplies both the first-weather flag and the
        // weather unit read below.
        prefs = getSharedPreferences("com_renlafen_glob", 0);
        // Four titles used when notifications are on; s below holds only the first of them, for
        // the one-row list.
        String[] choiceList1 = {getResources().getString(R.string.open_wave_sleep), getResources().getString(R.string.close_wave_sleep), getResources().getString(R.string.stop_weather), getResources().getString(R.string.update_frequence)};
        String s[] = {getResources().getString(R.string.open_wave_sleep)};
        // Handed to the location list's click listener.
        String updateSettingsList[] = {getString(R.string.waltherUnit), getString(R.string.degree_unit)};
        String choiceList[] = {getString(R.string.power_off_manage_new)};
        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        titleView = (TextView) findViewById(R.id.title);
        
        
        actionButton = (Button) findViewById(R.id.actionButton);
        actionButton.setOnClickListener(new WeatherSetDoneListener(this));

        weatherList = (CornerListView) findViewById(R.id.weatherList);
        
        // Defaults to true when the key has never been saved.
        AppState.crescendoEnabled = prefs.getBoolean(AppState.firstWeatherKey, true);

        // When crescendoEnabled is true, the GPS provider decides notificationEnabled; when it is
        // false, notificationEnabled keeps whatever value AppState already held. Example: flag
        // true and GPS off gives false, so the one-row list is built.
        if(((LocationManager) getSystemService("location")).isProviderEnabled("gps") && AppState.crescendoEnabled)
        {
            AppState.notificationEnabled = true;
        } else
        if(AppState.crescendoEnabled)
        {
            AppState.notificationEnabled = false;
        }
        
        if(AppState.notificationEnabled)
        {
            weatherAdapter = new ClockLocationAdapter(this, choiceList1, AppState.notificationEnabled, AppState.celsiusEnabled, AppState.alarmVolumeBoost, prefs.getInt("weatherunit", 0));
        } else
        {
            weatherAdapter = new ClockLocationAdapter(this, s, AppState.notificationEnabled, AppState.celsiusEnabled, AppState.alarmVolumeBoost, prefs.getInt("weatherunit", 0));
        }
        
        weatherList.setAdapter(weatherAdapter);
        weatherList.setOnItemClickListener(new WeatherSetItemClickListener(this, updateSettingsList));
        CommonUtils.setListViewHeight(weatherList);

        extraList = (CornerListView)findViewById(R.id.weatherExtraList);
        extraAdapter = new SettingsAdapter(this, choiceList);
        extraList.setAdapter(extraAdapter);
        extraList.setOnItemClickListener(new WeatherUpdateItemClickListener(this));
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // This runs on every resume, so a style changed on another screen shows when the user
        // comes back here.
        if (AppState.displayStyle == DisplayStyle.Standard) {
            rootLayout.setBackgroundColor(this.getResources().getColor(R.color.notepad_bg));
            actionButton.setBackgroundDrawable(null);
            actionButton.setTextAppearance(this, R.style.list_header_text);
            actionButton.setTextColor(Color.BLACK);
            actionButton.setTextSize(18);
            titleView.setTextColor(Color.BLACK);
            
        } else {
            rootLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.memo_bg));
            actionButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.button_background));
            actionButton.setTextColor(Color.WHITE);
            actionButton.setTextSize(15);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(20);
        }
    }
    
    @Override
    protected void onDestroy()
    {
        // A static list is cleared only if it belongs to this activity, so a newer instance
        // created before this one is destroyed keeps its list.
        if (weatherList != null && weatherList.getContext() == this)
            weatherList = null;
        if (extraList != null && extraList.getContext() == this)
            extraList = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = false;
        // Key code 4 is Back: it returns result 23, finishes with the next_in and next_out
        // transition and consumes the event; every other key goes to the default handling.
        if(keyCode == 4)
        {
            setResult(23);
            finish();
            WeatherSet.this.overridePendingTransition(R.anim.next_in,
                    R.anim.next_out);
            flag = true;
        } else
        {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
