/*
 * Shows a home-screen music panel whose icon and visible player follow the current audio source
 * from MusicManager. initViews creates the audio-focus helper, makes the icon open the
 * app-selection route, and observes the source with the view's lifecycle. Each new source value
 * goes to updateAudioSource, which switches between the music and radio play views. Plugin
 * show-state events from EventBus refresh the music view's float icon.
 */
package com.drarotia.launcher.main.home.plugins1.music

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventUpdatePluginShowState
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginMusic5x3Binding
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PluginMusic5x3Fragment : BaseFragment() {

    /**
     * Inflated on first access, so onCreateView and every later update use the same view tree.
     */
    private val binding by lazy { LayoutFragmentPluginMusic5x3Binding.inflate(layoutInflater) }

    /**
     * Null until initViews runs; focus is requested only when the radio source is chosen.
     */
    private var audioFocusHelper: AudioFocusHelper? = null

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Also triggered by this fragment's own post in the radio branch of updateAudioSource.
     */
    @Subscribe
    fun updatePluginShowState(event: EventUpdatePluginShowState){
        binding.musicPlayView.updateFloatIconState()
    }

    override fun initViews() {
        audioFocusHelper = AudioFocusHelper(requireContext())

        binding.icon.setOnClickListener{
            // Clicks within 500 ms of an earlier one are ignored.
            if(isThrottled(500)) return@setOnClickListener
            // Any failure while building the bundle or navigating is swallowed, so a tap never
            // crashes the panel.
            kotlin.runCatching {
                val bundle = Bundle()
                bundle.putString("key_type", "music")
                context.navigationV2("drarotia://launcher/plugin/app/select", bundle)
            }
        }

        MusicManager.getInstance().source.observe(viewLifecycleOwner){
            updateAudioSource(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    private fun updateAudioSource(source: String) {

        // An installed package wins over the two named fallbacks below; Bluetooth gets a bundled
        // drawable, other apps their own icon.
        if (source.isPackageInstalled()){
            val icon = if (source == "com.android.bluetooth"){
                resources.getDrawable(R.drawable.ic_bluetooth_music)
            }else{
                AppUtils.getAppIcon(source)
            }

            binding.musicPlayView.visible()
            binding.radioPlayView.gone()

            binding.icon.load(icon)

            // Stopping radio here keeps radio from playing while a music source is shown.
            RadioManager.getInstance(requireContext()).stopRadio()
        }else if (source == "com.tencent.qqmusiccar"){
            val icon = resources.getDrawable(R.drawable.icon_music)

            binding.musicPlayView.visible()
            binding.radioPlayView.gone()
            binding.icon.load(icon)

            RadioManager.getInstance(requireContext()).stopRadio()
        }else if (source == "com.buding.radio"){
            val icon = resources.getDrawable(R.drawable.icon_radio)
            binding.radioPlayView.reset()

            binding.radioPlayView.visible()
            binding.musicPlayView.gone()

            SPUtils.getInstance().put("key_select_plugin_SHOW", "plugin_dismiss")
            EventBus.getDefault().post(EventUpdatePluginShowState())
            audioFocusHelper?.requestAudioFocus()
            binding.icon.load(icon)
        }
    }

}
