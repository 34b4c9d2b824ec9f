/*
 * Contract for storing and looking up bitmaps by a string key.
 */
package com.drarotia.launcher.main.filemanager.cache;

import android.graphics.Bitmap;

public interface CacheManager {

    /**
     * 将Bitmap加入缓存
     */
    void put( String key, Bitmap bmp);

    /**
     * 获取缓存
     */
    Bitmap get( String key);
}
