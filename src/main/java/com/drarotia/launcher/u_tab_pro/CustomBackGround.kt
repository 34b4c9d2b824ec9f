/*
 * Parcelable background record whose three mutable fields all default to null, so it can be built
 * without arguments.
 */
package com.drarotia.launcher.u_tab_pro

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CustomBackGround(
    var cover: String? = null,
    var path: String? = null,
    var dynamic: Int? = null
) : Parcelable
