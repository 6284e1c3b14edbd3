/*
 * Refreshes MoreSystemInfo's on-screen figures once: CPU usage, memory, storage, then network
 * addresses. Each group's percentage fields are read right after the updatePercent call for that
 * group, which passes 0 for memory and 1 for storage.
 */
package com.renlafen.more;

final class SystemInfoUpdateTask implements Runnable {

	private SystemInfoRefreshTask parent;
	
	SystemInfoUpdateTask(SystemInfoRefreshTask systemInfoRefreshTask) {
		this.parent = systemInfoRefreshTask;
	}

	@Override
	public final void run() {
		// getCpuUsage refreshes the static cpuUsage read below; memoryText shows its complement,
		// so 30 gives "70.0%".
		MoreSystemInfo.getCpuUsage();
		parent.info.cpuText.setText((float) MoreSystemInfo.cpuUsage
				+ "%");
		parent.info.cpuBar.setProgress(MoreSystemInfo.cpuUsage);
		parent.info.memoryText.setText((100.0F - MoreSystemInfo.cpuUsage)
				+ "%");
		parent.info.memoryProgressBar.setProgress(100 - MoreSystemInfo.cpuUsage);
		parent.info.getFreeMemory(parent.info);
		parent.info.updatePercent(
				parent.info.getFreeMemory(parent.info),
				parent.info.getTotalMemorySize(parent.info), 0);
		parent.info.processText.setText(parent.info.memoryUsedPercent
				+ "% " + parent.info.getFreeMemory(parent.info) + " MB");
		parent.info.storageText.setText(parent.info.memoryFreePercent
				+ "% " + (parent.info.getTotalMemorySize(parent.info)
				- parent.info.getFreeMemory(parent.info)) + " MB");
		// Casting both values to float before dividing keeps the fraction: 512 free of 2048 total
		// gives 25, and storageBar then gets 75.
		parent.info.processBar.setProgress((int) ((float) parent.info.getFreeMemory(parent.info)
				/ (float) parent.info.getTotalMemorySize(parent.info) * 100));
		parent.info.storageBar.setProgress(100 - (int) ((float) parent.info.getFreeMemory(parent.info)
				/ (float) parent.info.getTotalMemorySize(parent.info) * 100));
		parent.info.updateStorageInfo();
		parent.info.updatePercent(parent.info.storageAvailable,
				parent.info.storageTotal, 1);
		parent.info.batteryText
				.setText(parent.info.storageUsedPercent
						+ "% "
						+ parent.info.storageAvailableText);
		parent.info.threadText.setText(parent.info.storageFreePercent
				+ "% " + parent.info.storageUsedText);
		
		// The storage bars take the available and used shares of storageTotal with the same float
		// division.
		parent.info.memoryBar.setProgress((int) ((float) parent.info.storageAvailable
				/ (float) parent.info.storageTotal * 100));
		parent.info.threadBar.setProgress((int) ((float) parent.info.storageUsed
				/ (float) parent.info.storageTotal * 100));
		parent.info.networkTypeText.setText(parent.info.getMacAddress2());
		parent.info.ipAddressText.setText(parent.info.getWifiIpAddress());
		// Without an active network the address row shows no_net. With one, it still shows no_net
		// when getIpAddress2 equals the Wi-Fi address, and shows that address otherwise.
		if (parent.info.activeNetworkInfo != null) {
			if (MoreSystemInfo.getIpAddress2().equals(
					parent.info.getWifiIpAddress()))
				parent.info.macAddressText
						.setText(parent.info
								.getString(R.string.no_net));
			else
				parent.info.macAddressText.setText(MoreSystemInfo
						.getIpAddress2());
		} else {
			parent.info.macAddressText.setText(parent.info
					.getString(R.string.no_net));
		}
	}
	
}
