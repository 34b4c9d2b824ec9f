/*
 * Handles the closing of a popup by branching on kind. Kind 0 treats the fragment as a
 * StatusBarTheme2Fragment and re-tints its more button for the current wallpaper. Any other kind
 * treats it as a PurchaseOrderFragment and cancels its payStatusJob. The fragment type must match
 * kind, or the cast throws ClassCastException.
 */
package com.drarotia.launcher.main.statusbar

import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.mine.purchase_order.PurchaseOrderFragment
import com.drarotia.launcher.service.wallpaper.WallpaperService

/*
 * @Description: 状态栏设置界面操作收尾
 */
class StatusBarDismissHandler(
    private val fragment: Fragment, private val kind: Int
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        when (kind) {
            //设置界面更多菜单
            0 -> {
                val statusBarTheme2Fragment = fragment as StatusBarTheme2Fragment
                // A missing alias or item counts as not dark, so it falls through to colorGray01.
                if (WallpaperService.getInstance().currentWallpaperAlias.value?.item?.darkMode == true) {
                    statusBarTheme2Fragment.binding.more.setImageTint(Colors.colorGray06)
                } else {
                    statusBarTheme2Fragment.binding.more.setImageTint(Colors.colorGray01)
                }
            }
            //订单界面弹窗关闭时取消任务
            else -> {
                val purchaseOrderFragment = fragment as PurchaseOrderFragment
                purchaseOrderFragment.payStatusJob?.cancel()
            }
        }
    }
}
