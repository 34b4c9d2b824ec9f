/*
 * Once privacy consent is reported, sends seek_rewind_action with a time of 0 through the shared
 * handler's controller, which must be connected. A refusal is only logged.
 */
package com.netease.cloudmusic.mediacontrollersdk;

import android.os.Bundle;

class RewindPrivacyCallBack implements PrivacyCallBack {
    @Override
    public void onPrivacyResult(Boolean isAgree) {
        if (isAgree) {
            MediaSdkLogger.log("rewind callback : 0");
            Bundle bundle = new Bundle();
            bundle.putInt("time", 0);
            MediaSdkDelegate.Holder.INSTANCE.sessionHandler.mediaController.getTransportControls().sendCustomAction("seek_rewind_action", bundle);
        } else {
            MediaSdkLogger.logToSentry("rewind error unAgree ");
        }
    }
}
