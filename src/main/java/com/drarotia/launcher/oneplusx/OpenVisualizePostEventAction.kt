/*
 * Forwards each TaggedEvent this singleton receives to the imported post extension, adding no
 * logic of its own.
 */
package com.drarotia.launcher.oneplusx

import com.drarotia.launcher.oneplusx.event.TaggedEvent
import com.drarotia.launcher.oneplusx.event.post

internal object OpenVisualizePostEventAction : (TaggedEvent) -> Unit {
    override fun invoke(it: TaggedEvent) {
        it.post()
    }
}
