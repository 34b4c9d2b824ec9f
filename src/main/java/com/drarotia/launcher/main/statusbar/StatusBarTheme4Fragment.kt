/*
 * Drives a status-bar fragment that shows the user's avatar, a voice-assistant panel and a
 * notification strip, all wired up in initViews. The avatar comes from an observed user-info
 * stream. When that stream has no avatar URL, the fragment shows a default image and sets
 * isDefaultAvatar, so a sticky network event can later trigger a user-info refetch. Tapping the
 * info view checks microphone permission and starts recognition. An observed AI state stream then
 * switches between the level meter and the animation views, and the last read notification id is
 * kept in shared preferences.
 */
package com.drarotia.launcher.main.statusbar

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventNetStateEnable
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.resetVisibility
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentStatusBarTheme4Binding
import com.drarotia.launcher.oneplusx.event.post
import com.drarotia.launcher.oneplusx.event.toTaggedEvent
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.ai.bean.AiState
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import org.greenrobot.eventbus.Subscribe

class StatusBarTheme4Fragment : BaseFragment() {

    private lateinit var binding: LayoutFragmentStatusBarTheme4Binding

    override fun getLayoutId(): Int = R.layout.layout_fragment_status_bar_theme4

    override fun isEventBusEnabled(): Boolean = true

    /**
     * Set to true only when the user info is null or its avatar is empty; refreshUserLogin reads
     * it to decide whether to refetch.
     */
    private var isDefaultAvatar = false

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(sticky = true)
    fun refreshUserLogin(event: EventNetStateEnable) {
        // Because the subscription is sticky, the last posted event is also delivered at
        // registration. The fetch runs only while the default avatar is shown and the user is
        // logged in.
        if (isDefaultAvatar && AccountService.getInstance().isLoggedIn()) {
            AccountService.getInstance().fetchUserInfo()
        }
    }

    override fun initViews() {
        // Binds to the already inflated rootView, so this must run before any observer or listener
        // below touches binding.
        binding = LayoutFragmentStatusBarTheme4Binding.bind(rootView)

        AccountService.getInstance().userInfoData.observe(viewLifecycleOwner) {
            if (it != null && it.avatar.isNotEmpty()) {
                isDefaultAvatar = false
                binding.head.load(it.avatar) {
                    this.transform(CircleCrop())
                }
                // Only a Theme1Bean leads to a foreground overlay load; for any other theme type
                // headForeground is left as it is.
                val bean = SkinService.getInstance().themeBean

                if (bean is Theme1Bean) {
                    // runCatching absorbs any failure from the orientation lookup or the Glide
                    // call, so the avatar is still shown. fgUrl is null when the matching
                    // orientation bean is missing.
                    kotlin.runCatching {
                        val fgUrl = if (ScreenUtils.isLandscape()) {
                            bean.landBean?.headFg
                        } else {
                            bean.portBean?.headFg
                        }
                        Glide.with(this)
                            .load(fgUrl)
                            .into(binding.headForeground)
                    }
                }
            } else {
                isDefaultAvatar = true
                binding.head.load(R.drawable.icon_default_head_home) {
                    transform(CircleCrop())
                }
            }

            // Runs on every emission, whichever avatar branch was taken, widening the avatar's
            // touch area by 14 dp.
            ClickUtils.expandClickArea(binding.head, 14.dpToPx(binding.head))
        }

        binding.head.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            it.navigationV2(
                "drarotia://launcher/login"
            )
        }

        binding.infoNews.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener

            // check permissions
            PermissionUtils.permissionGroup("MICROPHONE")
                .callback(PermissionUtils.SingleCallback { isAllGranted, _, _, _ ->
                    if (isAllGranted) {
                        // Skips starting a second session while one is running, and shows
                        // voiceLayout right away, before any recognition state arrives.
                        if (!AiService.getInstance().isRecognizing()) {
                            binding.voiceLayout.show()

                            AiService.getInstance().recognize(requireContext())
                        }
                    } else {
                        ToastUtils.showShort(requireContext().getString(R.string.recording_permission_not_granted))
                    }
                }).request()
        }

        AiService.getInstance().stateData.observe(viewLifecycleOwner) { state ->
            binding.voiceLayout.resetVisibility()

            when (state) {
                AiState.RecognizeBegin -> {
                    binding.voiceLayout.show()
                    binding.voiceInput.show()

                    // Clearing the stored levels and redrawing gives each new session an empty
                    // meter instead of the previous session's bars.
                    binding.voiceInput.levels.clear()
                    binding.voiceInput.invalidate()

                    binding.speedAnim.hide()
                }

                is AiState.RecognizeIng -> {
                    binding.voiceLayout.show()
                    binding.voiceInput.show()
                    // Each RecognizeIng emission appends one volume sample to the meter.
                    binding.voiceInput.addLevel(state.volume)
                }

                is AiState.RecognizeEnd -> binding.voiceInput.hide()

                AiState.RecognizeFailed -> binding.voiceInput.hide()

                // Swaps the meter for the loading animation. SpeedBegin later loads a different
                // animation into the same speedAnim view, and each matching End state hides it.
                AiState.AiReadBegin -> {
                    binding.voiceLayout.show()
                    binding.voiceInput.hide()

                    binding.speedAnim.setAnimation(R.raw.ai_loading)
                    binding.speedAnim.show()
                    binding.speedAnim.playAnimation()
                }

                AiState.AiReadEnd -> binding.speedAnim.hide()

                AiState.SpeedBegin -> {
                    binding.voiceLayout.show()

                    binding.speedAnim.setAnimation(R.raw.ai_speed)
                    binding.speedAnim.show()
                    binding.speedAnim.playAnimation()
                }

                AiState.SpeedEnd -> binding.speedAnim.hide()

                else -> Unit
            }
        }

        binding.stop.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener

            AiService.getInstance().stopRecognize()
        }

        binding.lock.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener

            "key_ai_open_lock_screen".toTaggedEvent().post()
        }

        AccountService.getInstance().notificationData.observe(viewLifecycleOwner) {
            // Passes the stored last read id, or 0 if none is stored, along with the new data. The
            // listener below saves whatever id the view reports as read, so the next emission
            // starts from that id.
            binding.notificationView.setNotification(
                SPUtils.getInstance().getInt("latest_notification_id_read", 0),
                it
            )

            // Set again on every emission, replacing the listener from the previous one.
            binding.notificationView.setOnNotificationReadListener { messageId ->
                SPUtils.getInstance().put("latest_notification_id_read", messageId)
            }
        }
    }
}
