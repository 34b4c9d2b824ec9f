// Stand-in for Tencent ThumbPlayer (not served by any registry here): its download-proxy logger,
// which writes to the Android log.
package com.tencent.thumbplayer.tcmedia.core.downloadproxy.utils;

import android.util.Log;

public final class TPDLProxyLog {
    private TPDLProxyLog() {
    }

    public static void e(String tag, int code, String module, String message) {
        Log.e(tag, "[" + module + "][" + code + "] " + message);
    }
}
