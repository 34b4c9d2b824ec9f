/*
 * Pairs a short video with its selection state, which is UNAVAILABLE unless given.
 */
package com.drarotia.launcher.adapter

import androidx.annotation.Keep
import com.sf.base.ShortPlay

@Keep
data class SelectableShortVideoBasicInfo(
    val data: ShortPlay.ShortVideoBasicInfo,
    var state: CheckBoxState = CheckBoxState.UNAVAILABLE
)
