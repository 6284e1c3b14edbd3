/*
 * Handles cancelling the place-lookup dialog: it tries to stop the worker thread, then posts
 * message 2 to lookupHandler, the same code the lookup sends when it ends.
 */
package com.renlafen.clock;

import android.content.DialogInterface;
import android.os.Message;


final class LookupCancelListener implements DialogInterface.OnCancelListener {
	private final Thread worker;
	private ClockNewAddPosition position;

	LookupCancelListener(ClockNewAddPosition p, Thread w) {
		worker = w;
		position = p;
	}

	public final void onCancel(DialogInterface d) {
		try {
			// Thread.stop throws UnsupportedOperationException on Android, so this call always
			// ends in the catch block, and the thread is not stopped here.
			worker.stop();
		} catch (UnsupportedOperationException e) {
			e.printStackTrace();
		}
		
        // Message 2 is sent whether or not stop worked, so the screen is told that the lookup is
        // over either way.
        Message m = Message.obtain(position.lookupHandler, 2, null);
        position.lookupHandler.sendMessage(m);
    }
}
