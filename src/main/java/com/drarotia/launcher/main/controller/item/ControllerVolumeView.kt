/*
 * Shows one audio stream's volume as a SlideView bar and writes drags back to the volume service;
 * update loads the stream's maximum and current level into the bar, and it runs from init and on
 * every volumesLive emission once the view is attached.
 */
package com.drarotia.launcher.main.controller.item

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.VolumeUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.LayoutViewControllerItemScreenVolumeBinding
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.service.system.SystemService

/**
 * 音量调节
 */
open class ControllerVolumeView(context: Context, attrs: AttributeSet? = null) : BaseLifecycleView(context, attrs) {

    val binding: LayoutViewControllerItemScreenVolumeBinding =
        LayoutViewControllerItemScreenVolumeBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_view_controller_item_screen_volume, this, false)
                .apply { addView(this) }
        )

    private val volumeObserver = Observer<Any?> {
        update()
    }

    override fun init() {
        update()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Observing with this view as lifecycle owner ties the subscription to the view's own
        // lifecycle.
        SystemService.getInstance().volumeService.volumesLive.observe(this, volumeObserver)
    }

    fun update() {
        val max = VolumeUtils.getMaxVolume(streamType())
        // A null reading falls back to max, so the bar is drawn full.
        val current = SystemService.getInstance().volumeService.getVolume(streamType()) ?: max
        binding.bg.apply {
            // Set before setCurrentValue, which drops values above maxValue and divides by it.
            maxValue = max
            setCurrentValue(current)
            processChange = {
                SystemService.getInstance().volumeService.setVolume(streamType(), it)
            }
        }
    }

    /** 调节的音频流类型，子类可重写 */
    open fun streamType(): Int = AudioManager.STREAM_MUSIC
}
