/*
 * Three padding sizes with consecutive values: small 0x7f080000, medium 0x7f080001 and large
 * 0x7f080002.
 */
package com.renlafen.alarmclock;

public final class R$dimen {
         public static final int padding_large=0x7f080002;
         public static final int padding_medium=0x7f080001;
         public static final int padding_small=0x7f080000;
}
