/*
 * Feeds two kinds of LiveData values into a Music3x4x03Element, with the index deciding how the
 * value is read. Index 0 takes a music source package name and refreshes the source badge and
 * cover; any other index takes a QQMusicUpdateState and hands it to the element's updateMusicInfo.
 */
package com.drarotia.launcher.theme.component.widget.music

import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.music.bean.QQMusicUpdateState
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager
import com.drarotia.launcher.theme.component.R

class Music3x4x03Observer(
    element: Music3x4x03Element,
    index: Int
) : Observer<Any?> {

    private val element: Music3x4x03Element
    private val index: Int

    init {
        this.element = element
        this.index = index
    }

    override fun onChanged(t: Any?) {
        when (index) {
            0 -> {
                element.apply {
                    val pkg = t as String
                    val state = pkg
                    val sourcePkg = state
                    // Installed sources use their own app icon, except one package that gets a
                    // bundled bluetooth drawable. Two specific uninstalled packages switch the
                    // music manager's source to the first of them and use a bundled icon; anything
                    // else leaves the badge empty.
                    val icon = if (isPackageInstalled(sourcePkg)) {
                        if (sourcePkg == "com.android.bluetooth")
                            resources.getDrawable(R.drawable.svg_icon_music_bluetooth)
                        else {
                            AppUtils.getAppIcon(sourcePkg)
                        }
                    } else if (sourcePkg == "com.tencent.qqmusiccar" || sourcePkg == "com.buding.radio") {
                        MusicManager.getInstance().setSource("com.tencent.qqmusiccar")
                        resources.getDrawable(R.drawable.icon_music_qq)
                    } else null
                    binding.ivFlag.load(icon, 5)
                    // The cover cache fields are cleared on every source change, before ivCover is
                    // reloaded from the element's current coverUrl.
                    lastCoverUrl = ""
                    albumBitmap = null
                    binding.ivCover.load(coverUrl, 6)
                }
            }
            else -> (element as Music3x4x03Element).apply {
                val state = t as QQMusicUpdateState
                updateMusicInfo(state)
            }
        }
    }
}
