/*
 * Backs the sleep timer settings list and keeps the music stream volume in step with it. Row 0 is
 * the random-play switch, row 1 shows the selected number and row 2 is a volume seek bar. The
 * volume methods change the system music stream through AudioManager and track the index in
 * currentVolume, which getView turns into seek bar progress. Listeners in this package read and
 * write context, audioManager, maxVolume, currentVolume and volumeLevel directly.
 */
package com.renlafen.sleeptimer;

import android.content.Context;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renlafen.common.AppState;

import java.util.Locale;

/**
 * An adapter for the settings list.
 */
public final class SettingsAdapter extends BaseAdapter {
	Context context;
	/**
	 * Fetched on first need together with maxVolume; each volume method fetches both again if it
	 * is null.
	 */
	AudioManager audioManager;
	int maxVolume;
	/**
	 * Last known music stream index; -1 from a caller means half of maxVolume.
	 */
	int currentVolume;
	/**
	 * Index that VolumeSeekListener last moved the stream to, used to count the single raise or
	 * lower steps a drag needs.
	 */
	int volumeLevel;
	private int selected = 0;
	private String[] items;
	private View.OnClickListener randomOffListener;
	private View.OnClickListener randomOnListener;
	private ViewHolder2 holder;

	/**
	 * Constructs a new adapter.
	 * 
	 * @param context
	 *            the context that owns this view.
	 * @param items
	 *            titles for the settings.
	 * @param selected
	 *            value shown in the second row.
	 * @param playerPrepared
	 *            whether random play is switched on.
	 * @param volume
	 *            initial music stream volume, or -1 for half of the maximum.
	 */
	public SettingsAdapter(final Context context, final String[] items, final int selected, final boolean playerPrepared, final int volume) {
		Locale.getDefault();
		randomOffListener = new RandomOffClickListener(this);
		randomOnListener = new RandomOnClickListener(this);
		this.context = context;
		this.items = items;
		this.selected = selected;
		AppState.playerPrepared = playerPrepared;
		this.currentVolume = volume;
		// Always true on a new object, so maxVolume is set before it is used below.
		if (audioManager == null) {
			audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		}
		// Example: a maximum of 15 gives 7 by integer division.
		if (currentVolume == -1) {
			currentVolume = maxVolume / 2;
		}
		// Applied at once, with flag 0 so no system volume UI appears.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
	}

	/**
	 * Raises the stream one step with the volume UI shown. It then reads the real index back into
	 * currentVolume and redraws the rows.
	 */
	public final void volumeUp() {
		if (audioManager == null) {
			audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
			maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		}
		audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
			        AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		notifyDataSetChanged();
	}
	
	public final void setSelected(final int selected) {
		this.selected = selected;
		notifyDataSetChanged();
	}
	
	public final void volumeDown() {
		if (audioManager == null) {
			audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
			maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		}
		audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
			        AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
		currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		notifyDataSetChanged();
	}
	
	/**
	 * Sets the stream straight to v, with -1 meaning half the maximum; unlike the step methods, it
	 * does not redraw the rows.
	 */
	public final void setVolume(final int v) {
		if (audioManager == null) {
			audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		}
		currentVolume = v;
		if (currentVolume == -1) {
			currentVolume =  maxVolume / 2;
		}
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume, 0);
	}
	
	@Override
	public final int getCount() {
		return items.length;
	}

	@Override
	public final Object getItem(final int position) {
		return items[position];
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	/**
	 * Inflates a new row on every call without reusing convertView. Both random layouts and the
	 * row are tagged with the row's ViewHolder2 so the click listeners can reach the other layout.
	 */
	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		holder = new ViewHolder2(this);
		final View myView = LayoutInflater.from(context).inflate
				 (R.layout.albumgrid_act, null);
		
		holder.titleView = (TextView) myView.findViewById(R.id.tv_setting_title);
		holder.valueView = (TextView) myView.findViewById(R.id.tv_setting_value);
		holder.seekBar = (SeekBar) myView.findViewById(R.id.tv_setting_seek);
		holder.iconView = (ImageView) myView.findViewById(R.id.setting_image);
		holder.randomOffLayout = (FrameLayout) myView.findViewById(R.id.random_off);
		holder.randomOffLayout.setId(position);
		holder.randomOffLayout.setTag(holder);
		holder.randomOnLayout = (FrameLayout) myView.findViewById(R.id.random_on);
		holder.randomOnLayout.setId(position);
		holder.randomOnLayout.setTag(holder);
		myView.setTag(holder);
		// The listeners are crossed: tapping the shown on layout switches random play off, and
		// tapping the off layout switches it on.
		holder.randomOnLayout.setOnClickListener(randomOffListener);
		holder.randomOffLayout.setOnClickListener(randomOnListener);
		
		// Progress uses a truncated integer step, so both ends are set directly. Example: a
		// maximum of 15 gives a step of 6, so index 7 shows 42 and index 15 shows 100 rather than
		// 90.
		final int size = 100 / maxVolume;
		if (currentVolume == maxVolume) {
			holder.seekBar.setProgress(100);
		} else if (currentVolume == 0) {
			holder.seekBar.setProgress(0);
		} else {
			holder.seekBar.setProgress(size * currentVolume);
		}
		
		holder.titleView.setText(items[position]);
		// Row 0 shows only the on or off layout, chosen by AppState.playerPrepared.
		if (position == 0) {
			holder.titleView.setText(R.string.random);
			if (AppState.playerPrepared) {
				holder.randomOnLayout.setVisibility(View.VISIBLE);
				holder.randomOffLayout.setVisibility(View.GONE);
			} else {
				holder.randomOnLayout.setVisibility(View.GONE);
				holder.randomOffLayout.setVisibility(View.VISIBLE);
			}
			
			holder.valueView.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.GONE);
			holder.seekBar.setVisibility(View.GONE);
		} else if (position == 1) {
			holder.titleView.setText(R.string.music_length);
			holder.valueView.setText(selected + "");
			holder.valueView.setVisibility(View.VISIBLE);
			holder.randomOffLayout.setVisibility(View.GONE);
			holder.randomOnLayout.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.VISIBLE);
			holder.seekBar.setVisibility(View.GONE);
			myView.setClickable(false);
			myView.setEnabled(false);
		} else if (position == 2) {
			holder.titleView.setText(R.string.volume);
			holder.seekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
			holder.randomOffLayout.setVisibility(View.GONE);
			holder.randomOnLayout.setVisibility(View.GONE);
			holder.valueView.setVisibility(View.GONE);
			holder.iconView.setVisibility(View.GONE);
			holder.seekBar.setVisibility(View.VISIBLE);
		}

		return myView;
	}
	
	/**
	 * All rows are disabled while AppState.alarmRingCount is above zero, so list item clicks are
	 * ignored during a countdown.
	 */
	@Override
	public boolean isEnabled(int position) {
		return AppState.alarmRingCount <= 0;
	}
}
