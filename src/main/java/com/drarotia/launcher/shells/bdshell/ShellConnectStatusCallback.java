/*
 * Single-method callback taking the new connected flag; Bdshell registers one through
 * setShellConnectCallback.
 */
package com.drarotia.launcher.shells.bdshell;

public interface ShellConnectStatusCallback {
    void onConnectStatusChanged(boolean connected);
}
