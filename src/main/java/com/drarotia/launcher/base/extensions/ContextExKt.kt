package com.drarotia.launcher.base.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * @Description 尺寸、颜色、屏幕相关的扩展方法
 */

/**
 * dp 转 px，四舍五入取整
 */
fun Context.dpToPx(dp: Number): Int = (dp.toFloat() * resources.displayMetrics.density + 0.5f).toInt()

fun Number.dpToPx(context: Context): Int = context.dpToPx(this)

fun Number.dpToPx(view: View): Int = view.context.dpToPx(this)

@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Number): Int = context.dpToPx(dp)

@JvmName("dpToPxOf")
fun dpToPx(dp: Number, view: View): Int = view.context.dpToPx(dp)

fun Context.dp(dp: Number): Int = dpToPx(dp)

fun Number.dp(view: View): Int = view.context.dpToPx(this)

@JvmName("dpOf")
fun dp(dp: Number, view: View): Int = view.context.dpToPx(dp)

fun Context.dp2px(dp: Number): Int = dpToPx(dp)

fun Number.dp2px(view: View): Int = view.context.dpToPx(this)

@JvmName("dp2pxOf")
fun dp2px(dp: Number, view: View): Int = view.context.dpToPx(dp)

fun Number.dp2pxInt(view: View): Int = view.context.dpToPx(this)

fun Context.toPx(dp: Number): Int = dpToPx(dp)

fun Number.toPx(view: View): Int = view.context.dpToPx(this)

fun Number.toPx(context: Context): Int = context.dpToPx(this)

fun Context.toPixels(dp: Number): Int = dpToPx(dp)

fun Number.viewDpToPx(view: View): Int = view.context.dpToPx(this)

@JvmName("viewDpToPxOf")
fun viewDpToPx(dp: Number, view: View): Int = view.context.dpToPx(dp)

fun viewDp(dp: Number, view: View): Int = view.context.dpToPx(dp)

fun dpSize(dp: Number, view: View): Int = view.context.dpToPx(dp)

fun Number.dpToPxSize(view: View): Int = view.context.dpToPx(this)

fun Number.dpToPxOffset(view: View): Int = view.context.dpToPx(this)

fun Number.sizePx(view: View): Int = view.context.dpToPx(this)

fun Number.sizeToPx(view: View): Int = view.context.dpToPx(this)

fun Number.toExpandPx(view: View): Int = view.context.dpToPx(this)

fun Context.sizePxSw(dp: Number): Int = dpToPx(dp)

fun applyContextDimension(context: Context, dp: Number): Int = context.dpToPx(dp)

fun Context.resolveInt(dp: Number): Int = dpToPx(dp)

/**
 * dp 转 px，不取整
 */
fun toPxFloat(dp: Number): Float = dp.toFloat() * Resources.getSystem().displayMetrics.density

/**
 * sp 转 px，四舍五入取整
 */
fun Context.spToPx(sp: Number): Int =
    (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics) + 0.5f).toInt()

fun Number.spToPx(context: Context): Int = context.spToPx(this)

@JvmName("spToPxOf")
fun spToPx(context: Context, sp: Number): Int = context.spToPx(sp)

fun Context.sp(sp: Number): Int = spToPx(sp)

/**
 * 字号本身（sp），供 COMPLEX_UNIT_SP 或 TextView.textSize 使用
 */
fun Number.sp(): Float = toFloat()

fun Number.toTextSize(): Float = toFloat()

fun scaleTextSize(size: Float): Float = size

fun zoomTextSize(size: Float): Float = size

fun zoomSize(size: Int, view: View): Int = size

/**
 * 颜色资源 id 转颜色值
 */
fun Context.resolveColor(@ColorRes resId: Int): Int = ContextCompat.getColor(this, resId)

fun resolveColor(@ColorRes resId: Int, view: View): Int = view.context.resolveColor(resId)

@JvmName("resolveColorOf")
fun resolveColor(context: Context, @ColorRes resId: Int): Int = context.resolveColor(resId)

fun Context.getColorCompat(@ColorRes resId: Int): Int = resolveColor(resId)

