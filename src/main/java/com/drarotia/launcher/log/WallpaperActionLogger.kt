/*
 * Formats wallpaper events into key=value messages and sends them to Logger under action tags.
 * Apply events are split by whether the url names a local file, which adds size and format
 * details, or an online wallpaper, which adds its id instead. Loop switch changes choose the tag
 * from the switch state. Playback events are built by buildPlaybackMessage and logged at error
 * level with the throwable only when the status is failed.
 */
package com.drarotia.launcher.log

import android.net.Uri
import java.io.File
import java.util.Locale

/**
 * 壁纸动作日志
 */
object WallpaperActionLogger {

    /**
     * 应用 APPLY_WALLPAPER
     */
    fun write(wallpaperId: String, isDynamic: Boolean, status: String, url: String, action: String = "apply") {
        // Uri.parse does not validate its input, so a plain filesystem path has a null scheme and
        // is then caught by the File(url).exists() test below.
        val uri = Uri.parse(url)

        // 壁纸来源
        if (uri.scheme == "file" || File(url).exists()) {
            // 自定义本地文件
            val filePath = if (uri.scheme == "file") {
                // A file uri with no path becomes an empty string, and the File built from it
                // reports a length of 0.
                uri.path ?: ""
            } else {
                url
            }

            val file = File(filePath)
            // length() returns 0 for a missing file rather than throwing, so fileSizeBytes=0 can
            // also mean the file is gone.
            val fileSizeBytes = file.length()

            // 提取文件扩展名
            val extension = file.extension.lowercase(Locale.ROOT)
            // The extension is the text after the last dot in the name, so photo.JPG gives jpg,
            // and a name with no dot logs format=unknown.
            val fileFormat = if (extension.isNotEmpty()) extension else "unknown"

            // 壁纸类型
            val wallpaperType = if (isDynamic) {
                "dynamic"
            } else {
                "static"
            }

            // loadStatus and url are joined with a comma rather than a space, unlike the other
            // fields.
            Logger.i(
                "ACTION_APPLY_WALLPAPER",
                "event=$action source=custom " +
                        "type=$wallpaperType fileSizeBytes=$fileSizeBytes format=$fileFormat " +
                        "loadStatus=$status,url=$url"
            )

        } else {
            // 线上壁纸
            val type = if (isDynamic) {
                "dynamic"
            } else {
                "static"
            }

            Logger.i(
                "ACTION_APPLY_WALLPAPER",
                "event=$action source=online wallpaperId=$wallpaperId type=$type loadStatus=$status,url=$url"
            )
        }
    }

    /**
     * 动态壁纸轮播开关状态日志
     * @param wallpaperType 壁纸类型，1-动态，2-静态
     * @param switchState 轮播开关状态
     */
    fun logLoopSwitch(wallpaperType: Int, switchState: Boolean) {
        // Codes other than 1 and 2 are logged as unknown rather than rejected.
        val type = if (wallpaperType == 1) {
            "dynamic"
        } else if (wallpaperType == 2) {
            "static"
        } else {
            "unknown"
        }
        Logger.i(
            tag = if (switchState) {
                "ACTION_OPEN_WALLPAPER_LOOP"
            } else {
                "ACTION_CLOSE_WALLPAPER_LOOP"
            },
            message = "event=loop " +
                    "switchState=${if (switchState) "enabled" else "disabled"} type=$type",
        )
    }

    /**
     * 动态壁纸播放状态日志
     */
    fun writePlayback(
        source: String,
        status: String,
        player: String,
        renderView: String,
        reason: String? = null,
        throwable: Throwable? = null,
    ) {
        val message = buildPlaybackMessage(source, status, player, renderView, reason)

        // 播放失败时输出错误日志
        if (status == "failed") {
            // Only the exact string failed takes the error path; any other status is logged at
            // info level and the throwable is dropped.
            Logger.write(LogLevel.ERROR, "ACTION_PLAY_DYNAMIC_WALLPAPER", message, throwable = throwable)
        } else {
            Logger.i("ACTION_PLAY_DYNAMIC_WALLPAPER", message)
        }
    }

    /**
     * 构建播放日志消息，供 writePlayback 使用
     */
    internal fun buildPlaybackMessage(
        source: String,
        status: String,
        player: String,
        renderView: String,
        reason: String? = null,
    ): String {
        return buildString {
            append("playStatus=$status ")      // 播放状态
            append("player=$player ")           // 播放器
            append("renderView=$renderView ")   // 渲染视图
            // Newlines and carriage returns become spaces so each message stays on one log line;
            // for example, a source of a\nb logs as a b.
            append("source=${source.replace('\n', ' ').replace('\r', ' ')}")    // 壁纸地址
            // A null reason leaves the field out entirely, but an empty string still adds reason=
            // with no value.
            if (reason != null) {
                append(" reason=${reason.replace('\n', ' ').replace('\r', ' ')}")   // 原因
            }
        }
    }
}
