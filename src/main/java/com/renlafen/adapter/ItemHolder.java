/*
 * Holds the two image views of one grid cell so PhotoAdapter can keep them on the cell's tag. Also
 * sets a ListView's height to the summed height of all its rows.
 */
package com.renlafen.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ItemHolder
{
    public ImageView image;
    public ImageView checkMark;

    public ItemHolder(PhotoAdapter adapter)
    {
    }

    public static void fitListHeight(ListView paramListView)
    {
        ListAdapter localListAdapter = paramListView.getAdapter();
        if (localListAdapter == null)
            return;
        int i = 0;
        for (int j = 0; j < localListAdapter.getCount(); j++)
        {
            // Passing no view to reuse makes the adapter build each row fresh for measuring.
            View localView = localListAdapter.getView(j, null, paramListView);
            // Zero for both specs means UNSPECIFIED, so each row reports its natural size.
            localView.measure(0, 0);
            i += localView.getMeasuredHeight();
            localView.getMeasuredWidth();
        }
        ViewGroup.LayoutParams localLayoutParams = paramListView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one: three 100px rows with a 2px
        // divider give 300 + 2 × 2 = 304.
        localLayoutParams.height = (i + paramListView.getDividerHeight() * (localListAdapter.getCount() - 1));
        paramListView.setLayoutParams(localLayoutParams);
    }
}
