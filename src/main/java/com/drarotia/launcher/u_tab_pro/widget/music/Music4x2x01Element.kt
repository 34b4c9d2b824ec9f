/*
 * Builds a 4x2 music widget element that shows a theme-styled player and sends playback commands.
 * When it is attached, it parses the theme's JSON style, applies fonts, colors, background and
 * icons, and wires the click handlers. It then renders the current playback state and observes the
 * source and state LiveData until it is detached. The `updateMusicInfo` extension feeds each state
 * into the play button, progress, cover rotation, album art and text, while the cached art fields,
 * the progress fields and the play button's tag carry state between updates. The icon URLs are
 * assigned during attach, before the first `updateMusicInfo` reads them.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.contextColor
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadBitmapWithCallback
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.loadUrlWithCallback
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementMusic4201Binding
import com.drarotia.launcher.main.utils.isAppInstalled
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import com.drarotia.launcher.theme.component.widget.music.MusicWidgetTool

/**
 * View group whose look comes entirely from `userThemePlugin.resourceStyleContent`; a missing or
 * unparsable style falls back to the bundled colors and drawables.
 */
@SuppressLint("ViewConstructor")
class Music4x2x01Element(context: Context, val userThemePlugin: Theme.UserThemePlugin) :
    AbsBaseWidgetElement(context) {

    /**
     * Inflating with attachToParent true adds the layout as a child of this element on first
     * access.
     */
    private val binding: LayoutUTabProElementMusic4201Binding by lazy {
        LayoutUTabProElementMusic4201Binding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Theme cover URL; it is the fallback whenever album art fails to load and whenever the music
     * source changes.
     */
    var coverUrl: String? = null

    /**
     * Supplies the debouncer that album bitmap loads go through.
     */
    private val musicTool = MusicWidgetTool()

    /**
     * Last album art that was applied; `updateMusicInfo` compares against it to skip reloading the
     * same art, and `updateMusicSource` clears it.
     */
    private var albumImgUrl: String = ""
    private var albumBitmap: Bitmap? = null

    /**
     * Title and progress currently shown on the seekbar, kept so small backward jumps in reported
     * time can be ignored.
     */
    private var currentTitle: String = ""
    private var playProgress: Int = 0

    /**
     * Lyric-button icons: `lyric` is shown while the player group is visible, `song` while the
     * lyrics view is visible.
     */
    var song: String? = null
    var lyric: String? = null

    /**
     * Control icon URLs taken from the theme style; each load sets a bundled drawable as its error
     * image.
     */
    var previousIcon: String? = null
    var playIcon: String? = null
    var pauseIcon: String? = null
    var nextIcon: String? = null


    /**
     * Extension on a nullable receiver so callers can pass `state.value` directly; null is
     * rendered as a default `QQMusicUpdateState`.
     */
    @SuppressLint("SetTextI18n")
    fun QQMusicUpdateState?.updateMusicInfo() {
        val state = this ?: QQMusicUpdateState()

        var isPlayingStatus = state.isPlaying()

        binding.apply {
            //播放按钮
            ivPlay.apply {
                // The play click listener reads `isSelected` to pick the command, so it must
                // mirror the last reported playing state.
                isSelected = isPlayingStatus
                load(
                    url = if (isPlayingStatus) pauseIcon else playIcon
                ) {
                    error(
                        if (isPlayingStatus)
                            R.drawable.icon_portrait_music_pause1
                        else
                            R.drawable.icon_portrait_music_play
                    )
                }
                // The lyric toggle reads this tag to decide whether to resume the cover rotation.
                tag = state
            }

            // Progress only moves while playing. Example: with the same title and a stored 30000,
            // a report of 29500 (difference -500) is ignored, while 28000 (difference -2000) is
            // accepted.
            if (isPlayingStatus) {
                if (state.title == currentTitle) {
                    if (state.curTime >= playProgress) {
                        playProgress = state.curTime
                        currentTitle = state.title
                    } else if (state.curTime - playProgress < -1_000) { //进度回退超过1秒时按新进度处理
                        playProgress = state.curTime
                        currentTitle = state.title
                    }
                } else {
                    // A new title starts at 0; the next report for that title is then taken
                    // because any time is >= 0.
                    playProgress = 0
                    currentTitle = state.title
                }
                seekbar.max = state.totalTime
                seekbar.progress = playProgress
            }

            //播放动画
            if (flCoverGroup.visibility == View.VISIBLE) {
                if (!isPlayingStatus) {
                    if (!coverAnimation.isPaused) coverAnimation.pause()
                } else if (coverAnimation.isPaused) coverAnimation.resume()
            }

            // A URL takes priority over a bitmap, and art is reloaded only when it differs from
            // the cached value. On failure, the callback loads the theme cover with the default
            // drawable as error.
            if (state.albumImgUrl.isNotEmpty()) {
                if (albumImgUrl != state.albumImgUrl) {
                    albumImgUrl = state.albumImgUrl
                    ivCover.loadUrlWithCallback(albumImgUrl, 100) {
                        ivCover.load(coverUrl, 100) {
                            error(R.drawable.icon_music_default_live2d)
                        }
                    }

                }
            } else if (state.albumBitmap != null && albumBitmap != state.albumBitmap) {
                albumBitmap = state.albumBitmap
                musicTool.debouncerSubmit {
                    ivCover.loadBitmapWithCallback(albumBitmap, 100) {
                        ivCover.load(coverUrl, 100) {
                            error(R.drawable.icon_music_default_live2d)
                        }
                    }
                }
            }


            //title
            mtTitle.setTextCheck(
                state.title.ifEmpty { context.getString(R.string.music_recommendation) }
            )

            //desc
            mtDesc.setTextCheck(
                text = state.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }?.let {
                    it.ifEmpty { context.getString(R.string.unknown_artist2) }
                } ?: context.getString(R.string.app_name_pudding_player)
            )
        }
    }

    //音乐来源图标
    internal fun updateMusicSource(source: String) {
        // `runCatching` makes any failure during the icon lookup or loading a silent no-op.
        runCatching {
            binding.apply {
                // For an installed package, the Bluetooth package gets a bundled icon and others
                // get their app icon. For either listed package that is not installed, the manager
                // source is forced to one package and a bundled icon is used; any other package
                // gets no icon.
                val icon: Drawable? = if (source.isAppInstalled()) {
                    if (source == "com.android.bluetooth") {
                        resources.getDrawable(R.drawable.ic_bluetooth_music, null)
                    } else {
                        AppUtils.getAppIcon(source)
                    }
                } else if (source == "com.tencent.qqmusiccar" || source == "com.buding.radio") {
                    MusicManager.getInstance().setSource("com.tencent.qqmusiccar")
                    resources.getDrawable(R.drawable.icon_qq, null)
                } else {
                    null
                }
                // Clearing the caches makes the next state reload its art even if the URL or
                // bitmap is unchanged, while the cover meanwhile reverts to the theme cover.
                albumImgUrl = ""
                albumBitmap = null
                ivFlag.load(icon, 6)
                ivCover.load(coverUrl, 100) {
                    error(R.drawable.icon_music_default_live2d)
                }
            }
        }
    }

    /**
     * Lazily created single instances, so `removeObserver` on detach receives the same objects
     * that were registered on attach.
     */
    private val musicSourceObserver: Observer<String> by lazy {
        Observer<String> { source ->
            updateMusicSource(source)
        }
    }

    private val musicUpdateObserver: Observer<QQMusicUpdateState> by lazy {
        Observer<QQMusicUpdateState> { state ->
            state.updateMusicInfo()
        }
    }

    /**
     * One full rotation every 15 s, repeating forever; it is started and immediately paused at the
     * end of attach, so later `resume` calls have a running animator.
     */
    private val coverAnimation by lazy {
        ObjectAnimator.ofFloat(binding.flCoverGroup, "rotation", 0f, 360f)
            .apply {
                duration = 15000
                repeatCount = ObjectAnimator.INFINITE
            }
    }

    @SuppressLint("CheckResult")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A null, blank or malformed style leaves `themeStyle` null, and every setting below then
        // uses its fallback.
        val themeStyle: ElementSourceBean? = Gson().run {
            userThemePlugin.resourceStyleContent?.let {
                if (it.isBlank()) null else {
                    try {
                        fromJson<ElementSourceBean>(it, object : TypeToken<ElementSourceBean>() {}.type)
                    } catch (e: JsonSyntaxException) {
                        null
                    }
                }
            }
        }
        binding.apply {
            //字体
            mtTitle.loadTypeface(themeStyle?.fontStyle) { typeface ->
                mtTitle.typeface = typeface ?: Typeface.DEFAULT_BOLD
                mtDesc.typeface = typeface ?: Typeface.DEFAULT
                binding.lyricsPlus.setLyricTypeface(typeface ?: Typeface.DEFAULT)
            }

            //字体颜色
            mtTitle.setTextColor(
                themeStyle?.fontColor01?.parseColorOrNull() ?: context.contextColor(Colors.colorWhite01)
            )

            mtDesc.setTextColor(
                themeStyle?.fontColor02?.parseColorOrNull() ?: context.contextColor(Colors.colorWhite01_60)
            )

            binding.lyricsPlus.setLyricTextSizes(10, 12)
            binding.lyricsPlus.setLyricColors(
                textColor = themeStyle?.fontColor02?.parseColorOrNull() ?: context.contextColor(Colors.colorWhite01_60),
                activeTextColor = themeStyle?.fontColor01?.parseColorOrNull() ?: context.contextColor(Colors.colorWhite01),
            )

            seekbar.progressBackgroundTintList = ColorStateList.valueOf(
                themeStyle?.fontColor02?.parseColorOrNull() ?: context.contextColor(Colors.colorWhite01_10)
            )

            seekbar.progressTintList = ColorStateList.valueOf(
                themeStyle?.fontColor01?.parseColorOrNull() ?: context.contextColor(Colors.colorWhite01)
            )

            //背景
            if (themeStyle?.customBackGround?.dynamic == 1) {
                pvBg.show()
                ivBg.hide()
                pvBg.release()
                val path = themeStyle?.customBackGround?.path ?: ""
                val cover = themeStyle?.customBackGround?.cover ?: ""
                pvBg.url(path, cover)
                pvBg.prepare()
                pvBg.play()
            } else {
                pvBg.hide()
                ivBg.show()
                // Without a custom background the component background is loaded; otherwise the
                // custom background's cover is used.
                if (themeStyle?.customBackGround == null) {
                    ivBg.load(themeStyle?.componentBackGround) {
                        error(R.drawable.shape_rectangle_r16_black_30)
                    }
                } else {
                    ivBg.load(themeStyle.customBackGround?.cover) {
                        error(R.drawable.shape_rectangle_r16_black_30)
                    }
                }
            }
            //封面
            ivCover.load(themeStyle?.cover) {
                error(R.drawable.icon_music_default_live2d)
            }
            ivCoverBg.load(themeStyle?.coverBG) {
                error(R.drawable.icon_music_default_live2d)
            }

            // Stored for the fallback loads in `updateMusicInfo` and `updateMusicSource`.
            coverUrl = themeStyle?.cover

            song = themeStyle?.song
            lyric = themeStyle?.lyric

            previousIcon = themeStyle?.previous01
            themeStyle?.previous02

            playIcon = themeStyle?.play
            pauseIcon = themeStyle?.pause

            nextIcon = themeStyle?.next01
            themeStyle?.next02

            ivLyric.load(lyric){
                error(R.drawable.svg_icon_live2d_music_lyric_default)
            }

            ivPrev.load(previousIcon){
                error(R.drawable.svg_icon_radio_pre_default)
            }

            ivPlay.load(playIcon){
                error(R.drawable.svg_icon_radio_play)
            }

            ivNext.load(nextIcon){
                error(R.drawable.svg_icon_radio_next_default)
            }
        }
        // The seekbar only displays progress and takes no touch input.
        binding.seekbar.isEnabled = false

        binding.apply {
            ivPrev.setOnClickListener {
                // Each handler returns early when `isThrottled(500L)` reports true, so repeated
                // taps are dropped.
                if (isThrottled(500L)) return@setOnClickListener
                ServiceShortcuts.qqMusicOperation(QQMusicCarController, 2)
            }
            ivNext.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                ServiceShortcuts.qqMusicOperation(QQMusicCarController, 3)
            }
            ivPlay.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                // `isSelected` was set from the last state, so the command depends on whether
                // playback was last reported as playing.
                if (it.isSelected) {
                    ServiceShortcuts.qqMusicOperation(QQMusicCarController, 1)
                } else {
                    ServiceShortcuts.qqMusicOperation(QQMusicCarController, 0)
                }
            }

            ivLyric.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                runCatching {
                    val playerGroup = binding.playerGroup
                    val lyricsPlus = binding.lyricsPlus
                    val ivPlay = binding.ivPlay
                    val ivLyric=binding.ivLyric
                    playerGroup.apply {
                        // Swaps the player group and the lyrics view. Hiding the player pauses the
                        // rotation; showing it resumes the rotation only if the state stored in
                        // the play button's tag is playing.
                        if (visibility == View.VISIBLE) {
                            if (!coverAnimation.isPaused) coverAnimation.pause()
                            playerGroup.setVisible(false)
                            lyricsPlus.setVisible(true)
                            ivLyric.load(song){
                                error(R.drawable.svg_icon_live2d_music_lyric_default2)
                            }
                        } else {
                            playerGroup.setVisible(true)
                            lyricsPlus.setVisible(false)

                            val tag = ivPlay.tag

                            if (tag is QQMusicUpdateState && tag.isPlaying()) {
                                if (coverAnimation.isPaused) coverAnimation.resume()
                            }
                           ivLyric.load(lyric){
                               error(R.drawable.svg_icon_live2d_music_lyric_default)
                           }
                        }
                    }
                }
            }

            // Opens the plugin selection route with the type set to music.
            ivFlag.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                val bundle = Bundle().apply {
                    putString("key_type", "music")
                }
                context.navigationV2("drarotia://launcher/plugin/app/select", bundle)
            }
            ivCover.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                QQMusicCarController.getInstance().openAppPage(context)
            }
        }

        //更新歌曲状态
        QQMusicCarController.getInstance().state.value.updateMusicInfo()

        //监听音乐来源与播放状态
        MusicManager.getInstance().let { mgr ->
            mgr.source.observe(this, musicSourceObserver)
            // This element is the lifecycle owner for both observations.
            QQMusicCarController.getInstance().state.observe(this, musicUpdateObserver)
            mgr.currentSource
        }

        // When the stored preference differs from `plugin_dismiss`, it is reset to
        // `plugin_dismiss` and the resulting event is posted.
        if (com.blankj.utilcode.util.SPUtils.getInstance()
                .getString("key_select_plugin_SHOW", "plugin_dismiss")
            != "plugin_dismiss"
        ) {
            ServiceShortcuts.postPluginShowEvent(
                ServiceShortcuts.putPreferenceAndGetBus("key_select_plugin_SHOW", "plugin_dismiss")
            )
        }
        // Starting and then pausing leaves the cover still until a playing state resumes it.
        coverAnimation.start()
        coverAnimation.pause()
    }

    /**
     * Removes both observers so a detached element stops receiving updates.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MusicManager.getInstance()
            .source.removeObserver(musicSourceObserver)
        QQMusicCarController.getInstance()
            .state.removeObserver(musicUpdateObserver)
    }
}
