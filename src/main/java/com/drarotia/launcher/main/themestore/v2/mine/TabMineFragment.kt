/*
 * Shows the user's header and one refreshable grid whose adapter is swapped among the wallpaper
 * adapter (shared by static and dynamic tabs), theme, lock-screen and mini-program wallpaper
 * adapters as tabs are chosen. onViewCreated wires LiveData from the view model and services to
 * those adapters, sets the grid columns once the list has been laid out, and opens the wallpaper
 * tab after 500 ms. Pull-to-refresh picks a request by comparing the current adapter, guarded by
 * isLoaded, which any loadingLiveData emission clears. EventBus handlers reselect the applied
 * theme, cancel wallpaper loops and reload wallpapers, and itemClick routes taps to the apply or
 * detail screens.
 */
package com.drarotia.launcher.main.themestore.v2.mine

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.MineWallpaperStoreKt
import com.sf.base.Theme
import com.sf.base.User
import com.sf.base.WallpaperStoreImageKt
import com.sf.base.WallpaperStoreOuterClass
import com.sf.base.WallpaperStoreVideoKt
import com.sf.base.WallpaperV3Kt
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventCancelLoop
import com.drarotia.launcher.base.EventNotifyApplyState
import com.drarotia.launcher.base.EventSwitchVideoLoop
import com.drarotia.launcher.base.EventUpdateWallPaperMine
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.page.SuperFragment
import com.drarotia.launcher.base.tools.GridSpacingItemDecoration
import com.drarotia.launcher.databinding.LayoutFragmentTabMineBinding
import com.drarotia.launcher.main.filemanager.helper.FileTypeUtil
import com.drarotia.launcher.main.location.utils.LogUtil
import com.drarotia.launcher.main.themestore.v2.detail.WallpaperDetailFragment
import com.drarotia.launcher.main.lockscreen.LockScreenItem
import com.drarotia.launcher.main.themestore.v2.lock.LockScreenAdapter
import com.drarotia.launcher.main.themestore.v2.wallpaper.apply.WallpaperApplyFragment
import com.drarotia.launcher.main.themestore.viewmodel.TabMineViewModel
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.router.navigation
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.SkinInfo
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.themes.shadow.storage.isPluginTheme
import com.drarotia.launcher.u_tab_pro.UTabProViewModel
import kotlin.math.max
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class TabMineFragment : SuperFragment() {

    private val tag = "TabMineFragment"

    /**
     * Lazy on the fragment instance, so every call to onCreateView returns this same root view
     * rather than inflating a new one.
     */
    internal val binding by lazy { LayoutFragmentTabMineBinding.inflate(layoutInflater) }

    internal val viewModel by viewModels<TabMineViewModel>()
    /**
     * Set when a pull-to-refresh starts a request and cleared by every loadingLiveData emission;
     * while it is true, further refresh callbacks do nothing.
     */
    internal var isLoaded = false

    /**
     * Copied into adapterMineWallpaper.ready by refreshList: true only for the dynamic tab, false
     * for every other tab.
     */
    internal var isDynamic = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WallpaperService.getInstance().loadSavedImageList()

        // Fills the tab row (mini program, theme, dynamic, wallpaper, lock) once it is attached.
        binding.tabContainer.post(MineTabRunnable(this, 0))
        lifecycleScope.launch {
            // Each selected tab title goes to refreshList, which matches it against string
            // resources, so the titles must equal those strings exactly.
            binding.tabContainer.setOnItemSelectedListener { title ->
                refreshList(title)
            }
        }

        binding.icon.load(R.drawable.icon_default_theme_ye_chi, 6)
        // The empty mini-program list shows the mini program's QR code.
        lifecycleScope.launch(block = LoadMiniProgramQrcode(this))

        // Avatar and name share the same routing: the user-info page when logged in, otherwise the
        // login page.
        binding.ivAvatar.setOnClickListener {
            LogUtil.logVerbose(tag, "jumpToUserInfo---, islogin = ${AccountService.getInstance().isLogin()}")
            if (AccountService.getInstance().isLogin()) {
                this@TabMineFragment.navigation("drarotia://service/usercenter/myinfo")
                LogUtil.logVerbose(tag, "jumpToUserInfo---")
            } else {
                this@TabMineFragment.navigation("drarotia://service/login")
            }
        }
        binding.tvName.setOnClickListener {
            LogUtil.logVerbose(tag, "jumpToUserInfo---, islogin = ${AccountService.getInstance().isLogin()}")
            if (AccountService.getInstance().isLogin()) {
                this@TabMineFragment.navigation("drarotia://service/usercenter/myinfo")
                LogUtil.logVerbose(tag, "jumpToUserInfo---")
            } else {
                this@TabMineFragment.navigation("drarotia://service/login")
            }
        }

        // The emitted value is ignored; userInfo reads userInfoData.value again itself.
        AccountService.getInstance().userInfoData.observe(viewLifecycleOwner) {
            userInfo()
        }
        // Each list refreshes its adapter when the view model delivers its data.
        viewModel.mineWallpaperData.observe(viewLifecycleOwner, MineWallpaperListObserver(this)::invoke)
        viewModel.mineThemeData.observe(viewLifecycleOwner, MineThemeListObserver(this)::invoke)
        viewModel.miniProgramData.observe(viewLifecycleOwner, MiniProgramWallpaperListObserver(this)::invoke)
        WallpaperService.getInstance().currentWallpaper.observe(viewLifecycleOwner, WallpaperCurrentObserver(this)::invoke)
        // Only LockScreenItem elements of the emitted list reach the observer; any other element
        // type is dropped.
        viewModel.lockScreenData.observe(viewLifecycleOwner) { MineLockScreenListObserver(this).invoke(it.filterIsInstance<LockScreenItem>()) }
        // Paging for the wallpaper and theme lists is driven by these adapter callbacks; the
        // mini-program adapter sets its own in its initializer.
        adapterMineWallpaper.onLoadMore = MineWallpaperLoadMoreAction(this)
        adapterMineTheme.onLoadMore = MineThemeLoadMoreAction(this)
        binding.refreshRecyclerView.apply {
            enableRefresh = true
            enableLoadMore = false
            setOnRefreshLoadMoreListener(object : RefreshRecyclerView.OnRefreshLoadMoreListener {
                override fun onRefresh() {
                    if (!isLoaded) {
                        isLoaded = true
                        // Branches are compared in order, so reaching a later branch touches the
                        // earlier lazy adapters and creates them if they do not exist yet; an
                        // adapter matching no branch starts no request.
                        when (binding.refreshRecyclerView.recyclerView.adapter) {
                            adapterMineWallpaper -> {
                                // Both the wallpaper and dynamic tabs use this adapter, so either
                                // reloads through loadMineWallpapers.
                                loadMineWallpapers()
                            }
                            adapterMineTheme -> {
                                viewModel.requestMineTheme(true)
                            }
                            adapterMineLockScreen -> {
                                viewModel.requestMineLockScreen(requireContext())
                            }
                            adapterMineMiniProgramWallpaper -> {
                                viewModel.requestMiniProgramWallpaper(true)
                            }
                        }
                    }
                }

                override fun onLoadMore() {
                }

            })
            // 布局完成后才能拿到列表宽度，再设置网格列数
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the body runs once; otherwise every later layout pass would
                    // install a new layout manager and add another spacing decoration.
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Runs after layout so bindAdapter can read a non-zero list width for the
                    // landscape column count.
                    bindAdapter(binding, adapterMineWallpaper)
                }

            })
        }

        // The emitted value is not inspected: any emission ends the refresh and load-more
        // animations, resets the no-more-data state and allows the next pull-to-refresh.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            isLoaded = false
            binding.refreshRecyclerView.apply {
                resetNoMoreData()
                finishRefresh()
                finishLoadMore()
            }
        }

        binding.tabContainer.postDelayed({
            refreshList(getString(R.string.wallpaper))
        }, 500L)

        // Keeps the lock-screen selection in step with the current wallpaper: a null or empty id
        // clears it; otherwise the item whose id, as a string, equals the current id is selected.
        // For example, current id "12" matching an item with id 12 calls onSelectListener(12),
        // which calls setSelectItem(12); no match leaves the selection unchanged.
        WallpaperService.getInstance().currentWallpaperAlias.observe(viewLifecycleOwner) { current ->
            val s = current?.item?.id
            if (s.isNullOrEmpty()) {
                adapterMineLockScreen.cancelSelectItem()
            } else {
                if (adapterMineLockScreen.items.firstOrNull {
                        it.id.toString() == s
                    } != null) {
                    adapterMineLockScreen.onSelectListener?.invoke(s.toInt())
                }

            }
        }

    }

    /**
     * Reacts only to the "applyThemeOver" state and only while the theme list is shown; it
     * recomputes the selected row from the items already in the adapter.
     */
    @Subscribe
    fun onNotifyApplyState(event: EventNotifyApplyState) {
        if (event.state == "applyThemeOver") {
            // 主题
            if (binding.refreshRecyclerView.recyclerView.adapter == adapterMineTheme) {
                val themes = adapterMineTheme.items
                setSelectTheme(themes)
            }
        }
    }

    /**
     * Reads the loop type from SharedPreferences: type 1 turns off the video loop, posts
     * EventSwitchVideoLoop and resets the wallpaper selection; any other value turns off the
     * stored and applied loop switch.
     */
    @Subscribe
    fun cancelLoop(event: EventCancelLoop) {
        when (SPUtils.getInstance().getInt("key_loop_type", 0)) {
            1 -> {
                WallpaperService.getInstance().loopVideoActive = false
                SPUtils.getInstance().put("key_loop_type", 0)
                EventBus.getDefault().post(EventSwitchVideoLoop())
                WallpaperService.getInstance().resetSelectWallpaper()
            }
            2 -> {
                SPUtils.getInstance().put("key_switch_loop", false)
                Utils.setLoopSwitch(false)
            }
            else -> {
                SPUtils.getInstance().put("key_switch_loop", false)
                Utils.setLoopSwitch(false)
            }
        }
        // Every branch ends with the loop type stored as 0.
        SPUtils.getInstance().put("key_loop_type", 0)
    }

    @Subscribe
    fun onWallpaperUpdateEvent(event: EventUpdateWallPaperMine) {
        LogUtils.v(tag,"更新壁纸---数据----")
        // Refreshes the wallpaper request whichever tab is shown; the results reach
        // adapterMineWallpaper through the mineWallpaperData observer.
        loadMineWallpapers()
    }

    val adapterMineWallpaper by lazy {
        // One adapter serves both the wallpaper and dynamic tabs; its callbacks object receives
        // this fragment.
        WallpaperLocalAdapter(TabMineFragmentAdapterMineWallpaper(this))

    }
    internal val adapterMineTheme by lazy {
        MineThemeAdapter()
    }

    internal val adapterMineLockScreen by lazy {
        LockScreenAdapter().apply {
            // The alias observer in onViewCreated triggers this same listener to mark the current
            // wallpaper's item.
            onSelectListener = {
                setSelectItem(it)
            }
        }
    }

    internal val adapterMineMiniProgramWallpaper by lazy {
        MiniProgramWallpaperAdapter(MiniProgramWallpaperAdapter.Companion.ItemDiffCallback()).apply {
            // Later pages are requested with isRefresh false, unlike the tab switch, which asks
            // for a refresh.
            onLoadMore = {
                viewModel.requestMiniProgramWallpaper(false)
            }
            loadMoreEnabled = true
            // Starts with an empty selected id.
            selectedId = ""
        }
    }

    /**
     * Starts empty; setSelectTheme passes it to getSelectPosition as the layout name to match.
     */
    internal var pendingThemeName = ""

    /** The wallpaper last tapped in the wallpaper list. */
    internal var wallpaper: WallpaperStoreOuterClass.MineWallpaperStore? = null

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Updates the favorite fields of wallpaper list entries from a bundle with keys "favorite",
     * "favoriteCount" and "id". Every entry whose id equals the bundle id is rebuilt in place,
     * keeping its title, image, validDays and darkMode. For example, id "42", favorite true and
     * favoriteCount 7 replace each "42" entry with favorite true and a count of 7. With a null
     * bundle the id is "" and only entries with an empty id are touched.
     */
    override fun dispatchDataToTargetView(bundle: Bundle?) {
        super.dispatchDataToTargetView(bundle)
        val favorite = bundle?.getBoolean("favorite") ?: false
        val favoriteCount = bundle?.getInt("favoriteCount") ?: 0
        val wallpaperIds = bundle?.getString("id") ?: ""
        // withIndex keeps each match's position so the rebuilt message can replace the entry at
        // that index.
        val items = adapterMineWallpaper.wallpapers.withIndex().filter {
            it.value.id == wallpaperIds
        }
        items.forEach { (index, wallpaper) ->
            val b = MineWallpaperStoreKt.Dsl._create(
                WallpaperStoreOuterClass.MineWallpaperStore.newBuilder()
            ).apply {
                id = wallpaperIds
                title = wallpaper.title
                image =
                    WallpaperStoreImageKt.Dsl._create(
                        WallpaperStoreOuterClass.WallpaperStoreImage.newBuilder()
                    ).apply {
                        url = wallpaper.image?.url ?: ""
                        urlThumnail = wallpaper.image?.urlThumnail ?: ""
                        urlBlur = wallpaper.image?.urlBlur ?: ""
                        avgColor = wallpaper.image?.avgColor ?: ""
                    }._build()
                // dynamic is derived from the image URL's file type, and the video part copies the
                // image URL and thumbnail.
                dynamic = FileTypeUtil.isVideoFile(wallpaper.image?.url ?: "")
                video =
                    WallpaperStoreVideoKt.Dsl._create(
                        WallpaperStoreOuterClass.WallpaperStoreVideo.newBuilder()
                    ).apply {
                        this.url = wallpaper.image?.url ?: ""
                        this.urlThumnail = wallpaper.image?.urlThumnail ?: ""
                    }._build()

                validDays = wallpaper.validDays
                darkMode = wallpaper.darkMode
                this.favoriteCount = favoriteCount
                this.favorite = favorite
            }._build()
            adapterMineWallpaper.wallpapers[index] = b
        }
    }

    /**
     * Chooses one of three routes: the default wallpaper id opens the apply screen with only the
     * id; a URL beginning with "file" opens the apply screen with a full copy; anything else opens
     * the detail screen.
     */
    internal fun itemClick(wallpaper: WallpaperStoreOuterClass.MineWallpaperStore) {
        val urlPath = wallpaper.image.url
        // The default id is turned into a string so it can be compared with the message's string
        // id.
        if (wallpaper.id == "" + WallpaperService.defaultWallpaperId) {
            this@TabMineFragment.navigation("drarotia://launcher/wallpaper/apply",
                WallpaperApplyFragment.createArguments(
                    WallpaperV3Kt.Dsl._create(
                        WallpaperStoreOuterClass.WallpaperV3.newBuilder()
                    ).apply {
                        this.id = wallpaper.id
                    }._build()
                )
            )
            return
        }
        if (urlPath.startsWith("file")) {
            //我的本地
            this@TabMineFragment.navigation("drarotia://launcher/wallpaper/apply",
                WallpaperApplyFragment.createArguments(
                    WallpaperV3Kt.Dsl._create(
                        WallpaperStoreOuterClass.WallpaperV3.newBuilder()
                    ).apply {
                        this.id = wallpaper.id
                        this.dynamic = FileTypeUtil.isVideoFile(wallpaper.image.url)
                        this.image = WallpaperStoreImageKt.Dsl._create(
                            WallpaperStoreOuterClass.WallpaperStoreImage.newBuilder()
                        ).apply {
                            this.url = wallpaper.image.url
                            this.urlBlur = wallpaper.image.urlBlur
                            this.urlThumnail = wallpaper.image.urlThumnail
                            this.avgColor = wallpaper.image.avgColor
                        }._build()
                        this.video =
                            WallpaperStoreVideoKt.Dsl._create(
                                WallpaperStoreOuterClass.WallpaperStoreVideo.newBuilder()
                            ).apply {
                                // For local entries the video URL comes from image.url, while
                                // urlBlur is taken from the video part.
                                this.url = wallpaper.image.url
                                this.urlBlur = wallpaper.video.urlBlur
                                this.urlThumnail = wallpaper.image.urlThumnail
                            }._build()
                        this.favorite = wallpaper.favorite
                        this.favoriteCount = wallpaper.favoriteCount
                        this.darkMode = wallpaper.darkMode
                    }._build()
                )
            )
            return
        }
        //我的公共
        this@TabMineFragment.navigation("drarotia://launcher/wallpaper/detail/v2",
            WallpaperDetailFragment.createArguments(
                WallpaperV3Kt.Dsl._create(
                    WallpaperStoreOuterClass.WallpaperV3.newBuilder()
                ).apply {
                    this.id = wallpaper.id
                    this.dynamic = FileTypeUtil.isVideoFile(wallpaper.image.url)
                    this.image = WallpaperStoreImageKt.Dsl._create(
                        WallpaperStoreOuterClass.WallpaperStoreImage.newBuilder()
                    ).apply {
                        this.url = wallpaper.image.url
                        this.urlBlur = wallpaper.image.urlBlur
                        this.urlThumnail = wallpaper.image.urlThumnail
                        this.avgColor = wallpaper.image.avgColor
                    }._build()
                    this.video =
                        WallpaperStoreVideoKt.Dsl._create(
                            WallpaperStoreOuterClass.WallpaperStoreVideo.newBuilder()
                        ).apply {
                            // Remote entries keep the video fields as stored, together with the
                            // stylist info that the local route does not copy.
                            this.url = wallpaper.video.url
                            this.urlBlur = wallpaper.video.urlBlur
                            this.urlThumnail = wallpaper.video.urlThumnail
                            this.avgColor = wallpaper.video.avgColor
                        }._build()
                    this.stylistInfo = wallpaper.stylistInfo
                    this.favorite = wallpaper.favorite
                    this.favoriteCount = wallpaper.favoriteCount
                    this.darkMode = wallpaper.darkMode
                }._build()
            )
        )
    }

    /**
     * Sets the adapter and a new grid layout manager. Portrait always uses 3 columns with 8 dp
     * spacing; otherwise the column count is how many 226 dp items plus 8 dp gaps fit in the
     * current width, at least 1. For example, with density 2 and width 1000 px: spacing 16, item
     * 452, so (1000 + 16) / (452 + 16) = 2 columns. A width of 0 before layout gives 1 column.
     */
    internal fun bindAdapter(dataBinding: LayoutFragmentTabMineBinding, adapter: WallpaperLocalAdapter) {
        val root = dataBinding.root
        val recyclerView = dataBinding.refreshRecyclerView.recyclerView
        recyclerView.adapter = adapter
        val lm = GridLayoutManager(requireContext(), 3)
        dataBinding.refreshRecyclerView.recyclerView.apply {
            layoutManager = lm
            val w = width
            val spacing = 8.dpToPx(this)
            when (root.context.resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    lm.spanCount = 3
                    GridSpacingItemDecoration(3, spacing, spacing, false).let { decoration ->
                        addItemDecoration(decoration)
                    }
                }
                else -> {
                    val itemWidth = 226.dpToPx(this)
                    val count = (w + spacing) / (itemWidth + spacing)
                    lm.spanCount = max(1, count)

                    GridSpacingItemDecoration(max(1, count), spacing, spacing, false).let { decoration ->
                        addItemDecoration(decoration)
                    }
                }
            }
        }
    }

    /**
     * Returns the index of the theme to mark selected, or -1. With a current skin it first matches
     * the skin id, then the layout name. Without a skin, "theme_we_tap" uses the id stored for the
     * current orientation and night mode. Otherwise a positive UTabProViewModel id is matched
     * directly; if that id is not positive, the layout name matches instead, or, for plugin
     * themes, the number after "plugin-theme-" (for example 15) is compared with the theme id.
     */
    internal suspend fun getSelectPosition(
        list: List<Theme.MineTheme>,
        skinInfo: SkinInfo?,
        layoutName: String
    ): Int {
        if (skinInfo != null) {
            val theme = list.firstOrNull { it.id.toString() == skinInfo.skin }
            if (theme != null) {
                return list.indexOf(theme)
            }
            val layoutTheme = list.firstOrNull { it.layoutName == layoutName }
            return if (layoutTheme != null) list.indexOf(layoutTheme) else -1
        }
        if (layoutName == "theme_we_tap") {
            // 横竖屏各自保存了选中的主题 id
            val themeId = if (ScreenUtils.isPortrait()) {
                HomeThemeService.getInstance()
                    .getPortraitThemeId("theme_we_tap", ThemeService.isNightMode())
            } else {
                HomeThemeService.getInstance()
                    .getLandscapeThemeId("theme_we_tap", ThemeService.isNightMode())
            }
            val theme = list.firstOrNull { it.id == themeId }
            return if (theme != null) list.indexOf(theme) else -1
        }
        val themeId = UTabProViewModel.getThemeId(resources.configuration.orientation)
        val theme = if (themeId > 0) {
            list.firstOrNull { it.id == themeId }
        } else {
            list.firstOrNull {
                it.layoutName == layoutName || (layoutName.isPluginTheme() &&
                        Regex("plugin-theme-(\\d+)").find(layoutName)?.groups?.get(1)?.value?.toIntOrNull() == it.id)
            }
        }
        // indexOf(null) returns -1, so a theme that is not found yields -1 here as well.
        return list.indexOf(theme)
    }

    /**
     * Hides all three empty-state views, then switches the adapter and starts the request for the
     * chosen tab. A title matching no resource string changes nothing beyond hiding those views.
     * The wallpaper and dynamic tabs differ only in the ready flag.
     */
    internal fun refreshList(title: String) {
        hideView(binding.clEmptyTheme)
        hideView(binding.ivEmpty)
        hideView(binding.llEmptyMiniProgram)
        when (title) {
            getString(R.string.wallpaper) -> {
                isDynamic = false
                binding.refreshRecyclerView.recyclerView.adapter = adapterMineWallpaper
                adapterMineWallpaper.ready = isDynamic
                loadMineWallpapers()
            }
            getString(R.string.dynamic) -> {
                isDynamic = true
                binding.refreshRecyclerView.recyclerView.adapter = adapterMineWallpaper
                adapterMineWallpaper.ready = isDynamic
                loadMineWallpapers()
            }
            getString(R.string.theme) -> {
                isDynamic = false
                binding.refreshRecyclerView.recyclerView.adapter = adapterMineTheme
                if (adapterMineTheme.onDeleteClick == null) {
                    adapterMineTheme.onDeleteClick = MineThemeDeleteHandler(this)
                }
                // Shows the cached theme list for the current orientation at once, before the
                // refresh request below.
                val items = if (ScreenUtils.isLandscape()) {
                    LogUtils.i("requestMineThemeCache landMineThemeList=" + SkinService.getInstance().landMineThemes)
                    SkinService.getInstance().landMineThemes
                } else {
                    LogUtils.i("requestMineThemeCache portMineThemeList=" + SkinService.getInstance().portMineThemes)
                    SkinService.getInstance().portMineThemes
                }
                viewModel.mineThemeLiveData.value = items

                viewModel.requestMineTheme(isRefresh = true)
            }
            getString(R.string.lock) -> {
                isDynamic = false
                binding.refreshRecyclerView.recyclerView.adapter = adapterMineLockScreen
                viewModel.requestMineLockScreen(requireContext())
            }
            getString(R.string.mine_mini_program_wallpaper) -> {
                isDynamic = false
                binding.refreshRecyclerView.recyclerView.adapter=adapterMineMiniProgramWallpaper
                viewModel.requestMiniProgramWallpaper(isRefresh = true)
            }
        }

    }

    private fun loadMineWallpapers() {
        // The delete handler is installed only the first time, and each call asks for the first
        // page again.
        if (adapterMineWallpaper.onDeleteClick == null) {
            adapterMineWallpaper.onDeleteClick = WallpaperDeleteHandler(this)
        }
        viewModel.requestMineWallpaper(true)
    }

    /**
     * Uses the landscape or portrait current skin to match the orientation, then sets the
     * adapter's selected position, which may be -1, once the lookup finishes in the lifecycle
     * scope.
     */
    internal fun setSelectTheme(list: List<Theme.MineTheme>) {
        lifecycleScope.launch {
            val position = getSelectPosition(list, if (ScreenUtils.isLandscape()) SkinService.getInstance().getCurLandSkin() else SkinService.getInstance().getCurPortSkin(), pendingThemeName)
            adapterMineTheme.selectedPosition = position
        }
    }

    /**
     * A null user shows the default circle-cropped avatar and the "not logged in" text. For a user
     * with an empty avatar URL no image is loaded, so the previous image stays, while the name is
     * always set.
     */
    internal fun userInfo() {
        binding.apply {
            val item = AccountService.getInstance().userInfoData.value as User.UserInfo?
            if (item == null) {
                LogUtil.logVerbose(tag, "user info is null!")
                binding.ivAvatar.load(R.drawable.icon_default_head_home) {
                    transform(CircleCrop())
                }
                tvName.text = getString(R.string.not_logged_in)
            } else {
                if (item.avatar.isNotEmpty()) {
                    binding.ivAvatar.load(item.avatar) {
                        transform(CircleCrop())
                    }
                }
                tvName.text = item.username
            }
        }
    }

}
