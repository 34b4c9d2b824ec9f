/*
 * Handles a wallpaper pick: it marks the position in the adapter, stores it as selectedIndex for
 * WallpaperClickListener, copies cover, path and dynamic into the fragment's custom background,
 * and previews the wallpaper. A dynamic value of 1 shows the player view, which is released and
 * restarted with path and cover; any other value shows the image view loaded from path.
 */
package com.drarotia.launcher.u_tab_pro.widget.music.fragment

import com.sf.base.Theme
import com.drarotia.launcher.base.bean.CustomBackGround
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setVisible

internal class WallpaperSelectionAction(private var fragment: ThemeMusicReplaceWallpaperFragment) :
    (Theme.ThemePluginWallpaper?, Int) -> Unit {
    override fun invoke(data: Theme.ThemePluginWallpaper?, position: Int) {
        if (data == null) return
        fragment.adapter.selectedPosition = position
        // A full refresh makes the previously selected row redraw as well.
        fragment.adapter.notifyDataSetChanged()
        // Apply takes the item at this position.
        fragment.selectedIndex = position
        // A background is created only if the bean exists; a null bean skips all three copies.
        if (fragment.elementSourceBean?.customBackGround == null) {
            fragment.elementSourceBean?.customBackGround = CustomBackGround()
        }
        fragment.elementSourceBean?.customBackGround?.cover =
            data.cover
        fragment.elementSourceBean?.customBackGround?.path = data.path
        fragment.elementSourceBean?.customBackGround?.dynamic =
            data.dynamic
        fragment.binding.ivBg.setVisible(data.dynamic != 1)
        fragment.binding.pvBg.setVisible(data.dynamic == 1)
        if (data.dynamic == 1) {
            fragment.binding.pvBg.apply {
                release()
                val path = data.path
                val cover = data.cover
                url(path, cover)
                prepare()
                play()
            }
        } else {
            fragment.binding.ivBg.load(data.path)
        }
    }
}
