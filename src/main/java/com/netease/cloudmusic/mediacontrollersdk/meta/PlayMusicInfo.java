/*
 * Carries the details of one track (id, name, artist, cover, starred flag, type and a play-time
 * value) in public mutable fields and moves them across an Android Parcel. writeToParcel writes
 * the fields in a fixed order and CREATOR.createFromParcel reads them back in that same order
 * through the no-argument constructor, so the two must be changed together.
 */
package com.netease.cloudmusic.mediacontrollersdk.meta;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayMusicInfo implements Parcelable {
    //音乐id
    public String musicId;
    //音乐名字
    public String musicName;
    //音乐歌手
    public String musicAuthor;
    //音乐播放进度
    public int totalPlayTime;
    //音乐封面
    public String musicPic;
    //音乐喜欢还是不喜欢
    public boolean isStar;
    //音乐类型
    public String playType;

    public PlayMusicInfo () {

    }

    @Override
    public final int describeContents() {
        // Zero means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public final String toString() {
        return "PlayMusicInfo(musicId=" + this.musicId + ", musicName=" + this.musicName + ", musicAuthor=" + this.musicAuthor + ", totalPlayTime=" + this.totalPlayTime + ", musicPic=" + this.musicPic + ", isStar=" + this.isStar + ", playType=" + this.playType + ")";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format; createFromParcel must read the same types in the
        // same sequence or every later field is misread.
        dest.writeString(this.musicId);
        dest.writeString(this.musicName);
        dest.writeString(this.musicAuthor);
        dest.writeInt(this.totalPlayTime);
        dest.writeString(this.musicPic);
        // A Parcel has no boolean write here, so the flag goes as byte 1 or 0 and is read back as
        // true for any nonzero byte.
        dest.writeByte((byte) (this.isStar ? 1 : 0));
        dest.writeString(this.playType);
    }

    /**
     * The Parcelable contract looks up this static CREATOR field to rebuild instances.
     */
    public static final Parcelable.Creator<PlayMusicInfo> CREATOR = new Parcelable.Creator<PlayMusicInfo>() {
        @Override
        public PlayMusicInfo createFromParcel(Parcel source) {
            PlayMusicInfo playMusicInfo = new PlayMusicInfo();
            playMusicInfo.musicId = source.readString();
            playMusicInfo.musicName = source.readString();
            playMusicInfo.musicAuthor = source.readString();
            playMusicInfo.totalPlayTime = source.readInt();
            playMusicInfo.musicPic = source.readString();
            playMusicInfo.isStar = source.readByte() != 0;
            playMusicInfo.playType = source.readString();
            return playMusicInfo;
        }

        @Override
        public PlayMusicInfo[] newArray(int size) {
            // Returns an array of the given size whose slots are all null.
            return new PlayMusicInfo[size];
        }
    };

}
