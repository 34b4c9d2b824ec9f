/*
 * Miscellaneous helpers that turn strings into colours, download a font through Glide into a
 * Typeface, and parse JSON with Gson. Each one answers null instead of throwing for empty or
 * malformed input.
 */
package com.drarotia.launcher.base.extensions

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.File

/**
 * @Description 暂时未分类的扩展方法
 */

/**
 * 字符串解析成颜色，失败返回null
 */
fun String.parseColorOrNull(): Int? {
    // Color.parseColor throws IllegalArgumentException for strings it cannot read, and the catch
    // turns that into null. The empty check returns null before parsing.
    if (isEmpty()) return null
    return try {
        Color.parseColor(this)
    } catch (e: Exception) {
        null
    }
}

/**
 * 加载字体文件并回调Typeface，失败回调null
 */
fun TextView.typefaceUrl(url: String?, callback: (Typeface?) -> Unit) {
    val context = this.context ?: return
    if (context is Activity && (context.isDestroyed || context.isFinishing)) return
    // asFile() makes Glide hand back the downloaded file instead of a decoded image. If the
    // Activity is destroyed, the early return above means callback is never called.
    Glide.with(context).asFile().load(url).into(object : CustomTarget<File>() {
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            callback.invoke(null)
        }

        override fun onResourceReady(resource: File, transition: Transition<in File>?) {
            // createFromFile throws for a file that is not a readable font, and that case yields a
            // null Typeface.
            val typeface = try {
                Typeface.createFromFile(resource)
            } catch (e: Exception) {
                null
            }
            callback.invoke(typeface)
        }
    })
}

/**
 * 解析json，为空或解析失败返回null
 */
inline fun <reified T> Gson.safeParse(json: String?): T? {
    return if (json.isNullOrBlank()) {
        null
    } else {
        try {
            // The anonymous TypeToken subclass built with reified T keeps generic arguments such
            // as List<Item>. Only JsonSyntaxException is caught, so other Gson exceptions still
            // propagate.
            fromJson<T>(json, object : TypeToken<T>() {}.type)
        } catch (e: JsonSyntaxException) {
            null
        }
    }
}
