/*
 * A list adapter that shows each WallpaperItem as a row with its icon, its description and a check
 * mark when the position's decimal string is in the checked list. getView inflates a new row and a
 * new holder on every call and ignores the view offered for reuse. addPhoto and clearChecked
 * notify observers at once, while appendPhoto and addChecked change the data silently, so their
 * effect appears only after a later notification.
 */
package com.renlafen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlafen.clock.WallpaperItem;
import com.renlafen.clock.R;

import java.util.ArrayList;
import java.util.List;

public final class PhotoListAdapter extends BaseAdapter
{
	private LayoutInflater inflater;
	private List<WallpaperItem> photos = new ArrayList<WallpaperItem>();
	private List<String> checkedTags = new ArrayList<String>();

	public PhotoListAdapter(Context paramContext)
	{
		this.inflater = LayoutInflater.from(paramContext);
	}

	public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		// No recycling: the incoming view is discarded, so each row is built from the layout anew.
		paramView = inflater.inflate(R.layout.chose_image_text, null);

		TextItemHolder localTextItemHolder = new TextItemHolder(this);
		localTextItemHolder.image = ((ImageView) paramView.findViewById(R.id.choseimage_image));
		localTextItemHolder.checkMark = ((ImageView) paramView.findViewById(R.id.chooseimage_select));
		localTextItemHolder.label = ((TextView) paramView.findViewById(R.id.choseimage_text));
		paramView.setTag(localTextItemHolder);

		localTextItemHolder.image.setImageBitmap(photos.get(paramInt).getIcon());

		localTextItemHolder.label.setText(photos.get(paramInt).getDescription());

		// Tags are position strings, so row 4 shows its mark when "4" has been added.
		if (checkedTags.contains("" + paramInt))
			localTextItemHolder.checkMark.setVisibility(View.VISIBLE);
		else
			localTextItemHolder.checkMark.setVisibility(View.GONE);
		return (paramView);
	}

	public final int getCount()
	{
		return this.photos.size();
	}

	public final Object getItem(int paramInt)
	{
		return this.photos.get(paramInt);
	}

	public final long getItemId(int paramInt)
	{
		return paramInt;
	}

	/**
	 * Does not notify; the mark shows once the list is next refreshed.
	 */
	public final void addChecked(String paramString)
	{
		this.checkedTags.add(paramString);
	}

	public final void addPhoto(WallpaperItem paramChooseImgEnity)
	{
		this.photos.add(paramChooseImgEnity);

		notifyDataSetChanged();
	}

	public final void clearChecked()
	{
		// Clearing every tag and notifying hides all check marks at once.
		this.checkedTags.clear();

		notifyDataSetChanged();
	}

	public final void appendPhoto(WallpaperItem paramChooseImgEnity)
	{
		// Adds without notifying, letting a caller append many items and request one refresh
		// afterward.
		this.photos.add(paramChooseImgEnity);
	}
}
