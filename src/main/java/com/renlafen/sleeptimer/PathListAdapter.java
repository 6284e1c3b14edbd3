/*
 * Feeds a list view with one row per file path, showing only the text after the last slash. The
 * adapter keeps the list it is given rather than a copy, so removeItem also shrinks the caller's
 * list. Both removeItem and setPaths call notifyDataSetChanged so the view redraws. A row is
 * inflated once and later reused through the ItemViewHolder stored as its tag.
 */
package com.renlafen.sleeptimer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public final class PathListAdapter extends BaseAdapter
{
    private Context context;
    private List<String> paths;

    public PathListAdapter(final Context context, final List<String> paths)
    {
        this.context = context;
        this.paths = paths;
    }
    
    public final void removeItem(final int position)
    {
        // position must be within 0..size-1, otherwise List.remove throws.
        this.paths.remove(position);
        this.notifyDataSetChanged();
    }
    
    public final void setPaths(List<String> paths)
    {
        this.paths = paths;
        this.notifyDataSetChanged();
    }
    
    @Override
    public final int getCount()
    {
        return this.paths.size();
    }

    @Override
    public final Object getItem(final int position)
    {
        // Returns the position itself, not the path string.
        return position;
    }

    @Override
    public final long getItemId(final int position)
    {
        return position;
    }

    @Override
    public final View getView(final int position, final View view, final ViewGroup parent)
    {
        View row = view;
        // This fresh holder is kept only when a new row is inflated. A recycled row swaps in the
        // holder already in its tag.
        ItemViewHolder holder = new ItemViewHolder(this);

        if (row == null)
        {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            row = inflater.inflate(R.layout.path_item, null);

            holder.titleView = (TextView)row.findViewById(R.id.genre);
            row.setTag(holder);
        }
        else
        {
            holder = (ItemViewHolder)row.getTag();
        }
        
        // Example: "/sdcard/music/song.mp3" shows "song.mp3". A path with no slash gives
        // lastIndexOf -1, so the whole string is shown.
        holder.titleView.setText(this.paths.get(position).substring(this.paths.get(position).lastIndexOf("/") + 1, this.paths.get(position).length()));
        
        return row;
    }

}
