/*
 * The same verify-then-record steps, used after a finished download.
 */
package com.drarotia.launcher.shadow

import com.sf.base.Theme

internal suspend fun verifyAndRecordDownloaded(plugin: Theme.PluginThemeCompressedPackageUrl) {
    Shadow.verifyPluginPackage(plugin)
    Shadow.recordPreparedPlugin(plugin)
}
