/*
 * Describes one Live2d widget with a single type that serves as both a Room table row and a
 * Gson-mapped record, using matching snake_case names for JSON keys and columns.
 */
package com.drarotia.launcher.oneplusx.live2d

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Keep
@Entity
data class Live2dWidget(
    @SerializedName("live_2d_id")
    @PrimaryKey
    val live2dId: String,

    @SerializedName("landscape_wallpaper_url")
    @ColumnInfo(name = "landscape_wallpaper_url")
    val landscapeWallpaperUrl: String,

    @SerializedName("portrait_wallpaper_url")
    @ColumnInfo(name = "portrait_wallpaper_url")
    val portraitWallpaperUrl: String,

    @SerializedName("config_json")
    @ColumnInfo(name = "config_json")
    val configJson: String,

    @SerializedName("total_time")
    @ColumnInfo(name = "total_time")
    val totalTime: Int,

    @SerializedName("remain_time")
    @ColumnInfo(name = "remain_time")
    val remainTime: Int,

    @SerializedName("card_background_url")
    @ColumnInfo(name = "card_background_url")
    val cardBackgroundUrl: String,

    @SerializedName("arc_background_url")
    @ColumnInfo(name = "arc_background_url")
    val arcBackgroundUrl: String,

    @SerializedName("voice_icon_url")
    @ColumnInfo(name = "voice_icon_url")
    val voiceIconUrl: String,
)
