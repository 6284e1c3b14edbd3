package com.renlafen.alarmclock;

public final class R {
}
