package com.drarotia.launcher.main.ai

import android.widget.CompoundButton
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.live2d.pay.PayDialogTouchListener
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService

/**
 * AI 小屋（路由 drarotia://launcher/ai/room）：半透明导航栏、AI 形象显示、资讯自动播放三个开关，
 * 每个开关交给 AiRoomSwitchListener 处理
 */
class AiRoomFragment : BaseFragment() {

    /** Set by PayDialogTouchListener (type 1) once the user has touched the page. */
    var touched = false

    /** Cleared by the style switch's listener before it applies a style; set again when the switches are refreshed. */
    var styleChangeAllowed = true

    private var styleSwitch: CompoundButton? = null
    private var aiUiSwitch: CompoundButton? = null
    private var newsAutoPlaySwitch: CompoundButton? = null

    override fun getLayoutId(): Int = R.layout.layout_fragment_ai_room

    override fun initViews() {
        rootView.setOnTouchListener(PayDialogTouchListener(this, 1))
        styleSwitch = rootView.findViewById(R.id.ai_room_style_switch)
        aiUiSwitch = rootView.findViewById(R.id.ai_room_ui_show_switch)
        newsAutoPlaySwitch = rootView.findViewById(R.id.ai_room_news_auto_play_switch)
        refreshSwitches()
        styleSwitch?.setOnCheckedChangeListener(AiRoomSwitchListener(this, 0))
        aiUiSwitch?.setOnCheckedChangeListener(AiRoomSwitchListener(this, 1))
        newsAutoPlaySwitch?.setOnCheckedChangeListener(AiRoomSwitchListener(this, 2))
    }

    /** The window style changed: the switches show the new state and the style switch works again. */
    fun onStyleChanged() {
        refreshSwitches()
    }

    fun onAiUiShowChanged() {
        refreshSwitches()
    }

    fun onNewsAutoPlayChanged() {
        refreshSwitches()
    }

    private fun refreshSwitches() {
        // Blocked while the states are set, so setting the style switch here applies no style.
        styleChangeAllowed = false
        styleSwitch?.isChecked = UISwitch.translucentNavigation
        aiUiSwitch?.isChecked = SPUtils.getInstance().getBoolean("key_ai_ui_show", false)
        newsAutoPlaySwitch?.isChecked = InfoNewsService.getInstance().isAutoPlay()
        styleChangeAllowed = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        styleSwitch = null
        aiUiSwitch = null
        newsAutoPlaySwitch = null
    }
}
