/*
 * Asks before deleting a track. A long press stores the pressed position in the activity's
 * lastIndex and shows a non-cancelable dialog. The dialog's buttons are DeleteConfirmListener and
 * DeleteCancelListener.
 */
package com.renlafen.sleeptimer;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class MusicItemLongClickListener implements AdapterView.OnItemLongClickListener {
	SleepTimerAddMusic music;
	
	MusicItemLongClickListener(final SleepTimerAddMusic music) {
		this.music = music;
	}

	@Override
	public final boolean onItemLongClick(final AdapterView<?> adapterView, final View view,
			final int position, final long id) {
		music.lastIndex = position;
		final AlertDialog.Builder builder = new AlertDialog.Builder(music);
		builder.setMessage(R.string.delete_confirm)
			.setCancelable(false)
			.setPositiveButton(R.string.confirm, new DeleteConfirmListener(this))
			.setNegativeButton(R.string.cancel, new DeleteCancelListener(this));
		final AlertDialog clearDialog = builder.create();
		clearDialog.show();
		// Returning true consumes the long press, so no normal item click follows it.
		return true;
	}
}
