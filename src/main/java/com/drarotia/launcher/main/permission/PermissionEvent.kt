/*
 * Process-wide flag that StartupManager raises once startup checks reach the permission stage.
 */
package com.drarotia.launcher.main.permission

// 标记当前是否已可以请求权限
object PermissionEvent {
    @JvmField
    var canRequestPermission = false
}
