/*
 * Builds the element's view binding as a zero-argument function. The layout is inflated against
 * the element and attached to it. Its children are then looked up one at a time before the binding
 * object is built. Each lookup must succeed in turn. The first child not found ends the call with
 * a NullPointerException that names its resource ID, so a partly filled binding is never returned.
 * The element gets the inflated view before any lookup runs, so a failed lookup leaves that view
 * already added.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewbinding.ViewBindings
import com.drarotia.launcher.R
import com.drarotia.launcher.databinding.LayoutUTabProElementNetEaseCloudMusic3402Binding
import com.drarotia.launcher.live2d.theme.widget.MarqueeHorizontalTextView
import com.drarotia.launcher.main.themestore.v2.widget.MusicPlayerView
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX

/**
 * Inflates the element's layout, adds it to the element and binds the required child views.
 */
internal class NetEaseCloudMusic3402BindingInflater(
    private val context: Context,
    private val element: NetEaseCloudMusic3x4x02Element
) : () -> LayoutUTabProElementNetEaseCloudMusic3402Binding {

    /**
     * Each call inflates another copy of the layout and adds it to element, so repeated calls add
     * more than one copy to its hierarchy.
     */
    override fun invoke(): LayoutUTabProElementNetEaseCloudMusic3402Binding {
        // Passing element as the parent with attachToRoot false lets the root take its layout
        // parameters from element without being attached yet; the next line attaches it
        // explicitly.
        val view = LayoutInflater.from(this.context).inflate(R.layout.layout_u_tab_pro_element_net_ease_cloud_music_3_4_02, element, false)
        element.addView(view)
        // The layout root must be a ConstraintLayout. Any other root type makes this cast throw
        // ClassCastException before any child is checked. The same instance is later passed twice
        // to the binding constructor.
        val rootView = view as ConstraintLayout
        // findChildViewById searches the root's descendants by ID and returns null when none
        // matches. The nested checks run in a fixed order, from iv_bg first to seekbar last. That
        // order decides which ID the error names when several are missing.
        val appCompatImageView: AppCompatImageView? = ViewBindings.findChildViewById(rootView, R.id.iv_bg)
        if (appCompatImageView == null) {
            // getResourceName turns the numeric ID into its full package:type/entry name, so a
            // missing iv_bg is reported by its resource name rather than as a bare integer.
            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.iv_bg)))
        } else {
            val appCompatImageView2: AppCompatImageView? = ViewBindings.findChildViewById(rootView, R.id.iv_cover)
            if (appCompatImageView2 == null) {
                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.iv_cover)))
            } else {
                val appCompatImageView3: AppCompatImageView? = ViewBindings.findChildViewById(rootView, R.id.iv_flag)
                if (appCompatImageView3 == null) {
                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.iv_flag)))
                } else {
                    val appCompatImageView4: AppCompatImageView? = ViewBindings.findChildViewById(rootView, R.id.iv_lyric)
                    if (appCompatImageView4 == null) {
                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.iv_lyric)))
                    } else {
                        val appCompatImageView5: AppCompatImageView? = ViewBindings.findChildViewById(rootView, R.id.iv_next)
                        if (appCompatImageView5 == null) {
                            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.iv_next)))
                        } else {
                            val appCompatImageView6: AppCompatImageView? = ViewBindings.findChildViewById(rootView, R.id.iv_play)
                            if (appCompatImageView6 == null) {
                                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.iv_play)))
                            } else {
                                val appCompatImageView7: AppCompatImageView? = ViewBindings.findChildViewById(rootView, R.id.iv_prev)
                                if (appCompatImageView7 == null) {
                                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.iv_prev)))
                                } else {
                                    val appCompatImageView8: AppCompatImageView? = ViewBindings.findChildViewById(rootView, R.id.iv_replace)
                                    if (appCompatImageView8 == null) {
                                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.iv_replace)))
                                    } else {
                                        // Besides the image views, the binding needs the custom
                                        // lyric view, two marquee text views, a Group, a
                                        // MusicPlayerView and a seek bar, all found and checked
                                        // the same way.
                                        val lyricViewX: LyricViewX? = ViewBindings.findChildViewById(rootView, R.id.lyrics)
                                        if (lyricViewX == null) {
                                            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.lyrics)))
                                        } else {
                                            val marqueeHorizontalTextView: MarqueeHorizontalTextView? = ViewBindings.findChildViewById(rootView, R.id.mt_desc)
                                            if (marqueeHorizontalTextView == null) {
                                                throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.mt_desc)))
                                            } else {
                                                val marqueeHorizontalTextView2: MarqueeHorizontalTextView? = ViewBindings.findChildViewById(rootView, R.id.mt_title)
                                                if (marqueeHorizontalTextView2 == null) {
                                                    throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.mt_title)))
                                                } else {
                                                    // A ConstraintLayout Group carries its own ID like
                                                    // any other child, so it is required and checked
                                                    // just like the visible views.
                                                    val group: Group? = ViewBindings.findChildViewById(rootView, R.id.player_group)
                                                    if (group == null) {
                                                        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.player_group)))
                                                    } else {
                                                        val musicPlayerView: MusicPlayerView? = ViewBindings.findChildViewById(rootView, R.id.pv_bg)
                                                        if (musicPlayerView == null) {
                                                            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.pv_bg)))
                                                        } else {
                                                            val appCompatSeekBar: AppCompatSeekBar? = ViewBindings.findChildViewById(rootView, R.id.seekbar)
                                                            // This last check is inverted compared with the ones
                                                            // above: success returns here, and falling through
                                                            // reaches the throw below.
                                                            if (appCompatSeekBar != null) {
                                                                // The arguments follow the binding constructor's
                                                                // order: the root twice, the eight image views from
                                                                // iv_bg to iv_replace, the lyric view, mt_desc,
                                                                // mt_title, the group, the player view and the seek
                                                                // bar. Swapping two image views of the same type
                                                                // would still compile but would bind the wrong
                                                                // views.
                                                                return LayoutUTabProElementNetEaseCloudMusic3402Binding(rootView, rootView, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, appCompatImageView6, appCompatImageView7, appCompatImageView8, lyricViewX, marqueeHorizontalTextView, marqueeHorizontalTextView2, group, musicPlayerView, appCompatSeekBar)
                                                            }
                                                            // Reached only when seekbar is missing, because
                                                            // every earlier miss has already thrown.
                                                            throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.seekbar)))
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
