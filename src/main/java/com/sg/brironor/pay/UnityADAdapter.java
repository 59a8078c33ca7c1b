/*
 * Supplies a do-nothing implementation of UnityAdInterface and two static access points.
 * getInstance lazily builds the process-wide ad object as a Vivoad and initializes it with
 * CrossInterfaceImpl.me. getInstanceAdapter returns whichever UnityADAdapter was constructed most
 * recently. Each interface method here is empty or returns false, 0 or null, so callers get these
 * neutral results unless a subclass overrides the method.
 */
package com.sg.brironor.pay;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.sg.brironor.statistics.Vivoad;

import java.util.Map;

import org.cocos2dx.javascript.CrossInterfaceImpl;

public class UnityADAdapter implements UnityAdInterface {
    protected Object unity;
    /**
     * Lazily created singleton handed out by getInstance; it is created as a Vivoad, not as an
     * instance of this class.
     */
    private static UnityAdInterface me;

    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by every constructor call, so it points at the latest instance and stays null until one
     * is built.
     */
    private static UnityADAdapter adapter;
    private long lastSplashTime = System.currentTimeMillis();

    public UnityADAdapter() {
        adapter=this;
    }

    boolean blockOnece = false;

    public static UnityAdInterface getInstance() {
        // me is assigned before initAd runs, so if initAd throws, the instance is kept and later
        // calls return it without calling initAd again; if the constructor throws, me stays null
        // and the next call tries again.
        if (me == null) {
            try {
                me = new Vivoad();
                me.initAd(CrossInterfaceImpl.me);
                System.out.println("+++++++++++++++++++++vivoad init!");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return me;
    }

    public static UnityADAdapter getInstanceAdapter() {
        return adapter;
    }

    public void ApplicationInitAd(Object application) {

    }

    public void initAd(Object activity) {
    }


    @Override
    public void isAD() {

    }

    @Override
    public void destroyAd() {

    }

    public void setUnity(Object unity) {
        this.unity = unity;
    }

    @Override
    public void talkingDataonChargeSuccess(String orderId) {

    }

    @Override
    public void talkingDataonPurchase(String item, int itemNumber, double priceInVirtualCurrency) {

    }

    @Override
    public void talkingDataononChargeRequest(String orderId, String goodsName, double goodsPrice) {

    }

    @Override
    public void talkingDataonUse(String item, int itemNumber) {

    }

    public void setSplashBlockOnece() {
        blockOnece = true;
    }

    @Override
    public void setVideoType(String type) {

    }

    @Override
    public void showAd(int type, Map<String, Object> param, UnityAdCallback cb) {

    }


    public boolean isClickMore() {
        return false;
    }

    @Override
    public void dismissAd(int type) {

    }

    @Override
    public long getAdClickTimeMillis() {
        return 0;
    }

    public void onApplicationBack() {

    }

    @Override
    public String getAdName() {
        return null;
    }

    @Override
    public int getAdShowTime() {
        return 0;
    }

    public void registerLifecycleCallBack(Application activity) {

    }

    @Override
    public long getAdcurrentTimeMillis() {
        return 0;
    }

    @Override
    public boolean isTooShort() {
        return false;
    }
}
