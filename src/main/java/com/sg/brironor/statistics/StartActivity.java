/*
 * Runs the launch flow as an activity. While curStatus and YhxyActivity.agree are both 0, it
 * forwards to YhxyActivity. Otherwise it loads ids from resources, initializes the vivo ad SDK at
 * most once per process, shows a splash ad in a container laid over the window, and then starts
 * the main activity. Each exit path (splash failure, skip, time-over or a load exception) calls
 * goMain, whose timer hands off to goMain2. The statics isInit and curStatus, together with
 * Vivoad.sdkInit, outlive each instance, so a later visit skips init and moves on through next and
 * onResume.
 */
package com.sg.brironor.statistics;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.android.common.sdk.PrjConstants;
import com.leyou.channel.sdk.RecieveUtils;
import com.leyou.channel.sdk.UmengUtils;
import com.leyou.channel.sdk.YhxyActivity;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.yys.atmlmyxcs.R;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Launch screen. The order is privacy consent, then SDK init, then the splash ad, then
 * MAIN_ACTIVITY. curStatus tracks this across instances: 0 = consent not yet routed, 1 = sent to
 * consent, 2 = main launched.
 */
public class StartActivity extends Activity implements UnifiedVivoSplashAdListener {
    private static final String TAG = "SplashActivity";
    protected UnifiedVivoSplashAd vivoSplashAd;
    private static final int FETCH_TIME_OUT = 3000;
    private static final int REQUEST_PERMISSIONS_CODE = 100;
    // 是否可以跳转到主Activity，在onPause()和onResume()中切换
    private boolean mCanJump = false;

    private List<String> mNeedRequestPMSList = new ArrayList<>();
    private boolean isFinish = false;
    /**
     * Overlay container created by fetchSplashAD and filled by onAdReady; because it is static, it
     * keeps referring to the last splash container after this activity finishes.
     */
    public static ViewGroup mNativeViewGroup;
    public static boolean isOne;
    boolean isPORTRAIT = true;
    Activity activity;
    /**
     * Records the current orientation in PrjConstants on every creation, so later code sees this
     * screen's orientation rather than only the first one seen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int orientation = getResources().getConfiguration().orientation;
        if(orientation== Configuration.ORIENTATION_PORTRAIT){
            isPORTRAIT = true;
        }else{
            isPORTRAIT = false;
        }
        setContentView(R.layout.activity_splash);
        activity = this;
        //初始化sdk
        PrjConstants.goSplash_lastTime = System.currentTimeMillis();
        // in_context must be set before initData, because TalkingDataStatistics.onCreat, reached
        // through initEnd, reads it to load the TalkingData app id.
        PrjConstants.in_context = getApplicationContext();
        showTest("isPORTRAIT:"+isPORTRAIT+" isSetPORTRAIT:"+PrjConstants.isSetPORTRAIT+" curStatus:"+curStatus);
        if(!PrjConstants.isSetPORTRAIT){
            PrjConstants.isPORTRAIT = isPORTRAIT;
            PrjConstants.isSetPORTRAIT = true;
        }
        PrjConstants.isPORTRAIT = isPORTRAIT;
        // With curStatus 0 and agree 0, both branches call goMain, and doGoMain then opens the
        // consent screen; any other state goes to initData.
        if(curStatus==0&&YhxyActivity.agree==0) {
            if(PrjConstants.isPORTRAIT) {
                goMain();
            }else{
                goMain();
            }
        }else {

            initData(this);
        }
    }

    /**
     * Used when init is skipped or fails. next() either launches main right away, if onResume
     * already armed mCanJump, or arms it so the coming onResume calls goMain.
     */
    public void portraitLan(){
        showTest("portraitLan:"+isPORTRAIT);
        next();
    }

    /**
     * Marks isOne through initAd and loads the splash directly, without any SDK init step.
     */
    public void initLan(){
        showTest("onCreate11111111111111111");
        showTest("onCreate2222222222222222222222");
        initAd(this);
        showTest("onCreate555555555555555555555");
        fetchSplashAdLan();
        showTest("initLan end ");
    }

    public void initPortrait(){
        goMain();
        showTest("onCreate");
    }

