package com.drarotia.launcher.oneplusx

import com.drarotia.launcher.oneplusx.event.TaggedEvent
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.milliseconds

/**
 * 执行带有超时限制的操作
 *
 * 该函数在50毫秒内等待旧的操作通过事件回调完成，
 * 如果在这个时间内没有完成，则执行新的操作
 *
 * @param newAction 新的操作函数，如果旧的操作超时，则执行此操作
 * @param eventBusTag 事件总线标签，用于识别特定的事件
 * @param oldAction 旧的操作函数，接受一个TaggedEvent参数，用于处理特定事件
 * @suspend 表示该函数是一个挂起函数，需要在协程中执行
 */
suspend fun performActionWithTimeout(
    newAction: () -> Unit,
    eventBusTag: String,
    oldAction: (TaggedEvent) -> Unit
) {
    // 如果在指定时间内旧操作没有完成，则执行新操作中的任务
    withTimeoutOrNull(50.milliseconds) {
        // This only completes with true, so a null result means the 50 ms timeout passed.
        // newAction runs only then, never after a callback.
        waitForTaggedEvent(eventBusTag = eventBusTag, oldAction = oldAction)
    } ?: newAction.invoke() // 如果没有超时，不执行新操作中的任务
}
