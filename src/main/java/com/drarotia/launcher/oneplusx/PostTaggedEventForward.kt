package com.drarotia.launcher.oneplusx

import com.drarotia.launcher.oneplusx.event.TaggedEvent
import com.drarotia.launcher.oneplusx.event.post

/**
 * 将收到的 TaggedEvent 交给 `post` 函数处理。
 */
val PostTaggedEventForward: (TaggedEvent) -> Unit = { post(it) }
