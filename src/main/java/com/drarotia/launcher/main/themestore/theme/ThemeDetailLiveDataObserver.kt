/*
 * Lets a plain Kotlin function serve as a lifecycle Observer, passing every emitted value straight
 * to it.
 */
package com.drarotia.launcher.main.themestore.theme

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as an Observer; equality follows the wrapped function
internal class ThemeDetailLiveDataObserver<T>(private val function: ((T)->Unit)): Observer<T>,FunctionAdapter{
    override fun onChanged(value: T) = function(value)

    /**
     * Two wrappers around the same function compare equal, so a fresh wrapper matches one already
     * registered.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter
            && function == (other as FunctionAdapter).getFunctionDelegate()

    /**
     * Hash follows the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int = function.hashCode()
    override fun getFunctionDelegate(): Function<*> = function
}
