/*
 * Builds the portrait home screen for theme 1: a row of pinned built-in entries with a music
 * plugin, and a row of user-chosen apps that ends in an add button. Two LiveData sources drive it.
 * The local app list rebuilds the pinned row, and the custom app list is filtered and drawn by
 * uiRefresh, which looks each entry up in the local app list. Both paths share addItem and
 * addEmptyItem, which build 68dp tiles and layer images from the active Theme1Bean skin. The
 * screen's width-to-height ratio (0.75 or more, or less) picks which containers receive the tiles.
 */
package com.drarotia.launcher.main.home.portrait

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventEditModeStateChange
import com.drarotia.launcher.base.extensions.dp2px
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPortHomeTheme1Binding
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
import com.xuexiang.xupdate.entity.UpdateEntity
import org.greenrobot.eventbus.Subscribe

class PortHomeTheme1Fragment : BaseFloatMapFragment() {
    /**
     * Assigned in initViews; every other method reads it, so none of them may run before initViews
     * has bound the root view.
     */
    private lateinit var binding: LayoutFragmentPortHomeTheme1Binding

    // 壁纸入口上的新主题角标
    private var wallpaperBadge: View? = null
    /**
     * Scoped to the activity, so the new-theme count observed here is the same ViewModel instance
     * that other fragments of that activity see.
     */
    private val themeStoreViewModel: ThemeStoreViewModel by activityViewModels()

    /**
     * Touch events are forwarded through a safe call, so while this is null they are dropped
     * without error.
     */
    private var mGestureDetector: GestureDetector? = null

    override fun getLayoutId(): Int = R.layout.layout_fragment_port_home_theme1

