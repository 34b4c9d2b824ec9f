/*
 * Glide target that sets each loaded drawable as the background of
 * binding.skinBackgroundSecondary. Because fragment.binding is read only at delivery time, the
 * binding must still exist when the resource arrives.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

internal class LandLyricTheme1SkinBackgroundSecondaryTarget(
    private val fragment: LandMusicLyricNormalPluginFragment,
) : SimpleTarget<Drawable>() {

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?,
    ) {
        fragment.binding.skinBackgroundSecondary.setBackgroundDrawable(resource)
    }
}
