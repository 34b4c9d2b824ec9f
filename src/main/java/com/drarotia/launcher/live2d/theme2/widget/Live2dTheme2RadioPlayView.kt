/*
 * Radio control panel for the Live2D theme. When attached to a window, it wires its buttons to the
 * shared RadioManager and to navigation routes, then observes three streams from RadioModelManager
 * to refresh the cover, titles, play icon, favorite state and prev/next enabled states. The cached
 * radioInfo is written only by the radioInfoCopy observer. It gates the prev, next and collect
 * actions, and decides whether play toggles playback or opens the radio detail screen.
 */
package com.drarotia.launcher.live2d.theme2.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.media3.container.ServiceShortcuts
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setOnClickListeners
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewLive2dTheme2RadioPlayBinding
import com.drarotia.launcher.live2d.theme.widget.ConsumingTouchListener
import com.drarotia.launcher.main.radio.RadioManager
import com.drarotia.launcher.main.radio.RadioModelManager
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.radio.RadioInfo
import com.drarotia.launcher.router.navigationV2

/**
 * Live2D电台播放视图
 * 负责电台播放控制和状态展示
 */
class Live2dTheme2RadioPlayView(
    context: Context,
    attrs: AttributeSet?
) : BaseLifecycleView(context, attrs) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Inflated with attachToRoot true at construction, so the layout's views are children of this
     * view and the binding exists before onAttachedToWindow runs.
     */
    private val binding = ViewLive2dTheme2RadioPlayBinding
        .inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("ClickableViewAccessibility")
    override fun init() = Unit

    /** 当前电台信息 */
    private var radioInfo: RadioInfo? = null

    /**
     * Listeners and observers are registered on every attach, with this view passed as the
     * lifecycle owner to observe.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // 设置触摸监听
        setOnTouchListener(ConsumingTouchListener(6))

        val radioManager = RadioManager.getInstance(context)

        // 关闭按钮点击事件
        binding.ivClose.setOnClickListener {
            // Every button handler except the music-app selector returns early when
            // isThrottled(500L) is true.
            if (isThrottled(500L)) return@setOnClickListener
            setVisible(false)
        }

        // 上一首按钮点击事件
        binding.ivPrev.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // Prev, next and collect do nothing until an info has been observed.
            if (radioInfo != null) radioManager.playPrevious()
        }

        // 下一首按钮点击事件
        binding.ivNext.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            if (radioInfo != null) radioManager.playNext()
        }

        // 播放/暂停按钮点击事件
        binding.ivPlay.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // With no radio selected, play opens the detail screen instead of calling playOrPause.
            if (radioInfo == null) {
                // 未选择电台时跳转到电台详情
                navigationV2("drarotia://launcher/radio/detail")
                return@setOnClickListener
            }
            radioManager.playOrPause()
        }

        // 收藏按钮点击事件
        binding.ivCollect.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            if (radioInfo != null) radioManager.toggleFavoriteRadio()
        }

        // 封面点击事件
        binding.ivCover.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2("drarotia://launcher/radio/detail")
        }

        // 选择音乐应用点击事件
        arrayOf<View>(
            binding.ivFlag, binding.tvTitle, binding.ivArrow
        ).setOnClickListeners {
            // Passes a bundle with key_type set to music to the app-select route; these three
            // views skip the throttle check.
            context.navigationV2(
                "drarotia://launcher/plugin/app/select", ServiceShortcuts.stringBundle("key_type", "music")
            )
        }

        // 数据观察者
        RadioModelManager.radioInfoCopy.observe(this) { info ->
            radioInfo = info
            info?.also {
                // Falls back to the default radio drawable when the cover fails to load.
                binding.ivCover.load(it.radioCover, 10) {
                    error(R.drawable.svg_radio_default)
                }
                binding.mtTitle.text = it.radioTitle
                binding.mtDesc.text = it.playbillTitle
                // Prev is disabled on the first radio and next on the last.
                binding.ivPrev.isEnabled = !it.firstRadio
                binding.ivNext.isEnabled = !it.lastRadio
                // Only an isFavorite value of 1 marks collect as selected, so 0 or any other value
                // clears it.
                binding.ivCollect.isSelected = it.isFavorite == 1

            } ?: run {
                // The null branch resets to placeholders and re-enables prev/next, since their
                // clicks are already ignored while radioInfo is null.
                binding.ivCover.setImageResource(R.drawable.svg_radio_default)
                binding.mtTitle.text = context.getString(R.string.no_info_available)
                binding.mtDesc.text = ""
                binding.ivCollect.isSelected = false
                binding.ivPrev.isEnabled = true
                binding.ivNext.isEnabled = true
            }
        }

        RadioModelManager.isPlayingCopy.observe(this) { isPlaying ->
            binding.ivPlay.setImageResource(if (isPlaying) R.drawable.icon_portrait_music_pause1 else R.drawable.icon_portrait_music_play)
        }

        // This observer and the radioInfoCopy one both write ivCollect.isSelected, so whichever
        // fires last sets the shown favorite state.
        RadioModelManager.isCollectedCopy.observe(this) { isSelected ->
            binding.ivCollect.isSelected = isSelected
        }
    }
}
