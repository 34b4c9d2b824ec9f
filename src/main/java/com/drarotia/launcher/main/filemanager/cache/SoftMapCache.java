/*
 * Bitmap cache that keeps each bitmap behind a SoftReference in a HashMap, so the garbage
 * collector may reclaim bitmaps under memory pressure.
 */
package com.drarotia.launcher.main.filemanager.cache;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class SoftMapCache implements CacheManager {

    public final HashMap cache = new HashMap();

    @Override
    public final void put(String key, Bitmap bmp) {
        SoftReference sr = new SoftReference(bmp);
        cache.put(key, sr);
    }

    @Override
    public final Bitmap get(String key) {
        // Yields null both for an unknown key and once the bitmap has been reclaimed; in the
        // second case the stale map entry stays.
        SoftReference reference = (SoftReference) cache.get(key);
        if (reference == null) {
            return null;
        } else {
            return (Bitmap) reference.get();
        }
    }
}