@JvmName("getColorCompatOf")
fun getColorCompat(context: Context, @ColorRes resId: Int): Int = context.resolveColor(resId)

fun Context.getCompatColor(@ColorRes resId: Int): Int = resolveColor(resId)

fun Context.colorOf(@ColorRes resId: Int): Int = resolveColor(resId)

fun colorOf(@ColorRes resId: Int, view: View): Int = view.context.resolveColor(resId)

@JvmName("colorOfOf")
fun colorOf(context: Context, @ColorRes resId: Int): Int = context.resolveColor(resId)

fun Context.contextColor(@ColorRes resId: Int): Int = resolveColor(resId)

@JvmName("contextColorOf")
fun contextColor(context: Context, @ColorRes resId: Int): Int = context.resolveColor(resId)

fun Context.getColorRes(@ColorRes resId: Int): Int = resolveColor(resId)

@JvmName("getColorResOf")
fun getColorRes(context: Context, @ColorRes resId: Int): Int = context.resolveColor(resId)

fun getColor(context: Context, @ColorRes resId: Int): Int = context.resolveColor(resId)

fun Context.getColorValue(@ColorRes resId: Int): Int = resolveColor(resId)

fun Context.getContextColor(@ColorRes resId: Int): Int = resolveColor(resId)

fun Context.getColorInt(@ColorRes resId: Int): Int = resolveColor(resId)

@JvmName("getColorIntOf")
fun getColorInt(context: Context, @ColorRes resId: Int): Int = context.resolveColor(resId)

fun Context.themeColor(@ColorRes resId: Int): Int = resolveColor(resId)

fun Context.getThemeColor(@ColorRes resId: Int): Int = resolveColor(resId)

fun viewColor(@ColorRes resId: Int, view: View): Int = view.context.resolveColor(resId)

fun getResColor(@ColorRes resId: Int, view: View): Int = view.context.resolveColor(resId)

@JvmName("colorResOf")
fun color(@ColorRes resId: Int, view: View): Int = view.context.resolveColor(resId)

fun Int.color(view: View): Int = view.context.resolveColor(this)

fun Int.toColor(view: View): Int = view.context.resolveColor(this)

fun Int.getColorOf(view: View): Int = view.context.resolveColor(this)

fun Int.colorFromRes(view: View): Int = view.context.resolveColor(this)

/**
 * 资源 id 本身，供 setBackgroundResource 等使用
 */
fun Int.themedRes(view: View): Int = this

/**
 * 屏幕宽高（px）
 */
fun Context.screenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.screenHeight(): Int = resources.displayMetrics.heightPixels

@JvmName("screenWidthOf")
fun screenWidth(context: Context): Int = context.screenWidth()

@JvmName("screenHeightOf")
fun screenHeight(context: Context): Int = context.screenHeight()

fun Context.getScreenWidth(): Int = screenWidth()

fun Context.getScreenHeight(): Int = screenHeight()

@JvmName("getScreenHeightOf")
fun getScreenHeight(context: Context): Int = context.screenHeight()

fun getScreenWidthPx(context: Context): Int = context.screenWidth()

fun getScreenHeightPx(context: Context): Int = context.screenHeight()

/**
 * 状态栏高度（px），没有该资源时为 0
 */
fun Context.statusBarHeight(): Int {
    val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resId > 0) resources.getDimensionPixelSize(resId) else 0
}

fun Context.getStatusBarHeight(): Int = statusBarHeight()

/**
 * 从 Context（含 ContextWrapper 链）中找到 Activity，找不到返回 null
 */
fun Context.findActivity(): Activity? {
    var context: Context? = this
    while (context != null) {
        if (context is Activity) return context
        context = (context as? ContextWrapper)?.baseContext
    }
    return null
}

@JvmName("findActivityOf")
fun findActivity(context: Context?): Activity? = context?.findActivity()

fun View.findActivity(): Activity? = context.findActivity()

fun Context.getActivity(): Activity? = findActivity()

fun findFragmentActivity(context: Context?): FragmentActivity? = context?.findActivity() as? FragmentActivity
