/*
 * Shows a music widget with a cover, title, artist, lyrics and playback buttons. It stays in step
 * with the LiveData streams of NetEaseCloudManager and drives playback through MediaSdk.
 * setThemePlugin parses the plugin's JSON style into an ElementSourceBean, applies fonts, colors
 * and backgrounds, stores the icon URLs and shows the idle controls. onAttachedToWindow wires the
 * clicks and subscribes six observers, and onDetachedFromWindow removes those same instances.
 * flushMusicInfo and flushMusicState apply track and playback updates by swapping in the stored
 * icons.
 */
package com.drarotia.launcher.theme.component.widget.music

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.support.v4.media.session.PlaybackStateCompat
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.netease.cloudmusic.mediacontrollersdk.MediaSdk
import com.netease.cloudmusic.mediacontrollersdk.meta.MusicLyric
import com.netease.cloudmusic.mediacontrollersdk.meta.PlayMusicInfo
import com.sf.base.Theme
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.setOnClickListeners
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.lyric.parser.core.Lyric
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricEntry
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementNetEaseCloudMusic3301Binding
import com.drarotia.launcher.u_tab_pro.widget.music.NetEaseCloudManager

class NetEaseCloudMusic3x3x01Element @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AbsBaseWidgetElement(context, attrs) {

