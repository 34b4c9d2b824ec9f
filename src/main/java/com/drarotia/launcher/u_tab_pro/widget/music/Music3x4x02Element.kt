/*
 * Implements a launcher music widget element that skins itself from an ElementSourceBean and
 * mirrors playback state from a music controller. The bean arrives either through receiveData or
 * as JSON through setThemePlugin, and both paths feed initWidgets, which sets fonts, colours,
 * background and button images and stores the image strings swapped in later. While the view is
 * attached, observers on the music source and the controller state drive updateMusicSource and
 * updateMusicInfo, which refresh the title, artist, progress, album art and a rotating cover
 * animation. Buttons send throttled commands to the controller or open other launcher pages, and
 * both observers are removed on detach.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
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
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadBitmapWithCallback
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.loadUrlWithCallback
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.setClickListeners
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.DataReceivable
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementMusic3402Binding
import com.drarotia.launcher.main.utils.isInstalledPackage
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import com.drarotia.launcher.theme.component.widget.music.MusicWidgetTool
import com.drarotia.launcher.themes.draggable.BaseLauncherActivity

class Music3x4x02Element @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbsBaseWidgetElement(context, attrs), DataReceivable {

    /**
     * Inflating with attachToParent true adds the layout under this view the first time any member
     * touches binding.
     */
    private val binding: LayoutUTabProElementMusic3402Binding by lazy {
        LayoutUTabProElementMusic3402Binding.inflate(LayoutInflater.from(context), this@Music3x4x02Element, true)
    }

    private var elementSourceBean: ElementSourceBean? = null
    internal var themePlugin: Theme.UserThemePlugin? = null

    override fun receiveData(data: LinkedHashMap<String, Any?>) {
        // The map must hold a non-null ElementSourceBean under this key, because the plain cast
        // throws on a missing or null entry.
        elementSourceBean = data["element_source_bean"] as ElementSourceBean
        initWidgets(elementSourceBean)
    }

    private fun initWidgets(dataSource: ElementSourceBean?) {
        // 字体加载
        val fontStyle = dataSource?.fontStyle
        // The callback gets null when no typeface is available, so the title falls back to default
        // bold and the description and lyrics fall back to the default typeface.
        binding.mtTitle.loadTypeface(fontStyle) {
            binding.mtTitle.typeface = it ?: Typeface.DEFAULT_BOLD
            binding.mtDesc.typeface = it ?: Typeface.DEFAULT
            binding.lyricsPlus.setLyricTypeface(it ?: Typeface.DEFAULT)
        }
        // fontColor01 is the primary colour and fontColor02 the secondary one, and each falls back
        // to a theme white when it is missing or cannot be parsed.
        binding.mtTitle.setTextColor(dataSource?.fontColor01?.parseColorOrNull() ?: context.contextColor(Colors.colorWhite01))
        binding.mtDesc.setTextColor(dataSource?.fontColor02?.parseColorOrNull() ?: context.contextColor(Colors.colorWhite01_60))

        // 加载歌词字体 字号
        binding.lyricsPlus.setLyricTextSizes(14, 16)
        // The lyric view gets the secondary colour first and the primary second, the same pairing
        // the description and title use above.
        binding.lyricsPlus.setLyricColors(
            dataSource?.fontColor02?.parseColorOrNull() ?: context.contextColor(Colors.colorWhite01_60),
            dataSource?.fontColor01?.parseColorOrNull() ?: context.contextColor(Colors.colorWhite01)
        )

        // 加载背景
        val customBackGround = dataSource?.customBackGround
        // Only dynamic == 1 selects the playing background; any other value, or no custom
        // background at all, shows a still image.
        if (customBackGround?.dynamic == 1) {
            // 动态
            binding.pvBg.visible()
            binding.ivBg.gone()
            // The player is released before it gets a new url, so a repeated initWidgets call does
            // not stack a second playback on the old one.
            binding.pvBg.release()
            binding.pvBg.url(customBackGround?.path ?: "", customBackGround?.cover ?: "")
            binding.pvBg.prepare()
            binding.pvBg.play()
        } else {
            // 静态
            binding.pvBg.gone()
            binding.ivBg.visible()
            // With no custom background the component's default background is used; otherwise the
            // custom background's cover image is shown.
            if (customBackGround == null) {
                binding.ivBg.load(dataSource?.componentBackGround) {
                    error(R.drawable.shape_rectangle_r16_black_30)
                }
            } else {
                binding.ivBg.load(customBackGround.cover) {
                    error(R.drawable.shape_rectangle_r16_black_30)
                }
            }
        }

        // 加载 ArrowIcon
        binding.ivArrow.load(dataSource?.dropDown_Icon) {
            error(R.drawable.svg_icon_u_tab_pro_map_arrow_down)
        }

        // 加载 其他资源
        binding.ivCover.load(dataSource?.cover) {
            error(R.drawable.icon_music_default_live2d)
        }
        binding.ivCoverBg.load(dataSource?.coverBG) {
            error(R.drawable.icon_music_default_live2d)
        }

        // These strings are kept so that updateMusicInfo, updateMusicSource and the lyric toggle
        // can reload the same theme images later.
        cover = dataSource?.cover
        song = dataSource?.song
        lyric = dataSource?.lyric

        previous = dataSource?.previous01
        previous2 = dataSource?.previous02
        play = dataSource?.play
        pause = dataSource?.pause
        next = dataSource?.next01
        next2 = dataSource?.next02

        binding.ivLyric.load(lyric) {
            error(R.drawable.svg_icon_live2d_music_lyric_default)
        }
        binding.ivPrev.load(previous) {
            error(R.drawable.svg_icon_radio_pre_default)
        }
        binding.ivPlay.load(play) {
            error(R.drawable.svg_icon_radio_play)
        }
        binding.ivNext.load(next) {
            error(R.drawable.svg_icon_radio_next_default)
        }
    }

    /**
     * lastTitle and curTime together decide whether a new progress report replaces the shown one.
     */
    private var lastTitle = ""
    private var curTime: Int = 0  // 当前播放进度

    internal fun updateMusicInfo(musicState: QQMusicUpdateState?) {
        // A null state is replaced by a default state, so the view is still refreshed from
        // whatever that default reports.
        val musicUpdateState = musicState ?: QQMusicUpdateState()
        val playing = musicUpdateState.isPlaying()
        binding.ivPlay.isSelected = playing
        // While playing, the button shows the theme's pause image, and its selected flag tells the
        // click handler which command to send.
        binding.ivPlay.load(if (playing) pause else play) {
            error(if (playing) R.drawable.icon_portrait_music_pause1 else R.drawable.icon_portrait_music_play)
        }
        // The tag keeps the latest state so the lyric toggle can check whether playback is
        // running.
        binding.ivPlay.tag = musicUpdateState
        if (playing) {
            // A new title resets progress to 0 and does not use the reported value on that first
            // update.
            if (musicUpdateState.title != lastTitle) {
                lastTitle = musicUpdateState.title
                curTime = 0
            } else {
                if (musicUpdateState.curTime >= curTime) {
                    lastTitle = musicUpdateState.title
                    curTime = musicUpdateState.curTime
                } else {
                    // A small backward step is ignored and a larger one is taken as a seek: with
                    // 50000 stored, a report of 49500 (difference -500) keeps 50000, while 48500
                    // (difference -1500) replaces it.
                    if (musicUpdateState.curTime - curTime < -1000) {
                        lastTitle = musicUpdateState.title
                        curTime = musicUpdateState.curTime
                    }
                }
            }
            binding.seekbar.progress = curTime
            binding.seekbar.max = musicUpdateState.totalTime
            binding.seekbar.invalidate()
        }

        // Rotation is paused or resumed only while the cover group is visible; the lyric toggle
        // takes care of it when the group is hidden.
        if (binding.flCoverGroup.visibility == View.VISIBLE) {
            if (!playing) {
                if (!coverAnimation.isPaused) {
                    coverAnimation.pause()
                }
            } else {
                if (coverAnimation.isPaused) {
                    coverAnimation.resume()
                }
            }
        }

        // 切换 专辑封面加载 逻辑
        if (musicUpdateState.albumImgUrl.isNotEmpty()) {
            // Art is reloaded only when the URL changes, and updateMusicSource clears the stored
            // URL so the next update loads it again.
            if (albumImgUrl != musicUpdateState.albumImgUrl) {
                albumImgUrl = musicUpdateState.albumImgUrl
                // The callback reloads the theme's own cover string, using the same 100 argument
                // as the album art load.
                binding.ivCover.loadUrlWithCallback(albumImgUrl, 100) {
                    binding.ivCover.load(cover, 100) {
                        error(R.drawable.icon_music_default_live2d)
                    }
                }
            }
        } else {
            // Without a URL, a bitmap from the state is used, and only when it differs from the
            // last one applied.
            musicUpdateState.albumBitmap?.let {
                if (albumBitmap != musicUpdateState.albumBitmap) {
                    albumBitmap = musicUpdateState.albumBitmap
                    // 专辑封面
                    musicWidgetTool.debouncerSubmit {
                        binding.ivCover.loadBitmapWithCallback(albumBitmap, 100) {
                            binding.ivCover.load(cover, 100) {
                                error(R.drawable.icon_music_default_live2d)
                            }
                        }
                    }
                }
            }
        }

        // 在这部分写替换歌名歌手显示逻辑
        var title = musicUpdateState.title
        // An empty title is replaced by the recommendation string.
        if (title.isEmpty()) {
            title = this@Music3x4x02Element.context.getString(R.string.music_recommendation)
        }
        binding.mtTitle.setTextCheck(title)
        // The description shows the first artist's singer when that name is non-empty, and the
        // player app name string otherwise, including when the artist list is empty.
        binding.mtDesc.setTextCheck(musicUpdateState.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }?.let {
            if (it.isEmpty()) this@Music3x4x02Element.context.getString(R.string.unknown_artist2) else it
        } ?: this@Music3x4x02Element.context.getString(R.string.app_name_pudding_player))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        binding.ivPrev.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // 上一首
            QQMusicCarController.instance.dispatchAction(2)
        }

        binding.ivNext.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // 下一首
            QQMusicCarController.instance.dispatchAction(3)
        }

        binding.ivPlay.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // The selected flag set in updateMusicInfo means the player is running, so a click
            // sends the stop command; otherwise it sends the play command.
            if (it.isSelected) {
                // 播放 -> 停止
                QQMusicCarController.instance.dispatchAction(1)
            } else {
                // 停止 -> 播放
                QQMusicCarController.instance.dispatchAction(0)
            }
        }

        binding.ivReplace.setOnClickListener { iv ->
            if (isThrottled(500L)) {
                return@setOnClickListener
            }

            // The static flag is set before navigating, and the bundle carries the element bean,
            // the plugin id (0 when there is no plugin) and this view's id.
            BaseLauncherActivity.useLauncherActivity = true

            val bundle = Bundle()
            bundle.putParcelable("element_source_bean", elementSourceBean)
            bundle.putInt("plugin_id", themePlugin?.id ?: 0)
            bundle.putInt("target_view_id", id)
            iv.navigationV2("drarotia://launcher/theme/music/wallpaper", bundle, 0)
        }

        binding.ivLyric.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            try {
                val playerGroup = binding.playerGroup
                val lyricsPlus = binding.lyricsPlus
                val ivPlayer = binding.ivPlay
                // While the player group is visible, the click pauses rotation, switches to the
                // lyrics view and shows the song image as the way back.
                if (playerGroup.visibility == View.VISIBLE) {
                    if (!coverAnimation.isPaused) {
                        coverAnimation.pause()
                    }

                    playerGroup.setVisible(false)
                    lyricsPlus.setVisible(true)
                    binding.ivLyric.load(song) {
                        error(R.drawable.svg_icon_live2d_music_lyric_default)
                    }
                } else {
                    playerGroup.setVisible(true)
                    lyricsPlus.setVisible(false)

                    // On return, rotation resumes only if the last state stored on the play button
                    // reports playing.
                    val musicUpdateState = ivPlayer.tag
                    if (musicUpdateState is QQMusicUpdateState) {
                        if (musicUpdateState.isPlaying()) {
                            if (coverAnimation.isPaused) {
                                coverAnimation.resume()
                            }
                        }
                    }

                    binding.ivLyric.load(lyric) {
                        error(R.drawable.svg_icon_live2d_music_lyric_default)
                    }
                }
            } catch (e: Throwable) {
            }
        }

        // The source icon, its label and the arrow all open the app picker filtered to music.
        val views = arrayOf(binding.ivFlag, binding.tvFlag, binding.ivArrow)
        views.setClickListeners {
            // 进入软件页面
            context.navigationV2("drarotia://launcher/plugin/app/select", Bundle().apply {
                putString("key_type", "music")
            })
        }

        binding.ivCover.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            QQMusicCarController.instance.openAppPage(context)
        }

        // Syncs right away with the controller's current value, which may be null, before any
        // observer delivers.
        updateMusicInfo(QQMusicCarController.instance.state.value)

        // The observers are registered with this view as lifecycle owner, and getCurrentSource is
        // called after the source observer is in place.
        MusicManager.instance.source.observe(this, mObserverMusicSource)
        QQMusicCarController.instance.state.observe(this, mObserverMusicUpdateState)

        MusicManager.instance.getCurrentSource()

        // watch 启动插件位
        val selectPlugin = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
        // The call runs only when the stored preference holds something other than the dismiss
        // marker, and the dismiss marker is passed along to the preference helper.
        if (selectPlugin != "plugin_dismiss")
            androidx.media3.container.ServiceShortcuts.postPluginShowEvent(androidx.media3.container.ServiceShortcuts.putPreferenceAndGetBus("key_select_plugin_SHOW", "plugin_dismiss"))

        // Starting and then pausing leaves the animator paused, so later isPaused checks let
        // updateMusicInfo resume it; the earlier sync call ran before the start and cannot resume
        // it.
        coverAnimation.start()
        coverAnimation.pause()
    }

    override fun onDetachedFromWindow() {
        // Removal needs the same observer instances that were registered, which the lazy fields
        // provide.
        MusicManager.instance.source.removeObserver(mObserverMusicSource)
        QQMusicCarController.instance.state.removeObserver(mObserverMusicUpdateState)
        super.onDetachedFromWindow()
    }

    private var cover: String? = null   // 专辑封面
    private var song: String? = null    // 返回歌词按钮
    private var lyric: String? = null    // 歌词按钮

    private var previous: String? = null    // 上一首按钮
    private var previous2: String? = null    // 上一首按钮
    private var play: String? = null    // 播放按钮
    private var pause: String? = null    // 停止按钮
    private var next: String? = null    // 下一首按钮
    private var next2: String? = null    // 下一首按钮

    // 专辑封面控制
    private val coverAnimation: ObjectAnimator by lazy {
        // The cover group turns 360 degrees every 15 seconds, repeating without end, and is paused
        // or resumed instead of restarted.
        ObjectAnimator.ofFloat(binding.flCoverGroup, "rotation", 0f, 360f).apply {
            duration = 15_000
            repeatCount = ObjectAnimator.INFINITE
        }
    }

    private var albumBitmap: Bitmap? = null
    private var albumImgUrl = ""
    private val musicWidgetTool = MusicWidgetTool()

    /**
     * The lazy delegates return one instance each time, so observe and removeObserver refer to the
     * same observer.
     */
    private val mObserverMusicSource: Observer<String> by lazy {
        Observer { source ->
            updateMusicSource(source)
        }
    }

    private val mObserverMusicUpdateState: Observer<QQMusicUpdateState> by lazy {
        Observer { musicState ->
            updateMusicInfo(musicState)
        }
    }

    // 根据音乐来源切换来源图标和名称，并重置专辑封面
    internal fun updateMusicSource(source: String) {
        // Any failure while resolving the icon or label is caught by runCatching, and the view
        // keeps its previous source display.
        runCatching {
            // An installed package shows its own icon, except the Bluetooth package, which uses a
            // built-in drawable; either of two uninstalled package names is switched to the first
            // one with a built-in icon, and any other source shows no icon.
            val icon = if (source.isInstalledPackage()) {
                if (source == "com.android.bluetooth") {
                    resources.getDrawable(R.drawable.ic_bluetooth_music, null)
                } else {
                    AppUtils.getAppIcon(source)
                }
            } else if (source == "com.tencent.qqmusiccar" || source == "com.buding.radio") {
                MusicManager.instance.setSource("com.tencent.qqmusiccar")
                resources.getDrawable(R.drawable.icon_qq, null)
            } else {
                null
            }
            // Clearing the cached art forces the next state update to load album art again, and
            // until then the theme cover is shown.
            albumImgUrl = ""
            albumBitmap = null
            binding.ivFlag.load(icon, 6)
            binding.ivCover.load(cover, 100) {
                error(R.drawable.icon_music_default_live2d)
            }
            // The label is the installed app's name, with a default music title when no app info
            // is found.
            binding.tvFlag.text = AppUtils.getAppInfo(source)?.name ?: context.getString(R.string.music_qq_title)
        }
    }

    fun setThemePlugin(themePlugin: Theme.UserThemePlugin?) {
        this.themePlugin = themePlugin
        // A blank resourceStyleContent or malformed JSON gives a null bean, so initWidgets applies
        // only defaults; only JsonSyntaxException is caught.
        val dataSource = Gson().let {
            if (themePlugin?.resourceStyleContent.isNullOrBlank()) null
            else try {
                it.fromJson<ElementSourceBean>(themePlugin?.resourceStyleContent, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        elementSourceBean = dataSource
        initWidgets(elementSourceBean)
    }
}
