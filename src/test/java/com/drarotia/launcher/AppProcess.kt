package com.drarotia.launcher

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.home.HomeContainerFragment
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.navigation.FragmentHostActivity
import com.drarotia.launcher.oneplusx.PlusOneXThemeContainerActivity
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.history.light.LightAppHistoryService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.stubserver.LocalServer
import com.drarotia.launcher.u_tab_pro2.UTabPro2Fragment
import com.drarotia.launcher.u_tab_pro2.child.ChildAppFragment
import com.netease.cloudmusic.mediacontrollersdk.MediaSdkDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.Description
import org.junit.runner.RunWith
import org.junit.runner.notification.RunListener
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowSigningInfo
import retrofit2.Retrofit
import java.io.File
import java.io.IOException
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.time.Duration

/**
 * The device registration sends the app's signature, which an installed app always has. The
 * preferences handles that a previous test's threads opened after its end (bound to that test's app,
 * they would hide this app's preferences until the next process end) are dropped here as well.
 */
fun signApp() {
    clearPreferencesHandles()
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signingInfo =
        Shadow.newInstanceOf(SigningInfo::class.java).also {
            Shadow.extract<ShadowSigningInfo>(it).setSignatures(arrayOf(Signature("00")))
        }
}

/**
 * What ends with the app's process: SPUtils keeps each preferences file it opened in a static map,
 * which would hand the next test's App the values of this one; the home's current theme starts unset;
 * the login observer that each App start adds (AccountService.init) goes with its process, and so do
 * the NetEase media SDK's init flag (a later init binds the SDK to its own app's media sessions), and
 * the crash reporters it installed as the JVM's handler of uncaught exceptions (one of them waits on
 * its upload to a host that can't be reached here), and the app's server calls still open (an order
 * polled until it is paid), which would hold OkHttp's few connections per host for the next test.
 */
fun endProcess() {
    clearPreferencesHandles()
    HomeThemeService.getInstance().themeLiveData.value = null
    val account = AccountService.getInstance()
    // The observers that the process's views and pages registered end with it.
    for (data in listOf<LiveData<*>>(account.loginInfo, WallpaperService.getInstance().currentWallpaper)) {
        @Suppress("UNCHECKED_CAST")
        (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(data) as Iterable<Map.Entry<Observer<Any?>, *>>)
            .map { it.key }.forEach { data.removeObserver(it) }
    }
    MediaSdkDelegate.initialized = false
    // The notice poll, a coroutine of the process, ends with it; a notice it posted is delivered as the looper would have
    // (a LiveData whose posted value is never delivered takes no later post).
    (AccountService::class.java.getDeclaredField("notificationJob").apply { isAccessible = true }.get(account) as Job?)?.cancel()
    account.notificationData.let {
        if (LiveData::class.java.getDeclaredField("mPendingData").apply { isAccessible = true }.get(it) !==
            LiveData::class.java.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        ) (LiveData::class.java.getDeclaredField("mPostValueRunnable").apply { isAccessible = true }.get(it) as Runnable).run()
    }
    // The light-app history's refresh ends too: a hand-over to the main looper that the next test starts empty would keep it
    // running for good, holding the history's lock, and the history would take no later refresh or save.
    (LightAppHistoryService::class.java.getDeclaredField("refreshJob").apply { isAccessible = true }.get(LightAppHistoryService.getInstance()) as Job?)?.cancel()
    LightAppHistoryService::class.java.getDeclaredField("mutex").apply { isAccessible = true }.set(LightAppHistoryService.getInstance(), Mutex())
    // utilcode's network listeners: a static set, whose receiver the app that first registered one holds.
    NetworkUtils.NetworkChangedReceiver::class.java.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null).let {
        (NetworkUtils.NetworkChangedReceiver::class.java.getDeclaredField("mListeners").apply { isAccessible = true }.get(it) as MutableSet<*>).clear()
    }
    Thread.setDefaultUncaughtExceptionHandler(null)
    ApiClient::class.java.declaredFields.filter { it.type == Retrofit::class.java }
        .mapNotNull { it.apply { isAccessible = true }.get(null) as Retrofit? }
        .forEach { (it.callFactory() as OkHttpClient).dispatcher.cancelAll() }
}

