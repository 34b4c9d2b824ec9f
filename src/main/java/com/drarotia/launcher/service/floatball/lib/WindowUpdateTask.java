/*
 * A Runnable posted on EasyWindow's main Handler that performs one deferred action on a window,
 * chosen by the action code documented on the field.
 */
package com.drarotia.launcher.service.floatball.lib;

import androidx.annotation.NonNull;

/**
 * 刷新任务
 */
public final class WindowUpdateTask implements Runnable {

    @NonNull
    public final EasyWindow window;

    /**
     * 0：yOffsetRefresh
     * 1：gravityRefresh
     * 2：update
     * 其他：xOffsetRefresh
     */
    public final int action;

    public WindowUpdateTask(@NonNull EasyWindow window, int action) {
        this.action = action;
        this.window = window;
    }

    @Override
    public final void run() {
        // Codes other than 0, 1 and 2 fall to the x-offset refresh; the window posts 0 from
        // setYOffset, 1 from setGravity and 2 through scheduleUpdate.
        switch (action) {
            case 0:
                EasyWindow.dispatchYOffset(window);
                break;
            case 1:
                EasyWindow.dispatchGravity(window);
                break;
            case 2:
                window.update();
                break;
            default:
                EasyWindow.dispatchXOffset(window);
        }
    }

}
