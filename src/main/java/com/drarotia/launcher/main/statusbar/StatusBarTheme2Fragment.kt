/*
 * Drives the status bar of the second home theme: it binds the layout, fills the clock, avatar,
 * voice panel and notification view from LiveData sources, and wires taps to login navigation,
 * voice recognition, a lock event and a card show/hide popup. initViews must run first, because
 * the other methods read the lateinit binding it sets. The avatar observer sets isDefaultAvatar,
 * and the sticky network handler reads it to decide whether to fetch user info again. AI state
 * changes flow into updateVoice, while the popup built in showPop writes KEY_SHOW_STATE and
 * announces the change with EventUpdateShowState.
 */
package com.drarotia.launcher.main.statusbar

import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventNetStateEnable
import com.drarotia.launcher.base.EventPlugin
import com.drarotia.launcher.base.EventUpdateShowState
import com.drarotia.launcher.base.extensions.colorOf
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.extensions.toPx
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.BudingUISwitch
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentStatusBarTheme2Binding
import com.drarotia.launcher.main.shouldApplyTheme
import com.drarotia.launcher.main.widgets.CommonPopupWindow
import com.drarotia.launcher.oneplusx.event.post
import com.drarotia.launcher.oneplusx.event.toTaggedEvent
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.ai.bean.AiState
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.system.SystemService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class StatusBarTheme2Fragment : BaseFragment() {
    /**
     * Assigned in initViews; reading it earlier, for example from updateDate or onResume, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutFragmentStatusBarTheme2Binding

    /**
     * Keeps the most recently shown popup so that its row click handlers can dismiss it; each
     * showPop call replaces it.
     */
    private var morePopWindow: CommonPopupWindow? = null
    /**
     * Set by every user info emission: true when there is no user info or its avatar string is
     * empty, and false once a real avatar is loaded.
     */
    private var isDefaultAvatar: Boolean = false

    override fun isEventBusEnabled() = true

    override fun getLayoutId(): Int = R.layout.layout_fragment_status_bar_theme2

    override fun initViews() {
        binding = LayoutFragmentStatusBarTheme2Binding.bind(rootView)

        ((SkinService.getInstance().themeBean) as? Theme2Bean)?.let { theme2Bean ->
            runCatching {
                // Takes the typeface from the landscape or portrait part of the theme bean.
                // runCatching means a failure here leaves the current typeface. A theme that is
                // not a Theme2Bean skips this step entirely.
                val fontStyle =
                    if (ScreenUtils.isLandscape()) theme2Bean.landBean?.fontTypeface else theme2Bean.portBean?.fontTypeface
                binding.date.typeface = fontStyle
            }
        }

        // Fills the clock straight away from the current value; the observer below then keeps it
        // updated on each later tick.
        SystemService.getInstance().timeService.timeMillisLive.value?.let {
            updateDate(it)
        }
        SystemService.getInstance().timeService.timeMillisLive.observe(
            viewLifecycleOwner
        ) {
            updateDate(it)
        }
        binding.date.setOnClickListener {
            // Every tap handler here ignores taps that isThrottled(500) rejects, so a quick double
            // tap acts only once.
            if (!isThrottled(500)) {
                // When getAmapCount returns exactly 2, the Time plugin event is posted only if
                // shouldApplyTheme is true; for any other count it is always posted.
                if (FloatAmapController.getInstance().getAmapCount() != 2 || shouldApplyTheme) {
                    EventBus.getDefault().post(EventPlugin(PluginNotify.Time))
                }
            }
        }

        // Runs on each user info emission for as long as the view lifecycle is active, so the
        // avatar follows login and logout changes.
        AccountService.getInstance().userInfoData.observe(viewLifecycleOwner) { userInfo ->
            if (userInfo != null && userInfo.avatar.isNotEmpty()) {
                isDefaultAvatar = false
                binding.head.load(userInfo.avatar) { transform(CircleCrop()) }
                ((SkinService.getInstance().themeBean) as? Theme2Bean)?.let { theme2Bean ->
                    val headForeground =
                        if (ScreenUtils.isLandscape()) theme2Bean.landBean?.headFg else theme2Bean.portBean?.headFg
                    // The foreground overlay is loaded only for a real avatar under a Theme2Bean
                    // theme; the default-avatar branch leaves whatever overlay is already there.
                    Glide.with(this).load(headForeground).into(binding.headForeground)
                }
            } else {
                isDefaultAvatar = true
                binding.head.load(R.drawable.icon_default_head_home) { transform(CircleCrop()) }
            }
            // Runs again on each emission, enlarging the avatar's touch area by 14dp.
            ClickUtils.expandClickArea(binding.head, 14.dpToPx(binding.head))
        }
        binding.head.setOnClickListener {
            if (!isThrottled(500)) {
                it.navigationV2("drarotia://launcher/login")
            }
        }

        binding.infoNews.setOnClickListener {
            if (!isThrottled(500)) {
                // Asks for the microphone permission group on every tap. If everything is granted,
                // recognition starts only when none is already running, so repeated taps do not
                // start a second session. If permission is refused, a toast is shown instead.
                PermissionUtils.permissionGroup("MICROPHONE")
                    .callback(PermissionUtils.SingleCallback { isAllGranted, _, _, _ ->
                        if (isAllGranted) {
                            if (!AiService.getInstance().isRecognizing()) {
                                binding.voiceLayout.show()
                                AiService.getInstance().recognize(requireContext())
                            }
                        } else {
                            ToastUtils.showShort(requireContext().getString(R.string.recording_permission_not_granted))
                        }
                    })
                    .request()
            }
        }
        // Every AiState emission redraws the voice panel through updateVoice.
        AiService.getInstance().stateData.observe(viewLifecycleOwner) {
            updateVoice(it)
        }
        binding.stop.setOnClickListener {
            if (!isThrottled(500)) {
                AiService.getInstance().stopRecognize()
            }
        }

        binding.lock.setOnClickListener {
            if (!isThrottled(500)) {
                "key_ai_open_lock_screen".toTaggedEvent().post()
            }
        }
        binding.more.setOnClickListener {
            if (!isThrottled(500)) {
                binding.more.setImageTint(Colors.colorTitle01)
                showPop(it)
            }
        }
        // The last read notification id comes from SPUtils, defaulting to 0 when it was never
        // stored. The read listener is set again on each emission and saves whatever id the view
        // reports as read.
        AccountService.getInstance().notificationData.observe(viewLifecycleOwner) { notification ->
            binding.notificationView.setNotification(
                SPUtils.getInstance().getInt("latest_notification_id_read", 0),
                notification
            )
            binding.notificationView.setOnNotificationReadListener {
                SPUtils.getInstance().put("latest_notification_id_read", it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a change to BudingUISwitch.statusBarEnabled takes effect
        // when the fragment is next shown.
        if (BudingUISwitch.statusBarEnabled) {
            binding.date.show()
        } else {
            binding.date.gone()
        }
    }

    /**
     * With sticky = true, EventBus also delivers the most recent EventNetStateEnable as soon as
     * this subscriber registers, not only events posted afterwards.
     */
    @Subscribe(sticky = true)
    fun refreshUserLogin(event: EventNetStateEnable) {
        // Without an avatar the user info is fetched again once the network is back
        if (isDefaultAvatar && AccountService.getInstance().isLoggedIn()) {
            AccountService.getInstance().fetchUserInfo()
        }
    }

    /**
     * A null, zero or negative timestamp clears the text. Any other value is shown as 24-hour
     * HH:mm in either orientation; for example, a time of 9:05 pm shows as "21:05".
     */
    fun updateDate(date: Long?) {
        val time = if (date == null || date <= 0L) {
            ""
        } else if (ScreenUtils.isLandscape()) {
            TimeUtils.millis2String(date, "HH:mm")
        } else {
            TimeUtils.millis2String(date, "HH:mm")
        }
        binding.date.text = time
    }

    private fun updateVoice(state: AiState) {
        // The panel is hidden first, and only the states that show it again leave it visible.
        // RecognizeEnd, RecognizeFailed, AiReadEnd and SpeedEnd therefore end with the panel gone.
        binding.voiceLayout.gone()
        when (state) {
            AiState.RecognizeBegin -> {
                binding.voiceLayout.show()
                binding.voiceInput.show()
                // Clearing the stored levels and invalidating starts the waveform empty for each
                // new recognition session.
                binding.voiceInput.levels.clear()
                binding.voiceInput.invalidate()
                binding.speedAnim.hide()
            }

            is AiState.RecognizeEnd -> {
                binding.voiceInput.hide()
            }

            AiState.RecognizeFailed -> {
                binding.voiceInput.hide()
            }

            is AiState.RecognizeIng -> {
                binding.voiceLayout.show()
                binding.voiceInput.show()
                // Each RecognizeIng update adds its volume as one more level to the waveform.
                binding.voiceInput.addLevel(state.volume)
            }

            AiState.AiReadBegin -> {
                binding.voiceLayout.show()
                binding.voiceInput.hide()
                // Loading and speaking use the same animation view, each with its own raw
                // animation, so each state sets its animation again before playing.
                binding.speedAnim.setAnimation(R.raw.ai_loading)
                binding.speedAnim.show()
                binding.speedAnim.playAnimation()
            }

            AiState.AiReadEnd -> {
                binding.speedAnim.hide()
            }

            AiState.SpeedBegin -> {
                binding.voiceLayout.show()
                binding.speedAnim.setAnimation(R.raw.ai_speed)
                binding.speedAnim.show()
                binding.speedAnim.playAnimation()
            }

            AiState.SpeedEnd -> {
                binding.speedAnim.hide()
            }

            else -> {
                //do nothing
            }
        }
    }

    /**
     * Builds the popup content in code: a vertical list with a hide row, a divider and a show row.
     * Each row writes KEY_SHOW_STATE, posts EventUpdateShowState and dismisses the popup.
     */
    private fun showPop(target: View) {
        val moreContent = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, 5.dpToPx(this), 0, 5.dpToPx(this))
            setBackgroundResource(R.drawable.shape_theme2_status_bar_more_selector_bg)
        }

        // Defaults to true, so before any choice is stored the show row carries the check mark and
        // the hide row does not.
        val selected = SPUtils.getInstance().getBoolean("KEY_SHOW_STATE", true)
        val hideL = LinearLayout(moreContent.context).apply {
            gravity = Gravity.CENTER_VERTICAL
            orientation = LinearLayout.HORIZONTAL
            setOnClickListener {
                if (!isThrottled(500)) {
                    SPUtils.getInstance().put("KEY_SHOW_STATE", false)
                    EventBus.getDefault().post(EventUpdateShowState())
                    morePopWindow?.dismiss()
                }
            }
        }
        val selectedHide = AppCompatImageView(hideL.context).apply {
            setImageResource(R.drawable.icon_theme2_status_bar_select)
            scaleType = ImageView.ScaleType.CENTER_CROP
            // The hide row's check mark is visible only when the stored state is false, the
            // opposite of the show row's mark.
            if (selected) {
                hide()
            } else {
                show()
            }
        }
        hideL.addView(selectedHide,
            ConstraintLayout.LayoutParams(hideL.context.toPx(16), hideL.context.toPx(16))
                .apply { marginStart = 22.dpToPx(hideL) })

        val hideText = AppCompatTextView(hideL.context).apply {
            text = context.getString(R.string.str_hide_card)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.toPx(18).toFloat())
            setTextColor(context.colorOf(Colors.colorGray05))
        }
        hideL.addView(hideText, LinearLayout.LayoutParams(-2, -2).apply { leftMargin = hideL.context.toPx(8) })
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row fills the popup width at a
        // fixed 47 height.
        moreContent.addView(hideL, ConstraintLayout.LayoutParams(-1, App.getInstance().toPx(47)))

        val line = View(moreContent.context).apply {
            setBackgroundColor(context.resources.getColor(Colors.colorWhite01_20))
        }
        moreContent.addView(line, ConstraintLayout.LayoutParams(-1, App.getInstance().toPx(1)).apply {
            marginStart = App.getInstance().toPx(16)
            marginEnd = App.getInstance().toPx(16)
        })

        val showL = LinearLayout(moreContent.context).apply {
            gravity = Gravity.CENTER_VERTICAL
            orientation = LinearLayout.HORIZONTAL
            setOnClickListener {
                if (!isThrottled(500)) {
                    SPUtils.getInstance().put("KEY_SHOW_STATE", true)
                    EventBus.getDefault().post(EventUpdateShowState())
                    morePopWindow?.dismiss()
                }
            }
        }
        val selectedShow = AppCompatImageView(showL.context).apply {
            setImageResource(R.drawable.icon_theme2_status_bar_select)
            scaleType = ImageView.ScaleType.CENTER_CROP
            if (selected) {
                show()
            } else {
                hide()
            }
        }
        showL.addView(selectedShow,
            ConstraintLayout.LayoutParams(showL.context.toPx(16), showL.context.toPx(16)).apply {
                marginStart = 22.dpToPx(showL)
            })

        val showText = AppCompatTextView(showL.context).apply {
            text = context.getString(R.string.str_show_card)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.toPx(18).toFloat())
            setTextColor(context.colorOf(Colors.colorGray05))
        }
        showL.addView(showText, LinearLayout.LayoutParams(-2, -2).apply { leftMargin = showL.context.toPx(8) })
        moreContent.addView(showL, ConstraintLayout.LayoutParams(-1, App.getInstance().toPx(47)))

        // Popup width is 140 converted by toPx, and its height wraps its content.
        val popWindow = CommonPopupWindow(moreContent, App.getInstance().toPx(140), -2, true)
        kotlin.runCatching {
            // The negative x offset moves the popup left of the more button's left edge, and the y
            // offset places it below the button. runCatching drops any exception thrown while
            // showing it.
            popWindow.showAsDropDown(target, App.getInstance().toPx(-115), App.getInstance().toPx(22))
        }
        morePopWindow = popWindow
        // The dismiss handling is passed this fragment and 0.
        popWindow.setOnDismissListener(StatusBarDismissHandler(this, 0))
    }
}
