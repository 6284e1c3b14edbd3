/*
 * Dismisses the menu popup when a touch ends above the top of its pop_layout view, comparing the
 * release Y in the content view's coordinates with that top; every event is consumed.
 */
package com.renlafen.editbell;

import android.view.MotionEvent;
import android.view.View;

final class OutsideTouchListener implements View.OnTouchListener
{
    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        int top = popup.popupView.findViewById( R.id.pop_layout).getTop();
        int bottom = (int)event.getY();
        if ( event.getAction() == MotionEvent.ACTION_UP )
        {
            if ( bottom < top )
            {
                popup.dismiss();
            }
        }
        return true;
    }

    private MenuPopup popup;

    OutsideTouchListener(MenuPopup popup)
    {
        this.popup = popup;
    }
}