private fun clearPreferencesHandles() =
    (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

/**
 * What every test class of the app shares: the one sandbox (the app's native library loads once per JVM),
 * the local server, the app's signature before each test, and after it the end of the activities the
 * test [started] and of its process. JUnit runs a subclass's own @Before after these, its @After before.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class AppTestBase {

    companion object {
        @BeforeClass
        @JvmStatic
        fun server() {
            LocalServer.startShared()
            withoutNetwork()
        }
    }

    protected val started = mutableListOf<ActivityController<*>>()

    @Before
    fun signedAppStarts() = signApp()

    /**
     * The test's preferences end with it too (the next test's app is a new install): a handle that this test's
     * threads open after its end, until the next App binds utilcode to itself, would hand that App's start them.
     */
    @After
    fun startedActivitiesAndProcessEnd() = finishActivities(started) { activitiesEnded(); SPUtils.getInstance().clear(true) }

    /** What the class resets once the test's activities have ended, before its process ends. */
    protected open fun activitiesEnded() {}
}

/**
 * The tests run with no network: https fails at once and opens nothing (the local server speaks http). After the
 * privacy agreement the App's analytics retry their https server at each step of the test clock, and each failed
 * lookup of that unreachable host would leave a socket open, until the JVM has no file handles left.
 */
fun withoutNetwork() {
    runCatching { // once per JVM
        URL.setURLStreamHandlerFactory { protocol ->
            if (protocol != "https") null else object : URLStreamHandler() {
                override fun openConnection(u: URL): URLConnection = throw IOException("no network: $u")
            }
        }
    }
}

/**
 * Starts the local server before the run's first test (surefire's listener): the App of every test
 * contacts the server, and the app reads the server's address once per JVM, whichever test comes first.
 */
class LocalServerRun : RunListener() {
    override fun testRunStarted(description: Description?) {
        LocalServer.startShared()
        withoutNetwork()
    }
}

/** Runs the main looper until [done] holds or [seconds] of real time pass (work off the main thread included). */
fun waitFor(seconds: Int = 10, done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
    return done()
}

/** A tap counts only after the throttle window since the last one, kept in statics that outlive a test's clock. */
fun letTapWindowPass() {
    isThrottled(0)
    isFastClick(0)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

/** Ends the activities a test started, last first, then [activitiesEnded], then what ends with the process. */
fun finishActivities(started: List<ActivityController<*>>, activitiesEnded: () -> Unit = {}) {
    started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    // What the ending activities posted is delivered, as the process's looper would before it ends
    // (a LiveData whose posted value is never delivered takes no later post).
    shadowOf(Looper.getMainLooper()).idle()
    activitiesEnded()
    endProcess()
}

/** Starts the activity that [intent] names, as the system would, and keeps it in [started] for [finishActivities]. */
fun launch(intent: Intent, started: MutableList<ActivityController<*>>): Activity {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(requireNotNull(intent.component).className) as Class<Activity>
    val controller = Robolectric.buildActivity(type, intent).also { started += it }.setup().visible()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    return controller.get()
}

/** Runs the main looper until [value] gives a value, which it returns, or fails after [millis] of real time. */
fun <T : Any> waitForValue(millis: Long = 10_000, value: () -> T?): T {
    val deadline = System.currentTimeMillis() + millis
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        value()?.let { return it }
        check(System.currentTimeMillis() < deadline) { "timed out" }
        Thread.sleep(50)
    }
}

/**
 * Logs in through the login screen's QR session, reported scanned by the server. A session that fails
 * to open (a request of the previous test's process still in flight) is opened again, as the user
 * refreshes the QR code.
 */
fun logIn() {
    repeat(2) {
        if (!AccountService.getInstance().isLoggedIn()) {
            LoginViewModel().request()
            waitFor(20) { AccountService.getInstance().isLoggedIn() }
        }
    }
    assertTrue(AccountService.getInstance().isLoggedIn())
}

/** Waits up to [seconds] with the clock running, so that layout passes and posted work happen. */
fun settled(seconds: Int = 10, done: () -> Boolean) = waitFor(seconds) { idle(50); done() }

/** Runs the main looper (its clock standing) until [value] gives a value, which it returns, or null after 10 s of real time. */
fun <T> waitForOrNull(value: () -> T?): T? {
    val deadline = System.currentTimeMillis() + 10_000
    var v = value()
    while (v == null && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
        v = value()
    }
    return v
}

/** Taps [view] once the tap window has passed, and lets the main looper run what the tap posted. */
fun tap(view: View) {
    letTapWindowPass()
    assertTrue(view.performClick())
    shadowOf(Looper.getMainLooper()).idle()
}

/** Lets [ms] of the main looper's clock pass. */
fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** The activities the app asked to start since the last look, oldest first. */
fun startedActivities(): List<Intent> = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.toList()

/** The first activity of [className] that the app asked to start; those asked for before it are passed over. */
fun nextStarted(className: String): Intent =
    generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.first { it.component?.className == className }

