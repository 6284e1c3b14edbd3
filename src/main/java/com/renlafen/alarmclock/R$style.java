/*
 * Names the style entries by int constants with prefix 0x7f0a. Checked one by one, the 24 values
 * fill 0x0000 to 0x0017 with no repeat, but they don't follow the alphabetical declaration order:
 * main_tab_bottom is 0x00 and AppTheme 0x15. The calendar styles come in plain and _4x3 forms
 * whose values differ by exactly six.
 */
package com.renlafen.alarmclock;

public final class R$style {
            public static final int AnimBottom=0x7f0a0016;
            public static final int AppTheme=0x7f0a0015;
            /**
             * 顶部文字
             */
            public static final int FreeShearTopContentItemStyle=0x7f0a0007;
            /**
             * Img_Arrows (0x09) and Img_Arrows_4x3 (0x0f) are six apart, as are LL_DatesColumn and
             * its _4x3 form (0x0b, 0x11) and Text_MonthYear and Text_MonthYear_4x3 (0x0a, 0x10).
             */
            public static final int Img_Arrows=0x7f0a0009;
            public static final int Img_Arrows_4x3=0x7f0a000f;
            public static final int LL_DatesColumn=0x7f0a000b;
            public static final int LL_DatesColumn_4x3=0x7f0a0011;
            public static final int LL_DatesColumn_4x3_WC=0x7f0a0012;
            public static final int LL_DatesColumn_WC=0x7f0a000c;
            public static final int LeftTextStyle=0x7f0a0002;
            public static final int PopupAnimation=0x7f0a0017;
            /**
             * 主题内容文字
             */
            public static final int RightTextStyle=0x7f0a0006;
            /**
             * 日历里面的日期
             */
            public static final int Text_DatesColumn=0x7f0a000e;
            public static final int Text_DatesColumn_4x3=0x7f0a0014;
            /**
             * 日历星期
             */
            public static final int Text_DaysOfWeek=0x7f0a000d;
            public static final int Text_DaysOfWeek_4x3=0x7f0a0013;
            /**
             * 日历年月
             */
            public static final int Text_MonthYear=0x7f0a000a;
            public static final int Text_MonthYear_4x3=0x7f0a0010;
            /**
             * 设置主题背景
             */
            public static final int Theme_Init=0x7f0a0008;
            /**
             * 主题标题
             */
            public static final int TitleTextStyle=0x7f0a0005;
            /**
             * main_tab_bottom (0x00), main_tab_bottom_2 (0x01), main_tab_bottoms (0x03) and
             * main_tab_bottom_simple (0x04) have LeftTextStyle (0x02) between them.
             */
            public static final int main_tab_bottom=0x7f0a0000;
            /**
             * 底部选项卡主题
             */
            public static final int main_tab_bottom_2=0x7f0a0001;
            /**
             * 底部选项卡主题
             */
            public static final int main_tab_bottom_simple=0x7f0a0004;
            /**
             * 底部选项卡背景
             */
            public static final int main_tab_bottoms=0x7f0a0003;
}
