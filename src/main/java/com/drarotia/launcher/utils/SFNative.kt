/*
 * Declares two static native functions; the companion's init loads the drarotia library on first
 * use of the companion, before either function can be bound.
 */
package com.drarotia.launcher.utils

import android.content.Context
import android.support.annotation.Keep
import kotlin.jvm.JvmStatic

@Keep
class SFNative {

    companion object {

        init {
            System.loadLibrary("drarotia")
        }

        @JvmStatic
        external fun init(context: Context)

        @JvmStatic
        external fun getNativeUrl(url: String): String
    }
}
