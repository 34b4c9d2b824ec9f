/*
 * Lists four Bluetooth states as singleton subtypes for exhaustive when checks.
 */
package com.drarotia.launcher.service.system.bluetooth

sealed class BlueToothState {
    data object Open : BlueToothState()
    data object Close : BlueToothState()
    data object Connected : BlueToothState()
    data object Disconnected : BlueToothState()
}
