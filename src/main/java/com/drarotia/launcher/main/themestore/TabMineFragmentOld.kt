/*
 * Shows the user's own wallpapers, themes and lock screens in one RecyclerView, switching between
 * them by swapping its adapter when a tab is tapped. Tab clicks go through setTabSelected, which
 * attaches the matching adapter, shows or hides the action buttons and asks TabMineViewModel to
 * load. The LiveData observers fill an adapter only while it is the attached one, so results for
 * another tab are dropped. Delete listeners are set once per adapter; after the view model
 * confirms a delete, they remove the item from the list and then clean up skins, database rows and
 * cached files in CommonScope. BusUtils events, registered in initView and unregistered in
 * onDestroyView, refresh the visible tab, re-mark the applied theme or turn loop settings off.
 */
package com.drarotia.launcher.main.themestore

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.Theme
import com.sf.base.WallpaperStoreOuterClass
import com.sf.base.mineWallpaperStore
import com.sf.base.wallpaperStoreImage
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.isValidIndex
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.BaseStateFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabMineBinding
import com.drarotia.launcher.main.filemanager.helper.FileTypeUtil
import com.drarotia.launcher.main.filemanager.imagescan.file.FileUtils
import com.drarotia.launcher.main.themestore.adapter.LockScreenAdapter
import com.drarotia.launcher.main.themestore.viewmodel.TabMineViewModel
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.main.wallpaper.local.WallpaperLocalAdapter
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.cache.FileConfig
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.SkinInfo
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity
import com.drarotia.launcher.service.wallpaper.db.WallpaperVideoEntity
import java.io.File
import kotlinx.coroutines.launch

@Deprecated(message = "This is not used")
class TabMineFragmentOld : BaseStateFragment() {

    private val viewModel: TabMineViewModel by viewModels()

    /**
     * Set in initView; the bus handlers read it without a check, so they rely on events arriving
     * after initView has run.
     */
    private lateinit var binding: LayoutFragmentThemeTabMineBinding

    /**
     * The lazy adapters are built once per fragment and reused across tab switches, so their items
     * and listeners persist while they are detached.
     */
    private val wallpaperAdapter by lazy { WallpaperLocalAdapter() }
    private val themeAdapter by lazy { MineThemeAdapter() }
    private val lockScreenAdapter by lazy { LockScreenAdapter() }

    /**
     * Nothing in this class sets this before the first tab click, so no tab is marked and the list
     * has no adapter until then.
     */
    private var selectedTab: View? = null

    /**
     * An already selected tab returns at once, so tapping the current tab never reloads it.
     */
    private fun setTabSelected(view: View) {
        if (view.isSelected) {
            return
        }
        selectedTab?.isSelected = false
        view.isSelected = true
        selectedTab = view

        when {
            view == binding.tabMineWallpaper -> {
                showWallpaperTab()
            }
            view == binding.tabMineTheme -> {
                gone(binding.wallpaperUpload)
                gone(binding.wallpaperLoop)
                visible(binding.themeOrder)
                binding.themeMineRlv.adapter = themeAdapter
                // The adapter outlives tab switches, so the listener is set only the first time
                // the theme tab opens.
                if (themeAdapter.deleteListener == null) {
                    themeAdapter.deleteListener = {
                        val mineTheme = it
                        viewModel.deleteTheme(mineTheme) {
                            // The index is looked up when the delete completes, not when the item
                            // was tapped, and isValidIndex skips the -1 for an item already gone.
                            val index = themeAdapter.items.indexOf(mineTheme)
                            if (themeAdapter.items.isValidIndex(index)) {
                                themeAdapter.items.removeAt(index)
                                // The item leaves the list, and the adapter is told at once, so the
                                // item count and the notification agree.
                                themeAdapter.notifyItemRemoved(index)
                            }
                            // Removing an item shifts the later positions, so the selection is
                            // recomputed: if the applied theme sat at 3 and item 1 is deleted, it
                            // is now at 2.
                            updateThemeSelection(themeAdapter.items)
                            // The skin files are removed in the background after the list is
                            // updated, so the UI does not wait for it.
                            CommonScope.get().launch {
                                SkinService.getInstance().removeSkin(mineTheme.id, mineTheme.layoutName)
                            }
                        }
                    }
                }
                // A reset followed by a load with true starts the themes afresh; the load-more
                // callback passes false instead.
                viewModel.resetMineThemes()
                viewModel.loadMineThemes(true)
            }
            view == binding.tabMineLockscreen -> {
                gone(binding.wallpaperUpload)
                gone(binding.wallpaperLoop)
                gone(binding.themeOrder)
                // The lock-screen tab hides all three action buttons and fetches its list through
                // the view model.
                binding.themeMineRlv.adapter = lockScreenAdapter
                viewModel.loadLockScreens()
            }
        }
    }

