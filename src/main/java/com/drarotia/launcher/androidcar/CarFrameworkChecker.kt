/*
 * Holds the car framework check result, so CarManager's init probes only once.
 */
package com.drarotia.launcher.androidcar

/**
 * 检测设备Car框架环境，系统是否为车机系统
 */
object CarFrameworkChecker {
    @JvmField
    var checked : Boolean = false

    @JvmField
    var carFrameworkAvailable : Boolean = false
}
