// Stand-in for the Tencent LiteAV player's TXPlayerGlobalSetting (the served LiteAVSDK_Professional
// 9.1.10566 lacks it): the cache folder and size that every VOD player uses; startVodPlay
// (VodPlayerCompat.kt) hands them to the player's TXVodPlayConfig.
package com.tencent.rtmp;

public final class TXPlayerGlobalSetting {
    private static String cacheFolderPath;
    private static int maxCacheSize;

    private TXPlayerGlobalSetting() {
    }

    public static void setCacheFolderPath(String path) {
        cacheFolderPath = path;
    }

    public static String getCacheFolderPath() {
        return cacheFolderPath;
    }

    /** The cache size in MB. */
    public static void setMaxCacheSize(int sizeMB) {
        maxCacheSize = sizeMB;
    }

    public static int getMaxCacheSize() {
        return maxCacheSize;
    }
}
