/*
 * EventBus extensions that register or unregister a subscriber only when its current registration
 * state requires it.
 */
package com.drarotia.launcher.base

import org.greenrobot.eventbus.EventBus

fun EventBus.registerIfAbsent(subscriber: Any) {
    if (!isRegistered(subscriber)) register(subscriber)
}

fun EventBus.unregisterIfPresent(subscriber: Any) {
    if (isRegistered(subscriber)) unregister(subscriber)
}
