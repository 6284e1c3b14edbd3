/*
 * Applies a choice from the wallpaper list: marks the row selected in the screen's adapter, then
 * saves a code under "scbgtime" and sets AppState.refreshIntervalSeconds for that row.
 */
package com.renlafen.clock;

import android.view.View;
import android.widget.AdapterView;
import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

//功能名称 ：壁纸管理界面点击壁纸列表监听
final class WallpaperItemClickListener3 implements AdapterView.OnItemClickListener
{
	private ClockChangeWallpaper wallpaper;

	WallpaperItemClickListener3(ClockChangeWallpaper paramClockChangeWallpaper)
	{
		wallpaper = paramClockChangeWallpaper;
	}

	@Override
	public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
	{
		wallpaper.wallpaperAdapter.setSelectedIndex(paramInt);
		// The saved code is the row plus one for rows 0 to 4 and 0 for row 5, which also sets an
		// interval of 0; row 2, for example, stores 3 and sets 900. Any other row only changes the
		// adapter selection.
		switch (paramInt)
		{
			default:
				break;
			case 0:
				CommonUtils.putGlobalInt(wallpaper, "scbgtime", 1);
				AppState.refreshIntervalSeconds = 5L;
				break;
			case 1:
				CommonUtils.putGlobalInt(wallpaper, "scbgtime", 2);
				AppState.refreshIntervalSeconds = 60L;
				break;
			case 2:
				CommonUtils.putGlobalInt(wallpaper, "scbgtime", 3);
				AppState.refreshIntervalSeconds = 900L;
				break;
			case 3:
				CommonUtils.putGlobalInt(wallpaper, "scbgtime", 4);
				AppState.refreshIntervalSeconds = 1800L;
				break;
			case 4:
				CommonUtils.putGlobalInt(wallpaper, "scbgtime", 5);
				AppState.refreshIntervalSeconds = 3600L;
				break;
			case 5:
				CommonUtils.putGlobalInt(wallpaper, "scbgtime", 0);
				AppState.refreshIntervalSeconds = 0L;
				break;
		}
	}
}
