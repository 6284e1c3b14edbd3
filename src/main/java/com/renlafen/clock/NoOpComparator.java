/*
 * Compares every pair as equal, so a stable sort leaves the order unchanged.
 */
package com.renlafen.clock;

import java.util.Comparator;

final class NoOpComparator implements Comparator {
	NoOpComparator(ClockPhotoChoice choice) {
	}

	public final int compare(Object o1, Object o2) {
		return 0;
	}
}
