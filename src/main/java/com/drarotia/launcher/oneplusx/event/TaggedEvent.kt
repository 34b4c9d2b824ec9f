package com.drarotia.launcher.oneplusx.event

import org.greenrobot.eventbus.EventBus

class TaggedEvent(
    val tag: String,
    val callback: EventCallback?,
)

fun String.toTaggedEvent(callback: (() -> Unit)? = null): TaggedEvent =
    TaggedEvent(this, callback?.let { EventCallback(it) })

fun TaggedEvent.consumeThen(action: () -> Unit) {
    // The callback fires before the action; a null callback is skipped.
    callback?.onConsumed()
    action.invoke()
}

fun TaggedEvent.post() = EventBus.getDefault().post(this)

/** The same post, in the call form the command actions use. */
@JvmName("postEvent")
fun post(event: TaggedEvent) = event.post()
