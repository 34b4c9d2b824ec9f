/*
 * Posts an EventBackHome on the default EventBus each time it runs.
 */
package com.drarotia.launcher.main.applight.container

import com.drarotia.launcher.base.EventBackHome
import org.greenrobot.eventbus.EventBus

internal object BackHomeTask : Runnable {
    override fun run() {
        EventBus.getDefault().post(EventBackHome())
    }
}
