/*
 * Names ten raw sound entries alphabetically, from alarm at 0x7f060000 to schoolbell at
 * 0x7f060009; classic here differs from R$string.classic (0x7f09000e).
 */
package com.renlafen.alarmclock;

public final class R$raw {
        public static final int alarm=0x7f060000;
        public static final int belltower=0x7f060001;
        public static final int bubbles=0x7f060002;
        public static final int classic=0x7f060003;
        public static final int clockbell=0x7f060004;
        public static final int crickets=0x7f060005;
        public static final int faxmachine=0x7f060006;
        public static final int oldtelephone=0x7f060007;
        public static final int roostercall=0x7f060008;
        public static final int schoolbell=0x7f060009;
}
