/*
 * Drags the floating ball vertically and horizontally while it is unlocked, with Y kept between
 * bounds derived from the status bar height. On release or cancel, it animates X to the frame edge
 * on the side of the touch point. The lock comes from the service's LiveData value, or from a
 * stored preference when that value is still null; when locked, every event is ignored. animateTo
 * saves the destination as "LAST_POSITION" and drives the motion through a ValueAnimator whose
 * frames go to a SpringUpdateListener carrying this draggable and a fixed Y.
 */
package com.drarotia.launcher.service.floatball.lib.draggable;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.drarotia.launcher.base.tools.UISwitch;
import com.drarotia.launcher.service.floatball.FloatBallService;
import com.drarotia.launcher.themes.draggable.dragndrop.SpringUpdateListener;

public class SpringDraggable extends BaseDraggable {
    /**
     * Reset on DOWN and after each UP or CANCEL, and set once movement passes 1 dp.
     */
    public boolean moved;
    public float downX, downY;

    public SpringDraggable() {}

    public SpringDraggable(int i) {}

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Boolean mIsFloatBallPositionLocked = FloatBallService.Companion.getInstance().getPositionLockedData().getValue();
        // A null LiveData value means no state has been published yet, so the saved preference,
        // which defaults to false, decides. A locked ball returns false for every event and never
        // moves.
        if (mIsFloatBallPositionLocked == null
                ? SPUtils.getInstance().getBoolean("key_float_ball_position_locked", false)
                : mIsFloatBallPositionLocked) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                return false;

            case MotionEvent.ACTION_MOVE: {
                // The position is frame-relative, with the grab offset removed so the grabbed
                // point stays under the finger.
                float posX = event.getRawX() - frameLeft - downX;
                float posY = event.getRawY() - frameTop - downY;

                if (posX < 0) posX = 0;
                // X is bounded only at 0, while Y goes through both of clampToScreenY's bounds.
                posY = clampToScreenY(posY);

                moveTo((int) posX, (int) posY);
                if (!moved) moved = isDragDistanceExceeded(downX, event.getX(), downY, event.getY());
                return false;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // The finger's frame-relative X, not the window's X, decides which edge to snap
                // to.
                float touchX = event.getRawX() - frameLeft;
                float posX = touchX - downX;
                float posY = event.getRawY() - frameTop - downY;

                if (posX < 0) posX = 0;
                // Snap to the edge on the side of the touch point
                float targetX = (touchX < frameWidth / 2f) ? 0 : Math.max(0, frameWidth - view.getWidth());
                posY = clampToScreenY(posY);

                animateTo(posX, targetX, posY);
                // The finally block returns the drag flag and then clears it, so the next gesture
                // starts as not moved.
                try {
                    return moved;
                } finally {
                    moved = false;
                }
            }
            default:
                return false;
        }
    }

    public final float clampToScreenY(float y) {
        // With the full-screen switch on, the range runs from the status bar height to the screen
        // height minus that height. Otherwise it runs from 0 to the screen height. For example,
        // status 72 and screen 2400 give 72 to 2328.
        int statusBarHeight = UISwitch.INSTANCE.getFullScreenStatusSwitch() ?
                window.app.getResources()
                        .getDimensionPixelSize(window.app.getResources().getIdentifier("status_bar_height", "dimen", "android")) : 0;

        if (y < statusBarHeight) return statusBarHeight;

        int navigationBarHeight = UISwitch.INSTANCE.getFullScreenStatusSwitch() ?
                ScreenUtils.getScreenHeight() - window.app.getResources()
                        .getDimensionPixelSize(window.app.getResources().getIdentifier("status_bar_height", "dimen", "android")) :
                ScreenUtils.getScreenHeight();

        if (y > navigationBarHeight) return navigationBarHeight;

        return y;
    }

    public final void animateTo(float startX, float endX, float posY) {
        // Duration is half a millisecond per pixel of travel, capped at 800. For example, 930 px
        // gives 465 ms, 2000 px gives 800 ms, and no travel gives 0.
        long duration = (long) (Math.abs(endX - startX) / 2);
        if (duration > 800) duration = 800;

        // The destination, not the release point, is saved as "x,y" before the animation starts.
        SPUtils.getInstance().put("LAST_POSITION", (int) endX + "," + (int) posY);

        ValueAnimator animator = ValueAnimator.ofFloat(startX, endX);
        animator.setDuration(duration);
        // Only X is animated. posY is fixed for the whole animation.
        animator.addUpdateListener(new SpringUpdateListener(this, posY, 1));
        animator.start();
    }


    public static void onHorizontalAnimationUpdate(SpringDraggable draggable, float posY, ValueAnimator animation) {
        // This moves the window to the animator's current X at the fixed Y.
        draggable.moveTo((int) ((float) animation.getAnimatedValue()), (int) posY);
    }

    private void onVerticalAnimationUpdate(float posX, ValueAnimator animation) {
        moveTo((int) posX, (int) ((float) animation.getAnimatedValue()));
    }
}
