/*
 * Builds a landscape home screen with two rows of app tiles. One is a fixed pinned row holding
 * three built-in entries, a music plugin and a light app store entry. The other is a
 * user-customised row that ends in an add tile. Both rows are rebuilt from LiveData:
 * LocalAppService's app list drives the pinned row and AppCustomService's list drives the custom
 * row. Every app tile goes through addItem, which reads the current Theme1Bean skin for icon
 * overrides, font and layered background and foreground images. The wallpaper unread dot is kept
 * in a field so a separate observer can toggle it without a rebuild, and resume and pause attach
 * the touch listener and hand layout containers to the float-map base class.
 */
package com.drarotia.launcher.main.home

import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventEditModeStateChange
import com.drarotia.launcher.base.extensions.dp2px
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme1Binding
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.home.base.BaseFloatMapFragment
import com.drarotia.launcher.main.home.plugin.HomePinPluginMusic
import com.drarotia.launcher.main.listener.MainOnTouchListener
import com.drarotia.launcher.main.navigator.navigatorBarEnabled
import com.drarotia.launcher.main.themestore.viewmodel.ThemeStoreViewModel
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.customapp.AppCustomBean
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.floatball.FloatMoveService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcher.service.utils.launchPackage
import org.greenrobot.eventbus.Subscribe

class HomeTheme1Fragment : BaseFloatMapFragment() {

    /**
     * Dot on the wallpaper tile from the latest addItem call for that key; it is replaced on each
     * pinned-row rebuild and toggled by the newCountLiveDataView observer in initViews.
     */
    private var unreadDot: View? = null

    /**
     * Scoped to the host activity, so the counts written on wallpaper click and observed here live
     * in the activity's ThemeStoreViewModel instance.
     */
    private val viewModel by activityViewModels<ThemeStoreViewModel>()

    private lateinit var binding: LayoutFragmentHomeTheme1Binding

    private val mGestureDetector: GestureDetector? = null

