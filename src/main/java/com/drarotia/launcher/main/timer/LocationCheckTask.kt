/*
 * Timer task that, on each run, posts an EventTryRequestLocation on the default EventBus from a
 * coroutine launched in CommonScope's scope.
 */
package com.drarotia.launcher.main.timer

import com.drarotia.launcher.base.EventTryRequestLocation
import com.drarotia.launcher.base.tools.CommonScope

import java.util.TimerTask

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class LocationCheckTask : TimerTask() {

    override fun run() {
        CommonScope.getScope().launch { EventBus.getDefault().post(EventTryRequestLocation()) }
    }
}
