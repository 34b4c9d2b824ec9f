/*
 * Passes an update-check failure reported by the XUpdate library to every entry in the service's
 * pendingEntities, with the same error, which may be null.
 */
package com.drarotia.launcher.service.update

import com.xuexiang.xupdate.entity.UpdateError
import com.xuexiang.xupdate.listener.OnUpdateFailureListener

class UpgradeFailureForwarder(val service: UpgradeService) : OnUpdateFailureListener {

    override fun onFailure(error: UpdateError?) {
        service.pendingEntities.forEach {
            it.onFailure(error)
        }
    }
}
