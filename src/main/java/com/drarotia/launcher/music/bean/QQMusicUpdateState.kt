/*
 * Snapshot of playback: state code, position and total time, lyric texts, song metadata, album
 * image URL and bitmaps. Gson fills the annotated fields from their JSON names and skips the
 * @Transient ones. The Parcelable path copies fourteen of the seventeen values in a fixed order
 * that writeToParcel and the parcel constructor share. albumArtBitmap and lyricResultJson are
 * never parceled, so a copy rebuilt from a Parcel holds null and an empty string for them.
 */
package com.drarotia.launcher.music.bean

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class QQMusicUpdateState(
    /**
     * 音乐播放状态
     */
    @SerializedName("state")
    @Expose
    var state: Int = -1,

    @SerializedName("curr_time")
    @Expose
    var curTime: Int = 0,

    @SerializedName("total_time")
    @Expose
    var totalTime: Int = 0,

    @SerializedName("lyric")
    @Expose
    val lyric: String = "",

    @SerializedName("key_title")
    @Expose
    var title: String = "",

    @SerializedName("key_artist")
    @Expose
    var artist: MutableList<QQMusicSinger> = mutableListOf(),

    @SerializedName("key_album")
    @Expose
    var album: String = "",

    @SerializedName("album_url")
    @Expose
    var albumImgUrl: String = "",

    @SerializedName("key_is_fav")
    @Expose
    val isFav: Int = 0,

    var blueLyric: String = "",

    var songId: String = "",

    var singleLyric: String = "",

    @SerializedName("album_bitmap_signature")
    @Expose
    var albumBitmapSignature: String = "",

    @Transient
    var albumBitmap: Bitmap? = null,

    @Transient
    var albumArtBitmap: Bitmap? = null,

    // The QQ Music lyric result as JSON (QQMusicResultLyricState), read by LyricManager.resultCallback.
    @Transient
    var lyricResultJson: String = ""
) : Parcelable {
    /**
     * These fourteen reads match the fourteen writes in writeToParcel one for one, so adding or
     * moving a field on either side shifts every later read. The last two constructor parameters
     * keep their defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(QQMusicSinger) ?: mutableListOf(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readParcelable(Bitmap::class.java.classLoader)
    ) {}

    /**
     * ************************************************************************************************************
     * Parcelable实现
     * ************************************************************************************************************
     * ************************************************************************************************************
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeInt(this.state)
        dest.writeInt(this.curTime)
        dest.writeInt(this.totalTime)
        dest.writeString(this.lyric)
        dest.writeString(this.title)
        dest.writeTypedList(this.artist)
        dest.writeString(this.album)
        dest.writeString(this.albumImgUrl)
        dest.writeInt(this.isFav)
        dest.writeString(this.blueLyric)
        dest.writeString(this.songId)
        dest.writeString(this.singleLyric)
        dest.writeString(this.albumBitmapSignature)
        // A null albumBitmap is written as a null marker and readParcelable then returns null, so
        // the bitmap stays optional across the parcel.
        dest.writeParcelable(this.albumBitmap, flags)
    }

    /**
     * Android finds this companion through the CREATOR name and uses it to rebuild single
     * instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<QQMusicUpdateState> {
        override fun createFromParcel(parcel: Parcel): QQMusicUpdateState = QQMusicUpdateState(parcel)

        override fun newArray(size: Int): Array<QQMusicUpdateState?> = arrayOfNulls(size)
    }
}
