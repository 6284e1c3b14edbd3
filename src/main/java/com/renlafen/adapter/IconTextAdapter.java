/*
 * List adapter pairing a caller-supplied label array with fixed drawable icons. It recycles rows
 * through IconTextHolder so the layout is inflated and its child views are looked up only once per
 * row.
 */
package com.renlafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class IconTextAdapter extends BaseAdapter {

    private Context context;
    /**
     * Row count and item values come straight from this array, so it must not be null when the
     * list asks for getCount.
     */
    private String[] labels = null;

    public IconTextAdapter(final Context pContext, final String[] pLabels) {
        super();
        this.context = pContext;
        this.labels = pLabels;
    }

    public final int getCount() {
        return this.labels.length;
    }

    public final Object getItem(final int position) {
        return this.labels[position];
    }

    public final long getItemId(final int position) {
        return position;
    }

    public final View getView(final int position, final View pConvertView, final ViewGroup parent) {

        IconTextHolder holder = null;
        View view = pConvertView;
        // A null convertView means a fresh row: inflate it and cache its views in a holder stored
        // as the view's tag. A recycled row reuses that tag.
        if (pConvertView == null) {

            holder = new IconTextHolder();
            view = LayoutInflater.from(this.context).inflate(2130903161, null);
            holder.icon = (ImageView) view.findViewById(2131427894);
            holder.label = (TextView) view.findViewById(2131427895);
            view.setTag(holder);

        }
        else {
            holder = (IconTextHolder) view.getTag();
        }

        // Icons are fixed per position, and only positions 0 to 4 are assigned one here.
        if (position == 0) {
            holder.icon.setImageDrawable(this.context.getResources().getDrawable(2130837735));
        }
        if (position == 1) {
            holder.icon.setImageDrawable(this.context.getResources().getDrawable(
                    2130837739));
        }
        if (position == 2) {
            holder.icon.setImageDrawable(this.context.getResources().getDrawable(
                    2130837738));
        }
        if (position == 3) {
            holder.icon.setImageDrawable(this.context.getResources().getDrawable(
                    2130837737));
        }
        if (position == 4) {
            holder.icon.setImageDrawable(this.context.getResources().getDrawable(
                    2130837736));
        }
        holder.label.setText(this.labels[position]);
        return view;

    }

}
