/*
 * Wraps a WindowLayout shown as a system overlay through WindowManager, together with the
 * LayoutParams it is added with. Callers set content with setContentView, optionally add dragging
 * with enableMoving or setDraggable, then call show, which adds the layout and sets attached.
 * update, scheduleUpdate and dismiss do nothing until attached is true. Gravity and y-offset
 * changes post WindowUpdateTask objects on the main-thread Handler, which route back to the
 * draggable's refreshFrame, and every window is kept in the static instances list so dismissByTag
 * can close all windows sharing a tag.
 */
package com.drarotia.launcher.service.floatball.lib;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarotia.launcher.App;
import com.drarotia.launcher.live2d.pay.PayDialogTouchListener;
import com.drarotia.launcher.service.floatball.lib.draggable.BaseDraggable;
import com.drarotia.launcher.service.floatball.lib.draggable.MovingDraggable;
import com.drarotia.launcher.shell.DispatchTask;

import java.util.ArrayList;

public class EasyWindow<X extends EasyWindow<?>> implements Runnable, ScreenOrientationMonitor.OnScreenOrientationCallback {

    /**
     * Shared main-looper Handler; windows post their tasks here with themselves as the token, and
     * the orientation monitor posts here too.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Each constructed window is added here and dismiss does not remove it, so dismissByTag also
     * visits closed windows, for which dismiss returns at once.
     */
    public static final ArrayList<EasyWindow<?>> instances = new ArrayList<>();
    /**
     * Synchronized on the class; tag must be non-null, and windows with a null tag are skipped
     * because equals is called on the argument.
     */
    public static synchronized void dismissByTag(String tag) {
        for (EasyWindow<?> item : instances) {
            if (item != null && tag.equals(item.tag)) {
                item.dismiss();
            }
        }
    }
    /**
     * These static dispatchers let WindowUpdateTask reach the private refresh methods; all three
     * end in the same refreshFrame call.
     */
    public static void dispatchXOffset(@NonNull EasyWindow<?> window) {
        window.xOffsetRefresh();
    }
    public static void dispatchYOffset(@NonNull EasyWindow<?> window) {
        window.yOffsetRefresh();
    }
    public static void dispatchGravity(@NonNull EasyWindow<?> window) {
        window.gravityRefresh();
    }

    public final App app;
    /**
     * 筛选关键字
     */
    public String tag;
    @NonNull public final WindowLayout layout;
    @NonNull public final WindowManager windowManager;
    @NonNull public final WindowManager.LayoutParams params;

    /**
     * Reused by scheduleUpdate, which removes it before each post, so at most one such update is
     * pending at a time.
     */
    @NonNull public final WindowUpdateTask updateTask = new WindowUpdateTask(this, 2);

    /**
     * Null until enableMoving or setDraggable; the refresh methods and show check it before use.
     */
    public BaseDraggable draggable;
    @Nullable
    public ScreenOrientationMonitor orientationMonitor;

    /**
     * Set true by a successful addView in show and false by dismiss; it gates update,
     * scheduleUpdate and dismiss.
     */
    public boolean attached = false;


    /**
     * Sets up a wrap-content, translucent, non-focusable overlay whose outside touches pass to
     * windows behind it; gravity stays NO_GRAVITY so setContentView can pick one.
     */
    public EasyWindow(@NonNull App app) {
        this.app = app;
        layout = new WindowLayout(app);
        windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);

