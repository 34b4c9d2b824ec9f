// Stand-in for the Tencent LiteAV player's TXPlayInfoParams (the served LiteAVSDK_Professional
// 9.1.10566 lacks it): what to play by VOD file id: app id, file id and signature.
package com.tencent.rtmp;

public class TXPlayInfoParams {
    private final int appId;
    private final String fileId;
    private final String pSign;

    public TXPlayInfoParams(int appId, String fileId, String pSign) {
        this.appId = appId;
        this.fileId = fileId;
        this.pSign = pSign;
    }

    public int getAppId() {
        return appId;
    }

    public String getFileId() {
        return fileId;
    }

    public String getPSign() {
        return pSign;
    }
}
