/*
 * Notified with true or false when the connection state changes.
 */
package com.netease.cloudmusic.mediacontrollersdk;

public interface ConnectStateListener {
    void onConnectStateChanged(boolean connect);
}
