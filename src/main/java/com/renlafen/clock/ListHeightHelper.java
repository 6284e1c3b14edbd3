/*
 * Sizes a ListView to show every row at once by measuring each row view its adapter builds and
 * setting the layout height to the rows' sum plus the dividers between them.
 */
package com.renlafen.clock;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class ListHeightHelper {
	
	ImageView iconView;

	TextView titleText;

	TextView subtitleText;

	TextView statusText;

	TextView valueText;

	TextView hintText;

	FrameLayout topContainer;

	FrameLayout bottomContainer;

	public ListHeightHelper(ClockItemAdapter clockItemAdapter) {

		
	}

	public static void fitListHeight(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			// pre-condition
			return;
		}

		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View listItem = adapter.getView(i, null, listView);
			// Passing 0 for both specs means MeasureSpec.UNSPECIFIED, so each row reports its
			// natural size.
			listItem.measure(0, 0);
			Log.e("fadfdkg", "******** =" + listItem);
			totalHeight += listItem.getMeasuredHeight();
			Log.e("fadfdkg", "******** =" + totalHeight);
			Log.e("fadfdkg", "******** =" + listItem.getMeasuredWidth());
		}

		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit only between rows, hence count minus one; three rows of 40 px with a 2 px
		// divider give 120 + 2 × 2 = 124 px.
		params.height = totalHeight
				+ (listView.getDividerHeight() * (adapter.getCount() - 1));
		listView.setLayoutParams(params);
	}
}
