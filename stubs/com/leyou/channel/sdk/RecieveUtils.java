// Stand-in for the channel SDK's ad report: logs the report's type.
package com.leyou.channel.sdk;

import android.app.Activity;
import android.util.Log;

public class RecieveUtils {
    public static void doRecieveInit(Activity activity, int type) {
        Log.i("RecieveUtils", "doRecieveInit type=" + type);
    }
}
