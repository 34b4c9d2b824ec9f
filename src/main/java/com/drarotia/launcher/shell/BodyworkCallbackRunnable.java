/*
 * Packs one bodywork event so it can run later as a Runnable. run forwards the two ints and the
 * listener to a static dispatch method on the listener class, chosen by the mode given at
 * construction.
 */
package com.drarotia.launcher.shell;

public final class BodyworkCallbackRunnable implements Runnable {
    public final int first;
    public final BYDAutoBodyworkListenerImpl listener;
    public final int second;
    public final int module;

    public BodyworkCallbackRunnable(BYDAutoBodyworkListenerImpl listener, int first, int second, int mode) {
        this.module = mode;
        this.listener = listener;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Mode 0 dispatches a door state change; every other value, not only 1, dispatches a
        // window state change.
        switch (this.module) {
            case 0: {
                int first = this.first;
                int second = this.second;
                BYDAutoBodyworkListenerImpl.dispatchDoorStateChanged(this.listener, first, second);
                return;
            }
            default: {
                int first = this.first;
                int second = this.second;
                BYDAutoBodyworkListenerImpl.dispatchWindowStateChanged(this.listener, first, second);
                return;
            }
        }
    }
}
