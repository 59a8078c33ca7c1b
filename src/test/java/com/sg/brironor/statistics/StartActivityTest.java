/*
 * Walks StartActivity through its launch states. With curStatus 0 it sends the user to the consent
 * screen, and agreeing comes back through the launcher. After consent it starts the vivo SDK,
 * shows a splash ad and later opens AppActivity. That state lives in static fields shared with
 * YhxyActivity and Vivoad, so reset sets them before each test. Timing checks pair Thread.sleep,
 * for the app's Timer threads, with main-looper idling, for what those threads post.
 */
package com.sg.brironor.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.leyou.channel.sdk.YhxyActivity;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.yys.atmlmyxcs.R;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private Application app;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        StartActivity.curStatus = 0;
        StartActivity.isInit = false;
        YhxyActivity.agree = 0;
        Vivoad.sdkInit = false;
        // Clearing adInfo keeps a backend bound in one test from being what a later test sees.
        Vivoad.adInfo = null;
    }

    /** A StartActivity after consent; reentry makes it a second one in the same process. */
    private ActivityController<StartActivity> afterConsent(boolean reentry) {
        StartActivity.curStatus = 1;
        YhxyActivity.agree = 1;
        // isInit true marks a process that already started the SDK;
        // reentrySkipsSdkAndBackIsConsumed expects no SDK init in that case.
        StartActivity.isInit = reentry;
        return Robolectric.buildActivity(StartActivity.class);
    }

    private static boolean logged(String text) {
        // Searches messages under every tag by substring, so a check passes whichever tag wrote
        // the line.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    /** Lets the app's Timer threads and what they post to the main looper run. */
    private static void waitMillis(long millis) throws InterruptedException {
        Thread.sleep(millis);
        ShadowLooper.idleMainLooper();
    }

    private static Set<Thread> liveTimerThreads() {
        // java.util.Timer names an unnamed Timer's thread "Timer-" plus a serial number, which is
        // what this filter picks up.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    /** Each Timer thread started since {@code before} has ended once its task ran. */
    private static void assertTimersEnded(Set<Thread> before) throws InterruptedException {
        Set<Thread> started = liveTimerThreads();
        // Removing the threads that were alive before keeps timers from other tests out of the
        // check.
        started.removeAll(before);
        for (Thread timer : started) {
            // A Timer thread still alive after waiting up to 1 s fails the assertion, with the
            // thread's name as the message.
            timer.join(1000);
            assertFalse(timer.getName(), timer.isAlive());
        }
    }

    private String nextStarted() {
        Intent next = shadowOf(app).getNextStartedActivity();
        // Each call consumes one recorded start, so a null result proves that nothing else was
        // started since the last call.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void tap(Activity screen, String word) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !(view instanceof Button));
        // If no Button carries the word, get(0) throws and the test fails.
        found.get(0).performClick();
    }

    @Test
    public void firstLaunchOpensConsentAndFinishes() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(YhxyActivity.class.getName(), nextStarted());
        assertTrue(start.isFinishing());
        // A first launch is expected to record curStatus 1, so the next StartActivity knows the
        // consent screen was shown.
        assertEquals(1, StartActivity.curStatus);
    }

    @Test
    public void agreeingReturnsToLauncherWhichGoesToSplash() {
        StartActivity.curStatus = 1;
        YhxyActivity consent = Robolectric.buildActivity(YhxyActivity.class).setup().get();
        tap(consent, "Agree");
        assertEquals(1, YhxyActivity.agree);
        assertTrue(consent.isFinishing());
        Intent launcher = shadowOf(app).getNextStartedActivity();
        // Agree restarts the app through its launch intent, which must name StartActivity; that
        // intent is then built as the real next screen.
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        // With consent given, the test expects the splash to stay up and start nothing
        // synchronously.
        assertNull(nextStarted());
        assertFalse(start.isFinishing());
        assertTrue(StartActivity.isInit);
    }

    @Test
    public void decliningClosesConsent() {
        YhxyActivity consent = Robolectric.buildActivity(YhxyActivity.class).setup().get();
        tap(consent, "Decline");
        assertTrue(consent.isFinishing());
        assertEquals(0, YhxyActivity.agree);
        assertNull(nextStarted());
    }

    @Test
    public void splashAfterConsentShowsAdThenOpensMain() throws Exception {
        Set<Thread> timersBefore = liveTimerThreads();
        StartActivity start = afterConsent(false).create().get();
        assertEquals(app.getString(R.string.MEDIA_ID), Constants.APP_ID);
        assertEquals(app.getString(R.string.splashSlotId), Constants.SPLASH_ID);
        // Delivers the SDK init answer, which is posted to the main looper, so that sdkInit
        // becomes true.
        ShadowLooper.idleMainLooper();
        assertTrue(Vivoad.sdkInit);
        assertTrue(logged("initSDK appId=" + app.getString(R.string.TD_APPID) + " channelId=sg_135"));
        // 600 ms of real time lets the scheduled splash fetch run; the ad view is then expected as
        // the only child of mNativeViewGroup, attached to the decor view.
        waitMillis(600);
        assertSame(start.getWindow().getDecorView(), StartActivity.mNativeViewGroup.getParent());
        assertEquals(1, StartActivity.mNativeViewGroup.getChildCount());
        assertTrue(logged("SplashAd_" + Constants.SPLASH_ID + " {event=onAdShow}"));
        // Advances the looper by the ad's show time, so the posted time-over callback fires.
        ShadowLooper.idleMainLooper(UnifiedVivoSplashAd.SHOW_TIME_MS, TimeUnit.MILLISECONDS);
        assertTrue(logged("{event=onAdTimeOver}"));
        assertNull(nextStarted());
        // AppActivity is expected only after a further delay; the 2700 ms sleep lets the Timer
        // task that opens it run.
        waitMillis(2700);
        assertEquals(AppActivity.class.getName(), nextStarted());
        assertEquals(2, StartActivity.curStatus);
        assertTimersEnded(timersBefore);
    }

    @Test
    public void failedSplashReportsErrorAndStillOpensMain() throws Exception {
        StartActivity start = afterConsent(true).create().get();
        // An empty splash id makes loadAd report failure with code 40218 before any view is built.
        Constants.SPLASH_ID = "";
        start.initLan();
        assertTrue(logged("SplashAd_ {event=onAdFailed}"));
        assertTrue(logged("SplashAd_ {errorCode=40218}"));
        // The test expects AppActivity to open even after the splash has failed.
        waitMillis(2700);
        assertEquals(AppActivity.class.getName(), nextStarted());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeSplashReportsClick() {
        afterConsent(true).create().get().initLan();
        // The landscape qualifier is expected to produce splash orientation 2 in the load log.
        assertTrue(logged("orientation=2"));
        // Child 0 is the ad's FrameLayout, whose click listener reports onAdClick; the test also
        // expects a channel report of type 4.
        StartActivity.mNativeViewGroup.getChildAt(0).performClick();
        assertTrue(logged("doRecieveInit type=4"));
        assertTrue(logged("{event=onAdClick}"));
    }

    @Test
    public void reentrySkipsSdkAndBackIsConsumed() throws Exception {
        StartActivity start = afterConsent(true).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Returning true means the splash consumes Back rather than closing.
        assertTrue(start.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        ShadowLooper.idleMainLooper();
        // With isInit already true, the SDK is not started again.
        assertFalse(Vivoad.sdkInit);
        waitMillis(2700);
        assertEquals(AppActivity.class.getName(), nextStarted());
    }

    @Test
    public void helpers() throws Exception {
        assertFalse(StartActivity.existBlockAD());
        // Creating sg_debug_abc in external storage turns existBlockAD from false to true.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "sg_debug_abc").createNewFile());
        assertTrue(StartActivity.existBlockAD());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).get();
        assertEquals(app.getString(R.string.app_name), StartActivity.getAppName(start));
        assertEquals("release", StartActivity.getBuildConfig("BUILD_TYPE"));
        // A missing BuildConfig field gives an empty string here, unlike
        // TalkingDataStatistics.getBuildConfig, which gives null.
        assertEquals("", StartActivity.getBuildConfig("MISSING"));
    }
}
