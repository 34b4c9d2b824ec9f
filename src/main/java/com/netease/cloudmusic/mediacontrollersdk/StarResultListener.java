/*
 * Notified when the music app answers with a star_action session event.
 */
package com.netease.cloudmusic.mediacontrollersdk;

public interface StarResultListener {
    void onStarResult();
}
