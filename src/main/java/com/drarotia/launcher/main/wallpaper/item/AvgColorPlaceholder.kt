/*
 * Gives a Glide request a flat colour placeholder taken from the wallpaper's average colour.
 */
package com.drarotia.launcher.main.wallpaper.item

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import com.bumptech.glide.RequestBuilder
import com.sf.base.WallpaperStoreOuterClass.WallpaperStore

internal class AvgColorPlaceholder(private val avgDefaultColor: Int,private val wallpaper: WallpaperStore)
    : (RequestBuilder<*>) -> RequestBuilder<*> {
    override fun invoke(it: RequestBuilder<*>): RequestBuilder<*> {
        val colorPlaceholder = kotlin.runCatching {
            // The "0x" prefix is turned into "#" so parseColor accepts it, e.g. 0xBCAE93 becomes
            // #BCAE93; any parse failure falls back to avgDefaultColor.
            Color.parseColor(wallpaper.image.avgColor.replace("0x", "#"))
        }.getOrDefault(avgDefaultColor)
        return it.placeholder(ColorDrawable(colorPlaceholder))
    }
}
