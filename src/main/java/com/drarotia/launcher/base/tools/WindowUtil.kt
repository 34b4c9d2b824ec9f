/*
 * Two process-wide window flags, false until assigned, with @JvmField exposing one as a plain
 * field.
 */
package com.drarotia.launcher.base.tools

object WindowUtil {

    var fullScreenWindow = false

    @JvmField
    var navigationHiddenWindow = false

}
