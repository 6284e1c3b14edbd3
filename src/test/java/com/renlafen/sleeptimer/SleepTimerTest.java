/*
 * Robolectric tests for the SleepTimer activity, a countdown player that plays the stored songs,
 * posts a notification while running and stops at zero, on Stop or when a call rings, and for the
 * SleepTimerAllMusic and SleepTimerAddMusic song lists. The activity and the tests share state
 * through AppState statics (alarmRingCount, alarmTimer, alarmPlayer, playerPrepared) and through
 * the com_renlafen_glob preferences, where "music" holds file paths joined by "@est@". setUp
 * creates three empty files under external storage's Music folder and registers their lengths with
 * ShadowMediaPlayer, so playback completes on the main looper's clock. tearDown cancels any Timer
 * a test leaves running.
 */
package com.renlafen.sleeptimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import com.renlafen.common.AppState;
import java.io.File;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SleepTimerTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private SharedPreferences prefs;
    private File one, two, three;

    /** The device's audio as MediaStore lists it: three tracks. */
    public static class Tracks extends ContentProvider {
        static File[] files;
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[] {
                    MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.DATA });
            for (File f : files) c.addRow(new Object[] { f.getName(), f.getPath() });
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // These statics keep their values from one test method to the next, so each test starts
        // with no count, no timer and no player.
        AppState.alarmRingCount = 0;
        AppState.alarmTimer = null;
        AppState.alarmPlayer = null;
        prefs = app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE);
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        music.mkdirs();
        // one.mp3 lasts only 100 ms, so a test can watch playback move on to the next song, while
        // the 60 s tracks keep playing for the rest of a test.
        one = song(music, "one.mp3", 100);
        two = song(music, "two.mp3", 60000);
        three = song(music, "three.mp3", 60000);
    }

    @After
    public void tearDown() {
        if (AppState.alarmTimer != null) AppState.alarmTimer.cancel();
        AppState.alarmTimer = null;
        AppState.alarmRingCount = 0;
    }

    private File song(File dir, String name, int millis) throws Exception {
        File f = new File(dir, name);
        // The file exists but is empty; ShadowMediaPlayer plays it using the registered duration,
        // and the preparation delay of 0 makes it ready at once.
        f.createNewFile();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(f)),
                new ShadowMediaPlayer.MediaInfo(millis, 0));
        return f;
    }

    private SleepTimer open() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views and list rows exist.
        return Robolectric.buildActivity(SleepTimer.class).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean playing(File f) {
        return AppState.alarmPlayer != null && AppState.alarmPlayer.isPlaying()
                && DataSource.toDataSource(app, Uri.fromFile(f))
                        .equals(shadowOf(AppState.alarmPlayer).getDataSource());
    }

    /** Lets the Timer tick (it runs on its own thread, once a second) until the label changes. */
    private String nextTick(Button button) throws Exception {
        String before = button.getText().toString();
        // Waits up to 60 × 50 ms, which is 3 s, idling the main looper each time so label updates
        // posted from the timer thread are applied; if nothing changes, the old label is returned
        // and the caller's assertion fails.
        for (int i = 0; i < 60 && button.getText().toString().equals(before); i++) {
            Thread.sleep(50);
            idle();
        }
        return button.getText().toString();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void countdownPlaysTheSongsInOrderAndStopsAtZero() throws Exception {
        // Two paths joined by the separator, so one.mp3 plays first and two.mp3 second.
        prefs.edit().putString("music", one.getPath() + "@est@" + two.getPath()).commit();
        SleepTimer timer = open();
        Button start = timer.findViewById(R.id.letter_button_start);
        start.performClick();
        assertTrue(playing(one));
        // Starting the countdown posts notification 1016, and stopping cancels it.
        assertNotNull(shadowOf(notifications()).getNotification(1016));
        // Advancing the clock by exactly one.mp3's 100 ms lets its completion fire, and the
        // activity moves on to two.mp3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // one.mp3 ends
        assertTrue(playing(two));
        // Only the minutes and the first seconds digit are checked, so the first tick passes at
        // any second from 14:59 down to 14:50.
        assertTrue(nextTick(start).startsWith("停止：(14:5")); // 0 h 15 min by default
        AppState.alarmRingCount = 1; // skip to the last second
        assertEquals("开始", nextTick(start));
        // At zero the player is kept but stopped, unlike Stop, which sets it to null.
        assertFalse(AppState.alarmPlayer.isPlaying());
        assertNull(shadowOf(notifications()).getNotification(1016));
    }

    @Test
    public void stopAndAnIncomingCallStopTheMusic() {
        prefs.edit().putString("music", one.getPath()).commit();
        SleepTimer timer = open();
        Button start = timer.findViewById(R.id.letter_button_start);
        start.performClick();
        start.performClick(); // stop
        assertNull(AppState.alarmPlayer);
        assertEquals(0, AppState.alarmRingCount);
        assertNull(shadowOf(notifications()).getNotification(1016));
        // An item click with no player must complete without an error.
        shadowOf((ListView) timer.findViewById(R.id.x_alarm_ring)).performItemClick(0); // no player now

        start.performClick();
        assertTrue(playing(one));
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // The shadow passes the ringing state on to the activity's call listener; idling the main
        // looper lets the resulting stop take effect.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        idle();
        assertNull(AppState.alarmPlayer);
        assertFalse(timer.running);
    }

    @Test
    public void aSecondCallFindsNoPlayer() {
        open();
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // No playback was started, so the listener sees ringing twice with no player, and the test
        // passes if neither call throws and the player stays null.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        assertNull(AppState.alarmPlayer);
    }

    @Test
    public void randomSwitchIsStored() {
        SleepTimer timer = open();
        ListView settings = timer.findViewById(R.id.x_alarm_ring);
        ViewHolder2 row = (ViewHolder2) settings.getChildAt(0).getTag(); // the row gives its switches new ids
        // Turning random on stores RANDOMMUSIC as true and sets playerPrepared; the opposite
        // switch clears both.
        row.randomOffLayout.performClick();
        assertTrue(prefs.getBoolean("RANDOMMUSIC", false));
        assertTrue(AppState.playerPrepared);
        row.randomOnLayout.performClick();
        assertFalse(prefs.getBoolean("RANDOMMUSIC", true));
        assertFalse(AppState.playerPrepared);
    }

    @Test
    public void randomPlayReachesEverySong() {
        prefs.edit().putString("music", one.getPath() + "@est@" + two.getPath())
                .putBoolean("RANDOMMUSIC", true).commit();
        open().findViewById(R.id.letter_button_start).performClick();
        // A random pick can choose one.mp3 again, so this steps the clock 100 ms at a time, at
        // most 40 times (4 s), until two.mp3 is chosen.
        for (int i = 0; i < 40 && playing(one); i++) { // one.mp3 lasts 0.1 s, then the next pick
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(playing(two));
    }

    @Test
    public void wheelsSetTheCountdown() {
        prefs.edit().putString("music", one.getPath()).commit();
        SleepTimer timer = open();
        WheelView hours = timer.findViewById(R.id.hour);
        // The wheels start at 0 hours and 15 minutes.
        assertEquals(0, hours.getCurrentItem());
        assertEquals(15, ((WheelView) timer.findViewById(R.id.mins)).getCurrentItem());
        drag(hours, 2);
        assertEquals(2, hours.getCurrentItem());
        timer.findViewById(R.id.letter_button_start).performClick();
        // The countdown is kept in seconds: 2 hours and 15 minutes give (2 × 60 + 15) × 60 = 8100.
        assertEquals((2 * 60 + 15) * 60, AppState.alarmRingCount);
    }

    /** A finger moves a wheel up by whole rows and rests before it lifts. */
    private static void drag(WheelView wheel, int rows) {
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        int h = wheel.getItemHeight();
        // The touch starts at the wheel's centre and moves up by one item height every 10 ms, one
        // step per row.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= rows; i++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y - i * h, 0));
        }
        // The last move repeats the final position 990 ms in, so the gesture ends with no movement
        // before the finger lifts.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 990, MotionEvent.ACTION_MOVE, x, y - rows * h, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y - rows * h, 0));
    }

    @Test
    public void volumeBarIsStoredAndVolumeKeysStepIt() {
        SleepTimer timer = open();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The third settings row holds the volume SeekBar.
        SeekBar bar = ((ViewHolder2) ((ListView) timer.findViewById(R.id.x_alarm_ring)).getChildAt(2).getTag()).seekBar;
        long t = SystemClock.uptimeMillis();
        float y = bar.getHeight() / 2f;
        // Dragging from the left edge to the full width drives the bar to its maximum.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, bar.getWidth(), y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, bar.getWidth(), y, 0));
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        assertEquals(max, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The bar sets the music stream's volume and also stores it as userSettingRing.
        assertEquals(max, prefs.getInt("userSettingRing", -1));

        // The volume key goes through the activity's dispatchKeyEvent and lowers the music stream
        // by one step.
        timer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(max - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void songsPickedFromMediaStoreAreStoredThenDeletedAndCleared() {
        // files is set before the provider is registered, so its first query already sees all
        // three songs.
        Tracks.files = new File[] { one, two, three };
        // Registering under MediaStore.AUTHORITY routes the picker's MediaStore audio queries to
        // Tracks.
        Robolectric.setupContentProvider(Tracks.class, MediaStore.AUTHORITY);
        SleepTimer timer = open();
        ListView settings = timer.findViewById(R.id.x_alarm_ring);
        shadowOf(settings).performItemClick(1); // count "0": the picker
        ShadowActivity.IntentForResult pick = shadowOf(timer).getNextStartedActivityForResult();
        assertEquals(SleepTimerAllMusic.class.getName(), pick.intent.getComponent().getClassName());

        // The picker is built from the intent the timer started, so it gets the same extras.
        SleepTimerAllMusic all = Robolectric.buildActivity(SleepTimerAllMusic.class, pick.intent).setup().get();
        assertEquals(3, all.getListView().getAdapter().getCount());
        // Select all, then tapping row 2 leaves two of the three songs chosen.
        all.findViewById(R.id.select_all).performClick();
        shadowOf(all.getListView()).performItemClick(2); // one less
        all.findViewById(R.id.confirm).performClick();
        // The result is handed to the timer's onActivityResult by hand, because the two activities
        // were built separately.
        shadowOf(timer).receiveResult(pick.intent, shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
        assertEquals(2, prefs.getString("music", "null").split("@est@").length);
        idle();
        // The settings row shows how many songs are stored.
        assertEquals("2", ((TextView) settings.getChildAt(1).findViewById(R.id.tv_setting_value)).getText().toString());

        shadowOf(settings).performItemClick(1); // the chosen songs
        ShadowActivity.IntentForResult list = shadowOf(timer).getNextStartedActivityForResult();
        assertEquals(SleepTimerAddMusic.class.getName(), list.intent.getComponent().getClassName());
        SleepTimerAddMusic chosen = Robolectric.buildActivity(SleepTimerAddMusic.class, list.intent).setup().get();
        ListView songs = chosen.findViewById(R.id.ring_list);
        String first = prefs.getString("music", "null").split("@est@")[0];
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("file://" + first), new ShadowMediaPlayer.MediaInfo(60000, 0));
        shadowOf(songs).performItemClick(0);
        assertTrue(chosen.previewPlayer.isPlaying());
        songs.getChildAt(0).performLongClick();
        // The long click asks for confirmation; confirming removes that song from both the stored
        // list and the adapter.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, prefs.getString("music", "null").split("@est@").length);
        assertFalse(prefs.getString("music", "null").contains(first));
        assertEquals(1, songs.getAdapter().getCount());

        chosen.findViewById(R.id.ring_list_clear).performClick();
        // Confirming the clear leaves the literal string "null" under music, not a missing key, so
        // the "?" default is never returned.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("null", prefs.getString("music", "?"));
        chosen.findViewById(R.id.ring_list_confirm).performClick();
        shadowOf(timer).receiveResult(list.intent, shadowOf(chosen).getResultCode(), shadowOf(chosen).getResultIntent());
        idle();
        assertEquals("0", ((TextView) settings.getChildAt(1).findViewById(R.id.tv_setting_value)).getText().toString());
        timer.findViewById(R.id.letter_button_start).performClick(); // no songs left to play
        // With no songs left, Start shows the settings tip as a toast and the player stays
        // stopped, although it still exists.
        assertEquals(app.getString(R.string.settingTips_sleepTimer), ShadowToast.getTextOfLatestToast());
        assertFalse(AppState.alarmPlayer.isPlaying());
    }
}
