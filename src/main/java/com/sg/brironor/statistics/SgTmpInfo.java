/*
 * Mutable record for one template ad slot with its views, starting in need_show.
 */
package com.sg.brironor.statistics;

import android.view.View;

public class SgTmpInfo {
    public String posId;
    //数据来源
    public String adType;
    //广告id
    public String adUid;
    //状态
    public Native_Staus state = Native_Staus.need_show;
    public View adview;
    public View hcview;
}
