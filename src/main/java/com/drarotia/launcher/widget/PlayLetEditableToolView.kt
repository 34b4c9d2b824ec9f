/*
 * A toolbar that switches a list between its normal and editing modes by toggling two view groups.
 * Tapping the edit icon or text shows the editing group with delete hidden, and cancel restores
 * the normal group. Delete appears only once setSelectedCount receives non-empty text. Each action
 * calls its optional listener after the views are updated.
 */
package com.drarotia.launcher.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.setOnClickListeners
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.themes.playlet.databinding.ViewPlayLetEditableToolBinding

/**
 * 列表编辑状态下的工具类View
 */
class PlayLetEditableToolView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewPlayLetEditableToolBinding.inflate(LayoutInflater.from(context), this)

    var onEditClickListener: (() -> Unit)? = null
    var onCancelClickListener: (() -> Unit)? = null
    var onDeleteClickListener: (() -> Unit)? = null

    init {
        setOnClickListeners(binding.editIcon, binding.editText) {
            binding.initialGroup.hide()
            binding.editableGroup.show()
            // Delete stays hidden on entering edit mode, even though editableGroup was just shown,
            // until a selection count arrives.
            binding.delete.hide()
            onEditClickListener?.invoke()
        }
        binding.delete.setOnClickListener {
            // Delete and cancel ignore repeated taps inside a 500 ms window via isThrottled. The
            // edit tap is not throttled.
            if (!isThrottled(500L)) {
                onDeleteClickListener?.invoke()
            }
        }

        binding.cancel.setOnClickListener {
            if (!isThrottled(500L)) {
                binding.initialGroup.show()
                binding.editableGroup.hide()
                onCancelClickListener?.invoke()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setSelectedCount(text: String) {
        binding.selectedCountText.text = text
        // Empty text hides both the count and the delete button, which returns the toolbar to its
        // no-selection look while still in edit mode.
        if (text.isNotEmpty()) {
            binding.selectedCountText.show()
            binding.delete.show()
        } else {
            binding.selectedCountText.hide()
            binding.delete.hide()
        }
    }
}
