// Stand-in for the Tencent LiteAV player's startVodPlay (the served LiteAVSDK_Professional
// 9.1.10566 names it startPlay): plays a URL, or a VOD file id through TXPlayerAuthBuilder, with
// the cache folder of TXPlayerGlobalSetting.
package com.tencent.rtmp

private fun TXVodPlayer.applyGlobalSetting() {
    val folder = TXPlayerGlobalSetting.getCacheFolderPath() ?: return
    setConfig(TXVodPlayConfig().apply { setCacheFolderPath(folder) })
}

fun TXVodPlayer.startVodPlay(url: String): Int {
    applyGlobalSetting()
    return startPlay(url)
}

fun TXVodPlayer.startVodPlay(params: TXPlayInfoParams): Int {
    applyGlobalSetting()
    return startPlay(TXPlayerAuthBuilder().apply {
        appId = params.appId
        fileId = params.fileId
        sign = params.pSign
    })
}
