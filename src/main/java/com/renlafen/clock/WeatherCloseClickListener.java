/*
 * Closes the weather update screen on click, returns result code 36 to the caller and plays the
 * next_in and next_out transition.
 */
package com.renlafen.clock;

import android.view.View;

final class WeatherCloseClickListener
    implements android.view.View.OnClickListener
{

    private ClockupdateWeather weather;

    WeatherCloseClickListener(ClockupdateWeather weather)
    {
        this.weather = weather;
    }

    @Override
    public final void onClick(View view)
    {
        weather.setResult(36);
        weather.finish();
        weather.overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }
}
