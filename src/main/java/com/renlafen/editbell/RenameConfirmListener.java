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
			// The list row is renamed, then the file on disk. Both append ".amr", so typing "memo"
			// gives "memo.amr".
			bell.adapter.renameItem(this.bell.currentIndex, newName);
			// 编辑文件名称
			File myPlayFile = bell.currentFile;
			File newFile = new File(myPlayFile.toString());
			Log.e("myPlayFile*************", "myPlayFile=" + bell.currentFile);
			// The file moves inside recordDir, for example to recordDir/memo.amr. currentFile
			// keeps its old path.
			newFile.renameTo(new File(bell.recordDir.getAbsolutePath()
					+ File.separator + newName + ".amr"));
			bell.adapter.notifyDataSetChanged();
			Log.e("myPlayFile*************", "myPlayFile=" + bell.currentFile);
			Log.e("newName*************", "newName=" + newName);
		}
		// The popup closes on every path.
		bell.renamePopup.dismiss();
	}
}
