/*
 * Holds a Handler on the main looper and a map of tasks keyed by string, where each task pairs a
 * Runnable with an interval that can be changed in place.
 */
package com.drarotia.launcher.utils

import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep

object RepeatingTaskHandler {

    private val handler = Handler(Looper.getMainLooper())
    private val taskMap = mutableMapOf<String, Task>()

    @Keep
    data class Task(
        val runnable: Runnable,
        var intervalMillis: Long
    )
}
