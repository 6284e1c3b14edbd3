/*
 * Handles the alarm button of the per-recording popup menu. It stops the player if it is playing
 * and sets the activity's progressPaused flag. It then starts the alarm editing activity for a
 * result, passing the full path of the selected recording under "editbellpath", and closes the
 * popup last.
 */
package com.renlafen.editbell;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlafen.alarmclock.EditAlarmClock;

import java.io.File;

final class AlarmMenuListener implements View.OnClickListener
{
	private ItemLongClickListener	parent;
	private final RecordMenuPopup	popup;

	AlarmMenuListener(ItemLongClickListener paramItemLongClickListener,
			RecordMenuPopup paramRecordMenuPopup)
	{
		this.parent = paramItemLongClickListener;
		this.popup = paramRecordMenuPopup;
	}

	public final void onClick(View paramView)
	{
		if ((this.parent.bell.player != null)
				&& (this.parent.bell.player.isPlaying()))
		{
			this.parent.bell.player.stop();
		}
		this.parent.bell.progressPaused = true;
		Intent localIntent = new Intent(paramView.getContext(),
				EditAlarmClock.class);
		Bundle localBundle = new Bundle();
		// The path joins recordDir with the entry at currentIndex in fileNames. The long-press
		// handler set currentIndex just before the menu opened.
		localBundle.putString(
				"editbellpath",
				this.parent.bell.recordDir.getAbsolutePath() + File.separator
						+ this.parent.bell.fileNames
								.get(this.parent.bell.currentIndex));
		localIntent.putExtras(localBundle);
		this.parent.bell.startActivityForResult(localIntent, 0);
		this.popup.dismiss();
	}
}
