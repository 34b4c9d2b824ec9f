/*
 * Holds the state of one suspended UTabProViewModel.deleteThemePlugin call. On each resumption,
 * invokeSuspend stores the outcome in result and calls deleteThemePlugin again, passing this
 * object so the call can continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.drarotia.launcher.u_tab_pro

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class DeleteThemePluginContinuation(
    val model: UTabProViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * Progress marker read by deleteThemePlugin; invokeSuspend sets its sign bit on every
     * resumption.
     */
    var label = 0

    var result: Result<Any?>? = null

    var savedObject0: Any? = null

    var savedObject1: Any? = null

    var savedInt0: Int = 0

    var savedInt1: Int = 0

    var savedInt2: Int = 0

    var savedInt3: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed so the suspend function reuses it
        this.label = this.label or Integer.MIN_VALUE
        return model.deleteThemePlugin(0, null, this)
    }
}
