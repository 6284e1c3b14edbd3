/*
 * Reads the place field on the add-position screen and, when the trimmed text is not empty, starts
 * a place lookup with it.
 */
package com.renlafen.clock;

import android.view.View;


final class AddPositionClickListener implements View.OnClickListener {
	private ClockNewAddPosition position;
	AddPositionClickListener(ClockNewAddPosition p) {
		position = p;
	}

	public final void onClick(View v) {
		String txt = position.placeInput.getText().toString().trim();
		
	    if (!txt.equals("")) {
        	position.lookupPlace(txt);
        }
	}
}
