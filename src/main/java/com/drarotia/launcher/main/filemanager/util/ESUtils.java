/*
 * Collects the root paths of mounted storage volumes, trying up to three sources in turn. It first
 * asks StorageManager on API 24 and later. If that gives one path or none, it queries hidden
 * StorageManager methods by reflection, and after that, if needed, parses /proc/mounts for fat
 * mounts. Results from every source that runs go into one insertion-ordered set, so duplicates
 * collapse and earlier sources come first.
 */
package com.drarotia.launcher.main.filemanager.util;

import android.content.Context;
import android.os.Build;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import io.sentry.instrumentation.file.SentryFileInputStream;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public class ESUtils {
    /**
     * 解析 /proc/mounts 时需排除的关键字
     */
    public static final String[] excludedKeywords = new String[]{
            "secure", "asec", "legacy", "shell", "private", "obb", "media", "smb", "Bootloader", "Reserve", "on"
    };


    /**
     * Only the first entry is used, as a substring test, so a vfat line also matches.
     */
    public static final String[] fatFileSystems = new String[]{
            "fat"
    };


    /**
     * Adds each non-null, non-empty string in order; a null array adds nothing, and the set drops
     * duplicates.
     */
    public static void addNonEmpty(LinkedHashSet set, String[] values) {
        if (values != null) {
            int length = values.length;

            for (int i = 0; i < length; ++i) {
                String value = values[i];
                if (!TextUtils.isEmpty(value)) {
                    set.add(value);
                }
            }
        }
    }

    public static String[] getStoragePaths(Context context) {
        LinkedHashSet paths = new LinkedHashSet();
        String[] volumePaths = null;
        Set mountedDirs;
        if (Build.VERSION.SDK_INT >= 24) {
            StorageManager storageManager = (StorageManager) context.getSystemService("storage");
            if (storageManager != null) {
                mountedDirs = new LinkedHashSet();
                // On API 30 and later each volume reports its own directory; only mounted or
                // read-only-mounted volumes that have a directory are kept.
                if (Build.VERSION.SDK_INT >= 30) {
                    for (StorageVolume volume : storageManager.getStorageVolumes()) {
                        String state = volume.getState();
                        if (("mounted".equals(state) || "mounted_ro".equals(state)) && volume.getDirectory() != null) {
                            mountedDirs.add(volume.getDirectory().getAbsolutePath());
                        }
                    }

                    volumePaths = (String[]) mountedDirs.toArray(new String[0]);
                } else {
                    // Below API 30 the roots are inferred from app-specific directories, one per
                    // volume; entries for unavailable volumes can be null and are skipped.
                    File[] filesDirs = context.getExternalFilesDirs((String) null);

                    for (File filesDir : filesDirs) {
                        File rootDir = null;
                        if (filesDir != null) {
                            StorageVolume volume = storageManager.getStorageVolume(filesDir);
                            // 由 <根目录>/Android/data/<包名>/files 推出存储根目录
                            if ("files".equals(filesDir.getName())) {
                                // Climbs three parents only when the layout matches:
                                // /storage/usb/Android/data/pkg/files gives /storage/usb. Any
                                // other layout leaves rootDir null, and the path is not added.
                                File packageDir = filesDir.getParentFile();
                                File dataDir = packageDir == null ? null : packageDir.getParentFile();
                                File androidDir = dataDir == null ? null : dataDir.getParentFile();

                                if (dataDir != null && androidDir != null && "data".equals(dataDir.getName())
                                        && "Android".equalsIgnoreCase(androidDir.getName())) {
                                    rootDir = androidDir.getParentFile();
                                }
                            }

                            if (volume != null) {
                                String state = volume.getState();
                                if (("mounted".equals(state) || "mounted_ro".equals(state)) && rootDir != null) {
                                    mountedDirs.add(rootDir.getAbsolutePath());
                                }
                            }
                        }
                    }

                    volumePaths = (String[]) mountedDirs.toArray(new String[0]);
                }
            }
        }

        addNonEmpty(paths, volumePaths);
        // The fallbacks run only when at most one path is known; below API 24 volumePaths stays
        // null, so the reflection fallback always runs there.
        if (paths.size() <= 1) {
            // 回退：通过隐藏接口获取已挂载卷
            String[] reflectedPaths;
            try {
                StorageManager storageManager = (StorageManager) context.getSystemService("storage");
                // Looks up hidden methods by name. Any exception, including a null state from
                // getVolumeState, discards the whole reflected list and adds nothing.
                Method getVolumePaths = StorageManager.class.getMethod("getVolumePaths");
                String[] allPaths = (String[]) getVolumePaths.invoke(storageManager);
                ArrayList mountedList = new ArrayList<>();
                for (String path : allPaths) {
                    String state = (String) StorageManager.class.getMethod("getVolumeState", String.class).invoke(storageManager, path);
                    // Unlike the API 30 branch, read-only mounts are not accepted here.
                    if (state.equals("mounted")) {
                        mountedList.add(path);
                    }
                }
                reflectedPaths = (String[]) mountedList.toArray(new String[mountedList.size()]);
            } catch (Exception e) {
                e.printStackTrace();
                reflectedPaths = null;
            }
            addNonEmpty(paths, reflectedPaths);
        }

        if (paths.size() <= 1) {
            // 回退：解析 /proc/mounts 中的 fat 挂载点
            String[] mountPaths = null;
            BufferedReader reader = null;

            try {
                // Sentry's file instrumentation wraps the stream; the finally block closes the
                // reader.
                reader = new BufferedReader(new InputStreamReader(SentryFileInputStream.Factory.create(new FileInputStream("/proc/mounts"), "/proc/mounts")));
                ArrayList mountList = new ArrayList<>();
                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        boolean isExclude = false;
                        String[] excludedKeywordsArray = excludedKeywords;
                        int lengthVar = excludedKeywordsArray.length;

                        for (int i = 0; i < lengthVar; ++i) {
                            String keyword = excludedKeywordsArray[i];
                            // A plain substring test over the whole line, so a keyword in the
                            // device, mount point, type or options excludes the line.
                            if (line.contains(keyword)) {
                                isExclude = true;
                                break;
                            }
                        }

                        if (!isExclude && line.contains(fatFileSystems[0])) {
                            // Fields are separated by spaces with the mount point second. For
                            // "/dev/sda1 /storage/usb vfat rw 0 0" no keyword occurs and fat
                            // matches inside vfat, so /storage/usb is kept.
                            String[] parts = line.split(" ");
                            if (parts.length > 1) {
                                String mountPoint = parts[1];
                                if (mountPoint != null) {
                                    mountList.add(mountPoint);
                                }
                            }
                        }
                    }
                } catch (IOException e) {
                    // A read error keeps the lines collected before it.
                    e.printStackTrace();
                }
                mountPaths = (String[]) mountList.toArray(new String[mountList.size()]);
            } catch (FileNotFoundException e) {
                // If the file can't be opened, mountPaths stays null and nothing is added.
                e.printStackTrace();
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        // 关闭时发生IOException忽略
                    }
                }
            }
            addNonEmpty(paths, mountPaths);
        }

        // Insertion order is kept, so earlier sources come first; the array is empty if no source
        // yields a path.
        return (String[]) paths.toArray(new String[0]);
    }
}
