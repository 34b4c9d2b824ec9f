/*
 * Drives a status-bar fragment that shows the user's avatar, a notification view and a
 * voice-assistant panel. initViews binds the layout and registers LiveData observers on
 * AccountService and AiService, so the views follow their state, and each click handler ignores
 * taps within 500 ms. The defaultAvatar flag, set by the user-info observer, is read by the sticky
 * EventBus subscriber, which refetches user info on EventNetStateEnable. Every AiState change goes
 * through updateVoice, which switches the voice layout, level meter and animation. The last-read
 * notification id is stored in SPUtils under "latest_notification_id_read".
 */
package com.drarotia.launcher.main.statusbar

import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventNetStateEnable
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.toExpandPx
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentStatusBarTheme3Binding
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.ai.bean.AiState
import org.greenrobot.eventbus.Subscribe

class StatusBarTheme3Fragment : BaseFragment() {

    /**
     * Assigned in initViews before any observer is registered, so updateVoice can read it when the
     * first AiState arrives.
     */
    private lateinit var binding: LayoutFragmentStatusBarTheme3Binding

    // True while the default head image is shown instead of the user's avatar
    private var defaultAvatar = false

    /**
     * Being sticky, the subscriber also gets the last posted event when it registers. It refetches
     * only while the placeholder is shown and the user is logged in.
     */
    @Subscribe(sticky = true)
    fun refreshUserLogin(event: EventNetStateEnable) {
        if (defaultAvatar && ServiceShortcuts.isLoggedIn(AccountService)) {
            AccountService.getInstance().fetchUserInfo()
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_status_bar_theme3

    override fun isEventBusEnabled() = true

    override fun initViews() {
        binding = LayoutFragmentStatusBarTheme3Binding.bind(rootView)
        binding.run {
            // Fires on every user-info change. A null value or an empty avatar string falls back
            // to the default head image.
            AccountService.getInstance().userInfoData.observe(viewLifecycleOwner) {
                if (it != null && it.avatar.isNotEmpty()) {
                    defaultAvatar = false
                    head.load(it.avatar) {
                        transform(CircleCrop())
                    }
                } else {
                    defaultAvatar = true
                    head.load(R.drawable.icon_default_head_home) {
                        transform(CircleCrop())
                    }
                }

                // Runs after every avatar update, not only once.
                ClickUtils.expandClickArea(head, 14.toExpandPx(head))
            }

            head.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener

                it.navigationV2("drarotia://launcher/login")
            }

            infoNews.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener

                // On a grant, recognition starts only if none is running, so a second tap does not
                // start another session.
                PermissionUtils.permissionGroup("MICROPHONE")
                    .callback { result, _, _, _ ->
                        if (result) {
                            if (!AiService.getInstance().isRecognizing()) {
                                voiceLayout.visible()
                                AiService.getInstance().recognize(requireContext())
                            }
                        } else {
                            ToastUtils.showShort(
                                requireContext().getString(R.string.recording_permission_not_granted)
                            )
                        }
                    }.request()
            }

            AiService.getInstance().stateData.observe(viewLifecycleOwner) {
                updateVoice(it)
            }

            stop.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener

                AiService.getInstance().stopRecognize()
            }

            AccountService.getInstance().notificationData.observe(viewLifecycleOwner) {
                // Passes the stored last-read id, or 0 when none has been saved.
                notificationView.setNotification(
                    SPUtils.getInstance().getInt("latest_notification_id_read", 0), it
                )
                // Replaced on each emission. It saves the id of a notification once it is read.
                notificationView.setOnNotificationReadListener { id ->
                    SPUtils.getInstance().put("latest_notification_id_read", id)
                }
            }
        }
    }

    private fun updateVoice(it: AiState) = binding.run {
        // Hides the panel first, so any state whose branch does not make it visible again leaves
        // it hidden. For example, RecognizeEnd hides both the panel and the meter. Object states
        // are matched with == and data-carrying ones with is.
        voiceLayout.invisible()
        if (it == AiState.RecognizeBegin) {
            voiceLayout.visible()
            voiceInput.visible()
            // Clears old levels so a new session's meter starts empty. Invalidating redraws it at
            // once.
            voiceInput.levels.clear()
            voiceInput.invalidate()
            speedAnim.gone()
        } else if (it is AiState.RecognizeEnd) {
            voiceInput.gone()
        } else if (it == AiState.RecognizeFailed) {
            voiceInput.gone()
        } else if (it is AiState.RecognizeIng) {
            voiceLayout.visible()
            voiceInput.visible()
            // Each RecognizeIng appends its volume, so the meter grows with every update.
            voiceInput.addLevel(it.volume)
        } else if (it == AiState.AiReadBegin) {
            voiceLayout.visible()
            voiceInput.gone()
            speedAnim.setAnimation(R.raw.ai_loading)
            speedAnim.visible()
            speedAnim.playAnimation()
        } else if (it == AiState.AiReadEnd) {
            speedAnim.gone()
        } else if (it == AiState.SpeedBegin) {
            voiceLayout.visible()
            speedAnim.setAnimation(R.raw.ai_speed)
            speedAnim.visible()
            speedAnim.playAnimation()
        } else if (it == AiState.SpeedEnd) {
            speedAnim.gone()
        }
    }
}
