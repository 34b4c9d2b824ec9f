/*
 * Shows the user's own wallpapers, themes and lock screens in one RecyclerView, and swaps its
 * adapter when one of three tab views is selected. A tab click goes through setTabSelected, which
 * attaches an adapter and calls into the view model. LiveData observers registered in initView
 * then fill the matching adapter, but only while that adapter is still attached, so results that
 * arrive for another tab are dropped. BusUtils events, registered in initView and unregistered in
 * onDestroyView, refresh the lists and the applied-theme highlight, and can switch the wallpaper
 * loop off. Each deletion passes through the view model first, then edits the adapter list and
 * clears stored records and files on an IO scope.
 */
package com.drarotia.launcher.main.themestore

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.fragment.app.k_2
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.MineWallpaperStoreKt
import com.sf.base.Theme
import com.sf.base.WallpaperStoreImageKt
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.a
import com.drarotia.launcher.base.extensions.c
import com.drarotia.launcher.base.extensions.g
import com.drarotia.launcher.base.extensions.l
import com.drarotia.launcher.base.page.BaseStateFragment
import com.drarotia.launcher.base.tools.CommonScope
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
import com.drarotia.launcher.base.tools.a as isFastClick
import java.io.File
import kotlinx.coroutines.launch

/**
 * binding is lateinit and set in initView, so bus callbacks and observers that touch it assume
 * initView has already run.
 */
class TabMineFragment : BaseStateFragment() {

    private lateinit var binding: LayoutFragmentThemeTabMineBinding

    private val viewModel: TabMineViewModel by viewModels()

    private val wallpaperAdapter by lazy { WallpaperLocalAdapter() }

    private val themeAdapter by lazy { MineThemeAdapter() }

    private val lockScreenAdapter by lazy { LockScreenAdapter() }

