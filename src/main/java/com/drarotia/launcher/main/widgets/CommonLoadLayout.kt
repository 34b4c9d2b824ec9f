/*
 * Wraps a screen's content with a centered loading spinner and a network error view, and switches
 * between loading, error and content states. Both overlays are inflated, added as children and
 * hidden when the layout is built. A caller first supplies the content view and a retry callback
 * through init, or through setContentContainer and setFlushListener. showLoading starts a rotation
 * on the spinner image, and showContent and showError cancel it before swapping views.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutLoadingBinding
import com.drarotia.launcher.databinding.LayoutNetworkErrorBinding

class CommonLoadLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

  private var contentContainer: View? = null
  /**
   * Added with wrap-content size and centered gravity, then hidden, so the spinner stays invisible
   * until showLoading.
   */
  private val loadingBinding = LayoutLoadingBinding.inflate(LayoutInflater.from(context), this, false).apply {
    this@CommonLoadLayout.addView(this.root, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
      gravity = Gravity.CENTER
    })
    this.root.hide()
  }
  /**
   * Same setup as the loading overlay; this view holds the clickFlush retry button.
   */
  private val errorBinding = LayoutNetworkErrorBinding.inflate(LayoutInflater.from(context), this, false).apply {
    this@CommonLoadLayout.addView(this.root, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
      gravity = Gravity.CENTER
    })
    this.root.hide()
  }
  private var flushListener: (() -> Unit)? = null
  private var loadingAnimation: Animation? = null

  /**
   * Stores the content view and wires the retry button; a click returns early without calling
   * flushData while isThrottled(500L) is true.
   */
  fun init(contentContainer: ViewGroup, flushData: () -> Unit) {
    flushListener = flushData
    this.contentContainer = contentContainer
    errorBinding.clickFlush.setOnClickListener {
      if (isThrottled(500L)) return@setOnClickListener
      flushData()
    }
  }

  /**
   * 展示具体内容，contentContainer不为空的情况下展示
   */
  fun showContent() {
    // Cancels and clears any rotation left by showLoading; if no animation is attached, nothing is
    // done.
    loadingBinding.loadingImg.let {
      if (it.animation != null) {
        it.animation.cancel()
        it.clearAnimation()
      }
    }
    // Hides this layout itself as well as both overlays; the content view is shown only when one
    // was set.
    this.hide()
    loadingBinding.root.hide()
    errorBinding.root.hide()
    contentContainer?.show()
  }

  /**
   * 展示失败重试
   */
  fun showError() {
    loadingBinding.loadingImg.let {
      if (it.animation != null) {
        it.animation.cancel()
        it.clearAnimation()
      }
    }
    loadingBinding.root.hide()
    errorBinding.root.show()
    contentContainer?.hide()
    // Shows this layout so the error view is visible after an earlier showContent hid it.
    if (visibility != View.VISIBLE) {
      this.show()
    }
  }

  /**
   * 展示加载动画
   */
  fun showLoading() {
    // Hides the content view only when one was set and it is visible.
    if (contentContainer?.visibility == View.VISIBLE) {
      contentContainer?.hide()
    }
    if (visibility != View.VISIBLE) {
      this.show()
    }
    // The rotation animation is loaded once and reused on later calls.
    if (loadingAnimation == null) loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.ic_loading_rotate)
    loadingBinding.loadingImg.startAnimation(loadingAnimation)
    loadingBinding.root.show()
    errorBinding.root.hide()
  }

  fun setContentContainer(contentContainer: View) {
    this.contentContainer = contentContainer
  }

  fun setFlushListener(flushData: () -> Unit) {
    flushListener = flushData
    errorBinding.clickFlush.setOnClickListener {
      if (isThrottled(500L)) return@setOnClickListener
      flushData()
    }
  }

}
