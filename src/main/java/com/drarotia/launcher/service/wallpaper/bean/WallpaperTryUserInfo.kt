/*
 * Immutable record of a trial: its id, goods number, start time, trial length and file path.
 */
package com.drarotia.launcher.service.wallpaper.bean

import androidx.annotation.Keep

@Keep
data class WallpaperTryUserInfo(val id: String,/*测试id*/
                                val goodsId: Int, /*商品ID*/
                                val startTimestamp: Long,/*开始时间*/
                                val trialDuration: Long,/*测试时常*/
                                val filePath: String,/*文件路径*/)
