package androidx.media3.datasource

import android.app.Activity

/**
 * Project helper: the transition call that OneDotThemeInterceptorActivity makes
 * on Android 14+ in place of overridePendingTransition(0, 0).
 */
object ActivityTransitions {

    /** Opens the next activity without an animation (Android 14+). */
    @JvmStatic
    fun disableOpenAnimation(activity: Activity) = activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_OPEN, 0, 0)
}