        params = new WindowManager.LayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = android.R.style.Animation_Toast;
        params.packageName = app.getPackageName();
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        instances.add(this);
        // Overlay type depends on API level: TYPE_APPLICATION_OVERLAY from Android 8.0,
        // TYPE_SYSTEM_ALERT before; both need the overlay permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 8.0+ 兼容
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            scheduleUpdate();
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            scheduleUpdate();
        }

    }

    private void gravityRefresh() {
        if (draggable != null) {
            draggable.refreshFrame();
        }
    }
    private void xOffsetRefresh() {
        if (draggable != null) {
            draggable.refreshFrame();
        }
    }
    private void yOffsetRefresh() {
        if (draggable != null) {
            draggable.refreshFrame();
        }
    }

    /**
     * Returns early when not attached. Otherwise it removes the layout at once and drops pending
     * posts of this window's run. attached becomes false even if removal throws, so a later show
     * adds the layout again.
     */
    public final void dismiss() {
        if (!attached) return;
        try {
            windowManager.removeViewImmediate(layout);
            mainHandler.removeCallbacks(this);
        } catch (NullPointerException | IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        } finally {
            attached = false;
        }
    }

    /**
     * Cancels any pending updateTask and reposts it for the current uptime, so several property
     * changes made in one pass end in a single updateViewLayout call.
     */
    public final void scheduleUpdate() {
        if (!attached) return;
        mainHandler.removeCallbacks(updateTask);
        mainHandler.postAtTime(updateTask, this, SystemClock.uptimeMillis());
    }

    /**
     * Replaces any existing child, zeroes its margins, and derives the window's gravity and size
     * from it.
     */
    public final X setContentView(@NonNull View view) {
        if (layout.getChildCount() > 0) {
            layout.removeAllViews();
        }
        layout.addView(view);
        // Read after addView, so a view without its own params has WindowLayout's default
        // FrameLayout params (wrap content, gravity -1).
        final ViewGroup.LayoutParams viewLayoutParams = view.getLayoutParams();
        if (viewLayoutParams instanceof ViewGroup.MarginLayoutParams) {
            final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewLayoutParams;
            lp.topMargin = 0;
            lp.bottomMargin = 0;
            lp.leftMargin = 0;
            lp.rightMargin = 0;
        }
        // Gravity comes from the child only while the window has none. The child's FrameLayout or
        // LinearLayout gravity wins, and a child gravity of -1 leaves the window at CENTER.
        if (params.gravity == Gravity.NO_GRAVITY) {
            if (viewLayoutParams instanceof FrameLayout.LayoutParams) {
                final int layoutGravity = ((FrameLayout.LayoutParams) viewLayoutParams).gravity;
                if (layoutGravity != -1) {
                    params.gravity = layoutGravity;
                }
            } else if (viewLayoutParams instanceof LinearLayout.LayoutParams) {
                final int layoutGravity = ((LinearLayout.LayoutParams) viewLayoutParams).gravity;
                if (layoutGravity != -1) {
                    params.gravity = layoutGravity;
                }
            }
            if (params.gravity == Gravity.NO_GRAVITY) {
                params.gravity = Gravity.CENTER;
            }
        }
        if (viewLayoutParams != null) {
            // 窗口已设置尺寸时以窗口尺寸为准，否则采用 View 的尺寸
            if ((params.width != ViewGroup.LayoutParams.WRAP_CONTENT) || (params.height != ViewGroup.LayoutParams.WRAP_CONTENT)) {
                viewLayoutParams.width = params.width;
                viewLayoutParams.height = params.height;
            } else {
                params.width = viewLayoutParams.width;
                params.height = viewLayoutParams.height;
            }
        }
        scheduleUpdate();
        return (X) this;
    }

    /**
     * The MovingDraggable copies the current tag, so set tag before calling this.
     */
    public final X enableMoving() {
        MovingDraggable movingDraggable = new MovingDraggable();
        movingDraggable.serviceName = tag;
        setDraggable(movingDraggable);
        return (X) this;
    }

    /**
     * Clears FLAG_NOT_TOUCHABLE and FLAG_LAYOUT_NO_LIMITS so the window takes touches and is kept
     * within the screen. It wires the draggable right away when already attached (show does the
     * same otherwise) and hooks a ScreenOrientationMonitor to the application context.
     */
    public final void setDraggable(BaseDraggable floatingAnim) {
        draggable = floatingAnim;
        params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        scheduleUpdate();
        params.flags &= ~WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        scheduleUpdate();
        if (attached) {
            update();
            draggable.window = this;
            draggable.layout = layout;
            // The layout's dispatchTouchEvent gives every touch to this listener first; the
            // DispatchTask with code 12 is posted to run later on the layout's thread.
            draggable.layout.setOnTouchListener(new PayDialogTouchListener(draggable, 3));
            draggable.layout.post(new DispatchTask(draggable, 12));
        }
        // One monitor per window, created on first use with the current orientation so the first
        // change is compared against it; each call registers it with the application context.
        if (this.orientationMonitor == null) {
            Configuration configuration = app.getResources().getConfiguration();
            ScreenOrientationMonitor monitor = new ScreenOrientationMonitor();
            monitor.orientation = configuration.orientation;
            this.orientationMonitor = monitor;
        }
        ScreenOrientationMonitor monitor = this.orientationMonitor;
        app.getApplicationContext().registerComponentCallbacks(monitor);
        monitor.window = this;
    }

    public final X setGravity(int gravity) {
        params.gravity = gravity;
        scheduleUpdate();
        // Not deduplicated like updateTask: each call posts a fresh gravity-refresh task with this
        // window as token.
        mainHandler.postAtTime(new WindowUpdateTask(this, 1), this, SystemClock.uptimeMillis());
        return (X) this;
    }

    /**
     * Makes the window touchable and installs a ViewTouchWrapper, which returns false, so touches
     * still reach the children.
     */
    public final void enableTouch() {
        params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        scheduleUpdate();
        layout.setEnabled(true);
        layout.setOnTouchListener(new ViewTouchWrapper());
    }

    /**
     * Keeps the first child's width in step with the window width, calling setLayoutParams only
     * when the value differs.
     */
    public final void setWidth(int width) {
        params.width = width;
        if (layout.getChildCount() > 0) {
            View firstChild = layout.getChildAt(0);
            ViewGroup.LayoutParams viewLayoutParams = firstChild.getLayoutParams();
            if (viewLayoutParams != null) {
                if (viewLayoutParams.width != width) {
                    viewLayoutParams.width = width;
                    firstChild.setLayoutParams(viewLayoutParams);
                }
            }
        }
        scheduleUpdate();
    }

    public final X setYOffset(int yOffset) {
        params.y = yOffset;
        scheduleUpdate();
        // Posts a y-offset refresh for the draggable in addition to the scheduled layout update.
        mainHandler.postAtTime(new WindowUpdateTask(this, 0), this, SystemClock.uptimeMillis());
        return (X) this;
    }

    /**
     * Throws when no content view is set. When already attached it only pushes the current params;
     * otherwise it adds the layout, marks it attached and gives the draggable its window, layout
     * and touch listener. Add failures such as BadTokenException are printed and leave attached
     * false.
     */
    public final void show() {
        if (layout.getChildCount() == 0 || params == null) {
            throw new IllegalArgumentException("WindowParams and view cannot be empty");
        }
        if (attached) {
            update();
            return;
        }
        try {
            // 执行添加之前尝试移除一遍，避免出现重复添加的情况
            if (layout.getParent() != null) {
                windowManager.removeViewImmediate(layout);
            }
            windowManager.addView(layout, params);
            attached = true;
            if (draggable != null) {
                draggable.window = this;
                draggable.layout = layout;
                draggable.layout.setOnTouchListener(new PayDialogTouchListener(draggable, 3));
                draggable.layout.post(new DispatchTask(draggable, 12));
            }
        } catch (NullPointerException | IllegalStateException | IllegalArgumentException | WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only IllegalArgumentException from updateViewLayout is caught; it is printed and params stay
     * as set.
     */
    public final void update() {
        if (!attached) return;
        try {
            windowManager.updateViewLayout(layout, params);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Running the window as a Runnable dismisses it, so posting it with a delay closes the window
     * after that delay.
     */
    @Override
    public final void run() {
        dismiss();
    }

    /**
     * These listener interfaces declare no methods.
     */
    public interface OnClickListener<V extends View> {
    }

    public interface OnLongClickListener<V extends View> {
    }

    public interface OnTouchListener<V extends View> {
    }

    public interface OnWindowLifecycle {
    }

}
