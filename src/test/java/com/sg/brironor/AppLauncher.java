/*
 * Steps through the app's launch one tick at a time. Each pass builds the activity named by the
 * last started intent and taps the first Button showing "Agree", if there is one. It then sleeps
 * and idles the main looper so that Timer threads, and the work they post, can start the next
 * activity. The loop stops once an AppActivity is built or after 300 ticks.
 */
package com.sg.brironor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The start: under Robolectric, launches the app as Android would, starts each activity it asks
 * for, taps agree on the consent screen and lets the splash ad run out, until the game's
 * AppActivity is up. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        // Sends Robolectric's captured Log output to stdout, so the app's own log lines appear
        // between the "==" progress lines.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // Each tick sleeps 50 ms of real time and advances the looper 100 ms, so 300 ticks give up
        // after about 15 s of sleep and 30 s of looper time.
        for (int tick = 0; tick < 300 && !(screen instanceof AppActivity); tick++) {
            if (intent != null) {
                Class<? extends Activity> type =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                System.out.println("== screen: " + type.getName());
                // setup() runs create, start, postCreate, resume and visible, so the screen is
                // fully shown before it is searched for Agree.
                screen = Robolectric.buildActivity(type, intent).setup().get();
                ArrayList<View> agree = new ArrayList<>();
                screen.getWindow().getDecorView().findViewsWithText(agree, "Agree", View.FIND_VIEWS_WITH_TEXT);
                // findViewsWithText matches case-insensitive substrings, so the consent text
                // "...agree to continue." would match too; dropping non-Buttons leaves only the
                // button.
                agree.removeIf(view -> !(view instanceof Button));
                if (!agree.isEmpty()) {
                    System.out.println("== the user taps Agree");
                    agree.get(0).performClick();
                }
            }
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Pops the next recorded start; null means nothing new was started, and the same
            // screen is kept while time passes.
            intent = shadowOf(app).getNextStartedActivity();
        }
        System.out.println(screen instanceof AppActivity ? "== the game is up" : "== the game did not start");
    }
}
