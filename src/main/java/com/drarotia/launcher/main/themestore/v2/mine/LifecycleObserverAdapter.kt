/*
 * Adapts a Kotlin lambda into a LiveData Observer that forwards each emitted value to the lambda.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LifecycleObserverAdapter<T>(private val function: (t: T) -> Unit) : Observer<T>,
    FunctionAdapter {
    /**
     * Equality and hashCode both follow the wrapped function, so two adapters built around the
     * same lambda count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && this.function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: T) {
        function(t)
    }
}
