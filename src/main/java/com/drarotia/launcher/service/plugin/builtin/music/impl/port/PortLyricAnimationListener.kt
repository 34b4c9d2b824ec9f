/*
 * Keeps the fragment's animationPaused flag in step with an animation: it is set true when the
 * animation starts and false when it ends. Repeats change nothing.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.port

import android.view.animation.Animation

class PortLyricAnimationListener(val fragment: PortMusicLyricNormalPluginFragment) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        fragment.animationPaused = false
    }

    override fun onAnimationStart(animation: Animation?) {
        fragment.animationPaused = true
    }
}
