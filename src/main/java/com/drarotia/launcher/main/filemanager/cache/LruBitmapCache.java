/*
 * Bitmap cache that sizes an LruCache to a quarter of the app's per-process memory class, in
 * bytes, and forwards put and get to it.
 */
package com.drarotia.launcher.main.filemanager.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public class LruBitmapCache implements CacheManager {

    public LruCache cache;

    public LruBitmapCache(Context context) {
        // Get the app's available memory.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(
                Context.ACTIVITY_SERVICE);

        int memoryClass = activityManager.getMemoryClass();

        // A zero memory class is replaced by 12 MiB, which gives 25 * 12 * 1,048,576 / 100 =
        // 3,145,728 bytes.
        if (memoryClass==0){
            memoryClass = 12;
        }

        // The product is computed as a long because it can exceed int range: with a 192 MiB class,
        // 25 * 192 * 1,048,576 is about 5.03 billion before it is divided down to 50,331,648.
        long maxCacheSize = 25L * memoryClass * 1024 * 1024;
        maxCacheSize = maxCacheSize / 100;

        // Use a quarter of the memory class.
        int cacheSize = (int) maxCacheSize;
        // Any non-positive result falls back to 4 MiB (4,194,304 bytes).
        if (cacheSize<=0) {
            cacheSize = 1024 * 1024 * 4;
        }

        if (cache!=null) cache.evictAll();

        // The limit is counted in bytes, to match sizeOf in BitmapByteSizeLruCache.
        cache = new BitmapByteSizeLruCache(cacheSize);
    }

    @Override
    public final void put(String key, Bitmap bmp) {
        cache.put(key, bmp);
    }

    @Override
    public final Bitmap get(String key) {
        return (Bitmap) cache.get(key);
    }

}
