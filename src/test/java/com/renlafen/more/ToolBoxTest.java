/*
 * Covers the ToolBox grid and two of the screens it opens. A grid tap either starts an activity,
 * whose class is read from the next started intent, or, for a companion app, loads a download page
 * into the grid's WebView. Once the companion package is installed in the shadow package manager,
 * the same tap launches that app's start activity instead. The memory screens read free memory
 * from a shadow ActivityManager and post their text from a background thread, so awaitText runs
 * the main looper until the text arrives. A custom shadow adds 100 MB of free memory for each
 * killed package, so the optimize screen's freed total can be checked.
 */
package com.renlafen.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.renlafen.activity.ClockArrow;
import com.renlafen.alarmclock.R;
import com.renlafen.common.AppState;
import com.renlafen.common.DisplayStyle;
import com.renlafen.editbell.EditBell;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

@RunWith(RobolectricTestRunner.class)
public class ToolBoxTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of this ActivityManager supplies the memory info and the process list to the
     * screens.
     */
    private final ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);

    /**
     * The static display style is reset before each test so an earlier test cannot change how the
     * screens are built.
     */
    @Before
    public void reset() {
        AppState.displayStyle = DisplayStyle.Simple;
    }

    private static void click(GridView grid, int position) {
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
    }

    private static String started(ToolBox box) {
        // Removes and returns the oldest queued started intent, so tests read intents in the order
        // their clicks made them.
        Intent intent = shadowOf(box).getNextStartedActivity();
        return intent.getComponent().getClassName();
    }

    @Test
    public void eachToolOpensItsScreenAndBackReturnsToTheTheme() {
        ToolBox box = Robolectric.buildActivity(ToolBox.class).setup().get();
        GridView grid = box.findViewById(R.id.toolbox_grid);
        // Grid positions 0 to 2 map, in order, to these three screens.
        Class<?>[] screens = { EditBell.class, MoreSystemInfo.class, SystemOptimize.class };
        for (int i = 0; i < screens.length; i++) {
            click(grid, i);
            assertEquals(screens[i].getName(), started(box));
        }
        // companion apps not installed: their download page goes to the page's WebView
        WebView web = box.findViewById(R.id.tool_box_webview);
        // Positions 3 and 4 are companion apps; while they are not installed, the WebView loads an
        // address ending in the package's apk file name.
        click(grid, 3);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/com.renlafen.officeassistant_34.apk"));
        click(grid, 4);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/com.renlafen.chinesecal_7.apk"));
        // installed: it is launched instead
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.renlafen.chinesecal";
        shadowOf(app.getPackageManager()).installPackage(installed);
        click(grid, 4);
        assertEquals("com.renlafen.chinesecal.activity.StartActivity", started(box));

        // The title's back button returns to More.
        box.findViewById(R.id.toolbox_title_back).performClick();
        assertEquals(More.class.getName(), started(box));

        // commit writes synchronously, so the shizhong theme is stored before the back key makes
        // ToolBox open ClockArrow and finish.
        app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit().putString("them", "shizhong").commit();
        box.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ClockArrow.class.getName(), started(box));
        assertTrue(box.isFinishing());
    }

    private void setFreeMemory(long megabytes) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Converts megabytes to bytes; for example, 512 MB is 536870912.
        info.availMem = megabytes * 1048576L;
        shadowOf(am).setMemoryInfo(info);
    }

    /** Runs the main looper until a screen's background thread has posted text into the view. */
    private static void awaitText(TextView text, String part) throws InterruptedException {
        // Polls up to 500 times at 10 ms intervals, about five seconds. It returns without
        // failing, which leaves the caller's assertion to report a timeout.
        for (int i = 0; i < 500 && !text.getText().toString().contains(part); i++) {
            // Idling runs whatever the background thread has posted to the main looper so far.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void systemInfoShowsFreeMemoryAndNoNetworkOffline() throws Exception {
        setFreeMemory(512);
        // A null active network stands for being offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ActivityController<MoreSystemInfo> controller = Robolectric.buildActivity(MoreSystemInfo.class).setup();
        MoreSystemInfo info = controller.get();
        awaitText(info.processText, " MB");
        // The line ends with a percentage followed by the free memory, here 512 MB.
        assertTrue(info.processText.getText().toString().endsWith("% 512 MB"));
        assertEquals(app.getString(R.string.no_net), info.macAddressText.getText().toString());
        controller.destroy();
    }

    /** Each killed package frees 100 MB. */
    @Implements(ActivityManager.class)
    public static class FreeingActivityManager extends ShadowActivityManager {
        /**
         * Free memory in megabytes as reported by the shadow. It is static because Robolectric
         * creates the shadow instance itself, so the test seeds it before building the screen.
         */
        static long freeMb;

        @Implementation
        @Override
        protected void killBackgroundProcesses(String packageName) {
            // Each kill adds 100 MB and publishes new memory info, so one kill from 700 MB reports
            // 800 MB.
            super.killBackgroundProcesses(packageName);
            freeMb += 100;
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            info.availMem = freeMb * 1048576L;
            setMemoryInfo(info);
        }
    }

    @Test
    @Config(shadows = FreeingActivityManager.class)
    public void optimizeKillsOtherAppsAndReportsWhatWasFreed() throws Exception {
        // The shadow's counter and the first memory info both start at 700 MB, so the first
        // reading and later kills agree.
        FreeingActivityManager.freeMb = 700;
        setFreeMemory(700);
        // The only running process is this app's own, with pid 2.
        ActivityManager.RunningAppProcessInfo own = new ActivityManager.RunningAppProcessInfo(
                "com.renlafen.alarmclock", 2, new String[] { "com.renlafen.alarmclock" });
        shadowOf(am).setProcesses(Arrays.asList(own));
        ActivityController<SystemOptimize> controller = Robolectric.buildActivity(SystemOptimize.class).setup();
        SystemOptimize optimize = controller.get();
        awaitText(optimize.percentText, "700 MB");
        assertEquals("700 MB", optimize.percentText.getText().toString());

        // only this app runs: nothing is killed
        optimize.findViewById(R.id.btn_optimize).performClick();
        // With no other process to kill, the status shows the already-cleaned message.
        assertEquals(app.getString(R.string.more_system_optimize_cleaned_already), optimize.statusText.getText().toString());

        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo(
                "com.other.app", 1, new String[] { "com.other.app" });
        shadowOf(am).setProcesses(Arrays.asList(other, own));
        optimize.findViewById(R.id.btn_optimize).performClick();
        // The shadow records the package passed to killBackgroundProcesses, and that package is
        // expected to be the other app.
        assertEquals("com.other.app", shadowOf(am).getBackgroundPackage());
        // One kill raises free memory from 700 to 800 MB, so the status ends with 100MB freed.
        String freed = app.getString(R.string.more_system_optimize_cleanall_tip) + "100MB";
        awaitText(optimize.statusText, freed);
        assertEquals(freed, optimize.statusText.getText().toString());
        controller.destroy();
    }
}
