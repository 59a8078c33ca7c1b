/*
 * Mutable record for one native ad slot, starting in the need_show state.
 */
package com.sg.brironor.statistics;

public
class SgNativeInfo {
    public String posId;
    public String type;
    //数据来源
    public String adType;
    //广告id
    public String adId;
    //状态
    public Native_Staus state = Native_Staus.need_show;
    public Integer rfTag;
}
