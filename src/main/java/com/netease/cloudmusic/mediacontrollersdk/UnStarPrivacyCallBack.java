/*
 * Once consent is reported, sends star_action with is_star false. It shares the action name with
 * starring, so the flag alone chooses the direction. A refusal is only logged.
 */
package com.netease.cloudmusic.mediacontrollersdk;

import android.os.Bundle;

class UnStarPrivacyCallBack implements PrivacyCallBack {
    @Override
    public void onPrivacyResult(Boolean isAgree) {
        if (isAgree) {
            MediaSdkLogger.log("unStar callback : ");
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_star", false);
            MediaSdkDelegate.Holder.INSTANCE.sessionHandler.mediaController.getTransportControls().sendCustomAction("star_action", bundle);
        } else {
            MediaSdkLogger.logToSentry("unStar error unAgree ");
        }
    }
}
