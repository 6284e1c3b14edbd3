/*
 * Turns random play on when the row's off layout is tapped. It shows the on layout in place of the
 * off one, sets AppState.playerPrepared and stores true under the RANDOMMUSIC global setting.
 */
package com.renlafen.sleeptimer;

import android.view.View;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class RandomOnClickListener implements View.OnClickListener {
	private SettingsAdapter adapter;
	
	RandomOnClickListener(final SettingsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(final View view) {
		ViewHolder2 holder = (ViewHolder2) view.getTag();
		holder.randomOffLayout.setVisibility(View.GONE);
		holder.randomOnLayout.setVisibility(View.VISIBLE);
		AppState.playerPrepared = true;
		CommonUtils.putGlobalBoolean(adapter.context, "RANDOMMUSIC", true);
	}
}
