/*
 * Notified on play_position_change_action events; the position itself is not passed.
 */
package com.netease.cloudmusic.mediacontrollersdk;

public interface StatePlayPositionListener {
    void onPlayPositionChanged();
}
