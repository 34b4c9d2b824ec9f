/*
 * Observes music state updates and forwards each one to the callback, but holds back the album
 * bitmap until a submitted task has stamped it with the song id. A new bitmap clears the stamp,
 * and the first update after the stamp is set carries the bitmap and stamp once. Updates with an
 * image URL reset both fields, and an exception is logged instead of being forwarded.
 */
package com.drarotia.launcher.themes.shadow.service

import android.graphics.Bitmap
import androidx.lifecycle.Observer
import com.drarotia.launcher.main.home.carplay.music.BridgeUtils
import com.drarotia.launcher.music.bean.IMusicUpdateStateCallback
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.theme.component.widget.music.MusicWidgetTool

internal class MusicUpdateState(private val callback: IMusicUpdateStateCallback) : Observer<QQMusicUpdateState> {

    private val widgetTool = MusicWidgetTool()

    private var lastBitmap: Bitmap? = null

    /**
     * Empty means no bitmap is ready to send, so an empty songId keeps the bitmap from ever being
     * sent.
     */
    private var coverSignature: String = ""

    override fun onChanged(state: QQMusicUpdateState) {
        try {
            val dto = state.copy()
            if (dto.albumImgUrl.isEmpty()) {
                // albumImgUrl为空时才使用bitmap
                if (dto.albumBitmap != null && lastBitmap != dto.albumBitmap) {
                    lastBitmap = dto.albumBitmap
                    coverSignature = ""
                    val songId = dto.songId
                    widgetTool.debouncerSubmit {
                        coverSignature = songId
                    }
                }

                // 防抖结束、签名就绪后，bitmap只随下一次回调发送一次
                if (coverSignature.isNotEmpty()) {
                    dto.albumBitmap = lastBitmap
                    dto.albumBitmapSignature = coverSignature
                    coverSignature = ""
                } else {
                    dto.albumBitmap = null
                }
            } else {
                coverSignature = ""
                lastBitmap = null
            }
            callback.onStateChanged(dto)
        } catch (e: Exception) {
            BridgeUtils.logException("callback: ", e, "PluginService")
        }
    }
}
