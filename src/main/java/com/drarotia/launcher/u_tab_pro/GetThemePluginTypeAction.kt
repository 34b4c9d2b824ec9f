/*
 * Fetches the plugin type list for a size and theme id from ApiThemeService and posts it to the
 * view model's getPluginLoadLiveData. State 0 starts getThemePluginTypeList. If that call
 * suspends, state 1 takes the NetworkResponse on resume; otherwise the response is used at once. A
 * list is posted only when it is present and non-empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.drarotia.launcher.u_tab_pro

import com.haroldadmin.cnradapter.NetworkResponse
import com.haroldadmin.cnradapter.invoke
import com.sf.base.Theme
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class GetThemePluginTypeAction(
    private val model: UTabProViewModel,
    private val sizeW: Int?,
    private val sizeH: Int?,
    private val themeId: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var label: Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Makes a fresh instance with the same captured arguments, bound to the new completion;
        // the scope value is not used.
        return GetThemePluginTypeAction(this.model, this.sizeW, this.sizeH, this.themeId, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as GetThemePluginTypeAction).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val networkResponse = when (this.label) {
            0 -> {
                result.getOrThrow()
                val service = this.model.getApiThemeService()
                // The label is set before the request, so a resume enters state 1 with the
                // response as its result.
                this.label = 1
                val responseResult = service.getThemePluginTypeList(this.sizeW, this.sizeH, this.themeId, this)
                if (responseResult == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                responseResult
            }
            // Rethrows a failure from the request; otherwise the resumed value is the
            // NetworkResponse.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A null from invoke() or an empty list leaves the live data unchanged, unlike
        // GetThemePluginListByTypeAction, which posts an empty list.
        val list = (networkResponse as NetworkResponse<Any, Any>).invoke() as Theme.ThemePluginTypeList?
        if (list != null) {
            val listList = list.listList
            if (listList != null && !listList.isEmpty()) {
                // LiveData.setValue must run on the main thread, so this coroutine has to be
                // launched there.
                this.model.getPluginLoadLiveData().setValue(listList)
            }
        }
        return Unit
    }
}
