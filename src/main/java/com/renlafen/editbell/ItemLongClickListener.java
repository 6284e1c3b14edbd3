/*
 * Handles a long press on a recording. It builds a RecordMenuPopup titled with the item text,
 * makes that row current and highlighted, stops the player, and sets currentFile. It then shows
 * the popup over the main layout and wires the alarm, share, rename and delete buttons. Those
 * listeners reach the activity through this object's bell field.
 */
package com.renlafen.editbell;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

final class ItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	/**
	 * Package-visible because the menu button listeners read it.
	 */
	EditBell	bell;

	ItemLongClickListener(EditBell editBell)
	{
		this.bell = editBell;
	}

	public final boolean onItemLongClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong)
	{
		RecordMenuPopup locaRecordMenuPopup = new RecordMenuPopup(bell,
				bell.adapter.getItem(paramInt).toString());
		// currentIndex and currentFile are set before the popup is shown, so every menu action
		// works on the long-pressed row.
		bell.currentIndex = paramInt;
		bell.player.stop();

		bell.skipped = true;

		bell.adapter.setSelectedIndex(bell.currentIndex);
		bell.currentFile = new File(bell.recordDir.getAbsolutePath()
				+ File.separator + bell.fileNames.get(bell.currentIndex));

		locaRecordMenuPopup.showAtLocation((View) bell.findViewById(R.id.mainlayout),
				81, 0, 0);
		locaRecordMenuPopup.alarmButton
				.setOnClickListener(new AlarmMenuListener(this,// 闹钟按钮
						locaRecordMenuPopup));
		locaRecordMenuPopup.shareButton
				.setOnClickListener(new ShareMenuListener(this,// 分享
						locaRecordMenuPopup));
		locaRecordMenuPopup.renameButton
				.setOnClickListener(new RenameMenuListener(this,// 编辑
						locaRecordMenuPopup));
		locaRecordMenuPopup.deleteButton
				.setOnClickListener(new DeleteMenuListener(this,// 删除
						locaRecordMenuPopup));
		// Returning true reports the long press as consumed.
		return true;
	}
}
