/*
 * Toggles a track's selection in the all-music list. A tap adds or removes the path at that
 * position in selectedPaths and records the same state by position in checkedStates. It then
 * refreshes the adapter so the rows redraw.
 */
package com.renlafen.sleeptimer;

import android.view.View;
import android.widget.AdapterView;

final class MusicSelectListener implements AdapterView.OnItemClickListener {
	private SleepTimerAllMusic music;
	
	MusicSelectListener(final SleepTimerAllMusic music) {
		this.music = music;
	}
	
	@Override
	public void onItemClick(final AdapterView<?> parent,
						   final View view, 
						   final int position, 
						   final long id){
		if (music.selectedPaths.contains(music.musicPaths.get(position))) {
			music.selectedPaths.remove(music.musicPaths.get(position));
    		music.checkedStates.put(position, false);
		} else {
			music.selectedPaths.add(music.musicPaths.get(position));
    		music.checkedStates.put(position, true);
		}
		
		music.adapter.notifyDataSetChanged();
	}
}
