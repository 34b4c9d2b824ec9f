/*
 * Wraps a Kotlin function as a lifecycle Observer that forwards each changed value to that
 * function unchanged.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LyricObserverAdapter(private val function: (Any?) -> Unit) :
  Observer<Any?>, FunctionAdapter {

  override val functionDelegate: Function<*>
    get() = function

  /**
   * Two adapters are equal when they wrap the same function, and hashCode agrees with this. Code
   * that compares observers with equals therefore treats separate wrappers around one lambda as
   * the same observer.
   */
  override fun equals(other: Any?): Boolean {
    return if (other is Observer<*> && other is FunctionAdapter) {
      function == other.functionDelegate
    } else {
      false
    }
  }

  override fun hashCode(): Int = function.hashCode()

  override fun onChanged(t: Any?) {
    function.invoke(t)
  }
}
