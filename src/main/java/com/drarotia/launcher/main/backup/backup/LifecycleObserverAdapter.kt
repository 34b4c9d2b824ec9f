/*
 * Bridges a plain (Any?) -> Unit lambda to the LiveData Observer interface, passing each changed
 * value straight to it.
 */
package com.drarotia.launcher.main.backup.backup

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer wrapping a function; equal to any other adapter around the same function. */
internal class LifecycleObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Also counts as equal any other class that implements both Observer and FunctionAdapter
     * around the same function; anything else is unequal.
     */
    override fun equals(other: Any?): Boolean {
        val thisFunction = getFunctionDelegate()
        return if (other is Observer<*> && other is FunctionAdapter) {
            thisFunction == other.getFunctionDelegate()
        } else {
            false
        }
    }

    /**
     * Derived from the wrapped function, the same value equals compares.
     */
    override fun hashCode() = function.hashCode()

    override fun getFunctionDelegate() = function
}
