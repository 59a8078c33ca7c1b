// Stand-in for the channel SDK's event helper: reports through TalkingDataSDK.
package com.leyou.channel.sdk;

import com.android.common.sdk.PrjConstants;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.Collections;

public class UmengUtils {
    public static final String SplashAd_KEY = "SplashAd_";
    public static final String EVENT_CODE = "event";
    public static final String ERROR_CODE = "errorCode";
    public static final String onAdShow = "onAdShow";
    public static final String onAdFailed = "onAdFailed";
    public static final String onAdReady = "onAdReady";
    public static final String onAdClick = "onAdClick";
    public static final String onAdSkip = "onAdSkip";
    public static final String onAdTimeOver = "onAdTimeOver";

    public static void onTDEvent(String eventId, String key, String value) {
        TalkingDataSDK.onEvent(PrjConstants.in_context, eventId, Collections.singletonMap(key, value));
    }
}
