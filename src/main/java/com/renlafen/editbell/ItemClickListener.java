/*
 * Handles a tap on a recording. It makes the tapped row current and highlighted, updates the index
 * label, shows pause, points currentFile at the file, and plays it through playCurrent. When
 * fileNames is null or empty it shows the empty view instead.
 */
package com.renlafen.editbell;

import android.view.View;
import android.widget.AdapterView;

import java.io.File;

final class ItemClickListener implements AdapterView.OnItemClickListener
{
	private EditBell	bell;

	ItemClickListener(EditBell editBell)
	{
		this.bell = editBell;
	}

	public final void onItemClick(AdapterView<?> paramAdapterView,
			View paramView, int paramInt, long paramLong)
	{
		bell.skipped = true;
		
		bell.currentIndex = paramInt;
	
		bell.adapter.setSelectedIndex(bell.currentIndex);
		// 显示播放位置
		bell.indexView.setText((paramInt + 1) + "/" + bell.adapter.getCount());
		System.out.print("~~~~~~~~~~~~~~~~~~~~~~" + ((paramInt + 1) + 1));

		// 设置暂停显示
		bell.pauseButton.setVisibility(View.VISIBLE);

		// 判断是否有文件
		if (bell.fileNames != null && bell.fileNames.size() != 0)
		{
			// 有文件
			bell.emptyView.setVisibility(View.GONE);

			bell.currentFile = new File(bell.recordDir.getAbsolutePath()
					+ File.separator + bell.fileNames.get(bell.currentIndex));
		} else
		{
			// 无文件
			int len = bell.listFilePaths(bell.defaultPath).size() + 1;
			// len is 1 only when no paths are found under defaultPath. In that case currentIndex
			// ends unchanged and the label shows currentIndex/0.
			if (len == 1)
			{
				bell.fileNameView.setText("----");
				bell.currentIndex--;
				bell.indexView.setText(++bell.currentIndex + "/" + --len);
			}
			bell.emptyView.setVisibility(View.VISIBLE);
		}

		// paused is cleared before playCurrent so that playback starts fresh rather than being
		// treated as paused.
		bell.paused = false;

		// 播放选中的录音
		bell.playCurrent();
	}
}
