/*
 * Shows a music widget whose cover, title, artist, progress bar and transport icons follow
 * playback state, with its look taken from a theme plugin. setThemePlugin parses the plugin's JSON
 * style into fonts, colors and icon URLs, and keeps the URLs in fields. updateMusicInfo later
 * reads those fields to pick which icons to show. While attached, the element applies the
 * controller's current state at once and then registers two observers, one on the music source and
 * one on the controller state; detaching removes both. Until setThemePlugin runs, the URL fields
 * are null, so each image load falls back to its bundled error drawable.
 */
package com.drarotia.launcher.theme.component.widget.music

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.WidgetUtil
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.click
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadBitmapWithCallback
import com.drarotia.launcher.base.extensions.loadUrlWithCallback
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.extensions.setClickListeners
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isAvailable
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementMusic4501Binding

/**
 * 包：com.drarotia.launcher.theme.component.widget.music
 */
class Music4x5x01Element @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AbsBaseWidgetElement(context, attrs) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Inflated with this element as parent and attached at once, so the views exist from
     * construction and setThemePlugin can style them before the element is attached.
     */
    internal val binding: LayoutInitThemeElementMusic4501Binding =
        LayoutInitThemeElementMusic4501Binding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The two observers differ only in the index passed, 0 here and 1 below. They are kept as
     * fields so onDetachedFromWindow can remove the exact instances it registered.
     */
    private val musicObserver = Music4x5x01ElementObserver(this, DEFAULT_INDEX)

    private val qqMusicObserver = Music4x5x01ElementObserver(this, DEFAULT_INDEX + 1)

    internal var albumBitmap: Bitmap? = null
    private val musicWidgetTool = MusicWidgetTool()

    /**
     * Theme cover URL, used as the second choice whenever loading album art by URL or by bitmap
     * fails.
     */
    internal var coverUrl: String? = null

    /**
     * The 01 prev/next URLs are used while the state is available and the 02 URLs otherwise; play
     * and pause URLs are chosen by isPlaying.
     */
    private var previousUrl01: String? = null

    private var previousUrl02: String? = null


    private var playUrl: String? = null

    private var pauseUrl: String? = null

    private var nextUrl01: String? = null

    private var nextUrl02: String? = null

    /**
     * Last album URL loaded into the cover; comparing against it skips reloading the same image on
     * every state update.
     */
    var albumImgUrl = ""


    /**
     * Refreshes every part of the widget from one state. A null state is replaced by a default
     * QQMusicUpdateState, so the view still resets to its fallback texts and icons.
     */
    internal fun updateMusicInfo(updateState: QQMusicUpdateState?) {
        val musicUpdateState = updateState ?: QQMusicUpdateState()
        val isPlaying = musicUpdateState.isPlaying()
        binding.ivPlay.isSelected = isPlaying
        // Prev/next switch to the 01 icons only when the state is available; otherwise they show
        // the 02 and disable icons, as set initially by setThemePlugin.
        if (musicUpdateState.isAvailable()) {
            binding.ivPrev.load(previousUrl01, loadBuilder = {
                this.error(R.drawable.svg_icon_music_previous_enable_32)
            })
            binding.ivNext.load(nextUrl01, loadBuilder = {
                this.error(R.drawable.svg_icon_music_next_enable_32)
            })
        } else {
            binding.ivPrev.load(previousUrl02, loadBuilder = {
                this.error(R.drawable.svg_icon_music_previous_disable_32)
            })
            binding.ivNext.load(nextUrl02, loadBuilder = {
                this.error(R.drawable.svg_icon_music_next_disable_32)
            })
        }
        binding.ivPlay.load(if (isPlaying) pauseUrl else playUrl, loadBuilder = {
            this.error(if (isPlaying) R.drawable.svg_icon_music_pause else R.drawable.svg_icon_music_play)
        })
        // Max is set before progress, so the new progress is clamped against the new range rather
        // than the old one.
        binding.seekbar.max = musicUpdateState.totalTime
        binding.seekbar.progress = musicUpdateState.curTime
        // A non-empty album URL takes priority and a bitmap is used only when the URL is empty. If
        // the URL load fails, the theme cover loads, and if that also fails, the bundled cover
        // drawable is shown.
        if (musicUpdateState.albumImgUrl.isNotEmpty()) {
            if (albumImgUrl != musicUpdateState.albumImgUrl) {
                albumImgUrl = musicUpdateState.albumImgUrl
                binding.ivCover.loadUrlWithCallback(albumImgUrl, 10, error = {
                    binding.ivCover.load(coverUrl, 10, loadBuilder = {
                        this.error(R.drawable.svg_icon_music_cover_60)
                    })
                })
            }
        } else if (musicUpdateState.albumBitmap != null && albumBitmap != musicUpdateState.albumBitmap) {
            // A bitmap is loaded only when it is non-null and differs from the stored one.
            albumBitmap = musicUpdateState.albumBitmap
            // The submitted block reads the albumBitmap field when it runs, not when it was
            // queued, so it draws whichever bitmap was stored last.
            musicWidgetTool.debouncerSubmit {
                binding.ivCover.loadBitmapWithCallback(albumBitmap, 10, error = {
                    binding.ivCover.load(coverUrl, 10, loadBuilder = {
                        this.error(R.drawable.svg_icon_music_cover_60)
                    })
                })
            }
        }
        // An empty title falls back to the listen_to_your_likes string.
        val titleText = musicUpdateState.title.takeIf { it.isNotEmpty() }
            ?: context.getString(R.string.listen_to_your_likes)
        binding.mtTitle.setTextCheck(titleText)

        // Only the first artist's singer is shown. With no artists or an empty singer name, the
        // text becomes click_to_start_playing_music.
        val artistText = musicUpdateState.artist.getOrNull(0)?.singer?.takeIf { it.isNotEmpty() }
            ?.ifEmpty { context.getString(R.string.unknown_artist) }
            ?: context.getString(R.string.click_to_start_playing_music)
        binding.mtDesc.setTextCheck(artistText)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The seek bar only displays progress; disabling it stops users from dragging it.
        binding.seekbar.isEnabled = false
        binding.ivPrev.click(500L) {
            QQMusicCarController.getInstance().dispatchAction(2)
        }
        binding.ivNext.click(500L) {
            QQMusicCarController.getInstance().dispatchAction(3)
        }
        binding.ivPlay.click(500L) {
            // The play button is selected while music is playing
            if (it.isSelected) {
                // The selected flag that updateMusicInfo sets from isPlaying decides whether
                // action 1 or action 0 is sent.
                QQMusicCarController.getInstance().dispatchAction(1)
            } else {
                QQMusicCarController.getInstance().dispatchAction(0)
            }
        }
        // Both the flag and the arrow open the app selection route with key_type set to music.
        setClickListeners(binding.ivFlag, binding.ivArrow) {
            context.navigationV2(
                router = "drarotia://launcher/plugin/app/select",
                bundle = Bundle().apply {
                    putString("key_type", "music")
                }
            )
        }
        binding.ivCover.click {
            QQMusicCarController.getInstance().openAppPage(context)
        }
        // The current state is applied before observing, so the widget is correct as soon as it is
        // attached instead of waiting for the next change.
        updateMusicInfo(QQMusicCarController.getInstance().state.value)
        // Both registrations use this element as lifecycle owner and are undone in
        // onDetachedFromWindow.
        MusicManager.getInstance().source.observe(this, musicObserver)
        QQMusicCarController.getInstance().state.observe(this, qqMusicObserver)
        MusicManager.getInstance().getCurrentSource()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the same instances registered in onAttachedToWindow, so each attach is paired
        // with one removal.
        MusicManager.getInstance().source.removeObserver(musicObserver)
        QQMusicCarController.getInstance().state.removeObserver(qqMusicObserver)
    }

    /**
     * Applies a theme plugin's style. A null plugin, blank content or malformed JSON leaves source
     * null, so every color, font and image falls back to its default.
     */
    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        val plugin = userThemePlugin
        val gson = Gson()
        val source = plugin?.resourceStyleContent?.takeIf { it.isNotBlank() }?.let {
            try {
                gson.fromJson<ElementSourceBean>(
                    it,
                    object : TypeToken<ElementSourceBean>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        WidgetUtil.loadFont(
            binding.mtTitle,
            arrayListOf(binding.mtTitle, binding.mtDesc),
            source?.fontStyle
        ) {
            // The loaded typeface, or Typeface.DEFAULT when none comes back, is also given to the
            // lyrics so they match the title and description.
            binding.lyricsPlus.setLyricTypeface(it ?: Typeface.DEFAULT)
        }
        binding.mtTitle.apply {
            WidgetUtil.applyTextColor(
                this,
                source?.fontColor01,
                Colors.colorWhite01
            )
        }
        binding.mtDesc.apply {
            WidgetUtil.applyTextColor(
                this,
                source?.fontColor02,
                Colors.colorWhite01_60
            )
        }
        run {
            binding.lyricsPlus.setLyricTextSizes(14, 16)
            // Lyric colors mirror the text colors: fontColor02 with the description's fallback for
            // encountered text, and fontColor01 with the title's fallback for passed text.
            val colorTimeEncountered = source?.fontColor02?.parseColorOrNull()
                ?: binding.lyricsPlus.context.resolveColor(Colors.colorWhite01_60)
            val colorTimePassed = source?.fontColor01?.parseColorOrNull()
                ?: binding.lyricsPlus.context.resolveColor(Colors.colorWhite01)
            binding.lyricsPlus.setLyricColors(colorTimeEncountered, colorTimePassed)
        }
        binding.seekbar.apply {
            // Color 02 goes to the track and color 01 to the progress.
            val trackColorOverride = source?.progressBarColor02
            val progressColorOverride = source?.progressBarColor01
            WidgetUtil.applySeekBarColors(
                this,
                trackColorOverride,
                progressColorOverride
            )
        }
        binding.ivBg.load(source?.componentBackGround, loadBuilder = {
            this.error(R.drawable.shape_re_r16_solid_black15)
        })
        binding.ivArrow.load(source?.dropDown_Icon, loadBuilder = {
            this.error(R.drawable.svg_icon_arrow_down_16)
        })
        binding.ivCover.load(source?.cover, loadBuilder = {
            this.error(R.drawable.svg_icon_music_cover_60)
        })
        // Stored so updateMusicInfo can fall back to it when album art fails to load.
        coverUrl = source?.cover
        source?.suspension01
        source?.suspension02
        previousUrl01 = source?.previous01
        previousUrl02 = source?.previous02
        playUrl = source?.play
        pauseUrl = source?.pause
        nextUrl01 = source?.next01
        nextUrl02 = source?.next02
        // Prev and next start with their 02 or disabled look and play starts with its play look;
        // updateMusicInfo switches them once a state arrives.
        binding.ivPrev.load(previousUrl02, loadBuilder = {
            this.error(R.drawable.svg_icon_music_previous_disable_32)
        })
        binding.ivPlay.load(playUrl, loadBuilder = {
            this.error(R.drawable.svg_icon_music_play)
        })
        binding.ivNext.load(nextUrl02, loadBuilder = {
            this.error(R.drawable.svg_icon_music_next_disable_32)
        })
    }
}
