/*
 * Once privacy consent is reported, sends play_mode_action with mode 0 to the music session
 * through the singleton handler's controller, which must already be connected. A refusal is only
 * logged.
 */
package com.netease.cloudmusic.mediacontrollersdk;

import android.os.Bundle;

class PlayModePrivacyCallBack implements PrivacyCallBack {
    @Override
    public void onPrivacyResult(Boolean isAgree) {
        if (isAgree) {
            MediaSdkLogger.log("setPlayMode callback: ");
            Bundle bundle = new Bundle();
            bundle.putInt("play_mode", 0);
            MediaSdkDelegate.Holder.INSTANCE.sessionHandler.mediaController.getTransportControls().sendCustomAction("play_mode_action", bundle);
        } else {
            MediaSdkLogger.logToSentry("setPlayMode error unAgree ");
        }
    }
}
