package com.sg.brironor.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.leyou.channel.sdk.YhxyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    private Application app;

    @Before
    public void reset() {
        app = RuntimeEnvironment.getApplication();
        StartActivity.curStutas = 0;
        StartActivity.isInit = false;
        YhxyActivity.agree = 0;
        Vivoad.sdkInit = false;
        Vivoad.adInfo = null;
    }

    @Test
    public void firstLaunchOpensConsentAndFinishes() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(YhxyActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
        assertEquals(1, StartActivity.curStutas);
    }
}
