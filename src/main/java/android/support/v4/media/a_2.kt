package android.support.v4.media

import android.util.Log

/**
 * Project-made helper (not part of the support library), called by its short name:
 * A (BYDAutoTyreDevice's debug lines).
 */
object a_2 {

    /** Logs the message followed by the number at debug level under the tag. */
    @JvmStatic
    fun A(message: String, value: Int, tag: String) {
        Log.d(tag, message + value)
    }
}
