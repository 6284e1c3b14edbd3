/*
 * When the skin dialog is dismissed without a pick, resets the theme adapter to a one-entry array
 * with the current display style's name, looked up by ordinal.
 */
package com.renlafen.more;

import android.content.DialogInterface;

import com.renlafen.common.AppState;

final class SkinCancelListener implements
		DialogInterface.OnCancelListener {

	private final String[] skinNames;
	private SkinItemClickListener parent;
	
	SkinCancelListener(SkinItemClickListener skinItemClickListener, String[] a) {
		this.parent = skinItemClickListener;
		skinNames = a;
	}

	@Override
	public final void onCancel(DialogInterface arg0) {
		this.parent.moreActivity.themeAdapter.setItems(new String[]{ skinNames[AppState.displayStyle
		                				.ordinal()]});
	}

}
