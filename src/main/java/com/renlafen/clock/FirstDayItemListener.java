/*
 * Opens a single-choice first-day dialog when row 3 of the ClockSet list is tapped. A pick goes to
 * FirstDayChoiceListener and a cancel goes to FirstDayCancelListener; both reach ClockSet through
 * the settings field.
 */
package com.renlafen.clock;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

final class FirstDayItemListener implements AdapterView.OnItemClickListener {
	/**
	 * This is package-private so the two dialog listeners can reach ClockSet.
	 */
	ClockSet settings;
	private final String[] options;

	FirstDayItemListener(ClockSet settings, String[] options) {
		this.settings = settings;
		this.options = options;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Taps on any other row are ignored here.
		if (position == 3) {
			// config.firstday serves as the preselected index into options; FirstDayChoiceListener
			// keeps it at 0 or 1.
			new AlertDialog.Builder(this.settings)
					.setTitle(R.string.first_day)
					.setIcon(android.R.drawable.ic_dialog_info)
					.setOnCancelListener(new FirstDayCancelListener(this))
					.setSingleChoiceItems(this.options,
							this.settings.config.firstday,
							new FirstDayChoiceListener(this)).show();
		}
	}
}
