package com.renlafen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.renlafen.stub.WeatherServer;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as a launcher would: the manifest's launcher activity, then the screen that
 * its splash hands on to, with the weather services answered by stubs/com/renlafen/stub/WeatherServer on
 * this machine. Prints that screen and the texts it shows. Run it with
 * mvn -B -q test -Dtest=Launcher [-Dthem=default|shizhong|custom|LCD|curio]; without -Dthem it is a first run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the weather services the app asks are answered by the local replacement
        WeatherServer.start().pointAppHere();
        String them = System.getProperty("them");
        if (them != null && !them.isEmpty()) {
            app.getSharedPreferences("com_renlafen_glob", Context.MODE_PRIVATE).edit()
                    .putInt("firstopen", 1).putString("them", them).commit();
        }
        Activity screen = launch(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView());
    }

    /** Starts the launcher activity, lets its splash hand on, and returns the screen that was reached. */
    public static Activity launch(Context app) throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity start = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
