/*
 * List view that chooses its pressed-state selector drawable from the row where a touch starts, so
 * the highlight fits that row's place in the list. On each ACTION_DOWN it maps the touch point to
 * a position and picks a top, bottom, middle or single-row drawable. The decision to intercept
 * stays with ListView.
 */
package com.renlafen.alarmclock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListView;

public class CornerListView extends ListView   {
	
	public CornerListView(Context context) {
		super(context);
	}	

	public CornerListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CornerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			int x = (int) ev.getX();
			int y = (int) ev.getY();
			int itemnum = pointToPosition(x, y);
			// INVALID_POSITION means the touch hit no row, so the selector is left as it was.
			if (itemnum == AdapterView.INVALID_POSITION) {
				break;
			} else {
				// In a one-row list, row 0 is both first and last and gets the single-row layer
				// drawable; with 3 rows, row 0 gets top, row 1 middle and row 2 bottom.
				if (itemnum == 0) {
					if (itemnum == (getAdapter().getCount() - 1)) {
						setSelector(R.drawable.bg_mm_listitem_layer);
					} else {
						setSelector(R.drawable.bg_mm_listitem_top);
					}
				} else if (itemnum == (getAdapter().getCount() - 1)) {
					setSelector(R.drawable.bg_mm_listitem_bottom);
				} else {
					setSelector(R.drawable.bg_mm_listitem_middle);
				}
			}
			break;

		default:
			break;
		}
			// Changing the selector is only a side effect; the return value comes from ListView
			// unchanged.
			return super.onInterceptTouchEvent(ev);
	}
	
}
