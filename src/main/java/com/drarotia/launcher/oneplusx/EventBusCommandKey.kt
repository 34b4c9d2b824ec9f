/*
 * Empty deprecated class with no members; any use of it triggers a deprecation warning.
 */
package com.drarotia.launcher.oneplusx

@Deprecated( "Due to historical reasons, eventbus is misused，will be removed in the future ")
class EventBusCommandKey {
}
