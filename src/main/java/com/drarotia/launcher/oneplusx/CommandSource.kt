/*
 * Two-value enum marking whether a command comes from the local side or from a server.
 */
package com.drarotia.launcher.oneplusx

enum class CommandSource {
    LOCAL,
    SERVER,
}
