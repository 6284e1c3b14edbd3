/*
 * Declares no fields, so nothing can be read through this class.
 */
package com.renlafen.alarmclock;

public final class R$attr {
}
