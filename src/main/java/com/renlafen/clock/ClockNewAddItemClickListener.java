/*
 * Returns the clicked search result. The row position indexes both nameList and codeList, and the
 * pair goes back as "name" and "code" extras with result code 1 before the screen closes with the
 * cycle_4/cycle_3 transition.
 */
package com.renlafen.clock;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 位置选择事件
 */
final class ClockNewAddItemClickListener implements AdapterView.OnItemClickListener {

	ClockNewAddItemClickListener(ClockNewAddPosition context) {
		owner = context;
	}

	private ClockNewAddPosition owner;

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		String s = owner.nameList.get(i);
		// codeList needs an entry at every position that nameList has; otherwise get throws
		// IndexOutOfBoundsException.
		String s1 = owner.codeList.get(i);
		Intent intent = new Intent();
		intent.putExtra("name", s);
		intent.putExtra("code", s1);
		owner.setResult(1, intent);
		owner.finish();
		owner.overridePendingTransition(R.anim.cycle_4, R.anim.cycle_3);
	}
}
