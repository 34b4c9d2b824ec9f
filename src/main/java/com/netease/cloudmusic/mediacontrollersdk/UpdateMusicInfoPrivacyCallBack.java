/*
 * Once consent is reported, sends update_music_info_action with an empty bundle through the
 * singleton handler's controller, which must be set. A refusal is only logged.
 */
package com.netease.cloudmusic.mediacontrollersdk;

import android.os.Bundle;

class UpdateMusicInfoPrivacyCallBack implements PrivacyCallBack {

    @Override
    public void onPrivacyResult(Boolean isAgree) {
        if (isAgree) {
            MediaSdkLogger.log("updateMusicInfo callback : ");
            Bundle bundle = new Bundle();
            MediaSdkDelegate.Holder.INSTANCE.sessionHandler.mediaController.getTransportControls().sendCustomAction("update_music_info_action", bundle);
        } else {
            MediaSdkLogger.logToSentry("updateMusicInfo error unAgree ");
        }
    }
}
