/*
 * Drives a 2x2 music widget. When it is attached, it reads the theme plugin's style JSON and
 * applies the fonts, text colours, background and play/pause icon URLs, using a built-in default
 * for each value the JSON lacks. Taps on the widget and on the play button go through
 * NetEaseCloudManager.dispatchMusicAction together with the current musicInfo. Four
 * NetEaseCloudManager LiveData sources are observed with this element as the lifecycle owner and
 * are removed on detach. The play button's icon always comes from the playIcon and pauseIcon
 * fields, which are filled in before any observer is registered.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.netease.cloudmusic.mediacontrollersdk.MediaSdk
import com.netease.cloudmusic.mediacontrollersdk.meta.PlayMusicInfo
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getContextColor
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementNetEaseCloudMusic2201Binding
import kotlinx.coroutines.Job

@SuppressLint("ViewConstructor")
class NetEaseCloudMusic2x2x01Element(
    context: Context,
    private val userThemePlugin: Theme.UserThemePlugin
) : AbsBaseWidgetElement(context) {

    /**
     * Inflated on first access with attachToParent true, so the first read of binding also adds
     * the layout as a child of this view.
     */
    internal val binding by lazy {
        LayoutUTabProElementNetEaseCloudMusic2201Binding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Latest track info, handed to dispatchMusicAction on every tap. It is cleared on detach, so
     * after reattaching it stays null until musicInfoSource emits or the window regains focus.
     */
    private var musicInfo: PlayMusicInfo? = null

    /**
     * Only cancelled in the shown code, when playingState stops being true.
     */
    internal var progressJob: Job? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Blank style content and malformed JSON both give a null bean, so every styled value
        // below falls back to its default. Only JsonSyntaxException is caught.
        val bean = try {
            if (userThemePlugin.resourceStyleContent.isNullOrBlank()) {
                null
            } else {
                Gson().fromJson<ElementSourceBean>(
                    userThemePlugin.resourceStyleContent,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            }
        } catch (e: JsonSyntaxException) {
            null
        }

        // A null typeface leaves the description in the regular default font and the title in the
        // bold default font.
        binding.mtTitle.loadTypeface(bean?.fontStyle) { typeface ->
            binding.mtDesc.setTypeface(typeface ?: Typeface.DEFAULT)
            binding.mtTitle.setTypeface(typeface ?: Typeface.DEFAULT_BOLD)
        }

        // A missing or unparsable colour string gives null from parseColorOrNull, which selects
        // the white theme colour; the description uses the 60% variant.
        binding.mtDesc.setTextColor(bean?.fontColor02?.parseColorOrNull()
            ?: context.getContextColor(Colors.colorWhite01_60))

        binding.mtTitle.setTextColor(bean?.fontColor01?.parseColorOrNull()
            ?: context.getContextColor(Colors.colorWhite01))

        binding.ivBg.load(bean?.componentBackGround) {
            error(R.drawable.shape_rectangle_r16_black_30)
        }

        val songIcon = bean?.song
        val lyricsIcon = bean?.lyric
        val previousPlayIcon = bean?.previous01
        val previousPauseIcon = bean?.previous02
        // Kept in fields because the observers and flushMusicState load these icons again whenever
        // the playback state changes.
        playIcon = bean?.play
        pauseIcon = bean?.pause
        val nextPlayIcon = bean?.next01
        val nextPauseIcon = bean?.next02

        binding.ivPlay.load(playIcon) {
            error(R.drawable.svg_icon_radio_play)
        }

        // Both tap handlers ignore taps throttled by isThrottled(500). The trailing lambda is the
        // action passed to dispatchMusicAction: opening the app for the root, and toggling
        // playback for the play button.
        binding.root.setOnClickListener {
            if (!isThrottled(500)) {
                NetEaseCloudManager.dispatchMusicAction(
                    this.context,
                    userThemePlugin.jumpUrl,
                    musicInfo
                ) { MediaSdk.openApp(context) }
            }
        }

        binding.ivPlay.setOnClickListener {
            if (!isThrottled(500)) {
                NetEaseCloudManager.dispatchMusicAction(
                    this.context,
                    userThemePlugin.jumpUrl,
                    musicInfo
                ) {
                    // A null state from MediaSdk.getPlaybackState() takes the MediaSdk.play() branch, the same as
                    // any non-playing state.
                    if (MediaSdk.getPlaybackState()?.state == PlaybackStateCompat.STATE_PLAYING) MediaSdk.pause() else MediaSdk.play()
                }
            }
        }

        if (SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss") != "plugin_dismiss") {
            androidx.media3.container.ServiceShortcuts.postPluginShowEvent(androidx.media3.container.ServiceShortcuts.putPreferenceAndGetBus("key_select_plugin_SHOW", "plugin_dismiss"))
        }

        // Registered only after playIcon and pauseIcon are set, because a source that already
        // holds a value may call flushMusicState as soon as it is observed.
        NetEaseCloudManager.playingState.observe(this, netEaseCloudInitObserver)
        NetEaseCloudManager.playbackStateSource.observe(this, playBackStateObserver)
        NetEaseCloudManager.trackNameSource.observe(this, musicTitleObserver)
        NetEaseCloudManager.musicInfoSource.observe(this, playMusicInfoObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The lazy observers are single instances, so these calls remove exactly the objects that
        // were added on attach.
        NetEaseCloudManager.playingState.removeObserver(netEaseCloudInitObserver)
        NetEaseCloudManager.playbackStateSource.removeObserver(playBackStateObserver)
        NetEaseCloudManager.trackNameSource.removeObserver(musicTitleObserver)
        NetEaseCloudManager.musicInfoSource.removeObserver(playMusicInfoObserver)
        musicInfo = null
    }

    private val netEaseCloudInitObserver by lazy {
        Observer<Boolean?> {
            // False and null are both treated as not playing: the job is cancelled and the play
            // icon is shown. When the value is true, the title and icon are synced again from the
            // other sources' current values.
            if (it != true) {
                progressJob?.cancel()
                binding.ivPlay.load(playIcon) {
                    error(R.drawable.svg_icon_radio_play)
                }
            } else {
                NetEaseCloudManager.trackNameSource.value?.let { title ->
                    if (binding.mtTitle.text.toString() != title) {
                        binding.mtTitle.text = title
                    }
                }
                NetEaseCloudManager.playbackStateSource.value?.let { state ->
                    flushMusicState(state)
                }
            }
        }
    }

    private val playBackStateObserver by lazy {
        Observer<PlaybackStateCompat> {
            flushMusicState(it)
        }
    }

    // Shows the pause icon while playing and the play icon otherwise.
    fun flushMusicState(playbackState: PlaybackStateCompat) {
        // Only STATE_PLAYING selects the pause icon. For example, STATE_PAUSED or STATE_BUFFERING
        // both show the play icon.
        binding.ivPlay.load(if (playbackState.state == PlaybackStateCompat.STATE_PLAYING)
            pauseIcon else playIcon) {
            error(if (playbackState.state == PlaybackStateCompat.STATE_PLAYING)
                R.drawable.icon_portrait_music_pause1
            else R.drawable.icon_portrait_music_play)
        }
    }

    private val musicTitleObserver by lazy {
        Observer<String> {
            if (binding.mtTitle.text.toString() != it) {
                binding.mtTitle.text = it
            }
        }
    }

    private val playMusicInfoObserver by lazy {
        Observer<PlayMusicInfo> {
            flushMusicInfo(it)
        }
    }

    internal fun flushMusicInfo(info: PlayMusicInfo) {
        musicInfo = info
        // An empty author string shows the unknown-artist text instead.
        binding.mtDesc.setTextCheck(info.musicAuthor.ifEmpty { context.getString(R.string.unknown_artist2) })
    }

    internal var playIcon: String? = null
    private var pauseIcon: String? = null

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // When the window regains focus while playingState is true, the track info and playback
        // state are read directly from MediaSdk. A null result leaves the current display
        // unchanged.
        if (hasWindowFocus && NetEaseCloudManager.playingState.value == true) {
            MediaSdk.getPlayMusicInfo()?.let {
                musicInfo = it
                binding.mtDesc.setTextCheck(it.musicAuthor.ifEmpty { context.getString(R.string.unknown_artist2) })
            }
            MediaSdk.getPlaybackState()?.let {
                flushMusicState(it)
            }
        }
    }
}
