/*
 * Extension functions that start Glide loads into views for resource ids, files, URIs, drawables,
 * bitmaps and URL strings, plus helpers that hand a loaded Drawable, Typeface or tint to the
 * caller. The loading functions first check that the view has a context and that an Activity
 * context is neither destroyed nor finishing. They then build a RequestBuilder, optionally add
 * crop and corner transforms and a thumbnail, let the caller's loadBuilder lambda adjust the
 * builder, and call into(). The wrappers near the end only forward to loadCallback, load,
 * loadDrawable or typefaceUrl, so behaviour changes belong in those targets.
 */
package com.drarotia.launcher.base.extensions

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.base.tools.CustomRoundedCornersTransform
import java.io.File

/**
 * @Description ImageView的扩展函数
 */

/**
 * 显示资源id图片
 * @param radius 圆角，不设置默认不显示圆角
 * @param loadBuilder 加载时候的回调
 */
fun ImageView.load(
    resourceId: Int? = null,
    radius: Int = 0,
    loadBuilder: (RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>)? = null
) {
    // The elvis return guards against a null platform context. Glide.with refuses to start a load
    // for a destroyed Activity, so the next check returns early and leaves the ImageView
    // unchanged.
    val context = this.context ?: return
    if (context is Activity && (context.isDestroyed || context.isFinishing)) return
    // The centerCrop() set here is replaced by the transform() call below, which is why CenterCrop
    // is listed again ahead of RoundedCorners. The crop runs first, so the corners are cut on the
    // edges that are actually shown.
    val requestBuilder = Glide.with(context).load(resourceId).centerCrop()
    // A radius of 0 or below keeps the plain center-cropped request. Any positive radius is passed
    // through context.dpToPx before it becomes the RoundedCorners size.
    val builder = if (radius > 0) {
        requestBuilder
            .transform(CenterCrop(), RoundedCorners(context.dpToPx(radius)))

    } else {
        requestBuilder
    }
    (loadBuilder?.invoke(builder) ?: builder).into(this)
}

/**
 * 显示文件图片
 * @param radius 圆角，不设置默认不显示圆角
 * @param loadBuilder 加载时候的回调
 */
fun ImageView.load(
    file: File? = null,
    radius: Int = 0,
    loadBuilder: (RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>)? = null
) {
    val context = this.context ?: return
    if (context is Activity && (context.isDestroyed || context.isFinishing)) return
    val requestBuilder = Glide.with(context).load(file).centerCrop()
    val builder = if (radius > 0) {
        requestBuilder.transform(CenterCrop(), RoundedCorners(context.dpToPx(radius)))

    } else {
        requestBuilder
    }
    (loadBuilder?.invoke(builder) ?: builder).into(this)
}

/**
 * 显示文件图片
 * @param radius 圆角，不设置默认不显示圆角
 * @param loadBuilder 加载时候的回调
 */
fun ImageView.load(
    uri: Uri? = null,
    radius: Int = 0,
    loadBuilder: (RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>)? = null
) {
    val context = this.context ?: return
    if (context is Activity && (context.isDestroyed || context.isFinishing)) return
    // Unlike the resource and file overloads, no centerCrop() is set here. Without a radius, Glide
    // falls back to an optional transform chosen from the ImageView's scale type.
    val requestBuilder = Glide.with(context).load(uri)
    val builder = if (radius > 0) {
        requestBuilder
            .transform(CenterCrop(), RoundedCorners(context.dpToPx(radius)))

    } else {
        requestBuilder
    }
    (loadBuilder?.invoke(builder) ?: builder).into(this)
}

/**
 * 显示原生图片
 * @param radius 圆角，不设置默认不显示圆角
 * @param loadBuilder 加载时候的回调
 */
fun ImageView.load(
    drawable: Drawable? = null,
    radius: Int = 0,
    loadBuilder: (RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>)? = null
) {
    val context = this.context ?: return
    if (context is Activity && (context.isDestroyed || context.isFinishing)) return
    var requestBuilder = Glide.with(context)
        .load(drawable)
        .centerCrop()
    // The radius branch reassigns the var instead of creating a second val, giving the same
    // crop-then-corners chain as the overloads above.
    if (radius > 0) {
        requestBuilder = requestBuilder
            .transform(CenterCrop(), RoundedCorners(context.dpToPx(radius)))

    }
    (loadBuilder?.invoke(requestBuilder) ?: requestBuilder).into(this)
}

