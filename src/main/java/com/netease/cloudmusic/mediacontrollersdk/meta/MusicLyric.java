package com.netease.cloudmusic.mediacontrollersdk.meta;

/**
 * One track's lyric as the player sends it ("wt_music_lyric" extras, MediaSessionHandler): the
 * media id, the lyric text (lyricObj, LRC) and its loading state with a message.
 */
public class MusicLyric {
    //音乐id
    public String mediaId;
    //歌词内容
    public String lyricObj;
    //歌词状态
    public int lyricState;
    //歌词状态描述
    public String lyricStateMsg;

    public MusicLyric() {

    }
}
