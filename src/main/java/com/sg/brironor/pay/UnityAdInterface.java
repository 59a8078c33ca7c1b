/*
 * Declares the ad and analytics contract used by the pay package, together with the shared map
 * keys and type codes its callers pass in. showAd takes a TYPE_ code, a parameter map keyed by the
 * PARAM_ strings and a UnityAdCallback; dismissAd takes the same codes.
 */
package com.sg.brironor.pay;

import java.util.Map;

public interface UnityAdInterface {
    /**
     * Keys for the map passed to showAd; the values are stored as Object, so each implementation
     * must cast them to the type it expects.
     */
    String PARAM_ACTIVITY = "activity";
    String PARAM_CONTAINER = "container";
    String PARAM_AD_CACHES = "adCaches";
    String PARAM_RECT = "rect";
    String PARAM_VIDEO = "video";
    String PARAM_GDT = "gdt";
    String PARAM_TMP_FLG = "tmpFlg";
    String PARAM_NATIVETYPE = "nativetype";
    String PARAM_TAG = "tag";
    String PARAM_NATIVE_AD_W = "nativeAdw";
    String PARAM_NATIVE_AD_H = "nativeAdh";
    String PARAM_NATIVE_PLACE_TYPE = "nativePlaceType";
    String PARAM_NATIVE_LEFT = "nativeLeft";
    String PARAM_NATIVE_BOTTOM = "nativeBottom";
    String PARAM_NATIVE_EXIT_VIEW = "gameExitView";

    int TYPE_APPLY_PERMISSIONS = 12;//申请权限


    /**
     * Ad kind codes for showAd and dismissAd; every value from 0 to 16 is assigned to at least one
     * constant.
     */
    int TYPE_BANNER = 0;
    int TYPE_INTERSTITIAL = 1;
    int TYPE_VIDEO = 2;
    //原生小图
    int TYPE_NATIVE = 3;
    //原生信息流大图
    int TYPE_NATIVEVIEW = 4;
    //全屏视频
    int TYPE_FULLVIDEO = 5;
    int TYPE_NATIVEVideoVIEW = 6;//视频横图
    int TYPE_FULLINSERT = 7;//全屏插屏
    int TYPE_RF_ICON = 8;



    int TYPE_RF_ICON_TASK = 9;//进入任务
    int TYPE_RF_ICON_SHOW = 11;
    int TYPE_RF_ICON_HIDE = 10;
    int TYPE_PAUSE = 13;
    int TYPE_RESUME = 14;
    //弹出弹窗
    int TYPE_SHOWNEWNATIVEVIEW = 15;
    //显示弹窗
    int TYPE_SHOWNATIVENEW = 16;
    /**
     * Has the same value 9 as TYPE_RF_ICON_TASK, so the two codes compare equal in any switch or
     * == test.
     */
    int TYPE_RF_MASK = 9;

    void ApplicationInitAd(Object mainActivity);

    void initAd(Object activity);

    long getAdcurrentTimeMillis();
    long getAdClickTimeMillis();
    boolean isTooShort();
    boolean isClickMore();
    void isAD();

    void setUnity(Object activity);

    void destroyAd();

    void talkingDataonChargeSuccess(String orderId);

    void talkingDataonPurchase(String item, int itemNumber, double priceInVirtualCurrency);

    void talkingDataononChargeRequest(String orderId, String goodsName, double goodsPrice);

    void talkingDataonUse(String item, int itemNumber);

    void setVideoType(String videoType);

    void showAd(int type, Map<String, Object> param, UnityAdCallback cb);

    String getAdName();

    int getAdShowTime();


    void dismissAd(int type);

}
