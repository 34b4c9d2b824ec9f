/*
 * Answers maintenance-info queries by passing the mode to readMaintenanceInfo and returning its
 * int result unchanged.
 */
package com.drarotia.launcher.shell;

import com.drarotia.launcher.shells.bduibyd.BDUIBYDInstrumentCallback;

public final class InstrumentCallbackImpl implements BDUIBYDInstrumentCallback {
    @Override
    public final int getMaintenanceInfo(int mode) {
        return BDShellMain$Companion$instrumentCallback$2.readMaintenanceInfo(mode);
    }
}
