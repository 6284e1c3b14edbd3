/*
 * Click handler that leaves the ClockTheFirstdayOfWeek screen by starting the Clock activity and
 * finishing the current one, with the default transition.
 */
package com.renlafen.clock;

import android.content.Intent;
import android.view.View;

final class WeekStartClickListener implements View.OnClickListener{
	
	private ClockTheFirstdayOfWeek week;
	
	WeekStartClickListener(ClockTheFirstdayOfWeek week)
	{
		this.week = week;
	}
	
	@Override
	public final void onClick(View view)
	{
		Intent intent = new Intent(this.week, Clock.class);
		this.week.startActivity(intent);
		this.week.finish();
	}

}
