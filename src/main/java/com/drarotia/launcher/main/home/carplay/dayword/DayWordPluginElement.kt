/*
 * Shows a daily word and its creator in a card that fetches them over the network each time the
 * view is attached to a window. The request runs in a main-thread coroutine scope owned by the
 * view. Detaching cancels its running jobs so a late reply no longer writes to the views.
 */
package com.drarotia.launcher.main.home.carplay.dayword

import android.content.Context
import android.view.LayoutInflater
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invoke
import com.drarotia.launcher.databinding.LayoutCarPlayPluginDayWordBinding
import com.drarotia.launcher.main.home.carplay.widget.CarPlayPluginElement
import com.drarotia.launcher.main.home.plugins1.dayword.mvvm.DayWordService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DayWordPluginElement(context: Context) : CarPlayPluginElement(context) {

    private val binding =
        LayoutCarPlayPluginDayWordBinding.inflate(LayoutInflater.from(context), this, true)

    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scope.launch {
            // A null result from invoke skips the let block, leaving the previous text in place.
            ApiClient.createServiceWithTimeout(DayWordService::class.java)
                .getDailyWord().invoke()?.let {
                    // Skip the update if this coroutine was cancelled meanwhile
                    if (isActive) {
                        binding.word.text = it.content
                        binding.author.text = "——" + it.creator + "——"
                    }
                }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Only the children are cancelled, so the scope stays active and the next attach can
        // launch again.
        scope.coroutineContext.cancelChildren()
    }
}
