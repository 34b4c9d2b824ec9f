/*
 * Wraps a captured Theme.CompressedPackageUrl as a two-argument suspend function that returns that
 * URL at once, without suspending. invoke builds a fresh instance through create and runs its only
 * state, 0; any other label means it was resumed without being started.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.drarotia.launcher.u_tab_pro

import com.sf.base.Theme
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

internal class FetchDefaultThemeInfoToLocalAction(
    private val compressedPackageUrl: Theme.CompressedPackageUrl,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Theme.CompressedPackageUrl, Continuation<Theme.CompressedPackageUrl>, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The value argument is ignored and the copy keeps the captured URL, so invoke returns the
        // captured URL whatever URL it is passed.
        return FetchDefaultThemeInfoToLocalAction(this.compressedPackageUrl, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(url: Theme.CompressedPackageUrl, continuation: Continuation<Theme.CompressedPackageUrl>): Any? {
        return (create(url, continuation) as FetchDefaultThemeInfoToLocalAction).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (this.label) {
            0 -> {
                // Rethrows a failure handed in at start; otherwise the result is the captured URL.
                result.getOrThrow()
                this.compressedPackageUrl
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
