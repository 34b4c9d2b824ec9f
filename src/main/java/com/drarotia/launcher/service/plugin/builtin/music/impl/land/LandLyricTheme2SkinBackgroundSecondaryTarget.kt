/*
 * Glide target for the second theme that applies each loaded drawable through
 * setBackgroundDrawable on binding.skinBackgroundSecondary. It reads fragment.binding only when
 * the resource is delivered, so the binding must still exist at that moment.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

internal class LandLyricTheme2SkinBackgroundSecondaryTarget(
    private val fragment: LandMusicLyricNormalPluginFragment,
) : SimpleTarget<Drawable>() {

    /**
     * Targets the same view as LandLyricTheme1SkinBackgroundSecondaryTarget, so whichever
     * completes last sets skinBackgroundSecondary.
     */
    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?,
    ) {
        fragment.binding.skinBackgroundSecondary.setBackgroundDrawable(resource)
    }
}
