/*
 * Runs when the user confirms deletion in the dialog opened by DeleteMenuListener. It resets
 * playback through the activity and, if a current file is set, removes its list row and deletes
 * the file when it exists. It then clears currentFile and updates the labels if the folder is now
 * empty.
 */
package com.renlafen.editbell;

import android.content.DialogInterface;

final class DeleteConfirmListener implements
		android.content.DialogInterface.OnClickListener
{
	private DeleteMenuListener	parent;

	DeleteConfirmListener(DeleteMenuListener paramDeleteMenuListener)
	{
		this.parent = paramDeleteMenuListener;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		this.parent.parent.bell.resetPlayback(true);

		if (this.parent.parent.bell.currentFile != null)
		{
			// The row is removed whether or not the file still exists on disk, so a file that is
			// already missing still loses its row.
			this.parent.parent.bell.adapter
					.removeItem(this.parent.parent.bell.currentIndex);
			if (this.parent.parent.bell.currentFile.exists())
				this.parent.parent.bell.currentFile.delete();
			this.parent.parent.bell.adapter.notifyDataSetChanged();
		}

		this.parent.parent.bell.currentFile = null;

		/*
		 * 获取列表大小
		 */
		int len = this.parent.parent.bell
				.listFilePaths(this.parent.parent.bell.defaultPath).size() + 1;

		// len is the count of paths under defaultPath plus one, so it is 1 only when the folder is
		// empty. The decrement and pre-increment leave currentIndex unchanged, so with
		// currentIndex 2 the label reads "2/0".
		if (len == 1)
		{
			this.parent.parent.bell.fileNameView.setText("----");
			this.parent.parent.bell.currentIndex--;
			this.parent.parent.bell.indexView
					.setText(++this.parent.parent.bell.currentIndex + "/"
							+ --len);
		}
	}
}
