/*
 * Handles taps on More's main list by position: 0 opens SinaWeiboFollow, 1 starts a feedback email
 * and 2 opens the help screen. Other positions do nothing.
 */
package com.renlafen.more;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;

final class MoreItemClickListener implements AdapterView.OnItemClickListener {

	private More moreActivity;
	
	MoreItemClickListener(More more) {
		this.moreActivity = more;
	}

	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		if (arg2 == 0) {
			Intent intent = new Intent();
			intent.setClass(moreActivity, SinaWeiboFollow.class);
			moreActivity.startActivity(intent);

		} else if (arg2 == 1) {
			// When no app can take the intent, ActivityNotFoundException is caught here, so the
			// tap does nothing instead of crashing.
			try {
				// this model gets a plain send intent instead of a mailto chooser
				if (Build.MODEL.equals("MI 2A")) {
					Intent data = new Intent(Intent.ACTION_SEND);
					data.putExtra(Intent.EXTRA_EMAIL,
							new String[] { "support@mail.example" });
					data.setType("message/rfc822");
					moreActivity.startActivity(data);
				} else {
					// The same address serves as the mailto recipient and as the CC entry.
					String uriStar = "support@mail.example";
					Uri uri = Uri.parse("mailto:" + uriStar);
					String[] cc = { uriStar };
					Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
					intent.putExtra(Intent.EXTRA_CC, cc);
					intent.putExtra(Intent.EXTRA_SUBJECT,
							"电子闹钟大师 技术支持");
					intent.putExtra(Intent.EXTRA_TEXT,
							"请输入您的意见反馈或者问题:                                              电子闹钟大师 版本：1.8.6");
					// The chooser lets the user pick which mail app sends the prefilled subject
					// and body.
					Intent it = Intent.createChooser(intent, "请选择邮件类应用");
					moreActivity.startActivity(it);
				}
			} catch (NullPointerException e) {
			} catch (ActivityNotFoundException e) {
			}
		} else if (arg2 == 2) {
			// Request code 3 matches the result code help sets when Back is pressed.
			Intent helpIndex = new Intent(moreActivity, help.class);
			moreActivity.startActivityForResult(helpIndex, 3);
		}
	}

}
