/*
 * Shows the lunar date from each CalendarChineseEvent on the element, or, when the event has no
 * yinli, cancels any running refresh job and starts a new HuangLi request in the element's
 * lifecycle scope.
 */
package com.drarotia.launcher.u_tab_pro.widget.calendar

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.system.calendar.CalendarChineseEvent
import kotlinx.coroutines.launch

class CalendarChineseObserver(
    private val element: Calendar3x2x01Element
) : Observer<Any> {

    override fun onChanged(t: Any) {
        val chineseEvent = t as CalendarChineseEvent
        // This counts every event, successful or not, so the retry cap below counts all events
        // received.
        element.refreshCount++

        val yinli = chineseEvent.huangLi?.yinli
        if (yinli != null) {
            element.binding.tvHuangLi.text = yinli
        } else {
            element.refreshJob?.let {
                if (it.isActive) {
                    it.cancel()
                }
            }
            // Retry at most 10 times while the lunar date is unavailable
            if (element.refreshCount <= 10) {
                element.refreshJob = element.lifecycleScope.launch {
                    SystemService.getInstance().calendarService.requestHuangLi()
                }
            }
        }
    }
}
