/*
 * A 4x1 home-screen music view that shows the current track title and a play/pause button, and
 * toggles a floating music plugin. init renders an empty default state first, then observes the
 * music source and the controller state, and each emission redraws through updateState.
 * updateState stores the playing flag in the play button's selected state, and the click handler
 * reads it back to pick operation 1 or 0. The float switch flips a shared preference between
 * "plugin_music" and "plugin_dismiss", and updateFloatIconState re-tints the icon from that same
 * key.
 */
package com.drarotia.launcher.main.home.plugins1.music

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.widget.ImageViewCompat
import androidx.media3.container.ServiceHelpers
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.ViewMusicPlay4x1Binding
import com.drarotia.launcher.main.home.carplay.music.BridgeUtils
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.ex.isPlaying

class MusicPlayView4x1(context: Context, attrs: AttributeSet?): BaseLifecycleView(context, attrs) {

  /**
   * Passing this as the parent attaches the inflated layout directly into this view.
   */
  private val binding = ViewMusicPlay4x1Binding.inflate(LayoutInflater.from(context), this)
  /**
   * Holds the last source seen, so the source observer can tell a real change from a repeated
   * emission.
   */
  private var musicSource: String = ""

  override fun init() {
    ClickUtils.expandClickArea(binding.play, ServiceHelpers.contextDpToPx(App.context, 12))
    binding.title.isSelected = true
    val playService = BridgeUtils.getMusicServiceName(MusicManager)
    musicSource = playService
    // Draws the empty default state before any observer delivers data.
    updateState(null)

    (SkinService.instance.themeBean as? Theme2Bean)?.let { bean ->
      runCatching {
        binding.title.typeface = when {
          ScreenUtils.isLandscape() -> { bean.landBean?.fontTypeface }
          else -> { bean.portBean?.fontTypeface }
        }
        when {
          ScreenUtils.isLandscape() -> bean.landBean?.themeColor
          else -> bean.portBean?.themeColor
        }?.takeIf { it.isNotBlank() }?.let {
          // Color.parseColor throws on a malformed string, and the surrounding runCatching absorbs
          // it so init carries on.
          ColorStateList.valueOf(Color.parseColor(it))
        }
      }
    }

    // 监听当前音乐源
    MusicManager.instance.source.observe(this) { source ->
      if (musicSource != source) {
        musicSource = source
        // On a real source change the controller's state is replaced with an empty one, so the
        // previous source's title and playing flag are not shown for the new source.
        QQMusicCarController.instance.mutableState.value = QQMusicUpdateState()
      }
      updateState(null)
    }
    // 监听状态改变
    QQMusicCarController.instance.state.observe(this) { updateState(it) }
    binding.play.setOnClickListener {
      if (isThrottled(500L)) return@setOnClickListener
      // updateState sets isSelected from isPlaying, so operation 1 is sent while playing and 0
      // otherwise.
      if (it.isSelected) {
        ServiceHelpers.qqMusicOperation(QQMusicCarController, 1)
      } else {
        ServiceHelpers.qqMusicOperation(QQMusicCarController, 0)
      }
    }
    // 点击标题跳转
    binding.title.setOnClickListener {
      if (isThrottled(500L)) return@setOnClickListener
      QQMusicCarController.instance.openAppPage(context)
    }
    binding.switchFloat.apply {
      setOnClickListener {
        if (isThrottled(500L)) return@setOnClickListener
        val currentValue = SPUtils.getInstance().getString(
          "key_select_plugin_SHOW",
          "plugin_dismiss"
        )
        // Any value other than "plugin_music" becomes "plugin_music", including the default or
        // another plugin's value; "plugin_music" becomes "plugin_dismiss".
        val newValue = if (currentValue != "plugin_music") {
          "plugin_music"
        } else {
          "plugin_dismiss"
        }
        ServiceHelpers.postPluginShowState(
          ServiceHelpers.storePreferenceAndGetBus(
            "key_select_plugin_SHOW",
            newValue
          )
        )
        // This must run after the store above, because the tint reads the newly saved value.
        updateFloatIconState()
      }
    }
    updateFloatIconState()
  }

  private fun updateFloatIconState() {
    binding.switchFloat.apply { 
      val icon = this

      // 设置图标着色
      ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(
        if (SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss") ==
          "plugin_music") {
          // The key equal to "plugin_music" gives colorTitle01; any other value, including the
          // default, gives colorWhite01.
          resolveColor(Colors.colorTitle01, icon)
        } else {
          resolveColor(Colors.colorWhite01, icon)
        }
      ))
    }
  }

  // 根据音乐状态更新 UI
  private fun updateState(state: QQMusicUpdateState?) {
    // A null state is drawn as an empty default state.
    val s = state ?: QQMusicUpdateState()
    if (s.albumImgUrl.isEmpty()) {
      (SkinService.instance.themeBean as? Theme2Bean)?.let { bean ->
        FileUtils.isFile(
          when {
            ScreenUtils.isLandscape() -> bean.landBean?.pluginMusicCover
            else -> bean.portBean?.pluginMusicCover
          }
        )
      }
    }

    // The text is assigned only when it differs from what is displayed, which skips a redundant
    // setText.
    s.title.takeIf { it != binding.title.text }?.also {
      binding.title.text = it
    }

    s.artist.getOrNull(0)?.singer

    binding.play.isSelected = s.isPlaying()
  }
}
