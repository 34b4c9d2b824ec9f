/*
 * A true result starts the activity's scan; false only sets needsPermissionCheck and leaves the
 * list unscanned.
 */
package com.drarotia.launcher.main.filemanager

class InitViewPermissionHandler(private val activity: FileManagerListAct) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        if (p1) {
            activity.startScan()
        } else {
            activity.needsPermissionCheck = true
        }
    }
}
