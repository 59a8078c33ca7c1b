/*
 * Checks TalkingDataStatistics through the log lines written under tag TalkingData, comparing
 * whole messages. Event content is expected as comma-separated key@@value pairs, turned into a
 * map. A piece without @@ is dropped when another pair parses, and content with no pair at all is
 * sent as one key whose value is 1. getBuildConfig is expected to read a field of a package's
 * BuildConfig and give null for a missing field or class.
 */
package com.sg.brironor.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.leyou.channel.sdk.YhxyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TalkingDataStatisticsTest {
    /**
     * The activity is only built, not set up; it serves as the Context whose class name onPause
     * and onResume log.
     */
    private final Activity activity = Robolectric.buildActivity(YhxyActivity.class).get();

    private static boolean logged(String text) {
        // An exact match, so the printed order of the map's entries is part of what is checked.
        return ShadowLog.getLogsForTag("TalkingData").stream().anyMatch(item -> item.msg.equals(text));
    }

    @Test
    public void reportsReachTalkingData() {
        TalkingDataStatistics.onEvent(activity, "level");
        TalkingDataStatistics.onPause(activity);
        TalkingDataStatistics.onResume(activity);
        // An event sent without content is expected to reach TalkingData with null params.
        assertTrue(logged("onEvent level null"));
        assertTrue(logged("onPause " + YhxyActivity.class.getName()));
        assertTrue(logged("onResume " + YhxyActivity.class.getName()));
    }

    @Test
    public void eventContentIsParsedIntoPairsOrReportedWhole() {
        TalkingDataStatistics.onEvent(activity, "shop", "item@@sword,count@@2");
        assertTrue(logged("onEvent shop {item=sword, count=2}"));
        TalkingDataStatistics.onEvent(activity, "mixed", "item@@sword,broken");
        assertTrue(logged("onEvent mixed {item=sword}"));
        TalkingDataStatistics.onEvent(activity, "open", "no pair");
        assertTrue(logged("onEvent open {no pair=1}"));
    }

    @Test
    public void buildConfigFallsBackToNull() {
        assertEquals("release", TalkingDataStatistics.getBuildConfig("com.sg.brironor.oppoad", "BUILD_TYPE"));
        assertNull(TalkingDataStatistics.getBuildConfig("com.sg.brironor.oppoad", "MISSING"));
        assertNull(TalkingDataStatistics.getBuildConfig("com.sg.brironor.missing", "BUILD_TYPE"));
    }
}
