/*
 * Holds the views of a settings row and offers a helper that sizes a ListView to its full content
 * height. setListViewHeight measures each adapter row and sums the heights. It adds the dividers
 * between rows and writes the total into the list's layout params, so the list shows every row
 * without scrolling its own content.
 */
package com.renlafen.clock;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class ViewHolder{
	ImageView iconView;
	TextView statusView, titleView, valueView, unitView, detailView;
	FrameLayout visibleLayout, hiddenLayout;

	public ViewHolder(ClockSetAdapter clockSetAdapter) {
	}
	
	public static void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter(); 
        // With no adapter there is nothing to measure, and the layout params stay as they are.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);//获取子项View 

            // Passing 0 for both specs means MeasureSpec.UNSPECIFIED, so each row reports its
            // natural size.
            listItem.measure(0,0);//测量子项View 宽高 
            totalHeight += listItem.getMeasuredHeight();  //统计所有子项的总高度 
            listItem.getMeasuredWidth();
        }         
        ViewGroup.LayoutParams params = listView.getLayoutParams();  
        // n rows have n-1 dividers; e.g. 3 rows of 40 px with a 2 px divider give 120 + 4 = 124.
        // For zero rows the divider term is -1 times the divider height.
        params.height = totalHeight+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));  
        listView.setLayoutParams(params);  
     }
}
