/*
 * Adapts a (Any?) -> Unit function into an Observer whose onChanged passes each value straight
 * through to it.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData observer, comparing by the wrapped function
internal class LandLyricObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) = function.invoke(value)

    override fun equals(other: Any?): Boolean {
        // Equality crosses classes: any Observer that is also a FunctionAdapter matches if its
        // getFunctionDelegate returns an equal function. Adapters built separately around one
        // function therefore match, and hashCode below stays consistent with this.
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }
}
