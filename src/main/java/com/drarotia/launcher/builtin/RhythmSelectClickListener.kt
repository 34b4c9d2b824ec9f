/*
 * Click handler that stores its fixed position as the fragment's color index and refreshes the
 * selection, but does nothing until resources are loaded or while applying.
 */
package com.drarotia.launcher.builtin

import android.view.View

class RhythmSelectClickListener(
    private val fragment: BuiltinRhythmFragment,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (fragment.resourcesLoaded && !fragment.applying) {
            fragment.colorIndex = position
            fragment.refreshSelection()
        }
    }
}
