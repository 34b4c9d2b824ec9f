package com.drarotia.launcher.oneplusx

import com.drarotia.launcher.oneplusx.event.TaggedEvent
import com.drarotia.launcher.oneplusx.event.post

/**
 * 一个函数，用于转发标记事件。它接收一个TaggedEvent参数，并调用post函数来处理它。
 */
val PostTaggedEventRelay: (TaggedEvent) -> Unit = { post(it) }
