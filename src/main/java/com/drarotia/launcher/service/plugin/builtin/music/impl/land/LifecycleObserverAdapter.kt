/*
 * Wraps a Kotlin function as a LiveData Observer and passes each onChanged value to that function.
 * Equality and hash come from the wrapped function, so two adapters around the same function count
 * as the same observer.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LifecycleObserverAdapter<T>(private val function: Function1<T,Unit>) : Observer<T>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Returns true only for an object that is both an Observer and a FunctionAdapter and whose
        // delegate equals this one.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun onChanged(t: T) {
        return function.invoke(t)
    }
}
