/*
 * Keeps ad slot ids and app settings in mutable public static fields shared across the process.
 * The defaults here apply until code overwrites them, as StartActivity.initData does for APP_ID
 * and SPLASH_ID.
 */
package com.sg.brironor.statistics;

import java.util.ArrayList;
import java.util.List;

public final class Constants {
    /**
     * Replaced from R.string.MEDIA_ID in StartActivity.initData before the VivoAdManager init call
     * reads it.
     */
    public static String APP_ID = "YOUR_APP_ID";

    public static String SPLASH_ID = "331";
    public static String INTERSTITIAL_POS_ID = "329";
    public static String BANNER_POS_ID = "328";
    public static String[] NATIVE_POS_ID = {};
    public static String[] NATIVE_POS_ID_1280 = {};
    public static String[] NATIVE_POS_ID_AUTO = {};

    public static String NATIVE_ONE_POS_ID = "";

    public static String NATIVE_TEMPLATE_POS_ID = "";//原生模板id
    public static List<String> NATIVE_MASK_POS_ID = new ArrayList<>();
    public static List<String> NATIVE_ALPHA_POS_ID = new ArrayList<>();
    public static List<String> TMP_BANNER_POS_ID = new ArrayList<>();
    public static List<String> TMP_INSERT_POS_ID = new ArrayList<>();
    public static List<String> NATIVE_RF_POS_ID = new ArrayList<>();
    public static List<String> TMP_RF_POS_ID = new ArrayList<>();
    public static String RWDVd_POS_ID = "0";
    public static List<String> RWDVd_POS_LIST = new ArrayList<>();

    public static List<String> FULL_INSERT_POS_LIST = new ArrayList<>();

    public static List<String> BASE_BANNER_ID = new ArrayList<>();

    /**
     * Fully qualified class name that StartActivity.goMain2 launches through Intent.setClassName,
     * so it must name an activity in this app.
     */
    public static String MAIN_ACTIVITY = "org.cocos2dx.javascript.AppActivity";
    public static String APP_TITLE = "OPPO广告联盟";//应用名称
    public static String APP_DESC = "让天下没有难做的广告";//应用描述
}
