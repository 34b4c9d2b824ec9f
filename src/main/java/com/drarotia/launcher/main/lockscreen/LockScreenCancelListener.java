/*
 * On cancel of the dialog it is attached to, clears the shared LockScreenWindow instance, sets
 * WindowUtil.navigationHiddenWindow back to false, then runs the optional callback.
 */
package com.drarotia.launcher.main.lockscreen;

import android.content.DialogInterface;

import com.drarotia.launcher.base.tools.WindowUtil;

import kotlin.jvm.functions.Function0;

public final class LockScreenCancelListener implements DialogInterface.OnCancelListener {

    public final Function0 onCancelCallback;

    public LockScreenCancelListener(Function0 onCancelCallback) {
        this.onCancelCallback = onCancelCallback;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        LockScreenWindow.Companion.setInstance(null);
        WindowUtil.navigationHiddenWindow = false;
        Function0 callback = this.onCancelCallback;
        // The callback may be null; the state reset above happens either way.
        if (callback != null) {
            callback.invoke();
        }

    }
}