    override fun getLayoutResId() = R.layout.layout_fragment_theme_tab_mine

    override fun initView() {
        BusUtils.register(this)

        // Must run before anything below, since every listener and observer reaches views through
        // binding.
        binding = LayoutFragmentThemeTabMineBinding.bind(requireContentView())
        binding.apply {
            themeMineRlv.addItemDecoration(object : RecyclerView.ItemDecoration() {

                // The orientation is read once when the decoration is created, so spacing follows
                // the orientation at the time the view was built.
                private val isLandscape = ScreenUtils.isLandscape()

                // Only right and bottom gaps are set: 16dp and 14dp in landscape, 9dp and 16dp in
                // portrait.
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)
                    if (isLandscape) {
                        outRect.right = dp(16, parent)
                        outRect.bottom = dp(14, parent)
                    } else {
                        outRect.right = dp(9, parent)
                        outRect.bottom = dp(16, parent)
                    }

                }
            })
            // isFastClick drops a rapid second tap, so one gesture does not navigate twice.
            wallpaperLoop.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                navigationV2(it, "drarotia://launcher/wallpaper/loop/set")
            }
            wallpaperUpload.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                navigationV2(it, "drarotia://launcher/wallpaper/upload")
            }
            themeOrder.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                navigationV2(it, "drarotia://launcher/theme/order")
            }
            // The page number is advanced only while wallpaperNoMore is false, and before
            // loadMineWallpapers(false) is called.
            wallpaperAdapter.loadMoreCallback = {
                if (!viewModel.wallpaperNoMore) {
                    viewModel.wallpaperPage++
                    viewModel.loadMineWallpapers(false)
                }
            }
            // Each emission rebuilds the whole list as the default wallpaper, then the used
            // wallpapers, then the emitted list; with 2 used and 10 emitted the adapter holds 13
            // items.
            viewModel.mineWallpapers.observe(viewLifecycleOwner) { list ->
                if (themeMineRlv.adapter === wallpaperAdapter) {
                    val adapter = wallpaperAdapter
                    adapter.selectedWallpaper = viewModel.selectedWallpaper
                    val items = ArrayList<WallpaperStoreOuterClass.MineWallpaperStore>()
                    // The default entry carries only its id and always comes first.
                    items.add(mineWallpaperStore {
                        id = "${WallpaperService.DEFAULT_WALLPAPER_ID}"
                    })
                    // Missing image fields on a used wallpaper become empty strings rather than
                    // nulls.
                    WallpaperService.getInstance().usedWallpapers.takeIf { it.size > 0 }?.forEach { wallpaperUseInfo ->
                        items.add(mineWallpaperStore {
                            id = "${wallpaperUseInfo.id}"
                            image = wallpaperStoreImage {
                                url = wallpaperUseInfo.image?.url ?: ""
                                urlThumnail = wallpaperUseInfo.image?.urlThumnail ?: ""
                                urlBlur = wallpaperUseInfo.image?.urlBlur ?: ""
                                avgColor = wallpaperUseInfo.image?.avgColor ?: ""
                            }
                            darkMode = wallpaperUseInfo.darkMode
                        })
                    }
                    if (list != null) {
                        items.addAll(list)
                    }
                    // Old items are cleared and the adapter notified before the new ones are
                    // added, so the list is never shown with stale and new entries mixed.
                    if (adapter.items.isNotEmpty()) {
                        adapter.items.clear()
                        adapter.notifyDataSetChanged()
                    }
                    adapter.items.addAll(items)
                    adapter.notifyDataSetChanged()
                    LogUtils.d("updateLocaWallpaperItems___" + adapter.items.size)
                }
            }

            // Paging state for themes reaches the adapter through its hasMore flag, which is set
            // in the observer below.
            themeAdapter.loadMoreCallback = {
                viewModel.loadMineThemes(false)
            }
            viewModel.mineThemes.observe(viewLifecycleOwner) {
                if (themeMineRlv.adapter === themeAdapter) {
                    // hasMoreThemes is read on each emission, so the adapter's load-more state
                    // follows the latest page.
                    val hasMore = viewModel.hasMoreThemes
                    themeAdapter.items.clear()
                    themeAdapter.items.addAll(it)
                    themeAdapter.hasMore = hasMore
                    themeAdapter.notifyDataSetChanged()
                    // The applied theme is located again after every replacement, since its
                    // position may have moved.
                    updateThemeSelection(it)
                }
            }
            // Lock screens are passed whole to setData, only while that adapter is attached.
            viewModel.lockScreens.observe(viewLifecycleOwner) {
                if (themeMineRlv.adapter === lockScreenAdapter) {
                    lockScreenAdapter.setData(it)
                }
            }

            tabMineWallpaper.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                setTabSelected(it)
            }
            tabMineTheme.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                setTabSelected(it)
            }
            tabMineLockscreen.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                setTabSelected(it)
            }

            // A null login is ignored; a non-null one posts LoginRefreshTask to the root view's
            // queue, so it runs on the main thread after the current message.
            AccountService.getInstance().loginInfo.observe(viewLifecycleOwner) {
                if (it == null) {
                    return@observe
                }

                binding.root.post(LoginRefreshTask(this@TabMineFragmentOld))
            }

            // Used wallpapers are split by file type into image and video lists for the view
            // model; an entry that is neither goes into neither list.
            val localList = WallpaperService.getInstance().usedWallpapers.filter {
                FileTypeUtil.isImage(it.image?.url)
            }.toList()
            viewModel.setLocalImageWallpapers(localList)

            val localVideoList = WallpaperService.getInstance().usedWallpapers.filter {
                FileTypeUtil.isVideo(it.image?.url)
            }.toList()
            viewModel.setLocalVideoWallpapers(localVideoList)
        }
    }

    /**
     * Returns null until initView has bound the layout.
     */
    override fun rootView(): View? {
        return if (this::binding.isInitialized) {
            binding.root
        } else {
            null
        }
    }

    /**
     * Also called by the wallpaper update event to reload the tab that is already showing.
     */
    private fun showWallpaperTab() {
        visible(binding.wallpaperUpload)
        visible(binding.wallpaperLoop)
        gone(binding.themeOrder)
        binding.themeMineRlv.adapter = wallpaperAdapter
        if (wallpaperAdapter.deleteListener == null) {
            wallpaperAdapter.deleteListener = { wallpaper ->
                viewModel.deleteWallpaper(wallpaper) {
                    val root = binding.root
                    // The item is removed from the list at once, but the adapter is told in a
                    // posted task using the index found here.
                    val index = wallpaperAdapter.items.indexOf(wallpaper)
                    if (wallpaperAdapter.items.isValidIndex(index)) {
                        wallpaperAdapter.items.removeAt(index)
                        root.post { wallpaperAdapter.notifyItemRemoved(index) }
                    }
                    // 更新DB
                    CommonScope.get().launch {

                        // The database row to delete is rebuilt from the wallpaper's fields and
                        // the current orientation; videos go to the video DAO and everything else
                        // to the wallpaper DAO.
                        if (FileTypeUtil.isVideo(wallpaper.image.url)) {
                            val dao = WallpaperService.getInstance().getVideoDao()
                            dao.delete(WallpaperVideoEntity(wallpaper.id, wallpaper.image.url, wallpaper.darkMode, ScreenUtils.isLandscape()))

                        } else {
                            val dao = WallpaperService.getInstance().getWallpaperDao()
                            dao.delete(WallpaperMineEntity(wallpaper.id, wallpaper.image.url, wallpaper.image.urlBlur, wallpaper.darkMode, ScreenUtils.isLandscape()))
                        }

                        // Cached files are looked for only when the wallpaper has a URL.
                        if (wallpaper.image.url.isNotEmpty()) {
                            val fileName = FileUtils.getFileName(wallpaper.image.url)
                            if (FileTypeUtil.isVideo(wallpaper.image.url)) {
                                // The cached video sits in videoDir under the file name taken from
                                // the URL and is deleted only if it exists.
                                val videoPath = FileConfig.videoDir + "/" + fileName
                                if (com.blankj.utilcode.util.FileUtils.isFileExists(videoPath)) {
                                    com.blankj.utilcode.util.FileUtils.delete(videoPath)
                                }
                            } else {
                                // For images only the blurred copy is deleted; for id 42 that is
                                // imageDir/default_blur42.png.
                                val blurImagePath = FileConfig.imageDir + File.separator + "default_blur" + wallpaper.id + ".png"
                                if (com.blankj.utilcode.util.FileUtils.isFileExists(blurImagePath)) {
                                    com.blankj.utilcode.util.FileUtils.delete(blurImagePath)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Loads the first page each time the tab is shown or refreshed.
        viewModel.loadMineWallpapers(true)
    }

    /**
     * Returns the position of the applied theme, or -1. With skin info, it matches the theme id as
     * a string against info.skin. Without it, the layout name "theme_we_tap" is matched by the
     * default theme id for the current orientation and dark mode, and any other name by
     * layoutName.
     */
    private fun findThemeIndex(list: List<Theme.MineTheme>, info: SkinInfo?, s: String): Int {
        if (info != null) {
            // 有风格，则判断风格有没有，匹配
            val found = list.find {
                it.id.toString() == info.skin
            }
            if (found != null) {
                return list.indexOf(found)
            }
        } else {
            // 没有风格，则判断有没有对应风格的主题
            if (s == "theme_we_tap") {
                val defaultThemeId = if (ScreenUtils.isPortrait()) {
                    HomeThemeService.getInstance().getPortraitThemeId("theme_we_tap", SkinService.getInstance().isDarkMode())
                } else {
                    HomeThemeService.getInstance().getLandscapeThemeId("theme_we_tap", SkinService.getInstance().isDarkMode())
                }
                val found = list.find {
                    it.id == defaultThemeId
                }
                if (found != null) {
                    return list.indexOf(found)
                }
                return -1
            } else {
                val found = list.find {
                    it.layoutName == s
                }
                if (found != null) {
                    return list.indexOf(found)
                }
            }
        }
        return -1
    }

    /**
     * s is the current layout name, and the skin is read for the current orientation; a result of
     * -1 leaves no theme marked.
     */
    private fun updateThemeSelection(list: List<Theme.MineTheme>) {
        val s = HomeThemeService.getInstance().getCurrentLayoutName()
        val newPosition = if (ScreenUtils.isLandscape()) {
            val skinInfo = SkinService.getInstance().getLandscapeSkin()
            findThemeIndex(list, skinInfo, s)
        } else {
            val skinInfo = SkinService.getInstance().getPortraitSkin()
            findThemeIndex(list, skinInfo, s)
        }
        themeAdapter.selectedPosition = newPosition
        themeAdapter.notifyDataSetChanged()

    }


    /**
     * Reloads only when the wallpaper tab is attached; other tabs ignore the event.
     */
    @BusUtils.Bus(tag = "UpdateWallPaperMine")
    fun onWallpaperUpdateEvent() {
        LogUtils.d("更新壁纸---数据----")
        if (binding.themeMineRlv.adapter === wallpaperAdapter) {
            showWallpaperTab()
        }
    }

    /**
     * Only the "applyThemeOver" state triggers this, and only while the theme list is attached.
     */
    @BusUtils.Bus(tag = "key_notify_apply_state")
    fun onNotifyApplyState(state: String) {
        if (state == "applyThemeOver") {
            if (binding.themeMineRlv.adapter == themeAdapter) {
                updateThemeSelection(themeAdapter.items)
            }
        }
    }

    /**
     * A key_loop_type of 1 takes the video branch: it clears isVideoLoop, posts a sticky switch
     * event and resets the wallpaper. Any other value turns off key_switch_loop and the loop
     * through Utils.
     */
    @BusUtils.Bus(tag = "key_cancel_loop")
    fun cancelLoop() {
        val type = SPUtils.getInstance().getInt("key_loop_type", 0)
        when (type) {
            1 -> {
                WallpaperService.getInstance().isVideoLoop = false
                SPUtils.getInstance().put("key_loop_type", 0)
                BusUtils.postSticky("key_switch_video_loop")
                WallpaperService.getInstance().resetWallpaper()
            }
            2 -> {
                SPUtils.getInstance().put("key_switch_loop", false)
                Utils.setLoopEnabled(false)
            }
            else -> {
                SPUtils.getInstance().put("key_switch_loop", false)
                Utils.setLoopEnabled(false)
            }
        }
        // Runs after every branch, so the stored type is 0 once this handler returns.
        SPUtils.getInstance().put("key_loop_type", 0)
    }

    /**
     * Redraws the lock screens without new data, and only while that adapter is attached.
     */
    @BusUtils.Bus(tag = "key_lock_screen_update")
    fun updateLockScreenList() {
        if (binding.themeMineRlv.adapter == lockScreenAdapter) {
            lockScreenAdapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("onCreate__")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initView, so the bus handlers, which read binding, stop
        // once the view is gone.
        BusUtils.unregister(this)
    }

    /**
     * Only logs here; listeners are released in onDestroyView rather than on stop.
     */
    override fun onStop() {
        super.onStop()
        LogUtils.d("onStop__")
    }
}
