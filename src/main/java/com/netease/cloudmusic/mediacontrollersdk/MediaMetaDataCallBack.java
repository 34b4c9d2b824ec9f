/*
 * Receives player updates (playback state, track info, lyrics, media URL and metadata resets)
 * through six required methods.
 */
package com.netease.cloudmusic.mediacontrollersdk;

import android.support.v4.media.session.PlaybackStateCompat;

import com.netease.cloudmusic.mediacontrollersdk.meta.MusicLyric;
import com.netease.cloudmusic.mediacontrollersdk.meta.PlayMusicInfo;

public interface MediaMetaDataCallBack {

    void onPlaybackStateChanged(PlaybackStateCompat state);

    void onMusicInfoChanged(PlayMusicInfo musicInfo);

    void onLyricChanged(MusicLyric lyric);

    void onMetaDataReset();

    void onMediaUrlChanged(String mediaUrl);

    void onLyricArrayChanged(String[] lyricArray);

    /**
     * Optional hooks: both default bodies are empty, so implementers may leave them out.
     */
    default void onLyricLoading() {
    }

    default void onLyricMessage(String message) {
    }
}