    /**
     * The first access inflates the layout with attachToRoot false and then adds it by hand.
     * Because the delegate is lazy, the child is added exactly once, whether setThemePlugin or
     * onAttachedToWindow touches the binding first.
     */
    internal val binding by lazy {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_init_theme_element_net_ease_cloud_music_3_3_01, this, false)
        addView(view)
        LayoutInitThemeElementNetEaseCloudMusic3301Binding.bind(view)
    }

    /**
     * Set by flushMusicInfo and passed to every dispatchMusicAction call. It is cleared on detach,
     * so the click handlers pass null until the next track update arrives.
     */
    private var currentMusicInfo: PlayMusicInfo? = null

    internal var themePlugin: Theme.UserThemePlugin? = null

    internal var elementSource: ElementSourceBean? = null

    /**
     * The 01/02 pairs are swapped at runtime: setThemePlugin shows the 02 (disabled or hidden)
     * icons, and flushMusicInfo and the lyric toggle switch to the 01 variants. All of these
     * fields stay null until setThemePlugin runs.
     */
    private var lyricIconUrl01: String? = null // 歌词显示icon
    private var lyricIconUrl02: String? = null // 歌词隐藏icon
    private var prevIconUrl01: String? = null // 可选上一首icon
    private var prevIconUrl02: String? = null // 不可选上一首icon
    internal var playIconUrl: String? = null // 播放icon
    private var pauseIconUrl: String? = null // 暂停icon
    private var nextIconUrl01: String? = null // 可选下一首icon
    private var nextIconUrl02: String? = null // 不可选下一首icon


    /**
     * Written only by lyricInfoObserver and read by currentLyricObserver.
     */
    internal var lyric: Lyric? = null

    /**
     * The observers are lazy so that observe and removeObserver receive the identical instance;
     * removeObserver matches by instance, so a fresh lambda would never be removed.
     */
    private val netEaseCloudInitObserver by lazy {
        // The emitted value is ignored. playingState.value is re-read, and only when it is true is
        // the current info and state pulled straight from MediaSdk.
        Observer<Boolean?> {
            if (NetEaseCloudManager.playingState.value == true) {
                MediaSdk.getPlayMusicInfo()?.let { flushMusicInfo(it) }
                MediaSdk.getPlaybackState()?.let { flushMusicState(it) }
            }
        }
    }

    private val playBackStateObserver by lazy {
        Observer<PlaybackStateCompat> { flushMusicState(it) }
    }
    private val playMusicInfoObserver by lazy {
        Observer<PlayMusicInfo> { flushMusicInfo(it) }
    }
    private val musicTitleObserver by lazy {
        Observer<String> {
            var value = it
            // An empty track name shows the tap-to-play prompt instead of blank text.
            if (value.isEmpty()) value =
                context.getString(R.string.click_to_start_playing_music)
            binding.mtTitle.setTextCheck(value)
        }
    }

    private val lyricInfoObserver by lazy {
        // Kept for currentLyricObserver, which finds each line in it; its sentences fill the view.
        Observer<MusicLyric> {
            // A null sentence list gives the lyric view an empty list, and a null sentence text
            // becomes an empty string, so the view never receives nulls.
            lyric = it.toLyric()
            binding.lyrics.setLyricEntries(lyric?.sentences?.map { s -> LyricEntry(s.fromTime, s.content ?: "") } ?: emptyList())
        }
    }

    private val currentLyricObserver by lazy {
        Observer<String> {
            // Scrolls to the first sentence with this line's text; an unmatched line, or no
            // lyric yet, leaves the view as it is.
            lyric?.sentences?.firstOrNull { s -> s.content == it }?.let { s ->
                binding.lyrics.updateTime(s.fromTime)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each tap flips between lyric mode and title/artist mode, decided by whether the lyric
        // view is currently gone. runCatching swallows any exception thrown while toggling.
        binding.ivLyric.setOnClickListener {
            // The tap is dropped when isThrottled(500) reports true; the prev, next and play
            // buttons use the same guard.
            if (isThrottled(500)) {
                return@setOnClickListener
            }
            runCatching {
                if (binding.lyrics.isGone) {
                    hide(binding.mtTitle)
                    hide(binding.mtDesc)
                    show(binding.lyrics)
                    binding.ivLyric.load(lyricIconUrl01) {
                        error(R.drawable.svg_icon_music_lyric_show)
                    }
                } else {
                    show(binding.mtTitle)
                    show(binding.mtDesc)
                    hide(binding.lyrics)
                    binding.ivLyric.load(lyricIconUrl02) {
                        error(R.drawable.svg_icon_music_lyric_hide)
                    }
                }
            }
        }
        // Taps on the cover, title or artist are not throttled. The SDK action here opens the
        // player app.
        setOnClickListeners(binding.ivCover, binding.mtTitle, binding.mtDesc) {
            NetEaseCloudManager.dispatchMusicAction(
                context,
                themePlugin?.jumpUrl ?: "",
                currentMusicInfo
            ) { MediaSdk.openApp(context) }
        }
        binding.ivPrev.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            NetEaseCloudManager.dispatchMusicAction(
                context,
                themePlugin?.jumpUrl ?: "",
                currentMusicInfo
            ) { MediaSdk.prev() }
        }
        binding.ivNext.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            NetEaseCloudManager.dispatchMusicAction(
                context,
                themePlugin?.jumpUrl ?: "",
                currentMusicInfo
            ) { MediaSdk.next() }
        }
        binding.ivPlay.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            NetEaseCloudManager.dispatchMusicAction(
                context,
                themePlugin?.jumpUrl ?: "",
                currentMusicInfo
            ) {
                // The choice is made from the playback state read at click time, not from the icon
                // on screen. A null state, or any state other than STATE_PLAYING, leads to play.
                val state = MediaSdk.getPlaybackState()
                if (state?.state == PlaybackStateCompat.STATE_PLAYING) {
                    MediaSdk.pause()
                } else {
                    MediaSdk.play()
                }
            }
        }

        // When the stored value of this preference is anything other than "plugin_dismiss", it is
        // reset through putPreferenceAndGetBus and the result is posted as a plugin-show event.
        val mCurrentPluginId =
            SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
        if (mCurrentPluginId != "plugin_dismiss") {
            ServiceShortcuts.postPluginShowEvent(ServiceShortcuts.putPreferenceAndGetBus("key_select_plugin_SHOW", "plugin_dismiss"))
        }

        // The observers are registered on every attach and removed on detach, so repeated attach
        // cycles do not stack subscriptions.
        NetEaseCloudManager.playingState.observe(this, netEaseCloudInitObserver)
        NetEaseCloudManager.playbackState.observe(this, playBackStateObserver)
        NetEaseCloudManager.trackName.observe(this, musicTitleObserver)
        NetEaseCloudManager.musicInfo.observe(this, playMusicInfoObserver)
        NetEaseCloudManager.musicLyric.observe(this, lyricInfoObserver)
        NetEaseCloudManager.lyricLine.observe(this, currentLyricObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        NetEaseCloudManager.run {
            playingState.removeObserver(netEaseCloudInitObserver)
            playbackState.removeObserver(playBackStateObserver)
            trackName.removeObserver(musicTitleObserver)
            musicInfo.removeObserver(playMusicInfoObserver)
            musicLyric.removeObserver(lyricInfoObserver)
            lyricLine.removeObserver(currentLyricObserver)
        }
        // This clears the stored track so that a stale one is not sent on the next attach.
        currentMusicInfo = null
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Regaining focus re-syncs cover, artist and play state, but only while playingState is
        // true; otherwise the views keep what they last showed.
        if (hasWindowFocus) {
            if (NetEaseCloudManager.playingState.value == true) {
                MediaSdk.getPlayMusicInfo()?.let { flushMusicInfo(it) }
                MediaSdk.getPlaybackState()?.let { flushMusicState(it) }
            }
        }
    }

    /**
     * Switches prev/next to their enabled icons, which setThemePlugin had shown disabled. It then
     * shows the cover and mask, and stores the track for the click handlers.
     */
    fun flushMusicInfo(t: PlayMusicInfo) {
        binding.ivPrev.load(prevIconUrl01) { error(R.drawable.svg_icon_music_previous_enable) }
        binding.ivNext.load(nextIconUrl01) { error(R.drawable.svg_icon_music_next_enable) }
        binding.ivCover.load(t.musicPic, 16)
        show(binding.ivCover)
        show(binding.ivMask)

        // An empty author falls back to the same tap-to-play prompt used for an empty title.
        binding.mtDesc.setTextCheck(
            t.musicAuthor.ifEmpty {
                context.getString(R.string.click_to_start_playing_music)
            }
        )
        currentMusicInfo = t
    }

    /**
     * The button shows the action a tap would take: the pause icon while STATE_PLAYING, otherwise
     * the play icon (for example when paused or stopped). Each icon has a matching built-in
     * drawable as its error fallback.
     */
    fun flushMusicState(t: PlaybackStateCompat) {
        binding.ivPlay.load(
            if (t.state == PlaybackStateCompat.STATE_PLAYING) pauseIconUrl else playIconUrl
        ) {
            error(
                if (t.state == PlaybackStateCompat.STATE_PLAYING)
                    R.drawable.svg_icon_music_pause
                else
                    R.drawable.svg_icon_music_play
            )
        }
    }

    /**
     * Parses the plugin's style JSON, applies its look and resets the controls to their idle
     * state. Calling it again returns prev/next to their disabled icons until the next
     * flushMusicInfo call.
     */
    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        this.themePlugin = userThemePlugin
        val gson = Gson()
        val content = userThemePlugin?.resourceStyleContent
        // Null or blank content, or JSON that raises JsonSyntaxException, leaves elementSource
        // null. Every style below then falls back to the built-in defaults.
        elementSource = if (!content.isNullOrBlank()) {
            try {
                gson.fromJson<ElementSourceBean>(
                    content,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        } else {
            null
        }
        // When no typeface loads, the title falls back to bold and the artist and lyrics to the
        // regular default.
        binding.mtTitle.loadTypeface(elementSource?.fontStyle) {
            binding.mtTitle.typeface = it ?: Typeface.DEFAULT_BOLD
            binding.mtDesc.typeface = it ?: Typeface.DEFAULT
            binding.lyrics.setLyricTypeface(it ?: Typeface.DEFAULT)
        }
        // fontColor01 colors both the title and the current lyric line, and fontColor02 colors
        // both the artist and the other lines. A missing or unparsable color falls back to the
        // theme's text colors.
        binding.mtTitle.setTextColor(
            elementSource?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(Colors.textPrimary)
        )
        binding.mtDesc.setTextColor(
            elementSource?.fontColor02?.parseColorOrNull() ?: context.getColorCompat(Colors.textSecondary)
        )
        binding.lyrics.currentColor = (
            elementSource?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(Colors.textPrimary)
        )
        binding.lyrics.normalColor = (
            elementSource?.fontColor02?.parseColorOrNull() ?: context.getColorCompat(Colors.textSecondary)
        )
        binding.ivBg.load(elementSource?.componentBackGround) {
            error(R.drawable.svg_bg_element_3x3)
        }
        binding.ivMask.load(elementSource?.mask, 16) {
            error(R.drawable.svg_icon_net_ease_cloud_mask)
        }

        (binding.clControl.background?.mutate() as? GradientDrawable)?.setColor(
            elementSource?.buttonBG?.parseColorOrNull()
                ?: context.getColorCompat(Colors.buttonBackground)
        )

        // The icon URLs are kept here because flushMusicInfo, flushMusicState and the lyric toggle
        // reload icons later without access to elementSource.
        lyricIconUrl01 = elementSource?.lyric01
        lyricIconUrl02 = elementSource?.lyric02
        prevIconUrl01 = elementSource?.previous01
        prevIconUrl02 = elementSource?.previous02
        playIconUrl = elementSource?.play
        pauseIconUrl = elementSource?.pause
        nextIconUrl01 = elementSource?.next01
        nextIconUrl02 = elementSource?.next02

        // The idle state shows the lyric-hidden, previous-disabled, play and next-disabled icons.
        binding.ivLyric.load(lyricIconUrl02) {
            error(R.drawable.svg_icon_music_lyric_hide)
        }
        binding.ivPrev.load(prevIconUrl02) {
            error(R.drawable.svg_icon_music_previous_disable)
        }
        binding.ivPlay.load(playIconUrl) {
            error(R.drawable.svg_icon_music_play)
        }
        binding.ivNext.load(nextIconUrl02) {
            error(R.drawable.svg_icon_music_next_disable)
        }

    }


}
