/*
 * Calls exitApp on the MoreSystemInfo screen it was built with whenever the bound view is clicked.
 */
package com.renlafen.more;

import android.view.View;

final class SystemInfoClickListener implements View.OnClickListener {

	private MoreSystemInfo info;
	SystemInfoClickListener(MoreSystemInfo systemInfo) {
		this.info = systemInfo;
	}

	@Override
	public final void onClick(View v) {
		this.info.exitApp();
	}

}
