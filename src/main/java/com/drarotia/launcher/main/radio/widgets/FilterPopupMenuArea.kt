/*
 * Builds and shows a focusable popup under an anchor view, listing filters in a RecyclerView
 * backed by FilterAdapter. Picking an entry calls onFilterSelected and then closes the popup.
 * Every dismissal, whether from a pick or otherwise, runs onDismiss.
 */
package com.drarotia.launcher.main.radio.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.tools.GridSpacingItemDecoration
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.PopupWindowFilterAreaBinding

fun <T> showFilterPopupMenuArea(
    theme: Int,
    anchorView: View,
    xOffset: Int,
    yOffset: Int,
    selectedFilter: T? = null,
    filters: List<T>,
    onShowText: (T) -> String,
    onFilterSelected: (T) -> Unit,
    onDismiss: () -> Unit = {}
) {
    val binding =
        PopupWindowFilterAreaBinding.inflate(LayoutInflater.from(anchorView.context), null, false)
    val popupWindow = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    ).apply {
        // Sets the popup's own system UI flags. With both switches off it hides the status and
        // navigation bars. With only fullScreenStatusSwitch on it hides navigation. With
        // fullScreenNavBarSwitch on it leaves the flags untouched.
        if (UISwitch.fullScreenStatusSwitch || UISwitch.fullScreenNavBarSwitch) {
            if (!UISwitch.fullScreenNavBarSwitch) {
                contentView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        } else {
            contentView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        }
    }

    binding.recyclerView.apply {
        background =
            context.getDrawable(if (theme == 0) R.drawable.shape_popup_menu_filter_bg_area else R.drawable.shape_popup_menu_filter_bg_area_day)
        addItemDecoration(
            GridSpacingItemDecoration(
                3,
                anchorView.context.dpToPx(0),
                anchorView.context.dpToPx(20),
                true
            )
        )
        // Dismiss comes after onFilterSelected, so the caller's pick callback runs before
        // onDismiss.
        adapter = FilterAdapter(theme, filters, onShowText, selectedFilter) {
            onFilterSelected(it)
            popupWindow.dismiss()
        }
    }

    // Registered before showing, so onDismiss fires for any dismissal, including the one after a
    // pick.
    popupWindow.setOnDismissListener { onDismiss() }
    // 显示在指定view下方 通过x和y 可以进行微调
    popupWindow.showAsDropDown(anchorView, xOffset, yOffset)
}
