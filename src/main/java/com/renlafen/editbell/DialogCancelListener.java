/*
 * Do-nothing cancel handler for the delete dialog; the dialog closes and nothing is deleted.
 */
package com.renlafen.editbell;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener
{
	
    DialogCancelListener(DeleteMenuListener paramDeleteMenuListener)
	{
	}
	public void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
	}
}
