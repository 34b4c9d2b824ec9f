// Stand-in for the xuexiang XUpdate library (not served by any registry here): its logger.
package com.xuexiang.xupdate.logs;

import android.util.Log;

public final class UpdateLog {
    private UpdateLog() {
    }

    /** Logs a debug message. */
    public static void d(String msg) {
        Log.d("XUpdate", String.valueOf(msg));
    }
}
