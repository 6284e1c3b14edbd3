/*
 * Back button handler for ClockSetWall: it returns result code 22 to the caller, finishes the
 * screen and plays the right-slide exit transition.
 */
package com.renlafen.clock;

import android.view.View;

final class WallCancelClickListener implements View.OnClickListener
{
	private ClockSetWall wall;
	
	WallCancelClickListener(ClockSetWall wall)
	{
		this.wall = wall;
	}
	
	@Override
	public final void onClick(View view)
	{
		this.wall.setResult(22);
		this.wall.finish();
		// The transition is set right after finish so that it applies to this exit.
		this.wall.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
	}
}
