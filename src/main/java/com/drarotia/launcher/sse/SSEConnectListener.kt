/*
 * Optional stream callbacks for open, completion, content and errors; every one defaults to doing
 * nothing.
 */
package com.drarotia.launcher.sse

import android.os.RemoteException

abstract class SSEConnectListener {
    open fun onOpen() {}

    @Throws(RemoteException::class)
    open fun onDone() {}

    @Throws(RemoteException::class)
    open fun onContent(content: String) {}

    open fun onError(errorMessage: String) {}
}
