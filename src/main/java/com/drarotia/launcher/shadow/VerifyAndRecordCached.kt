/*
 * Verifies a cached plugin package, then records it as prepared, and a throw skips recording.
 */
package com.drarotia.launcher.shadow

import com.sf.base.Theme

internal suspend fun verifyAndRecordCached(plugin: Theme.PluginThemeCompressedPackageUrl) {
    Shadow.verifyPluginPackage(plugin)
    Shadow.recordPreparedPlugin(plugin)
}
