/*
 * Shows the track currently reported by MediaSdk in a launcher widget element, styled from a JSON
 * style and kept live through the LiveData sources of NetEaseCloudManager. onAttachedToWindow
 * reads the style into colors, images and icon URLs, wires the click handlers and registers the
 * observers last. The observers feed updateMusicInfo and flushMusicState, which share
 * playMusicInfo and progressJob with updateProgress, the local one-second loop that advances o.
 * onDetachedFromWindow removes every observer and stops the loop, so each attach starts from an
 * empty track. receiveData only replaces the background.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.media.AudioManager
import android.support.v4.media.session.PlaybackStateCompat
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.netease.cloudmusic.mediacontrollersdk.MediaSdk
import com.netease.cloudmusic.mediacontrollersdk.meta.MusicLyric
import com.netease.cloudmusic.mediacontrollersdk.meta.PlayMusicInfo
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.extensions.setOnClickListeners
import com.drarotia.launcher.base.extensions.showView
import com.drarotia.launcher.base.page.DataReceivable
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementNetEaseCloudMusic3402Binding
import com.drarotia.launcher.lyric.parser.core.Lyric
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricEntry
import com.drarotia.launcher.theme.component.widget.music.toLyric
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * @Description 网易云音乐插件
 */
@SuppressLint("ViewConstructor")
class NetEaseCloudMusic3x4x02Element(
    context: Context, internal val userThemePlugin: Theme.UserThemePlugin
) : AbsBaseWidgetElement(context), DataReceivable {
    /**
     * The first access inflates the layout into this element, so whichever code touches binding
     * first builds the views.
     */
    internal val binding: LayoutUTabProElementNetEaseCloudMusic3402Binding by lazy {
        LayoutUTabProElementNetEaseCloudMusic3402Binding.bind(
            LayoutUTabProElementNetEaseCloudMusic3402Binding.inflate(
                LayoutInflater.from(context),
                this,
                true
            ).root
        )
    }

    /**
     * Set by lyricInfoObserver and searched by currentLyricObserver; while it is null,
     * current-line updates are ignored.
     */
    internal var lyric: Lyric? = null
    /**
     * Filled from the plugin's JSON on attach or from receiveData; when it is null, every color
     * and image below uses its built-in fallback.
     */
    internal var elementSourceBean: ElementSourceBean? = null

    /**
     * song and lyricUrl are the two alternate images of ivLyric; playUrl and pauseUrl are the two
     * images flushMusicState picks between for g.
     */
    internal var song: String? = null
    internal var lyricUrl: String? = null
    private var previousUrl: String? = null
    internal var playUrl: String? = null
    private var pauseUrl: String? = null
    private var nextUrl: String? = null

    /**
     * The track the progress loop was started for; updateMusicInfo compares musicId against it, so
     * only a different track restarts the loop.
     */
    internal var playMusicInfo: PlayMusicInfo? = null
    /**
     * Holds the only running progress loop; updateProgress cancels it before launching a new one,
     * and flushMusicState cancels it when playback is not playing.
     */
    internal var progressJob: Job? = null

    /**
     * Each observer is a lazy single instance, so the object passed to observe is the same one
     * later given to removeObserver. This one acts only on true, ignoring false and null, and
     * pulls the current info and state straight from MediaSdk to catch up.
     */
    private val netEaseCloudInitObserver by lazy {
        Observer<Boolean?> {
            if (it != true) {
                return@Observer
            }

            MediaSdk.getPlayMusicInfo()?.let { info ->
                updateMusicInfo(info)
            }
            MediaSdk.getPlaybackState()?.let { state ->
                flushMusicState(state)
            }
        }
    }
    private val playBackStateObserver by lazy {
        Observer<PlaybackStateCompat> {
            flushMusicState(it)
        }
    }
    private val musicTitleObserver by lazy {
        Observer<String> {
            binding.l.setTextCheck(it)
        }
    }
    private val playMusicInfoObserver by lazy {
        Observer<PlayMusicInfo> {
            updateMusicInfo(it)
        }
    }
    private val lyricInfoObserver by lazy {
        Observer<MusicLyric> {
            // The parsed lyric is kept for currentLyricObserver; its sentences fill j.
            lyric = it.toLyric()
            // A sentence with null content becomes an empty entry; when toLyric gives null, j
            // receives an empty list.
            binding.j.setLyricEntries(lyric?.sentences?.map { s -> LyricEntry(s.fromTime, s.content ?: "") } ?: emptyList())
        }
    }
    private val currentLyricObserver by lazy {
        Observer<String> {
            // Matching is by text, so a line repeated in a song always resolves to its first
            // occurrence's fromTime; unmatched text leaves j as it is. The flag is true whenever
            // no state is reported or the state is anything but playing.
            lyric?.sentences?.firstOrNull { s -> s.content == it }?.let { line ->
                binding.j.updateTime(
                    line.fromTime,
                    MediaSdk.getPlaybackState()?.state != PlaybackStateCompat.STATE_PLAYING
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val gson = Gson()
        val resourceStyleContent = userThemePlugin.resourceStyleContent
        // Blank content or malformed JSON both leave the style null rather than failing the
        // attach.
        elementSourceBean = if (resourceStyleContent.isNullOrBlank()) {
            null
        } else {
            try {
                gson.fromJson<ElementSourceBean>(
                    resourceStyleContent,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        }

        binding.apply {
            loadTypeface(l, elementSourceBean?.fontStyle) {
                k.typeface = it
            }

            // fontColor01 drives l, j's current color and o's progress; fontColor02 drives k, j's
            // normal color and o's background. When the value is missing or parseColorOrNull gives
            // null, the resolved theme color is used instead.
            l.setTextColor(
                elementSourceBean?.fontColor01?.let { it?.parseColorOrNull() }
                    ?: context.resolveColor(Colors.colorWhite01)
            )
            k.setTextColor(
                elementSourceBean?.fontColor02?.let { it?.parseColorOrNull() }
                    ?: context.resolveColor(Colors.colorWhite01_60)
            )
            j.currentColor =
                elementSourceBean?.fontColor01?.let { it?.parseColorOrNull() }
                    ?: context.resolveColor(Colors.colorWhite01)
            j.normalColor =
                elementSourceBean?.fontColor02?.let { it?.parseColorOrNull() }
                    ?: context.resolveColor(Colors.colorWhite01_60)

            // This fallback is the 10% white, unlike the 60% white used for k and j's normal
            // color.
            o.progressBackgroundTintList = ColorStateList.valueOf(
                elementSourceBean?.fontColor02?.let { it?.parseColorOrNull() }
                    ?: context.resolveColor(Colors.colorWhite01_10)
            )
            o.progressTintList = ColorStateList.valueOf(
                elementSourceBean?.fontColor01?.let { it?.parseColorOrNull() }
                    ?: context.resolveColor(Colors.colorWhite01)
            )

            // 属性值为1动态背景、0静态背景
            if (elementSourceBean?.customBackGround?.dynamic == 1) {
                // receiveData repeats this dynamic/static background sequence, so a change here
                // must be made there too.
                n.showView()
                c.hideView()
                n.release()
                n.url(
                    elementSourceBean?.customBackGround?.path ?: "",
                    elementSourceBean?.customBackGround?.cover ?: ""
                )
                n.prepare()
                n.play()
            } else {
                n.hideView()
                c.showView()
                // Without a custom background the component background is loaded; with one, its
                // cover is used. A failed load falls back to the bundled drawable.
                if (elementSourceBean?.customBackGround == null) {
                    c.load(elementSourceBean?.componentBackGround) {
                        error(R.drawable.bg_u_tab_pro_music)
                    }
                } else {
                    c.load(elementSourceBean?.customBackGround?.cover) {
                        error(R.drawable.bg_u_tab_pro_music)
                    }
                }
            }
            d.load(elementSourceBean?.cover) {
                error(R.drawable.ic_u_tab_pro_music_cover)
            }
            song = elementSourceBean?.song
            lyricUrl = elementSourceBean?.lyric
            previousUrl = elementSourceBean?.previous01
            // previous02 and next02 are read but not used by this layout
            elementSourceBean?.previous02
            playUrl = elementSourceBean?.play
            pauseUrl = elementSourceBean?.pause
            nextUrl = elementSourceBean?.next01
            elementSourceBean?.next02

            ivLyric.load(lyricUrl) {
                error(R.drawable.ic_u_tab_pro_music_lyric)
            }
            h.load(previousUrl) {
                error(R.drawable.ic_u_tab_pro_music_prev)
            }
            g.load(playUrl) {
                error(R.drawable.ic_u_tab_pro_music_play)
            }
            f.load(nextUrl) {
                error(R.drawable.ic_u_tab_pro_music_next)
            }
        }
        binding.apply {
            // Switches between the lyrics and the song view
            ivLyric.setOnClickListener {
                // This click swaps the icon of ivLyric between the lyricUrl and song images as j is
                // hidden or shown. These loads set no error image.
                if (j.visibility == View.VISIBLE) {
                    // When j is hidden, the icon offers lyricUrl; when j is shown, it offers song.
                    j.hideView()
                    ivLyric.load(lyricUrl)
                } else {
                    j.showView()
                    ivLyric.load(song)
                }
            }
            i.setOnClickListener {
                // The value "plugin_show" lasts only until the next attach, which resets it.
                SPUtils.getInstance().put("key_select_plugin_SHOW", "plugin_show")
            }
        }
        setOnClickListeners(binding.d, binding.l, binding.k, binding.j) {
            // If the package has no launch intent (for example, it is not installed), the click
            // does nothing.
            context.packageManager.getLaunchIntentForPackage("com.netease.cloudmusic")?.let { intent ->
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // FLAG_ACTIVITY_NEW_TASK, added just above, is required to start an activity from
                // a context that may not be an Activity.
                context.startActivity(intent)
            }
        }
        binding.h.setOnClickListener {
            // A DOWN and an UP event together make one key press. AudioManager passes them to the
            // system, which delivers them to the current media session.
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PREVIOUS))
            audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PREVIOUS))
        }
        binding.f.setOnClickListener {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_NEXT))
            audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT))
        }
        binding.g.setOnClickListener {
            // The icon of g is not changed here; it changes when the resulting playback state
            // reaches playBackStateObserver and flushMusicState.
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
            audioManager.dispatchMediaKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE))
        }
        // Reset the plugin selection flag
        if (SPUtils.getInstance()
                .getString("key_select_plugin_SHOW", "plugin_dismiss") != "plugin_dismiss"
        ) {
            // A missing key reads as "plugin_dismiss", so nothing is written in that case.
            SPUtils.getInstance().put("key_select_plugin_SHOW", "plugin_dismiss")
        }
        // Observers are registered after the icon URLs are read, because LiveData can deliver its
        // latest value right after observe, and flushMusicState uses playUrl and pauseUrl.
        NetEaseCloudManager.playingState.observe(this, netEaseCloudInitObserver)
        NetEaseCloudManager.playbackStateSource.observe(this, playBackStateObserver)
        NetEaseCloudManager.trackNameSource.observe(this, musicTitleObserver)
        NetEaseCloudManager.musicInfoSource.observe(this, playMusicInfoObserver)
        NetEaseCloudManager.musicLyricSource.observe(this, lyricInfoObserver)
        NetEaseCloudManager.lyricLineSource.observe(this, currentLyricObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        NetEaseCloudManager.playingState.removeObserver(netEaseCloudInitObserver)
        NetEaseCloudManager.playbackStateSource.removeObserver(playBackStateObserver)
        NetEaseCloudManager.trackNameSource.removeObserver(musicTitleObserver)
        NetEaseCloudManager.musicInfoSource.removeObserver(playMusicInfoObserver)
        NetEaseCloudManager.musicLyricSource.removeObserver(lyricInfoObserver)
        NetEaseCloudManager.lyricLineSource.removeObserver(currentLyricObserver)

        // Clearing the track makes the next updateMusicInfo treat any track as new, so progress
        // restarts after a re-attach.
        playMusicInfo = null
        progressJob?.cancel()
    }

    override fun receiveData(data: LinkedHashMap<String, Any?>) {
        // The map must hold a non-null ElementSourceBean under "element_source_bean" for this cast
        // to succeed. Colors and icons set on attach are not touched here.
        elementSourceBean = data["element_source_bean"] as ElementSourceBean
        elementSourceBean?.let {
            binding.apply {
                // 属性值为1动态背景、0静态背景
                if (it.customBackGround?.dynamic == 1) {
                    n.showView()
                    c.hideView()
                    n.release()
                    n.url(it.customBackGround?.path ?: "", it.customBackGround?.cover ?: "")
                    n.prepare()
                    n.play()
                } else {
                    n.hideView()
                    c.showView()
                    if (it.customBackGround == null) {
                        c.load(it.componentBackGround) {
                            error(R.drawable.bg_u_tab_pro_music)
                        }
                    } else {
                        c.load(it.customBackGround?.cover) {
                            error(R.drawable.bg_u_tab_pro_music)
                        }
                    }
                }
            }
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Regaining focus while playingState is true re-reads info and state directly, in the same
        // order as netEaseCloudInitObserver.
        if (hasWindowFocus && NetEaseCloudManager.playingState.value == true) {
            MediaSdk.getPlayMusicInfo()?.let {
                updateMusicInfo(it)
            }
            MediaSdk.getPlaybackState()?.let {
                flushMusicState(it)
            }
        }
    }

    fun updateMusicInfo(musicInfo: PlayMusicInfo) {
        // The cover and artist are refreshed on every call; an empty author shows the
        // unknown_artist2 string.
        binding.d.load(musicInfo.musicPic, 12)
        binding.k.setTextCheck(musicInfo.musicAuthor.ifEmpty {
            context.getString(R.string.unknown_artist2)
        })

        // The first call after attach always passes this check because playMusicInfo is null then.
        // A repeated call for the same musicId leaves the running loop alone.
        if (playMusicInfo?.musicId != musicInfo.musicId) {
            playMusicInfo = musicInfo
            if (MediaSdk.getPlaybackState()?.state == PlaybackStateCompat.STATE_PLAYING) {
                // totalPlayTime is scaled by 1000 to match the millisecond position; for example,
                // 240 becomes 240000. With no playback state, the position falls back to 0.
                updateProgress(
                    (MediaSdk.getPlaybackState()?.position ?: 0L), (musicInfo.totalPlayTime * 1000L)
                )
            }
        }
    }

    fun flushMusicState(compat: PlaybackStateCompat) {
        // While playing, g shows pauseUrl; in any other state, it shows playUrl. Each choice has a
        // matching bundled fallback drawable.
        binding.g.load(
            if (compat.state == PlaybackStateCompat.STATE_PLAYING) pauseUrl else playUrl
        ) {
            error(
                if (compat.state == PlaybackStateCompat.STATE_PLAYING) {
                    R.drawable.ic_u_tab_pro_music_pause
                } else {
                    R.drawable.ic_u_tab_pro_music_play
                }
            )
        }
        val info = playMusicInfo
        if (info != null) {
            // The position comes from the reported state, so every playing update re-syncs the
            // local loop to the player.
            if (compat.state == PlaybackStateCompat.STATE_PLAYING) {
                updateProgress((compat.position), (info.totalPlayTime * 1000L))
            } else {
                progressJob?.cancel()
            }
        } else {
            // With no known track yet, the info is fetched instead. That call stores the track and
            // starts progress if MediaSdk reports playing.
            MediaSdk.getPlayMusicInfo()?.let {
                updateMusicInfo(it)
            }
        }
    }

    fun updateProgress(curTime: Long, totalTime: Long) {
        // toInt narrows the millisecond total, so totals above Int.MAX_VALUE (about 24.8 days)
        // wrap.
        binding.o.max = totalTime.toInt()
        var current = curTime
        progressJob?.run {
            if (isActive) cancel()
        }
        // The loop runs in the element's lifecycleScope, and any earlier job is cancelled first,
        // so two loops never write o together.
        progressJob = lifecycleScope.launch {
            // The loop counts locally between state updates. For example, curTime 5000 with
            // totalTime 8000 sets 5000, 6000 and 7000, then stops once current reaches 8000, so
            // the total itself is never set. A totalTime of 0 or less, or a curTime at or past the
            // total, sets nothing.
            while (isActive && current < totalTime) {
                binding.o.progress = current.toInt()
                delay(1000)
                current += 1000
            }
        }
    }

    companion object
}
