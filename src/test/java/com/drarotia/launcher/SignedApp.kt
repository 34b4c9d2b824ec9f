package com.drarotia.launcher

import android.content.pm.Signature
import android.content.pm.SigningInfo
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
