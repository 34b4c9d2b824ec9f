/*
 * Exception with optional message and cause; onMeasure throws it when no adapter is set.
 */
package com.drarotia.launcher.view.local.visualize1.view

class AudioException(private val msg:String? = null,private val throwable: Throwable? = null): Exception(msg,throwable){
}
