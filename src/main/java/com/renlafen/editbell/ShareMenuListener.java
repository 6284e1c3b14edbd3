package com.renlafen.editbell;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import java.io.File;

final class ShareMenuListener implements View.OnClickListener
{
	private ItemLongClickListener	parent;
	private final RecordMenuPopup	popup;

	ShareMenuListener(ItemLongClickListener paramItemLongClickListener,
			RecordMenuPopup paramRecordMenuPopup)
	{
		this.parent = paramItemLongClickListener;
		this.popup = paramRecordMenuPopup;
	}

	public final void onClick(View paramView)
	{
		try
		{
			String[] arrayOfString = new String[1];
			arrayOfString[0] = "";
			
			Intent localIntent = new Intent("android.intent.action.SEND");
			localIntent.putExtra("android.intent.extra.CC", arrayOfString);
			// The URI is built from currentFile's path, which the long press set to the chosen
			// row.
			localIntent.putExtra("android.intent.extra.STREAM",
					Uri.fromFile(new File(this.parent.bell.currentFile
							.getPath())));
			localIntent.setType("audio/*");
			localIntent.putExtra("android.intent.extra.SUBJECT", " ");
			localIntent.putExtra("android.intent.extra.TEXT", " ");
			this.parent.bell.startActivity(Intent.createChooser(localIntent, ""));
			this.popup.dismiss();
	
		} catch (Exception e)
		{
			Toast.makeText(parent.bell, this.parent.bell.getString(R.string.alertshare),
					Toast.LENGTH_SHORT).show();
		}
	}
}
