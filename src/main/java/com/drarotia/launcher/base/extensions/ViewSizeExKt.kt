package com.drarotia.launcher.base.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.drarotia.launcher.base.tools.BudingUISwitch
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * @Description View 尺寸、外观、动画相关的扩展方法
 */

/** Sets the view's layout size in px. */
fun View.setSize(width: Int, height: Int) {
    val params = layoutParams ?: return
    params.width = width
    params.height = height
    layoutParams = params
}

/** Sets the view's layout size to the given grid-cell sizes in px. */
fun setSizeByGrid(width: Int, view: View, height: Int) = view.setSize(width, height)

/** Sets the layout width and/or height in px; an omitted one keeps its value. */
fun View.setViewSize(width: Int = layoutParams?.width ?: 0, height: Int = layoutParams?.height ?: 0) = setSize(width, height)

/** dp to px with the view's context. */
fun View.dpToPx(dp: Number): Int = context.dpToPx(dp)

/** Redraws the view after its appearance (alpha, tint, image) changed. */
fun View.updateAppearance() = invalidate()

/** Fades the view out, then makes it invisible. */
fun View.fadeOut(duration: Long = 300L) {
    animate().alpha(0f).setDuration(duration).withEndAction { invisible() }.start()
}

/** Shows the view again after [fadeOut]. */
fun View.revealView() {
    animate().cancel()
    alpha = 1f
    visible()
}

/** Makes the view invisible; states that show it set it visible again. */
fun View.resetVisibility() = invisible()

/** Clips the view to rounded corners of the given radius in dp. */
fun View.roundCorners(radiusDp: Number = 12) {
    val radius = context.dpToPx(radiusDp).toFloat()
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    clipToOutline = true
}

/** Drops the pressed state and a pending long press before the view is dragged. */
fun View.prepareForDrag() {
    cancelLongPress()
    isPressed = false
}

/** Stops the view's running animation before it is released. */
fun releaseView(view: View) = view.clearAnimation()

fun Context.b(dp: Number): Int = dpToPx(dp)

fun Number.c(view: View): Int = view.context.dpToPx(this)

fun View.n() = show()

fun View.h() = hide()

fun View.g() = gone()

/** Sets the same click listener on every view. */
fun setOnClickListeners(vararg views: View, block: (View) -> Unit) = views.setOnClickListeners(block)

/** A Glide target of width x height px that sets the loaded drawable as this view's background. */
fun View.createDrawableTarget(width: Int, height: Int): CustomTarget<Drawable> = createDrawableTarget(width, this, height)

/** Loads an image from the app's assets, e.g. "icon/weather/0.png". */
fun ImageView.loadAsset(path: String) {
    Glide.with(this).load("file:///android_asset/$path").into(this)
}

/** Shows the bar container when its [BudingUISwitch] flag is on, hides it otherwise. */
fun View.applyUiSwitch(enabled: Boolean) = visible(enabled)

/** VISIBLE when visible is true, otherwise GONE. */
fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

/** INVISIBLE when invisible is true, otherwise VISIBLE. */
fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/** Tints the image with the colour resource. */
fun setImageTint(imageView: ImageView, @ColorRes resId: Int) = imageView.setImageTint(resId)

/** The colour of the resource, resolved with the view's context. */
fun themeColor(@ColorRes resId: Int, view: View): Int = view.context.themeColor(resId)

/** Sets the view's start and end padding in px, keeping top and bottom. */
fun setStartEndPadding(start: Int, view: View, end: Int) =
    view.setPaddingRelative(start, view.paddingTop, end, view.paddingBottom)

/** Like setVisible, with a short fade. */
fun View.setVisibleAnimated(visible: Boolean) {
    animate().cancel()
    if (visible) {
        alpha = 0f
        setVisible(true)
        animate().alpha(1f).setDuration(200L).start()
    } else {
        animate().alpha(0f).setDuration(200L).withEndAction {
            setVisible(false)
            alpha = 1f
        }.start()
    }
}

/** Shows the view, fading it in when animated. */
fun View.showView(animated: Boolean) = if (animated) setVisibleAnimated(true) else show()

/** Hides the view (GONE), fading it out when animated. */
fun View.hideView(animated: Boolean) = if (animated) setVisibleAnimated(false) else hide()

/** Collapses the view (GONE). */
fun View.collapseView() = gone()

/** dp to px with the view's context. */
fun Number.ling(view: View): Int = view.context.dpToPx(this)

/** The page content's top padding in px for the given dp. */
fun topPaddingFor(dp: Int, view: View): Int = view.context.dpToPx(dp)
