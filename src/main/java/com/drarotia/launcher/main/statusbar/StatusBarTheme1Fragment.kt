/*
 * Shows a themed status bar: a date label fed by a shared time LiveData, a user avatar with a
 * theme overlay, a notification view and a voice panel driven by AI recognition states. initViews
 * binds the layout, then wires LiveData observers and click handlers, and updateVoice turns each
 * AiState into visibility of the voice layout, level meter and animation. The user-info observer
 * sets isDefaultAvatar, and the sticky EventBus subscriber reads it. onResume and updateDate use
 * binding, so initViews must have run before them.
 */
package com.drarotia.launcher.main.statusbar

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
import com.drarotia.launcher.base.EventNetStateEnable
import com.drarotia.launcher.base.EventPlugin
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setInvisible
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.BudingUISwitch
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentStatusBarTheme1Binding
import com.drarotia.launcher.main.shouldApplyTheme
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.ai.bean.AiState
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.system.SystemService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class StatusBarTheme1Fragment : BaseFragment() {

    /**
     * Assigned only in initViews; any earlier read throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutFragmentStatusBarTheme1Binding

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initViews() {
        binding = LayoutFragmentStatusBarTheme1Binding.bind(rootView)

        // The date font comes from the theme's landscape or portrait section, picked by the
        // current orientation; any failure is swallowed and the label keeps its layout font.
        val themeBean = SkinService.getInstance().themeBean
        if (themeBean is Theme1Bean) {
            try {
                val fontPath = if (ScreenUtils.isLandscape()) {
                    themeBean.landBean?.fontTypeface
                } else {
                    themeBean.portBean?.fontTypeface
                }
                binding.date.typeface = fontPath
            } catch (_: Throwable) {}
        }

        // Applies the current time right away, so the label is filled during initViews instead of
        // waiting for the observer's first delivery.
        SystemService.getInstance().timeService.timeMillisLive.value?.let {
            updateDate(it)
        }
        SystemService.getInstance().timeService.timeMillisLive.observe(
            viewLifecycleOwner
        ) { time ->
            updateDate(time)
        }
        binding.date.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            // When the amap count is exactly 2 and shouldApplyTheme is false, the tap does
            // nothing; otherwise an EventPlugin with PluginNotify.Time is posted.
            if (FloatAmapController.getInstance().getAmapCount() == 2 && !shouldApplyTheme) {
                return@setOnClickListener
            }
            EventBus.getDefault().post(EventPlugin(PluginNotify.Time))
        }

        AccountService.getInstance().userInfoData.observe(viewLifecycleOwner) {
            // A non-empty avatar loads circle-cropped together with the theme's
            // orientation-specific foreground; a null user or an empty avatar falls back to the
            // bundled default and sets isDefaultAvatar so refreshUserLogin can refetch.
            if (it != null && it.avatar.isNotEmpty()) {
                isDefaultAvatar = false
                binding.head.load(it.avatar, loadBuilder = {
                    transform(CircleCrop())
                })
                val themeBean = SkinService.getInstance().themeBean
                if (themeBean is Theme1Bean) {
                    try {
                        val url = if (ScreenUtils.isLandscape()) {
                            themeBean.landBean?.headFg
                        } else {
                            themeBean.portBean?.headFg
                        }
                        Glide.with(this)
                            .load(url)
                            .into(binding.headForeground)
                    } catch (_: Throwable) {}
                }
            } else {
                isDefaultAvatar = true
                binding.head.load(R.drawable.icon_default_head_home, loadBuilder = {
                    transform(CircleCrop())
                })
            }
            // Runs on every emission, widening the avatar's touch area by 14dp converted against
            // the head view.
            ClickUtils.expandClickArea(binding.head, 14.dpToPx(binding.head))
        }
        binding.head.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            it.navigationV2("drarotia://launcher/login")
        }

        AccountService.getInstance().notificationData.observe(viewLifecycleOwner) {
            // The last read id is kept in SPUtils under "latest_notification_id_read" and defaults
            // to 0 when nothing is stored; the listener writes back whatever id the view reports
            // as read.
            binding.notificationView.setNotification(
                SPUtils.getInstance().getInt("latest_notification_id_read", 0),
                it
            )
            binding.notificationView.setOnNotificationReadListener {
                SPUtils.getInstance().put("latest_notification_id_read", it)
            }
        }

        binding.infoNews.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            // Recognition starts only when every permission in the MICROPHONE group is granted and
            // no recognition is already running, so a second tap cannot start a parallel session;
            // a denial shows a toast instead.
            PermissionUtils.permissionGroup("MICROPHONE")
                .callback { isAllGranted, _, _, _ ->
                    if (isAllGranted) {
                        if (!AiService.getInstance().isRecognizing()) {
                            binding.voiceLayout.show()
                            AiService.getInstance().recognize(requireContext())
                        }
                    } else {
                        ToastUtils.showShort(requireContext().getString(R.string.recording_permission_not_granted))
                    }
                }.request()
        }
        AiService.getInstance().stateData.observe(viewLifecycleOwner) { updateVoice(it) }
        binding.stop.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            AiService.getInstance().stopRecognize()
        }
    }

    /**
     * The layout is made invisible first, and only the branches that need it show it again, so
     * RecognizeEnd, RecognizeFailed, AiReadEnd, SpeedEnd and any unmatched state leave it
     * invisible while it still takes up space.
     */
    private fun updateVoice(newState: AiState) {
        binding.voiceLayout.setInvisible()
        if (newState == AiState.RecognizeBegin) {
            binding.voiceLayout.show()
            binding.voiceInput.show()
            // Old levels are cleared and the view is redrawn, so each new session's meter starts
            // empty.
            binding.voiceInput.levels.clear()
            binding.voiceInput.invalidate()

            binding.speedAnim.hide()
        } else if (newState is AiState.RecognizeEnd) {
            binding.voiceInput.hide()
        } else if (newState == AiState.RecognizeFailed) {
            binding.voiceInput.hide()
        } else if (newState is AiState.RecognizeIng) {
            binding.voiceLayout.show()
            binding.voiceInput.show()
            // Each RecognizeIng appends its volume to the meter; five updates add five bars to the
            // levels list.
            binding.voiceInput.addLevel(newState.volume)
        } else if (newState == AiState.AiReadBegin) {
            binding.voiceLayout.show()
            binding.voiceInput.hide()

            // The ai_loading and ai_speed animations share one view, so each state sets its
            // animation before playing it.
            binding.speedAnim.setAnimation(R.raw.ai_loading)
            binding.speedAnim.show()
            binding.speedAnim.playAnimation()
        } else if (newState == AiState.AiReadEnd) {
            binding.speedAnim.hide()
        } else if (newState == AiState.SpeedBegin) {
            binding.voiceLayout.show()
            binding.speedAnim.setAnimation(R.raw.ai_speed)
            binding.speedAnim.show()
            binding.speedAnim.playAnimation()
        } else if (newState == AiState.SpeedEnd) {
            binding.speedAnim.hide()
        }
    }

    /**
     * Starts false and becomes true only after the user-info observer has seen a null user or an
     * empty avatar.
     */
    var isDefaultAvatar = false
    /**
     * Being sticky, the most recent EventNetStateEnable is also delivered on registration; user
     * info is refetched only while the default avatar is shown and the account is logged in.
     */
    @Subscribe(sticky = true)
    fun refreshUserLogin(event: EventNetStateEnable) {
        if (isDefaultAvatar && AccountService.getInstance().isLoggedIn()) {
            AccountService.getInstance().fetchUserInfo()
        }
    }

    fun updateDate(time: Long?) {
        // A null or non-positive time gives an empty label. Otherwise landscape uses the pattern
        // "M月d日", the weekday and "HH:mm", and portrait uses "yyyy/MM/dd" and the weekday.
        binding.date.text = time?.also { App.getInstance() }?.takeIf { it > 0 }?.run {
            val weekdayName = Utils.getWeekdayNameCn(this)
            if (ScreenUtils.isLandscape()) {
                "${TimeUtils.millis2String(this, "M月d日")} $weekdayName ${
                    TimeUtils.millis2String(
                        this,
                        "HH:mm"
                    )
                }"
            } else {
                "${TimeUtils.millis2String(this, "yyyy/MM/dd")} $weekdayName"
            }
        } ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_status_bar_theme1
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a change to the switch takes effect the next time the
        // fragment resumes; setInvisible keeps the label's space in the layout.
        if (BudingUISwitch.statusBarEnabled) {
            binding.date.show()
        } else {
            binding.date.setInvisible()
        }
    }
}
