/*
 * Offers deletion when an owned theme row is long-pressed. Built-ins (-1, -2) and the row at
 * selectedPosition are skipped. Otherwise the delete marker shows and a confirm dialog opens.
 * Either choice hides the marker, and confirm also passes the theme to deleteListener.
 */
package com.drarotia.launcher.main.themestore

import android.view.View
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabMineThemeItemBinding
import com.drarotia.launcher.main.widgets.CommonDialog

class ThemeLongClickListener(
    val theme: Theme.MineTheme,
    val position: Int,
    val selectedPosition: Int,
    val binding: LayoutFragmentThemeTabMineThemeItemBinding, val deleteListener: (Theme.MineTheme) -> Unit) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // Every path returns true, so the long press is consumed and no click follows it, even
        // when throttled.
        if (isFastClick()) return true

        when (theme.id) {
            -1, -2 -> return true
            else -> {
                // Both values were captured at bind time, so the in-use row stays protected until
                // the row rebinds.
                if (position != selectedPosition) {
                    binding.delete.visible()
                    try {
                        CommonDialog(v.context).apply {
                            titleText = context.getString(R.string.app_file_manager_delete_title)
                            contentText = context.getString(R.string.theme_delete_content)
                            confirmText = context.getString(R.string.confirm)
                            cancelText = context.getString(R.string.cancel)
                            onCancel = {
                                this@ThemeLongClickListener.binding.delete.invisible()
                            }
                            onConfirm = {
                                this@ThemeLongClickListener.binding.delete.invisible()
                                deleteListener.invoke(theme)
                            }
                        }.show()
                    } catch (e: java.lang.Exception) {
                        // Failures while building or showing the dialog are logged, and the long
                        // press is still consumed.
                        e.printStackTrace()
                    }
                }

                return true
            }
        }
    }
}
