package com.drarotia.launcher.shell

import android.content.res.Configuration
import com.drarotia.launcher.service.floatball.lib.draggable.BaseDraggable
import com.drarotia.launcher.theme.component.drive.DriveModeFloatMapView
import com.drarotia.launcher.themes.draggable.widget.BaseWidgetSheet
import com.drarotia.launcher.u_tab_pro.UTabProFragment

/**
 * A posted task that runs one owner's deferred step, picked by [type]: 1 saves the shown float
 * map's place from the laid-out [DriveModeFloatMapView]; 6 starts the opening slide that
 * [BaseWidgetSheet.animateOpen] set up; 7 sizes the [UTabProFragment] grid from its laid-out scroll view and starts placing its cards; 12 refreshes
 * a float window's [BaseDraggable] frame once its layout is attached.
 */
class DispatchTask(private val owner: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            1 -> (owner as DriveModeFloatMapView).updateMapBounds()
            6 -> (owner as BaseWidgetSheet<*>).openCloseAnimator.start()
            7 -> (owner as UTabProFragment).run {
                if (!isAdded) return
                // Rows per scroll view height: landscape 6, portrait 11.
                pluginScale = (uTabProBinding.secondScrollView.height /
                    (if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 6f else 11f)).toInt()
                mediatorLiveData.observe(viewLifecycleOwner, mObserverMediator)
            }
            12 -> (owner as BaseDraggable).refreshFrame()
        }
    }
}
