/*
 * LRU cache that weighs each bitmap as rowBytes times height, which makes maxBytes a byte budget;
 * for example, 400 row bytes by 300 rows costs 120,000.
 */
package com.drarotia.launcher.main.filemanager.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapByteSizeLruCache extends LruCache<String, Bitmap> {
    public BitmapByteSizeLruCache(int maxBytes) {
        super(maxBytes);
    }

    @Override
    public int sizeOf(String key, Bitmap bitmap) {
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