    /**
     * Holds the tab view that is currently selected, or null before the first tab click;
     * setTabSelected and the account observer compare it by identity with the three tab views in
     * binding.
     */
    private var selectedTab: View? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_theme_tab_mine
    }

    /**
     * Returns null rather than throwing, because reading a lateinit property before initView binds
     * it would raise UninitializedPropertyAccessException.
     */
    override fun rootView(): View? {
        return if (::binding.isInitialized) {
            binding.root
        } else {
            null
        }
    }

    @BusUtils.Bus(tag = "UpdateWallPaperMine")
    fun onWallpaperUpdateEvent() {
        LogUtils.d("更新壁纸---数据----")
        // showWallpapers also attaches the wallpaper adapter and changes the three button views,
        // whichever tab is selected when the event arrives.
        showWallpapers()
    }

    @BusUtils.Bus(tag = "key_lock_screen_update")
    fun updateLockScreenList() {
        // The notification only reaches the lock screen list while its adapter is the one
        // attached.
        if (binding.themeMineRlv.adapter == lockScreenAdapter) {
            lockScreenAdapter.notifyDataSetChanged()
        }
    }

    override fun initView() {
        BusUtils.register(this)
        // Must come before the item decoration and the listeners below, all of which read binding.
        binding = LayoutFragmentThemeTabMineBinding.bind(v())
        binding.themeMineRlv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Orientation is read once, when the decoration is created, and not on each layout
            // pass.
            private val landscape = ScreenUtils.isLandscape()
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Landscape gives a right offset of 16 and a bottom offset of 14, portrait gives 9
                // and 16, each passed through c with the RecyclerView.
                when (landscape) {
                    true -> {
                        outRect.right = 16.c(binding.themeMineRlv)
                        outRect.bottom = 14.c(binding.themeMineRlv)
                    }
                    false -> {
                        outRect.right = 9.c(binding.themeMineRlv)
                        outRect.bottom = 16.c(binding.themeMineRlv)
                    }
                }
            }
        })
        binding.wallpaperLoop.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            it.navigationV2("drarotia://launcher/wallpaper/loop/set")
        }
        binding.wallpaperUpload.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            it.navigationV2("drarotia://launcher/wallpaper/upload")
        }
        binding.themeOrder.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            it.navigationV2("drarotia://launcher/theme/order")
        }
        // While viewModel.j is false, each call increments viewModel.i and calls g(false), whereas
        // showWallpapers calls g(true).
        wallpaperAdapter.d = {
            if (!viewModel.j) {
                viewModel.i++
                viewModel.g(false)
            }
        }
        // Builds the wallpaper list in a fixed order: one entry whose id is WallpaperService.t,
        // then one per stored wallpaper, then the observed values. With 2 stored wallpapers and 3
        // observed values the adapter holds 6 items, with the WallpaperService.t entry first.
        viewModel.c.observe(viewLifecycleOwner) {
            if (binding.themeMineRlv.adapter != wallpaperAdapter) return@observe
            wallpaperAdapter.c = viewModel.k
            val localWallpaper = com.sf.base.mineWallpaperStore {
                id = "${WallpaperService.t}"
            }
            val result = arrayListOf<WallpaperStoreOuterClass.MineWallpaperStore>().apply {
                add(localWallpaper)
            }
            val wallpaperList = WallpaperService.a().k
            if (wallpaperList.size > 0) {
                wallpaperList.forEach { wallpaper ->
                    val dsl = MineWallpaperStoreKt.Dsl._create(WallpaperStoreOuterClass.MineWallpaperStore.newBuilder())
                    dsl.id = "${wallpaper.id}"
                    val dsl2 = WallpaperStoreImageKt.Dsl._create(WallpaperStoreOuterClass.WallpaperStoreImage.newBuilder())
                    // A missing image gives empty strings for all four fields, because protobuf
                    // setters do not accept null.
                    dsl2.url = wallpaper.image?.url ?: ""
                    dsl2.urlThumnail = wallpaper.image?.urlThumnail ?: ""
                    dsl2.urlBlur = wallpaper.image?.urlBlur ?: ""
                    dsl2.avgColor = wallpaper.image?.avgColor ?: ""
                    dsl.image = dsl2._build()
                    dsl.darkMode = wallpaper.darkMode
                    val element = dsl._build()
                    result.add(element)
                }
            }
            it?.let { it1 -> result.addAll(it1) }
            // The old items are cleared and the adapter is notified before the new list is added,
            // and it is notified a second time once the list is filled.
            if (wallpaperAdapter.a.isNotEmpty()) {
                wallpaperAdapter.a.clear()
                wallpaperAdapter.notifyDataSetChanged()
            }
            wallpaperAdapter.a.addAll(result)
            wallpaperAdapter.notifyDataSetChanged()
            LogUtils.d("updateLocaWallpaperItems___${wallpaperAdapter.a.size}")
        }
        themeAdapter.b = {
            viewModel.e(false)
        }
        // Replaces the theme list, copies viewModel.f into themeAdapter.c, then recomputes the
        // highlighted position, and that step notifies the adapter again.
        viewModel.e.observe(viewLifecycleOwner) {
            if (binding.themeMineRlv.adapter == themeAdapter) {
                val isOrder = viewModel.f
                themeAdapter.a.clear()
                themeAdapter.a.addAll(it)
                themeAdapter.c = isOrder
                themeAdapter.notifyDataSetChanged()
                refreshThemeSelection(it)
            }
        }
        viewModel.h.observe(viewLifecycleOwner) {
            if (binding.themeMineRlv.adapter == lockScreenAdapter) {
                lockScreenAdapter.c(it)
            }
        }

        binding.tabMineWallpaper.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            setTabSelected(it)

        }

        binding.tabMineTheme.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            setTabSelected(it)
        }

        binding.tabMineLockscreen.setOnClickListener {
            if (isFastClick()) return@setOnClickListener
            setTabSelected(it)
        }

        // A null account value does nothing. A non-null one posts a reload to the root view's
        // queue for the wallpaper or theme tab only; with the lock screen tab or no tab selected,
        // nothing reloads.
        AccountService.a().c.observe(viewLifecycleOwner){
            it?.let {
                binding.root.post {
                    when (selectedTab) {
                        binding.tabMineWallpaper -> {
                            showWallpapers()
                        }
                        binding.tabMineTheme -> {
                            viewModel.e(true)
                        }
                    }
                }
            }
        }

        // Stored wallpapers are split by FileTypeUtil.c and FileTypeUtil.d on their url and handed
        // to viewModel.h and viewModel.c. An item that passes neither check goes to neither.
        val wallpaperImages = WallpaperService.a().k.filter { FileTypeUtil.c(it.image?.url) }

        viewModel.h(wallpaperImages.toList())

        val videoImages = WallpaperService.a().k.filter { FileTypeUtil.d(it.image?.url) }
        viewModel.c(videoImages.toList())

    }

    @BusUtils.Bus(tag = "key_cancel_loop")
    fun cancelLoop() {
        // Type 1 switches the video loop off through WallpaperService. Type 2 and any other value
        // take the same path through key_switch_loop and Utils.setLoopSwitch(false).
        when(SPUtils.getInstance().getInt("key_loop_type", 0)){
            1 ->{
                WallpaperService.a().l = false
                SPUtils.getInstance().put("key_loop_type", 0)
                BusUtils.postSticky("key_switch_video_loop")
                WallpaperService.a().s()
            }
            2 ->{
                SPUtils.getInstance().put("key_switch_loop", false)
                Utils.setLoopSwitch(false)
            }
            else -> {
                SPUtils.getInstance().put("key_switch_loop", false)
                Utils.setLoopSwitch(false)

            }
        }
        // Whichever branch ran, key_loop_type ends at 0.
        SPUtils.getInstance().put("key_loop_type", 0)
    }

    private fun setTabSelected(view: View) {
        // Tapping the tab that is already selected does nothing, so a repeat tap does not reload
        // its list.
        if (!view.isSelected) {
            selectedTab?.isSelected = false
            view.isSelected = true
            selectedTab = view
            when (view) {
                binding.tabMineWallpaper -> {
                    showWallpapers()
                }
                binding.tabMineTheme -> {
                    // The theme tab calls g on upload and loop and l on order, the lock screen tab
                    // calls g on all three, and the wallpaper tab calls l on all three in
                    // showWallpapers.
                    binding.wallpaperUpload.g()
                    binding.wallpaperLoop.g()
                    binding.themeOrder.l()
                    binding.themeMineRlv.adapter = themeAdapter
                    // The delete callback is set on the first visit only, and later selections
                    // reuse it.
                    if (themeAdapter.e == null) {
                        themeAdapter.e = { theme ->
                            onThemeDelete(theme)
                        }
                    }
                    // Tab selection calls f() and then e(true), while the adapter's b callback
                    // calls only e(false).
                    viewModel.f()
                    viewModel.e(true)
                }
                binding.tabMineLockscreen -> {
                    binding.wallpaperUpload.g()
                    binding.wallpaperLoop.g()
                    binding.themeOrder.g()
                    binding.themeMineRlv.adapter = lockScreenAdapter
                    viewModel.d()
                }
            }
        }

    }

    private fun isLandscape() = ScreenUtils.isLandscape()

    private fun showWallpapers() {
        binding.wallpaperUpload.l()
        binding.wallpaperLoop.l()
        binding.themeOrder.l()
        binding.themeMineRlv.adapter = wallpaperAdapter
        // Like the theme adapter, the delete callback is set only once.
        if (wallpaperAdapter.b == null) {
            wallpaperAdapter.b = { wallpaper ->
                onWallpaperDelete(wallpaper)
            }
        }

        viewModel.g(true)
    }

    /**
     * The skin is taken from SkinService g() in landscape and h() in portrait. The resulting index
     * goes into themeAdapter.d, and it is -1 when no installed theme matches.
     */
    private fun refreshThemeSelection(themeInstalled: List<Theme.MineTheme>) {
        val layoutName = k_2.j(HomeThemeService.d)
        val index = when (isLandscape()) {
            true -> {
                findThemeIndex(themeInstalled, SkinService.a().g(), layoutName)
            }
            false -> {
                findThemeIndex(themeInstalled, SkinService.a().h(), layoutName)
            }
        }
        themeAdapter.d = index
        themeAdapter.notifyDataSetChanged()
    }

    /**
     * The cases are checked in order: a non-null skin matches on id text, then the theme_we_tap
     * layout matches on a resolved id, and any other layout matches on layoutName. For example,
     * skin "42" selects the first theme whose id prints as "42". With duplicates, the first equal
     * item's index is returned.
     */
    private fun findThemeIndex(
        themeInstalled: List<Theme.MineTheme>,
        skinInfo: SkinInfo?,
        layoutName: String
    ): Int {
        return if (skinInfo != null) {
            val find = themeInstalled.find {
                it.id.toString() == skinInfo.skin
            }
            if (find != null) {
                themeInstalled.indexOf(find)
            } else {
                -1
            }
        } else if (layoutName == "theme_we_tap") {
            // Inside this case the orientation is tested again with isPortrait, which calls c in
            // portrait and b otherwise.
            val finalLayout = if (ScreenUtils.isPortrait()) {
                HomeThemeService.a().c(
                    "theme_we_tap",
                    SkinService.a().i()
                )
            } else {
                HomeThemeService.a().b("theme_we_tap", SkinService.a().i())
            }
            val find = themeInstalled.find {
                it.id == finalLayout
            }
            if (find != null) {
                themeInstalled.indexOf(find)
            } else {
                -1
            }
        } else {
            val find = themeInstalled.find {
                it.layoutName == layoutName
            }
            if (find != null) {
                themeInstalled.indexOf(find)
            } else {
                -1
            }

        }
    }

    /**
     * The block passed to viewModel.b holds all the list and storage changes below.
     */
    private fun onThemeDelete(theme: Theme.MineTheme) {
        viewModel.b(theme) {
            val index = themeAdapter.a.indexOf(theme)
            // Removal happens only when a(index) on the list returns true.
            if (themeAdapter.a.a(index)) {
                themeAdapter.a.removeAt(index)
                // The list shrinks immediately, and the adapter is told at once, so the item
                // count and the notification agree.
                themeAdapter.notifyItemRemoved(index)
            }
            // Positions shift after a removal, so the highlight is found again from the current
            // skin. If the applied theme was at 3 and the one at 1 is deleted, the highlight
            // becomes 2.
            refreshThemeSelection(themeAdapter.a)
            CommonScope.io().launch {
                SkinService.a().d(theme.id, theme.layoutName)
            }
        }
    }

    private fun onWallpaperDelete(wallpaper: WallpaperStoreOuterClass.MineWallpaperStore) {
        viewModel.a(wallpaper) {
            val root = binding.root
            val index = wallpaperAdapter.a.indexOf(wallpaper)
            if (wallpaperAdapter.a.a(index)) {
                wallpaperAdapter.a.removeAt(index)
                // The list shrinks now, but the removal notice is posted to the root view and runs
                // later.
                root.post { wallpaperAdapter.notifyItemRemoved(index) }
            }
            CommonScope.io().launch {
                //是否是视频壁纸
                if (FileTypeUtil.d(wallpaper.image.url)) {
                    // A video entry is rebuilt as a WallpaperVideoEntity and passed to k().e, and
                    // any other entry becomes a WallpaperMineEntity with its blur url and is
                    // passed to i().h. Both record the orientation at the moment of deletion.
                    WallpaperService.a().k().e(
                        WallpaperVideoEntity(
                            wallpaper.id,
                            wallpaper.image.url,
                            wallpaper.darkMode,
                            ScreenUtils.isLandscape()
                        )
                    )
                } else {
                    WallpaperService.a().i().h(
                        WallpaperMineEntity(
                            wallpaper.id,
                            wallpaper.image.url,
                            wallpaper.image.urlBlur,
                            wallpaper.darkMode,
                            ScreenUtils.isLandscape()
                        )
                    )
                }

                // An empty url skips the file step. A video's file is looked up under FileConfig.f
                // by the name FileUtils.a gives. Any other wallpaper's blur file is FileConfig.e
                // plus default_blur, the id and .png, so id 7 gives default_blur7.png. A file is
                // deleted only if it exists.
                if (wallpaper.image.url.isNotEmpty()) {
                    val uri1 = FileUtils.a(wallpaper.image.url)
                    if (FileTypeUtil.d(wallpaper.image.url)) {
                        val itemPath = FileConfig.f + "/" + uri1
                        if (com.blankj.utilcode.util.FileUtils.isFileExists(itemPath)) {
                            com.blankj.utilcode.util.FileUtils.delete(itemPath)
                        }
                    } else {
                        val itemPath =
                            FileConfig.e + File.separator + "default_blur" + wallpaper.id + ".png"
                        if (com.blankj.utilcode.util.FileUtils.isFileExists(itemPath)) {
                            com.blankj.utilcode.util.FileUtils.delete(itemPath)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.d("onCreate__")
    }

    override fun onStop() {
        super.onStop()
        LogUtils.d("onStop__")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This matches the register call in initView, so bus events stop once the view is gone.
        BusUtils.unregister(this)
    }

    @BusUtils.Bus(tag = "key_notify_apply_state")
    fun onNotifyApplyState(state: String) {
        // Only the applyThemeOver state is handled, and only while the theme adapter is attached.
        if (state == "applyThemeOver") {
            if (binding.themeMineRlv.adapter == themeAdapter) {
                refreshThemeSelection(themeAdapter.a)
            }
        }
    }

}
