/*
 * Shows the current track in a launcher widget, with its title, artist, cover and progress, and
 * buttons for previous, play or pause, next, a lyric toggle and a source picker. When the view is
 * attached it parses the theme's style JSON and uses it to set fonts, colors and icons. It then
 * wires click handlers that send actions to QQMusicCarController and draws the current state once.
 * After that it observes MusicManager's source and the controller's state until the view is
 * detached. The lyric icon follows a shared preference key, which this view toggles and announces
 * over EventBus.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventUpdatePluginShowState
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getColorRes
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadBitmapWithCallback
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.loadUrlWithCallback
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementMusic5301Binding
import com.drarotia.launcher.live2d.theme.widget.MarqueeHorizontalTextView
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying
import com.drarotia.launcher.theme.component.widget.music.MusicWidgetTool
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Lint is silenced because the constructor needs a themePlugin, so the view has no standard
 * XML-inflation constructor.
 */
@SuppressLint("ViewConstructor")
class Music5x3x01Element(
  context: Context,
  private val themePlugin: Theme.UserThemePlugin,
) : AbsBaseWidgetElement(context) {

  companion object {
    /**
     * Seekbar position used after a track change, before any position from the new track is
     * accepted.
     */
    const val DEFAULT_VALUE = 0
  }

  internal val binding: LayoutUTabProElementMusic5301Binding
  private val widgetTool: MusicWidgetTool
  /**
   * Separate observer instances are kept so that onDetachedFromWindow can remove each one from its
   * own LiveData; the second argument differs per source.
   */
  private val musicManagerObserver = Music5x3x01ElementObserver(this, 0)
  private val qqMusicObserver = Music5x3x01ElementObserver(this, 1)

  /**
   * Last accepted playback position; updateMusicInfo uses it to ignore small backward jumps.
   */
  private var progress: Int
  private var lastTitle: String
  /**
   * Remembers the last album URL so the same cover is not reloaded on every state update.
   */
  internal var lastAlbumImgUrl: String

  init {
    // The layout is inflated with attachToRoot false and added explicitly, and bindLayout throws
    // if any child is missing, so a broken layout fails at construction.
    val view = LayoutInflater.from(context).inflate(R.layout.layout_u_tab_pro_element_music_5_3_01, this, false)
    addView(view)

    binding = bindLayout(view)

    widgetTool = MusicWidgetTool()
    progress = DEFAULT_VALUE
    lastTitle = ""
    lastAlbumImgUrl = ""
  }

  /**
   * Theme-supplied cover, reloaded as the fallback whenever album art fails to load.
   */
  internal var coverUrl: String? = null
  internal var albumBitmap: Bitmap? = null
  /**
   * Lyric icon URLs for the shown (On) and dismissed (Off) plugin states; null falls through to
   * the error drawables.
   */
  private var suspensionIconOn: String? = null
  private var suspensionIconOff: String? = null
  private var prevIconUrl: String? = null
  private var playIconUrl: String? = null
  private var pauseIconUrl: String? = null
  private var nextIconUrl: String? = null

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    val gson = Gson()
    val resourceStyleContent = themePlugin.resourceStyleContent
    // A blank or malformed style string yields null, and every styled value below then uses its
    // built-in default.
    val elementSourceBean = if (!resourceStyleContent.isNullOrBlank()) {
      try {
        gson.fromJson<ElementSourceBean>(resourceStyleContent, object : TypeToken<ElementSourceBean>() {}.type)
      } catch (e: JsonSyntaxException) {
        null
      }
    } else {
      null
    }

    binding.apply {
      // The seekbar only displays progress; the user cannot drag it.
      seekbar.isEnabled = false

      mtTitle.loadTypeface(elementSourceBean?.fontStyle) {
        mtTitle.typeface = it ?: Typeface.DEFAULT_BOLD
        mtDesc.typeface = it ?: Typeface.DEFAULT
      }

      val title01Color = elementSourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorRes(Colors.colorWhite01)
      mtTitle.setTextColor(title01Color)

      val desc01Color = elementSourceBean?.fontColor02?.parseColorOrNull() ?: context.getColorRes(Colors.colorWhite01_60)
      mtDesc.setTextColor(desc01Color)

      // With theme colors, the track background shares the description color and the progress
      // shares the title color; without them, each falls back to its own color resource.
      val progressBackgroundColor = elementSourceBean?.fontColor02?.parseColorOrNull() ?: context.getColorRes(Colors.colorWhite01_10)
      seekbar.progressBackgroundTintList = ColorStateList.valueOf(progressBackgroundColor)

      val progressColor = elementSourceBean?.fontColor01?.parseColorOrNull() ?: context.getColorRes(Colors.colorWhite01)
      seekbar.progressTintList = ColorStateList.valueOf(progressColor)

      ivBg.load(elementSourceBean?.componentBackGround) {
        this.error(R.drawable.shape_rectangle_r16_black_30)
      }
      ivCover.load(elementSourceBean?.cover) {
        this.error(R.drawable.icon_music_default_live2d)
      }
      coverUrl = elementSourceBean?.cover

      suspensionIconOn = elementSourceBean?.suspension01
      suspensionIconOff = elementSourceBean?.suspension02
      prevIconUrl = elementSourceBean?.previous01
      elementSourceBean?.previous02
      playIconUrl = elementSourceBean?.play
      pauseIconUrl = elementSourceBean?.pause
      nextIconUrl = elementSourceBean?.next01
      elementSourceBean?.next02

      ivLyric.load(suspensionIconOff) {
        this.error(R.drawable.svg_icon_live2d_music_lyric_default2)
      }
      ivPrev.load(prevIconUrl) {
        this.error(R.drawable.svg_icon_radio_pre_default)
      }
      ivPlay.load(playIconUrl) {
        this.error(R.drawable.svg_icon_radio_play)
      }
      ivNext.load(nextIconUrl) {
        this.error(R.drawable.svg_icon_radio_next_default)
      }

      // Control codes: 0 play, 1 pause, 2 previous, 3 next
      ivPrev.setOnClickListener {
        // Taps within 500 ms of the previous one are dropped.
        if (isThrottled(500L)) return@setOnClickListener
        QQMusicCarController.getInstance().dispatchAction(2)
      }
      ivNext.setOnClickListener {
        if (isThrottled(500L)) return@setOnClickListener
        QQMusicCarController.getInstance().dispatchAction(3)
      }
      ivPlay.setOnClickListener {
        if (isThrottled(500L)) return@setOnClickListener
        // isSelected mirrors the playing flag set in updateMusicInfo, so a selected button sends
        // pause (1) and an unselected one sends play (0).
        if (it.isSelected) {
          QQMusicCarController.getInstance().dispatchAction(1)
        } else {
          QQMusicCarController.getInstance().dispatchAction(0)
        }
      }

      // An unset key reads as "plugin_dismiss", which shows the Off icon.
      var curSelectPlugin = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
      ivLyric.load((if (curSelectPlugin == "plugin_music") suspensionIconOn else suspensionIconOff)) {
        this.error(
          if (curSelectPlugin == "plugin_music") R.drawable.svg_icon_live2d_music_lyric_default else R.drawable.svg_icon_live2d_music_lyric_default2
        )
      }

      ivLyric.setOnClickListener {
        if (isThrottled(500L)) return@setOnClickListener
        // The preference is re-read on each tap because the event handler or other code may have
        // changed it since attach.
        curSelectPlugin = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
        curSelectPlugin = if (curSelectPlugin == "plugin_music") "plugin_dismiss" else "plugin_music"
        SPUtils.getInstance().put("key_select_plugin_SHOW", curSelectPlugin)
        // This handler does not reload the icon itself; it relies on updatePluginShowState or
        // other subscribers reacting to the event.
        EventBus.getDefault().post(EventUpdatePluginShowState())
      }

      ivFlag.setOnClickListener {
        if (isThrottled(500L)) return@setOnClickListener
        context.navigationV2("drarotia://launcher/plugin/app/select", Bundle().apply {
          putString("key_type", "music")
        })
      }

      ivCover.setOnClickListener {
        if (isThrottled(500L)) return@setOnClickListener
        QQMusicCarController.getInstance().openAppPage(context)
      }
    }

    // Draws the current state right away instead of waiting for the first LiveData callback; a
    // null value is handled in updateMusicInfo.
    updateMusicInfo(QQMusicCarController.getInstance().state.value)

    // The observe(this, …) calls require this element to be a LifecycleOwner, which it gets from
    // AbsBaseWidgetElement.
    MusicManager.getInstance().source.observe(this, musicManagerObserver)
    QQMusicCarController.getInstance().state.observe(this, qqMusicObserver)

    MusicManager.getInstance().getCurrentSource()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // The observers are removed explicitly on detach so a detached view stops receiving state.
    MusicManager.getInstance().source.removeObserver(musicManagerObserver)
    QQMusicCarController.getInstance().state.removeObserver(qqMusicObserver)
  }

  @Subscribe
  fun updatePluginShowState(event: EventUpdatePluginShowState) {
    val curSelectPlugin = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
    binding.ivLyric.load((if (curSelectPlugin == "plugin_music") suspensionIconOn else suspensionIconOff)) {
      this.error(
        if (curSelectPlugin == "plugin_music") R.drawable.svg_icon_live2d_music_lyric_default else R.drawable.svg_icon_live2d_music_lyric_default2
      )
    }
  }

  fun updateMusicInfo(state: QQMusicUpdateState?) {
    // A null state is replaced by a default QQMusicUpdateState, so every field below can be read
    // without null checks.
    val info = state ?: QQMusicUpdateState()
    val isPlaying = info.isPlaying()
    binding.apply {
      ivPlay.isSelected = isPlaying
      ivPlay.load((if (isPlaying) pauseIconUrl else playIconUrl)) {
        this.error(
          if (isPlaying) R.drawable.icon_portrait_music_pause1 else R.drawable.icon_portrait_music_play
        )
      }

      if (isPlaying) {
        if (info.title == lastTitle) {
          // For the same track, forward movement is always accepted, and a backward move only when
          // it is larger than 1000. For example, with progress 5000, a curTime of 4500 is ignored
          // (difference −500), while 3000 is accepted (difference −2000).
          if (info.curTime >= progress) {
            lastTitle = info.title
            progress = info.curTime
          } else if (info.curTime - progress < -1000) {
            lastTitle = info.title
            progress = info.curTime
          }
        } else {
          lastTitle = info.title
          // A new title resets the bar to 0 rather than to the reported curTime; later updates
          // then move it forward.
          progress = DEFAULT_VALUE
        }

        // The seekbar is updated only while playing, so a pause leaves the last position visible.
        seekbar.max = info.totalTime
        seekbar.progress = progress
      }

      // A URL takes priority over a bitmap. A failed load falls back to the theme coverUrl, and
      // then to the default drawable.
      if (info.albumImgUrl.isNotEmpty()) {
        if (lastAlbumImgUrl != info.albumImgUrl) {
          lastAlbumImgUrl = info.albumImgUrl
          ivCover.loadUrlWithCallback(lastAlbumImgUrl, 10, {
            ivCover.load(coverUrl, 10) {
              this.error(R.drawable.icon_music_default_live2d)
            }
          })
        }
      } else if (info.albumBitmap != null) {
        if (albumBitmap != info.albumBitmap) {
          albumBitmap = info.albumBitmap
          // albumBitmap is read when the submitted block runs, so it loads the latest assigned
          // bitmap.
          widgetTool.debouncerSubmit {
            ivCover.loadBitmapWithCallback(albumBitmap, 10, {
              ivCover.load(coverUrl, 10) {
                this.error(R.drawable.icon_music_default_live2d)
              }
            })
          }
        }
      }

      // An empty title shows the music recommendation string instead.
      mtTitle.setTextCheck(info.title.ifEmpty { context.getString(R.string.music_recommendation) })
      // The first artist's singer is used when it is non-empty; an empty artist list, a null
      // singer or an empty singer all show the app_name_pudding_player string.
      mtDesc.setTextCheck(info.artist.getOrNull(0)?.singer
        ?.takeIf { it.isNotEmpty() }
        ?.ifEmpty { context.getString(R.string.unknown_artist2) }
        ?: context.getString(R.string.app_name_pudding_player)
      )
    }
  }

  private fun bindLayout(view: View): LayoutUTabProElementMusic5301Binding {
    // Looks up each required child view and fails on the first one that is missing
    var viewId = R.id.iv_bg
    val ivBg: AppCompatImageView? = ViewBindings.findChildViewById(view, viewId)
    if (ivBg != null) {
      viewId = R.id.iv_cover
      val ivCover: AppCompatImageView? = ViewBindings.findChildViewById(view, viewId)
      if (ivCover != null) {
        viewId = R.id.iv_flag
        val ivFlag: AppCompatImageView? = ViewBindings.findChildViewById(view, viewId)
        if (ivFlag != null) {
          viewId = R.id.iv_lyric
          val ivLyric: AppCompatImageView? = ViewBindings.findChildViewById(view, viewId)
          if (ivLyric != null) {
            viewId = R.id.iv_next
            val ivNext: AppCompatImageView? = ViewBindings.findChildViewById(view, viewId)
            if (ivNext != null) {
              viewId = R.id.iv_play
              val ivPlay: AppCompatImageView? = ViewBindings.findChildViewById(view, viewId)
              if (ivPlay != null) {
                viewId = R.id.iv_prev
                val ivPrev: AppCompatImageView? = ViewBindings.findChildViewById(view, viewId)
                if (ivPrev != null) {
                  viewId = R.id.mt_desc
                  val mtDesc: MarqueeHorizontalTextView? = ViewBindings.findChildViewById(view, viewId)
                  if (mtDesc != null) {
                    viewId = R.id.mt_title
                    val mtTitle: MarqueeHorizontalTextView? = ViewBindings.findChildViewById(view, viewId)
                    if (mtTitle != null) {
                      viewId = R.id.seekbar
                      val seekbar: AppCompatSeekBar? = ViewBindings.findChildViewById(view, viewId)
                      if (seekbar != null) {
                        // The root is cast to ConstraintLayout, so the layout's root must be that
                        // type.
                        return LayoutUTabProElementMusic5301Binding(view as ConstraintLayout,
                          ivBg, ivCover, ivFlag, ivLyric, ivNext, ivPlay, ivPrev, mtDesc, mtTitle, seekbar)
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // viewId is assigned before each lookup, so here it holds the ID of the first child that was
    // not found, and the message names that resource.
    val missingId = view.resources.getResourceName(viewId)
    throw NullPointerException("Missing required view with ID: ".plus(missingId))
  }

  /**
   * Tells AbsBaseWidgetElement callers that this element is a music widget.
   */
  override fun isMusicWidget(): Boolean = true
}
