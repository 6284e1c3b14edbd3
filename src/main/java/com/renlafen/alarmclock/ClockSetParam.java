package com.renlafen.alarmclock;

/**
 * Settings for one alarm as shown by EditAlarmClockAdapter. timeString stays null until set, and
 * isSleepTime must stay in 0..5.
 */
public class ClockSetParam {

	public Boolean isOpen = true;//是否开启
	public int[] isReClock;//是否重复  单次0值当前，其他7正整数
	public String phoneName, phoneString;//电话
	public Long timeString;//闹钟时间
	public String bellPath,bellName;//铃声名及路径
	public String txtString = "";//文本名称
	public int isSleepTime = 0;
	public int voLume = 0;
	public int clockID = 0;
	public Boolean weiboon= false;
	public String weiboString = "";
	public String weiboCustomString = "";
	public int selectweiboindex =0;
	public Boolean openCrescendo = false;
	
	public long sleeptime = 0;//延后时间
	public boolean alarmClockRemind = false;//天气闹钟提醒0/1  默认0  不开启
}
