/*
 * No-argument callback that refreshes the navigation bar's music cover image from the element's
 * album bitmap and cover URL. It can be handed to anything that expects a plain () -> Unit.
 */
package com.drarotia.launcher.theme.component.widget.bar

import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadBitmapWithCallback
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementNavigationBar02Binding

internal class MusicCoverLoader(
    private val binding: LayoutInitThemeElementNavigationBar02Binding,
    private val element: NavigationBar02Element,
) : () -> Unit {

    /**
     * Each call reads element.albumBitmap and element.coverUrl at that moment, so repeated
     * invocations pick up the latest values.
     */
    override fun invoke() = loadMusicCover()

    // Shows the album bitmap; if that fails, loads the cover URL with the default cover as error image.
    fun loadMusicCover() {
        binding.ivMusicCover.run {
            loadBitmapWithCallback(
                element.albumBitmap,
                cornerDp = 6,
                error = {
                    load(
                        url = element.coverUrl,
                        radius = 6,
                        loadBuilder = { error(R.drawable.svg_icon_music_cover_24) }
                    )
                }
            )
        }
    }
}
