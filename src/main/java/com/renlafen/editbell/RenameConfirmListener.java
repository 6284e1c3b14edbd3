/*
 * Applies the name typed in the rename popup to the current recording. An empty name only shows a
 * toast. Otherwise the file is renamed on disk, and only on success is the list row changed too.
 * The popup is dismissed in every case.
 */
package com.renlafen.editbell;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.File;

final class RenameConfirmListener implements View.OnClickListener
{
	private EditBell	bell;

	RenameConfirmListener(EditBell editBell)
	{
		this.bell =editBell;
	}

	public final void onClick(View paramView)
	{
		String newName = this.bell.nameEdit.getText().toString();
		
		if (newName == null || newName.equals(""))
		{
			Toast.makeText(this.bell.context, "文件名不能为空！",
					Toast.LENGTH_SHORT).show();
		} else
		{
			// The file on disk is renamed, then the list row. Both append ".amr", so typing "memo"
			// gives "memo.amr".
			// 编辑文件名称
			File myPlayFile = bell.currentFile;
			File newFile = new File(myPlayFile.toString());
			Log.e("myPlayFile*************", "myPlayFile=" + bell.currentFile);
			File targetFile = new File(bell.recordDir.getAbsolutePath()
					+ File.separator + newName + ".amr");
			// Fails when another file already has the target name. A name equal to the current one
			// skips this check and goes straight to renameTo.
			if ((targetFile.exists() && !targetFile.getAbsoluteFile().equals(newFile.getAbsoluteFile()))
					|| !newFile.renameTo(targetFile))
			{
				Toast.makeText(this.bell.context, "重命名失败！",
						Toast.LENGTH_SHORT).show();
			} else
			{
				bell.adapter.renameItem(this.bell.currentIndex, newName);
			}
			bell.adapter.notifyDataSetChanged();
			Log.e("myPlayFile*************", "myPlayFile=" + bell.currentFile);
			Log.e("newName*************", "newName=" + newName);
		}
		bell.renamePopup.dismiss();
	}
}
