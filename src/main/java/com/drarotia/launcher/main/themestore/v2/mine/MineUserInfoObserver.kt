/*
 * Reacts to the fragment's user-info stream. A non-null user shows the personal area, wires click
 * handlers and list observers, seeds mini-program wallpapers and refreshes the pending tab, while
 * null shows the logged-out state. Which list receives data is decided by comparing the fragment's
 * pendingThemeName against string resources, so tab labels must match those resources exactly.
 * State is shared through the fragment: isLoaded, the adapters, the view model and the binding.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import androidx.core.content.res.ResourcesCompat
import com.sf.base.User
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.main.filemanager.helper.FileTypeUtil
import com.drarotia.launcher.service.wallpaper.WallpaperService

internal class MineUserInfoObserver(private val fragment: TabMineFragment) :
    (User.UserInfo?) -> Unit {
    override fun invoke(userInfo: User.UserInfo?): Unit = with(fragment) {
        if (userInfo != null) {
            // isLoaded is read by TabChangeAction and TabRefreshListener to choose which empty
            // view to show.
            isLoaded = true
            userInfo()
            binding.apply {
                mineGroup.show()
                wallpaperUpload.setOnClickListener { wallpaperNav.uploadWallpaper() }
                themeOrder.setOnClickListener { wallpaperNav.orderWallpaper() }
                collect.setOnClickListener { collectAction(it) }
            }
            // getCurrentMiniWallpaperUrls is called before the chosen item is opened.
            adapterMineWallpaper.onItemClick = { miniWallpaper ->
                getCurrentMiniWallpaperUrls()
                miniWallpaperNav.openMiniWallpaper(miniWallpaper)
            }
            viewModel.userInfoLive.observe(viewLifecycleOwner) { simpleUserInfo ->
                if (simpleUserInfo != null) {
                    userInfoLive(simpleUserInfo)
                } else {
                    fragment.adapterMineTheme.submitList(null)
                }
            }
            adapterMineTheme.onItemClick = { themeStoreItem ->
                miniWallpaperNav.openMineMiniWallpaper(themeStoreItem, pendingThemeName)
            }
            // Wallpaper results reach the wallpaper adapter only while the wallpaper tab is
            // pending; on other tabs a null result clears the theme list and non-null results are
            // dropped.
            viewModel.wallpaperLive.observe(viewLifecycleOwner) {
                if (pendingThemeName == getString(R.string.wallpaper)) {
                    if (it != null) {
                        adapterMineWallpaper.submitList(it)
                    } else {
                        adapterMineWallpaper.submitList(null)
                    }
                } else {
                    if (it == null) {
                        adapterMineTheme.submitList(null)
                    }
                }
            }
            viewModel.miniWallpaperLive.observe(viewLifecycleOwner) {
                if (pendingThemeName == getString(R.string.wallpaper_mini_program)) {
                    if (it != null) {
                        adapterMineMiniProgramWallpaper.submit(it)
                    } else {
                        adapterMineTheme.submitList(null)
                    }
                } else {
                    if (it == null) {
                        adapterMineTheme.submitList(null)
                    }
                }
            }
            // Only the collect tab gets the bg_content background; any other tab removes it.
            viewModel.tabLive.observe(viewLifecycleOwner) {
                if (it.name == getString(R.string.tab_collect)) {
                    binding.collectRecyclerView.background =
                        ResourcesCompat.getDrawable(resources, R.drawable.bg_content, null)
                } else {
                    binding.collectRecyclerView.background = null
                }
            }
            /* 获取到小程序壁纸列表 */
            val list = WallpaperService.getInstance().wallpaperList
            // Keeps only entries whose image URL FileTypeUtil accepts as an image, after which
            // refreshList loads the pending tab.
            viewModel.setMiniWallpapers(list.filter {
                FileTypeUtil.isImageFile(it.image?.url)
            }.toList())
            refreshList(pendingThemeName)

        } else {
            // When logged out, the theme tab shows clEmptyTheme and every other tab shows ivEmpty,
            // the same split TabChangeAction uses.
            binding.clEmptyTheme.setVisible(pendingThemeName == getString(R.string.theme))
            binding.ivEmpty.setVisible(pendingThemeName != getString(R.string.theme))
            isLoaded = false
            binding.apply {
                ivAvatar.load(
                    R.drawable.icon_default_head_home,
                    transform = CircleCropTransform
                )
                tvNickname.text = getString(R.string.not_logged_in)
                mineGroup.hide()
            }
        }
    }
}
