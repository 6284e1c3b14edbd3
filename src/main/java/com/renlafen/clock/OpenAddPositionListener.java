/*
 * Any tap on a row of ClockPosition's list opens ClockNewAddPosition for a result with request
 * code 1, using a zoom transition in and out.
 */
package com.renlafen.clock;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 打开添加城市界面监听类
 * 
 */
final class OpenAddPositionListener implements AdapterView.OnItemClickListener {
	/**
	 * This is the activity that starts the child screen and receives its result.
	 */
	private ClockPosition position;

	OpenAddPositionListener(ClockPosition position) {
		this.position = position;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent(this.position, ClockNewAddPosition.class);
		// Request code 1 comes back with the result, so ClockPosition can tell this screen's
		// answer apart.
		this.position.startActivityForResult(intent, 1);
		this.position.overridePendingTransition(R.anim.zoom_enter_in,
				R.anim.zoom_enter_out);
	}
}
