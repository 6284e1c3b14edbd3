/*
 * Adapts a list of strings to checkable rows. It reuses recycled row views through a ViewHolder
 * tag and takes each row's check state from music.checkedStates by position. The list reference
 * passed in is kept, so getCount and getView see later changes to it.
 */
package com.renlafen.sleeptimer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 定时音乐列表自定义适配器类
 */
public final class MusicListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<String> items = new ArrayList<String>();
	private SleepTimerAllMusic music;

	public MusicListAdapter(SleepTimerAllMusic music, Context context,
			List items) {
		this.music = music;
		inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position rather than the string, so callers that need the text must read it
		// from their own list.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.music_item, null);
			holder = new ViewHolder();
			holder.checkedText = (CheckedTextView) convertView
					.findViewById(R.id.musicText);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.checkedText.setText(items.get(position).toString());
		// A missing entry and false both render as unchecked, so a position that was never toggled
		// needs no stored value.
		if (music.checkedStates.get(position) != null
				&& (Boolean) music.checkedStates.get(position)) {
			holder.checkedText.setChecked(true);
		} else {
			holder.checkedText.setChecked(false);
		}
		return convertView;
	}
}
