/*
 * Deletes a mine theme through the view model and, inside its completion callback, removes the
 * theme from the adapter list, recomputes the selected theme from the remaining items, then
 * launches SkinService's expired-theme deletion in CommonScope using the theme's id and layout
 * name.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import com.sf.base.Theme
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.home.skin.SkinService
import kotlinx.coroutines.launch

class MineThemeDeleteHandler(private val fragment: TabMineFragment) : (Theme.MineTheme) -> Unit {
    override fun invoke(mineTheme: Theme.MineTheme) {
        fragment.viewModel.deleteTheme(mineTheme) {
            val adapter = fragment.adapterMineTheme
            val root = fragment.binding.root
            val items = adapter.items
            // indexOf gives -1 when the theme is no longer in the list; the range check then skips
            // both the removal and the notification.
            val index = items.indexOf(mineTheme)
            if (index >= 0 && index < items.size) {
                items.removeAt(index)
                // Notified right after the removal, keeping the adapter in step with items.
                adapter.notifyItemRemoved(index)
            }
            // Reselection runs whether or not an item was removed, since the selected position may
            // now point at a different theme.
            fragment.setSelectTheme(fragment.adapterMineTheme.items)
            CommonScope.get().launch {
                SkinService.getInstance().deleteExpiredTheme(
                    mineTheme.id,
                    mineTheme.layoutName
                )
            }
        }
    }
}
