/*
 * Marks which listed theme is selected by reading the current skin for the present screen
 * orientation, then redraws the whole adapter.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.Theme
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService

internal suspend fun TabMineFragment.applySelectTheme(mineThemeList: List<Theme.MineTheme>) {
    val stableThemeId = HomeThemeService.getHomeThemeName()
    // Landscape and portrait keep separate current skins, so the one matching the orientation is
    // passed with the home theme name to getSelectPosition.
    val selectMinePosition = if (ScreenUtils.isLandscape()) {
        val themeStore = SkinService.getInstance().getCurLandSkin()
        getSelectPosition(mineThemeList, themeStore, stableThemeId)
    } else {
        val themeStore = SkinService.getInstance().getCurPortSkin()
        getSelectPosition(mineThemeList, themeStore, stableThemeId)
    }
    adapterMineTheme.selectedPosition = selectMinePosition
    adapterMineTheme.notifyDataSetChanged()
}
