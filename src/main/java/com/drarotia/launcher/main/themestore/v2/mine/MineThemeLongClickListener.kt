/*
 * Handles a long press on an owned-theme row by asking to confirm deletion. Built-in ids -1 and
 * -2, and the row at the selectedPosition captured at bind time, are ignored. Otherwise the delete
 * view is shown and a CommonDialog asks for confirmation. Either button hides the delete view
 * again, and confirm also passes the theme to deleteClick.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import android.view.View
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabMineThemeItemBinding
import com.drarotia.launcher.main.widgets.CommonDialog

class MineThemeLongClickListener(
    val theme: Theme.MineTheme,
    val position: Int,
    val selectedPosition: Int,
    val binding: LayoutFragmentThemeTabMineThemeItemBinding,
    val deleteClick: ((Theme.MineTheme) -> Unit)
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {

        if (isThrottled(500)) {
            // Every path returns true, which consumes the long press so the view does not also
            // deliver a click to MineThemeClickListener.
            return true
        }

        when (theme.id) {
            -1,
            -2 -> {
                return true
            }
        }

        when (position) {
            // This compares against the selection captured at bind time: position 3 with
            // selectedPosition 3 returns without offering deletion.
            selectedPosition -> {
                return true
            }

            else -> {

            }
        }

        binding.delete.show()

        try {
            CommonDialog(view.context).apply {
                title = context.getString(R.string.app_file_manager_delete_title)
                content = context.getString(R.string.theme_delete_content)
                confirmText = context.getString(R.string.confirm)
                cancelText = context.getString(R.string.cancel)
                cancelCallback = {
                    this@MineThemeLongClickListener.binding.delete.hide()
                }
                confirmCallback = {
                    this@MineThemeLongClickListener.binding.delete.hide()
                    deleteClick.invoke(theme)
                }
            }.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return true
    }
}
