/*
 * Long-pressing a city opens a dialog titled with its name, whose only item deletes it. The row
 * index is handed to DeleteCityDialogListener, which reaches the activity through this listener's
 * position field.
 */
package com.renlafen.clock;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.renlafen.bean.MualLocation;

final class CityLongClickListener implements AdapterView.OnItemLongClickListener {
	/**
	 * This is package-private so DeleteCityDialogListener can read it.
	 */
	ClockPosition position;

	CityLongClickListener(ClockPosition position) {
		this.position = position;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view,
			int index, long id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.position);
		MualLocation local = (MualLocation) this.position.cityAdapter
				.getItem(index);

		builder.setTitle(local.getCityName())
				.setItems(new String[] { this.position.getString(R.string._cmd_delcity) },
						new DeleteCityDialogListener(this, index)).show();

		// Returning false leaves the long press unconsumed by this listener.
		return false;
	}
}
