package com.drarotia.launcher.themes.shadow.service

/**
 * The binder that HostService hands to the plugin themes: IHostInterface.Stub's transactions run
 * against [service], and the host answers which packages are installed.
 */
abstract class HostServiceBinder(val service: HostService) : IHostInterface.Stub() {
    abstract fun isPackageInstalled(pkg: String): Boolean
}
