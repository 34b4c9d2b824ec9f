package com.drarotia.launcher.main.themestore.theme

import android.view.View
import com.sf.base.Theme.PayScheme
import com.drarotia.launcher.base.tools.isThrottled

/*
 * The callbacks that ThemeDetailFragment hands to its view model and its price list.
 */

/** Shows the loading state of the detail page. */
internal class StartLoadingCallback(private val fragment: ThemeDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.load.showLoading()
    }
}

/** Shows the error state; its retry runs checkLogin again. */
internal class LoadErrorCallback(private val fragment: ThemeDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.load.showError()
    }
}

/** Shows the loaded content. */
internal class LoadCompleteCallback(private val fragment: ThemeDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.load.showContent()
    }
}

/**
 * Selects the tapped pay scheme; a scheme that is not available (available != 1) is not selected.
 */
internal class PriceSelectListener(private val fragment: ThemeDetailFragment) : (PayScheme, Int) -> Unit {
    override fun invoke(payScheme: PayScheme, position: Int) {
        val priceAdapter = fragment.priceAdapter
        if (payScheme.available == 1) {
            priceAdapter.selectedIndex = position
            priceAdapter.notifyDataSetChanged()
        }
    }
}

/** A tap on a price row; taps within 500 ms of the last are ignored. */
class PriceClickListener(
    val payScheme: PayScheme,
    val callback: ((PayScheme, Int) -> Unit)?,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!isThrottled(500)) {
            callback?.invoke(payScheme, position)
        }
    }
}
