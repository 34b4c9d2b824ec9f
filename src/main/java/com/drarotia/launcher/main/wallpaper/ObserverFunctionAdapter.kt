/*
 * Lets a one-argument function be registered as an Observer while keeping a reference to that
 * function.
 */
package com.drarotia.launcher.main.wallpaper

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as a LiveData observer.
internal class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Two adapters around the same function compare equal, so a fresh wrapper matches an earlier
     * one; hashCode follows the function to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean = other is FunctionAdapter && other is Observer<*> && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()
}
