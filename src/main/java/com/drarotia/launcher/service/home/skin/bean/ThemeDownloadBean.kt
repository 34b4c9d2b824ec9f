/*
 * Tracks progress as a fixed total and a mutable downloaded count that starts at zero.
 */
package com.drarotia.launcher.service.home.skin.bean

/**
 * @Description: 描述主题下载bean
 */
class ThemeDownloadBean(val total: Long) {
    var downloaded: Long = 0
}
