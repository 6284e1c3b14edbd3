/*
 * Shows the clock_set_wall_in_sdcard layout without a title bar, holding no state and handling no
 * input itself.
 */
package com.renlafen.clock;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class ClockSetWallpaperInSDcard extends Activity{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    this.setContentView(R.layout.clock_set_wall_in_sdcard);
	}

}
