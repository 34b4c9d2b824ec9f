/*
 * Once consent is reported, seeks the connected session to position 0 through the standard
 * transport control instead of a custom action. A refusal is only logged.
 */
package com.netease.cloudmusic.mediacontrollersdk;

class SeekToPrivacyCallBack implements PrivacyCallBack {
    @Override
    public void onPrivacyResult(Boolean isAgree) {
        if (isAgree) {
            MediaSdkLogger.log("seekTo callback : 0");
            MediaSdkDelegate.Holder.INSTANCE.sessionHandler.mediaController.getTransportControls().seekTo(0);
        } else {
            MediaSdkLogger.logToSentry("seekTo error unAgree ");
        }
    }
}
