/*
 * Handles a click in one of two ways chosen by action: 0 closes the floating window of a
 * FloatMoveService given as target, and any other value toggles the navigation music floating
 * ball, using target as the Context.
 */
package com.drarotia.launcher.service.floatball;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;

public final class ActionClickListener implements View.OnClickListener {

    // 0：关闭 FloatMoveService 的浮窗；其他：切换导航音乐浮窗的显示
    public final int action;
    /**
     * Cast to FloatMoveService when action is 0 and to Context otherwise, so it must match the
     * action or onClick throws ClassCastException.
     */
    public final Object target;

    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    final public void onClick(View v) {
        switch (this.action) {
            case 0:
                ((FloatMoveService) target).cancelGlobalFloatBall();
                break;
            default:
                Context context = (Context) target;
                // The current shown state decides the toggle, and the new state is saved under
                // key_map_pup_lyric_show_state so the stored flag matches what is now on screen.
                boolean isShow = FloatNavigationMusicService.Companion.getInstance().getFloatBallShown();
                if (isShow) {
                    FloatNavigationMusicService.Companion.getInstance().cancelGlobalFloatBall();
                    SPUtils.getInstance().put("key_map_pup_lyric_show_state", false);
                } else {
                    FloatNavigationMusicService.Companion.getInstance().showGlobalFloatBall(context);
                    SPUtils.getInstance().put("key_map_pup_lyric_show_state", true);
                }
                break;
        }
    }

}
