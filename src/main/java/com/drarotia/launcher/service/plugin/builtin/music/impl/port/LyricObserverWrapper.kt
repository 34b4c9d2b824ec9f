/*
 * Adapts a one-argument Kotlin function into a LiveData Observer: each changed value is passed
 * straight to the function.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.port

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class LyricObserverWrapper(private val function: Function1<Any?, *>) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Equality rests only on the wrapped function, so any other Observer that is also a
        // FunctionAdapter around an equal function counts as the same observer. hashCode uses that
        // same function so equal wrappers hash alike.
        return other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

}
