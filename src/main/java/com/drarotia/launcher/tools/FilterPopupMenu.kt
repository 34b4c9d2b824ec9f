/*
 * Builds and shows a focusable popup under an anchor view. The popup holds a three-column filter
 * grid and an auto-play-next switch. Filter picks and switch changes go to the caller's lambdas,
 * and onDismiss runs when the popup closes. Before the popup is shown, the content view's system
 * UI flags are chosen from the two UISwitch full-screen flags.
 */
package com.drarotia.launcher.tools

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import com.drarotia.launcher.base.extensions.dp2px
import com.drarotia.launcher.base.tools.GridSpacingItemDecoration
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.themes.playlet.databinding.LayoutViewPopupWindowPlayLetMenuBinding

fun showPlayLetFilterPopupMenu(
    anchorView: View,
    xoff: Int,
    yoff: Int,
    autoPlayNext: Boolean,
    selectedFilter: Any? = null,
    filters: List<Any>,
    onFilterSelected: (Any) -> Unit,
    onAutoPlayNextCheckedChange: (Boolean) -> Unit,
    onDismiss: () -> Unit = {}
) {
    val binding = LayoutViewPopupWindowPlayLetMenuBinding.inflate(LayoutInflater.from(anchorView.context))

    val popupWindow = PopupWindow(
        binding.root,
        WRAP_CONTENT,
        WRAP_CONTENT,
        true
    )
    // With both switches off, one flag value is used. With only the status-bar switch on, the
    // other value is used. With the nav-bar switch on, the flags are left unchanged.
    if (!UISwitch.fullScreenStatusSwitch && !UISwitch.fullScreenNavBarSwitch) {
        popupWindow.contentView.systemUiVisibility = 0x00001006
    } else if (!UISwitch.fullScreenNavBarSwitch) {
        popupWindow.contentView.systemUiVisibility = 0x00001002
    }
    // Selecting a filter only forwards the value and rehighlights the chip. Nothing here dismisses
    // the popup after a pick.
    binding.rvSpeed.adapter = FilterAdapter(
        filters,
        selectedFilter,
        onFilterSelected = {
            onFilterSelected(it)
        }
    )
    // Adding a decoration here does not stack with earlier ones, because each call inflates a
    // fresh RecyclerView.
    binding.rvSpeed.addItemDecoration(
        GridSpacingItemDecoration(
            3,
            anchorView.context.dp2px(8),
            anchorView.context.dp2px(8),
            false
        )
    )
    // The checked state is set before the listener is attached, so the initial value is not echoed
    // back to onAutoPlayNextCheckedChange.
    binding.scAutoPlayNext.isChecked = autoPlayNext
    binding.scAutoPlayNext.setOnCheckedChangeListener { _, isChecked ->
        onAutoPlayNextCheckedChange(isChecked)
    }
    popupWindow.setOnDismissListener {
        onDismiss()
    }
    // xoff and yoff shift the popup from the anchor's bottom-left corner.
    popupWindow.showAsDropDown(anchorView, xoff, yoff)
}
