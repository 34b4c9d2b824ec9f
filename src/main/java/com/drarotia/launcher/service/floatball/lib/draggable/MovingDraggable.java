/*
 * Moves the window freely under the finger, keeping its position non-negative. After a real drag,
 * it saves the final position as preferences under a key built from the service name and the
 * orientation. DOWN records where the view was grabbed, MOVE computes and applies the new top-left
 * position into posX and posY, and UP reads those fields to persist them. The return value
 * consumes UP or CANCEL only when a drag happened.
 */
package com.drarotia.launcher.service.floatball.lib.draggable;

import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.drarotia.launcher.service.floatball.FloatNavigationBarService;
import com.drarotia.launcher.service.floatball.FloatNavigationMusicService;

public class MovingDraggable extends BaseDraggable {
    /**
     * Reset on DOWN, set once movement passes 1 dp, and then used as the result for UP and CANCEL.
     */
    public boolean moved;
    /**
     * downX and downY are the touch point inside the view at DOWN. posX and posY are the last
     * clamped position from MOVE, and UP stores them.
     */
    public float downX, downY, posX, posY;

    public String serviceName;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        String location;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                moved = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // Subtracting the frame origin makes raw coordinates frame-relative, and
                // subtracting the grab offset keeps the grabbed point under the finger. For
                // example, rawX 500, frameLeft 0 and downX 40 give posX 460.
                posX = event.getRawX() - frameLeft - downX;
                posY = event.getRawY() - frameTop - downY;
                // Only the left and top edges are bounded here. Nothing stops the window going
                // past the right or bottom edge.
                if (posX < 0) posX = 0;
                if (posY < 0) posY = 0;
                moveTo((int) posX, (int) posY);
                if (!moved) moved = isDragDistanceExceeded(downX, event.getX(), downY, event.getY());
                // Move events are never consumed.
                return false;

            case MotionEvent.ACTION_CANCEL:
                return moved;

            case MotionEvent.ACTION_UP:
                if (moved){
                    // The position is stored as integer text such as "460,120". The land or port
                    // suffix keeps a separate position for each orientation.
                    location = (int) posX + "," + (int) posY;
                    LogUtils.i("tag=" + serviceName + ",location=" + location );
                    if("FloatNavigationMusicService".equals(serviceName)){
                        SPUtils spUtils = SPUtils.getInstance();
                        FloatNavigationMusicService.Companion.getInstance();
                        spUtils.put("FloatNavigationMusicServiceMOVE_LAST_POSITION_" + (ScreenUtils.isLandscape() ? "land" : "port") , location);
                    }else if(serviceName == "FloatNavigationBarService"){
                        SPUtils spUtils = SPUtils.getInstance();
                        FloatNavigationBarService.Companion.getInstance();
                        spUtils.put("FloatNavigationBarServiceMOVE_LAST_POSITION_" + (ScreenUtils.isLandscape() ? "land" : "port"), location);
                    }
                }
                return moved;
        }
        return false;
    }
}
