package com.drarotia.launcher.builtin

import android.view.View
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.fragment
import com.drarotia.launcher.idle
import com.drarotia.launcher.openRoute
import com.drarotia.launcher.tap
import com.drarotia.launcher.store.VisualizeStoreFragment
import com.drarotia.launcher.visualize.databinding.LayoutFragmentBuiltinRhythmBinding
import com.drarotia.launcher.waitForValue
import org.junit.Assert.assertEquals
import org.junit.Test

/** The built-in rhythm page (visualize/store): its Style and Colour tabs, tapped where they show, switch between the style and the colour rows. */
class BuiltinRhythmTest : AppTestBase() {

    @Test
    fun theColourAndStyleTabsSwitchTheRowsBothWays() {
        val activity = openRoute("drarotia://launcher/visualize/store", started)
        val store = fragment<VisualizeStoreFragment>(activity)
        val page = waitForValue { store.childFragmentManager.fragments.firstOrNull { it is BuiltinRhythmFragment && it.view != null } }
        val b = LayoutFragmentBuiltinRhythmBinding.bind(page.requireView())
        // A finger's tap on the middle of a tab, as the screen delivers it.
        fun tapOn(view: View) {
            tap(activity, view)
            idle(600)
        }
        tapOn(b.b)
        assertEquals(View.VISIBLE, b.e.visibility)
        assertEquals(View.GONE, b.i.visibility)
        tapOn(b.c)
        assertEquals(View.VISIBLE, b.i.visibility)
        assertEquals(View.GONE, b.e.visibility)
    }
}
