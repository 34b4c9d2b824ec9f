/*
 * Keeps the fragment's coverRotateAnimPlaying flag in step with the cover rotation animation: it
 * turns true when the animation starts and false when it ends, and repeats leave it unchanged.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.animation.Animation

// 封面旋转动画回调
class CoverAnimationListener(val fragment: Theme3LandMusicLyricNormalPluginFragment) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        fragment.coverRotateAnimPlaying = true
    }

    override fun onAnimationEnd(animation: Animation?) {
        fragment.coverRotateAnimPlaying = false
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
