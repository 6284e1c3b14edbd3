/*
 * Click handler on ToolBox. It sets AppState.alarmTriggered and opens More, the same steps
 * ToolBoxItemListener takes for its first three rows.
 */
package com.renlafen.more;

import android.content.Intent;
import android.view.View;

import com.renlafen.common.AppState;

final class ToolBoxMoreListener implements View.OnClickListener {

	private ToolBox toolBox;

	ToolBoxMoreListener(ToolBox toolBox) {
		this.toolBox = toolBox;
	}

	@Override
	public final void onClick(View v) {
		AppState.alarmTriggered = true;
		Intent intent = new Intent();
		intent.setClass(this.toolBox, More.class);
		this.toolBox.startActivity(intent);
	}

}
