/*
 * Receives whether the music app reports privacy consent, from privacy_action events.
 */
package com.netease.cloudmusic.mediacontrollersdk;

public interface PrivacyCallBack {

    void onPrivacyResult(Boolean isAgree);

}
