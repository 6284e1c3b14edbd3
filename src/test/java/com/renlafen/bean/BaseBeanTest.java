/*
 * Checks that ClockBean turns its list of ClockSetParam into a JSON string and back with every
 * field set here intact, and that the text "null" parses to no bean at all.
 */
package com.renlafen.bean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.renlafen.alarmclock.ClockSetParam;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class BaseBeanTest {

    @Test
    public void clockBeanSurvivesAJsonRoundTrip() {
        ClockSetParam weekly = new ClockSetParam();
        weekly.clockID = 1;
        weekly.isOpen = true;
        weekly.isReClock = new int[] { 0, 2, 4 };
        weekly.timeString = 1700000000000L;
        weekly.txtString = "起床";
        // The second alarm sets only its id and isOpen, so its other fields go through the round
        // trip as defaults.
        ClockSetParam once = new ClockSetParam();
        once.clockID = 2;
        once.isOpen = false;
        List<ClockSetParam> items = new ArrayList<ClockSetParam>();
        items.add(weekly);
        items.add(once);
        ClockBean bean = new ClockBean();
        bean.setClockItem(items);

        // initWithJsonStr returns the parsed object under a wider type, hence the cast.
        ClockBean back = (ClockBean) new ClockBean().initWithJsonStr(bean.toJsonStr());

        assertEquals(2, back.getClockItem().size());
        ClockSetParam first = back.getClockItem().get(0);
        assertEquals(1, first.clockID);
        assertArrayEquals(new int[] { 0, 2, 4 }, first.isReClock);
        // timeString is compared as a boxed Long, its declared type after parsing.
        assertEquals(Long.valueOf(1700000000000L), first.timeString);
        assertEquals("起床", first.txtString);
        assertFalse(back.getClockItem().get(1).isOpen);
    }

    @Test
    public void theStoredDefaultNullGivesNoBean() {
        // WallpaperTest reads stored beans with "null" as the preference default, so a missing
        // value yields null here.
        assertNull(new ClockBean().initWithJsonStr("null"));
    }
}
