/*
 * Loads a drawable resource into an ImageView with Glide, center-cropped and then given rounded
 * corners.
 */
package com.drarotia.launcher.main.themestore.utils

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.media3.container.ServiceShortcuts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.drarotia.launcher.App

object GlideUtil {

    fun loadRoundedImage(context: Context?, view: ImageView, imageRes: Int, radiusDp: Int) {
        // The corner radius is converted from dp using App.app, not the passed context, so the
        // options are built even when context is null.
        val options = RequestOptions()
            .transforms(CenterCrop(), RoundedCorners(ServiceShortcuts.dpToPx(App.app, radiusDp)))

        if (context != null) {
            // Glide throws for a destroyed Activity, so a load requested after the screen closes
            // is silently dropped.
            if (context is Activity && (context.isFinishing || context.isDestroyed)) {
                return
            }

            Glide.with(context)
                .load(imageRes)
                .apply(options)
                .into(view)
        }
    }
}
