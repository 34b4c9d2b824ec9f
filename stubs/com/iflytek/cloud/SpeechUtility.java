// Stand-in for iFlytek MSC speech SDK (not served by any registry here; its cloud speech service
// cannot be had): the SDK set-up; it keeps the
// parameters but there is no service to connect to.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    private final String params;

    private SpeechUtility(String params) {
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        utility = new SpeechUtility(params);
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }

    public String getParameter(String key) {
        for (String pair : params.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).trim().equals(key)) return pair.substring(eq + 1).trim();
        }
        return null;
    }
}
