/*
 * On tap, unless isThrottled(500L) reports true, marks every adapter item selected, redraws all
 * rows, then notifies the selection listener.
 */
package com.drarotia.launcher.main.backup.backup

import android.view.View
import com.drarotia.launcher.base.tools.isThrottled

class SelectAllClickListener(private val adapter: BackupFragment.BackupAdapter) : View.OnClickListener {

    override fun onClick(view: View) {
        if (isThrottled(500L)) return
        adapter.selected.clear()
        adapter.selected.addAll(adapter.all)
        adapter.notifyItemRangeChanged(0, adapter.all.size)
        // Skipped when no selection listener is set.
        adapter.onSelectionChanged?.invoke()
    }

}
