package android.sun.security.ec

/**
 * Short string helpers called by the project's classes under this name (a_2).
 */
object a_2 {

    /** The two parts joined in order, as a key (WindowFloatMusicPlugin's drag preference); a null first part reads "null". */
    @JvmStatic
    fun C(prefix: String?, suffix: String?): String = prefix + suffix
}
