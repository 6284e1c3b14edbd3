/*
 * Applies search messages to ClockNewAddPosition on the handler's thread. What 3 clears the name
 * list, the code list and the adapter. What 1 and 5 append a name or a code from message.obj, and
 * what 2 refreshes the results. What 4 shows a toast. Both 2 and 4 dismiss the progress dialog and
 * re-enable the search button.
 */
package com.renlafen.clock;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 位置查询结果处理
 */
final class ClockNewAddHandler extends Handler {

	ClockNewAddHandler(ClockNewAddPosition context) {
		owner = context;
	}

	private ClockNewAddPosition owner;

	@Override
	public final void handleMessage(Message message) {
		// message.obj must be a String for what 1 and 5, and names and codes must be sent in
		// matching pairs so that one index later selects both.
		switch (message.what) {
		case 5: {
			String s = (String) message.obj;
			owner.codeList.add(s);
			break;
		}

		case 4:
			Toast.makeText(owner, "\u951f\u65a4\u62f7\u53d6\u5931\u951f\u6770\uff4f\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7\u951f\u65a4\u62f7", Toast.LENGTH_SHORT).show();
			owner.progressDialog.dismiss();
			owner.searchButton.setEnabled(true);
			break;

		case 1: {
			String s = (String) message.obj;
			owner.nameList.add(s);

			break;
		}

		case 2:
			// The input is cleared and the list refreshed only when at least one name arrived.
			if (owner.nameList.size() > 0) {
				owner.placeInput.setText("");
				owner.resultAdapter.notifyDataSetChanged();
			}
			owner.progressDialog.dismiss();
			owner.searchButton.setEnabled(true);
			break;
		case 3:
			owner.codeList.clear();
			owner.nameList.clear();
			owner.resultAdapter.clear();
			break;

		default:
			break;
		}
	}
}
