/*
 * Holds the state of one suspended UTabProViewModel.Companion.getThemeId call, whose Int argument
 * is an orientation in GetThemePluginListByTypeAction. Each resumption records the outcome and
 * calls getThemeId again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.drarotia.launcher.u_tab_pro

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetThemeIdContinuation(
    val companion: UTabProViewModel.Companion,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * Progress marker read by getThemeId.
     */
    var label = 0

    var result: Result<Any?>? = null

    var savedInt: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed so the suspend function reuses it
        this.label = this.label or Integer.MIN_VALUE
        return companion.getThemeId(0, this)
    }
}
