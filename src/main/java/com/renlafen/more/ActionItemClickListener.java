/*
 * Routes taps on the list it is attached to: only the row at position 0 reacts, by asking More to
 * start its app center.
 */
package com.renlafen.more;

import android.view.View;
import android.widget.AdapterView;

final class ActionItemClickListener implements AdapterView.OnItemClickListener {

	private More moreActivity;
	ActionItemClickListener(More more) {
		this.moreActivity = more;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		if (arg2 == 0) {
			moreActivity.startAppCenter();
		}
	}

}
