package com.drarotia.launcher

import android.content.pm.Signature
import android.content.pm.SigningInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.stubserver.LocalServer
import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSigningInfo

/** The device registration sends the app's signature, which an installed app always has. */
fun signApp() {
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
 * the crash reporters it installed as the JVM's handler of uncaught exceptions (one of them waits on
 * its upload to a host that can't be reached here), and the app's server calls still open (an order
 * polled until it is paid), which would hold OkHttp's few connections per host for the next test.
 */
fun endProcess() {
    (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    HomeThemeService.getInstance().themeLiveData.value = null
    val loginInfo = AccountService.getInstance().loginInfo
    @Suppress("UNCHECKED_CAST")
    (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(loginInfo) as Iterable<Map.Entry<Observer<Any?>, *>>)
        .map { it.key }.forEach { loginInfo.removeObserver(it) }
    Thread.setDefaultUncaughtExceptionHandler(null)
    ApiClient::class.java.declaredFields.filter { it.type == Retrofit::class.java }
        .mapNotNull { it.apply { isAccessible = true }.get(null) as Retrofit? }
        .forEach { (it.callFactory() as OkHttpClient).dispatcher.cancelAll() }
}

/**
 * Starts the local server before the run's first test (surefire's listener): the App of every test
 * contacts the server, and the app reads the server's address once per JVM, whichever test comes first.
 */
class LocalServerRun : RunListener() {
    override fun testRunStarted(description: Description?) {
        LocalServer.startShared()
    }
}