/** HOME, as Android shows it: the manifest's home activity (the theme interceptor), then [host], which it opens for the current theme. */
fun openHome(host: Class<out Activity>, started: MutableList<ActivityController<*>>): Activity {
    val app = RuntimeEnvironment.getApplication()
    val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(app.packageName)
    launch(home.setClassName(app, requireNotNull(app.packageManager.resolveActivity(home, 0)).activityInfo.name), started)
    return launch(nextStarted(host.name), started)
}

/** The theme's page that [activity] shows: MainActivity holds it in its home container, a theme container itself. */
inline fun <reified P : Fragment> homePage(activity: Activity): P {
    val fragments = (activity as FragmentActivity).supportFragmentManager.fragments
    val pages = fragments.filterIsInstance<HomeContainerFragment>().flatMap { it.childFragmentManager.fragments } + fragments
    return pages.filterIsInstance<P>().single()
}

/** Starts the host activity that the last route asked for. */
fun openNext(started: MutableList<ActivityController<*>>): Activity {
    val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    assertEquals(FragmentHostActivity::class.java.name, intent.component?.className)
    return Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().visible().also { started += it }.get()
}

/** Routes as the app does, then starts the activity that the route asked for. */
fun openRoute(route: String, started: MutableList<ActivityController<*>>, bundle: Bundle? = null): Activity {
    while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    navigationV2(RuntimeEnvironment.getApplication(), route, bundle)
    return openNext(started)
}

/** The fragment of type [T] that [activity] holds, once its view is made. */
inline fun <reified T : Fragment> fragment(activity: Activity): T {
    var found: T? = null
    assertTrue(settled(15) { found = (activity as FragmentActivity).supportFragmentManager.fragments.firstOrNull { it is T } as T?; found?.view != null })
    return found!!
}

/** A finger held down on [view] past the long-press time, then lifted. */
fun longPress(view: View) {
    val down = SystemClock.uptimeMillis()
    view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 20f, 20f, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

/** A finger put down and lifted on the middle of [view], through [window] (an activity, or a dialog in its own window) as the screen delivers it: the view that lies there takes it. */
fun tap(window: Window.Callback, view: View) {
    letTapWindowPass()
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val down = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            .also { window.dispatchTouchEvent(it) }.recycle()
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** A finger held on [view] past the long-press time, then lifted, through [activity] as the screen delivers it. */
fun longPress(activity: Activity, view: View) {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val down = SystemClock.uptimeMillis()
    fun touch(action: Int) = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + 5f, at[1] + 5f, 0).also {
        activity.dispatchTouchEvent(it)
        it.recycle()
    }
    touch(MotionEvent.ACTION_DOWN)
    idle(1000)
    touch(MotionEvent.ACTION_UP)
    idle(500)
}

/** An app with a launcher activity, as the package manager holds an installed one. */
fun install(pkg: String, label: String, flags: Int = 0) {
    val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    pm.installPackage(PackageInfo().apply {
        packageName = pkg
        applicationInfo = ApplicationInfo().apply {
            packageName = pkg
            nonLocalizedLabel = label
            this.flags = flags
        }
    })
    val main = ComponentName(pkg, "$pkg.MainActivity")
    pm.addActivityIfNotPresent(main)
    pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
}

/** Location allowed, and the car in Shanghai, whose weather and radio stations the local server has. */
fun carInShanghai() {
    val app = RuntimeEnvironment.getApplication()
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { longitude = 121.47; latitude = 31.23; time = System.currentTimeMillis() })
}

/** The external storage mounted, the app allowed to read and write it, and its folder "usb" (not made). */
fun usbStorage(): File {
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    return File(Environment.getExternalStorageDirectory(), "usb")
}

/** HOME with U-tab-pro 2.0 current: the interceptor opens the theme container, which shows the page. */
fun uTabPro2Home(started: MutableList<ActivityController<*>>): UTabPro2Fragment {
    HomeThemeService.getInstance().setCurTheme("U-tab-pro2.0")
    return homePage(openHome(PlusOneXThemeContainerActivity::class.java, started))
}

/** U-tab-pro 2.0's app page tile named [name], once the pager holds it. */
fun tile(page: UTabPro2Fragment, name: String): View? =
    page.childFragmentManager.fragments.filterIsInstance<ChildAppFragment>().mapNotNull { it.view?.findViewById<RecyclerView>(R.id.child_recycler) }
        .flatMap { r -> (0 until r.childCount).map { r.getChildAt(it) } }
        .firstOrNull { it.findViewById<TextView>(R.id.tv_name)?.text?.toString() == name }
