/*
 * Holds one daily sentence and its creator, as returned by the daily sentence request.
 */
package com.drarotia.launcher.main.home.plugins1.dayword.mvvm

import androidx.annotation.Keep

@Keep
data class DayWordEntity(
    val content: String,// 一日一言详情
    val creator: String // 一日一言用户
)
