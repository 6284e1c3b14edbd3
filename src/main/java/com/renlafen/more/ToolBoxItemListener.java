/*
 * Routes taps in the ToolBox list by position. Positions 0–2 set AppState.alarmTriggered and open
 * EditBell, MoreSystemInfo or SystemOptimize. Positions 3 and 4 launch another package's start
 * activity if it is installed, and otherwise load a download address into the toolbox WebView.
 * Position 5 opens the offers wall, and other positions do nothing.
 */
package com.renlafen.more;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.renlafen.adapter.CommonUtils;
import com.renlafen.common.AppState;
import com.renlafen.editbell.EditBell;

import net.youmi.android.offers.OffersManager;

final class ToolBoxItemListener implements AdapterView.OnItemClickListener {

	private ToolBox toolBox;

	ToolBoxItemListener(ToolBox toolBox) {
		this.toolBox = toolBox;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long ides) {
		if (position == 0) {
			AppState.alarmTriggered = true;
			Intent intent = new Intent();
			intent.setClass(this.toolBox, EditBell.class);
			this.toolBox.startActivity(intent);
		} else if (position == 1) {
			AppState.alarmTriggered = true;
			Intent intent = new Intent();
			intent.setClass(this.toolBox, MoreSystemInfo.class);
			this.toolBox.startActivity(intent);
		} else if (position == 2) {
			AppState.alarmTriggered = true;
			Intent intent = new Intent();
			intent.setClass(this.toolBox, SystemOptimize.class);
			this.toolBox.startActivity(intent);
		} else if (position == 3) {

			// The result is read from toolBox.installed rather than returned, so this call must
			// run before the check.
			this.toolBox.isPackageInstalled("com.renlafen.officeassistant");
			if (this.toolBox.installed) {
				Intent intent = new Intent();
				intent.setClassName("com.renlafen.officeassistant",
						"com.renlafen.officeassistant.activity.StartActivity");
				// FLAG_ACTIVITY_NEW_TASK starts the other package's activity in a task of its own
				// rather than in this one.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				this.toolBox.startActivity(intent);
			} else {
				// With neither a mobile nor a Wi-Fi connection, the tap does nothing and shows no
				// message.
				if (CommonUtils.isMobileConnected(this.toolBox)
						|| CommonUtils.isWifiConnected(this.toolBox)) {
					this.toolBox.webView
							.loadUrl("https://shouji.360tpcdn.com/140422/03e9ebf30b583e593db3b9ed6856dfc8/com.renlafen.officeassistant_34.apk");
				}
			}
		} else if (position == 4) {
			this.toolBox.isPackageInstalled("com.renlafen.chinesecal");
			if (this.toolBox.installed) {
				Intent intent = new Intent();
				intent.setClassName("com.renlafen.chinesecal",
						"com.renlafen.chinesecal.activity.StartActivity");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				this.toolBox.startActivity(intent);
			} else {
				if (CommonUtils.isMobileConnected(this.toolBox)
						|| CommonUtils.isWifiConnected(this.toolBox)) {
					this.toolBox.webView
							.loadUrl("https://shouji.360tpcdn.com/140422/a9069ca3b8e844ecd6c8bbc1f593c86a/com.renlafen.chinesecal_7.apk");
				}
			}
		} else if ((position == 5)) {
			OffersManager.getInstance(this.toolBox).showOffersWall();
		}

	}

}
