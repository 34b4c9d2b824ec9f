/*
 * Shows the current music source's icon, title and play state in a small fragment, and forwards
 * taps on the previous, play, next and icon views. initViews binds the layout and pushes the
 * controller's current state through updateMusic, waiting for the first layout pass if needed. It
 * then observes later changes for the view's lifetime. updateMusic also caches `playing`, which
 * the icon click reads to choose between restoring the current app and opening the app selection
 * page.
 */
package com.drarotia.launcher.service.plugin.builtin.mix

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutNavigatorMusicPluginFragmentBinding
import com.drarotia.launcher.main.home.carplay.music.BridgeUtils
import com.drarotia.launcher.main.navigator.navigatorBarEnabled
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying

class NavigatorMusicPluginFragment : BaseFragment() {

    private lateinit var binding: LayoutNavigatorMusicPluginFragmentBinding
    /**
     * Written only by updateMusic: true when the last state's `state` value was 2 or more.
     */
    private var playing = false

    private fun updateMusic(data: QQMusicUpdateState?) {
        // Returns early while detached, because resources and getString below need a context.
        context ?: return
        // A null update becomes a default-constructed state, so the fallback branches below decide
        // the display.
        val state = data ?: QQMusicUpdateState()
        // With no album art and no title, the music service's own app icon is shown, or the
        // bundled QQ icon if that package is not installed. With no art but a title, a placeholder
        // is shown. Any other uninstalled service leaves the previous icon in place.
        if (state.albumImgUrl.isEmpty()) {
            if (state.title.isEmpty()) {
                val music = BridgeUtils.getMusicServiceName(MusicManager.Companion)
                if (music.isPackageInstalled()) {
                    binding.musicIcon.load(AppUtils.getAppIcon(music))
                } else if (music == "com.tencent.qqmusiccar") {
                    binding.musicIcon.load(resources.getDrawable(R.drawable.icon_qq))
                }
            } else {
                binding.musicIcon.load(R.drawable.icon_music_empty, 6)
            }
        } else {
            binding.musicIcon.load(state.albumImgUrl, 6)
        }
        // The title uses the same fallback; an uninstalled service other than the QQ package
        // leaves the old text unchanged.
        if (state.title.isEmpty()) {
            val music = BridgeUtils.getMusicServiceName(MusicManager.Companion)
            if (music.isPackageInstalled()) {
                binding.musicTitle.text = AppUtils.getAppName(music)
            } else if (music == "com.tencent.qqmusiccar") {
                binding.musicTitle.text = getString(R.string.music_qq_title)
            }
        } else {
            binding.musicTitle.text = state.title
        }
        // This selected flag decides which operation the play button sends on its next tap.
        binding.musicPlay.isSelected = state.isPlaying()
        playing = state.state >= 2
    }

    override fun initViews() {
        binding = LayoutNavigatorMusicPluginFragmentBinding.bind(rootView)

        ClickUtils.expandClickArea(binding.musicPrev, App.instance.dp(12))
        ClickUtils.expandClickArea(binding.musicIcon, App.instance.dp(12))
        ClickUtils.expandClickArea(binding.musicNext, App.instance.dp(12))

        // Before the first layout, the initial update waits for a layout pass. The listener
        // removes itself first, so the observer is registered only once.
        if (!ViewCompat.isLaidOut(binding.root) || binding.root.isLayoutRequested) {
            binding.root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    // The current value is applied at once, so the view does not wait for the next
                    // emission.
                    updateMusic(QQMusicCarController.instance.state.value)
                    QQMusicCarController.instance.state.observe(viewLifecycleOwner) { carData ->
                        updateMusic(carData)
                    }
                }
            })
        } else {
            updateMusic(QQMusicCarController.instance.state.value)
            QQMusicCarController.instance.state.observe(viewLifecycleOwner) { carData ->
                updateMusic(carData)
            }
        }

        binding.musicPlay.setOnClickListener {
            // Taps within 500 ms of the last one are dropped, and the transport buttons do nothing
            // while navigatorBarEnabled is true.
            if (isThrottled(500L) || navigatorBarEnabled) {
                return@setOnClickListener
            }
            // A selected button sends operation 1 and an unselected one sends 0.
            if (it.isSelected) {
                QQMusicCarController.getInstance().doOperation(1)
            } else {
                QQMusicCarController.getInstance().doOperation(0)
            }
        }

        binding.musicPrev.setOnClickListener {
            if (isThrottled(500L) || navigatorBarEnabled) {
                return@setOnClickListener
            }
            QQMusicCarController.getInstance().doOperation(2)
        }

        binding.musicNext.setOnClickListener {
            if (isThrottled(500L) || navigatorBarEnabled) {
                return@setOnClickListener
            }
            QQMusicCarController.getInstance().doOperation(3)
        }

        binding.musicIcon.setOnClickListener {
            // The icon is throttled but, unlike the transport buttons, not gated by
            // navigatorBarEnabled.
            if (isThrottled(500L)) return@setOnClickListener

            if (HomeThemeService.isThemeNameEqual("theme_1")) {
                return@setOnClickListener
            }

            // Reads the value cached by the last updateMusic call rather than querying the
            // controller again.
            if (playing) {
                QQMusicCarController.restoreCurrentApp()
            } else {
                it.navigationV2(
                    "drarotia://launcher/plugin/app/select",
                    Bundle().apply {
                        putString("key_type", "music")
                    }
                )
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_navigator_music_plugin_fragment
    }
}
