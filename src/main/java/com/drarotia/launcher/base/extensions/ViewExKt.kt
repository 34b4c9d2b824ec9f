/*
 * Extension and top-level helpers that set a View's visibility, enabled and clickable flags,
 * rotation and click listeners. Many names are aliases that delegate to a few core functions: show
 * and visible set VISIBLE, hide and gone set GONE, invisible sets INVISIBLE, and setVisible maps a
 * Boolean to VISIBLE or GONE. Top-level functions taking a View mirror the extensions for Java
 * callers, and @JvmName separates them where JVM signatures would clash. The throttled click
 * helpers all go through isFastClick, which keeps one last-click time shared by every view, so an
 * accepted click on one view also drops quick clicks on another.
 */
package com.drarotia.launcher.base.extensions

import android.view.View
import com.drarotia.launcher.base.tools.isFastClick

/**
 * @Description View 显示、隐藏、点击相关的扩展方法
 */

/** VISIBLE */
fun View.show() {
    visibility = View.VISIBLE
}

/** GONE */
fun View.hide() {
    visibility = View.GONE
}

/**
 * The extension View.show() and this top-level show(View) would both become a static show(View) on
 * the JVM, so the JvmName keeps them apart.
 */
@JvmName("showOf")
fun show(view: View) = view.show()

@JvmName("hideOf")
fun hide(view: View) = view.hide()

fun View.visible() {
    visibility = View.VISIBLE
}

@JvmName("visibleOf")
fun visible(view: View) = view.visible()

/** visible 为 true 时 VISIBLE，否则 GONE */
fun View.visible(visible: Boolean) {
    // False gives GONE, so the view also gives up its layout space; use visibleOrInvisible to keep
    // the space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

@JvmName("goneOf")
fun gone(view: View) = view.gone()

fun View.invisible() {
    visibility = View.INVISIBLE
}

@JvmName("invisibleOf")
fun invisible(view: View) = view.invisible()

fun View.showView() = show()

/** INVISIBLE: the view keeps its place and size (unlike [hide]). */
fun View.hideView() = invisible()

@JvmName("showViewOf")
fun showView(view: View) = view.show()

/**
 * Matches the hideView extension: INVISIBLE, not GONE.
 */
@JvmName("hideViewOf")
fun hideView(view: View) = view.invisible()

fun setViewGone(view: View) = view.gone()

fun View.setGone() = gone()

fun View.setInvisible() = invisible()

fun View.goneView() = gone()

fun View.hideGone() = gone()

fun View.hidden() = gone()

fun View.hideContent() = gone()

/** visible 为 true 时 VISIBLE，否则 GONE */
fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * These aliases all route to setVisible, so the VISIBLE/GONE mapping is changed in one place.
 */
fun View.setShown(shown: Boolean) = setVisible(shown)

fun View.setVisibleIf(condition: Boolean) = setVisible(condition)

fun View.visibleIf(condition: Boolean) = setVisible(condition)

fun View.showIf(condition: Boolean) = setVisible(condition)

fun View.visibleOrGone(visible: Boolean) = setVisible(visible)

fun View.setVisibleOrGone(visible: Boolean) = setVisible(visible)

fun View.setViewVisible(visible: Boolean) = setVisible(visible)

fun View.setVisibleFlag(visible: Boolean) = setVisible(visible)

fun View.setDisplayed(displayed: Boolean) = setVisible(displayed)

fun View.setTextVisible(visible: Boolean) = setVisible(visible)

fun View.setGroupVisible(visible: Boolean) = setVisible(visible)

/** condition 为 true 时 GONE，否则 VISIBLE */
fun View.setGoneIf(condition: Boolean) = setVisible(!condition)

/**
 * Inverted: goneIf(true) gives GONE and goneIf(false) gives VISIBLE.
 */
fun View.goneIf(condition: Boolean) = setVisible(!condition)

fun View.hideIf(condition: Boolean) = setVisible(!condition)

/** visible 为 true 时 VISIBLE，否则 INVISIBLE */
fun View.visibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}

fun View.setEnabledFlag(enabled: Boolean) {
    isEnabled = enabled
}

fun View.setEnabledState(enabled: Boolean) {
    isEnabled = enabled
}

fun View.setInteractive(interactive: Boolean) {
    // Passing true also makes a view clickable that never had a click listener set.
    isEnabled = interactive
    isClickable = interactive
}

/**
 * 多个 View 共用一个点击回调
 */
infix fun Array<out View>.setOnClickListeners(block: (View) -> Unit) {
    // Every view gets the same block, which receives the clicked view so callers can tell the
    // views apart. An empty array sets nothing.
    forEach { it.setOnClickListener(block) }
}

fun Array<out View>.setClickListeners(block: (View) -> Unit) = setOnClickListeners(block)

@JvmName("setClickListenersOf")
fun setClickListeners(views: Array<out View>, block: (View) -> Unit) = views.setOnClickListeners(block)

/**
 * A vararg parameter is an array on the JVM, so without its own JvmName this would clash with
 * setClickListenersOf.
 */
@JvmName("setClickListenersVararg")
fun setClickListeners(vararg views: View, block: (View) -> Unit) = views.setOnClickListeners(block)

fun Array<out View>.onClick(block: (View) -> Unit) = setOnClickListeners(block)

fun Array<out View>.setOnClick(block: (View) -> Unit) = setOnClickListeners(block)

fun setOnClicks(vararg views: View, block: (View) -> Unit) = views.setOnClickListeners(block)

fun onViewsClick(vararg views: View, block: (View) -> Unit) = views.setOnClickListeners(block)

/**
 * 多个 View 共用一个点击回调，过快的重复点击被丢弃（见 isFastClick）
 */
fun Array<out View>.setThrottledClick(block: (View) -> Unit) {
    forEach { view ->
        view.setOnClickListener {
            // Uses the default 500 ms window. If a click is accepted at t=1000, a click at 1300 on
            // any view is dropped (300 < 500), and a click at 1600 is accepted and restarts the
            // window.
            if (isFastClick()) return@setOnClickListener
            block(it)
        }
    }
}

fun setOnThrottledClick(vararg views: View, block: (View) -> Unit) = views.setThrottledClick(block)

fun View.click(interval: Long = 500L, block: (View) -> Unit) {
    setOnClickListener {
        // The interval only sets how long this click waits. The timestamp it compares against is
        // still shared with every other throttled listener.
        if (isFastClick(interval)) return@setOnClickListener
        block(it)
    }
}

fun View.longClick(block: (View) -> Unit) {
    setOnLongClickListener {
        block(it)
        // Returning true consumes the long press, so no ordinary click fires after it.
        true
    }
}

fun View.rotate(degrees: Float) {
    rotation = degrees
}

/** Lays the view out again. */
fun View.refreshLayout() = requestLayout()

/** Shows a card that its loader hid in the drag layer, before it is placed. */
fun View.prepareForPlacement() = show()
