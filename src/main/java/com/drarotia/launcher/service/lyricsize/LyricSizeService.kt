/*
 * Keeps the lyric size setting in one shared instance. setLyricSize saves the size to preferences,
 * publishes it through lyricSize and broadcasts it in an Intent for other receivers.
 */
package com.drarotia.launcher.service.lyricsize

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App

class LyricSizeService {
    companion object {
        val instance: LyricSizeService by lazy { LyricSizeService() }
        /**
         * Lets Java callers reach the same lazy instance as instanceOf().
         */
        @JvmName("instanceOf")
        fun getInstance(): LyricSizeService = instance
    }

    /**
     * Holds no value until setLyricSize runs, because the saved size is never read back here.
     */
    val mutableLyricSize = MutableLiveData<Int>()
    val lyricSize: LiveData<Int> = mutableLyricSize

    fun setLyricSize(size: Int) {
        SPUtils.getInstance().put("key_lyric_size", size)
        // LiveData's value setter must run on the main thread, so setLyricSize must too.
        mutableLyricSize.value = size

        val context: Context = App.getInstance()
        val intent = Intent("com.drarotia.launcher.FONT_SIZE_CHANGE").apply {
            putExtra("com.drarotia.launcher.FONT_SIZE_CHANGE", size)
        }
        context.sendBroadcast(intent)
    }
}
