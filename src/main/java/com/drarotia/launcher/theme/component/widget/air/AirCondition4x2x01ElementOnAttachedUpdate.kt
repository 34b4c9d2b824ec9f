/*
 * Refreshes an attached element by handing the work entirely to updateByDelay.
 */
package com.drarotia.launcher.theme.component.widget.air

internal suspend fun AirCondition4x2x01Element.onAttachedUpdate() {
  updateByDelay()
}
