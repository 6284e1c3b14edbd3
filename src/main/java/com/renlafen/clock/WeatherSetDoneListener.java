package com.renlafen.clock;

import android.view.View;

final class WeatherSetDoneListener implements View.OnClickListener
{
    private WeatherSet weatherSet;
    
    WeatherSetDoneListener(WeatherSet set)
    {
        weatherSet = set;
    }
    
    /**
     * Result code 23 equals the request code the main list uses to start WeatherSet. After
     * finishing, two fixed resource ids are passed to overridePendingTransition.
     */
    public final void onClick(View v)
    {
        weatherSet.setResult(23);
        weatherSet.finish();
        
        weatherSet.overridePendingTransition(2130968584, 2130968583);
    }

}
