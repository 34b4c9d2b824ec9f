/*
 * Once consent is reported, sends star_action with is_star true to mark the current track. Unlike
 * the other consent callbacks, a refusal goes to the plain log.
 */
package com.netease.cloudmusic.mediacontrollersdk;

import android.os.Bundle;

class StarPrivacyCallBack implements PrivacyCallBack {

    @Override
    public void onPrivacyResult(Boolean isAgree) {
        if (isAgree) {
            MediaSdkLogger.log("star result: ");
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_star", true);
            MediaSdkDelegate.Holder.INSTANCE.sessionHandler.mediaController.getTransportControls().sendCustomAction("star_action", bundle);
        } else {
            MediaSdkLogger.log("star error unAgree ");
        }
    }
}
