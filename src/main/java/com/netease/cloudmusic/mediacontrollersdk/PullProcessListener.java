/*
 * Notified when the music app sends a pull_process session event.
 */
package com.netease.cloudmusic.mediacontrollersdk;

public interface PullProcessListener {
    void onPullProcess();
}
