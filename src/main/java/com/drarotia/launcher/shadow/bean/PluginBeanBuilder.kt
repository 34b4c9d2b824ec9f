/*
 * Holds mutable values for a PluginBean, each with a default, so a caller sets only the fields it
 * needs and then calls build. build passes every field except the two timestamps, so
 * applyTimeStamp and updateTimeStamp both get the current time of the build call.
 */
package com.drarotia.launcher.shadow.bean

class PluginBeanBuilder {
    var uid: String = ""
    var partKey: String = ""
    var compressedPackageUnZippedPath: String = ""
    var compressedPackageName: String = ""
    var hash: String = ""
    var version: Int = 0
    var activityClassName: String = ""
    var isUsing: Boolean = false
    /**
     * PluginBean has no default for themeId, so this builder supplies -1.
     */
    var themeId: Int = -1
    var disableSetWallpaper: Boolean = false
    var enableRadio: Boolean = false

    fun build(): PluginBean {
        return PluginBean(
            uid = uid,
            partKey = partKey,
            compressedPackageUnZippedPath = compressedPackageUnZippedPath,
            compressedPackageName = compressedPackageName,
            hash = hash,
            version = version,
            activityClassName = activityClassName,
            isUsing = isUsing,
            themeId = themeId,
            disableSetWallpaper = disableSetWallpaper,
            enableRadio = enableRadio
        )
    }
}
