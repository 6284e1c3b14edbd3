/*
 * Runs a memory-optimization screen. onCreate binds an arc progress bar and status texts, wires
 * the optimize and cancel buttons to listeners, and starts a MemoryMonitorRunnable thread.
 * startCleanThread runs OptimizeProgressRunnable on a new thread, and killBackgroundApps asks
 * ActivityManager to kill the background processes of running packages except a few excluded
 * names. running, cleanedCount, progressValue, totalMemory and availableMemory are package-visible
 * state, and the runnables, listeners and OptimizeResultHandler all receive this activity.
 */
package com.renlafen.more;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renlafen.widget.ArcProgressBar;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;
import com.renlafen.officeassistant.R;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class SystemOptimize extends Activity
{
	ArcProgressBar arcProgressBar;
	Handler handler = new OptimizeResultHandler(this);
	
	TextView  percentText,sizeText,statusText;
	
	private RelativeLayout rootLayout;
	
	private Button optimizeButton,cancelButton;
	
	private TextView titleText;
	
	boolean running = true;
	private Thread cleanThread;
	
	// 将开始的线程包装到方法中
	final void startUpdateThread() {
		// Each call makes a new thread and overwrites cleanThread, so onDestroy interrupts only
		// the most recent one.
		cleanThread = new Thread(new MemoryMonitorRunnable(this));
		cleanThread.start();
	}
	
	long totalMemory;
	
	// 启动清理线程的方法
	final void startCleanThread()
	{
		// This thread is not stored, so onDestroy has no reference to interrupt it.
		new Thread(new OptimizeProgressRunnable(this)).start();
	}
	
	int cleanedCount = 0;
	float progressValue = 0;

		
	/** 杀死各个进程 */
	final void killBackgroundApps() {
		
		// 得到活动管理器
		ActivityManager am = (ActivityManager) this
				.getSystemService(ACTIVITY_SERVICE);
		// 得到正在运行的进程的集合
		List<ActivityManager.RunningAppProcessInfo> procList = am.getRunningAppProcesses();

		// getRunningAppProcesses can return null, which is why the loop is guarded.
		if (procList != null) {
			for (int i = 0; i < procList.size(); i++) {
				// 获取一个运行的进程

				ActivityManager.RunningAppProcessInfo p = procList.get(i);
				// Processes whose name contains any of these three substrings are left alone,
				// which includes this app's own process; for all others every package in pkgList
				// is passed on.
				if (p.processName.indexOf("alarmclock")<0 && p.processName.indexOf("chinesecal")<0 && p.processName.indexOf("com.renlafen.officeassistant")<0) {
					String[] presserNames = p.pkgList;
					// 结束该进程中各个包的后台进程
					for (int j = 0; j < presserNames.length; j++) {
						// killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission
						// and acts only on processes that are in the background.
						am.killBackgroundProcesses(presserNames[j]);
					}
				}
			}
		}

	}
	
	long availableMemory = 0;

	/** 获取当前可用内存（MB） */
	long getFreeMemory(Context context) {
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(memoryInfo);
		// Bytes are converted to whole MB, truncating.
		return memoryInfo.availMem / 1048576L;
	}

	/** 获取手机内存的总容量（MB） */
	long getTotalMemorySize(Context context) {
		// The context is ignored; the result is getAvailableMemory's parse of /proc/meminfo.
		return getAvailableMemory();
	}
		
	/** 获取手机内存的总容量（MB） */
	static long getAvailableMemory() {
		long mAvailable = 0;
		// /proc/meminfo读出的内核信息进行解释
		String path = "/proc/meminfo";
		BufferedReader br = null;
		try {
			br = new BufferedReader(new FileReader(path), 8192);
			// 第一行的数值以kB为单位，换算成字节
			mAvailable = (long) Integer.valueOf(br.readLine().split("\\s+")[1]).intValue() << 10;
			br.close();
		} catch (IOException e) {
		}
		// A failed read leaves the value at 0, so the method returns 0.
		return mAvailable / 1048576;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the feature request throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(2130903123);
		// 整体布局
		rootLayout = (RelativeLayout) findViewById(R.id.systemoptimize_main);
		// 标题
		titleText = (TextView) findViewById(R.id.systemoptimize_title);
		// 捕获圆弧组件
		arcProgressBar = (ArcProgressBar) findViewById(R.id.arc_progress);
		// 定义状态信息文本
		statusText = (TextView) findViewById(R.id.optimize_status_text);
		// 定义大小的文本
		sizeText = (TextView) findViewById(R.id.available_size_text);
		// 捕获百分比上的文本
		percentText = (TextView) findViewById(R.id.percent_label);
		// 绑定优化的按钮
		optimizeButton = (Button) findViewById(R.id.btn_optimize);
		// 绑定返回按钮
		cancelButton = (Button) findViewById(R.id.btn_optimize_cancel);
		// 初始化状态信息
		statusText.setText(" ");
		// 为优化按钮绑定单击事件
		optimizeButton.setOnClickListener(new OptimizeStartListener(this));
		// 为取消按钮绑定单击事件
		cancelButton.setOnClickListener(new OptimizeCancelListener(this));
		
		// Monitoring starts only after every view and listener is bound.
		startUpdateThread();
	}
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Clears the flag and interrupts the monitor thread, then drops the reference so a repeat
		// call skips the interrupt.
		running = false;
		if (cleanThread != null) {
			cleanThread.interrupt();
			cleanThread = null;
		}
	}
	
	// 点击后退键直接返回主界面
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			running = false;// 如果点击后退停止循环
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		// 设置activity切换效果
		this.overridePendingTransition(2130968584, 2130968583);
	}

	public void onResume() {
		super.onResume();
		// 调用父类中的onResume方法
		if (AppState.displayStyle == DisplayStyle.Standard) {
			rootLayout.setBackgroundColor(getResources().getColor(2131165204));
			cancelButton.setBackgroundDrawable(null);
			cancelButton.setTextAppearance(this, R.style.list_header_text);
			cancelButton.setTextColor(Color.BLACK);
			cancelButton.setTextSize(18f);
			titleText.setTextColor(Color.BLACK);

		} else {
			rootLayout.setBackgroundDrawable(getResources().getDrawable(
					2130837517));
			cancelButton.setBackgroundDrawable(getResources().getDrawable(
					2130837532));
			cancelButton.setTextSize(15f);
			cancelButton.setTextColor(Color.WHITE);
			titleText.setTextColor(Color.WHITE);
			titleText.setTextSize(20f);
		}
	}
}
