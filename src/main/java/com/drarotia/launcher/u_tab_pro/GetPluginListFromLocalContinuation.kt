/*
 * Holds the state of one suspended UTabProViewModel.getPluginListFromLocal call. On each
 * resumption, invokeSuspend stores the outcome and calls the function again, passing this object
 * so it can continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.drarotia.launcher.u_tab_pro

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetPluginListFromLocalContinuation(
    val model: UTabProViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * Progress marker read by getPluginListFromLocal.
     */
    var label = 0

    var result: Result<Any?>? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed so the suspend function reuses it
        this.label = this.label or Integer.MIN_VALUE
        return model.getPluginListFromLocal(0, this)
    }
}