    /**
     * Sets up the binding and three observers: local apps rebuild the pinned row, custom apps
     * redraw the custom row, and the new-theme count toggles the wallpaper badge.
     */
    override fun initViews() {
        binding = LayoutFragmentPortHomeTheme1Binding.bind(rootView).apply {
            fistLayout.setOnLongClickListener {
                if (isThrottled(500)) return@setOnLongClickListener true
                return@setOnLongClickListener true
            }
        }

        // A null or empty emission leaves the previous pinned row in place. Each built-in lookup
        // uses !!, so a missing built-in entry throws here instead of leaving a gap.
        LocalAppService.getInstance().apps.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                binding.apply {
                    // The observer fires on every emission, so the row is cleared first; without
                    // this, tiles would pile up on each update.
                    pinApp.removeAllViews()
                    addItem(
                        pinApp,
                        LocalAppService.getInstance().getBuiltinAppInfo("local_app_app_local")!!,
                        true
                    )
                    addItem(
                        pinApp,
                        LocalAppService.getInstance().getBuiltinAppInfo("local_app_sf_setting")!!,
                        true
                    )
                    addItem(
                        pinApp,
                        LocalAppService.getInstance().getBuiltinAppInfo("local_app_sf_wallpaper")!!,
                        true
                    )
                    pinApp.addView(
                        HomePinPluginMusic(requireContext()),
                        getPluginParams()
                    )

                    // For example, 1080x1920 gives 0.5625, so the second line is shown and the app
                    // store tile goes into pinAppLine2. 1920x1080 gives about 1.78, so the line is
                    // hidden and the tile is appended to pinApp after the music plugin.
                    val ratio: Float =
                        ScreenUtils.getAppScreenWidth().toFloat() / ScreenUtils.getAppScreenHeight()
                    if (ratio >= 0.75f) {
                        scrollViewLine2.hide()
                        addItem(
                            pinApp,
                            LocalAppService.getInstance().getBuiltinAppInfo("local_app_light_appstore")!!,
                            true
                        )
                    } else {
                        scrollViewLine2.show()
                        pinAppLine2.removeAllViews()
                        addItem(
                            pinAppLine2,
                            LocalAppService.getInstance().getBuiltinAppInfo("local_app_light_appstore")!!,
                            true
                        )
                    }
                }
            }
        }

        // uiRefresh resolves each custom entry against LocalAppService's current value, so if
        // local apps have not loaded yet, only the add button appears for this emission.
        AppCustomService.getInstance().apps.observe(viewLifecycleOwner) {
            uiRefresh(it)
        }

        // The badge field is null until addItem builds the wallpaper tile. addItem also reads this
        // count itself when it creates the badge, so either order ends with the right visibility.
        themeStoreViewModel.newCountLiveDataView.observe(viewLifecycleOwner) { newCount ->
            if (newCount.theme > 0) {
                wallpaperBadge?.show()
            } else {
                wallpaperBadge?.gone()
            }
        }
    }

    /**
     * The plugin gets the same 68dp height and 19dp right margin as the app tiles, so it lines up
     * with them in the pinned row, at 242dp wide.
     */
    private fun getPluginParams(): LinearLayout.LayoutParams {
        val context: Context = requireContext()
        return LinearLayout.LayoutParams(
            context.dp2px(242),
            context.dp2px(68)
        ).apply {
            rightMargin = context.dp2px(19)
        }
    }


    /**
     * Registering here and removing in onPause keeps the touch listener attached only while the
     * fragment is resumed. The float map containers are pointed at this layout before the state
     * refresh.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.addTouchListener(onTouchListener)
        mapContainer = binding.mapPluginFragment
        lyricContainer = binding.musicPluginFragment
        pluginContainer = binding.statusBar
        super.refreshFloatMapState()
    }

    override fun onPause() {
        super.onPause()
        (activity as MainActivity?)?.removeTouchListener(onTouchListener)
    }

    override fun onPauseHook() {
        FloatMoveService.getInstance().cancelGlobalFloatBall()
    }

    /**
     * Held in one val so the same reference goes to both addTouchListener and removeTouchListener.
     * Exceptions from the detector are caught and printed so they do not reach the activity's
     * dispatch.
     */
    private val onTouchListener: MainOnTouchListener = object : MainOnTouchListener {
        override fun onTouch(event: MotionEvent?) {
            event?.let {
                try {
                    mGestureDetector?.onTouchEvent(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     *  刷新自定义应用区域
     */
    private fun uiRefresh(customs: List<AppCustomBean>?) {
        // A null list leaves the current custom tiles untouched.
        if (customs == null) return

        val ratio: Float =
            ScreenUtils.getAppScreenWidth().toFloat() / ScreenUtils.getAppScreenHeight()

        // Drops the four built-in keys that the pinned rows already show, keeping the original
        // order of the remaining entries.
        val iterator: Iterator<AppCustomBean> = customs.iterator()
        val itlist: MutableList<AppCustomBean> = mutableListOf<AppCustomBean>()
        while (iterator.hasNext()) {
            val it = iterator.next()
            if (!ServiceShortcuts.areLocalAppStringsEqual(LocalAppService, it.pkgName, "local_app_app_local") &&
                !ServiceShortcuts.areLocalStringsEqual(it.pkgName, "local_app_sf_setting")
                && !ServiceShortcuts.areLocalStringsEqual(it.pkgName, "local_app_sf_wallpaper")
                && !ServiceShortcuts.areLocalStringsEqual(it.pkgName, "local_app_light_appstore")
            ) {
                itlist.add(it)
            }
        }

        // Uses the same 0.75 threshold as the pinned row: wide screens fill fistLayout and
        // narrower ones fill customAppEx.
        if (ratio >= 0.75f) {
            binding.fistLayout.apply {
                removeAllViews()
                itlist.forEach {
                    // A custom entry whose pkgName matches no LocalAppInfo is skipped without a
                    // tile. Each entry does a linear search of the local list.
                    LocalAppService.getInstance().apps.value?.find { ai -> ai.pkg == it.pkgName }
                        ?.let { info ->
                            addItem(this, info, true)
                        }
                }
                // The add button is always appended last, so an empty filtered list still shows
                // it.
                addEmptyItem(this)
            }
        } else {
            binding.customAppEx.apply {
                removeAllViews()
                itlist.forEach {
                    LocalAppService.getInstance().apps.value?.find { ai -> ai.pkg == it.pkgName }
                        ?.let { info ->
                            addItem(this, info, true)
                        }
                }
                addEmptyItem(this)
            }
        }
    }

    /**
     * Reached from the add button, from a long press on any app tile and from
     * EventEditModeStateChange. It enables the navigator bar flag, opens the theme 1 edit route,
     * then asks for a custom app refresh.
     */
    private fun gotoAppCustomEditMode() {
        navigatorBarEnabled = true;
        context.navigationV2(
            "drarotia://launcher/app/custom/edit/theme1"
        )
        ServiceShortcuts.refreshCustomApps(AppCustomService)
    }

    //添加按钮
    private fun addEmptyItem(group: LinearLayout) {

        // The add tile is a FrameLayout holding a centred 22dp add icon tinted gray, placed on the
        // same tile background as the app tiles.
        val itemLayout = FrameLayout(group.context).apply {
            val childView: LinearLayout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                addView(AppCompatImageView(context).apply {
                    load(R.drawable.icon_add, 0)
                    setImageTint(Colors.colorGray05_50)
                }, LinearLayout.LayoutParams(
                    22.dpToPx(this),
                    22.dpToPx(this)
                ))

            }

            addView(childView);
            setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                gotoAppCustomEditMode()
            }
            setBackgroundResource(R.drawable.bg_theme1_custom_app)
            // With a Theme1Bean skin, a full-size foreground frame is stacked over the icon, and
            // the tile background is replaced once the skin image loads. Other skins keep the
            // default background.
            SkinService.getInstance3().themeBean.let {
                if (it is Theme1Bean) {
                    val bgFrameLayout = FrameLayout(context)
                    // Each image loads only when the path is an existing file; otherwise the
                    // overlay stays empty. Glide is bound to the application context, so loads
                    // follow the app's lifecycle, not this fragment's.
                    if (FileUtils.isFile(it.portBean?.pluginFg?.fg1_1)) {
                        Glide.with(App.getInstance())
                            .load(it.portBean?.pluginFg?.fg1_1)
                            .into(object : SimpleTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    bgFrameLayout.setBackgroundDrawable(resource)
                                }
                            })
                    }
                    addView(
                        bgFrameLayout,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                    )
                    if (FileUtils.isFile(it.portBean?.pluginBg?.bg1_1)) {
                        Glide.with(App.getInstance())
                            .load(it.portBean?.pluginBg?.bg1_1)
                            .into(object : SimpleTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?
                                ) {
                                    setBackgroundDrawable(resource)
                                }
                            })
                    }
                }
            }

        }
        // Uses the same 68dp square with a 19dp right margin as addItem, so the add button lines
        // up with the app tiles.
        group.addView(
            itemLayout,
            LinearLayout.LayoutParams(
                68.dpToPx(group),
                68.dpToPx(group)
            ).apply {
                rightMargin = 19.dpToPx(group)
            })
    }


    /**
     * Builds one 68dp tile: a 40dp icon, a one-line label, optional skin overlays, and badges.
     * startAndFinish true launches the package directly; false opens the launcher's app route with
     * package_name set. Every call in this class passes true.
     */
    private fun addItem(group: LinearLayout, info: LocalAppInfo, startAndFinish: Boolean) {
        val itemLayout = FrameLayout(group.context).apply item@{
            setBackgroundResource(R.drawable.bg_theme1_custom_app)
            val skinBean = SkinService.getInstance3().themeBean

            val childView: LinearLayout = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                addView(AppCompatImageView(context).apply {
                    // The app's own icon is loaded first, and the matching skin image replaces it
                    // only when its file exists, so a skin without that image falls back to the
                    // default.
                    load(info.icon, 8)
                    if (skinBean is Theme1Bean) {
                        if (ServiceShortcuts.areLocalAppStringsEqual(LocalAppService, info.pkg, "local_app_app_local")) {
                            if (FileUtils.isFile(skinBean.portBean?.pinApp?.localApp.toString())) {
                                load(
                                    skinBean.portBean?.pinApp?.localApp.toString(),
                                    8
                                )
                            }
                        } else if (ServiceShortcuts.areLocalStringsEqual(info.pkg, "local_app_car_service")) {
                            if (FileUtils.isFile(skinBean.portBean?.pinApp?.carService.toString())) {
                                load(
                                    skinBean.portBean?.pinApp?.carService.toString(),
                                    8
                                )
                            }
                        } else if (ServiceShortcuts.areLocalStringsEqual(info.pkg, "local_app_light_appstore")) {
                            if (FileUtils.isFile(skinBean.portBean?.pinApp?.lightApp.toString())) {
                                load(
                                    skinBean.portBean?.pinApp?.lightApp.toString(),
                                    8
                                )
                            }
                        } else if (ServiceShortcuts.areLocalStringsEqual(info.pkg, "local_app_sf_wallpaper")) {
                            if (FileUtils.isFile(skinBean.portBean?.pinApp?.wallpaper.toString())) {
                                load(
                                    skinBean.portBean?.pinApp?.wallpaper.toString(),
                                    8
                                )
                            }
                        } else if (ServiceShortcuts.areLocalStringsEqual(info.pkg, "local_app_appstore")) {
                            if (FileUtils.isFile(skinBean.landBean?.pinApp?.appStore.toString())) {
                                load(
                                    skinBean.landBean?.pinApp?.appStore.toString(),
                                    8
                                )
                            }
                        } else if (ServiceShortcuts.areLocalStringsEqual(info.pkg, "local_app_sf_setting")) {
                            if (FileUtils.isFile(skinBean.landBean?.pinApp?.systemSetting.toString())) {
                                load(
                                    skinBean.landBean?.pinApp?.systemSetting.toString(),
                                    8
                                )
                            }
                        } else if (ServiceShortcuts.areLocalStringsEqual(info.pkg, "local_app_sf_back_home_launcher")) {
                            if (FileUtils.isFile(skinBean.landBean?.pinApp?.backSystemHome.toString())) {
                                load(
                                    skinBean.landBean?.pinApp?.backSystemHome.toString(),
                                    8
                                )
                            }
                        } else {
                            // For any other app, when the skin has a third-app foreground file,
                            // the icon is reloaded circle-cropped. The foreground image itself is
                            // layered later in this method under the same file check.
                            if (FileUtils.isFile(skinBean.portBean?.thirdAppFg)) {
                                load(info.icon) { transform(CircleCrop()) }
                            }
                        }
                    }
                    // A non-empty uri takes precedence and returns early, so history is saved only
                    // for package launches and in-app app routes.
                    setOnClickListener {
                        if (isThrottled(500)) return@setOnClickListener
                        if (info.uri.isNotEmpty()) {
                            it.navigationV2(info.uri)
                            return@setOnClickListener
                        }
                        AppHistoryService.getInstance().saveAction(info.pkg)
                        if (startAndFinish) {
                            launchPackage(info.pkg)
                        } else {
                            context.navigationV2(
                                Uri.parse("drarotia://launcher/app").buildUpon()
                                    .appendQueryParameter("package_name", info.pkg)
                                    .toString()
                            )
                        }
                    }
                    // Returning true, including when throttled, consumes the long press so the
                    // click listener does not also fire.
                    setOnLongClickListener {
                        if (isThrottled(500)) return@setOnLongClickListener true
                        gotoAppCustomEditMode()
                        return@setOnLongClickListener true
                    }
                }, LinearLayout.LayoutParams(
                    40.dpToPx(this),
                    40.dpToPx(this)
                ))

                val textParent: LinearLayout = this
                addView(AppCompatTextView(context).apply {
                    textSize = 10f
                    setTextColor(resources.getColor(Colors.colorGray05))
                    // Falls back to info.name when getAppTitle returns null.
                    text = LocalAppService.getAppTitle(context, info.pkg) ?: info.name
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    if (skinBean is Theme1Bean) {
                        // Any error from the skin's font is swallowed, leaving the default
                        // typeface on the label.
                        try {
                            typeface = skinBean.portBean?.fontTypeface
                        } catch (_: Throwable) {
                        }
                    }
                }, LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    topMargin = 2.dpToPx(textParent)
                })

            }


            // The 8dp top offset here matches the overlay below, so the 40dp foreground sits
            // exactly on the 40dp icon.
            addView(childView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                topMargin = 8.dpToPx(this@item)
            })

            // The third-app overlay check leaves out exactly the seven keys that have their own
            // skin icons above, so only other apps get the foreground frame.
            if (skinBean is Theme1Bean) {
                //第三方应用图标前景图
                if (FileUtils.isFile(skinBean.portBean?.thirdAppFg) &&
                    !ServiceShortcuts.areLocalAppStringsEqual(LocalAppService, info.pkg, "local_app_app_local") &&
                    !ServiceShortcuts.areLocalStringsEqual(info.pkg, "local_app_car_service") &&
                    !ServiceShortcuts.areLocalStringsEqual(info.pkg, "local_app_light_appstore") &&
                    !ServiceShortcuts.areLocalStringsEqual(info.pkg, "local_app_sf_wallpaper") &&
                    !ServiceShortcuts.areLocalStringsEqual(info.pkg, "local_app_appstore") &&
                    !ServiceShortcuts.areLocalStringsEqual(info.pkg, "local_app_sf_setting") &&
                    !ServiceShortcuts.areLocalStringsEqual(info.pkg, "local_app_sf_back_home_launcher")
                ) {
                    val frameLayout = FrameLayout(context)
                    Glide.with(App.getInstance())
                        .load(skinBean.portBean?.thirdAppFg)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                frameLayout.setBackgroundDrawable(resource)
                            }
                        })
                    // Uses the icon's 40dp size, horizontal centring and 8dp top margin, so the
                    // overlay covers the icon.
                    val params = FrameLayout.LayoutParams(
                        40.dpToPx(this@item),
                        40.dpToPx(this@item),
                        Gravity.CENTER_HORIZONTAL
                    ).apply {
                        topMargin = 8.dpToPx(this@item)
                    }

                    addView(
                        frameLayout, params
                    )
                }
                //添加插件前景图
                val frameLayout = FrameLayout(context)
                // This plugin foreground frame is added after the icon, so it draws above it
                // across the whole tile even when no image loads.
                if (FileUtils.isFile(skinBean.portBean?.pluginFg?.fg1_1)) {
                    Glide.with(App.getInstance())
                        .load(skinBean.portBean?.pluginFg?.fg1_1)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                frameLayout.setBackgroundDrawable(resource)
                            }
                        })
                }
                addView(
                    frameLayout, FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
                if (FileUtils.isFile(skinBean.portBean?.pluginBg?.bg1_1)) {
                    Glide.with(App.getInstance())
                        .load(skinBean.portBean?.pluginBg?.bg1_1)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                setBackgroundDrawable(resource)
                            }
                        })
                }
            }
            // Reads the update state once while the tile is built. It is not observed, so the dot
            // only changes when the row is rebuilt.
            val updateEntity: UpdateEntity? = UpgradeService.getInstance().updateEntity.value
            if (updateEntity != null && updateEntity.isHasUpdate && (ServiceShortcuts.areLocalAppStringsEqual(
                    LocalAppService, info.pkg, "local_app_sf_setting"
                ) || ServiceShortcuts.areLocalStringsEqual(info.pkg, "local_app_app_local"))
            ) {
                val unreadView = View(context).apply {
                    setBackgroundResource(R.drawable.shape_notification_unread_bg)
                    group.gravity = Gravity.CENTER
                }
                addView(
                    unreadView, FrameLayout.LayoutParams(
                        6.dpToPx(this@item),
                        6.dpToPx(this@item),
                        Gravity.END
                    ).apply {
                        topMargin = 8.dpToPx(this@item)
                        rightMargin = 12.dpToPx(this@item)
                    })
            }
            // The badge view is stored in wallpaperBadge so the initViews observer can toggle it.
            // Each rebuild of the pinned row replaces the reference with the new tile's view.
            if (ServiceShortcuts.areLocalAppStringsEqual(LocalAppService, info.pkg, "local_app_sf_wallpaper")) {
                val wallpaperBadgeView = View(context).apply {
                    setBackgroundResource(R.drawable.shape_notification_unread_bg)
                    group.gravity = Gravity.CENTER
                    wallpaperBadge = this
                    if ((themeStoreViewModel.newCountLiveDataView.value?.theme ?: 0) > 0) {
                        show()
                    } else {
                        gone()
                    }
                }
                addView(
                    wallpaperBadgeView, FrameLayout.LayoutParams(
                        6.dpToPx(this@item),
                        6.dpToPx(this@item),
                        Gravity.END
                    ).apply {
                        topMargin = 8.dpToPx(this@item)
                        rightMargin = 12.dpToPx(this@item)
                    })
            }
        }

        // Every app tile gets a 68dp square with a 19dp right margin, which is what keeps the
        // icons, plugin and add button evenly spaced.
        group.addView(
            itemLayout,
            LinearLayout.LayoutParams(
                68.dpToPx(group),
                68.dpToPx(group)
            ).apply {
                rightMargin = 19.dpToPx(group)
            })
    }

    /**
     * EventBus calls this when an EventEditModeStateChange is posted to a bus this fragment is
     * registered on. Whatever the event holds, it opens edit mode.
     */
    @Subscribe
    fun onAppCustomEditModeStatusChange(event: EventEditModeStateChange) {
        gotoAppCustomEditMode()
    }
}
