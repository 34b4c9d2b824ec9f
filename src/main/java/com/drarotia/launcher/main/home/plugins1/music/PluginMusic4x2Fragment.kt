/*
 * Drives a 4x2 home-screen music widget that shows either the music player view or the radio
 * player view, depending on the audio source that MusicManager publishes, and sets the source icon
 * to match. initViews creates the audio-focus helper and then observes the source with the view
 * lifecycle, so updateAudioSource runs on each source change. Tapping the icon opens the
 * app-selection route with type "music". Plugin show-state events from EventBus refresh the music
 * view's float icon.
 */
package com.drarotia.launcher.main.home.plugins1.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventUpdatePluginShowState
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginMusic4x2Binding
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PluginMusic4x2Fragment : BaseFragment() {

    private val binding by lazy { LayoutFragmentPluginMusic4x2Binding.inflate(layoutInflater) }
    /**
     * Set in initViews before the source observer is registered, so it is non-null when the radio
     * branch runs.
     */
    private var audioFocusHelper: AudioFocusHelper? = null


    /**
     * Delivered only because isEventBusEnabled returns true.
     */
    @Subscribe
    fun updatePluginShowState(state: EventUpdatePluginShowState) {
        binding.musicPlayView.updateFloatIconState()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun initViews() {
        audioFocusHelper = AudioFocusHelper(requireContext())
        binding.icon.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // runCatching swallows any failure from building or following the route.
            runCatching {
                val bundle = Bundle()
                bundle.putString("key_type", "music")
                navigationV2(context, "drarotia://launcher/plugin/app/select", bundle)
            }
        }
        MusicManager.getInstance().source.observe(viewLifecycleOwner) { source ->
            updateAudioSource(source)
        }
    }

    private fun updateAudioSource(source: String) {
        binding.apply {
            // The installed check comes first, so an installed package takes this branch even if
            // it matches a later name. For example, an installed "com.buding.radio" shows the
            // music view and stops the radio. A source that matches no branch leaves both views
            // and the icon unchanged.
            if (source.isPackageInstalled()) {
                val d = if (source == "com.android.bluetooth") {
                    resources.getDrawable(R.drawable.ic_bluetooth_music)
                } else {
                    AppUtils.getAppIcon(source)
                }
                musicPlayView.show()
                radioPlayView.hide()
                icon.load(d)
                // Switching to an app source stops any radio playback.
                RadioManager.getInstance(requireContext()).stopRadio()
            } else if (source == "com.tencent.qqmusiccar") {
                val d = resources.getDrawable(R.drawable.icon_music)
                musicPlayView.show()
                radioPlayView.hide()
                icon.load(d)
                RadioManager.getInstance(requireContext()).stopRadio()
            } else if (source == "com.buding.radio") {
                val d = resources.getDrawable(R.drawable.icon_radio)
                radioPlayView.reset()
                radioPlayView.show()
                musicPlayView.hide()
                // Only the radio source stores the dismiss flag, posts the show event and requests
                // audio focus.
                SPUtils.getInstance().put("key_select_plugin_SHOW", "plugin_dismiss")
                ServiceShortcuts.postPluginShowEvent(EventBus.getDefault())
                audioFocusHelper?.requestAudioFocus()
                icon.load(d)
            }
        }
    }
}
