/*
 * Shows the current QQ Music track in a 4x2 launcher widget: cover, title, artist, a progress bar,
 * and previous, play, next, lyric and flag buttons. setThemePlugin parses the theme JSON into
 * colors and icon URLs and draws the starting icons. updateMusicInfo then redraws the widget for
 * each QQMusicUpdateState, using the stored URLs with built-in drawables as the fallback.
 * Attaching sets the click handlers, draws the current state once, and observes the controller's
 * state and MusicManager's source; detaching removes both observers.
 */
package com.drarotia.launcher.theme.component.widget.music

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.WidgetUtil
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventUpdatePluginShowState
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadBitmapWithCallback
import com.drarotia.launcher.base.extensions.loadUrlWithCallback
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isAvailable
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementMusic4202Binding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class Music4x2x02Element @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbsBaseWidgetElement(context, attrs) {
    /**
     * Theme cover URL. It is the cover shown before any album art, and the fallback the album-art
     * load callbacks load.
     */
    internal var coverUrl: String? = null
    /**
     * Lyric icons: the 01 icon is used while the preference reads "plugin_music", the 02 icon
     * otherwise.
     */
    private var suspension01Url: String? = null
    private var suspension02Url: String? = null
    /**
     * Previous and next icons: the 01 icons are used while the state is available, the 02 icons
     * otherwise.
     */
    private var previous01Url: String? = null
    private var previous02Url: String? = null
    private var playUrl: String? = null
    private var pauseUrl: String? = null
    private var next01Url: String? = null
    private var next02Url: String? = null

    /**
     * Bitmap last sent to the cover. A state bitmap is only loaded when it differs from this one,
     * so repeated updates for the same art skip the reload.
     */
    internal var albumBitmap: Bitmap? = null

    /**
     * Inflated with attachToParent false and then added by hand, so the root is a direct child of
     * this element.
     */
    internal val binding = LayoutInitThemeElementMusic4202Binding
        .inflate(LayoutInflater.from(context), this, false)
        .also { addView(it.root) }

    /**
     * Reads the preference again instead of trusting the event. Any value other than
     * "plugin_music", including the default "plugin_dismiss", selects the hidden icon.
     */
    @Subscribe
    fun updatePluginShowState(event: EventUpdatePluginShowState) {
        val curSelectPlugin = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
        binding.ivLyric.load(if (curSelectPlugin == "plugin_music") suspension01Url else suspension02Url) {
            error(if (curSelectPlugin == "plugin_music") R.drawable.svg_icon_music_lyric_show else R.drawable.svg_icon_music_lyric_hide)
        }
    }

    fun updateMusicInfo(state: QQMusicUpdateState?) {
        // A null state is replaced by a default QQMusicUpdateState, so the widget falls back to
        // its empty look instead of keeping stale data.
        val s = state ?: QQMusicUpdateState()
        val isPlaying = s.isPlaying()
        with(binding) {
            // isSelected records the play state. The play click handler reads it to choose which
            // action to send.
            ivPlay.isSelected = isPlaying
            // Prev and next switch to their "01" icons only while available. Otherwise they show
            // the "02" icons, as set initially by setThemePlugin.
            if (s.isAvailable()) {
                ivPrev.load(previous01Url) {
                    error(R.drawable.svg_icon_music_previous_enable)
                }
                ivNext.load(next01Url) {
                    error(R.drawable.svg_icon_music_next_enable)
                }
            } else {
                ivPrev.load(previous02Url) {
                    error(R.drawable.svg_icon_music_previous_disable)
                }
                ivNext.load(next02Url) {
                    error(R.drawable.svg_icon_music_next_disable)
                }
            }
            ivPlay.load(if (isPlaying) pauseUrl else playUrl) {
                error(if (isPlaying) R.drawable.svg_icon_music_pause else R.drawable.svg_icon_music_play)
            }
            // max is set before progress because SeekBar clamps progress to the current max. For
            // example, with an old max of 100, a curTime of 150 would be cut to 100.
            seekbar.max = s.totalTime
            seekbar.progress = s.curTime
            // A non-empty album URL takes priority over a bitmap. It is reloaded only when it
            // changes, so progress-only updates for the same track just move the seekbar.
            if (s.albumImgUrl.isNotEmpty()) {
                if (lastAlbumImgUrl != s.albumImgUrl) {
                    lastAlbumImgUrl = s.albumImgUrl
                    ivCover.loadUrlWithCallback(lastAlbumImgUrl, 10) {
                        ivCover.load(coverUrl, 10) {
                            error(R.drawable.svg_icon_music_cover_72)
                        }
                    }
                }
            } else {
                // Bitmap art is submitted through widgetTool's debouncer. The lambda reads the
                // albumBitmap field when it runs, not the bitmap at the time of submission.
                if (s.albumBitmap != null && albumBitmap != s.albumBitmap) {
                    albumBitmap = s.albumBitmap
                    widgetTool.debouncerSubmit {
                        ivCover.loadBitmapWithCallback(albumBitmap, 10) {
                            ivCover.load(coverUrl, 10) {
                                error(R.drawable.svg_icon_music_cover_72)
                            }
                        }
                    }
                }
            }
            // An empty title is shown as the listen_to_your_likes string.
            var title = s.title
            if (title.isEmpty()) {
                title = context.getString(R.string.listen_to_your_likes)
            }
            mtTitle.setTextCheck(title)
            // desc is the first artist's singer only if it is non-empty. Otherwise it stays null
            // and falls back to click_to_start_playing_music.
            var desc: String? = null
            if (s.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() } != null) {
                desc = s.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }
                if (desc.isNullOrEmpty()) {
                    desc = context.getString(R.string.unknown_artist)
                }
            }
            mtDesc.setTextCheck(desc ?: context.getString(R.string.click_to_start_playing_music))
        }
    }

    /**
     * Handlers are set again on every attach. Each button ignores clicks that come within 500 ms
     * of the last accepted one.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        with(binding) {
            // The seekbar only displays progress; the user cannot drag it.
            seekbar.isEnabled = false
            ivPrev.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                QQMusicCarController.instance.dispatchAction(2)
            }
            ivNext.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                QQMusicCarController.instance.dispatchAction(3)
            }
            ivPlay.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                // Sends 1 while the button is marked playing and 0 otherwise.
                if (ivPlay.isSelected) {
                    QQMusicCarController.instance.dispatchAction(1)
                } else {
                    QQMusicCarController.instance.dispatchAction(0)
                }
            }
            // Replaces the hidden lyric icon that setThemePlugin drew with the one matching the
            // stored preference.
            var curSelectPlugin = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
            ivLyric.load(if (curSelectPlugin == "plugin_music") suspension01Url else suspension02Url) {
                error(if (curSelectPlugin == "plugin_music") R.drawable.svg_icon_music_lyric_show else R.drawable.svg_icon_music_lyric_hide)
            }
            // Flips the stored value between "plugin_music" and "plugin_dismiss"; any other stored
            // value becomes "plugin_music". The icon is redrawn by updatePluginShowState when the
            // posted event arrives, not here.
            ivLyric.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                curSelectPlugin = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
                curSelectPlugin = if (curSelectPlugin == "plugin_music") {
                    "plugin_dismiss"
                } else {
                    "plugin_music"
                }
                SPUtils.getInstance().put("key_select_plugin_SHOW", curSelectPlugin)
                EventBus.getDefault().post(EventUpdatePluginShowState())
            }
            ivFlag.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                // Opens the plugin app selection screen, filtered to the music type.
                context.navigationV2(
                    "drarotia://launcher/plugin/app/select",
                    bundleOf("key_type" to "music")
                )
            }
            ivCover.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                QQMusicCarController.instance.openAppPage(context)
            }

            // Draws the current value right away, so the widget does not wait for the first
            // observer callback.
            updateMusicInfo(QQMusicCarController.instance.state.value)
            MusicManager.instance.source.observe(this@Music4x2x02Element, musicManagerObserver)
            QQMusicCarController.instance.state.observe(this@Music4x2x02Element, qqMusicObserver)
            MusicManager.instance.getCurrentSource()
        }
    }

    /**
     * Only the observers are removed; the click listeners stay on the views.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        MusicManager.instance.source.removeObserver(musicManagerObserver)
        QQMusicCarController.instance.state.removeObserver(qqMusicObserver)
    }

    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val gson = Gson()
        // A blank or malformed JSON string yields a null bean. Every color then takes its default,
        // every URL becomes null, and later loads show the built-in drawables.
        val bean = try {
            if (userThemePlugin?.resourceStyleContent.isNullOrBlank()) {
                null
            } else {
                gson.fromJson<ElementSourceBean>(
                    userThemePlugin?.resourceStyleContent,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            }
        } catch (e: JsonSyntaxException) {
            null
        }
        with(binding) {
            with(WidgetUtil) {
                mtTitle.loadFont(
                    arrayListOf(mtTitle, mtDesc),
                    bean?.fontStyle,
                )
            }
            // Default colors are white for the title and Colors.colorWhite01_60 for the
            // description.
            WidgetUtil.applyTextColor(mtTitle, bean?.fontColor01, Colors.colorWhite01)
            WidgetUtil.applyTextColor(mtDesc, bean?.fontColor02, Colors.colorWhite01_60)
            WidgetUtil.applySeekBarColors(seekbar, bean?.progressBarColor02, bean?.progressBarColor01)
            ivBg.load(bean?.componentBackGround) {
                error(R.drawable.svg_bg_element_4x2)
            }
            ivCover.load(bean?.cover) {
                error(R.drawable.svg_icon_music_cover_72)
            }
            // These fields are overwritten on every call. If the theme is set while the widget is
            // attached, the controls reset to the disabled and play icons until the next state
            // update.
            coverUrl = bean?.cover
            suspension01Url = bean?.suspension01
            suspension02Url = bean?.suspension02
            previous01Url = bean?.previous01
            previous02Url = bean?.previous02
            playUrl = bean?.play
            pauseUrl = bean?.pause
            next01Url = bean?.next01
            next02Url = bean?.next02
            ivLyric.load(suspension02Url) {
                error(R.drawable.svg_icon_music_lyric_hide)
            }
            ivPrev.load(previous02Url) {
                error(R.drawable.svg_icon_music_previous_disable)
            }
            ivPlay.load(playUrl) {
                error(R.drawable.svg_icon_music_play)
            }
            ivNext.load(next02Url) {
                error(R.drawable.svg_icon_music_next_disable)
            }
        }
    }

    /**
     * Resets the cover to the theme cover whenever the music source changes. The emitted value is
     * ignored.
     */
    private val musicManagerObserver = object : Observer<String> {
        override fun onChanged(value: String) {
            with(binding) {
                ivCover.load(coverUrl) {
                    error(R.drawable.svg_icon_music_cover_72)
                }
            }
        }
    }
    /**
     * Forwards every controller state, including null, to updateMusicInfo.
     */
    private val qqMusicObserver = object : Observer<QQMusicUpdateState?> {
        override fun onChanged(value: QQMusicUpdateState?) {
            updateMusicInfo(value)
        }
    }
    /**
     * Starts empty, so the first non-empty album URL always loads.
     */
    internal var lastAlbumImgUrl = ""
    private val widgetTool = MusicWidgetTool()
}
