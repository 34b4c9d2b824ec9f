/*
 * Holds the state of one suspended UTabProViewModel.Companion.fetchDefaultThemeInfoToLocal call.
 * On each resumption, invokeSuspend records the outcome and calls that function again, passing
 * this object so it can resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.drarotia.launcher.u_tab_pro

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class FetchDefaultThemeInfoToLocalContinuation(
    val companion: UTabProViewModel.Companion,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * Progress marker read by fetchDefaultThemeInfoToLocal; its sign bit is set on resumption.
     */
    var label = 0

    var result: Result<Any?>? = null

    var savedObject: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed so the suspend function reuses it
        this.label = this.label or Integer.MIN_VALUE
        return companion.fetchDefaultThemeInfoToLocal(this)
    }
}
