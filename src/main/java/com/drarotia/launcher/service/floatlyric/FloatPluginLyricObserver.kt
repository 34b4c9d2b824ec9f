/*
 * Takes each emitted value for a FloatPluginLyric and handles it according to caseId, casting the
 * untyped value to what that case needs. Case 0 treats it as a package name and loads an icon,
 * case 1 as a play state, and case 2 as a layout size. Every other caseId treats it as an index
 * into the companion's lyric colour arrays.
 */
package com.drarotia.launcher.service.floatlyric

import android.graphics.Color

import androidx.lifecycle.Observer

import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.music.bean.QQMusicUpdateState

class FloatPluginLyricObserver(
    private val plugin: FloatPluginLyric,
    private val caseId: Int,
) : Observer<Any?> {
    override fun onChanged(ob: Any?) {
        // Running inside the companion gives unqualified access to lyricsNormalColors and
        // lyricColors for the colour branch.
        with(FloatPluginLyric.Companion) {
            when (caseId) {
                0 -> {
                    // An installed package uses its app icon, except the Bluetooth package, which
                    // uses a bundled drawable. If the package is not installed, only the QQ Music
                    // car package gets a bundled icon, and any other package passes a null icon to
                    // load.
                    val icon = if (isPackageInstalled(ob as String)) {
                        when (ob) {
                            "com.android.bluetooth" ->
                                plugin.resources.getDrawable(R.drawable.ic_bluetooth_music)
                            else -> AppUtils.getAppIcon(ob)
                        }
                    } else {
                        when (ob) {
                            "com.tencent.qqmusiccar" ->
                                plugin.resources.getDrawable(R.drawable.icon_qq)
                            else -> null
                        }
                    }
                    plugin.binding.ivPluginIcon.load(icon, 6)
                }
                1 -> {
                    plugin.updatePlayButton(ob as QQMusicUpdateState)
                }
                2 -> {
                    plugin.updateLayoutSize(ob as Int)
                }
                else -> {
                    // ob must be a valid index into both lyricsNormalColors and lyricColors, and
                    // both entries must be colour strings that Color.parseColor accepts. Otherwise
                    // this throws.
                    val normalColor = Color.parseColor(lyricsNormalColors[ob as Int])
                    // After the cast above, ob is smart-cast to Int, so the same index picks the
                    // highlight colour.
                    val highlightColor = Color.parseColor(lyricColors[ob])
                    plugin.binding.lyricsPlus.setLyricColors(
                        normalColor,
                        highlightColor
                    )
                }
            }
        }
    }
}
