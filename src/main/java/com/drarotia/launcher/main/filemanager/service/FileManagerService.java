/*
 * Background service that keeps a mount state for each path and drives MountDeviceManager from
 * mount commands. On creation it registers a MountReceiver for media broadcasts, and that receiver
 * starts this service again with a command and a path. onStartCommand ignores primary storage and
 * records the change through updateMountState. When that returns true, it hands the path to the
 * manager to persist and announce, or schedules the manager's unmount check. The receiver is
 * unregistered in onDestroy, and the binder is an empty stub.
 */
package com.drarotia.launcher.main.filemanager.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.drarotia.launcher.main.filemanager.receiver.MountReceiver;
import com.drarotia.launcher.main.filemanager.util.MountDeviceManager;
import com.calvatix.market.ICalvatixFileManagerService;

import java.util.HashMap;

public class FileManagerService extends Service {
    /**
     * Primary storage path; onStartCommand ignores any command for it.
     */
    public static final String externalStorageDir = Environment.getExternalStorageDirectory().toString();

    public MountReceiver mountReceiver;
    public MountDeviceManager deviceManager;
    /**
     * Raw map from mount path to a Boolean mounted flag; only updateMountState reads and writes
     * it.
     */
    public HashMap mountStates = new HashMap();

    public final ICalvatixFileManagerService.Stub binder = new ICalvatixFileManagerService.Stub() {
    };

    /**
     * Returns whether the caller should act on the change. A mount always stores true and returns
     * true, even for a path already mounted. An unmount returns true when the path was unknown or
     * mounted, and false when it was already unmounted. Example: two remove events for
     * /storage/usb give true and then false, so the unmount check is scheduled once. An empty path
     * returns false, and any exception returns true.
     */
    public final boolean updateMountState(String remark, boolean state) {
        try {
            if (TextUtils.isEmpty(remark)) {
                return false;
            }
            if (mountStates == null) {
                mountStates = new HashMap();
            }
            if (state) {
                mountStates.put(remark, true);
                return true;
            }
            Boolean isOn = (Boolean) mountStates.get(remark);
            if (isOn == null) {
                mountStates.put(remark, false);
                return true;
            } else if (Boolean.TRUE.equals(isOn)) {
                mountStates.put(remark, false);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
        return false;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return (IBinder) binder;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        deviceManager = new MountDeviceManager(this);

        MountReceiver mountReceiver = new MountReceiver();
        IntentFilter filter = new IntentFilter();
        // High priority places this receiver early among ordered receivers for these broadcasts.
        filter.setPriority(1000);
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        // Media broadcasts carry a file: URI, and a filter with no data scheme would not match
        // intents that have data.
        filter.addDataScheme("file");
        ContextCompat.registerReceiver(this, mountReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
        this.mountReceiver = mountReceiver;
    }

    @Override
    public final void onDestroy() {
        MountDeviceManager mountDeviceManager = deviceManager;
        if (mountDeviceManager != null) {
            mountDeviceManager.getClass();
        }
        MountReceiver mountReceiver = this.mountReceiver;
        if (mountReceiver != null) {
            unregisterReceiver(mountReceiver);
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Holds the base Service result, which sets restart behavior if the process is killed;
        // every path below returns this same value.
        int START_STICKY = super.onStartCommand(intent, flags, startId);
        if (intent != null) {
            try {
                String commond = intent.getStringExtra("start_commond");
                String mount_dir = intent.getStringExtra("mount_dir");
                // When silent is true, the manager still persists and broadcasts the mount but
                // skips onNewMount.
                boolean logDataFlag = intent.getBooleanExtra("silent", false);

                // 判断本地储存
                if (FileManagerService.externalStorageDir.equals(mount_dir)) {
                    return START_STICKY;
                }

                boolean isMountEvent = "commond_new_mount".equals(commond);

                if (isMountEvent) {
                    if (deviceManager != null) {
                        LogUtils.v("size", commond + " + " + mount_dir);
                        // A mount always reports true, so every mount event saves the list and
                        // broadcasts again.
                        boolean bln = updateMountState(mount_dir, true);
                        if (bln) {
                            deviceManager.saveMountPoint(mount_dir, logDataFlag);
                        }
                    }
                } else if ("commond_remove_mount".equals(commond)) {
                    if (deviceManager != null) {
                        LogUtils.v("size", commond + " + " + mount_dir);
                        boolean bln = updateMountState(mount_dir, false);
                        if (bln) {
                            MountDeviceManager deviceManager = this.deviceManager;
                            Handler handler = deviceManager.handler;
                            try {
                                // The manager's check reads mountPath and sends an unmount
                                // broadcast only while unmountNotifyEnabled is true, so both are
                                // set before its messages are queued.
                                deviceManager.mountPath = mount_dir;
                                deviceManager.unmountNotifyEnabled = true;
                                // Removing pending messages first leaves one queued message of
                                // each kind, so quick repeated removals restart the delays instead
                                // of stacking checks.
                                handler.removeMessages(5);
                                handler.sendEmptyMessageDelayed(5, 150L);
                                handler.removeMessages(4);
                                handler.sendEmptyMessageDelayed(4, 100L);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        return START_STICKY;
    }
}
