/*
 * Shows a 4x1 home plugin that switches between a music view and a radio view according to the
 * audio source that MusicManager publishes. initViews sets up the icon click, the audio focus
 * helper and the source observer, in that order. Each source change goes through
 * updateAudioSource, which picks the visible view and the icon. Plugin show-state events from
 * EventBus refresh the music view's floating icon.
 */
package com.drarotia.launcher.main.home.plugins1.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventUpdatePluginShowState
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginMusic4x1Binding
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PluginMusic4x1Fragment : BaseFragment() {

    /**
     * Inflated on first access and reused, so onCreateView returns the same root each time.
     */
    private val binding by lazy { LayoutFragmentPluginMusic4x1Binding.inflate(layoutInflater) }

    /**
     * Null until initViews runs. The observer is registered after it is set, so the radio branch
     * sees a helper.
     */
    private var audioFocusHelper: AudioFocusHelper? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun isEventBusEnabled(): Boolean = true

    override fun initViews() {
        ClickUtils.expandClickArea(binding.icon, ServiceShortcuts.dpToPx(App.instance, 12))

        audioFocusHelper = AudioFocusHelper(requireContext())

        binding.icon.setOnClickListener {
            // Clicks that come within 500 ms of the previous one are dropped.
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            // A navigation failure is swallowed, so a click never crashes the plugin.
            runCatching {
                val extras = Bundle()
                extras.putString("key_type", "music")
                context.navigationV2("drarotia://launcher/plugin/app/select", extras)
            }
        }
        MusicManager.getInstance().source.observe(viewLifecycleOwner) { source ->
            updateAudioSource(source)
        }
    }

    /**
     * The installed-package check runs first. An installed "com.tencent.qqmusiccar" or
     * "com.buding.radio" therefore takes the music branch. A source that is uninstalled and
     * matches no literal leaves the views unchanged.
     */
    private fun updateAudioSource(source: String) {
        if (source.isPackageInstalled()) {
            val drawable = if (source == "com.android.bluetooth") {
                resources.getDrawable(R.drawable.ic_bluetooth_music)
            } else {
                AppUtils.getAppIcon(source)
            }
            binding.musicPlayView.show()
            binding.radioPlayView.hide()
            binding.icon.load(drawable)

            // Stops the radio when music takes over, so the two do not play at once.
            RadioManager.getInstance(requireContext()).stopRadio()
        } else if (source == "com.tencent.qqmusiccar") {
            val drawable = resources.getDrawable(R.drawable.icon_music)
            binding.musicPlayView.show()
            binding.radioPlayView.hide()
            binding.icon.load(drawable)

            RadioManager.getInstance(requireContext()).stopRadio()
        } else if (source == "com.buding.radio") {
            val drawableRadio = resources.getDrawable(R.drawable.icon_radio)
            binding.radioPlayView.apply {
                binding.radioTitle.text = context.getString(R.string.no_info_available)
                binding.radioFavorite.load(R.drawable.icon_favorite)
                binding.play.setOnClickListener(
                    ResetDetailClickListener(this@apply))
                binding.radioFavorite.setOnClickListener(ResetNoopClickListener())
            }
            binding.radioPlayView.show()
            binding.musicPlayView.hide()
            // The preference is written before the event is posted, so receivers read
            // "plugin_dismiss".
            SPUtils.getInstance().put("key_select_plugin_SHOW", "plugin_dismiss")
            ServiceShortcuts.postPluginShowEvent(EventBus.getDefault())
            audioFocusHelper?.apply { requestAudioFocus() }

            binding.icon.load(drawableRadio)
        }
    }

    @Subscribe
    fun updatePluginShowState(event: EventUpdatePluginShowState) {
        // Runs on every show-state event, whichever source is active.
        binding.musicPlayView.updateFloatIconState()
    }

}
