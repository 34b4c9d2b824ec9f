// Stand-in for the xuexiang XUpdate library (not served by any registry here): the listener of update failures.
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {
    void onFailure(UpdateError error);
}
