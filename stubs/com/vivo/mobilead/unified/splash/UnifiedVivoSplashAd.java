// Stand-in for the vivo ad SDK's splash ad (no ad service here): a plain placeholder ad view
// with a skip button, shown for SHOW_TIME_MS.
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoSplashAd {
    public static final long SHOW_TIME_MS = 5000;
    private final Activity activity;
    private final UnifiedVivoSplashAdListener listener;
    private final AdParams params;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeOver;

    public UnifiedVivoSplashAd(Activity activity, UnifiedVivoSplashAdListener listener, AdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
        timeOver = listener::onAdTimeOver;
    }

    /**
     * fetchTimeout is only logged in this stub; in the vivo SDK it limits how long the splash ad
     * fetch may take.
     */
    public void loadAd() {
        Log.i("VivoSplashAd", "loadAd posId=" + params.posId + " orientation=" + params.splashOrientation
                + " timeout=" + params.fetchTimeout);
        if (params.posId == null || params.posId.isEmpty()) {
            listener.onAdFailed(new VivoAdError(40218, "splash position id is empty"));
            return;
        }
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setTextColor(Color.WHITE);
        ad.setTextSize(48);
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(Color.rgb(25, 80, 160));
        Button skip = new Button(activity);
        skip.setText("Skip");
        skip.setOnClickListener(v -> {
            handler.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
        FrameLayout view = new FrameLayout(activity);
        view.setOnClickListener(v -> listener.onAdClick());
        view.addView(ad, new FrameLayout.LayoutParams(-1, -1));
        view.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        listener.onAdReady(view);
        listener.onAdShow();
        handler.postDelayed(timeOver, SHOW_TIME_MS);
    }
}
