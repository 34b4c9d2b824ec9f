/*
 * Routes a long click to one of three handlers chosen by kind, casting the untyped first and
 * second values to the types that handler expects; values that do not match the kind throw
 * ClassCastException.
 */
package com.drarotia.launcher.builtin

import android.view.View
import com.sf.base.MusicRhythm
import com.drarotia.launcher.shadow.visualize.RhythmResource
import com.drarotia.launcher.theme.component.center.AddPluginView
import com.drarotia.launcher.theme.component.center.PluginCell

class DispatchLongClickListener(
    val first: Any,
    val second: Any,
    val kind: Int,
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            // Returns false, leaving the click unconsumed, while the resource is in use.
            0 -> { val r = first as RhythmResource; val a = second as LocalRhythmAdapter; if (r.isUsing) return false; a.onLongClick(r); return true }
            1 -> { (first as (MusicRhythm.MusicRhythmItem) -> Unit).invoke(second as MusicRhythm.MusicRhythmItem); return true }
            else -> { val view = first as AddPluginView; val cell = second as PluginCell; return view.widgetCellOnLongClickListener?.onLongClick(cell) ?: false }
        }
    }
}
