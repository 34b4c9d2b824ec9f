/*
 * Glide target that sets a loaded image as the background of the fragment's backgroundSkinView.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class Theme3LyricBackgroundSkinTarget(private val fragment: Theme3LandMusicLyricNormalPluginFragment) : SimpleTarget<Any?>() {
        override fun onResourceReady(resource: Any, transition: Transition<in Any?>?) {
            // The resource is cast to Drawable, so a load that produces anything else throws
            // ClassCastException.
            fragment.binding.backgroundSkinView.background = resource as Drawable
        }
    }
