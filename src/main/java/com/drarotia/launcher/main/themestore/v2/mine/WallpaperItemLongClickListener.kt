/*
 * Long-press handler for a wallpaper item that reveals its delete view and opens a confirm dialog.
 * The dialog's cancel callback hides the view again, while confirm hides it and hands the
 * wallpaper to deleteClick.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import android.view.View
import com.sf.base.WallpaperStoreOuterClass.MineWallpaperStore
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentMineLocalItemBinding
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.service.wallpaper.WallpaperService

class WallpaperItemLongClickListener(
    private val binding: LayoutFragmentMineLocalItemBinding,
    private val deleteClick: (MineWallpaperStore) -> Unit,
    private val wallpaper: MineWallpaperStore
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        // Every path returns true, so the long press is consumed even when it is throttled or
        // skipped.
        if (isThrottled(500L)) return true
        // The default wallpaper cannot be deleted
        if (wallpaper.id == "${WallpaperService.defaultWallpaperId}") {
            return true
        }
        binding.delete.visible()
        // Failures while building or showing the dialog are printed and swallowed, so the long
        // press still reports that it was handled.
        try {
            val dialog = CommonDialog(view.context)
            dialog.title = dialog.context.getString(R.string.app_file_manager_delete_title)
            dialog.content = dialog.context.getString(R.string.wallpaper_delete_content)
            dialog.confirmText = dialog.context.getString(R.string.confirm)
            dialog.cancelText = dialog.context.getString(R.string.cancel)
            dialog.cancelCallback = DeleteCancelCallback(binding)
            dialog.confirmCallback = DeleteConfirmCallback(binding, deleteClick, wallpaper)
            dialog.show()
        }catch (e : Exception){
            e.printStackTrace()
        }
        return true
    }
}
