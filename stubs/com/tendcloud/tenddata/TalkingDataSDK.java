// Stand-in for the TalkingData analytics SDK (not served by any registry here; its analytics
// service cannot be had): set-up and events are accepted and logged, nothing is sent.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class TalkingDataSDK {
    private static final String TAG = "TalkingData";

    private TalkingDataSDK() {
    }

    public static void initSDK(Context context, String appId, String channelId, String custom) {
        Log.d(TAG, "initSDK " + channelId);
    }

    public static void startA(Context context) {
        Log.d(TAG, "start");
    }

    public static void onEvent(Context context, String eventId, Map<String, ?> params) {
        Log.d(TAG, "onEvent " + eventId + " " + params);
    }
}
