/*
 * Holds optional cover, path and dynamic values, all defaulting to null, and is Parcelable through
 * @Parcelize.
 */
package com.drarotia.launcher.base.bean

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
