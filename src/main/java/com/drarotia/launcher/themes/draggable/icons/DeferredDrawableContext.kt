/*
 * Single shared wrapper around App.app, which DeferredDrawable hands to Glide for every image
 * load.
 */
package com.drarotia.launcher.themes.draggable.icons

import android.content.Context
import android.content.ContextWrapper
import com.drarotia.launcher.App

internal class DeferredDrawableContext(context: Context) : ContextWrapper(context) {
    companion object {
        val instance = DeferredDrawableContext(App.app)
    }
}
