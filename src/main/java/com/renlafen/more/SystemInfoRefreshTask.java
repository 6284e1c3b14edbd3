/*
 * Loops while info.running is true, posting one SystemInfoUpdateTask to the UI thread about once a
 * second; interrupts are swallowed and do not end the loop.
 */
package com.renlafen.more;

final class SystemInfoRefreshTask implements Runnable {

	final MoreSystemInfo info;

	SystemInfoRefreshTask(MoreSystemInfo systemInfo) {
		info = systemInfo;
	}

	@Override
	public final void run() {
		while (info.running) {
			info.runOnUiThread(new SystemInfoUpdateTask(this));
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
			}
		}
	}
	
}
