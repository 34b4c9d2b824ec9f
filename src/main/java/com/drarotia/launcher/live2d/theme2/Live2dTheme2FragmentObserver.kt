/*
 * Wraps a Kotlin function as a LiveData Observer. Equality compares the wrapped function with that
 * of any other Observer that is also a FunctionAdapter, and the hash code is the function's, so
 * two wrappers of one function are equal.
 */
package com.drarotia.launcher.live2d.theme2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class Live2dTheme2FragmentObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun equals(other: Any?) = if (other is Observer<*> && other is FunctionAdapter) {
        function == other.getFunctionDelegate()
    } else {
        false
    }

    override fun hashCode() = function.hashCode()

    override fun getFunctionDelegate() = function
}
