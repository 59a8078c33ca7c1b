package com.sg.brironor.pay;

/**
 * Callback handed to UnityAdInterface.showAd.
 */
public interface UnityAdCallback {
}
