/*
 * Applies observed values to a Music5x3x01Element, with the constructor's type choosing the
 * meaning. Type 0 reads a package name, sets the source logo, resets lastAlbumImgUrl and
 * albumBitmap so the next album art is treated as new, and reloads the cover. Other types pass a
 * QQMusicUpdateState to updateMusicInfo. Casting a value of another class throws.
 */
package com.drarotia.launcher.u_tab_pro.widget.music

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager

class Music5x3x01ElementObserver(
    val element: Music5x3x01Element,
    val type: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> {
                val source = value as String
                with(element) {
                    with(binding) {
                        // Installed packages get their app icon, and Bluetooth gets a bundled icon
                        // instead. A missing package outside the pair below gives a null logo.
                        val logo = if (isPackageInstalled(source)) {
                            if (source == "com.android.bluetooth") {
                                resources.getDrawable(R.drawable.ic_bluetooth_music)
                            } else {
                                AppUtils.getAppIcon(source)
                            }
                        } else if (source == "com.tencent.qqmusiccar" || source == "com.buding.radio") {
                            // A missing QQ Music car or radio package makes the manager use the QQ
                            // Music car source.
                            MusicManager.getInstance().setSource("com.tencent.qqmusiccar")
                            resources.getDrawable(R.drawable.icon_qq)
                        } else {
                            null
                        }
                        ivFlag.load(logo, 6)
                        lastAlbumImgUrl = ""
                        albumBitmap = null
                        // If coverUrl fails to load, the bundled default image is shown.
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
