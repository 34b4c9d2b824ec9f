/*
 * Root FrameLayout for an EasyWindow that gives one stored touch listener the first look at every
 * touch before normal dispatch to children.
 */
package com.drarotia.launcher.service.floatball.lib;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * 宿主
 */
public final class WindowLayout extends FrameLayout {

    public View.OnTouchListener touchListener;

    public WindowLayout(@NonNull Context context) {
        super(context);
    }

    /**
     * 外部触发设置，将会影响View的事件机制
     * @param onTouchListener 触摸监听
     */
    @Override
    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        // Kept only in this field and not passed to View, so the listener is called from
        // dispatchTouchEvent rather than through the usual onTouch path.
        this.touchListener = onTouchListener;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // A true return consumes the event and the children never see it; false, or no listener,
        // falls through to normal dispatch.
        if (touchListener != null && touchListener.onTouch(WindowLayout.this, ev)) {
            return true;
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    @NonNull
    @Override
    public final LayoutParams generateDefaultLayoutParams() {
        // Children added without params get wrap content on both axes and FrameLayout's unset
        // gravity of -1, which setContentView treats as no gravity.
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }


}
