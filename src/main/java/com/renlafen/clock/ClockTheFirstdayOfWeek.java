/*
 * Lets the user choose Monday or Sunday as the first day of the week in a two-row single-choice
 * list, with the row checked from the stored "firstsun" preference. Row clicks go to
 * FirstDayItemClickListener and the confirm button to WeekStartClickListener. The back key opens
 * the Clock activity and finishes this one.
 */
package com.renlafen.clock;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class ClockTheFirstdayOfWeek extends Activity {
	private CornerListView weekListView = null;
	private Button confirmButton;
	private ArrayList<HashMap<String, String>> weekItems = null;
	/**
	 * Created at field initialisation, before onCreate runs. It only keeps a reference to this
	 * activity.
	 */
	private View.OnClickListener clickListener = new WeekStartClickListener(
	    		this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.theweekof_view);
		
        // Row 0 is Monday and row 1 is Sunday, the order FirstDayItemClickListener reads. The map
        // key "item" must match the from-array given to SimpleAdapter.
        weekItems = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> itemFirst = new HashMap<String, String>();
        HashMap<String, String> itemSecond = new HashMap<String, String>();
        itemFirst.put("item", getString(R.string.theweek_firstday_monday));
        itemSecond.put("item", getString(R.string.theweek_firstday_sunday));
        weekItems.add(itemFirst);
        weekItems.add(itemSecond);
        
        // A second reference to the same list, not a copy, so changes to weekItems show in the
        // adapter.
        ArrayList<HashMap<String, String>> items = weekItems;
        
        confirmButton = (Button)findViewById(R.id.week_confirm_button);
        confirmButton.setOnClickListener(clickListener);
        
        SimpleAdapter adapter = new SimpleAdapter(this, items,R.layout.settings_item, 
                new String[] {"item"}, new int[] {R.id.item});
       
        weekListView = (CornerListView)this.findViewById(R.id.listview);
        weekListView.setOnItemClickListener(   			
    			new FirstDayItemClickListener(this));
        // Before setItemChecked: setAdapter clears the check states.
        weekListView.setAdapter(adapter);
        
        SharedPreferences prefs = getSharedPreferences(
                "com_renlafen_glob",
                Activity.MODE_PRIVATE);
        
        // The default is true, so when nothing is stored, Sunday (row 1) starts as the checked
        // row.
        Boolean firstSun = prefs.getBoolean("firstsun", true); 
        // Single choice mode is required for setItemChecked to mark exactly one row.
        weekListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);  
        
        weekListView.setSelected(true);
        weekListView.setFocusable(true);
        // firstsun true selects and checks row 1 (Sunday), and false selects and checks row 0
        // (Monday).
        if (firstSun) {
        	weekListView.setSelection(1);
        	weekListView.setItemChecked(1, true);
        } else {
        	weekListView.setSelection(0);
        	weekListView.setItemChecked(0, true);
        }
        weekListView.setFocusable(true);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	// Instead of only finishing, the back key explicitly starts Clock and returns true, so
        	// the default back handling does not run.
        	Intent intent = new Intent(ClockTheFirstdayOfWeek.this,Clock.class);
            startActivity(intent); 
            finish();
            result = true;
            return result;
		}     
		            
        return super.onKeyDown(keyCode,event);
		
	}

}
