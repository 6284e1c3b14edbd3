/*
 * Shows a system-information screen with CPU, memory, storage and network figures. onCreate binds
 * the text views and progress bars, reads the active network once, and starts a background thread
 * running SystemInfoRefreshTask with this activity. The helpers gather the figures: CPU load by
 * sampling /proc/stat twice, total memory from the first line of /proc/meminfo, free memory from
 * ActivityManager, storage from StatFs on the data directory, and addresses from NetworkInterface
 * or WifiManager. updatePercent and updateStorageInfo store their results in package-visible
 * fields instead of returning them, so they must run before those fields are read. onDestroy
 * clears running and interrupts the thread, and onResume restyles the views by
 * AppState.displayStyle.
 */
package com.renlafen.more;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.NumberFormat;
import java.util.Enumeration;

import org.apache.http.conn.util.InetAddressUtils;

import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;
import com.renlafen.officeassistant.R;

/**
 * 系统信息的类
 * 显示CPU使用率、内存和内部存储的使用情况以及网络地址等信息
 */
public class MoreSystemInfo extends Activity {
	// 文本类控件
	TextView cpuText, memoryText, storageText, processText, threadText,
			batteryText, ipAddressText, macAddressText, networkTypeText;
	// 进度条控件
	ProgressBar cpuBar,// CPU的使用率
			memoryBar,
			storageBar, // 内部存储使用率
			memoryProgressBar, // 内存的使用率
			processBar, // 活动进程
			threadBar; // 活动线程
	// 控制线程是否在运行
	boolean running = true;

	/**
	 * Filled by updatePercent, memory pair for type 0 and storage pair for type 1; each stays null
	 * until its type has been computed.
	 */
	String memoryUsedPercent, memoryFreePercent, storageUsedPercent,
			storageFreePercent;
	// 存储空间和已经使用的空间
	long storageTotal, storageAvailable, storageUsed;

	/**
	 * Filled by updateStorageInfo with Formatter.formatFileSize output.
	 */
	String storageUsedText, storageAvailableText;

	// 定义按钮组件
	private Button exitButton;

	private TextView titleText;
	// 更新线程
	private Thread updateThread;

	private RelativeLayout mainLayout, storageLayout, memoryLayout;

	// 连接管理的对象
	private ConnectivityManager connectivityManager = null;
	// 网络信息的对象
	NetworkInfo activeNetworkInfo = null;

	// 获取当前可用内存（MB）
	long getFreeMemory(Context context) {
		ActivityManager activityManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		activityManager.getMemoryInfo(memoryInfo);
		// availMem is in bytes; dividing by 1048576 (1024*1024) truncates to whole MB, e.g.
		// 1,610,612,736 bytes gives 1536.
		return memoryInfo.availMem / 1048576L;
	}

	// 获取手机内存的总容量（MB）
	long getTotalMemorySize(Context context) {
		// The context is ignored; the value comes from parsing /proc/meminfo in getTotalMemory.
		return getTotalMemory();
	}

	/** 获取手机的IPv4地址 */
	public static String getIpAddress2() {
		// Walks every interface and each of its addresses in enumeration order and returns the
		// first match, so later interfaces are never looked at once one qualifies; returns null
		// when nothing matches or listing interfaces throws SocketException.
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					// Loopback addresses are skipped and IPv6 text forms fail isIPv4Address, so
					// only a non-loopback IPv4 address can be returned.
					if (!inetAddress.isLoopbackAddress()
							&& InetAddressUtils.isIPv4Address(inetAddress
									.getHostAddress())) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (SocketException ex) {
			Log.e("WifiPreference IpAddress", ex.toString());
		}
		return null;
	}

