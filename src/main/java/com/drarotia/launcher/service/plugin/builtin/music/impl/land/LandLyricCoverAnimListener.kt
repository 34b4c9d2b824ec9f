/*
 * Mirrors the cover rotation animation's running state onto the fragment's coverRotateAnimPlaying
 * flag. The flag is set true on start and false on end, and repeats leave it unchanged.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.animation.Animation

internal class LandLyricCoverAnimListener(
    private val fragment: LandMusicLyricNormalPluginFragment,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {
        fragment.coverRotateAnimPlaying = true
    }

    override fun onAnimationRepeat(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) {
        fragment.coverRotateAnimPlaying = false
    }
}
