package com.drarotia.launcher.theme.component.widget.bar

import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementNavigationBar02Binding

/**
 * 音乐封面加载器
 */
internal class MusicCoverLoader(
        private val binding: LayoutInitThemeElementNavigationBar02Binding,
        private val element: NavigationBar02Element,
) : () -> Unit {

    override fun invoke() {
        // coverUrl is read on each call, so invoking again reloads the current cover with the same
        // fallback.
        binding.ivMusicCover.load(
                element.coverUrl,
                6,
                error = MusicCoverErrorLoader
        )
    }

}
