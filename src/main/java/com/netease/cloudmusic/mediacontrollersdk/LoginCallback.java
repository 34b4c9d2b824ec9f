/*
 * Reports the outcome of a login attempt as one success flag.
 */
package com.netease.cloudmusic.mediacontrollersdk;

public interface LoginCallback {
    void onLoginResult(boolean loginSuccess);
}
