package com.netease.cloudmusic.mediacontrollersdk;

/**
 * Invoked on get_play_mode_action events, and only while a metadata callback is also set.
 */
public interface PlayModeCallBack {
    /**
     * sync current play mode from music appp
     */
    public void onPlayModeAction();
}
