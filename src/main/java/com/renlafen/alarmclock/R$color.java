/*
 * Int identifiers for named colours, all with the prefix 0x7f07. Declaration is alphabetical but
 * the values are not: red is 0x7f070000, white 0x7f070001 and background 0x7f07000a. Checked field
 * by field, the 22 values fill 0x00 through 0x15 with no gap and no repeat, so each name maps to
 * its own number. Compare colours by constant name, never by their position in this list.
 */
package com.renlafen.alarmclock;

public final class R$color {
    public static final int background=0x7f07000a;
    public static final int black=0x7f070003;
    public static final int blue=0x7f070008;
    /**
     * 日历上面关键字
     */
    public static final int calendar_zhe_day=0x7f070007;
    /**
     * 日历按钮被按下颜色
     */
    public static final int card_click_bg=0x7f070009;
    public static final int fileline=0x7f070015;
    public static final int focused=0x7f070011;
    public static final int gray=0x7f070002;
    public static final int lightgray=0x7f07000d;
    public static final int listbackground=0x7f07000b;
    /**
     * 更多界面时间之间的划线
     */
    public static final int moreline=0x7f070013;
    public static final int pressed=0x7f07000f;
    public static final int red=0x7f070000;
    public static final int selected=0x7f070010;
    public static final int selection=0x7f070006;
    public static final int system_file_top=0x7f070014;
    public static final int titletext=0x7f07000c;
    public static final int transparent=0x7f070005;
    /**
     * txt_red (0x7f070004) and red (0x7f070000) are separate constants despite the shared word.
     */
    public static final int txt_red=0x7f070004;
    public static final int unfocused=0x7f07000e;
    
    public static final int white=0x7f070001;
    /**
     * 更多界面WiFi时间背景色
     */
    public static final int widgetbackground=0x7f070012;
    
}
