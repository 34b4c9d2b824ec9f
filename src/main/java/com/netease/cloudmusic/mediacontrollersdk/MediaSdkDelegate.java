/*
 * Process-wide holder for the session handler, created on first use of the nested Holder class.
 * isReady gates transport commands.
 */
package com.netease.cloudmusic.mediacontrollersdk;

public class MediaSdkDelegate {
    public static boolean initialized;
    public MediaSessionHandler sessionHandler;

    public final boolean isReady() {
        if (!initialized) {
            MediaSdkLogger.log("MediaSdk未初始化");
            return false;
        }
        // Reached only after init, and init assigns sessionHandler before setting initialized, so
        // the field is non-null here.
        if (!sessionHandler.connected) {
            MediaSdkLogger.log("MediaSession未连接");
            return false;
        }
        return true;
    }

    public static class Holder {
        public static final MediaSdkDelegate INSTANCE = new MediaSdkDelegate();
    }
}
