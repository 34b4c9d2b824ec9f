/*
 * Builds and shows a focusable popup below anchorView that lists filters through FilterAdapter.
 * Choosing an entry calls onFilterSelected and then dismisses the popup. Every dismissal,
 * including the one after a selection, runs onDismiss.
 */
package com.drarotia.launcher.main.themestore.v2.widget

import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.tools.GridSpacingItemDecoration
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.PopupWindowFilterBinding

fun <T> showFilterPopupMenu(
    anchorView: View,
    xOffset: Int,
    yOffset: Int,
    selectedItem: T? = null,
    filters: List<T>,
    onShowText: (T) -> String,
    onFilterSelected: (T) -> Unit,
    onDismiss: () -> Unit = {}
) {
    val binding = PopupWindowFilterBinding.inflate(
        LayoutInflater.from(anchorView.context)
    )
    val popupWindow = PopupWindow(
        binding.root,
        WindowManager.LayoutParams.WRAP_CONTENT,
        WindowManager.LayoutParams.WRAP_CONTENT,
        true
    ).apply {
        // The popup's content view gets its own system UI flags. With neither switch on, it hides
        // the navigation and status bars in sticky immersive mode. With only the status switch on,
        // it hides just navigation. With the nav bar switch on, it sets nothing.
        if (UISwitch.fullScreenStatusSwitch || UISwitch.fullScreenNavBarSwitch) {
            if (!UISwitch.fullScreenNavBarSwitch) contentView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            )
        } else {
            contentView.setSystemUiVisibility(
                (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            )
        }
    }
    onDismiss?.run {
        popupWindow.setOnDismissListener {
            this()
        }
    }
    binding.recyclerView.apply {
        adapter = FilterAdapter(filters, onShowText, selectedItem, {
            // Selection runs before dismiss, so onFilterSelected sees the item before onDismiss
            // fires.
            onFilterSelected(it)
            popupWindow.dismiss()
        })
        addItemDecoration(
            GridSpacingItemDecoration(
                2,
                context.dpToPx(20),
                context.dpToPx(16),
                false
            )
        )
    }
    popupWindow.showAsDropDown(anchorView, xOffset, yOffset)
}
