// Stand-in for the obfuscated ad SDK class com.b.a.a_2 (ClockArrow calls b(this) on pause and
// resume): no ad service, so it does nothing.
package com.b.a;

import android.app.Activity;

public class a_2 {
	public static void b(Activity activity) {
	}
}
