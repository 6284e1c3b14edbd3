/*
 * Any tap on its list opens a single-choice skin dialog with the current display style checked.
 * skinNames must follow DisplayStyle's order, because the checked index is that enum's ordinal.
 */
package com.renlafen.more;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.renlafen.common.AppState;

final class SkinItemClickListener implements AdapterView.OnItemClickListener{

	private final String[] skinNames;
	/**
	 * Package-visible so the dialog's select and cancel listeners can reach More.
	 */
	More moreActivity;
	
	SkinItemClickListener(More more,String[] skinNames) {
		this.moreActivity = more;
		this.skinNames = skinNames;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		new AlertDialog.Builder(moreActivity)
		.setTitle(R.string.titlestringStyle)
		.setIcon(android.R.drawable.ic_dialog_info)
		.setOnCancelListener(new SkinCancelListener(this,skinNames))
		.setSingleChoiceItems(skinNames, AppState.displayStyle.ordinal(),
				new SkinSelectListener(this,skinNames)).show();
	}
}
