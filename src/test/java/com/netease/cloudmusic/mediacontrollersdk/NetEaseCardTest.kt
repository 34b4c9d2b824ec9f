package com.netease.cloudmusic.mediacontrollersdk

import android.content.ComponentName
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.media.session.MediaSessionManager
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import com.drarotia.launcher.AppTestBase
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.oneplusx.PlusOneXThemeContainerActivity
import com.drarotia.launcher.openHome
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.waitFor
import com.drarotia.launcher.u_tab_pro.component.createWidgetContainer
import com.drarotia.launcher.u_tab_pro.widget.music.NetEaseCloudManager
import com.drarotia.launcher.u_tab_pro.widget.music.NetEaseCloudMusic2x2x01Element
import com.sf.base.Theme
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * The NetEase music card on the U-tab-pro home: the home's start (LauncherLifecycleDelegate) joins
 * the NetEase player's media session through MediaSdk, and the card shows and drives that player.
 */
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class NetEaseCardTest : AppTestBase() {

    companion object {
        const val NETEASE = "com.netease.cloudmusic.iot"
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val played = mutableListOf<String>()

    @Before
    fun signedApp() {
        installNetEase()
        // Notification-listener access, which the app checks before it reads the media sessions.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
            ComponentName(app, NotificationListener::class.java).flattenToString())
    }

    override fun activitiesEnded() {
        // What the process's end resets: the manager's statics.
        NetEaseCloudManager.playingState.value = null
    }

    @Test
    fun homeJoinsTheNetEaseSessionAndTheCardShowsAndDrivesIt() {
        playerSession(NETEASE)
        val card = cardOnUTabProHome()

        // The player reports its song.
        shadowOf(sdkController()).executeOnMetadataChanged(
            MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Song A")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Singer B").build())
        idle()
        assertEquals("Song A", card.binding.mtTitle.text.toString())
        assertEquals("Singer B", card.binding.mtDesc.text.toString())

        recordPlayerCommands()
        tap(card.binding.ivPlay)
        assertEquals("play", played.last())
    }

    @Test
    fun withoutANetEaseSessionTheCardOpensNetEase() {
        playerSession("com.tencent.qqmusiccar")
        val card = cardOnUTabProHome()
        // The SDK retries three times, a second apart, before it reports no connection.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(false, NetEaseCloudManager.playingState.value)
        shadowOf(app).clearNextStartedActivities()

        tap(card.binding.ivPlay)
        assertEquals(NETEASE, shadowOf(app).nextStartedActivity?.component?.packageName)
    }

    @Test
    fun aPrivacyCallBackGivenConsentSendsItsCommandToTheJoinedSession() {
        playerSession(NETEASE)
        cardOnUTabProHome()
        recordPlayerCommands()
        listOf(FastForwardPrivacyCallBack(), RewindPrivacyCallBack(), SeekToPrivacyCallBack(), StarPrivacyCallBack(),
            UnStarPrivacyCallBack(), PlayModePrivacyCallBack(), UpdateMusicInfoPrivacyCallBack()).forEach { it.onPrivacyResult(true) }
        assertEquals(listOf("sendCustomAction", "sendCustomAction", "seekTo", "sendCustomAction", "sendCustomAction",
            "sendCustomAction", "sendCustomAction"), played)
    }

    /** A media session of [pkg], active as the system lists it. */
    private fun playerSession(pkg: String) {
        val player = object : ContextWrapper(app) { override fun getPackageName() = pkg }
        shadowOf(app.getSystemService(MediaSessionManager::class.java)).addController(MediaSession(player, pkg).controller)
    }

    /**
     * The player's end of the session, which Robolectric leaves empty: it records the commands that
     * reach it through the controller MediaSdk made.
     */
    private fun recordPlayerCommands() {
        val binder = MediaController::class.java.getDeclaredField("mSessionBinder").apply { isAccessible = true }
        binder.set(sdkController(), Proxy.newProxyInstance(binder.type.classLoader, arrayOf(binder.type)) { _, method, _ ->
            played += method.name
            when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Long.TYPE -> 0L
                else -> null
            }
        })
    }

    /** HOME with U-tab-pro current, then the NetEase 2x2 card as the home's card factory makes it. */
    private fun cardOnUTabProHome(): NetEaseCloudMusic2x2x01Element {
        HomeThemeService.getInstance().setCurTheme("U-tab-pro")
        val activity = openHome(PlusOneXThemeContainerActivity::class.java, started)
        val plugin = Theme.UserThemePlugin.newBuilder().setStyle("Component_2x2_wangyiyun_01").setJumpUrl(NETEASE).build()
        val container = activity.createWidgetContainer(plugin)
        activity.addContentView(container, ViewGroup.LayoutParams(400, 400))
        idle()
        return findCard(container)!!
    }

    private fun findCard(view: android.view.View): NetEaseCloudMusic2x2x01Element? = when (view) {
        is NetEaseCloudMusic2x2x01Element -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findCard(view.getChildAt(it)) }
        else -> null
    }

    /** The controller MediaSdk made on the NetEase session's token, once it has made it. */
    private fun sdkController(): MediaController {
        waitFor { MediaSdkDelegate.Holder.INSTANCE.sessionHandler.mediaController != null }
        return MediaSdkDelegate.Holder.INSTANCE.sessionHandler.mediaController.mediaController as MediaController
    }

    private fun installNetEase() {
        val main = ComponentName(NETEASE, "$NETEASE.MainActivity")
        shadowOf(app.packageManager).apply {
            installPackage(PackageInfo().apply {
                packageName = NETEASE
                applicationInfo = ApplicationInfo().apply { packageName = NETEASE }
            })
            addActivityIfNotPresent(main)
            addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    private fun tap(view: android.view.View) {
        // The taps' throttle keeps its last time across tests while the sandbox's clock restarts.
        isThrottled(0)
        isFastClick(0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
