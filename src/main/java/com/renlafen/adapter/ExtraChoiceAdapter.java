/*
 * Binds a string array to the same row layout and holder-tag scheme as ChoiceAdapter, with every
 * row showing its item as the title. Only row 0 gets extra binding: a label string picked by the
 * selection code with label and icon shown and the extra view hidden. Unlike ChoiceAdapter, it
 * accepts seven codes and gives no row special handling besides row 0. setSelected stores a new
 * code and notifies the list so row 0 is re-bound.
 */
package com.renlafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class ExtraChoiceAdapter extends BaseAdapter
{
    private Context context;
    private String[] items;
    /**
     * Selection code, read only when row 0 is bound: values 0 to 6 each pick a string resource (0
     * shares ChoiceAdapter's first one), and any other value gives an empty label.
     */
    private int selected;
    
    public ExtraChoiceAdapter(final Context context, final String[] items, final int selected) {
        this.context = context;
        this.items = items;
        this.selected = selected;
    }
    
    /**
     * Stores the code and calls notifyDataSetChanged, so the list calls getView again and row 0
     * shows the new label.
     */
    public final void setSelected(final int selected) {
        this.selected = selected;
        this.notifyDataSetChanged();
    }
    
    @Override
    public final int getCount() {
        return this.items.length;
    }
    
    @Override
    public final Object getItem(final int n) {
        return this.items[n];
    }
    
    @Override
    public final long getItemId(final int n) {
        return n;
    }
    
    @Override
    public final View getView(final int n, View convertView, final ViewGroup viewGroup) {
        ExtraChoiceViewHolder tag;
        // Without a recycled view the row is inflated and its children are found once and kept in
        // the tag; a recycled view reuses the holder from its tag.
        if (convertView == null) {
            tag = new ExtraChoiceViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(2130903141, (ViewGroup)null);
            tag.title = (TextView)convertView.findViewById(2131427675);
            tag.label = (TextView)convertView.findViewById(2131427681);
            tag.icon = (ImageView)convertView.findViewById(2131427682);
            tag.extra = convertView.findViewById(2131427799);
            convertView.setTag((Object)tag);
        }
        else {
            tag = (ExtraChoiceViewHolder)convertView.getTag();
        }
        tag.title.setText(this.items[n]);
        // Row 0 sets all three visibilities explicitly; other rows set none, so a recycled view
        // keeps the visibility its previous row left.
        if (n == 0) {
            String s = "";
            switch (this.selected) {
                case 0: {
                    s = this.context.getString(2131296381);
                    break;
                }
                case 1: {
                    s = this.context.getString(2131296389);
                    break;
                }
                case 2: {
                    s = this.context.getString(2131296390);
                    break;
                }
                case 3: {
                    s = this.context.getString(2131296391);
                    break;
                }
                case 4: {
                    s = this.context.getString(2131296392);
                    break;
                }
                case 5: {
                    s = this.context.getString(2131296393);
                    break;
                }
                case 6: {
                    s = this.context.getString(2131296394);
                    break;
                }
                default: {
                    break;
                }
            }
            tag.label.setText(s);
            tag.label.setVisibility(View.VISIBLE);
            tag.icon.setVisibility(View.VISIBLE);
            tag.extra.setVisibility(View.GONE);
        }
        return convertView;
    }
}
