/*
 * Tracks mounted paths for FileManagerService and turns mount changes into app broadcasts.
 * saveMountPoint writes every known path to a private file and broadcasts the mount. Unless
 * silent, it then checks whether a file manager screen is in front before queuing messages on the
 * main thread. For a removal, the service sets mountPath and the notify flag and posts message 5.
 * That handler polls the path every three seconds and sends one unmount broadcast once the path is
 * gone or unreadable.
 */
package com.drarotia.launcher.main.filemanager.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.blankj.utilcode.util.LogUtils;
import com.drarotia.launcher.main.filemanager.service.FileManagerService;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class MountDeviceManager {
    /**
     * Path polled by the what 5 check; the service sets it before posting the check.
     */
    public String mountPath;
    public final FileManagerService service;
    /**
     * Allows one unmount broadcast per removal; the check clears it after sending, and the service
     * sets it again.
     */
    public boolean unmountNotifyEnabled;
    /**
     * Paths seen mounted while this manager lives; this class only adds entries, and each save
     * writes all of them to the file.
     */
    public final HashSet mountedPaths;

    /**
     * Bound to the main looper, so every message here runs on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message msg) {
            MountDeviceManager manager = MountDeviceManager.this;
            try {
                int i = msg.what;
                // Only what 1 and 5 reach further code; any other value returns at once.
                if (i != 1) {
                    if (i != 5) {
                        return;
                    }
                    File file = new File(manager.mountPath);
                    // The path counts as gone when it is missing, or present but neither readable
                    // nor writable.
                    if (!file.exists() || (!file.canWrite() && !file.canRead())) {
                        if (manager.unmountNotifyEnabled) {
                            Intent intent = new Intent();
                            intent.setAction("com.calvatix.market.filemanager.unmount");
                            manager.service.sendBroadcast(intent);
                            manager.unmountNotifyEnabled = false;
                        }
                    }
                    // Reposts itself whatever the result, so the check repeats every 3000 ms until
                    // message 5 is removed. An exception above, such as a null mountPath, skips
                    // this line and ends the loop.
                    manager.handler.sendEmptyMessageDelayed(5, 3000L);
                    return;
                }
                String obj = (String) msg.obj;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public MountDeviceManager(FileManagerService service) {
        this.mountedPaths = new HashSet();
        this.unmountNotifyEnabled = true;
        this.service = service;
    }

    /**
     * Exact match of the class name against three names; a null name returns false.
     */
    public static boolean isFileManagerActivity(String className) {
        try {
            return "com.calvatix.market.filemanager.FileMangerEnterAct".equals(className)
                    || "com.calvatix.market.filemanager.FileManagerListAct".equals(className)
                    || "com.calvatix.market.filemanager.imagescan.ImageWatcherAct".equals(className);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final boolean isFileManagerOnTop() {
        try {
            ActivityManager activityManager = (ActivityManager) service.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            // Asks for the top two tasks so the task under a package installer can be checked.
            List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(2);
            if (tasks != null && tasks.size() > 0) {
                if (isFileManagerActivity(tasks.get(0).topActivity.getClassName())) {
                    return true;
                }
                // When the package installer is in front, the task beneath decides. With only one
                // task the index lookup throws, and the method returns false.
                if ("com.android.packageinstaller".equals(tasks.get(0).topActivity.getPackageName().toLowerCase()) && isFileManagerActivity(tasks.get(1).topActivity.getClassName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public final void onNewMount(String path) {
        boolean onTop;
        try {
            onTop = this.isFileManagerOnTop();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        Handler handler = this.handler;

        Message message;
        try {
            // Both branches queue what 3 after 100 ms, replacing any pending one; only the branch
            // where no file manager screen is on top also sends what 1 with the path.
            if (onTop) {
                LogUtils.v("size", "doMountNewDevice show_hint ");
                handler.removeMessages(3);
                handler.sendEmptyMessageDelayed(3, 100L);
                return;
            }

            LogUtils.v("size", "doMountNewDevice show_dialog ");
            message = handler.obtainMessage();
            message.obj = path;
            message.what = 1;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            handler.removeMessages(3);
            handler.sendEmptyMessageDelayed(3, 100L);
            handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void saveMountPoint(String path, boolean flag) {
        FileManagerService service = this.service;
        HashSet paths = this.mountedPaths;
        try {
            paths.add(path);
            try {
                // The mode lacks the append bit, so the file is truncated and the whole set is
                // rewritten, one path per line, in HashSet order.
                FileOutputStream fileOutputStream = service.openFileOutput("file_manager", 4);
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(fileOutputStream));

                Iterator iterator = paths.iterator();

                while (iterator.hasNext()) {
                    String mountedPath = (String) iterator.next();
                    String line = mountedPath + "\n";
                    writer.write(line);
                }

                writer.close();
                fileOutputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The mount broadcast is sent even if writing the file failed, because those errors
            // are caught above.
            Intent intent = new Intent();
            intent.setAction("com.calvatix.market.filemanager.mount");
            service.sendBroadcast(intent);
            // flag carries the service's silent extra; when it is true, onNewMount is skipped.
            if (!flag) {
                this.onNewMount(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
