/*
 * Tests that Launcher.launch chooses the first screen from the "com_renlafen_glob" preferences:
 * the guide on a first run, then the screen of the stored "them" theme, with CoolClock when none
 * is stored.
 */
package com.renlafen.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import com.renlafen.Launcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunOpensTheGuideAndLaterRunsTheChosenTheme() throws Exception {
        // The preferences start empty here, so no "firstopen" flag is set and the chain opens the
        // guide.
        assertEquals(UserFirstActivity.class, Launcher.launch(app).getClass());
        // SplashHandler stored firstopen=1, so the next start goes to the default theme
        assertEquals(CoolClock.class, Launcher.launch(app).getClass());
    }

    @Test
    public void eachThemeNameOpensItsScreen() throws Exception {
        // Parallel arrays: names[i] is the stored theme and screens[i] is the activity class that
        // theme must open.
        String[] names = { "shizhong", "custom", "LCD", "curio" };
        Class<?>[] screens = { ClockArrow.class, CustomClock.class, BaseCalendar.class, CurioClock.class };
        for (int i = 0; i < names.length; i++) {
            app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit()
                    .putInt("firstopen", 1).putString("them", names[i]).commit();
            Activity screen = Launcher.launch(app);
            assertEquals(names[i], screens[i], screen.getClass());
        }
    }
}
