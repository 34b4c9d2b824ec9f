/*
 * Shows song lyrics in a launcher widget, either as a timed, scrolling lyric list or as a
 * single-line view. Data arrives through LiveData observers that init registers and
 * onDetachedFromWindow removes. A playing-state change or a lyric-cache change reloads the timed
 * entries and seeks to the state's current time. A source change re-decides which child view is
 * visible. Most setters apply the same styling to both child views so they look alike.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.lyric

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.lifecycle.Observer
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.toPx
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.databinding.ViewLyricPlusBinding
import com.drarotia.launcher.lyric.parser.core.Lyric
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricEntry

class LyricPlusView(context: Context, attrs: AttributeSet?) : BaseLifecycleView(context, attrs) {
    val binding = ViewLyricPlusBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Passing null with newText true makes the single-line view, when it is the one shown, fall
     * back to its empty placeholder until a playing state supplies a line.
     */
    private val musicSourceObserver: Observer<String> by lazy {
        Observer {
            updateSingleLyric(null, true)
        }
    }
    /**
     * Both lyric observers look up the cache map by the song's key (LyricManager.buildCacheKey,
     * which starts with the current source), so only lyrics of the song playing are shown.
     */
    private val musicUpdateStateObserver: Observer<QQMusicUpdateState> by lazy {
        Observer { updateMusicLyric(it, LyricManager.getInstance().getLyric(it)) }
    }
    private val lyricStateObserver: Observer<Map<String, Lyric>> by lazy {
        // Fires when the cache map changes rather than the state, so it reads the latest state
        // itself; a null state makes updateMusicLyric clear the list.
        Observer { QQMusicCarController.getInstance().state.value.let { state -> updateMusicLyric(state, LyricManager.getInstance().getLyric(state, it)) } }
    }
    /** A playing state's single line (NetEase IoT's current lyric line) goes to the single-line view. */
    private val singleLyricObserver: Observer<Any> by lazy { LyricPlusObserver(this, 2) }
    private var lyricIndex = 0
    internal var lastTitle: String? = null
    internal var lastCurTime = 0L

    /**
     * Both the state and its sentences must be non-null. Otherwise an empty list is loaded so a
     * previous song's lyrics are not left on screen. For example, sentences (0,"a") and
     * (5000,null) with curTime 3000 become entries (0,"a") and (5000,""), followed by
     * updateTime(3000, true).
     */
    internal fun updateMusicLyric(state: QQMusicUpdateState?, lyric: Lyric?) {
        val sentences = lyric?.sentences
        if (state != null && sentences != null) {
            binding.lyricsViewX.loadLyricEntries(sentences.map { LyricEntry(it.fromTime, it.content ?: "") })
            binding.lyricsViewX.updateTime(state.curTime.toLong(), true)
            return
        }
        binding.lyricsViewX.loadLyricEntries(ArrayList())
    }

    /** Shows the single line view only for the NetEase IoT source while it has no timed lyric. */
    internal fun updateSingleLyric(text: String?, newText: Boolean) {
        // Both checks must hold. In every other case the timed list is shown, the single view is
        // hidden and the text argument is ignored.
        if (MusicManager.getInstance().source.value == "com.netease.cloudmusic.iot" &&
            LyricManager.getInstance().lyricEmpty
        ) {
            binding.lyricsViewX.gone()
            binding.singleLyricView.visible()
            binding.singleLyricView.setText(text, newText)
            return
        }
        binding.lyricsViewX.visible()
        binding.singleLyricView.gone()
    }

    /**
     * Both state observers fire on every state change: one reloads the timed list, the other feeds
     * the single-line view.
     */
    override fun init() {
        MusicManager.getInstance().source.observe(this, musicSourceObserver)
        MusicManager.getInstance().currentSource
        QQMusicCarController.getInstance().state.observe(this, musicUpdateStateObserver)
        QQMusicCarController.getInstance().state.observe(this, singleLyricObserver)
        LyricManager.getInstance().lyricCacheView.observe(this, lyricStateObserver)
    }

    fun updateLyricTime(time: Long, refresh: Boolean = false) {
        binding.lyricsViewX.updateTime(time, refresh)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removal by reference works because each lazy observer yields the same instance on every
        // access; a freshly built Observer here would not match and would stay registered.
        MusicManager.getInstance().source.removeObserver(musicSourceObserver)
        QQMusicCarController.getInstance().state.removeObserver(musicUpdateStateObserver)
        QQMusicCarController.getInstance().state.removeObserver(singleLyricObserver)
        LyricManager.getInstance().lyricCacheView.removeObserver(lyricStateObserver)
    }

    fun setLyricColors(@ColorInt textColor: Int, @ColorInt activeTextColor: Int) {
        binding.lyricsViewX.normalColor = textColor
        binding.lyricsViewX.currentColor = activeTextColor

        binding.singleLyricView.setPreviousTextColor(textColor)
        binding.singleLyricView.setCurrentTextColor(activeTextColor)
    }

    fun setHorizontalOffset(@Dimension(unit = Dimension.DP) offset: Int) {
        // Offsets and sizes are passed in dp and converted to pixels with toPx against this view.
        binding.lyricsViewX.horizontalOffset = offset.toPx(this)
    }

    fun setLyricTextSizes(
        @Dimension(unit = Dimension.DP) textSize: Int,
        @Dimension(unit = Dimension.DP) activeTextSize: Int,
    ) {
        binding.lyricsViewX.normalTextSize = textSize.toPx(this)
        binding.lyricsViewX.currentTextSize = activeTextSize.toPx(this)

        // The single-line view takes the same pixel sizes as floats.
        binding.singleLyricView.setPreviousTextSize(textSize.toPx(this).toFloat())
        binding.singleLyricView.setCurrentTextSize(activeTextSize.toPx(this).toFloat())
    }

    fun setLyricColorMode(forceEnable: Boolean) {
        binding.lyricsViewX.forceEnable = forceEnable
    }

    fun setLyricGravity(gravity: Int) {
        binding.lyricsViewX.textGravity = gravity

        // The timed list receives the raw number, while the single view maps it: 0 is centre, 1 is
        // left and any other value is right.
        binding.singleLyricView.textGravity = when (gravity) {
            0 -> Gravity.CENTER
            1 -> Gravity.LEFT
            else -> Gravity.RIGHT
        }
    }

    fun setLyricSentenceDividerHeight(height: Float) {
        binding.lyricsViewX.sentenceDividerHeight = height
        // The single-line view converts this value again with toPxFloat, whereas lyricsViewX
        // receives it unchanged.
        binding.singleLyricView.setLineSpacing(height)
    }

    fun setLyricTypeface(typeface: Typeface) {
        binding.lyricsViewX.setLyricTypeface(typeface)
        binding.singleLyricView.setTypeface(typeface)
    }

    fun setThreeLineMode(speedFactor: Float) {
        // Applies only to the timed list; the single-line view is unaffected.
        binding.lyricsViewX.setThreeLineMode(speedFactor)
    }
}
