/*
 * Handles the settings switches on the AI room screen, using a fixed index to pick which setting a
 * toggle changes. The window-style toggle rewrites the shared UISwitch flags and reapplies the
 * activity's window style. The UI-visibility toggle persists its value and publishes it to the AI
 * service. Every path ends by notifying the fragment.
 */
package com.drarotia.launcher.main.ai

import android.widget.CompoundButton
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.page.BaseActivity
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService

// index selects which of the fragment's setting switches this listener handles
class AiRoomSwitchListener(
    private val fragment: AiRoomFragment,
    private val index: Int,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (index) {
            0 -> {
                LogUtils.d("onCheck__${isChecked}__${fragment.styleChangeAllowed}")
                // The fragment's flag is cleared before the style is applied, so further toggles
                // are ignored until something sets it back to true.
                if (fragment.styleChangeAllowed) {
                    fragment.styleChangeAllowed = false
                    UISwitch.translucentNavigation = isChecked
                    // Translucent navigation and the two full-screen flags are kept opposite.
                    // Checked gives translucent on and full screen off; unchecked gives the
                    // reverse.
                    val fullScreen = !isChecked
                    UISwitch.fullScreenStatusSwitch = fullScreen
                    UISwitch.fullScreenNavBarSwitch = fullScreen
                    (fragment.context as? BaseActivity)?.applyWindowStyle()
                    fragment.onStyleChanged()
                }
            }

            1 -> {
                val service = AiService.getInstance()
                // The value is saved to preferences and pushed to the live data, so current
                // observers react immediately.
                SPUtils.getInstance().put("key_ai_ui_show", isChecked)
                service.uiShowLiveData.value = isChecked
                fragment.onAiUiShowChanged()
            }

            else -> {
                // Any index other than 0 or 1 toggles news auto-play.
                InfoNewsService.getInstance().setAutoPlay(isChecked)
                fragment.onNewsAutoPlayChanged()
            }
        }
    }
}
