package com.renlafen.editbell;

import android.view.View;

/**
 * Closes the menu sheet on any click.
 */
final class DismissClickListener implements View.OnClickListener
{
    @Override
    public final void onClick(View v)
    {
        popup.dismiss();
    }

    private MenuPopup popup;

    DismissClickListener(MenuPopup popup)
    {
        this.popup = popup;
    }
}
