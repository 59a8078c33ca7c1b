/*
 * Checks how the game's activity and the Vivoad backend meet. The first test builds AppActivity
 * before the vivo SDK is up. It expects getInstance and getInstanceAdapter to hand back one shared
 * Vivoad whose unity is still null. It then expects StartActivity's SDK start to bind that game
 * activity once the main looper runs. The second test sets sdkInit first and expects initAd to
 * bind at once.
 */
package com.sg.brironor.pay;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.leyou.channel.sdk.YhxyActivity;
import com.sg.brironor.statistics.StartActivity;
import com.sg.brironor.statistics.Vivoad;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UnityADAdapterTest {
    @Test
    public void gameGetsOneVivoadBoundWhenSdkComesUp() throws Exception {
        // Each static flag this test depends on is set here rather than left to earlier tests:
        // consent given, and SDK not yet started.
        Vivoad.sdkInit = false;
        YhxyActivity.agree = 1;
        StartActivity.isInit = false;
        AppActivity game = Robolectric.buildActivity(AppActivity.class).setup().get();
        UnityAdInterface backend = UnityADAdapter.getInstance();
        assertTrue(backend instanceof Vivoad);
        assertSame(backend, UnityADAdapter.getInstance());
        assertSame(backend, UnityADAdapter.getInstanceAdapter());
        assertNull(((UnityADAdapter) backend).unity);
        Robolectric.buildActivity(StartActivity.class).setup();
        // The SDK's init answer is posted to the main looper, so unity is expected to be bound
        // only after idling.
        ShadowLooper.idleMainLooper();
        assertSame(game, ((UnityADAdapter) backend).unity);
        // Lets the splash fetch that initEnd scheduled run within this test.
        Thread.sleep(600);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void vivoadBindsAtOnceWhenSdkIsAlreadyUp() {
        Vivoad.sdkInit = true;
        Activity game = Robolectric.buildActivity(AppActivity.class).get();
        Vivoad ad = new Vivoad();
        // Constructing a Vivoad is enough for getInstanceAdapter to return it, before initAd is
        // called.
        assertSame(ad, UnityADAdapter.getInstanceAdapter());
        ad.initAd(game);
        assertSame(ad, Vivoad.adInfo);
        assertSame(game, ad.unity);
    }
}
