/*
 * Holds the state of one suspended UTabProViewModel.batchSaveThemePlugins call. On each
 * resumption, invokeSuspend records the outcome and calls that function again, passing this object
 * so it can continue.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.drarotia.launcher.u_tab_pro

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class BatchSaveThemePluginsContinuation(
    private val model: UTabProViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * Progress marker read by batchSaveThemePlugins; its sign bit is set by invokeSuspend.
     */
    var label = 0

    var result: Result<Any?>? = null

    var savedObject0: Any? = null

    var savedObject1: Any? = null

    var savedInt: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the continuation as resumed so the suspend function reuses it
        this.label = this.label or Integer.MIN_VALUE
        return this.model.batchSaveThemePlugins(0, null, this)
    }
}
