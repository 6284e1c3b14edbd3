/*
 * Turns random play off when the row's on layout is tapped. It swaps the two layouts held in the
 * row's ViewHolder2 tag, clears AppState.playerPrepared and stores false under the RANDOMMUSIC
 * global setting.
 */
package com.renlafen.sleeptimer;

import android.view.View;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;

final class RandomOffClickListener implements View.OnClickListener {
	private SettingsAdapter adapter;
	
	RandomOffClickListener(final SettingsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(final View view) {
		ViewHolder2 holder = (ViewHolder2) view.getTag();
		holder.randomOnLayout.setVisibility(View.GONE);
		holder.randomOffLayout.setVisibility(View.VISIBLE);
		AppState.playerPrepared = false;
		CommonUtils.putGlobalBoolean(adapter.context, "RANDOMMUSIC", false);
	}
}
