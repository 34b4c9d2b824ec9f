/*
 * A private action that hands each TaggedEvent it receives straight to post.
 */
package com.drarotia.launcher.oneplusx

import com.drarotia.launcher.oneplusx.event.TaggedEvent
import com.drarotia.launcher.oneplusx.event.post

private val HideNaviBarPostEventAction: (TaggedEvent) -> Unit = { event ->
    post(event)
}
