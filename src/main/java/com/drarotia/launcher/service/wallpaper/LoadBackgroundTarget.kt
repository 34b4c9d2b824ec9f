/*
 * Glide target that takes a decoded background bitmap and posts a LyricDispatchRunnable to the
 * fragment's view. The runnable is built with the fragment, the bitmap and the value 1.
 */
package com.drarotia.launcher.service.wallpaper

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricDispatchRunnable

class LoadBackgroundTarget(private val fragment: Fragment) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        LogUtils.i("loadBackground ready-->Bitmap: ${resource.width} x ${resource.height}")
        // If the fragment has no view at this point, the bitmap is dropped without any callback.
        fragment.view?.post(LyricDispatchRunnable(fragment, resource, 1))
    }

    /**
     * The target keeps no reference to the bitmap, so there is nothing to release here.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
