/*
 * Shows a floating lyric widget with play, previous, next, app-picker and settings buttons, and
 * sends playback commands to QQMusicCarController. Size mode and lyric color are kept in companion
 * LiveData shared by every instance; the constructor loads both from SPUtils. onAttachedToWindow
 * subscribes observers that resize and recolor the lyric view, sets click handlers and shadows,
 * and starts a five-second timer for hideTopBarRunnable. onDetachedFromWindow cancels that timer
 * and removes the same four observers, so attach and detach must stay paired.
 */
package com.drarotia.launcher.service.floatlyric

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.VisualizeManager
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.setViewSize
import com.drarotia.launcher.base.extensions.setViewVisible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFloatPluginMusic1Binding
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying

class FloatPluginLyric(context: Context) : ConstraintLayout(context) {

    val binding: LayoutFloatPluginMusic1Binding

    init {
        // Inflating with attachToRoot true adds the layout as children of this view, and bind then
        // resolves its views from that tree.
        binding = LayoutFloatPluginMusic1Binding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_float_plugin_music1, this, true)
        )

        val savedSizeMode = SPUtils.getInstance().getInt(
            "sp_size_mode_type",
            0
        )
        // sizeModeData lives in the companion, so creating any instance writes the stored value
        // that every other instance observes; setValue must run on the main thread.
        sizeModeData.setValue(savedSizeMode)

        // 初始化歌词颜色
        val savedLyricColorIndex = SPUtils.getInstance().getInt(
            "sp_lyric_color_index",
            0
        )
        lyricColorData.setValue(savedLyricColorIndex)
    }

    /**
     * Posted to and removed from this view's message queue; attaching and tapping the root both
     * reschedule it.
     */
    private val hideTopBarRunnable = FloatPluginHideButtonsTask(this)

    /**
     * Mode 1 or 2 picks larger values and any other value keeps the defaults. For example, mode 2
     * gives a 180dp view, a 12dp divider, and text sizes 24 and 26.
     */
    fun updateLayoutSize(sizeModeType: Int = 0) {
        var lyricViewHeight = dpToPx(120)
        var sentenceDivider = dpToPx(6)
        var lyricTextSize = 16
        var lyricTextActivatedSize = 18
        when (sizeModeType) {
            1 -> {
                lyricViewHeight = dpToPx(150)
                sentenceDivider = dpToPx(9)
                lyricTextSize = 20
                lyricTextActivatedSize = 22
            }

            2 -> {
                lyricViewHeight = dpToPx(180)
                sentenceDivider = dpToPx(12)
                lyricTextSize = 24
                lyricTextActivatedSize = 26
            }
        }

        binding.lyricsPlus.setViewSize(height = lyricViewHeight)
        binding.lyricsPlus.setLyricTextSizes(
            lyricTextSize,
            lyricTextActivatedSize
        )
        binding.lyricsPlus.setLyricSentenceDividerHeight(sentenceDivider.toFloat())
    }

    fun updatePlayButton(state: QQMusicUpdateState?) {
        // A null state is replaced with a default-constructed one, so the icon is set on every
        // call.
        val updateState = state ?: QQMusicUpdateState()
        binding.ivPlay.setImageResource(
            if (updateState.isPlaying()) {
                R.drawable.svg_icon_float_music_pause
            } else {
                R.drawable.svg_icon_float_music_play
            }
        )
    }

    /**
     * observeForever delivers the current value as soon as it is registered, so the saved size is
     * applied on attach.
     */
    private val sizeModeObserver = Observer<Int> { sizeMode ->
        updateLayoutSize(sizeMode)
    }

    /**
     * Both color lists are read with the same index, so they must keep the same order and length.
     * For index 2 the normal color is "#99F09361" (the same RGB with alpha 0x99) and the active
     * color is "#F09361".
     */
    private val lyricColorObserver = Observer<Int> { lyricColorIndex ->
        val colorIndex = lyricColorIndex ?: 0
        val normalColor = Color.parseColor(lyricsNormalColors[colorIndex])
        val activatedColor = Color.parseColor(lyricColors[colorIndex])
        binding.lyricsPlus.setLyricColors(normalColor, activatedColor)
    }

    private val musicStateObserver = FloatPluginLyricObserver(this, 0)

    private val qqMusicStateObserver = Observer<QQMusicUpdateState> {
        updatePlayButton(it)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.ivPluginIcon.setOnClickListener {
            // Each button handler first checks isThrottled(500L), so repeated taps within that
            // window are ignored.
            if (isThrottled(500L)) return@setOnClickListener
            it.navigationV2(
                "drarotia://launcher/plugin/app/select",
                Bundle().apply { putString("key_type", "music") }
            )
        }
        VisualizeManager.getInstance().bindSwitchButton(binding.ivRhythm)
        binding.ivPrev.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            QQMusicCarController.getInstance().doOperation(2)
        }
        binding.ivPlay.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // A state with no value counts as not playing, which sends operation 0; a playing
            // state sends 1.
            val isPlaying = QQMusicCarController.getInstance().state.value?.isPlaying() ?: false
            if (isPlaying) {
                QQMusicCarController.getInstance().doOperation(1)
            } else {
                QQMusicCarController.getInstance().doOperation(0)
            }
        }
        binding.ivNext.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            QQMusicCarController.getInstance().doOperation(3)
        }
        binding.ivMenu.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            navigationV2("drarotia://launcher/visualize/config")
        }
        // A tap shows the button row and restarts the five-second hide timer. Removing the old
        // callback first leaves only one hide pending.
        binding.root.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            binding.llBtnContainer.setViewVisible(true)
            removeCallbacks(hideTopBarRunnable)
            postDelayed(hideTopBarRunnable, 5000L)
        }

        // 初始化歌词视图
        val shadowColor = runCatching {
            // Colors.shadowColor is tried as a color resource id; if that lookup throws, the raw
            // value is used directly as the color int.
            ContextCompat.getColor(binding.lyricsPlus.context, Colors.shadowColor)
        }.getOrDefault(Colors.shadowColor)
        binding.lyricsPlus.apply {
            binding.lyricView.setShadowLayer(shadowColor)
            val singleLyric = binding.singleLyricView
            singleLyric.shadowEnabled = true
            singleLyric.shadowColor = shadowColor
            singleLyric.previousPaint.setShadowLayer(4.0f, 0.0f, 0.0f, shadowColor)
            // singleLyric.shadowColor was set to shadowColor just above, so all four paints get
            // the same 4px blur with no offset.
            singleLyric.currentPaint.setShadowLayer(4.0f, 0.0f, 0.0f, singleLyric.shadowColor)
            singleLyric.upcomingPaint.setShadowLayer(4.0f, 0.0f, 0.0f, singleLyric.shadowColor)
            singleLyric.emptyPaint.setShadowLayer(4.0f, 0.0f, 0.0f, singleLyric.shadowColor)
            singleLyric.invalidate()
            setLyricGravity(android.view.Gravity.CENTER_HORIZONTAL)

            // 移除外边距
            val params = singleLyric.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(0, 0, 0, 0)
            singleLyric.layoutParams = params

        }

        sizeModeData.observeForever(sizeModeObserver)
        // 观察歌词颜色变化
        lyricColorData.observeForever(lyricColorObserver)

        // 观察音乐状态变化
        MusicManager.getInstance().source.observeForever(musicStateObserver)
        QQMusicCarController.getInstance().state.observeForever(qqMusicStateObserver)

        // If the state has never had a value, the observer does not fire. This call then passes
        // null, and updatePlayButton substitutes its default state.
        updatePlayButton(QQMusicCarController.getInstance().state.value)

        // Called after the observers are registered, so any value it posts to source reaches
        // musicStateObserver.
        MusicManager.getInstance().refresh()

        // Starts the first hide countdown when the widget appears.
        removeCallbacks(hideTopBarRunnable)
        postDelayed(hideTopBarRunnable, 5000L)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideTopBarRunnable)

        // 移除观察者
        sizeModeData.removeObserver(sizeModeObserver)
        // 移除歌词颜色观察者
        lyricColorData.removeObserver(lyricColorObserver)
        // observeForever keeps observers until they are removed, so without these calls the shared
        // LiveData and singletons would keep referencing this view after it is detached.
        MusicManager.getInstance().source.removeObserver(musicStateObserver)
        QQMusicCarController.getInstance().state.removeObserver(qqMusicStateObserver)
    }

    companion object {
        val lyricColors = arrayListOf(
            "#FFFFFF",      // 白色
            "#D76869",    // 红色
            "#F09361",   // 橙色
            "#F6DE8F",   // 黄色
            "#85E795",    // 绿色
            "#36C9DF",     // 青色
            "#438BE2"       // 蓝色
        )

        val lyricsNormalColors = arrayListOf(
            "#99FFFFFF",    // 白色
            "#99D76869",    // 红色
            "#99F09361",    // 橙色
            "#99F6DE8F",    // 黄色
            "#9985E795",    // 绿色
            "#9936C9DF",    // 青色
            "#99438BE2"     // 蓝色
        )

        /**
         * Read by sizeModeObserver through updateLayoutSize, where 0, 1 and 2 are the size modes
         * handled.
         */
        val sizeModeData = MutableLiveData(0)

        // 歌词颜色 LiveData
        val lyricColorData = MutableLiveData(0)
    }
}
