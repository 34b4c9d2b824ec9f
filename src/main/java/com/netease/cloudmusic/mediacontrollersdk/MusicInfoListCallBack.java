/*
 * Listener told when the music app sends a hot-music or daily-recommend list.
 */
package com.netease.cloudmusic.mediacontrollersdk;

public interface MusicInfoListCallBack {
    public void onMusicInfoListReceived();
}
