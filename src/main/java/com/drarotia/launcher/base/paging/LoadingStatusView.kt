/*
 * A frame holding loading, error and empty panels, which render shows one at a time from a
 * UIState. The error panel's refresh button calls onRefreshListener, which callers set through the
 * property or setOnRefreshListener.
 */
package com.drarotia.launcher.base.paging

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.drarotia.launcher.databinding.ViewLoadingBinding
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.tools.isThrottled

class LoadingStatusView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val binding: ViewLoadingBinding = ViewLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    fun render(uiState: UIState) {
        binding.run {
            // Every panel and the view itself are hidden first, so each state shows at most one
            // panel, even after repeated calls.
            loading.gone()
            error.gone()
            empty.gone()
            this@LoadingStatusView.gone()
            when (uiState) {
                is UIState.Idle -> {
                    this@LoadingStatusView.gone()
                }
                is UIState.Loading -> {
                    this@LoadingStatusView.visible()
                    loading.visible()
                }
                is UIState.Empty -> {
                    this@LoadingStatusView.visible()
                    empty.visible()
                }
                is UIState.Success -> {
                    this@LoadingStatusView.gone()
                }
                is UIState.Error -> {
                    this@LoadingStatusView.visible()
                    error.visible()
                    errorHint.text = uiState.error.message

                    // 防抖处理
                    refreshButton.setOnClickListener {
                        if (!isThrottled(500L)) {
                            onRefreshListener?.invoke()
                        }
                    }
                }
            }
        }
    }

    var onRefreshListener: (() -> Unit)? = null

    /** Sets [onRefreshListener], the retry of the error state. */
    @JvmName("setOnRefreshListenerBlock")
    fun setOnRefreshListener(listener: () -> Unit) {
        onRefreshListener = listener
    }
}
