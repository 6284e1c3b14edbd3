/*
 * Drives the EditBell activity under Robolectric, with clips stored as plain files in the
 * AlarmRecorder folder on a shadow external storage that reports mounted. Files are created before
 * the activity opens so that its list picks them up. Helpers open the activity, long-press a row
 * to reach its popup menu, and walk the main menu into the record panel. The tests then check
 * recording, cancel, the forty-second limit, playback controls, rename, delete, share and the
 * hand-off to EditAlarmClock, using shadow recorders, players, toasts, dialogs and started
 * intents. Several tests read the activity's package-visible fields directly: recorder, player,
 * uiHandler, recordSeconds and renamePopup.
 */
package com.renlafen.editbell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import com.renlafen.alarmclock.EditAlarmClock;
import java.io.File;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class EditBellTest {

    /**
     * Folder the activity is expected to list and record into, rebuilt in setUp before each test.
     */
    private File dir;

    @Before
    public void setUp() {
        // The shadow storage must report mounted before the folder is made and before any activity
        // opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        dir = new File(Environment.getExternalStorageDirectory(), "AlarmRecorder");
        // mkdirs returns false when the folder already exists, and the result is ignored.
        dir.mkdirs();
    }

    /**
     * Creates an empty file of that name in the clip folder; createNewFile leaves an existing file
     * untouched. Tests call this before open() so the files are present when the activity builds
     * its list.
     */
    private File clip(String name) throws Exception {
        File f = new File(dir, name);
        f.createNewFile();
        return f;
    }

    private EditBell open() {
        // setup() runs create, start, postCreate, resume and visible, so the list is attached and
        // its rows exist as child views.
        return Robolectric.buildActivity(EditBell.class).setup().get();
    }

    private ListView list(EditBell bell) {
        return bell.findViewById(R.id.file_list_view);
    }

    /** Long-presses a row and returns the record menu it opens. */
    private View menu(EditBell bell, int row) {
        // getChildAt counts from the first visible row, so row indexes match adapter positions
        // only while the list is scrolled to the top.
        list(bell).getChildAt(row).performLongClick();
        // The record menu is a PopupWindow, and the application shadow keeps the most recently
        // shown one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The menu's record entry switches to the record panel, where recording starts. */
    private File record(EditBell bell) {
        bell.findViewById(R.id.button_menu).performClick();
        // Inside the main menu's popup layout, the record entry carries the play_pause id.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.play_pause).performClick();
        bell.findViewById(R.id.record_button).performClick();
        // The shadow recorder keeps the output path handed to MediaRecorder, which gives the
        // clip's file without searching the folder.
        ShadowMediaRecorder recorder = shadowOf(bell.recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        return new File(recorder.getOutputPath());
    }

    @Test
    public void recordThenStopAddsTheClipToTheList() throws Exception {
        EditBell bell = open();
        File clip = record(bell);
        // New clips go straight into the listed folder with an .amr name.
        assertEquals(dir, clip.getParentFile());
        assertTrue(clip.getName().endsWith(".amr"));
        TextView time = bell.findViewById(R.id.time_view);
        // Polls up to 60 times at 50 ms intervals, about three seconds, and runs queued
        // main-looper work each round so the Timer's posted ticks can update the label.
        for (int i = 0; i < 60 && time.getText().toString().equals("00:00"); i++) { // the Timer ticks each second
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // At least one second has been counted, but fewer than ten.
        assertTrue(time.getText().toString().matches("00:0[1-9]"));
        bell.findViewById(R.id.stop_button).performClick();
        // Stopping releases the recorder, nulls the field and adds the saved clip as the only row.
        assertNull(bell.recorder);
        assertEquals(1, list(bell).getAdapter().getCount());
        assertEquals(clip.getName(), list(bell).getAdapter().getItem(0));
    }

    @Test
    public void cancelDeletesTheRecording() throws Exception {
        EditBell bell = open();
        File clip = record(bell);
        clip.createNewFile(); // what the recorder writes
        // Cancel must delete the file and return to the list panel without adding a row.
        bell.findViewById(R.id.cancel_button).performClick();
        assertFalse(clip.exists());
        assertEquals(0, list(bell).getAdapter().getCount());
        assertEquals(View.VISIBLE, bell.findViewById(R.id.list_panel).getVisibility());
    }

    @Test
    public void fortySecondsEndTheRecording() {
        EditBell bell = open();
        File clip = record(bell);
        // Sets the second counter to 41 and delivers message 1 to uiHandler, which skips forty
        // real seconds. After the looper runs, the recording must be stopped and saved to the
        // list, and the list panel must be shown.
        bell.recordSeconds = 41;
        bell.uiHandler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(bell.recorder);
        assertEquals(clip.getName(), list(bell).getAdapter().getItem(0));
        assertEquals(View.VISIBLE, bell.findViewById(R.id.list_panel).getVisibility());
    }

    private static String text(EditBell bell, int id) {
        return ((TextView) bell.findViewById(id)).getText().toString();
    }

    @Test
    public void listsSoundFilesAndPlaysTheTappedOne() throws Exception {
        // notes.txt is not a sound file and must be left out of the list, which gives the count of
        // 2.
        File a = clip("a.amr");
        File b = clip("b.mp3");
        clip("notes.txt");
        for (File f : new File[] { a, b }) {
            // Registers each clip with the shadow MediaPlayer as 65000 ms long with no preparation
            // delay, so playback starts and the total reads 01:05 (65 s).
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.fromFile(f)),
                    new ShadowMediaPlayer.MediaInfo(65000, 0));
        }
        EditBell bell = open();
        ListView list = list(bell);
        assertEquals(2, list.getAdapter().getCount());
        // The listing order is not fixed here, so the test finds the row that holds b.mp3.
        int row = list.getAdapter().getItem(0).equals("b.mp3") ? 0 : 1;
        shadowOf(list).performItemClick(row);
        assertTrue(bell.player.isPlaying());
        assertEquals("b.mp3", text(bell, R.id.file_name));
        // The index label is one-based, so row 0 shows 1/2.
        assertEquals((row + 1) + "/2", text(bell, R.id.playlist_index));
        assertEquals("01:05", text(bell, R.id.total_time));
        // Advancing the looper clock by 1.5 s lets the progress updates run; an update made after
        // at least one second shows 00:01.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("00:01", text(bell, R.id.progress_time));

        bell.findViewById(R.id.pause_button).performClick();
        assertFalse(bell.player.isPlaying());
        bell.findViewById(R.id.next_button).performClick(); // plays on
        assertTrue(bell.player.isPlaying());
        // With only two clips, skipping from b.mp3 reaches a.amr whether b.mp3 was first or
        // second.
        bell.findViewById(R.id.skip_button).performClick(); // the other clip
        assertEquals("a.amr", text(bell, R.id.file_name));
        assertTrue(bell.player.isPlaying());
    }

    @Test
    public void renameChangesTheFileAndTheRow() throws Exception {
        File a = clip("a.amr");
        EditBell bell = open();
        // An empty name is refused with a toast and leaves the file and the row as they were.
        menu(bell, 0).findViewById(R.id.rename_btn).performClick();
        ((EditText) bell.renamePopup.getContentView().findViewById(R.id.name_edit)).setText("");
        bell.renamePopup.getContentView().findViewById(R.id.confirm_rename).performClick();
        assertEquals("文件名不能为空！", ShadowToast.getTextOfLatestToast());
        assertTrue(a.exists());
        assertEquals("a.amr", list(bell).getAdapter().getItem(0));

        // The rename field opens filled with the current file name.
        menu(bell, 0).findViewById(R.id.rename_btn).performClick();
        EditText name = bell.renamePopup.getContentView().findViewById(R.id.name_edit);
        assertEquals("a.amr", name.getText().toString());
        // The extension is kept, so typing memo turns a.amr into memo.amr, both on disk and in the
        // row.
        name.setText("memo");
        bell.renamePopup.getContentView().findViewById(R.id.confirm_rename).performClick();
        assertFalse(a.exists());
        assertTrue(new File(dir, "memo.amr").exists());
        assertEquals("memo.amr", list(bell).getAdapter().getItem(0));
    }

    @Test
    public void renameOntoAnotherClipKeepsBoth() throws Exception {
        File a = clip("a.amr");
        File b = clip("b.amr");
        EditBell bell = open();
        // Finds the row that holds a.amr, because the listing order is not fixed.
        int row = list(bell).getAdapter().getItem(0).equals("a.amr") ? 0 : 1;
        menu(bell, row).findViewById(R.id.rename_btn).performClick();
        ((EditText) bell.renamePopup.getContentView().findViewById(R.id.name_edit)).setText("b");
        // Typing b points at b.amr, which already exists, so both files stay and the row still
        // reads a.amr.
        bell.renamePopup.getContentView().findViewById(R.id.confirm_rename).performClick();
        assertTrue(a.exists());
        assertTrue(b.exists());
        assertEquals("a.amr", list(bell).getAdapter().getItem(row));
    }

    @Test
    public void deleteAfterConfirmRemovesTheFileAndTheRow() throws Exception {
        File a = clip("a.amr");
        EditBell bell = open();
        menu(bell, 0).findViewById(R.id.delete_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // OK sits in the negative slot
        // Idling runs anything the click posted to the main looper before the file and the list
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.exists());
        assertEquals(0, list(bell).getAdapter().getCount());
    }

    @Test
    public void shareSendsTheFileUri() throws Exception {
        File a = clip("a.amr");
        EditBell bell = open();
        menu(bell, 0).findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(bell).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        assertEquals(Uri.fromFile(a), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void useAsAlarmOpensTheEditorWithThePath() throws Exception {
        File a = clip("a.amr");
        EditBell bell = open();
        menu(bell, 0).findViewById(R.id.alarm_btn).performClick();
        // The clip reaches EditAlarmClock as its absolute path under the editbellpath extra.
        Intent intent = shadowOf(bell).getNextStartedActivity();
        assertEquals(EditAlarmClock.class.getName(), intent.getComponent().getClassName());
        assertEquals(a.getAbsolutePath(), intent.getStringExtra("editbellpath"));
    }
}
