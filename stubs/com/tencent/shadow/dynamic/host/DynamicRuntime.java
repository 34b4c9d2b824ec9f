// Stand-in for Tencent Shadow (not served by any registry here; its plugin host framework cannot be
// had, so no plugin is ever loaded): the runtime that a plugin
// process had installed; there is none to recover here.
package com.tencent.shadow.dynamic.host;

import android.content.Context;
import android.util.Log;

public final class DynamicRuntime {
    private DynamicRuntime() {
    }

    /** Reinstalls the runtime saved by an earlier plugin process; false: none was saved. */
    public static boolean recoveryRuntime(Context context) {
        Log.i("Shadow", "recoveryRuntime: no plugin runtime is available");
        return false;
    }
}
