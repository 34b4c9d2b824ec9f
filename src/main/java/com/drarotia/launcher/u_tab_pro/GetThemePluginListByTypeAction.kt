/*
 * Loads the user's plugins of one type for a screen orientation and posts them to the view model's
 * getPluginUserLiveData. It runs in up to three states. State 0 gets the ApiThemeService and asks
 * Companion.getThemeId for the orientation's theme id. State 1 resumes with that id and calls
 * getThemePluginList with the type and size. State 2 resumes with the NetworkResponse. When a call
 * does not suspend, control falls straight through to the next step. Once a response is in hand,
 * it is unwrapped into a list that always gets posted, empty if need be.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.drarotia.launcher.u_tab_pro

import com.haroldadmin.cnradapter.NetworkResponse
import com.haroldadmin.cnradapter.invoke
import com.sf.base.Theme
import com.drarotia.launcher.api.service.ApiThemeService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class GetThemePluginListByTypeAction(
    private val model: UTabProViewModel,
    private val orientation: Int,
    private val type: Int,
    private val sizeW: Int?,
    private val sizeH: Int?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var label: Int = 0

    /**
     * Keeps the service from state 0 across the getThemeId suspension. It is cleared before the
     * network call because state 2 no longer needs it.
     */
    private var savedService: ApiThemeService? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Makes a fresh instance with the same captured arguments, bound to the new completion;
        // the scope value is not used.
        return GetThemePluginListByTypeAction(this.model, this.orientation, this.type, this.sizeW, this.sizeH, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return (create(scope, continuation) as GetThemePluginListByTypeAction).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val intrinsics = COROUTINE_SUSPENDED
        val networkResponse: Any?
        if (this.label == 2) {
            networkResponse = result.getOrThrow()
        } else {
            val apiThemeService: ApiThemeService
            val themeId: Any?
            when (this.label) {
                0 -> {
                    result.getOrThrow()
                    apiThemeService = this.model.getApiThemeService()
                    this.savedService = apiThemeService
                    // The label is set before the call, so a later resume enters state 1 with the
                    // theme id as its result.
                    this.label = 1
                    themeId = UTabProViewModel.Companion.getThemeId(this.orientation, this)
                    if (themeId == intrinsics) {
                        return intrinsics
                    }
                }
                1 -> {
                    themeId = result.getOrThrow()
                    apiThemeService = this.savedService!!
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The theme id arrives boxed and is unboxed through Number, so a boxed 7 becomes the
            // Int 7 sent as the theme id.
            val i = (themeId as Number).toInt()
            this.savedService = null
            // The label is set before the request, so a resume lands in state 2 with the response
            // as its result.
            this.label = 2
            networkResponse = apiThemeService.getThemePluginList(i, this.type, this.sizeW, this.sizeH, this)
            if (networkResponse == intrinsics) {
                return intrinsics
            }
        }
        // A null from invoke() or an empty list still posts an empty list, so observers see the old
        // plugins replaced.
        val list = (networkResponse as NetworkResponse<Any, Any>).invoke() as Theme.UserThemePluginList?
        val list2 = ArrayList<Theme.UserThemePlugin>()
        if (list != null) {
            val listList = list.listList
            if (listList != null && !listList.isEmpty()) {
                list2.addAll(listList)
            }
        }
        // LiveData.setValue must run on the main thread, so this coroutine has to be launched
        // there.
        this.model.getPluginUserLiveData().setValue(list2)
        return Unit
    }
}
