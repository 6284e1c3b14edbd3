package com.renlafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renlafen.clock.R;
import com.renlafen.clock.WallpaperItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnail list whose selection is kept as decimal strings of item positions, for example "3".
 */
public final class ItemListAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private List<WallpaperItem> items = new ArrayList<WallpaperItem>();
	private List<String> selectedPositions = new ArrayList<String>();
	private boolean selectionMode = false;

	public ItemListAdapter(Context context)
	{
		inflater = LayoutInflater.from(context);
	}
	
	/**
	 * Adds each position only if absent, so calling it again adds no duplicates.
	 */
	public void selectAll()
	{
		for(int i = 0; i < items.size(); i++)
		{
			if(!selectedPositions.contains(i + ""))
				selectedPositions.add(i + "");
		}
		notifyDataSetChanged();
	}
	
	// Remove item from dataset
	public void removeItem(int id)
	{
		// Remove items to list
		items.remove(id);
		// Remove from selected files
		if(selectedPositions.contains(id + ""))
			selectedPositions.remove(id + "");
	
		// Rebuild selected positions
		List<String> newPositions = new ArrayList<String>();
		
		// Positions above the removed index shift down by one. Example: with "1", "3" and "5"
		// selected, removing 3 leaves "1" and "4". An entry that does not parse becomes "0".
		for(int i = 0; i < selectedPositions.size(); i++)
		{
		    int localPos = 0;
		    String currentPos = selectedPositions.get(i);
		    try
		    {
		    	localPos = Integer.parseInt(currentPos.trim());
		    } catch(java.lang.NumberFormatException e) {}
		 
		    if(id < localPos)
		    	localPos--;
		    
		    newPositions.add(localPos + "");
		}
		
		selectedPositions = newPositions;
		notifyDataSetChanged();
	}
	
	// Add item from dataset
	public void addItem(WallpaperItem wallpaperItem)
	{
		// Add items to list
		items.add(wallpaperItem);
		notifyDataSetChanged();
	}
	
	// Add item position to internal list
	public void selectItem(String position)
	{
		// Adds without a duplicate check or a refresh, so call notifyDataSetChanged to redraw.
		selectedPositions.add(position);
	}
	
	public void setSelectionMode(boolean state)
	{
		// State specifies whether we should show checkboxes or not
		selectionMode = state;
		notifyDataSetChanged();
	}
	
	public void clearSelection()
	{
		selectedPositions.clear();
		notifyDataSetChanged();
	}
	
	// Remove item position from internal list
	public void deselectItem(String position)
	{
		// Removes only the first matching string.
		selectedPositions.remove(position);
	}

	
	@Override
	public int getCount()
	{
		return items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = new ViewHolder();
		// Inflates a new row on every call and does not reuse convertView.
		convertView = inflater.inflate(R.layout.item, null);
		holder.thumbnail = (ImageView) convertView.findViewById(R.id.recent_item_thumbnail);
		holder.badge = (ImageView) convertView.findViewById(R.id.recent_item_badge);
		holder.checkBox = (ImageView) convertView.findViewById(R.id.recent_item_checkbox);
		convertView.setTag(holder);

		holder.thumbnail.setImageBitmap(items.get(position).getIcon());
		
		// The badge appears only outside selection mode, and only for selected positions.
		if(selectionMode)
		{
			// Show checkboxes
			holder.checkBox.setVisibility(View.VISIBLE);
		}
		else
		{
			// Hide checkboxes
			holder.checkBox.setVisibility(View.GONE);
			// If we are not in selection mode then check if the item is selected
			if(this.selectedPositions.contains(position + ""))
			{
				// Item is selected, show badge
				holder.badge.setVisibility(View.VISIBLE);
				return convertView;
			}
		}
		holder.badge.setVisibility(View.GONE);
		
		return convertView;
	}
}
