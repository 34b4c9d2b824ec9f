/*
 * Handles a tap on a classify menu entry by marking its layout selected in the fragment, then
 * running the callback.
 */
package com.drarotia.launcher.main.appstore.port

import android.view.View
import android.widget.FrameLayout
import com.drarotia.launcher.base.tools.isFastClick

class ClassifyFragmentClickListener(private val fragment: ClassifyFragment, private val layout: FrameLayout, private val callback: () -> Unit) :
    View.OnClickListener {
    override fun onClick(v: View) {

        if (isFastClick()) {
            return
        }
        // Selection is set before the callback, so the callback sees the updated menu state.
        fragment.setMenuSelected(layout)
        callback()
    }
}
