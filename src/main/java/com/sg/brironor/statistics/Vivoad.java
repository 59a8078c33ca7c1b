package com.sg.brironor.statistics;

import android.app.Activity;

import com.sg.brironor.pay.UnityADAdapter;

/**
 * vivo ad backend handed out by UnityADAdapter.getInstance. It is bound to the game's activity
 * once the vivo SDK is up: at once when sdkInit is already set, else from StartActivity.initEnd
 * through adInfo.
 */
public class Vivoad extends UnityADAdapter {
    public static boolean sdkInit;
    public static Activity activity;
    public static Vivoad adInfo;

    @Override
    public void initAd(Object activity) {
        // The cast throws ClassCastException when the argument is not an Activity.
        Vivoad.activity = (Activity) activity;
        // Set even when binding waits, so StartActivity.initEnd can later find this instance.
        adInfo = this;
        if (sdkInit) {
            init(Vivoad.activity);
        }
    }

    public void init(Activity activity) {
        setUnity(activity);
    }
}
