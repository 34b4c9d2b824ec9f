package com.drarotia.launcher.themes.shadow.service

/**
 * The binder that HostService hands a plugin: IHostInterface.Stub's calls act on [service], and
 * whether a package is installed is the service's to answer.
 */
abstract class HostServiceBinder(val service: HostService) : IHostInterface.Stub() {

    abstract fun isPackageInstalled(pkg: String): Boolean
}
