/*
 * A long press on a local wallpaper item shows the item's delete view and opens a CommonDialog
 * asking the user to confirm deletion. Cancelling runs WallpaperDeleteHideAction, which hides the
 * delete view. Confirming runs WallpaperDeleteConfirmAction, which hides the view and then calls
 * deleteClick with this wallpaper.
 */
package com.drarotia.launcher.main.wallpaper.local

import android.view.View
import com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperLocalItemBinding
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.service.wallpaper.WallpaperService

class WallpaperLongClickListener(
    private val binding: LayoutFragmentWallpaperLocalItemBinding,
    private val deleteClick: (wallpaper: MineWallpaperStore) -> Unit,
    private val wallpaper: MineWallpaperStore
) : View.OnLongClickListener {

    /**
     * Returns true on every path, including fast repeats and the default wallpaper, so the long
     * press is always consumed.
     */
    override fun onLongClick(v: View): Boolean {
        if (!isFastClick()) {
            // The wallpaper whose id equals WallpaperService.defaultWallpaperId as a string is never
            // offered for deletion.
            if (wallpaper.id != "${WallpaperService.defaultWallpaperId}") {
                // The delete view is shown before the dialog opens, so it stays visible while the
                // user chooses.
                binding.delete.show()
                // If building or showing the dialog throws, the stack trace is printed and the
                // delete view stays shown.
                try {
                    CommonDialog(v.context).apply {
                        this.title = this.context.getString(R.string.app_file_manager_delete_title)
                        this.content = this.context.getString(R.string.wallpaper_delete_content)
                        this.confirm = this.context.getString(R.string.confirm)
                        this.cancel = this.context.getString(R.string.cancel)
                        this.onCancel = WallpaperDeleteHideAction(this@WallpaperLongClickListener.binding)
                        this.onConfirm = WallpaperDeleteConfirmAction(this@WallpaperLongClickListener.binding, deleteClick, wallpaper)
                    }.show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return true
    }
}