/**
 * 显示图片，可带缩略图
 * @param url 图片地址
 * @param radius 圆角，不设置默认不显示圆角
 * @param thumbnailUrl 缩略图片地址
 * @param loadBuilder 加载时候的回调
 */
fun ImageView.load(
    url: String? = null,
    radius: Int = 0,
    thumbnailUrl: String? = null,
    loadBuilder: (RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>)? = null
) {
    val context = this.context ?: return
    if (context is Activity && (context.isDestroyed || context.isFinishing)) return
    // No centerCrop() is set on the main request, so without a radius it follows the ImageView's
    // scale type, while the thumbnail request below is center-cropped in both cases.
    var requestBuilder = Glide.with(context).load(url)
    if (radius > 0) {
        requestBuilder = requestBuilder
            .transform(
                CenterCrop(),
                RoundedCorners(context.dpToPx(radius))
            )
    }
    // A null or empty thumbnailUrl adds no thumbnail. Otherwise Glide shows the thumbnail until
    // the image at url is ready. The thumbnail gets the same corners so that the outline does not
    // change at the swap.
    if (!thumbnailUrl.isNullOrEmpty()) {
        val thumbnailRequestBuilder = Glide.with(context).load(thumbnailUrl).centerCrop()
        val thumbnail = if (radius > 0) {
            thumbnailRequestBuilder
                .transform(
                    CenterCrop(),
                    RoundedCorners(context.dpToPx(radius))
                )
        } else {
            thumbnailRequestBuilder
        }
        requestBuilder = requestBuilder.thumbnail(thumbnail)
    }
    (loadBuilder?.invoke(requestBuilder) ?: requestBuilder).into(this)
}

/**
 * 显示图片，四个角分别设置圆角，可带缩略图
 * @param url 图片地址
 * @param thumbnailUrl 缩略图片地址
 * @param loadBuilder 加载时候的回调
 */
fun ImageView.load(
    url: String? = null,
    topLeftRadius: Int,
    topRightRadius: Int,
    bottomLeftRadius: Int,
    bottomRightRadius: Int,
    thumbnailUrl: String? = null,
    loadBuilder: (RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>)? = null
) {
    val context = this.context ?: return
    if (context is Activity && (context.isDestroyed || context.isFinishing)) return
    // The corner transform is applied even when all four radii are 0. Each radius goes through
    // context.dpToPx on its own, and CustomRoundedCornersTransform receives them in the order
    // top-left, top-right, bottom-left, bottom-right.
    var requestBuilder = Glide.with(context).load(url)
        .transform(
            CenterCrop(),
            CustomRoundedCornersTransform(
                context.dpToPx(topLeftRadius),
                context.dpToPx(topRightRadius),
                context.dpToPx(bottomLeftRadius),
                context.dpToPx(bottomRightRadius)
            )
        )
    if (!thumbnailUrl.isNullOrEmpty()) {
        // The thumbnail builds its own CustomRoundedCornersTransform from the same four radii, so
        // both images share one outline.
        requestBuilder = requestBuilder.thumbnail(
            Glide.with(context).load(thumbnailUrl).centerCrop()
                .transform(
                    CenterCrop(),
                    CustomRoundedCornersTransform(
                        context.dpToPx(topLeftRadius),
                        context.dpToPx(topRightRadius),
                        context.dpToPx(bottomLeftRadius),
                        context.dpToPx(bottomRightRadius)
                    )
                )
        )
    }
    (loadBuilder?.invoke(requestBuilder) ?: requestBuilder).into(this)
}

/**
 * 显示远程图片，带缩略图
 * @param radius 圆角，不设置默认不显示圆角
 * @param thumbnailUrl 缩略图片地址
 * @param loadBuilder 加载时候的回调
 */
