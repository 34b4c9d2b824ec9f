/*
 * Touch listener that decides, by an integer code fixed at construction, whether a touch on the
 * attached view is consumed. Codes 0 to 11, 13 and 14 consume every event. Code 12 hands the
 * decision to BaseCenterDialog.handleTouch. Any other code consumes only move events. The listener
 * keeps no state beyond the code, so one instance can be shared by several views that need the
 * same behaviour.
 */
package com.drarotia.launcher.live2d.theme.widget;

import android.view.MotionEvent;
import android.view.View;

import com.drarotia.launcher.live2d.theme2.widget.Live2dTheme2AirConditionerPanelView;
import com.drarotia.launcher.live2d.theme2.widget.Live2dTheme2MapCardView;
import com.drarotia.launcher.live2d.theme2.widget.Live2dTheme2MusicPlayView;
import com.drarotia.launcher.live2d.theme2.widget.Live2dTheme2NavigationView;
import com.drarotia.launcher.live2d.theme2.widget.Live2dTheme2RadioPlayView;
import com.drarotia.launcher.main.home.plugin.HomeTheme2PluginMusicFragment;
import com.drarotia.launcher.main.home.plugin.HomeTheme4PluginMusicFragment;
import com.drarotia.launcher.main.home.plugins1.music.MusicPlayView;
import com.drarotia.launcher.main.home.plugins1.music.MusicPlayView4x3;
import com.drarotia.launcher.main.home.plugins1.yearprogress.PluginYearProgress3x1Fragment;
import com.drarotia.launcher.main.login.wx.WxQRCodeWebView;
import com.drarotia.launcher.main.themestore.helper.BaseCenterDialog;
import com.drarotia.launcher.service.floatlyric.FloatPluginMusic;
import com.drarotia.launcher.service.floatlyric.FloatPluginPortMusic;

public final class ConsumingTouchListener implements View.OnTouchListener {
    /**
     * Selects the branch in onTouch; it is read on every event and, being final, never changes
     * after construction.
     */
    public final int action;

    public ConsumingTouchListener(int action) {
        this.action = action;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // This default result is altered only by the fallback branch, since the numbered branches
        // return directly.
        boolean consumed = true;
        switch (this.action) {
            case 0:
                int i = Live2dMusicPlayView.DEFAULT_STATE;
                return true;
            case 1:
                i = Live2dRadioPlayView.DEFAULT_VALUE;
                return true;
            case 2:
                i = Live2dTheme2AirConditionerPanelView.defaultValue;
                return true;
            case 3:
                i = Live2dTheme2MapCardView.NO_ICON;
                return true;
            case 4:
                i = Live2dTheme2MusicPlayView.DEFAULT_FLAG;
                return true;
            case 5:
                i = Live2dTheme2NavigationView.MODE_MUSIC;
                return true;
            case 6:
                i = Live2dTheme2RadioPlayView.DEFAULT_INDEX;
                return true;
            case 7:
                i = HomeTheme2PluginMusicFragment.defaultIndex;
                return true;
            case 8:
                i = HomeTheme4PluginMusicFragment.defaultFlag;
                return true;
            case 9:
                i = MusicPlayView.defaultInt;
                return true;
            case 10:
                i = MusicPlayView4x3.defaultValue;
                return true;
            case 11:
                i = PluginYearProgress3x1Fragment.defaultValue;
                return true;
            case 12:
                // This is the only branch whose result depends on the event: the view and event
                // are passed through unchanged, and the returned boolean becomes the listener's
                // result.
                return BaseCenterDialog.handleTouch(view, motionEvent);
            case 13:
                i = FloatPluginMusic.DEFAULT_PAGE_INDEX;
                return true;
            case 14:
                i = FloatPluginPortMusic.DEFAULT_VALUE;
                return true;
            default:
                i = WxQRCodeWebView.DEFAULT_FLAG;
                // only consume move events
                if (motionEvent.getAction() != 2) {
                    consumed = false;
                }
                return consumed;
        }
    }
}
