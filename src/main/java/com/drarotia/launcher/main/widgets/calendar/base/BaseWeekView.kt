/*
 * Abstract week view whose onDraw is final and only calls View's version, so subclasses cannot
 * draw through it.
 */
package com.drarotia.launcher.main.widgets.calendar.base

import android.content.Context
import android.graphics.Canvas
import android.view.View

abstract class BaseWeekView(context: Context) : View(context) {
  final override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
  }
}
