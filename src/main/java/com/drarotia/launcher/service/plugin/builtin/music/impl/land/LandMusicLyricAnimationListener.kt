/*
 * Keeps the fragment's coverAnimPlaying flag true while a cover animation runs: it is set on start
 * and cleared on end, and a repeat changes nothing.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.animation.Animation

class LandMusicLyricAnimationListener(
  private val fragment: LandMusicLyricNormalPluginFragment
) : Animation.AnimationListener {

  override fun onAnimationStart(animation: Animation?) {
    fragment.coverAnimPlaying = true
  }

  override fun onAnimationEnd(animation: Animation?) {
    fragment.coverAnimPlaying = false
  }

  override fun onAnimationRepeat(animation: Animation?) {}
}
