/*
 * Wraps a function as a lifecycle Observer whose equality and hash follow the wrapped function.
 */
package com.drarotia.launcher.live2d.theme

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter<T : Any?>(private val function: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(p0: T) {
        this.function(p0)
    }

    /**
     * Equal only to an Observer that also exposes a function delegate equal to this one's;
     * anything else, including null, is unequal.
     */
    override fun equals(other: Any?): Boolean {
        other?.let { obj ->
            obj as? Observer<*> ?: return@let
            (obj as? FunctionAdapter)?.let { functionAdapter ->
                return this.function == functionAdapter.getFunctionDelegate()
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return this.function.hashCode()
    }
}