    /**
     * Returns true only if a file named sg_debug_abc exists at the external storage root; an
     * exception while checking yields false.
     */
    public static boolean existBlockAD() {
        boolean ret = false;
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/sg_debug_abc";
        try {
            File file = new File(filePath);
            if (file.exists()) {
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * Set before SDK init starts, so any later initData in this process skips init and goes
     * through portraitLan even if init has not finished yet.
     */
    public static boolean isInit = false;
    static int curStatus = 0;
    public void initData(Activity activity){
        StringBuffer sb = new StringBuffer();
        sb.append("SGUnity_mi").append("  is loaded");
        // Appends a load marker to the sgdebug system property, so the property grows by one line
        // per call.
        String ret = System.getProperty("sgdebug","");
        ret+= sb.toString()+"\n";
        System.setProperty("sgdebug",ret);
        try{
            Constants.APP_ID = activity.getResources().getString(R.string.MEDIA_ID);
            Constants.SPLASH_ID = activity.getResources().getString(R.string.splashSlotId);
            showTest(" MiMoNewSdk is init:"+isInit+" SPLASH_ID:"+Constants.SPLASH_ID);
            if(isInit) {
                showTest("已初始化");
                portraitLan();
            }else{
                isInit = true;
            // The SDK was already initialized elsewhere in this process, so init is skipped and
            // the splash loads after 500 ms on the UI thread. The early return also skips the
            // APPID log at the end of this method.
            if(Vivoad.sdkInit){
                showTest("start is init");
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        timer.cancel();
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                fetchSplashAD(activity, Constants.SPLASH_ID);
                            }
                        });
                    }
                }, 500);
                return;
            }
                Vivoad.sdkInit = false;
                showTest("VivoAdManager init APP_ID:"+Constants.APP_ID);
            // initEnd runs from both the success and the failure callback, so the splash is
            // attempted and sdkInit ends up true either way.
            VivoAdManager.getInstance().init(activity.getApplication(), Constants.APP_ID, new VInitCallback() {
                /**
                 * SDK 初始化成功.
                 */
                @Override
                public void suceess() {
                    showTest("VivoAdManager init suceess");
                    initEnd();
                }

                /**
                 * 初始化失败
                 */
                @Override
                public void failed(VivoAdError vivoAdError) {
                    showTest("VivoAdManager init failed:"+vivoAdError.toString());
                    initEnd();
                }
            });
            }
        }catch (Exception e){
            // An exception here, such as a missing string resource, falls back to portraitLan
            // instead of loading a splash.
            e.printStackTrace();
            showTest(" init data err:"+e.toString());
            portraitLan();
        }

        showTest("init     Constants.APP_ID:"+this.getResources().getString(R.string.APPID));
    }

    /**
     * Runs from the SDK init callback. adInfo.init is called only if Vivoad.adInfo was set before
     * init finished. TalkingData exceptions are swallowed so they do not stop the splash.
     */
    private void initEnd(){
        Vivoad.sdkInit = true;
            if(Vivoad.adInfo!=null){
                Vivoad.adInfo.init(Vivoad.activity);
            }
        try{
            TalkingDataStatistics.onCreat(PrjConstants.in_context);
        }catch (Exception e){

        }
        // Calling cancel inside run ends the timer's background thread after this single task. The
        // fetch is posted to the UI thread because it creates and attaches views.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                timer.cancel();
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        fetchSplashAD(activity, Constants.SPLASH_ID);
                    }
                });
            }
        }, 500);
    }
    /**
     * Builds the request with FETCH_TIME_OUT and the orientation read in onCreate, then adds an
     * empty LinearLayout over the decor view for onAdReady to fill and starts loading; results
     * arrive through this class's listener methods. Any exception, including a decor view that is
     * not a FrameLayout, moves on through goMain.
     */
    private void fetchSplashAD(Activity activity, String posId) {
        try{
        AdParams.Builder build = new AdParams.Builder(posId);
        build.setFetchTimeout(FETCH_TIME_OUT);
        showTest(" title:"+Constants.APP_TITLE+" desc:"+Constants.APP_DESC);
        if(!isPORTRAIT) {
            showTest("splashAD landscape");
            // 2: 横屏
            build.setSplashOrientation(2);
        }else{
            showTest("splashAD PORTRAIT");
            // 1: 竖屏
            build.setSplashOrientation(1);
        }
        mNativeViewGroup = new LinearLayout(activity);
        FrameLayout rootView = (FrameLayout) activity.getWindow().getDecorView();
        rootView.addView(mNativeViewGroup);

            vivoSplashAd = new UnifiedVivoSplashAd( activity,this, build.build());
            vivoSplashAd.loadAd();
    showTest("fetchSplashAD");
        }catch (Exception e){
            Log.e("----------","error",e);
            showTest("----------"+e);
            e.printStackTrace();
            goMain();
        }
    }


    /**
     * Reads the application label from the package manager.
     */
    public static String getAppName(Activity activity){
        String applicationName =
                activity.getPackageManager().getApplicationLabel(activity.getApplicationInfo()).toString();
        showTest("getAppName:"+applicationName);
        return applicationName;

    }

    /**
     * Reads a static field of the fixed BuildConfig class by reflection; a missing class or field,
     * or a non-String value, yields an empty string.
     */
    public static String getBuildConfig(String key) {
        try {
            String buildConfigName = "com.sg.brironor.oppoad.BuildConfig";
            Class<?> clazz = Class.forName(buildConfigName);
            Field field = clazz.getField(key);
            return (String)field.get(null);
        } catch (Exception e) {
        }

        return "";
    }

    /**
     * Only sets isOne to true.
     */
    public static void initAd(Activity activity){
        showTest("initAd in");
        isOne = true;
        showTest("initAd end");
    }
    /**
     * The first call only arms mCanJump; a call while it is armed launches main. For example,
     * portraitLan during onCreate arms it, then onResume finds it armed and calls next again,
     * which calls goMain.
     */
    private void next() {
        if (mCanJump) {
            goMain();
        } else {
            mCanJump = true;
        }
    }
    public static void showTest(String log){
        System.err.println("SGUnity_mi Start:"+log);
    }
    /**
     * mCanJump is true here only if next armed it since the last onPause, for example through
     * portraitLan during onCreate, and then main is launched now. Otherwise the flag is armed so
     * the next call to next launches main.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mCanJump) {
            next();
        }
        mCanJump = true;
    }

    /**
     * Disarms the jump, so a call to next while this screen is in the background only re-arms the
     * flag.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mCanJump = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Consumes back and home key events so they do not close the splash; other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    public void goMain(){
        showTest("goMain in agree:"+YhxyActivity.agree);
        doGoMain();
    }

    /**
     * The else branch waits 2500 ms before launching main, unless main has already been launched
     * (curStatus 2), in which case it only finishes. Repeated calls before that point each
     * schedule another launch.
     */
    public void doGoMain(){
        showTest("goMain in agree:"+YhxyActivity.agree);
        if(curStatus==0&&YhxyActivity.agree==0) {
            showTest("goMain in 1:");
            Intent it = new Intent();
            it.setClassName(this, "com.leyou.channel.sdk.YhxyActivity");
            startActivity(it);
            finish();
            isFinish = false;
            // From here on curStatus is 1, so later calls skip this branch and schedule the
            // delayed launch even if agree is still 0.
            curStatus = 1;
        }else {
            if(!isFinish&&curStatus!=2) {
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        timer.cancel();
                        goMain2();
                    }
                }, 2500);
            }else{
                finish();
            }
                showTest("goMain finish");
        }
    }


    /**
     * Called from the Timer thread. Setting curStatus to 2 stops later goMain calls from launching
     * main again.
     */
    public void goMain2(){
        showTest("goMain ："+Constants.MAIN_ACTIVITY);
        Intent it = new Intent();
        it.setClassName(this, Constants.MAIN_ACTIVITY);
        startActivity(it);
        curStatus = 2;
        finish();
    }

    // 广告展示
    @Override
    public void onAdShow() {
        showTest("start onAdShow");
        RecieveUtils.doRecieveInit(activity,0);
        // Each event name is SplashAd_KEY followed by SPLASH_ID, so with SPLASH_ID "331" every
        // event for this slot shares a key ending in 331.
        UmengUtils.onTDEvent(UmengUtils.SplashAd_KEY+Constants.SPLASH_ID,UmengUtils.EVENT_CODE,UmengUtils.onAdShow);
    }

    // 广告加载失败
    @Override
    public void onAdFailed(VivoAdError error) {
        showTest("start onAdFailed："+error.getMsg()+error.getCode());
        UmengUtils.onTDEvent(UmengUtils.SplashAd_KEY+Constants.SPLASH_ID,UmengUtils.EVENT_CODE,UmengUtils.onAdFailed);
        UmengUtils.onTDEvent(UmengUtils.SplashAd_KEY+Constants.SPLASH_ID,UmengUtils.ERROR_CODE,""+error.getCode());
        // A failed load is not retried; it moves on through goMain, which adds the 2500 ms wait.
        goMain();
    }

    @Override
    public void onAdReady(View view) {
        showTest("start onAdReady");
        // The container is cleared before adding, so a repeated ready callback replaces the ad
        // view instead of stacking another one.
        if (mNativeViewGroup != null) {
            mNativeViewGroup.removeAllViews();
            mNativeViewGroup.addView(view);
        }
        UmengUtils.onTDEvent(UmengUtils.SplashAd_KEY+Constants.SPLASH_ID,UmengUtils.EVENT_CODE,UmengUtils.onAdReady);
    }

    // 广告被点击
    @Override
    public void onAdClick() {
        showTest("start onAdClick");
        RecieveUtils.doRecieveInit(activity,4);
        UmengUtils.onTDEvent(UmengUtils.SplashAd_KEY+Constants.SPLASH_ID,UmengUtils.EVENT_CODE,UmengUtils.onAdClick);
    }

    // 用户跳过广告
    @Override
    public void onAdSkip() {
        showTest("start onAdSkip");
        // The container is emptied but stays attached to the decor view until this activity
        // finishes.
        if (mNativeViewGroup != null) {
            mNativeViewGroup.removeAllViews();
        }
        UmengUtils.onTDEvent(UmengUtils.SplashAd_KEY+Constants.SPLASH_ID,UmengUtils.EVENT_CODE,UmengUtils.onAdSkip);
        goMain();
    }

    // 广告展示结束
    @Override
    public void onAdTimeOver() {
        showTest("start onAdTimeOver");
        if (mNativeViewGroup != null) {
            mNativeViewGroup.removeAllViews();
        }
        UmengUtils.onTDEvent(UmengUtils.SplashAd_KEY+Constants.SPLASH_ID,UmengUtils.EVENT_CODE,UmengUtils.onAdTimeOver);
        goMain();
    }

    private void fetchSplashAdLan() {
        fetchSplashAD(this, Constants.SPLASH_ID);
    }
}
