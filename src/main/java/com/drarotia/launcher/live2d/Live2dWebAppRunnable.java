/*
 * Wraps one call to a static Live2dWebAppInterface callback so it can be handed to anything that
 * runs a Runnable. The constructor stores the target interface and an integer action code. run
 * switches on that code, forwards the stored interface to exactly one runOn method, and then
 * returns.
 */
package com.drarotia.launcher.live2d;

public final class Live2dWebAppRunnable implements Runnable {
    public final int action;
    public final Live2dWebAppInterface webInterface;

    public Live2dWebAppRunnable(Live2dWebAppInterface webInterface, int action) {
        this.action = action;
        this.webInterface = webInterface;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Live2dWebAppInterface.runOnReplaceLive2d(this.webInterface);
                return;
            case 1:
                Live2dWebAppInterface.runOnExitEdit(this.webInterface);
                return;
            case 2:
                Live2dWebAppInterface.runOnStartLive2dRender(this.webInterface);
                return;
            case 3:
                Live2dWebAppInterface.runOnEndLive2dRender(this.webInterface);
                return;
            case 4:
                Live2dWebAppInterface.runOnStartEdit(this.webInterface);
                return;
            case 5:
                Live2dWebAppInterface.runOnJsBridgeReady(this.webInterface);
                return;
            // Code 6 and every value outside 0 to 5 land here and trigger runOnClickTry.
            default:
                Live2dWebAppInterface.runOnClickTry(this.webInterface);
                return;
        }
    }
}
