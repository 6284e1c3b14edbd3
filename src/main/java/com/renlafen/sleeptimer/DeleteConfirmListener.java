/*
 * Positive button of the delete-track dialog. It removes the item at the activity's lastIndex,
 * which the long-click listener sets before the dialog opens. It then saves the path list and
 * resizes and refreshes the list. The list and the clear button stay visible only if any paths
 * remain.
 */
package com.renlafen.sleeptimer;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import com.renlafen.clock.ViewHolder;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
	private MusicItemLongClickListener parent;
	
	DeleteConfirmListener(final MusicItemLongClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int id) {
		parent.music.musicAdapter.removeItem(parent.music.lastIndex);
		Log.e("longitem~~~~~~~~~~~~", "longitem========" + parent.music.lastIndex);
		parent.music.saveMusicList(parent.music.musicPaths);
		ViewHolder.setListViewHeight(parent.music.musicList);
		parent.music.musicAdapter.notifyDataSetChanged();
		if (parent.music.musicPaths.size() == 0) {
			parent.music.clearButton.setVisibility(View.GONE);
			parent.music.musicList.setVisibility(View.GONE);
		} else {
			parent.music.clearButton.setVisibility(View.VISIBLE);
			parent.music.musicList.setVisibility(View.VISIBLE);
		}
	}
}
