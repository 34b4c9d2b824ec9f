package com.drarotia.launcher.oneplusx

import com.drarotia.launcher.oneplusx.event.TaggedEvent
import com.drarotia.launcher.oneplusx.event.toTaggedEvent
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 用事件标签构造一个 TaggedEvent 交给 oldAction，并挂起当前协程，
 * 直到该事件的回调被调用后以 true 恢复执行。
 *
 * @param eventBusTag 事件标签，标识事件的类型。
 * @param oldAction 一个函数，接收构造出的TaggedEvent。该函数返回Unit，表示不返回任何值。
 * @suspend 此函数是一个挂起函数，可以暂停和恢复执行。
 */
suspend fun waitForTaggedEvent(
    eventBusTag: String,
    oldAction: (TaggedEvent) -> Unit
) = suspendCancellableCoroutine<Boolean> { continuation ->
    oldAction(eventBusTag.toTaggedEvent {
        // The callback must fire at most once, because a second resume throws. If it never fires,
        // the coroutine stays suspended until cancelled.
        continuation.resume(true)
    })
}
