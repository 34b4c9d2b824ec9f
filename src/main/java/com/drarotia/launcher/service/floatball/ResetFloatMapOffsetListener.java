/*
 * Clears all four saved floating map offsets (x, y, width and height) to 0 under their
 * theme-specific keys, then posts EventRestoreFloatAmapShowState so the cleared values are
 * applied. This undoes every nudge made by FloatMoveNudgeListener for the current theme.
 */
package com.drarotia.launcher.service.floatball;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.base.EventRestoreFloatAmapShowState;
import com.drarotia.launcher.main.utils.Utils;
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController;

import org.greenrobot.eventbus.EventBus;

public final class ResetFloatMapOffsetListener implements View.OnClickListener {

    @Override
    final public void onClick(View v) {
        FloatAmapController.Companion.getInstance();
        // Writing 0 matches the default the nudge listener assumes for missing keys.
        SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_offset_x"), 0);
        SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_offset_y"), 0);
        SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_offset_width"), 0);
        SPUtils.getInstance().put(Utils.buildThemeKey("key_float_map_location_offset_height"), 0);
        EventBus.getDefault().post(new EventRestoreFloatAmapShowState());
    }

}
