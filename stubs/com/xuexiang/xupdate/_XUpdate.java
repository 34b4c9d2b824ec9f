// Stand-in for the xuexiang XUpdate library (not served by any registry here): its internal dispatcher of
// update errors to the failure listener set on XUpdate.
package com.xuexiang.xupdate;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.logs.UpdateLog;

public final class _XUpdate {
    private _XUpdate() {
    }

    /** Reports an update error with this code. */
    public static void onUpdateError(int code) {
        UpdateError error = new UpdateError(code);
        UpdateLog.d("update error: " + error);
        if (XUpdate.get().failureListener != null) XUpdate.get().failureListener.onFailure(error);
    }
}
