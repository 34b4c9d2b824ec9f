/*
 * Starts a scan every time it is invoked and ignores the Boolean argument.
 */
package com.drarotia.launcher.main.filemanager

class OnResumeScanHandler(private val activity: FileManagerListAct) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        activity.startScan()
    }
}
