/*
 * Checks that the settings screens store each choice in the com_renlafen_glob preferences and that
 * the app applies it. Some choices show on screen at once; others are checked after a fresh start
 * through Launcher.launch, which reads stored values back into AppState and opens a theme screen.
 * Because AppState fields are static, setUp resets the ones the tests depend on and stores
 * firstopen as 1 before every test. The row, click and dialog helpers are package-visible and
 * reused by WallpaperTest.
 */
package com.renlafen.clock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import com.renlafen.Launcher;
import com.renlafen.activity.BaseCalendar;
import com.renlafen.activity.ClockArrow;
import com.renlafen.activity.CoolClock;
import com.renlafen.activity.CurioClock;
import com.renlafen.activity.CustomClock;
import com.renlafen.alarmclock.AlarmClock;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;
import com.renlafen.more.ToolBox;
import com.renlafen.sleeptimer.SleepTimer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        AppState.updatingWeather = false;
        AppState.displayStyle = DisplayStyle.Simple;
        AppState.alarmRepeat = true;
        AppState.shakeToDismiss = true;
        AppState.weiboPosting = false;
        AppState.paperFullShown = true;
        prefs.edit().putInt("firstopen", 1).commit();
    }

    /** Lays the list out and returns the row view at position i. */
    static View row(ListView list, int i) {
        // Lays the list out so its visible rows exist as child views; a ListView creates them only
        // during layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        // Children are numbered from the first visible row, so the adapter position is turned into
        // a child index.
        return list.getChildAt(i - list.getFirstVisiblePosition());
    }

    static void click(ListView list, int i) {
        // Passes the laid-out row view and uses the position as both position and id.
        list.performItemClick(row(list, i), i, i);
    }

    static AlertDialog dialog() {
        // The latest alert dialog shown in this test, or null if none has been shown; the offers
        // test polls on this.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String tabContent(TabBar bar) {
        // A tab's content is an intent, and its target class tells which screen the current tab
        // shows.
        return shadowOf(shadowOf(bar.getTabHost()).getCurrentTabSpec()).getContentAsIntent().getComponent()
                .getClassName();
    }

    @Test
    public void radioidPicksTheTabAndTheButtonsSwitchTabs() {
        // radioid 3 opens the SleepTimer tab; the buttons then switch tabs in the order tabItem2,
        // tabItem5, tabItem1.
        TabBar bar = Robolectric.buildActivity(TabBar.class,
                new Intent(app, TabBar.class).putExtra("radioid", 3)).setup().get();
        assertEquals(SleepTimer.class.getName(), tabContent(bar));
        bar.findViewById(R.id.tabItem2).performClick();
        assertEquals(AlarmClock.class.getName(), tabContent(bar));
        bar.findViewById(R.id.tabItem5).performClick();
        assertEquals(ToolBox.class.getName(), tabContent(bar));
        bar.findViewById(R.id.tabItem1).performClick();
        assertEquals(Clock.class.getName(), tabContent(bar));
    }

    @Test
    public void alarmTabOpenedByRadioidShowsItsSelectedIcon() {
        TabBar bar = Robolectric.buildActivity(TabBar.class,
                new Intent(app, TabBar.class).putExtra("radioid", 1)).setup().get();
        RadioButton alarm = bar.findViewById(R.id.tabItem2);
        // Index 1 of getCompoundDrawables is the top drawable; with radioid 1 it must come from
        // tab_alarm.
        assertEquals(R.drawable.tab_alarm, shadowOf(alarm.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void eachPickedStyleOpensOnBackAndOnTheNextStart() throws Exception {
        Clock clock = Robolectric.buildActivity(Clock.class).setup().get();
        // Row 0 of the theme list opens ClockStyle, and its intent is taken from the Clock screen.
        click((ListView) clock.findViewById(R.id.lv_clockswitch_theme), 0);
        Intent styleIntent = shadowOf(clock).getNextStartedActivity();
        ClockStyle style = Robolectric.buildActivity(ClockStyle.class, styleIntent).setup().get();
        GridView grid = style.findViewById(R.id.gridview);
        // Grid positions 0 to 4 map, in order, to these five screens.
        Class<?>[] screens = { CoolClock.class, BaseCalendar.class, CustomClock.class, ClockArrow.class,
                CurioClock.class };
        for (int i = 0; i < screens.length; i++) {
            grid.performItemClick(null, i, i);
            // Back is sent to the Clock screen, which then starts the style just picked.
            clock.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertEquals(screens[i].getName(), shadowOf(clock).getNextStartedActivity().getComponent().getClassName());
            // A fresh launch opens the same class, so the pick is also what a new start opens.
            assertEquals(screens[i], Launcher.launch(app).getClass());
        }
    }

    @Test
    public void weekRowSwitchedOffIsSavedAndHiddenOnTheThemeScreen() throws Exception {
        ClockSet set = Robolectric.buildActivity(ClockSet.class).setup().get();
        ListView options = set.findViewById(R.id.lv_clockswitch_options);
        ((ViewHolder) row(options, 2).getTag()).visibleLayout.performClick();
        assertFalse(prefs.getBoolean("week", true));
        // With the switch off, the options list has three rows.
        assertEquals(3, options.getAdapter().getCount());

        // Set back to true, so the hidden view below must follow the stored false value.
        AppState.alarmRepeat = true;
        // "curio" makes the launch open CurioClock.
        prefs.edit().putString("them", "curio").commit();
        Activity screen = Launcher.launch(app);
        assertEquals(CurioClock.class, screen.getClass());
        assertEquals(View.GONE, screen.findViewById(R.id.calcurio).getVisibility());
    }

    @Test
    public void lcdColourPickIsTheColourTheScreenDrawsWith() throws Exception {
        ClockStyle style = Robolectric.buildActivity(ClockStyle.class).setup().get();
        ((GridView) style.findViewById(R.id.gridview)).performItemClick(null, 1, 1);
        ListView colours = style.findViewById(R.id.list1view);
        assertEquals(View.VISIBLE, colours.getVisibility());
        click(colours, 3);
        // The tapped position itself, 3, is stored as list1color.
        assertEquals(3, prefs.getInt("list1color", -1));

        AppState.alarmHour = AppState.alarmMinute = AppState.snoozeMinutes = 0;
        Activity screen = Launcher.launch(app);
        assertEquals(BaseCalendar.class, screen.getClass());
        // View id 13 on BaseCalendar must be drawn in rgb(250, 125, 0) for stored colour 3.
        assertEquals(Color.rgb(250, 125, 0), ((TextView) screen.findViewById(13)).getCurrentTextColor());
    }

    @Test
    public void skinChoiceRestylesAndSurvivesARestart() throws Exception {
        // The TabBar is built first, so the restyle is seen on a screen that already exists.
        TabBar bar = Robolectric.buildActivity(TabBar.class).setup().get();
        Clock clock = Robolectric.buildActivity(Clock.class).setup().get();
        ListView options = clock.findViewById(R.id.lv_clockswitch_options);
        click(options, 4);
        // The skin dialog lists styles in DisplayStyle order, so the ordinal picks Standard.
        shadowOf(dialog()).clickOnItem(DisplayStyle.Standard.ordinal());
        assertEquals(DisplayStyle.Standard, AppState.displayStyle);
        // With Standard, the first tab button gets a plain colour background.
        assertTrue(bar.findViewById(R.id.tabItem1).getBackground() instanceof ColorDrawable);
        assertEquals(app.getString(R.string.display_style_standards),
                ((TextView) row(options, 4).findViewById(R.id.value)).getText().toString());

        // Reset to Simple, so the launch must restore Standard from the stored choice.
        AppState.displayStyle = DisplayStyle.Simple;
        Launcher.launch(app);
        assertEquals(DisplayStyle.Standard, AppState.displayStyle);
    }

    @Test
    public void gestureSwitchIsSavedAndReadAtStart() throws Exception {
        // Starts true, so a false after the launch must come from the stored slidelight value.
        AppState.animationEnabled = true;
        GesturesSet gestures = Robolectric.buildActivity(GesturesSet.class).setup().get();
        ListView list = (ListView) gestures.findViewById(R.id.listview);
        ((SwitchItemHolder) row(list, 0).getTag()).onLayout.performClick();
        assertFalse(prefs.getBoolean("slidelight", true));
        ((BaseAdapter) list.getAdapter()).notifyDataSetChanged(); // the row is drawn again
        // After the redraw, the row shows its off state.
        assertEquals(View.VISIBLE, ((SwitchItemHolder) row(list, 0).getTag()).offLayout.getVisibility());

        AppState.animationEnabled = true;
        Launcher.launch(app);
        assertFalse(AppState.animationEnabled);
    }

    @Test
    public void firstDayScreenChecksTheStoredDayAndSavesTheTappedOne() {
        ListView list = (ListView) Robolectric.buildActivity(ClockTheFirstdayOfWeek.class).setup().get()
                .findViewById(R.id.listview);
        // The checked position comes from the stored first day; in this test it is the Sunday row,
        // shown activated.
        View checked = row(list, list.getCheckedItemPosition());
        assertEquals(app.getString(R.string.theweek_firstday_sunday), ((TextView) checked.findViewById(R.id.item)).getText());
        assertTrue(checked.isActivated());
        // Tapping position 0 stores firstsun as false, and that row reads Monday.
        click(list, 0);
        assertFalse(prefs.getBoolean("firstsun", true));
        assertEquals(app.getString(R.string.theweek_firstday_monday), ((TextView) row(list, 0).findViewById(R.id.item)).getText());
    }

    @Test
    public void screenLockTimesAreSavedAndKeptAfterARestart() throws Exception {
        ClockAutoSet auto = Robolectric.buildActivity(ClockAutoSet.class).setup().get();
        click((ListView) auto.findViewById(R.id.lv_clockswitch_theme), 0);
        // Item 4 of the first dialog and item 6 of the second are stored as those indexes.
        shadowOf(dialog()).clickOnItem(4);
        click((ListView) auto.findViewById(R.id.lv_clockswitch_options), 0);
        shadowOf(dialog()).clickOnItem(6);
        assertEquals(4, prefs.getInt("BatterALTime", -1));
        assertEquals(6, prefs.getInt("ChargeALTime", -1));

        for (int start = 0; start < 2; start++) { // the second start in this process: StartActivity reads them alone
            // Both fields are zeroed before each start, so each pass shows that the launch set
            // them itself.
            AppState.currentAlarmIndex = AppState.selectedThemeIndex = 0;
            Launcher.launch(app);
            // The launch turns stored index 4 into 900 and stored index 6 into 3600.
            assertEquals(900, AppState.currentAlarmIndex);
            assertEquals(3600, AppState.selectedThemeIndex);
        }
    }

    @Test
    public void offersRowShowsThePointsDialogWithNoPoints() throws Exception {
        // With weiboPosting on, the offers list is expected to be visible.
        AppState.weiboPosting = true;
        Clock clock = Robolectric.buildActivity(Clock.class).setup().get();
        ListView offers = clock.findViewById(R.id.lv_clock_weibo);
        assertEquals(View.VISIBLE, offers.getVisibility());
        click(offers, 0);
        // The points query runs 2 s later, from a thread of its own.
        for (int i = 0; i < 100 && dialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        AlertDialog points = dialog();
        assertTrue(points.isShowing());
        // The message must end with a point count of 0, the dialogmessage1 text and 100.
        assertTrue(((TextView) shadowOf(points).getView()).getText().toString().endsWith("0 "
                + app.getString(R.string.dialogmessage1) + 100));
        assertTrue(prefs.getBoolean("youmi", true));
    }
}
