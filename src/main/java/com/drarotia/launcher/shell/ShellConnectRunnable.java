/*
 * Packs a connection status and its manager so the status can be delivered later as a Runnable,
 * through one of two static dispatch methods.
 */
package com.drarotia.launcher.shell;

public final class ShellConnectRunnable implements Runnable {
    public final boolean status;
    public final BDUIShellManager manager;
    public final int module;

    public ShellConnectRunnable(boolean status, BDUIShellManager manager, int mode) {
        this.module = mode;
        this.status = status;
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Mode 0 calls notifyStatusChange; every other mode calls dispatchStatusChange, and both
        // receive the same status and manager.
        switch (this.module) {
            case 0:
                BDUIShellManager$connect$result$1.notifyStatusChange(this.status, this.manager);
                return;
            default:
                BDUIShellManager$connect$result$1$result$1.dispatchStatusChange(this.status, this.manager);
                return;
        }
    }
}
