// Stand-in for the channel SDK's shared launch state.
package com.android.common.sdk;

import android.content.Context;

public class PrjConstants {
    public static long goSplash_lastTime;
    public static boolean isSetPORTRAIT;
    public static boolean isPORTRAIT;
    public static Context in_context;
}
