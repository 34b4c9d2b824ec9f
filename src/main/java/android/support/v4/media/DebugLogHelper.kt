package android.support.v4.media

import android.util.Log

/**
 * Project-made helper (not part of the support library): BYDAutoTyreDevice's debug lines.
 */
object DebugLogHelper {

    /** Logs the message followed by the number at debug level under the tag. */
    @JvmStatic
    fun logWithNumber(message: String, value: Int, tag: String) {
        Log.d(tag, message + value)
    }
}
