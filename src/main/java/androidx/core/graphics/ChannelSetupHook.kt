package androidx.core.graphics

/**
 * Entry point that MediaControllerService calls on Android 8+ right before it builds
 * its notification channel (NotificationChannelHelper does the work); its result is not used and
 * there is nothing to prepare beforehand.
 */
object ChannelSetupHook {

    @JvmStatic
    fun beforeCreateChannel() {
    }
}
