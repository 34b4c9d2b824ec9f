/*
 * Lets a touch listener drag a floating window around the screen. Subclasses implement onTouch.
 * startTouch first refreshes the cached visible-frame metrics, so those handlers read a current
 * frame origin and size. moveTo writes an absolute top-left position into the window's layout
 * params and calls update only when something changed. onScreenOrientationChange re-places the
 * window at a fraction of the visible frame, and isDragDistanceExceeded supplies the 1 dp
 * threshold that separates a drag from a tap.
 */
package com.drarotia.launcher.service.floatball.lib.draggable;

import android.content.res.Resources;
import android.graphics.Rect;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.drarotia.launcher.service.floatball.lib.EasyWindow;
import com.drarotia.launcher.service.floatball.lib.WindowLayout;
import com.drarotia.launcher.shell.DispatchTask;

public abstract class BaseDraggable implements View.OnTouchListener {
    /**
     * Its params field holds the position that moveTo writes, so it must be assigned before any
     * move.
     */
    public EasyWindow window;
    public WindowLayout layout;
    /**
     * All six values are written only by refreshFrame: the visible frame's size and origin, plus
     * the layout's location on screen.
     */
    public int frameWidth, frameHeight, screenX, screenY, frameLeft, frameTop;
    public final Rect visibleFrame = new Rect();

    public final void moveTo(int x, int y) {
        WindowManager.LayoutParams params = window.params;
        // Skipping a call when params are missing or already hold this exact top-left position
        // avoids redundant window updates on every move event.
        if (params == null || (params.gravity == (Gravity.START | Gravity.TOP) && params.x == x && params.y == y)) return;
        params.x = x;
        params.y = y;
        // Gravity is forced to START|TOP so that x and y count from the top-left corner, whatever
        // gravity the window had before.
        params.gravity = Gravity.START | Gravity.TOP;
        window.update();
    }

    public static void onScreenOrientationChange(BaseDraggable draggable, float widthPercent, int size, float heightPercent) {
        draggable.layout.getWindowVisibleDisplayFrame(draggable.visibleFrame);
        int width = draggable.visibleFrame.right - draggable.visibleFrame.left;
        int height = draggable.visibleFrame.bottom - draggable.visibleFrame.top;
        // This centres an item of the given size on the fraction point. For example, width 1080,
        // widthPercent 0.5 and size 100 give x = 540 - 50 = 490.
        draggable.moveTo((int) (width * widthPercent - (float) size / 2), (int) (height * heightPercent - (float) size / 2));
        // Posted right away, with the window as token
        EasyWindow.mainHandler.postAtTime(new DispatchTask(draggable, 12), draggable.window, SystemClock.uptimeMillis());
    }

    public final void refreshFrame() {
        // With no layout the method returns early, and the fields keep their previous values.
        if (layout == null) return;
        layout.getWindowVisibleDisplayFrame(visibleFrame);
        frameWidth = visibleFrame.right - visibleFrame.left;
        frameHeight = visibleFrame.bottom - visibleFrame.top;

        int[] location = new int[2];
        // getLocationOnScreen fills index 0 with x and index 1 with y.
        layout.getLocationOnScreen(location);
        screenX = location[0];
        screenY = location[1];
        frameLeft = visibleFrame.left;
        frameTop = visibleFrame.top;
    }

    public static boolean startTouch(BaseDraggable draggable, View v, MotionEvent e) {
        // Refreshing before dispatch means onTouch sees the current frameLeft and frameTop, even
        // after a rotation or a layout change.
        draggable.refreshFrame();
        return draggable.onTouch(v, e);
    }

    public static boolean isDragDistanceExceeded(float startX, float endX, float startY, float endY) {
        // The threshold is 1 dp converted to pixels, so at density 2.75 it is 2.75 px. Movement of
        // at least that much on either axis counts as a drag.
        float t = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, Resources.getSystem().getDisplayMetrics());
        return Math.abs(startX - endX) >= t || Math.abs(startY - endY) >= t;
    }
}
