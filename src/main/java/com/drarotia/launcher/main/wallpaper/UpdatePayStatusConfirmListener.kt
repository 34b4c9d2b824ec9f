/*
 * Confirm callback that ignores its string argument, shows the apply state, then runs the
 * fragment's trial-use check.
 */
package com.drarotia.launcher.main.wallpaper

class UpdatePayStatusConfirmListener(private val fragment: WallpaperDetailFragment): Function1<String?, Unit> {

    override fun invoke(value: String?) {
        fragment.showApplyState()
        fragment.checkTryUseBeforeSwitchWallpaper()
    }

}
