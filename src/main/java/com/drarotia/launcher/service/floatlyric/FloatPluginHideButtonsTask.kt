/*
 * When run, it hides the button container of the given FloatPluginLyric by calling
 * setVisible(false).
 */
package com.drarotia.launcher.service.floatlyric

import com.drarotia.launcher.base.extensions.setVisible

class FloatPluginHideButtonsTask(
    private val plugin: FloatPluginLyric,
) : Runnable {
    /**
     * [Runnable] override
     */
    override fun run() {
        plugin.binding.llBtnContainer.setVisible(false)
    }
}
