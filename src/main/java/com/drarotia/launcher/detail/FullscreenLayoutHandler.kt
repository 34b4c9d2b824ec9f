/*
 * Switches the play screen between window and fullscreen layout. It toggles the back text, the
 * window group and the fullscreen player, then pins the video card edge to edge onto whichever
 * player is showing and sets the card's corner radius. Nothing changes unless the view model
 * already holds a detail value, so calls made before then are dropped.
 */
package com.drarotia.launcher.detail

import androidx.constraintlayout.widget.ConstraintSet
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.setGoneIf
import com.drarotia.launcher.base.extensions.setVisibleIf
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentPlayLetPlayBinding
import com.drarotia.launcher.tools.PlayLetManager

internal class FullscreenLayoutHandler(
    private val fragment: PlayLetPlayFragment,
    private val binding: LayoutFragmentPlayLetPlayBinding,
    private val playLetManager: PlayLetManager
) : (Boolean) -> Unit {
    override fun invoke(fullscreen: Boolean) {
        // With no detail loaded, visibility and constraints stay exactly as they were.
        fragment.viewModel.detail.value?.let { detail ->
                detail.videoId
                with(binding) {
                    // In fullscreen, the back text and window group are gone and the fullscreen
                    // player is visible; in window mode the reverse holds.
                    tvBack.setGoneIf(fullscreen)
                    groupWindow.setGoneIf(fullscreen)
                    fullscreenPlayer.setVisibleIf(fullscreen)

                    // move the video card onto the fullscreen or the window player
                    val videoView = binding.cdVideoView
                    val fullscreenView = binding.fullscreenPlayer
                    val windowView = binding.windowPlayer
                    val root = binding.root
                    // Cloning the root's current constraints means only the card's four edges
                    // change; every other view keeps its layout.
                    ConstraintSet().apply {
                        clone(root)
                        if (fullscreen) {
                            // Fullscreen uses square corners, while window mode uses 12 dp rounded
                            // corners.
                            videoView.radius = 0f
                            // All four edges with margin 0 make the card fill the target view's
                            // bounds exactly.
                            connect(videoView.id, ConstraintSet.START, fullscreenView.id, ConstraintSet.START, 0)
                            connect(videoView.id, ConstraintSet.END, fullscreenView.id, ConstraintSet.END, 0)
                            connect(videoView.id, ConstraintSet.TOP, fullscreenView.id, ConstraintSet.TOP, 0)
                            connect(videoView.id, ConstraintSet.BOTTOM, fullscreenView.id, ConstraintSet.BOTTOM, 0)
                        } else {
                            videoView.setRadius(12.dpToPx(videoView).toFloat())
                            connect(videoView.id, ConstraintSet.START, windowView.id, ConstraintSet.START, 0)
                            connect(videoView.id, ConstraintSet.END, windowView.id, ConstraintSet.END, 0)
                            connect(videoView.id, ConstraintSet.TOP, windowView.id, ConstraintSet.TOP, 0)
                            connect(videoView.id, ConstraintSet.BOTTOM, windowView.id, ConstraintSet.BOTTOM, 0)
                        }
                        // Without applyTo the cloned set would change nothing on screen.
                        applyTo(root)
                    }
                }
        }
    }
}
