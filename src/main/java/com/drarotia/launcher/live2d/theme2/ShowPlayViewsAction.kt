/*
 * Toggles the play view for the current source and shows the air-conditioner panel. Source 0 flips
 * the music view, source 1 flips the radio view, and any other value flips neither.
 */
package com.drarotia.launcher.live2d.theme2

import android.view.View
import com.drarotia.launcher.base.extensions.setShown
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.databinding.LayoutFragmentLive2dTheme2Binding

class ShowPlayViewsAction(
    private val binding: LayoutFragmentLive2dTheme2Binding,
) : () -> Unit {
    override fun invoke() {
        binding.sourcePlayView.apply {
            this.binding.let {
                showPlayViews = true
                if (currentSource == 0) {
                    // A view that is INVISIBLE or GONE becomes visible, and a visible one is
                    // hidden.
                    it.musicPlayView.setVisible(it.musicPlayView.visibility != View.VISIBLE)
                }
                if (currentSource == 1) {
                    it.radioPlayView.setVisible(it.radioPlayView.visibility != View.VISIBLE)
                }
                // This needs the this@ShowPlayViewsAction qualifier because inside apply a bare
                // binding refers to sourcePlayView's own binding.
                this@ShowPlayViewsAction.binding.airConditionerPanelView.setShown(true)
            }
        }
    }
}
