/*
 * Applies a skin chosen in the dialog. A new choice is saved to the "themskin" preferences,
 * becomes AppState.displayStyle and is passed to TabBar; it then restyles More's root, app-center
 * button and title. Picking the current skin again skips all of that. In both cases the theme
 * adapter is then set to show the current skin name, and the dialog closes.
 */
package com.renlafen.more;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Color;

import com.renlafen.clock.TabBar;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;

final class SkinSelectListener implements
		DialogInterface.OnClickListener {

	private final String[] skinNames;
	private SkinItemClickListener parent;
	
	SkinSelectListener(SkinItemClickListener skinItemClickListener, String[] a) {
		this.parent = skinItemClickListener;
		skinNames = a;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		SharedPreferences s = this.parent.moreActivity
				.getSharedPreferences("themskin", Context.MODE_PRIVATE);

		// Comparing with the current ordinal avoids rewriting preferences and restyling when
		// nothing changed.
		if (which != AppState.displayStyle.ordinal()) {
			Editor edit = s.edit();
			// commit writes synchronously, so the choice is stored before the UI changes.
			edit.putInt("skin", which).commit();
			// which indexes DisplayStyle.values(), so it has to lie within the enum's range.
			AppState.displayStyle = DisplayStyle.values()[which];
			TabBar.applyDisplayStyle(AppState.displayStyle, false);
			// Standard gets a plain background color with black text; every other style uses
			// drawables with white text and different text sizes.
			if (AppState.displayStyle == DisplayStyle.Standard) {
				this.parent.moreActivity.root.setBackgroundColor(this.parent.moreActivity
						.getResources().getColor(R.color.backCol));
				this.parent.moreActivity.appCenterButton.setBackgroundDrawable(null);
				this.parent.moreActivity.appCenterButton.setTextAppearance(
						this.parent.moreActivity, R.style.list_header_text);
				this.parent.moreActivity.appCenterButton.setTextColor(Color.BLACK);
				this.parent.moreActivity.appCenterButton.setTextSize(18);
				this.parent.moreActivity.titleView.setTextColor(Color.BLACK);
			} else {
				this.parent.moreActivity.root.setBackgroundDrawable(this.parent.moreActivity
						.getResources().getDrawable(R.drawable.maintop));
				this.parent.moreActivity.appCenterButton.setBackgroundDrawable(this.parent.moreActivity
						.getResources().getDrawable(R.drawable.apliyy));
				this.parent.moreActivity.appCenterButton.setTextSize(15);
				this.parent.moreActivity.appCenterButton.setTextColor(Color.WHITE);
				this.parent.moreActivity.titleView.setTextColor(Color.WHITE);
				this.parent.moreActivity.titleView.setTextSize(20);
			}
		}
		this.parent.moreActivity.themeAdapter.setItems(new String[]{skinNames[AppState.displayStyle
		                				.ordinal()]});
		dialog.dismiss();
	}

}
