/*
 * Observes update-entity changes and re-renders the settings holder, ignoring the emitted value
 * itself.
 */
package com.drarotia.launcher.main.settings

import androidx.lifecycle.Observer
import com.xuexiang.xupdate.entity.UpdateEntity

class UpdateObserver(
    val holder: SettingFragment.SettingViewHolder
) : Observer<UpdateEntity?> {
    override fun onChanged(record: UpdateEntity?) {
        // Skipped when the holder has no bound item; the record is never read.
        holder.update(holder.item ?: return)
    }
}
