/*
 * Click listener that ignores which view was tapped and always calls openThemeScreen on the Clock
 * it was given.
 */
package com.renlafen.clock;

import android.view.View;

final class ClockClickListener implements View.OnClickListener
{
    private Clock clock;
    
    ClockClickListener(Clock clock)
    {
        this.clock = clock;
    }
    
	public final void onClick(View v)
	{
		clock.openThemeScreen();
	}

}
