/*
 * Title bar with a tinted back arrow and a title, configured from XML attributes, where tapping
 * either one runs a back press on the host activity. While attached to a window it observes
 * wallpaper data: for the default theme it watches WallpaperManager.wallpaper, otherwise the
 * wallpaper service's alias and event streams, each with its own CommonToolBarObserver.
 * Registration happens in onAttachedToWindow and removal in onDetachedFromWindow, so both must
 * take the same branch.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.media3.container.ServiceHelpers
import com.blankj.utilcode.util.ClickUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.findActivity
import com.drarotia.launcher.base.extensions.themedRes
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentCommonToolBarBinding
import com.drarotia.launcher.oneplusx.PlusOneXThemeHelper
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.theme.component.widget.bar.WallpaperManager

/**
 * UI组件：通用标题栏
 *
 * @自定义属性
 * - CommonToolBar_color：标题栏颜色
 * - CommonToolBar_title：标题栏内容
 */
class CommonToolBar @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

  private val binding = LayoutFragmentCommonToolBarBinding.inflate(LayoutInflater.from(context), this, false).apply {
    this@CommonToolBar.addView(this.root)
  }
  private val wallpaperObserver = CommonToolBarObserver(this, 0)
  private val themeObserver = CommonToolBarObserver(this, 1)
  /**
   * Computed once on first use, so attach and detach test the same theme name and remove exactly
   * the observers that were added.
   */
  private val currentThemeName: String by lazy { ServiceHelpers.currentThemeName(HomeThemeService.Companion) }
  private val stateObserver = CommonToolBarObserver(this, 2)

  /**
   * Attribute defaults: color falls back to R.color.SF_Color02, title to an empty string, force
   * color to 0 and the force flag to false. The typed array is recycled once all values are read,
   * before the setters run.
   */
  init {
    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonToolBar)
    val color = typedArray.getColor(
      R.styleable.CommonToolBar_color,
      ContextCompat.getColor(context, R.color.SF_Color02)
    )
    val title = typedArray.getString(R.styleable.CommonToolBar_title) ?: ""
    val titleForceColor = typedArray.getColor(
      R.styleable.CommonToolBar_titleForceColor,
      0
    )
    val titleForceEnable = typedArray.getBoolean(
      R.styleable.CommonToolBar_titleForceEnable,
      false
    )
    typedArray.recycle()

    setColor(color)
    setTitle(title)
    setTitleForceEnable(titleForceEnable)
    setTitleForceColor(titleForceColor)
    // Default action is a back press on the activity found from the context; if none is found, the
    // click does nothing.
    setClick {
      context.findActivity()?.onBackPressed()
    }
    // Widens the back arrow's touch area by 18dp.
    ClickUtils.expandClickArea(binding.back, 18.dp(this))
    // With forced title color enabled, the back arrow gets a transparent themed background.
    if (titleForceEnable) {
      binding.back.setBackgroundResource(Colors.colorTransparent.themedRes(this))
    }
  }

  /**
   * Replaces the handlers on both title and back arrow; a click is dropped while isThrottled(500L)
   * returns true.
   */
  fun setClick(click: () -> Unit) {
    binding.title.setOnClickListener {
      if (isThrottled(500L)) return@setOnClickListener
      click()
    }
    binding.back.setOnClickListener {
      if (isThrottled(500L)) return@setOnClickListener
      click()
    }
  }

  /**
   * One color drives both the title text and the arrow tint, the tint as a single-color
   * ColorStateList.
   */
  fun setColor(@ColorInt color: Int) {
    binding.title.setTextColor(color)
    ImageViewCompat.setImageTintList(binding.back, ColorStateList.valueOf(color))
  }

  fun setTitle(title: String) {
    binding.title.text = title
  }

  fun setTitleForceColor(@ColorInt titleForceColor: Int) {
    binding.title.lightColor = titleForceColor
  }

  fun setTitleForceEnable(titleForceEnable: Boolean) {
    binding.title.forceEnable = titleForceEnable
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // Nothing is observed when the view is rendered in edit mode.
    if (isInEditMode) return
    if (PlusOneXThemeHelper.isDefaultTheme(currentThemeName)) {
      WallpaperManager.wallpaper.observeForever(themeObserver)
    } else {
      // observeForever is not tied to a lifecycle, so these registrations stay active until
      // onDetachedFromWindow removes them.
      WallpaperService.getInstance().currentWallpaperAlias.observeForever(wallpaperObserver)
      WallpaperService.getInstance().wallpaperEvents.observeForever(stateObserver)
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    if (PlusOneXThemeHelper.isDefaultTheme(currentThemeName)) {
      WallpaperManager.wallpaper.removeObserver(themeObserver)
    } else {
      WallpaperService.getInstance().currentWallpaperAlias.removeObserver(wallpaperObserver)
      WallpaperService.getInstance().wallpaperEvents.removeObserver(stateObserver)
    }
  }

}
