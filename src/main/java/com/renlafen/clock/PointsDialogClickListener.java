/*
 * Positive-button listener for the points dialog. Both methods are empty, so a tap only triggers
 * the dialog's own dismissal.
 */
package com.renlafen.clock;

import android.content.DialogInterface;

final class PointsDialogClickListener implements DialogInterface.OnClickListener
{
    PointsDialogClickListener(PointsHandler handler)
    {
    }

	public final void onClick(DialogInterface dialog, int which)
    {
    }
}