fun ImageView.loadBD(
    url: String? = null,
    radius: Int = 0,
    thumbnailUrl: String? = null,
    loadBuilder: (RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>)? = null
) {
    val context = this.context ?: return
    if (context is Activity && (context.isDestroyed || context.isFinishing)) return
    // This function follows the same steps as the url overload of load: the main request has no
    // crop without a radius, and the thumbnail is center-cropped in both cases.
    var requestBuilder = Glide.with(context).load(url)
    if (radius > 0) {
        requestBuilder = requestBuilder
            .transform(CenterCrop(), RoundedCorners(context.dpToPx(radius)))

    }
    // Both the main request and the thumbnail list CenterCrop together with the corners.
    if (!thumbnailUrl.isNullOrEmpty()) {
        val thumbnailRequestBuilder = Glide.with(context).load(thumbnailUrl).centerCrop()
        val thumbnail = if (radius > 0) {
            thumbnailRequestBuilder
                .transform(CenterCrop(), RoundedCorners(context.dpToPx(radius)))
        } else {
            thumbnailRequestBuilder
        }
        requestBuilder = requestBuilder.thumbnail(thumbnail)
    }
    (loadBuilder?.invoke(requestBuilder) ?: requestBuilder).into(this)
}

/**
 * 加载本地图片，并设置圆弧
 */
fun ImageView.load(
    bitmap: Bitmap? = null,
    radius: Int = 0,
    loadBuilder: (RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>)? = null
) {
    val context = this.context ?: return
    if (context is Activity && (context.isDestroyed || context.isFinishing)) return
    // No centerCrop() is set, so without a radius the bitmap is shown according to the ImageView's
    // scale type.
    val requestBuilder = Glide.with(context).load(bitmap)

    val builder = if (radius > 0) {
        requestBuilder
            .transform(
                CenterCrop(),
                RoundedCorners(context.dpToPx(radius))
            )

    } else {
        requestBuilder
    }
    (loadBuilder?.invoke(builder) ?: builder).into(this)
}

/**
 * 加载本地图片，并设置圆弧，加载失败时回调
 */
fun ImageView.loadCallback(
    bitmap: Bitmap?,
    radius: Int = 0,
    callback: () -> Unit
) {
    val context = this.context ?: return
    if (context is Activity && (context.isDestroyed || context.isFinishing)) return
    val requestBuilder = Glide.with(this.context)
        .load(bitmap)
    // Only RoundedCorners is set here, with no CenterCrop before it.
    val builder = if (radius > 0) {
        requestBuilder
            .transform(
                RoundedCorners(context.dpToPx(radius))
            )

    } else {
        requestBuilder
    }
    // Returning true from onLoadFailed marks the failure as handled, so Glide does not pass it on
    // to the target. The callback is posted to the view's queue, so it runs after Glide's failure
    // handling has returned.
    builder.listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            post {
                callback()
            }
            return true
        }

        // Returning false from onResourceReady lets Glide put the image into the ImageView as
        // usual.
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

    }).into(this)
}

/**
 * 加载远程图片，并设置圆弧，加载失败时回调
 */
fun ImageView.loadCallback(
    url: String?,
    radius: Int = 0,
    callback: () -> Unit
) {
    val context = this.context ?: return
    if (context is Activity && (context.isDestroyed || context.isFinishing)) return
    val requestBuilder = Glide.with(this.context)
        .load(url)
    val builder = if (radius > 0) {
        requestBuilder
            .transform(
                RoundedCorners(context.dpToPx(radius))
            )

    } else {
        requestBuilder
    }
    // This listener follows the same contract as the bitmap version: a failure is consumed and
    // callback is posted, while success is left to Glide.
    builder.listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            post {
                callback()
            }
            return true
        }

        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

    }).into(this)
}


/**
 * 设置圆形头像
 * @param url 头像地址
 * @param loadBuilder 加载时候的回调
 */
fun ImageView.loadCircle(
    url: String? = null,
    loadBuilder: (RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>)? = null
) {
    val context = this.context ?: return
    if (context is Activity && (context.isDestroyed || context.isFinishing)) return
    // circleCrop() is applied before loadBuilder runs, so a caller's own transform() in that
    // lambda would replace the circle.
    val requestBuilder = Glide.with(context)
        .load(url)
        .circleCrop()
    (loadBuilder?.invoke(requestBuilder) ?: requestBuilder).into(this)
}

/**
 * 获取url对应的drawable
 */
