package com.drarotia.launcher.base.tools

object BudingUISwitch {
    var statusBarEnabled = true
    var navigationBarEnabled = true
    var fullScreenEnabled = true
}
