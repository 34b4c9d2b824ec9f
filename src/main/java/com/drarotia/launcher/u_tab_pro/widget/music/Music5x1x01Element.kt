/*
 * Drives a one-row music widget with background, cover, title, play/pause, next and a source flag,
 * styled from JSON in the theme plugin's resourceStyleContent. On attach it parses that style,
 * loads the images with bundled fallback drawables, wires throttled clicks to QQMusicCarController
 * and renders the current state. It then observes the music source and playback state, and detach
 * removes both observers. State updates swap the play/pause icon, track title and progress, and
 * reload the cover only when the album URL or bitmap changes. A source change clears the cached
 * album so the next state with album art loads it again.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getColorValue
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadBitmapWithCallback
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.loadUrlWithCallback
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementMusic5101Binding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import com.drarotia.launcher.theme.component.widget.music.MusicWidgetTool

@SuppressLint("ViewConstructor")
class Music5x1x01Element(context: Context, val userThemePlugin: Theme.UserThemePlugin) :
    AbsBaseWidgetElement(context) {
    /**
     * Inflated with attachToRoot true, so the first access adds the layout to this element as a
     * child.
     */
    private val binding by lazy {
        LayoutUTabProElementMusic5101Binding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Blank content or malformed JSON gives null, and every style lookup below then falls back
        // to its default; only JsonSyntaxException is caught.
        val fSourceBean = try {
            if (userThemePlugin.resourceStyleContent.isNullOrBlank()) {
                null
            } else {
                val stringData = userThemePlugin.resourceStyleContent!!
                val gson = Gson()
                gson.fromJson<ElementSourceBean>(
                    stringData, object : TypeToken<ElementSourceBean>() {}.type
                )
            }
        } catch (e: JsonSyntaxException) {
            null
        }
        with(binding) {
            // A null typeface from the callback falls back to the default bold face.
            mtTitle.loadTypeface(fSourceBean?.fontStyle) {
                mtTitle.typeface = it ?: Typeface.DEFAULT_BOLD
            }
            mtTitle.setTextColor(
                fSourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorValue(
                    Colors.colorWhite01
                )
            )
            ivBg.load(fSourceBean?.componentBackGround) {
                this.error(R.drawable.shape_rectangle_r16_black_30)
            }
            ivCover.load(fSourceBean?.cover) {
                this.error(R.drawable.icon_music_default_live2d)
            }
            // Kept so the source and state updates can restore the themed cover after showing
            // album art.
            coverUrl = fSourceBean?.cover
            fSourceBean?.suspension01
            fSourceBean?.suspension02
            fSourceBean?.previous01
            fSourceBean?.previous02
            // These URLs are read again by updateMusicInfo, which picks pauseIcon while playing
            // and playIcon otherwise.
            playIcon = fSourceBean?.play
            pauseIcon = fSourceBean?.pause
            nextIcon = fSourceBean?.next01
            fSourceBean?.next02
            ivPlay.load(playIcon) {
                this.error(R.drawable.svg_icon_radio_play)
            }
            ivNext.load(nextIcon) {
                this.error(R.drawable.svg_icon_radio_next_default)
            }

            ivNext.setOnClickListener {
                // Clicks that isThrottled rejects for the 500 ms window return without
                // dispatching.
                if (isThrottled(500L)) return@setOnClickListener
                QQMusicCarController.getInstance().dispatchAction(3)
            }
            ivPlay.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                // updateMusicInfo sets isSelected to the playing flag, so a playing widget
                // dispatches 1 and a stopped one dispatches 0.
                if (it.isSelected) {
                    QQMusicCarController.getInstance().dispatchAction(1)
                } else {
                    QQMusicCarController.getInstance().dispatchAction(0)
                }
            }
            ivFlag.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                context.navigationV2(
                    "drarotia://launcher/plugin/app/select",
                    Bundle().apply { putString("key_type", "music") }
                )
            }
            ivCover.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                QQMusicCarController.instance.openAppPage(context)
            }
            // Renders the last known state straight away instead of leaving the defaults until the
            // first observer callback.
            updateMusicInfo(QQMusicCarController.instance.state.value)
            MusicManager.instance.source.observe(this@Music5x1x01Element, sourceObserver)
            QQMusicCarController.instance.state.observe(
                this@Music5x1x01Element,
                updateStateObserver
            )
            // Called after sourceObserver is registered, so a source published as a result goes to
            // updateMusicSource.
            MusicManager.instance.getCurrentSource()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The lazy observers are the same instances passed to observe, so these removals match the
        // registrations.
        MusicManager.instance.source.removeObserver(sourceObserver)
        QQMusicCarController.instance.state.removeObserver(updateStateObserver)
    }

    private var albumBitmap: Bitmap? = null
    private var coverUrl: String? = null
    private var playIcon: String? = null
    private var pauseIcon: String? = null
    private var nextIcon: String? = null
    private var lastCurTime: Int = 0
    /**
     * Created lazily once so that observe and removeObserver receive the same instance.
     */
    private val updateStateObserver by lazy {
        Observer<QQMusicUpdateState> { state ->
            updateMusicInfo(state)
        }
    }
    private val sourceObserver by lazy {
        Observer<String> { source ->
            updateMusicSource(source)
        }
    }
    /**
     * Starts empty, and updateMusicInfo loads only non-empty URLs, so the first album URL always
     * differs and loads.
     */
    private var lastTitle: String = ""
    private var lastAlbumImgUrl: String = ""
    private val widgetTool = MusicWidgetTool()

    internal fun updateMusicSource(source: String) {
        with(binding) {
            // Icon of the current music source shown on the flag view
            val flagDrawable = if (source.isPackageInstalled()) {
                // An installed Bluetooth source uses the bundled Bluetooth icon, and any other
                // installed package shows its app icon.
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
            // Clearing both caches makes the next state with album art reload it over the themed
            // cover set below.
            lastAlbumImgUrl = ""
            albumBitmap = null
            ivFlag.load(flagDrawable, 6)
            ivCover.load(coverUrl, 16) {
                this.error(R.drawable.icon_music_default_live2d)
            }
        }
    }

    fun updateMusicInfo(state: QQMusicUpdateState?) {
        // A null state becomes a default-constructed one, so the rest of the method never deals
        // with null.
        val fState = state ?: QQMusicUpdateState()
        with(binding) {
            val isPlaying = fState.isPlaying()
            ivPlay.isSelected = isPlaying
            ivPlay.load(if (isPlaying) pauseIcon else playIcon) {
                this.error(if (isPlaying) R.drawable.icon_portrait_music_pause1 else R.drawable.icon_portrait_music_play)
            }
            // Remember the playing song and its progress
            if (isPlaying) {
                // Progress is tracked only while playing. For the same title it moves forward
                // freely but moves back only by more than 1000: with lastCurTime 5000, 4500 is
                // ignored (difference -500) while 3000 is kept (-2000). A new title resets
                // lastCurTime to 0 rather than to the reported time.
                if (fState.title == lastTitle) {
                    if (fState.curTime >= lastCurTime) {
                        lastTitle = fState.title
                        lastCurTime = fState.curTime
                    } else if (fState.curTime - lastCurTime < -1000) {
                        lastTitle = fState.title
                        lastCurTime = fState.curTime
                    }
                } else {
                    lastTitle = fState.title
                    lastCurTime = 0
                }
            }
            // A non-empty URL wins over a bitmap, and either one loads only when it differs from
            // the cached value.
            if ((fState.albumImgUrl).isNotEmpty()) {
                if (lastAlbumImgUrl != fState.albumImgUrl) {
                    lastAlbumImgUrl = fState.albumImgUrl
                    // The callback here reloads the themed coverUrl with the live2d error
                    // drawable.
                    ivCover.loadUrlWithCallback(lastAlbumImgUrl, 16) {
                        ivCover.load(coverUrl, 16) {
                            this.error(R.drawable.icon_music_default_live2d)
                        }
                    }
                }
            } else if (fState.albumBitmap != null) {
                if (albumBitmap != fState.albumBitmap) {
                    albumBitmap = fState.albumBitmap
                    // The lambda reads the albumBitmap property when it runs, so a delayed run
                    // loads the latest cached bitmap rather than the one current at submission.
                    widgetTool.debouncerSubmit {
                        ivCover.loadBitmapWithCallback(albumBitmap, 16) {
                            ivCover.load(coverUrl, 16) {
                                this.error(R.drawable.icon_music_default_live2d)
                            }
                        }
                    }
                }
            }
            // An empty title shows the music recommendation string instead.
            mtTitle.setTextCheck((fState.title).ifEmpty { context.getString(R.string.music_recommendation) })
        }
    }
}
