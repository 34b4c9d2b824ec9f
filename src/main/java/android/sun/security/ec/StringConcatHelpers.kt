package android.sun.security.ec

import android.os.Bundle

/**
 * Short string and bundle helpers called by the project's classes.
 */
object StringConcatHelpers {

    /** The three parts joined in order; a null middle part reads "null". */
    @JvmStatic
    fun concat(prefix: String, value: String?, suffix: String): String = prefix + value + suffix

    /** A server address joined with a page path (LightAppStoreAddFragment's QR code); a null address reads "null". */
    @JvmStatic
    fun combineUrl(base: String?, path: String): String = base + path

    /** A new Bundle holding the single Int entry. */
    @JvmStatic
    fun bundleOfInt(value: Int, key: String): Bundle = Bundle().apply { putInt(key, value) }
}
