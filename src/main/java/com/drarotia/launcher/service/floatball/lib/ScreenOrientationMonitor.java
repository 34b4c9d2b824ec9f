/*
 * Watches configuration changes for one EasyWindow. When the orientation value really changes, it
 * records where the window sits inside its draggable's frame as ratios, then has
 * BaseDraggable.onScreenOrientationChange re-place it 100 ms later.
 */
package com.drarotia.launcher.service.floatball.lib;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.drarotia.launcher.service.floatball.lib.draggable.BaseDraggable;

final class ScreenOrientationMonitor implements ComponentCallbacks {

    /**
     * Last seen orientation, seeded by EasyWindow.setDraggable; changes to other configuration
     * values are ignored.
     */
    public int orientation;
    public EasyWindow window;

    public ScreenOrientationMonitor() {
    }

    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        int newOrientation = newConfig.orientation;
        if (orientation != newOrientation) {
            orientation = newOrientation;
            if (window != null && window.attached) {
                BaseDraggable draggable = window.draggable;
                if (draggable != null) {
                    int w = draggable.layout.getWidth();
                    int h = draggable.layout.getHeight();
                    // 计算窗口在屏幕中的相对位置比例
                    float xR = draggable.screenX - draggable.frameLeft;
                    // Ratio of the window centre along the frame, snapped to 0 at the left edge
                    // and 1 at the right edge. With frameLeft 0, frameWidth 1080 and w 200,
                    // screenX 0 gives 0, 880 gives 1, and 440 gives (440 + 100) / 1080 = 0.5.
                    xR = xR < 1f ? 0f : Math.abs(draggable.frameWidth - (xR + w)) < 1f ? 1f : (xR + w / 2f) / draggable.frameWidth;
                    float yR = draggable.screenY - draggable.frameTop;
                    yR = yR < 1f ? 0f : Math.abs(draggable.frameHeight - (yR + h)) < 1f ? 1f : (yR + h / 2f) / draggable.frameHeight;
                    final float xRatio = xR;
                    final float yRatio = yR;
                    // Posted 100 ms ahead with the window as token; the width passed is the one
                    // measured before the change.
                    EasyWindow.mainHandler.postAtTime(() -> BaseDraggable.onScreenOrientationChange(draggable, xRatio, w, yRatio),
                            draggable.window, SystemClock.uptimeMillis() + 100L);
                }
            }
        }
    }

    @Override
    public final void onLowMemory() {
    }

    public interface OnScreenOrientationCallback {
    }
}
