/*
 * Relays the mount and unmount broadcasts sent by MountDeviceManager to one optional listener.
 * Either action calls onMountChanged, and the path is not passed on.
 */
package com.drarotia.launcher.main.filemanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 挂载状态变化接收器
 */
public class SDReceiver extends BroadcastReceiver {

    public MountListener mountListener = null;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.calvatix.market.filemanager.mount".equals(action)
                || "com.calvatix.market.filemanager.unmount".equals(action)) {

            // Copying the field first means a listener cleared after the null check is still never
            // dereferenced as null.
            MountListener mountListener = this.mountListener;
            if (mountListener != null) {
                mountListener.onMountChanged();
            }
        }
    }

    public interface MountChangeListener {
    }

    public interface MountListener {
        public void onMountChanged();
    }
}
