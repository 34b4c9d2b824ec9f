/*
 * Styles views from optional color strings and a font fetched by URL. When a string is null or
 * unparseable, a color resource resolved through getColorRes on the view's context is used
 * instead. Every color helper goes through parseColorOrNull. Each helper also has a plain form
 * that takes the view as its first argument and just calls the extension.
 */
package com.drarotia.launcher

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RotateDrawable
import android.view.View
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.getColorRes
import java.io.File

object WidgetUtil {

    @JvmStatic
    fun View.applyBackgroundColor(
        defaultColorRes: Int,
        colorString: String?,
    ) {
        // mutate() keeps the recolor from touching other views that share this drawable's state. A
        // null or non-gradient background is left as is.
        val gradientDrawable = background?.mutate() as? GradientDrawable
        gradientDrawable?.run {
            val color = colorString.parseColorOrNull()
                ?: getColorRes(context, defaultColorRes)

            setColor(color)
        }
    }

    @JvmStatic
    fun SeekBar.applySeekBarColors(
        backgroundColor: String?,
        tintColor: String?,
    ) {
        // Falls back to Colors.colorWhite01_10 for the track and Colors.colorWhite01 for the
        // progress.
        progressBackgroundTintList = ColorStateList.valueOf(
            backgroundColor.parseColorOrNull() ?: getColorRes(context, Colors.colorWhite01_10)
        )
        progressTintList = ColorStateList.valueOf(
            tintColor.parseColorOrNull() ?: getColorRes(context, Colors.colorWhite01)
        )
    }

    @JvmStatic
    fun ProgressBar.applyProgressGradient(
        colorString: String?,
        defaultColorRes: Int,
    ) {
        val endColor = Colors.colorTransparent
        // Only an indeterminate drawable shaped as a LayerDrawable whose first layer is a
        // RotateDrawable around a GradientDrawable is changed. Any other shape is skipped, and so
        // is the invalidate.
        val drawable = (indeterminateDrawable as? LayerDrawable)
            ?.getDrawable(0) as? RotateDrawable
        ((drawable?.drawable?.mutate()) as? GradientDrawable)?.also {
            val startColor = colorString.parseColorOrNull()
                ?: getColorRes(context, defaultColorRes)

            // The gradient runs from the parsed or default color to Colors.colorTransparent.
            it.colors = intArrayOf(
                startColor,
                getColorRes(context, endColor)
            )
        }?.invalidateSelf()
    }

    @JvmStatic
    fun TextView.applyTextColor(
        colorString: String?,
        defaultColorRes: Int,
    ) {
        setTextColor(
            colorString.parseColorOrNull()
                ?: getColorRes(context, defaultColorRes)
        )
    }

    @JvmStatic
    fun TextView.loadFont(
        textViewList: List<TextView>,
        fontUrl: String?,
        callback: (Typeface?) -> Unit = {},
    ) {
        // The load is tied to App.instance, not to this view, so it can finish after the view is
        // gone. That is why each callback checks isAttachedToWindow. The receiver is used only for
        // that check; the font goes to textViewList.
        Glide.with(App.instance)
            .asFile()
            .load(fontUrl)
            .into(object : CustomTarget<File>() {
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    if (isAttachedToWindow) {
                        // A file Typeface cannot read gives null instead of an exception. The
                        // callback gets the result before the views are updated.
                        val typeface = runCatching { Typeface.createFromFile(resource) }.getOrNull()
                        callback(typeface)
                        if (typeface != null) textViewList.forEach { it.typeface = Typeface.createFromFile(resource) }
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    // If the view is detached, the callback is not called at all.
                    if (isAttachedToWindow) {
                        callback(null)
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    /* no-op */
                }

            })
    }

    @JvmStatic
    fun String?.parseColorOrNull(): Int? = if (this == null) null else try {
        Color.parseColor(this)
    } catch (e: Exception) {
        null
    }

    // The same helpers in the call form the widget elements use: WidgetUtil.applyTextColor(view, ...).

    @JvmName("applyBackgroundColorTo")
    fun applyBackgroundColor(view: View, defaultColorRes: Int, colorString: String?) =
        view.applyBackgroundColor(defaultColorRes, colorString)

    /**
     * The distinct JVM names are needed because each plain form compiles to the same JVM signature
     * as its extension twin, with the receiver as the first parameter.
     */
    @JvmName("applySeekBarColorsTo")
    fun applySeekBarColors(seekBar: SeekBar, backgroundColor: String?, tintColor: String?) =
        seekBar.applySeekBarColors(backgroundColor, tintColor)

    @JvmName("applyProgressGradientTo")
    fun applyProgressGradient(progressBar: ProgressBar, colorString: String?, defaultColorRes: Int) =
        progressBar.applyProgressGradient(colorString, defaultColorRes)

    @JvmName("applyTextColorTo")
    fun applyTextColor(textView: TextView, colorString: String?, defaultColorRes: Int) =
        textView.applyTextColor(colorString, defaultColorRes)

    @JvmName("loadFontFor")
    fun loadFont(
        textView: TextView,
        textViewList: List<TextView>,
        fontUrl: String?,
        callback: (Typeface?) -> Unit = {},
    ) = textView.loadFont(textViewList, fontUrl, callback)

}
