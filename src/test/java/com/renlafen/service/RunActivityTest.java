/*
 * Tests the check that the RunActivity service makes after it starts. When the stored last-open
 * time is over a week old, the service posts notification 2014 with the rerun text and renews that
 * time. Within the week it posts nothing and leaves the time as it was. Each test starts the
 * service the way StartActivity does and polls the shared preferences, because the check runs off
 * the test thread.
 */
package com.renlafen.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class RunActivityTest {

    /**
     * One day in milliseconds, 86400000.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE);
    private final NotificationManager notices =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    /**
     * The default locale is captured at construction so that tearDown can restore it after setUp
     * switches to China.
     */
    private final Locale locale = Locale.getDefault();
    private ServiceController<RunActivity> service;

    @Before
    public void setUp() {
        Locale.setDefault(Locale.CHINA);
    }

    @After
    public void tearDown() {
        service.destroy();
        Locale.setDefault(locale);
    }

    /** Starts the service as StartActivity does and waits for its checker's first pass (it renews "sendumeng"). */
    private void runFirstCheck(long activityTime) throws InterruptedException {
        // sendumeng is zeroed so that its renewal marks the end of the first pass; commit writes
        // synchronously before the service starts.
        prefs.edit().putLong("sendumeng", 0L).putLong("activitytime", activityTime).commit();
        service = Robolectric.buildService(RunActivity.class, new Intent(app, RunActivity.class))
                .create().startCommand(0, 1);
        // Waits up to 100 rounds of 50 ms, about five seconds.
        for (int i = 0; i < 100 && prefs.getLong("sendumeng", 0L) == 0L; i++) {
            Thread.sleep(50);
        }
        assertTrue("ad agent called once a day", prefs.getLong("sendumeng", 0L) > System.currentTimeMillis() - DAY);
    }

    @Test
    public void postsTheReminderWhenTheAppWasLastOpenedOverAWeekAgo() throws Exception {
        // Eight days ago is past the week, so the reminder is due.
        runFirstCheck(System.currentTimeMillis() - 8 * DAY);

        Notification notice = shadowOf(notices).getNotification(2014);
        // The notification can arrive after sendumeng is written, so it is polled for up to
        // another five seconds.
        for (int i = 0; i < 100 && notice == null; i++) {
            Thread.sleep(50);
            notice = shadowOf(notices).getNotification(2014);
        }
        assertNotNull(notice);
        assertEquals(app.getString(com.renlafen.alarmclock.R.string.rerunapp),
                shadowOf(notice).getContentText());
        // Posting the reminder also resets activitytime to about the current time.
        assertTrue(prefs.getLong("activitytime", 0L) > System.currentTimeMillis() - DAY);
    }

    @Test
    public void staysQuietWithinTheWeek() throws Exception {
        long yesterday = System.currentTimeMillis() - DAY;
        runFirstCheck(yesterday);
        // Gives the checker half a second to post anything before the test asserts that nothing
        // was posted.
        Thread.sleep(500);

        assertNull(shadowOf(notices).getNotification(2014));
        assertEquals(yesterday, prefs.getLong("activitytime", 0L));
    }
}
