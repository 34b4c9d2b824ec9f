/*
 * A 4x3 car-play card that follows the audio source reported by MusicManager. Once attached, it
 * observes MusicManager.source and on each change swaps between the music and radio views and
 * loads the source icon. For music sources it stops the radio. For the radio source it resets the
 * radio view, stores a dismiss flag, posts a plugin-show event and requests audio focus. Tapping
 * the icon opens the music app selection route, at most once per 500 ms.
 */
package com.drarotia.launcher.main.home.carplay.music

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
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
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutCarPlayPluginAudio4x3Binding
import com.drarotia.launcher.main.home.carplay.widget.CarPlayPluginElement
import com.drarotia.launcher.main.home.plugins1.music.AudioFocusHelper
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MusicPlugin4x3Element(context: Context) : CarPlayPluginElement(context) {
    private val binding = LayoutCarPlayPluginAudio4x3Binding.inflate(
        LayoutInflater.from(context),
        this,
        true,
    )

    /**
     * Created in init and again on every attach, so the most recent attach replaces the helper.
     */
    var audioFocusHelper: AudioFocusHelper? = null

    init {
        audioFocusHelper = AudioFocusHelper(context)
    }

    private fun updateAudioSource(source: String) {
        // The installed check comes first, so the two package branches below only run when that
        // package is not installed. A source matching no branch leaves the views unchanged.
        if (isPackageInstalled(source)) {
            // Bluetooth audio gets a bundled icon instead of the package's app icon.
            val drawable = if (source == "com.android.bluetooth") {
                resources.getDrawable(R.drawable.ic_bluetooth_music)
            } else {
                AppUtils.getAppIcon(source)
            }
            binding.musicPlayView.show()
            binding.musicPlayView.isClickable=false
            binding.radioPlayView.hide()
            binding.icon.load(drawable)
            RadioManager.getInstance(context).stopRadio()
        }else if (source == "com.tencent.qqmusiccar"){
            val drawable = resources.getDrawable(R.drawable.icon_music)
            binding.musicPlayView.show()
            binding.musicPlayView.isClickable=false
            binding.radioPlayView.hide()
            binding.icon.load(drawable)
            RadioManager.getInstance(context).stopRadio()
        }else if (source == "com.buding.radio"){
            val drawable = resources.getDrawable(R.drawable.icon_radio)
            binding.radioPlayView.reset()
            binding.radioPlayView.show()
            binding.musicPlayView.hide()
            // The flag is written before the event is posted, so listeners that read it see
            // plugin_dismiss.
            SPUtils.getInstance().put("key_select_plugin_SHOW", "plugin_dismiss")
            ServiceShortcuts.postPluginShowEvent(EventBus.getDefault())
            audioFocusHelper?.requestAudioFocus()
            binding.icon.load(drawable)
        }
    }
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Widens the icon's touch area by 12 dp, converted to pixels.
        ClickUtils.expandClickArea(binding.icon, ServiceShortcuts.dpToPx(App.instance, 12))
        audioFocusHelper = AudioFocusHelper(context)
        binding.icon.setOnClickListener {
            // 防止重复点击
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            // runCatching drops any navigation exception, so a failed route does not crash the
            // card.
            runCatching {
                context.navigationV2("drarotia://launcher/plugin/app/select", Bundle().apply {
                    putString("key_type", "music")
                })
            }
        }
        // Passing this as owner means the observer follows the element's own lifecycle. A value
        // already set is delivered as soon as the owner is active.
        MusicManager.instance.source.observe(this)  { source ->
            updateAudioSource(source)
        }
    }

    @Subscribe
    fun updatePluginShowState(event: EventUpdatePluginShowState){
        binding.musicPlayView.updateFloatIconState()
    }
}
