/*
 * Turns system media broadcasts into commands for FileManagerService. A mount starts the service
 * with the new-mount command and the path. Remove, bad-removal and eject start it with the remove
 * command instead. The path travels as the mount_dir extra, which the service's onStartCommand
 * reads back.
 */
package com.drarotia.launcher.main.filemanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;
import com.drarotia.launcher.main.filemanager.service.FileManagerService;

/**
 * 存储设备挂载接收器
 */
public class MountReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        String mountPoint = data != null ? data.getPath() : null;

        // Broadcasts without a data URI or path are dropped, because the service keys its mount
        // state by path.
        if (mountPoint == null || data == null) {
            return;
        }

        // Actions other than the four checked here, such as MEDIA_UNMOUNTED, do nothing.
        if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
            LogUtils.v("size", "onReceive: " + action + " mountPoint: " + mountPoint);
            Intent startIntent = new Intent(context.getApplicationContext(), FileManagerService.class);
            // These extra keys and command strings must match exactly what onStartCommand compares
            // against, or the service ignores the start.
            startIntent.putExtra("start_commond", "commond_new_mount");
            startIntent.putExtra("mount_dir", mountPoint);
            context.getApplicationContext().startService(startIntent);

        } else if (Intent.ACTION_MEDIA_REMOVED.equals(action)
                || Intent.ACTION_MEDIA_BAD_REMOVAL.equals(action)
                || Intent.ACTION_MEDIA_EJECT.equals(action)) {
            LogUtils.v("size", "onReceive: " + action + " mountPoint: " + mountPoint);
            Intent removeIntent = new Intent(context.getApplicationContext(), FileManagerService.class);
            removeIntent.putExtra("start_commond", "commond_remove_mount");
            removeIntent.putExtra("mount_dir", mountPoint);
            context.getApplicationContext().startService(removeIntent);
        }
    }
}
