package com.drarotia.launcher.main.home.carplay.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.drarotia.launcher.databinding.LayoutCarPlayComponentBinding

/**
 * One slot of the CarPlay home: it hosts a [CarPlayPluginElement], shows an add button while
 * empty and a delete dot while the home is in edit style (2). Taps go to [listener].
 */
class CarPlayComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = LayoutCarPlayComponentBinding.inflate(LayoutInflater.from(context), this, true)

    var listener: OnComponentClickListener? = null

    init {
        binding.contentContainer.setOnClickListener {
            if (binding.add.visibility == View.VISIBLE) {
                listener?.onEditClicked()
            } else {
                listener?.onItemClicked()
            }
        }
        binding.add.setOnClickListener { listener?.onEditClicked() }
        binding.delete.setOnClickListener { listener?.onDeleteClicked() }
    }

    fun addPluginElement(element: CarPlayPluginElement) {
        binding.contentContainer.addView(
            element,
            LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * The add state hides the hosted element and the delete dot.
     */
    fun setAddVisible(visible: Boolean) {
        binding.add.visibility = if (visible) View.VISIBLE else View.GONE
        for (i in 0 until binding.contentContainer.childCount) {
            binding.contentContainer.getChildAt(i).visibility = if (visible) View.INVISIBLE else View.VISIBLE
        }
        if (visible) {
            binding.delete.visibility = View.GONE
        }
    }

    fun setDeleteRedDotVisible(visible: Boolean) {
        binding.delete.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun createLayoutParams(width: Int, height: Int): LayoutParams = LayoutParams(width, height)

    interface OnComponentClickListener {
        fun onDeleteClicked()
        fun onEditClicked()
        fun onItemClicked()
    }

    open class SimpleOnComponentClickListener : OnComponentClickListener {
        override fun onDeleteClicked() {}
        override fun onEditClicked() {}
        override fun onItemClicked() {}
    }

    companion object {
        /**
         * A slot for the given home style: style 2 (edit) shows the delete dot.
         */
        fun create(context: Context, style: Int): CarPlayComponent {
            val component = CarPlayComponent(context)
            component.setDeleteRedDotVisible(style == 2)
            return component
        }
    }
}
