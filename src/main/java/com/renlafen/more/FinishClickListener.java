/*
 * Closes More on click and swaps in the back-in and back-out animations, which take effect because
 * the swap runs right after finish.
 */
package com.renlafen.more;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

	private More moreActivity;

	FinishClickListener(More more) {
		this.moreActivity = more;
	}

	@Override
	public final void onClick(View v) {
		this.moreActivity.finish();
		this.moreActivity.overridePendingTransition(R.anim.activity_backin,
				R.anim.activity_backout);
	}

}
