/*
 * Wraps TalkingDataSDK calls in static helpers that catch exceptions and log them to stderr.
 * onCreat initializes the SDK with the id from R.string.TD_APPID, read through
 * PrjConstants.in_context, so that context must be set before the call. onEvent turns a
 * comma-separated string into an event parameter map, and onPause and onResume forward activity
 * lifecycle calls.
 */
package com.sg.brironor.statistics;

import android.app.Activity;
import android.content.Context;

import com.android.common.sdk.PrjConstants;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.yys.atmlmyxcs.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class TalkingDataStatistics {
    public static void onCreat(Context context) throws Exception {
        try{
            log("onCreat in");
            // Uses PrjConstants.in_context rather than the context argument; a null in_context
            // throws here and is caught below.
            String appId = PrjConstants.in_context.getResources().getString(R.string.TD_APPID);
            log("TalkingData log appId:"+appId);
            String TD_CHANNEL_ID = "sg_135";
            TalkingDataSDK.initSDK(context, appId, TD_CHANNEL_ID, null);
            StringBuffer sb = new StringBuffer();
            sb.append("TD_APP_ID="+ appId);
            sb.append("\nTD_CHANNEL_ID="+ TD_CHANNEL_ID);
            String ret = System.getProperty("sgdebug", "");
            ret += sb.toString() + "\n";
            // Writes the sgdebug text plus these ids under the key TalkingData, leaving sgdebug
            // itself unchanged.
            System.setProperty("TalkingData", ret);
            TalkingDataSDK.setReportUncaughtExceptions(true);
        }catch (Exception e){
            log("onCreat: err:"+e.toString());
            e.printStackTrace();
        }
    }
    public static void onEvent(Activity context,String eventId) {
        log("onEvent: eventId:"+eventId);
        try{
            TalkingDataSDK.onEvent(context, eventId, null);
        }catch (Exception e){
            log("onEvent: err:"+e.toString());
            e.printStackTrace();
        }
    }
    public static void onEvent(Activity context,String eventId, String content) {
        log("onEvent event: eventId:"+eventId+" param:"+content);
        try{
            // Parses entries of the form key@@value separated by commas, so "level@@3,mode@@hard"
            // gives {level=3, mode=hard}; entries that do not split into exactly two parts are
            // dropped. A null content throws, and that is caught and logged.
            String[] contentItems = content.split(",");
            Map<String, String> param = new HashMap<String, String>();
            for (int i = 0; i < contentItems.length; i++) {
                if (contentItems[i] != "") {
                    String[] item = contentItems[i].split("@@");
                    if(item.length==2){
                        param.put(item[0], item[1]);
                        System.out.println("talking:putdata:"+item[0]+"\t"+item[1]);
                    }
                }
            }
            // If nothing parsed, the whole string becomes a key with the value "1", so "win" is
            // sent as {win=1}.
            if (param.isEmpty()) {
                param.put(content, "1");
                TalkingDataSDK.onEvent(context, eventId, param);
            }else {
                log("TalkingData :" + eventId + "\t" + content + "\t" + param.size());
                TalkingDataSDK.onEvent(context, eventId, param);
            }
        }catch (Exception e){
            log("onEvent 2: err:"+e.toString());
            e.printStackTrace();
        }
    }
    public static void onPause(Activity context) {
        try{
            TalkingDataSDK.onPause(context);
        }catch (Exception e){
            log("onPause 2: err:"+e.toString());
            e.printStackTrace();
        }
    }
    public static void onResume(Activity context) {
        try{
            TalkingDataSDK.onResume(context);
        }catch (Exception e){
            log("onResume 2: err:"+e.toString());
            e.printStackTrace();
        }
    }
    /**
     * Reflectively reads a static field of reference + ".BuildConfig"; for example, reference
     * "a.b" reads a.b.BuildConfig. Any failure returns null, unlike StartActivity.getBuildConfig,
     * which returns an empty string.
     */
    public static  String getBuildConfig(String reference,String key){
        try
        {
            String buildConfigName =reference + ".BuildConfig";
            Class<?> clazz = Class.forName(buildConfigName);
            Field field=clazz.getField(key);
            return (String)field.get(null);
        }
        catch (Exception e) {
        }

        return null;
    }

    public static void log(String log){
        System.err.println("talking data:"+log);
    }
}
