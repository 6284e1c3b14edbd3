/*
 * Closes the gestures screen on click, returns result code 24 to the caller and plays the next_in
 * and next_out transition.
 */
package com.renlafen.clock;

import android.view.View;

final class GesturesCloseClickListener
    implements android.view.View.OnClickListener
{

    private GesturesSet activity;

    GesturesCloseClickListener(GesturesSet set)
    {
        activity = set;
    }

    @Override
    public final void onClick(View view)
    {
        activity.setResult(24);
        activity.finish();
        activity.overridePendingTransition(R.anim.next_in, R.anim.next_out);
    }
}
