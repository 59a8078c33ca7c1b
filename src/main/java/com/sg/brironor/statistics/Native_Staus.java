package com.sg.brironor.statistics;

/**
 * Show state of an ad record (SgNativeInfo, SgTmpInfo).
 */
public enum Native_Staus {
    need_show
}
