/*
 * A ListView that, on each touch down over a row, swaps in a selector drawable based on where that
 * row sits. The first row gets "top", the last row gets "bottom", a lone row gets "oval", and
 * every other row gets "sec". It then hands the event to ListView unchanged, so scrolling and
 * clicks behave as in a plain list.
 */
package com.renlafen.clock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListView;

public class CornerListView extends ListView {    
    public CornerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public CornerListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public CornerListView(Context context) {
		super(context);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
	    switch (ev.getAction()) {
	    case MotionEvent.ACTION_DOWN: {
	        int x = (int) ev.getX();       
	        int y = (int) ev.getY();       
	        // pointToPosition gives INVALID_POSITION when the touch is between or below rows, and
	        // in that case the selector is left as it was.
	        int itemnum = pointToPosition(x, y);       
	        if (itemnum == AdapterView.INVALID_POSITION) {
	        	break;
	        } else {
	        	// Use a selector whose rounded corners match the touched item's place in the list
	        	if (itemnum == 0) {
		        	// A row that is both first and last (a one-row list) needs corners rounded on
		        	// every side, hence "oval". For example, with a count of 1, row 0 takes this
		        	// branch.
		        	if (itemnum == (getAdapter().getCount() - 1)){
		        		setSelector(R.drawable.oval);
		        	} else {
		        		setSelector(R.drawable.top);
		        	}
	        	} else if (itemnum == (getAdapter().getCount() - 1)) {
	        		setSelector(R.drawable.bottom);
	        	} else {
	        		setSelector(R.drawable.sec);
	        	}
	        }
	    }
	    // ACTION_DOWN falls through to here, and every other action only breaks, so only touch
	    // down changes the selector.
	    default:
	    	break;
	    }
	    
	    // Always defers to ListView, so this override never intercepts a touch by itself.
	    return super.onInterceptTouchEvent(ev);    
	}
}
