/*
 * Dialog fragment subclass whose initViews override does no work.
 */
package com.drarotia.launcher.main.filemanager.imagescan

import com.drarotia.launcher.base.page.BaseDialogFragment

/**
 * 视频看图
 */
class VideoWatcherFragment: BaseDialogFragment() {
    override fun initViews() {
    }
}
