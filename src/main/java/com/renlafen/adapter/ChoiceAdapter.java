/*
 * Adapts a string array to list rows built from one inflated layout, reusing each row's child
 * views through a holder stored as the view's tag. Every row shows its item as the title. Row 0
 * also shows its icon and a label string picked by the current selection code, while row 2 hides
 * label and icon and shows the extra view. Calling setSelected changes the code and notifies the
 * list, which re-binds the rows so row 0's label follows the new value.
 */
package com.renlafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class ChoiceAdapter extends BaseAdapter
{
    private Context context;
    private String[] items;
    /**
     * Selection code, read only when row 0 is bound: values 0 to 5 each pick a string resource,
     * and any other value gives an empty label.
     */
    private int selected;
    
    public ChoiceAdapter(final Context context, final String[] items, final int selected) {
        this.context = context;
        this.items = items;
        this.selected = selected;
    }
    
    /**
     * Stores the new code and calls notifyDataSetChanged so the attached list re-binds its rows
     * through getView, and row 0 then shows the matching label.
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
        ChoiceViewHolder tag;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // four children are looked up once and kept in the holder tag; recycled rows then skip
        // findViewById.
        if (convertView == null) {
            tag = new ChoiceViewHolder(this);
            convertView = LayoutInflater.from(this.context).inflate(2130903141, (ViewGroup)null);
            tag.title = (TextView)convertView.findViewById(2131427675);
            tag.label = (TextView)convertView.findViewById(2131427681);
            tag.icon = (ImageView)convertView.findViewById(2131427682);
            tag.extra = convertView.findViewById(2131427799);
            convertView.setTag((Object)tag);
        }
        else {
            tag = (ChoiceViewHolder)convertView.getTag();
        }
        tag.title.setText(this.items[n]);
        // Only rows 0 and 2 set visibility, so a recycled view bound to any other row keeps
        // whatever visibility its previous row left.
        if (n == 0) {
            String s = "";
            switch (this.selected) {
                case 0: {
                    s = this.context.getString(2131296381);
                    break;
                }
                case 1: {
                    s = this.context.getString(2131296378);
                    break;
                }
                case 2: {
                    s = this.context.getString(2131296380);
                    break;
                }
                case 3: {
                    s = this.context.getString(2131296384);
                    break;
                }
                case 4: {
                    s = this.context.getString(2131296385);
                    break;
                }
                case 5: {
                    s = this.context.getString(2131296386);
                    break;
                }
                default: {
                    break;
                }
            }
            tag.label.setText(s);
            tag.icon.setVisibility(View.VISIBLE);
            tag.extra.setVisibility(View.GONE);
        }
        else if (n == 2) {
            tag.label.setVisibility(View.GONE);
            tag.icon.setVisibility(View.GONE);
            tag.extra.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
