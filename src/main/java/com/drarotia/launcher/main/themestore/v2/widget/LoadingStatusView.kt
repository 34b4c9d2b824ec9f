/*
 * Shows one of three child panels for a UIState: loading, empty or error. The view hides itself
 * when the state is Idle. The error panel shows the error's message and a refresh button that
 * calls onRefreshListener. The owner sets that listener and feeds each new state into updateState.
 */
package com.drarotia.launcher.main.themestore.v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.databinding.ViewLoadingBinding
import com.drarotia.launcher.main.themestore.v2.UIState

class LoadingStatusView constructor(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * When this is null, refresh taps do nothing.
     */
    var onRefreshListener: (() -> Unit)? = null

    private val binding: ViewLoadingBinding = ViewLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateState(uiState: UIState) {
        // Everything is hidden first, so the panel from the previous state never stays visible
        // next to the new one.
        binding.apply {
            loading.hide()
            error.hide()
            empty.hide()
            hide()
            when (uiState) {
                is UIState.Idle -> {
                    hide()
                }
                is UIState.Loading -> {
                    show()
                    loading.show()
                }
                is UIState.Empty -> {
                    show()
                    empty.show()
                }
                is UIState.Error -> {
                    show()
                    error.show()
                    // This is the StateError message, such as the fallback text from
                    // fromNetworkError.
                    errorHint.text = uiState.error.message
                    // Each Error state sets a new click handler in place of the old one. The
                    // handler reads onRefreshListener when tapped, so it uses the listener set
                    // last.
                    refreshButton.setOnClickListener {
                        // Taps that isFastClick reports as too quick are dropped, so a quick
                        // double tap triggers at most one refresh.
                        if (isFastClick()) {
                            return@setOnClickListener
                        }
                        onRefreshListener?.invoke()
                    }
                }
            }
        }
    }

}
