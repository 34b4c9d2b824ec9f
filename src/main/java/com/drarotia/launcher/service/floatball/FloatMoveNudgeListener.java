/*
 * Nudges the floating map window by 2 units for one of four arrow buttons. A click highlights the
 * pressed arrow's drawable, resets the other three, then changes the saved x, y, width or height
 * offsets in SPUtils under theme-specific keys built by Utils.buildThemeKey. The service's mode
 * decides the change: when locked the size offset rises by 2 (left and up also lower the position
 * by 2), when collapsed the size offset drops by 2 (right and down also raise the position by 2),
 * and otherwise only the position moves. Every click ends by posting
 * EventRestoreFloatAmapShowState so the new offsets are applied.
 */
package com.drarotia.launcher.service.floatball;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.R;
import com.drarotia.launcher.base.EventRestoreFloatAmapShowState;
import com.drarotia.launcher.main.utils.Utils;

import org.greenrobot.eventbus.EventBus;

public final class FloatMoveNudgeListener implements View.OnClickListener {

    /**
     * The four arrow icons; each click sets exactly one to its highlighted _c drawable, so the
     * last pressed direction stays marked.
     */
    public final ImageView arrowLeft;
    public final ImageView arrowTop;
    public final ImageView arrowRight;
    public final ImageView arrowBottom;

    /**
     * Only its isLocked and isCollapsed flags are read, at click time, so a mode change takes
     * effect on the next click.
     */
    public final FloatMoveService moveService;
    /**
     * Direction code: 0 left, 1 right, 2 up, any other value down.
     */
    public final int action;


    public FloatMoveNudgeListener(ImageView arrowLeft, ImageView arrowTop, ImageView arrowRight, ImageView arrowBottom, FloatMoveService moveService, int action) {
        this.action = action;
        this.arrowLeft = arrowLeft;
        this.arrowTop = arrowTop;
        this.arrowRight = arrowRight;
        this.arrowBottom = arrowBottom;
        this.moveService = moveService;
    }


    @Override
    final public void onClick(View v) {
        switch (action) {
            case 0:
                arrowLeft.setImageResource(R.drawable.svg_move_left_c);
                arrowTop.setImageResource(R.drawable.svg_move_top);
                arrowRight.setImageResource(R.drawable.svg_move_right);
                arrowBottom.setImageResource(R.drawable.svg_move_bottom);
                // Locked: x drops by 2 and width rises by 2 as a pair, e.g. x 10, width 0 becomes
                // x 8, width 2, so x plus width stays 10.
                if (moveService.isLocked) {
                    // Each read defaults to 0 when the key is absent, so the first nudge for a
                    // theme starts from 0.
                    int xCur = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_offset_x"), 0);
                    SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_offset_x"), xCur - 2);
                    int width = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_offset_width"), 0);
                    SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_offset_width"), width + 2);
                } else if (moveService.isCollapsed) {
                    int width = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_offset_width"), 0);
                    SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_offset_width"), width - 2);
                } else {
                    int xCur = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_offset_x"), 0);
                    SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_offset_x"), xCur - 2);
                }
                // Posted only after the writes, so a handler that reads these keys sees the
                // updated values.
                EventBus.getDefault().post(new EventRestoreFloatAmapShowState());
                break;
            case 1:
                arrowLeft.setImageResource(R.drawable.svg_move_left);
                arrowTop.setImageResource(R.drawable.svg_move_top);
                arrowRight.setImageResource(R.drawable.svg_move_right_c);
                arrowBottom.setImageResource(R.drawable.svg_move_bottom);
                // Locked: only width grows by 2 and x stays, unlike the left arrow.
                if (moveService.isLocked) {
                    int width = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_offset_width"), 0);
                    SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_offset_width"), width + 2);
                } else if (moveService.isCollapsed) {
                    int width = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_offset_width"), 0);
                    SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_offset_width"), width - 2);
                    int xCur = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_offset_x"), 0);
                    SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_offset_x"), xCur + 2);
                } else {
                    int xCur = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_offset_x"), 0);
                    SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_offset_x"), xCur + 2);
                }
                EventBus.getDefault().post(new EventRestoreFloatAmapShowState());
                break;
            case 2:
                arrowLeft.setImageResource(R.drawable.svg_move_left);
                arrowTop.setImageResource(R.drawable.svg_move_top_c);
                arrowRight.setImageResource(R.drawable.svg_move_right);
                arrowBottom.setImageResource(R.drawable.svg_move_bottom);
                // Same pairing as the left arrow on the vertical axis: y minus 2 together with
                // height plus 2.
                if (moveService.isLocked) {
                    int yCur = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_offset_y"), 0);
                    SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_offset_y"), yCur - 2);
                    int height = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_offset_height"), 0);
                    SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_offset_height"), height + 2);
                } else if (moveService.isCollapsed) {
                    int height = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_offset_height"), 0);
                    SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_offset_height"), height - 2);
                } else {
                    int yCur = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_offset_y"), 0);
                    SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_offset_y"), yCur - 2);
                }
                EventBus.getDefault().post(new EventRestoreFloatAmapShowState());
                break;
            default:
                arrowLeft.setImageResource(R.drawable.svg_move_left);
                arrowTop.setImageResource(R.drawable.svg_move_top);
                arrowRight.setImageResource(R.drawable.svg_move_right);
                arrowBottom.setImageResource(R.drawable.svg_move_bottom_c);
                // Locked: height alone grows by 2, mirroring the right arrow.
                if (moveService.isLocked) {
                    int height = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_offset_height"), 0);
                    SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_offset_height"), height + 2);
                } else if (moveService.isCollapsed) {
                    int yCur = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_offset_y"), 0);
                    SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_offset_y"), yCur + 2);
                    int height = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_offset_height"), 0);
                    SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_offset_height"), height - 2);
                } else {
                    int yCur = SPUtils.getInstance().getInt(Utils.buildThemeKey("key_float_map_location_offset_y"), 0);
                    SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_offset_y"), yCur + 2);
                }
                EventBus.getDefault().post(new EventRestoreFloatAmapShowState());
                break;
        }
    }

}