	/**
	 * 通过读cpu文件统计cpu时间片的方法 文件描述：该文件记录该cpu从机器运行到现在的时间信息
	 */
	public static float getCpuUsage() {
		// s stays 0 if reading /proc/stat throws IOException, so callers get 0 and not an error.
		float s = 0;
		RandomAccessFile reader = null;
		try {
			Log.e("", "11111usecpu");
			reader = new RandomAccessFile("/proc/stat", "r");
			String load = reader.readLine();
			// Splits on single spaces; the aggregate line starts with "cpu" and two spaces, so
			// toks[1] is empty and user, nice, system, idle, iowait, irq, softirq fall at toks[2]
			// to toks[8], with idle at toks[5].
			String[] toks = load.split(" ");
			long idle1 = Long.parseLong(toks[5]);
			// cpu1 sums the six non-idle counters, and total1 adds idle back in.
			long cpu1 = Long.parseLong(toks[2]) + Long.parseLong(toks[3])
					+ Long.parseLong(toks[4]) + Long.parseLong(toks[6])
					+ Long.parseLong(toks[7]) + Long.parseLong(toks[8]);
			long total1 = Long.parseLong(toks[2]) + Long.parseLong(toks[3])
					+ Long.parseLong(toks[4]) + Long.parseLong(toks[6])
					+ Long.parseLong(toks[7]) + Long.parseLong(toks[8])
					+ Long.parseLong(toks[5]);

			try {
				// The counters are cumulative since boot, so only the difference across this 50 ms
				// gap reflects current load.
				Thread.sleep(50);
			} catch (Exception e) {
			}

			// Rewinds the open file and rereads its first line for the second sample before
			// closing it.
			reader.seek(0);
			load = reader.readLine();
			reader.close();
			toks = load.split(" ");

			long idle2 = Long.parseLong(toks[5]);
			long cpu2 = Long.parseLong(toks[2]) + Long.parseLong(toks[3])
					+ Long.parseLong(toks[4]) + Long.parseLong(toks[6])
					+ Long.parseLong(toks[7]) + Long.parseLong(toks[8]);
			long total2 = Long.parseLong(toks[2]) + Long.parseLong(toks[3])
					+ Long.parseLong(toks[4]) + Long.parseLong(toks[6])
					+ Long.parseLong(toks[7]) + Long.parseLong(toks[8])
					+ Long.parseLong(toks[5]);
			// Both lines give busy ticks as a share of elapsed ticks: if the totals rise by 200
			// and idle by 150, 100*(200-150)/200 = 25. Integer division runs before the cast, so
			// the result is a whole percent.
			cpuUsage = (int) (100 * (total2 - total1 - (idle2 - idle1)) / (total2 - total1));
			s = (int) (100 * (cpu2 - cpu1) / (cpu2 + idle2 - (cpu1 + idle1)));

		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return s;
	}

	/**
	 * Set by getCpuUsage as a side effect, holding the same whole percent it returns.
	 */
	static int cpuUsage;

	// 获取手机的MAC地址
	public final String getMacAddress2() {
		// wifi 管理者
		WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		// wifi 信息
		WifiInfo info = wifi.getConnectionInfo();
		return info.getMacAddress();
	}

	// 获取手机内存的总容量（MB）
	static long getTotalMemory() {
		long mTotal = 0;
		// /proc/meminfo读出的内核信息进行解释
		String path = "/proc/meminfo";
		BufferedReader br = null;
		try {
			br = new BufferedReader(new FileReader(path), 8192);
			// 第一行的数值以kB为单位，换算成字节
			mTotal = (long) Integer.valueOf(br.readLine().split("\\s+")[1]).intValue() << 10;
			br.close();
		} catch (IOException e) {
		}
		// If the read fails, mTotal stays 0 and the method returns 0 MB.
		return mTotal / 1048576;
	}

	// 获取WiFi的IP地址，WiFi未开启时返回提示文字
	String getWifiIpAddress() {
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		String ip;
		if (wifiManager.isWifiEnabled()) {
			int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
			ip = String.format("%d.%d.%d.%d", ipAddress & 0xff,
					ipAddress >> 8 & 0xff, ipAddress >> 16 & 0xff,
					ipAddress >>> 24);
		} else {
			// With Wi-Fi off the result is a resource string and not an address, so callers cannot
			// assume it parses as an IP.
			ip = getString(2131296574);
		}
		return ip;
	}

	// 退出系统信息界面
	final void exitApp() {
		this.finish();
	}

	/**
	 * Every view field is assigned before the refresh thread starts, so the thread is never handed
	 * an activity whose views are still unbound.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		// 调用基类中的onCreate方法
		super.onCreate(savedInstanceState);
		// Must come before setContentView, or the window feature request throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// 加载CPU和内存的布局文件
		setContentView(2130903153);
		// 获取整体的布局文件
		mainLayout = (RelativeLayout) this.findViewById(R.id.systeminfo_main);
		// 获取标题
		titleText = (TextView) this.findViewById(R.id.systeminfo_title);
		// 获取内部存储布局文件
		storageLayout = (RelativeLayout) this.findViewById(R.id.storage_layout);
		storageLayout.setBackgroundColor(Color.rgb(0xf1, 0xf1, 0xf2));
		// 获取内存布局文件
		memoryLayout = (RelativeLayout) this.findViewById(R.id.memory_layout);
		memoryLayout.setBackgroundColor(Color.rgb(0xf1, 0xf1, 0xf2));
		connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// Read once here and not refreshed later in this class; getActiveNetworkInfo returns null
		// when no network is active.
		activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// 定义CPU使用率文本
		cpuText = (TextView) this.findViewById(R.id.cpu_used_text);
		// 定义CPU使用率柱状图
		cpuBar = (ProgressBar) this.findViewById(R.id.cpu_used_bar);
		// 定义内存使用率文本
		memoryText = (TextView) this.findViewById(R.id.memory_used_text);
		// 定义内存使用率柱状图
		memoryProgressBar = (ProgressBar) this.findViewById(R.id.memory_used_bar);
		// 定义内部存储使用率文本
		storageText = (TextView) this.findViewById(R.id.storage_text);
		// 定义内部存储使用率柱状图
		storageBar = (ProgressBar) this.findViewById(R.id.storage_bar);
		// 定义活动进程文本
		processText = (TextView) this.findViewById(R.id.process_used_text);
		// 定义活动进程柱状图
		processBar = (ProgressBar) this.findViewById(R.id.process_used_bar);
		// 定义活动线程文本
		threadText = (TextView) this.findViewById(R.id.thread_used_text);
		// 定义活动线程柱状图
		threadBar = (ProgressBar) this.findViewById(R.id.thread_used_bar);
		// 定义当前电池信息文本
		batteryText = (TextView) this.findViewById(R.id.battery_used_text);
		// 定义当前电池信息柱状图
		memoryBar = (ProgressBar) this.findViewById(R.id.battery_used_bar);
		// 定义当前手机的IP地址
		ipAddressText = (TextView) this.findViewById(R.id.ip_address_text);
		// 定义当前手机的MAC地址
		macAddressText = (TextView) this.findViewById(R.id.mac_address_text);
		// 定义网络状态
		networkTypeText = (TextView) this.findViewById(R.id.network_type_text);
	
		// 获取手机内存的总容量
		getTotalMemory();
		// 创建更新线程来实现对界面中各个值的更新
		updateThread = new Thread(new SystemInfoRefreshTask(this));
	
		// 启动更新线程
		updateThread.start();
		// 为按钮绑定单击事件
		exitButton = (Button) this.findViewById(R.id.btn_exit_systeminfo);
		exitButton.setOnClickListener(new SystemInfoClickListener(this));

	}
	
	// 活动销毁时触发的事件
	protected void onDestroy() {
		super.onDestroy();
		// The thread is interrupted and its reference dropped, so a repeated call skips the
		// interrupt.
		running = false;
		if (updateThread != null) {
			updateThread.interrupt();
			updateThread = null;
		}
	}
	
	// 处理按下返回键时触发的事件
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Finishes on back, yet still passes the key to the superclass.
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	// 设置动画效果
	protected void onPause() {
		super.onPause();
		// Replaces the default exit transition with this activity's own animations.
		super.overridePendingTransition(2130968584, 2130968583);
	}
	
	// 如果活动被激活，按显示风格设置界面
	protected void onResume() {
		super.onResume();
		// Locks the screen to portrait every time the activity resumes.
		if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		
		// Standard style gets a flat background colour with black text; any other style gets
		// drawable backgrounds, white text and a larger title.
		if (AppState.displayStyle == DisplayStyle.Standard) {
			mainLayout.setBackgroundColor(getResources().getColor(2131165204));
			exitButton.setBackgroundDrawable(null);
			exitButton.setTextAppearance(this, R.style.list_header_text);
			exitButton.setTextColor(Color.BLACK);
			exitButton.setTextSize(18f);
			titleText.setTextColor(Color.BLACK);

		} else {
			mainLayout.setBackgroundDrawable(getResources().getDrawable(
					2130837517));
			exitButton.setBackgroundDrawable(getResources().getDrawable(
					2130837532));
			exitButton.setTextSize(15f);
			exitButton.setTextColor(Color.WHITE);
			titleText.setTextColor(Color.WHITE);
			titleText.setTextSize(20f);
		}
	}

	// 设置需要更新的各值的百分比
	final void updatePercent(long used, long total, int type) {
		// Uses the default locale's format with at most one decimal digit.
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(1);

		// Type 0 writes the memory strings, type 1 the storage strings, and any other type changes
		// nothing; used 300 of 1200 gives "25" used and "75" free. A total of 0 does not throw
		// here, because float division yields NaN or infinity.
		if (type == 0) {
			memoryUsedPercent = nf.format((float) used / (float) total * 100f);
			memoryFreePercent = nf
					.format((((float) total - (float) used) / (float) total * 100f));
		} else if (type == 1) {
			storageUsedPercent = nf.format((float) used / (float) total * 100f);
			storageFreePercent = nf
					.format((((float) total - (float) used) / (float) total * 100f));
		}
	}

	// 获取内部存储容量等信息
	final void updateStorageInfo() {
			StatFs sf = new StatFs(Environment.getDataDirectory().getPath());
			long blockSize = sf.getBlockSize();
			long blockCount = sf.getBlockCount();
			long availCount = sf.getAvailableBlocks();
			// blockSize is held as a long, so the products are long and sizes above 2 GB do not
			// overflow.
			storageTotal = (long) (blockCount * blockSize);
			storageAvailable = (long) (availCount * blockSize);
			// Used space is total minus the blocks still available to apps.
			storageUsed = storageTotal - storageAvailable;
			Formatter.formatFileSize(this, storageTotal);
			storageUsedText = Formatter.formatFileSize(this, storageUsed);
			storageAvailableText = Formatter.formatFileSize(this,
					storageAvailable);

	}
}
