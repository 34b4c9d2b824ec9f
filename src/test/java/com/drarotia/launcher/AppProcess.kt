package com.drarotia.launcher

import android.content.pm.Signature
import android.content.pm.SigningInfo
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.stubserver.LocalServer
import org.junit.runner.Description
import org.junit.runner.notification.RunListener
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
 * which would hand the next test's App the values of this one.
 */
fun endProcess() {
    (SPUtils::class.java.getDeclaredField("SP_UTILS_MAP").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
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