fun View.loadDrawable(
    url: String?,
    errorDrawable: Drawable,
    callback: (Drawable) -> Unit
) {
    // A null or empty url is answered at once with errorDrawable, before the context check. If the
    // view's Activity is destroyed or finishing, callback is never called.
    if (url.isNullOrEmpty()) {
        callback(errorDrawable)
        return
    }
    val context = this.context ?: return
    if (context is Activity && (context.isDestroyed || context.isFinishing)) return
    // CustomTarget() without sizes asks for the image at its original size. callback can fire more
    // than once: onLoadCleared sends errorDrawable after a resource was delivered, so callers
    // should stop using the earlier Drawable at that point.
    Glide.with(context).load(url).into(object : CustomTarget<Drawable>() {
        override fun onLoadCleared(placeholder: Drawable?) {
            callback(errorDrawable)
        }

        override fun onLoadFailed(failedDrawable: Drawable?) {
            callback(errorDrawable)
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            callback(resource)
        }

    })
}

/**
 * 创建把加载到的图片设置为View背景的Target
 */
fun createDrawableTarget(width: Int, view: View, height: Int): CustomTarget<Drawable> =
    object : CustomTarget<Drawable>(width, height) {

        // Clearing does nothing here, so the view keeps whatever background it was last given.
        override fun onLoadCleared(placeholder: Drawable?) {
        }

        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            view.background = resource
        }
    }

/**
 * A resId of 0 clears the tint by passing null. From API 23, getColorStateList keeps any
 * state-dependent colours in the resource. Below that, the colour from getColorCompat is wrapped
 * by ColorStateList.valueOf, so every state uses it.
 */
fun ImageView.setImageTint(@ColorRes resId: Int) {
    val colorStateList: ColorStateList? =
        if (resId == 0) null else (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            context.getColorStateList(resId)
        } else {
            ColorStateList.valueOf(context.getColorCompat(resId))
        })
    ImageViewCompat.setImageTintList(this, colorStateList)
}

/**
 * 加载远程图片，并设置圆弧，加载失败时回调 onError（或 error）
 */
fun ImageView.loadUrlWithCallback(
    url: String?,
    cornerDp: Int = 0,
    error: (() -> Unit)? = null,
    onError: (() -> Unit)? = null
) {
    // onError takes priority over error when both are given. With neither, the failure is still
    // consumed by loadCallback and no caller is notified.
    loadCallback(url, cornerDp) { (onError ?: error)?.invoke() }
}

/**
 * 加载本地图片，并设置圆弧，加载失败时回调 onError（或 error）
 */
fun ImageView.loadBitmapWithCallback(
    bitmap: Bitmap?,
    cornerDp: Int = 0,
    error: (() -> Unit)? = null,
    onError: (() -> Unit)? = null
) {
    // The same onError-over-error choice as the url version, forwarded to the Bitmap overload of
    // loadCallback.
    loadCallback(bitmap, cornerDp) { (onError ?: error)?.invoke() }
}

/**
 * 加载本地图片，并设置圆弧
 */
fun ImageView.loadBitmap(
    bitmap: Bitmap?,
    radius: Int = 0,
    loadBuilder: (RequestBuilder<Drawable>.() -> RequestBuilder<Drawable>)? = null
) {
    // The Bitmap? type of the argument selects the Bitmap overload of load.
    load(bitmap, radius, loadBuilder)
}

/**
 * 获取url对应的drawable，url为空时回调fallback
 */
fun View.loadUrlOrFallback(
    url: String?,
    fallback: Drawable,
    callback: (Drawable) -> Unit
) {
    // An empty url delivers fallback synchronously through loadDrawable.
    loadDrawable(url, fallback, callback)
}

/**
 * 加载字体文件并回调Typeface，url为空或失败回调null
 */
fun TextView.loadTypeface(url: String?, callback: (Typeface?) -> Unit) {
    // An empty or null url answers null synchronously instead of starting a Glide request.
    if (url.isNullOrEmpty()) {
        callback(null)
        return
    }
    typefaceUrl(url, callback)
}

/**
 * The extension above compiles to a static loadTypeface(TextView, String, Function1). Without the
 * different JVM name, this top-level function would clash with it.
 */
@JvmName("loadTypefaceOf")
fun loadTypeface(textView: TextView, url: String?, callback: (Typeface?) -> Unit) {
    textView.loadTypeface(url, callback)
}
