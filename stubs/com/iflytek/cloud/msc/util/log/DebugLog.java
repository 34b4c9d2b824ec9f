// Stand-in for iFlytek MSC speech SDK (not served by any registry here; its cloud speech service
// cannot be had): its logger.
package com.iflytek.cloud.msc.util.log;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void LogE(Throwable e) {
        Log.e("MscSpeechLog", String.valueOf(e), e);
    }
}
