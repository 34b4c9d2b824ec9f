/*
 * Answers door-lock status queries by passing the mode to readDoorLockStatus and returning its int
 * result unchanged.
 */
package com.drarotia.launcher.shell;

import com.drarotia.launcher.shells.bduibyd.BDUIBYDDoorLockCallback;

public final class DoorLockCallbackImpl implements BDUIBYDDoorLockCallback {
    @Override
    public final int getDoorLockStatus(int mode) {
        return BDShellMain$Companion$doorLockCallback$2.readDoorLockStatus(mode);
    }
}
