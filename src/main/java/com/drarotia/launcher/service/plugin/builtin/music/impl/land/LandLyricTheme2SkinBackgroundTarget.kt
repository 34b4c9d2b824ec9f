/*
 * Glide target for the second theme that applies each loaded drawable through
 * setBackgroundDrawable on binding.skinBackground. It reads fragment.binding only on delivery, so
 * the binding must still be available when loading finishes.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

internal class LandLyricTheme2SkinBackgroundTarget(
    private val fragment: LandMusicLyricNormalPluginFragment,
) : SimpleTarget<Drawable>() {

    /**
     * Targets the same view as LandLyricTheme1SkinBackgroundTarget, so whichever completes last
     * sets skinBackground.
     */
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?,
    ) {
        fragment.binding.skinBackground.setBackgroundDrawable(resource)
    }
}
