package android.sun.security.ec

import android.os.Bundle

/**
 * Short string helpers called by the project's classes.
 */
object StringJoinHelpers {

    /** The two parts joined in order, as a key (WindowFloatMusicPlugin's drag preference); a null first part reads "null". */
    @JvmStatic
    fun join(prefix: String?, suffix: String?): String = prefix + suffix

    /** A new Bundle holding the single Int entry (FeedViewHolder's user-profile route argument). */
    @JvmStatic
    fun bundleOfInt(value: Int, key: String): Bundle = Bundle().apply { putInt(key, value) }

    /** The text followed by the number, as a message (MoviePlayer's unknown-message and decoder-status errors). */
    @JvmStatic
    fun withNumber(value: Int, prefix: String): String = prefix + value
}
