package com.drarotia.launcher.shell

import kotlinx.coroutines.runBlocking

/**
 * Client of the vehicle shell server: [BDUIShellManager] binds [IBDUIShellService] and connects
 * over IBDShell. The connect runs off the main thread, posted as ActionRunnable's default branch.
 */
class BDUIShellClient(val manager: BDUIShellManager) {

    /** Whether the last connect succeeded. */
    @Volatile
    var connected = false

    companion object {
        /** Connects [client]'s manager, blocking the posting thread until it reports a result. */
        @JvmStatic
        fun runConnectServer(client: BDUIShellClient) {
            client.connected = runBlocking { client.manager.connect() }
        }
    }
}
