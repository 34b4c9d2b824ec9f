/*
 * Builds, in separate steps, the high-importance notification channel with id "1000", named after
 * the app, for API 26 and up. Its name and description come from the App instance's resources, so
 * App must already exist when these are called.
 */
package notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.drarotia.launcher.App
import com.drarotia.launcher.R

/**
 * Builds the notification channel "1000" that the music listener service posts its foreground
 * notification on (MediaControllerService.onCreate).
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannelHelper {

    @JvmStatic
    fun createChannel(): NotificationChannel {
        // The name is read when the channel is created, so it follows the locale at that moment.
        return NotificationChannel(
            "1000",
            App.getInstance().getString(R.string.app_name),
            NotificationManager.IMPORTANCE_HIGH
        )
    }

    @JvmStatic
    fun configureChannel(channel: NotificationChannel) {
        channel.description = App.getInstance().getString(R.string.bd_service_content)
    }

    @JvmStatic
    fun applyChannelOptions(channel: NotificationChannel) {
        // Public visibility lets the notification show in full on a locked screen.
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }

    @JvmStatic
    fun applyChannelDefaults(channel: NotificationChannel) {
        channel.setShowBadge(true)
    }
}
