/*
 * Pushes observed values into a Music3x4x01Element's views, and the type given at construction
 * decides how each value is read. Type 0 takes a package name, shows a logo for it, clears the
 * cached album URL and bitmap, and reloads the cover. Other types pass a QQMusicUpdateState to
 * updateMusicInfo. A value of the wrong class throws ClassCastException.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager

class Music3x4x01ElementObserver(
    val element: Music3x4x01Element,
    val type: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                val source = value as String
                with(element) {
                    with(binding) {
                        // An installed package shows its own app icon, except Bluetooth, which
                        // uses a bundled icon. An uninstalled source other than the two listed
                        // below gives a null logo.
                        val logo = if (isPackageInstalled(source)) {
                            if (source == "com.android.bluetooth") {
                                resources.getDrawable(R.drawable.ic_bluetooth_music)
                            } else {
                                AppUtils.getAppIcon(source)
                            }
                        } else if (source == "com.tencent.qqmusiccar" || source == "com.buding.radio") {
                            // If either listed package is not installed, the manager is switched
                            // to the QQ Music car source.
                            MusicManager.getInstance().setSource("com.tencent.qqmusiccar")
                            resources.getDrawable(R.drawable.icon_qq)
                        } else {
                            null
                        }
                        ivFlag.load(logo, 6)
                        albumImgUrl = ""
                        albumBitmap = null
                        // The cover falls back to the bundled default image.
                        binding.ivCover.load(element.coverUrl, 10) {
                            this.error(R.drawable.icon_music_default_live2d)
                        }
                    }
                }
            }
            else -> {
                val qqMusicUpdateState = value as QQMusicUpdateState
                with(element) { updateMusicInfo(qqMusicUpdateState) }
            }
        }

    }
}
