/*
 * Volume slider for one audio stream, inflated from a layout and reached through binding;
 * subclasses choose the stream by overriding streamType. update reads the stream's maximum and
 * current volume, loads them into the bg slider, and wires slider changes and the min and max
 * icons to volumeService.setVolume. It runs from the base class's init hook and again on every
 * volumesLive emission observed from onAttachedToWindow.
 */
package com.drarotia.launcher.main.navigator.widgets

import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.VolumeUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutViewNavigatorItemScreenVolumeBinding
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.service.system.SystemService

open class NavigatorVolumeView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null
) : BaseLifecycleView(
    context, set
) {

    /**
     * A computed getter, so every read returns the subclass override's stream.
     */
    open val streamType: Int
        get() = AudioManager.STREAM_MUSIC

    val binding: LayoutViewNavigatorItemScreenVolumeBinding
    /**
     * The map's contents are ignored; any change makes update read the stream again.
     */
    private val observer = Observer<Map<Int, Int>> {
        update()
    }

    init {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_view_navigator_item_screen_volume, this, false)
        addView(view)

        binding = LayoutViewNavigatorItemScreenVolumeBinding.bind(view)
    }

    fun update() {
        val max = VolumeUtils.getMaxVolume(streamType)
        // An unknown volume shows as full; with a max of 15 and no reading, the slider sits at 15.
        val value = SystemService.getInstance().volumeService.getVolume(streamType) ?: max
        binding.bg.apply {
            maxValue = max
            setCurrentValue(value)
            processChange = {
                SystemService.getInstance().volumeService.setVolume(streamType, it)
            }
        }
        // The listeners and processChange are replaced on every update, so the max used here is
        // the one read in the latest call.
        binding.iconMin.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            binding.bg.setCurrentValue(0)
            SystemService.getInstance().volumeService.setVolume(streamType, 0)
        }
        binding.iconMax.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            binding.bg.setCurrentValue(max)
            SystemService.getInstance().volumeService.setVolume(streamType, max)
        }
    }

    final override fun init() {
        update()
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SystemService.getInstance().volumeService.volumesLive.observe(this, observer)
    }
}
