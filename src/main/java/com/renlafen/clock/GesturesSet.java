/*
 * Builds a settings screen of four switch rows. The row labels come from string resources, and the
 * switch states are taken from four AppState flags through SwitchListAdapter. After setting the
 * adapter, onCreate sizes the list to its full content height so the whole list shows. The back
 * button closes the screen through GesturesCloseClickListener, the back key returns result 24 with
 * a closing animation, and onResume restyles the views for the current display style.
 */
package com.renlafen.clock;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;

public class GesturesSet extends Activity {
    private RelativeLayout rootLayout;
    private TextView titleView;
    private Button backButton;
    private CornerListView gestureListView = null;
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.settings_switch_view);
        
        // The first two labels use the same string resource. The order of the labels matches the
        // order of the four flags passed to SwitchListAdapter.
        String items[] = new String[] {
        	getResources().getString(R.string.settings_gesture_set_label),
        	getResources().getString(R.string.settings_gesture_set_label),
        	getResources().getString(R.string.settings_gesture_set_label2),
        	getResources().getString(R.string.settings_gesture_set_label_finish)
        };
		
		rootLayout = (RelativeLayout)this.findViewById(R.id.gestures_content);
		titleView = (TextView)this.findViewById(R.id.title);
		backButton = (Button)findViewById(R.id.gestures_back_button);
        backButton.setOnClickListener(new GesturesCloseClickListener(this));

        gestureListView = (CornerListView)findViewById(R.id.listview);
        
        // The adapter reads the AppState flags once, when it is created, so later changes to
        // AppState are not reflected until the screen is rebuilt.
        SwitchListAdapter adapter = new SwitchListAdapter(
        		this, items, 
        		AppState.animationEnabled,
        		AppState.fullscreenEnabled,
        		AppState.onboardingShown,
        		AppState.autoStartEnabled);
        gestureListView.setAdapter(adapter);
        // Must run after setAdapter, because it reads the rows back through listview.getAdapter().
        fitListHeight(gestureListView);    
    }
	
	// Sizes the list to the summed height of its items and dividers
	private void fitListHeight(ListView listview) {
	    ListAdapter adapter = listview.getAdapter(); 
	    // With no adapter, the list keeps its layout height unchanged.
	    if (adapter == null) {
	        return;
	    }
	    int totalHeight = 0;
	    for (int pos = 0; pos < adapter.getCount(); pos++) {
	        // Each row is inflated fresh, with no recycled view, only so that it can be measured.
	        View item = adapter.getView(pos, null, listview);
	        // measure(0,0) passes MeasureSpec.UNSPECIFIED in both directions, so each row reports
	        // its natural size.
	        item.measure(0,0);
	        totalHeight += item.getMeasuredHeight();
	        int width = item.getMeasuredWidth();
	    }
	    ViewGroup.LayoutParams params = listview.getLayoutParams();
	    int dividerHeight = listview.getDividerHeight();
	    // Row heights plus one divider between each pair of rows. For example, four rows of 48 px
	    // with a 1 px divider give 192 + 3 = 195.
	    params.height = totalHeight + (dividerHeight * (adapter.getCount()-1));
	    listview.setLayoutParams(params);
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
	    if(keyCode == KeyEvent.KEYCODE_BACK)
	    {
	    	// Result code 24 is the value returned to the caller when the back key closes this
	    	// screen.
	    	this.setResult(24);
	        this.finish();
	        super.overridePendingTransition(R.anim.hold, R.anim.top_dialog_close);
	        return true;
	    }
	    else
	        return super.onKeyDown(keyCode,event);
    }
	
	@Override
	public void onResume() {
		super.onResume();
		if (AppState.displayStyle == DisplayStyle.Standard) {
			rootLayout.setBackgroundColor(
					getResources().getColor(R.color.standard_root_background));
			backButton.setBackgroundDrawable(null);
			backButton.setTextAppearance(this, R.style.list_header_text);
			backButton.setTextColor(Color.BLACK);
			backButton.setTextSize(18);
			titleView.setTextColor(Color.BLACK);
		} else {
			rootLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.lite_root_background));
			backButton.setBackgroundDrawable(getResources().getDrawable(R.drawable.lite_button_background));
			backButton.setTextColor(Color.WHITE);			
			backButton.setTextSize(15);
			titleView.setTextColor(Color.WHITE);
			titleView.setTextSize(20);
		}
	}

}
