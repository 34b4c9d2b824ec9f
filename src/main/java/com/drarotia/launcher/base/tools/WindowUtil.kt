package com.drarotia.launcher.base.tools

object WindowUtil {

    var fullScreenWindow = false

    var navigationHiddenWindow = false

}
