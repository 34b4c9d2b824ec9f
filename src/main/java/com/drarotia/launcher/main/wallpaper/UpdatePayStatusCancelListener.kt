/*
 * Cancel callback for the purchase dialog that only switches the fragment to its apply state.
 */
package com.drarotia.launcher.main.wallpaper

class UpdatePayStatusCancelListener(private val fragment: WallpaperDetailFragment): Function0<Unit> {

    override fun invoke() {
        fragment.showApplyState()
    }

}