    /**
     * Added to MainActivity in onResume and removed in onPause; it forwards events to
     * mGestureDetector and prints, rather than propagates, any exception raised there.
     */
    private val onTouchListener = object : MainOnTouchListener {
        override fun onTouch(event: MotionEvent?) {
            try {
                event?.let { mGestureDetector?.onTouchEvent(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Layout for the music plugin in the pinned row: 214 wide, with the same 68 height and 19
     * right margin as addItem's tiles so it lines up with them.
     */
    private fun getPluginParams(): ViewGroup.LayoutParams {
        val width = requireContext().dp2px(214)
        val height = requireContext().dp2px(68)
        return LinearLayout.LayoutParams(width, height).apply {
            rightMargin = requireContext().dp2px(19)
        }
    }

    /**
     * Shared by the add tile and every tile long-press: sets navigatorBarEnabled first, then opens
     * the theme1 custom-edit route, then asks AppCustomService to reload its list.
     */
    private fun gotoAppCustomEditMode() {
        navigatorBarEnabled = true
        navigationV2(context, "drarotia://launcher/app/custom/edit/theme1")
        AppCustomService.reloadCustomApps()
    }

    private fun uiRefresh(apps: List<AppCustomBean>?) {
        // A null list leaves the current row as it is rather than clearing it.
        apps ?: return
        binding.customApp.run {
            removeAllViews()
            // These four keys are exactly the built-in entries initViews places in the pinned row,
            // so none of them shows up in both rows.
            val customContacts = apps.filter {
                (it.pkgName != "local_app_app_local") &&
                        (it.pkgName != "local_app_sf_setting") &&
                        it.pkgName != "local_app_sf_wallpaper" &&
                        (it.pkgName != "local_app_light_appstore")
            }
            // Tiles follow the custom list's order; an entry whose package is not in
            // LocalAppService's current list, or any entry while that list is null, is skipped.
            // Example: custom list [X, local_app_sf_setting, Y] with only Y found gives one tile,
            // Y, followed by the add tile.
            customContacts.forEach { appInfo ->
                LocalAppService.getInstance().apps.value?.find { it.pkg == appInfo.pkgName }
                    ?.let { addItem(this, it, true) }
            }
            // Trailing add tile, always placed last and present even when the filtered list is
            // empty; it has the same 68 size and 19 right margin as app tiles.
            FrameLayout(context).also {
                LinearLayout(it.context).run {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER
                    AppCompatImageView(context).apply {
                        load(R.drawable.icon_add, 0)
                        setImageTint(Colors.colorGray05_50)
                        this@run.addView(
                            this,
                            LinearLayout.LayoutParams(22.dpToPx(this@run), 22.dpToPx(this@run))
                        )
                    }
                    it.addView(this)
                }
                it.setOnClickListener {
                    if (isThrottled(500L)) return@setOnClickListener
                    gotoAppCustomEditMode()
                }
                // This drawable is the default; when the skin has a bg1_1 file, Glide replaces it
                // once the image is ready.
                it.setBackgroundResource(R.drawable.bg_theme1_custom_app)
                // 插件前景
                val mTheme = SkinService.getInstance().themeBean
                if (mTheme is Theme1Bean) {
                    // The foreground layer is added after the icon column so it draws over it, and
                    // it is added even when no image file exists.
                    FrameLayout(it.context).run {
                        val theme1Bean = mTheme as Theme1Bean
                        val plugin = theme1Bean.landBean?.pluginFg?.fg1_1
                        if (FileUtils.isFile(plugin)) {
                            Glide.with(App.getInstance())
                                .load(plugin)
                                .into(object : SimpleTarget<Drawable>() {
                                    override fun onResourceReady(
                                        resource: Drawable,
                                        transition: Transition<in Drawable>?
                                    ) {
                                        this@run.background = resource
                                    }
                                })
                        }
                        it.addView(this, FrameLayout.LayoutParams(-1, -1))
                    }
                    // 插件背景
                    val bg = mTheme.landBean?.pluginBg?.bg1_1
                    if (FileUtils.isFile(bg)) {
                        Glide.with(App.getInstance()).load(bg).into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                it.background = resource
                            }
                        })
                    }
                }
                val layoutParams = LinearLayout.LayoutParams(68.dpToPx(this), 68.dpToPx(this)).apply {
                    rightMargin = 19.dpToPx(this@run)
                }
                addView(it, layoutParams)
            }
        }
    }

    /**
     * Builds one 68 by 68 tile into parent: a centred column holding a 40-size icon and a one-line
     * label, a default background, then theme layers and red dots stacked in the order they are
     * added. local picks between launching the package directly and routing through the app page
     * when the entry has no uri.
     */
    private fun addItem(
        parent: LinearLayout,
        info: LocalAppInfo,
        local: Boolean
    ) {
        FrameLayout(parent.context).also { root ->
            val mTheme = SkinService.getInstance().themeBean
            // Both values are dp amounts: 8 is the top offset shared by the column and the grid
            // overlay, and 2 is the gap between icon and label.
            val rootPadding = 8
            val contextPadding = 2
            // 核心内同layout
            LinearLayout(root.context).run {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                // app icon
                AppCompatImageView(this.context).apply {
                    // When the skin is not a Theme1Bean, no image is loaded into the icon.
                    if (mTheme is Theme1Bean) {
                        // Each of the seven built-in keys has its own override field under
                        // landBean.pinApp. toString() turns a missing value into the text "null",
                        // which goes through the same isFile check, so the icon falls back to
                        // info.icon.
                        if (info.pkg == "local_app_app_local") {
                            val icon = mTheme.landBean?.pinApp?.localApp.toString()
                            if (FileUtils.isFile(icon)) {
                                // 自定义图标
                                this.load(icon, 8)
                            } else {
                                // 默认图标
                                this.load(info.icon, 8)
                            }
                        } else if (info.pkg == "local_app_car_service") {
                            val icon = mTheme.landBean?.pinApp?.carService.toString()
                            if (FileUtils.isFile(icon)) {
                                // 自定义图标
                                this.load(icon, 8)
                            } else {
                                // 默认图标
                                this.load(info.icon, 8)
                            }
                        } else if (info.pkg == "local_app_light_appstore") {
                            val icon = mTheme.landBean?.pinApp?.lightApp.toString()
                            if (FileUtils.isFile(icon)) {
                                // 自定义图标
                                this.load(icon, 8)
                            } else {
                                // 默认图标
                                this.load(info.icon, 8)
                            }
                        } else if (info.pkg == "local_app_sf_wallpaper") {
                            val icon = mTheme.landBean?.pinApp?.wallpaper.toString()
                            if (FileUtils.isFile(icon)) {
                                // 自定义图标
                                this.load(icon, 8)
                            } else {
                                // 默认图标
                                this.load(info.icon, 8)
                            }
                        } else if (info.pkg == "local_app_appstore") {
                            val icon = mTheme.landBean?.pinApp?.appStore.toString()
                            if (FileUtils.isFile(icon)) {
                                // 自定义图标
                                this.load(icon, 8)
                            } else {
                                // 默认图标
                                this.load(info.icon, 8)
                            }
                        } else if (info.pkg == "local_app_sf_setting") {
                            val icon = mTheme.landBean?.pinApp?.systemSetting.toString()
                            if (FileUtils.isFile(icon)) {
                                // 自定义图标
                                this.load(icon, 8)
                            } else {
                                // 默认图标
                                this.load(info.icon, 8)
                            }
                        } else if (info.pkg == "local_app_sf_back_home_launcher") {
                            val icon = mTheme.landBean?.pinApp?.backSystemHome.toString()
                            if (FileUtils.isFile(icon)) {
                                // 自定义图标
                                this.load(icon, 8)
                            } else {
                                // 默认图标
                                this.load(info.icon, 8)
                            }
                        } else if (FileUtils.isFile(mTheme.landBean?.thirdAppFg)) {
                            // When the skin has a third-party foreground file, other apps get a
                            // circle-cropped icon beneath that overlay instead of the load(…, 8)
                            // form.
                            load(info.icon) {
                                this.transform(CircleCrop())
                            }
                        } else {
                            this.load(info.icon, 8)
                        }
                    }
                    this.setOnClickListener { v ->
                        if (isThrottled(500L)) return@setOnClickListener
                        // An entry with a uri is an in-app route: it is navigated to and neither
                        // history saving nor package launch happens.
                        if (info.uri.isNotEmpty()) {
                            if (info.pkg == "local_app_sf_wallpaper") {
                                // 清除红点提示
                                viewModel.newCountLiveData.value = Theme.NewCount.getDefaultInstance()
                            }
                            v.navigationV2(info.uri)
                            return@setOnClickListener
                        }
                        // History is saved before the launch or navigation is attempted.
                        AppHistoryService.getInstance().saveAction(info.pkg)
                        if (local) {
                            launchPackage(info.pkg)
                        } else {
                            val uri =
                                Uri.parse("drarotia://launcher/app").buildUpon()
                                    .appendQueryParameter("package_name", info.pkg).toString()
                            navigationV2(this@apply.context, uri)
                        }
                    }
                    this.setOnLongClickListener {
                        // Long-press returns true in both branches, so it is always consumed, even
                        // when throttled.
                        if (isThrottled(500L)) return@setOnLongClickListener true
                        gotoAppCustomEditMode()
                        true
                    }
                    this@run.addView(this, LinearLayout.LayoutParams(40.dpToPx(this@run), 40.dpToPx(this@run)))
                }
                // app name
                AppCompatTextView(this.context).apply {
                    this.textSize = 10f
                    this.setTextColor(this.resources.getColor(Colors.colorGray05))
                    // A title from LocalAppService takes precedence; info.name is used only when
                    // that returns null.
                    val title = LocalAppService.getAppTitle(this.context, info.pkg)
                    if (title != null) {
                        this.text = title
                    } else {
                        this.text = info.name
                    }
                    this.maxLines = 1
                    this.ellipsize = TextUtils.TruncateAt.END
                    // 切换字体
                    if (mTheme is Theme1Bean) {
                        // runCatching keeps a failing typeface read from breaking the tile, and
                        // the default font stays in that case.
                        runCatching {
                            typeface = mTheme.landBean?.fontTypeface
                        }
                    }
                    this@run.addView(this, LinearLayout.LayoutParams(-2, -2).apply {
                        this.topMargin = contextPadding.dpToPx(this@run)
                    })
                }
                // 添加到父容器
                val layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = rootPadding.dpToPx(root)
                }
                root.addView(this, layoutParams)
            }
            // Default background is set before the theme block; a bg1_1 image, if present,
            // replaces it once Glide finishes.
            root.setBackgroundResource(R.drawable.bg_theme1_custom_app)
            if (mTheme is Theme1Bean) {
                // 第三方应用图标前景
                val theme1Bean = mTheme as Theme1Bean
                val grid = theme1Bean.landBean?.thirdAppFg
                // The grid overlay is 40 square at the same top offset as the icon, so it sits on
                // top of it. The seven built-in keys are excluded because they use their own
                // override icons.
                if (FileUtils.isFile(grid) &&
                    info.pkg != "local_app_app_local" &&
                    info.pkg != "local_app_car_service" &&
                    info.pkg != "local_app_light_appstore" &&
                    info.pkg != "local_app_sf_wallpaper" &&
                    info.pkg != "local_app_appstore" &&
                    info.pkg != "local_app_sf_setting" &&
                    info.pkg != "local_app_sf_back_home_launcher"
                ) {
                    FrameLayout(root.context).run {
                        Glide.with(App.getInstance())
                            .load(grid)
                            .into(object : SimpleTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    this@run.background = resource
                                }
                            })
                        val layoutParams = FrameLayout.LayoutParams(40.dpToPx(root), 40.dpToPx(root)).apply {
                            gravity = Gravity.CENTER_HORIZONTAL
                            topMargin = rootPadding.dpToPx(root)
                        }
                        root.addView(this, layoutParams)
                    }
                }
                // 插件前景
                FrameLayout(root.context).run {
                    // Full-size foreground layer added after the icon and grid layers but before
                    // the dots, so the dots draw on top; the empty frame is added even when the
                    // file is missing.
                    val plugin = theme1Bean.landBean?.pluginFg?.fg1_1
                    if (FileUtils.isFile(plugin)) {
                        Glide.with(App.getInstance()).load(plugin).into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                this@run.background = resource
                            }
                        })
                    }
                    root.addView(this, FrameLayout.LayoutParams(-1, -1))
                }
                // 插件背景
                val bg = mTheme.landBean?.pluginBg?.bg1_1
                if (FileUtils.isFile(bg)) {
                    Glide.with(App.getInstance()).load(bg).into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable,
                            transition: Transition<in Drawable>?
                        ) {
                            root.background = resource
                        }
                    })
                }
            }
            // 小红点 软件更新
            val updateEntity = UpgradeService.getInstance().updateEntity.value
            // Update state is read once when the tile is built, so this dot only changes when the
            // pinned row is rebuilt; only the setting and local-app tiles get it.
            if (updateEntity != null && updateEntity.isHasUpdate) {
                if (info.pkg == "local_app_sf_setting" ||
                    info.pkg == "local_app_app_local"
                ) {
                    val bg = View(root.context)
                    bg.setBackgroundResource(R.drawable.shape_notification_unread_bg)
                    // This sets gravity on the whole parent row, not just on this tile.
                    parent.gravity = Gravity.CENTER
                    val layoutParams = FrameLayout.LayoutParams(6.dpToPx(root), 6.dpToPx(root)).apply {
                        gravity = Gravity.END
                        topMargin = 8.dpToPx(root)
                        rightMargin = 12.dpToPx(root)
                    }
                    root.addView(bg, layoutParams)
                }
            }
            // 小红点 壁纸
            if (info.pkg == "local_app_sf_wallpaper") {
                val bg = View(root.context)
                bg.setBackgroundResource(R.drawable.shape_notification_unread_bg)
                parent.gravity = Gravity.CENTER
                // Held so the newCountLiveDataView observer can show or hide this dot later; a
                // missing value counts as 0, so the dot starts hidden.
                unreadDot = bg
                val count = viewModel.newCountLiveDataView.value?.theme ?: 0
                if (count > 0) {
                    bg.show()
                } else {
                    bg.hide()
                }
                val layoutParams = FrameLayout.LayoutParams(6.dpToPx(root), 6.dpToPx(root)).apply {
                    gravity = Gravity.END
                    topMargin = 8.dpToPx(root)
                    rightMargin = 12.dpToPx(root)
                }
                root.addView(bg, layoutParams)
            }
            // Every app tile is 68 by 68 with a 19 right margin, matching the add tile and the
            // plugin spacing.
            parent.addView(root, LinearLayout.LayoutParams(68.dpToPx(parent), 68.dpToPx(parent)).apply {
                this.rightMargin = 19.dpToPx(parent)
            })
        }
    }

    override fun initViews() {
        // Binding must be set first: every later step here and the container hand-off in onResume
        // read it.
        binding = LayoutFragmentHomeTheme1Binding.bind(rootView)
        // 拦截长按
        binding.fistLayout.setOnLongClickListener {
            // Returns true in both branches, so long-presses on this area are consumed and go no
            // further.
            if (isThrottled(500L)) return@setOnLongClickListener true
            true
        }
        // 自定义各类
        AppCustomService.getInstance().apps.observe(viewLifecycleOwner) { value ->
            uiRefresh(value)
        }
        // 本地获取顺序固定
        LocalAppService.getInstance().apps.observe(viewLifecycleOwner) { value ->
            if (value.isNullOrEmpty()) return@observe
            // The fixed order is local app, setting, wallpaper, music plugin, light app store.
            // Each getBuiltinAppInfo result is forced with !!, so a missing built-in entry throws.
            // An empty or null list skips the rebuild and keeps the old row.
            binding.pinApp.run {
                removeAllViews()
                addItem(this, LocalAppService.getInstance().getBuiltinAppInfo("local_app_app_local")!!, true)
                addItem(this, LocalAppService.getInstance().getBuiltinAppInfo("local_app_sf_setting")!!, true)
                addItem(this, LocalAppService.getInstance().getBuiltinAppInfo("local_app_sf_wallpaper")!!, true)
                // 宫格插件
                addView(HomePinPluginMusic(requireContext()), getPluginParams())
                addItem(this, LocalAppService.getInstance().getBuiltinAppInfo("local_app_light_appstore")!!, true)
            }
        }
        // 观测壁纸
        viewModel.newCountLiveDataView.observe(viewLifecycleOwner) {
            // Only the dot held in unreadDot is toggled; before the pinned row exists, the ?. call
            // does nothing.
            if (it.theme > 0) {
                unreadDot?.show()
            } else {
                unreadDot?.hide()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_home_theme1

    override fun onResume() {
        super.onResume()
        // Containers from this layout are handed to the base-class fields before
        // refreshFloatMapState runs.
        mapContainer = binding.fistLayout
        lyricContainer = binding.mapPluginFragment
        pluginContainer = binding.statusBar
        refreshFloatMapState()
        (activity as MainActivity?)?.run {
            // Paired with the removal in onPause, so the listener is attached only while resumed;
            // a null activity skips the call.
            addTouchListener(onTouchListener)
        }
    }

    override fun onPause() {
        super.onPause()
        (activity as MainActivity?)?.run {
            removeTouchListener(onTouchListener)
        }
    }

    override fun onPauseHook() {
        // Cancels FloatMoveService's global float ball whenever the base class invokes this hook.
        FloatMoveService.getInstance().cancelGlobalFloatBall()
    }

    /**
     * Runs the same three steps as gotoAppCustomEditMode for each EventEditModeStateChange
     * delivered, without the 500 ms throttle used by the click paths.
     */
    @Subscribe
    fun onAppCustomEditModeStatusChange(event: EventEditModeStateChange) {
        navigatorBarEnabled = true
        navigationV2(context, "drarotia://launcher/app/custom/edit/theme1")
        AppCustomService.reloadCustomApps()
    }
}
