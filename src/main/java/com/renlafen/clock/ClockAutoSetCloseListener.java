/*
 * Closes the auto-set screen with result code 31; overridePendingTransition comes right after
 * finish so the given animations replace the default exit transition.
 */
package com.renlafen.clock;

import android.view.View;

final class ClockAutoSetCloseListener implements View.OnClickListener 
	{
		private ClockAutoSet activity;

		ClockAutoSetCloseListener(ClockAutoSet account) {
			activity = account;
		}

		@Override
		public final void onClick(View view) {
			activity.setResult(31);
			activity.finish();
			activity.overridePendingTransition(2130968584, 2130968583);
		}
	}
