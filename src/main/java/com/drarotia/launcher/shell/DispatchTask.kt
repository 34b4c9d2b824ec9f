package com.drarotia.launcher.shell

import android.content.res.Configuration
import com.drarotia.launcher.service.floatball.lib.draggable.BaseDraggable
import com.drarotia.launcher.u_tab_pro.UTabProFragment

/**
 * A posted task that runs one owner's deferred step, picked by [type]: 7 sizes the
 * [UTabProFragment] grid from its laid-out scroll view and starts placing its cards; 12 refreshes
 * a float window's [BaseDraggable] frame once its layout is attached.
 */
class DispatchTask(private val owner: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            7 -> (owner as UTabProFragment).run {
                if (!isAdded) return
                // Rows per scroll view height: landscape 6, portrait 11.
                pluginScale = (binding3.secondScrollView.height /
                    (if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 6f else 11f)).toInt()
                mediatorLiveData.observe(viewLifecycleOwner, mObserverMediator)
            }
            12 -> (owner as BaseDraggable).refreshFrame()
        }
    }
}
