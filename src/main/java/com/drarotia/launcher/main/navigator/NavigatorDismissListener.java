/*
 * Runs a dismiss action for a PopupWindow, chosen by the int passed at construction. Type 0 calls
 * showMapAtCombinedBounds(false) on the floating map controller when
 * MainActivityKt.shouldApplyTheme is false, then posts EventUpdateFloatMusicShowState on the
 * default EventBus. Every other type stops the AI talk, and types 1 and 2 also post the plugin
 * show event.
 */
package com.drarotia.launcher.main.navigator;

import android.widget.PopupWindow;

import com.drarotia.launcher.base.EventUpdateFloatMusicShowState;
import com.drarotia.launcher.main.MainActivityKt;
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController;
import com.drarotia.launcher.theme.component.widget.bar.StatusBarVoiceView;
import com.drarotia.launcher.theme.component.widget.voice.VoiceChat5x1x02Element;
import com.drarotia.launcher.u_tab_pro.widget.voice.DeepSeekSpeakViewKt;
import com.drarotia.launcher.u_tab_pro.widget.voice.VoiceChat3x4x01Element;
import com.drarotia.launcher.u_tab_pro.widget.voice.VoiceChat5x1x01Element;

import org.greenrobot.eventbus.EventBus;

public final class NavigatorDismissListener implements PopupWindow.OnDismissListener {
    /**
     * Fixed at construction. Values 0 to 3 each select their own branch; any other value, negative
     * ones included, takes the default branch, which does the same as 3.
     */
    public final int listenerType;

    public NavigatorDismissListener(int i) {
        this.listenerType = i;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        switch (this.listenerType) {
            case 0:
                int i = NavigatorBarTheme1Fragment.DEFAULT_VALUE;
                if (!MainActivityKt.shouldApplyTheme) {
                    // Skipped when the theme flag is set, but the music event below is posted in
                    // both cases.
                    FloatAmapController.Companion.getInstance().showMapAtCombinedBounds(false);
                }
                EventBus.getDefault().post(new EventUpdateFloatMusicShowState());
                return;
            case 1:
                int i2 = StatusBarVoiceView.initialMode;
                // Types 1 and 2 both stop the AI talk and pass EventBus.getDefault() to ServiceShortcuts.postPluginShowEvent. Type 3 only
                // stops the talk.
                DeepSeekSpeakViewKt.stopTalkToAi();
                androidx.media3.container.ServiceShortcuts.postPluginShowEvent(EventBus.getDefault());
                return;
            case 2:
                int i3 = VoiceChat5x1x02Element.DEFAULT_INDEX;
                DeepSeekSpeakViewKt.stopTalkToAi();
                androidx.media3.container.ServiceShortcuts.postPluginShowEvent(EventBus.getDefault());
                return;
            case 3:
                int i4 = VoiceChat3x4x01Element.STATE_IDLE;
                DeepSeekSpeakViewKt.stopTalkToAi();
                return;
            default:
                int i5 = VoiceChat5x1x01Element.DEFAULT_STATE;
                DeepSeekSpeakViewKt.stopTalkToAi();
                return;
        }
    }
}
