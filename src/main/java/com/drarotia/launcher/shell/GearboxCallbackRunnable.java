/*
 * Packs one gearbox value and its listener so they can be dispatched later as a Runnable.
 */
package com.drarotia.launcher.shell;

public final class GearboxCallbackRunnable implements Runnable {
    public final int value;
    public final BYDAutoGearboxListenerImpl listener;
    public final int module;

    public GearboxCallbackRunnable(BYDAutoGearboxListenerImpl listener, int value, int mode) {
        this.module = mode;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final void run() {
        // Mode 0 dispatches the value as an auto mode type; any other mode dispatches it as a
        // manual mode level.
        switch (this.module) {
            case 0:
                BYDAutoGearboxListenerImpl.dispatchAutoModeType(this.listener, this.value);
                return;
            default:
                BYDAutoGearboxListenerImpl.dispatchManualModeLevel(this.listener, this.value);
                return;
        }
    }
}
