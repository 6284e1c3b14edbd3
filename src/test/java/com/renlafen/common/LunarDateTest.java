/*
 * Checks LunarDate's year-month-day text for fixed Gregorian dates, including a leap month and a
 * thirtieth day; lunar() builds the Calendar in the Asia/Shanghai zone and returns LunarDate's
 * toString.
 */
package com.renlafen.common;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LunarDateTest {

    private static String lunar(int year, int month, int day) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        c.clear();
        // Calendar months are zero-based, so lunar(2024, 2, 10) sets February 10; after clear(),
        // noon keeps the moment well inside that day.
        c.set(year, month - 1, day, 12, 0);
        return new LunarDate(c).toString();
    }

    @Test
    public void knownDates() {
        assertEquals("甲辰年一月初一", lunar(2024, 2, 10));   // Spring Festival 2024
        assertEquals("癸卯年五月初五", lunar(2023, 6, 22));   // Dragon Boat Festival 2023
        assertEquals("甲辰年八月十五", lunar(2024, 9, 17));   // Mid-Autumn 2024
        assertEquals("庚子年闰四月初一", lunar(2020, 5, 23)); // a leap month
        assertEquals("癸卯年十二月三十", lunar(2024, 2, 9));  // New Year's Eve, day 30
    }
}
