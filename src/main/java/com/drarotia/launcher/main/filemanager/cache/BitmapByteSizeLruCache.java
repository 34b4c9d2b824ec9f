package com.drarotia.launcher.main.filemanager.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

class BitmapByteSizeLruCache extends LruCache<String, Bitmap> {
    public BitmapByteSizeLruCache(int i) {
        super(i);
    }

    @Override
    public int sizeOf(String str, Bitmap bitmap) {
        // Each entry weighs its pixel bytes, so the limit is a byte budget, not an entry count.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
