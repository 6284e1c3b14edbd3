/*
 * Four xml entries in alphabetical order, from calendar_widgwt at 0x7f050000 to them_widget at
 * 0x7f050003; references must match these spellings exactly.
 */
package com.renlafen.alarmclock;

public final class R$xml {
        public static final int calendar_widgwt=0x7f050000;
        /**
         * 开机第一次启动
         */
        public static final int lock_screen=0x7f050001;
        /**
         * 桌面Widget实时查询和天气
         */
        public static final int shi_widget=0x7f050002;
        /**
         * 桌面应用中心
         */
        public static final int them_widget=0x7f050003;
}
