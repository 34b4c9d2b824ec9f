/*
 * Builds the portrait home screen and its rows of app tiles. On each resume it registers a touch
 * listener with the hosting activity and hands the map, lyric and status-bar containers to the
 * base float-map logic before refreshing it. Two LiveData observers rebuild the tile rows. The
 * local app list fills the pinned row with three built-in tiles, a music plugin view and the
 * app-store tile, while the custom app list fills a row chosen by the screen's width-to-height
 * ratio. Tiles are assembled in code by addItem and addEmptyItem, and long presses, the add tile
 * and the subscribed edit-mode event all open the custom-app edit route.
 */
package com.drarotia.launcher.main.home.portrait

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
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventEditModeStateChange
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.goneView
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.extensions.showView
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPortHomeBinding
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.home.base.BaseFloatMapFragment
import com.drarotia.launcher.main.home.plugin.HomePinPluginMusic
import com.drarotia.launcher.main.listener.MainOnTouchListener
import com.drarotia.launcher.main.navigator.navigatorBarEnabled
import com.drarotia.launcher.main.themestore.viewmodel.ThemeStoreViewModel
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.floatball.FloatMoveService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcher.service.utils.launchPackage
import org.greenrobot.eventbus.Subscribe

class PortHomeFragment : BaseFloatMapFragment() {
    /**
     * Scoped to the activity, so the new-count data observed below is shared with other fragments
     * of the same activity.
     */
    val themeStoreViewModel: ThemeStoreViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_port_home
    }

    /**
     * Assigned in initViews from rootView; onResume reads it, so initViews must have run before
     * the first resume.
     */
    private lateinit var binding: LayoutFragmentPortHomeBinding
    /**
     * Holds the dot of the most recently built wallpaper tile so the theme-store observer can
     * toggle it; until that tile exists it is null and the safe calls skip the update.
     */
    private var wallpaperDot: View? = null

    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.addTouchListener(touchListener)
        // The containers are reassigned on every resume before refreshFloatMapState runs, so the
        // base class always works with this layout's views.
        mapContainer = binding.mapPluginFragment
        lyricContainer = binding.musicPluginFragment
        pluginContainer = binding.statusBar
        refreshFloatMapState()
    }

    override fun onPause() {
        super.onPause()
        (activity as MainActivity?)?.removeTouchListener(touchListener)
    }

    override fun onPauseHook() {
        FloatMoveService.getInstance().cancelGlobalFloatBall()
    }

    override fun initViews() {
        binding = LayoutFragmentPortHomeBinding.bind(rootView)
        binding.fistLayout.setOnLongClickListener {
            if (isThrottled(500L)) {
                return@setOnLongClickListener true
            }
            return@setOnLongClickListener true
        }
        // Rebuilt on every emission; a null or empty list leaves the previous tiles in place. The
        // non-null assertions throw if the service has no entry for one of the built-in keys.
        LocalAppService.getInstance().apps.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                val customLayout = binding.pinApp
                // Clearing first keeps a repeated emission from appending duplicate tiles.
                customLayout.removeAllViews()
                addItem(
                    customLayout,
                    LocalAppService.getInstance().getBuiltinAppInfo("local_app_app_local")!!,
                    true
                )
                addItem(
                    customLayout,
                    LocalAppService.getInstance().getBuiltinAppInfo("local_app_sf_setting")!!,
                    true
                )
                addItem(
                    customLayout,
                    LocalAppService.getInstance().getBuiltinAppInfo("local_app_sf_wallpaper")!!,
                    true
                )

                // The music plugin follows the three built-in tiles, sized by getPluginParams.
                customLayout.addView(HomePinPluginMusic(requireContext()), getPluginParams())
                // Wide screens keep the app store in the first row and hide the second row
                if ((ScreenUtils.getAppScreenWidth() / ScreenUtils.getAppScreenHeight()
                        .toFloat()) >= 0.75f
                ) {
                    binding.scrollViewLine2.goneView()
                    // For a 1200x1600 screen the ratio is exactly 0.75, so the store tile follows
                    // the music plugin in this row; for 1080x1920 it is 0.5625 and the else branch
                    // places it alone in the second row.
                    addItem(
                        customLayout,
                        LocalAppService.getInstance()
                            .getBuiltinAppInfo("local_app_light_appstore")!!,
                        true
                    )
                } else {
                    binding.scrollViewLine2.showView()
                    val customLayout2 = binding.pinAppLine2
                    // Only this branch clears the second row, because the wide branch hides that
                    // row instead.
                    customLayout2.removeAllViews()
                    addItem(
                        customLayout2,
                        LocalAppService.getInstance()
                            .getBuiltinAppInfo("local_app_light_appstore")!!,
                        true
                    )
                }
            }
        }
        // A null list is ignored; an empty list still rebuilds the row with just the add tile.
        AppCustomService.getInstance().apps.observe(viewLifecycleOwner) {
            if (it != null) {
                // Uses the same 0.75 threshold as the pinned row, so custom apps go to customAppEx
                // exactly when the second pinned row is hidden, and to customApp otherwise.
                val screenRatio =
                    ScreenUtils.getAppScreenWidth() / ScreenUtils.getAppScreenHeight().toFloat()
                // Drops the four built-in keys already placed in the pinned rows so they are not
                // shown twice.
                val customApps = it.filter { appCustomBean ->
                    appCustomBean.pkgName != "local_app_app_local" &&
                            appCustomBean.pkgName != "local_app_sf_setting" &&
                            appCustomBean.pkgName != "local_app_sf_wallpaper" &&
                            appCustomBean.pkgName != "local_app_light_appstore"
                }
                if (screenRatio >= 0.75f) {
                    binding.customAppEx.apply {
                        val customLayout = this
                        removeAllViews()
                        customApps.forEach { appCustomBean ->
                            LocalAppService.getInstance().apps.value?.find {
                                it.pkg == appCustomBean.pkgName
                            }?.let { localApp ->
                                addItem(customLayout, localApp, true)
                            }
                        }
                        // The add tile always closes the row, so it appears even when no custom
                        // app matched.
                        addEmptyItem(customLayout)
                    }
                } else {
                    binding.customApp.apply {
                        val customLayout = this
                        removeAllViews()
                        customApps.forEach { appCustomBean ->
                            LocalAppService.getInstance().apps.value?.find {
                                it.pkg == appCustomBean.pkgName
                            }?.let { localApp ->
                                addItem(customLayout, localApp, true)
                            }
                        }
                        addEmptyItem(customLayout)
                    }
                }
            }
        }
        themeStoreViewModel.newCountLiveDataView.observe(viewLifecycleOwner) {
            // Any positive theme count shows the dot and zero hides it.
            if (it.theme > 0) {
                wallpaperDot?.showView()
            } else {
                wallpaperDot?.hideView()
            }
        }
    }

    /**
     * Builds a 68dp square tile with a 40dp icon, a one-line label and, for some built-ins, a 6dp
     * unread dot. When canIntercept is true, the package is launched directly; otherwise it goes
     * through the drarotia app route.
     */
    private fun addItem(container: LinearLayout, localApp: LocalAppInfo, canIntercept: Boolean) {
        // The frame is the 68dp tile with the themed background, and the vertical layout inside it
        // stacks the icon above the label.
        val customFrameLayout = FrameLayout(container.context).apply {
            setBackgroundResource(R.drawable.bg_theme1_custom_app)
        }
        val layout = LinearLayout(customFrameLayout.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        val imageView = AppCompatImageView(layout.context).apply {
            load(localApp.icon, 8)
            setOnClickListener {
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                // A non-empty uri takes precedence over the package and is routed without saving
                // history. Only package launches are first recorded through saveAction.
                if (localApp.uri.isNotEmpty()) {
                    it.navigationV2(localApp.uri)
                } else {
                    AppHistoryService.getInstance().saveAction(localApp.pkg)
                    if (canIntercept) {
                        launchPackage(localApp.pkg)
                    } else {
                        navigationV2(
                            context, Uri.parse("drarotia://launcher/app").buildUpon()
                                .appendQueryParameter("package_name", localApp.pkg).toString()
                        )
                    }
                }
            }
            // The long press is consumed even while throttled, so no other long-click handling
            // runs. Otherwise it opens custom edit mode.
            setOnLongClickListener {
                if (isThrottled(500L)) {
                    return@setOnLongClickListener true
                }
                gotoAppCustomEditMode()
                return@setOnLongClickListener true
            }
        }
        layout.addView(imageView, LinearLayout.LayoutParams(
            40.dpToPx(layout),
            40.dpToPx(layout)
        ))
        val textView = AppCompatTextView(layout.context).apply {
            textSize = 10f
            setTextColor(resources.getColor(Colors.colorGray05))
            // Prefers the title resolved by LocalAppService and falls back to the stored name when
            // that returns null.
            text = LocalAppService.getAppTitle(context, localApp.pkg) ?: localApp.name
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
        }
        layout.addView(textView, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        ).apply {
            topMargin = 2.dpToPx(layout)
        })
        customFrameLayout.addView(layout, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            topMargin = 8.dpToPx(customFrameLayout)
        })
        // Update dots are added only if the update entity already has a value when the tile is
        // built. Later changes to it do not add them to tiles that already exist.
        UpgradeService.getInstance().updateEntity.value?.let { entity ->
            if (entity.isHasUpdate) {
                when (localApp.pkg) {
                    "local_app_sf_setting",
                    "local_app_app_local", -> {
                        val dotView = View(customFrameLayout.context).apply {
                            setBackgroundResource(R.drawable.shape_notification_unread_bg)
                            // This sets the gravity of the whole row container, not of the dot
                            // view.
                            container.gravity = Gravity.CENTER
                        }
                        customFrameLayout.addView(dotView, FrameLayout.LayoutParams(
                            6.dpToPx(customFrameLayout), 6.dpToPx(customFrameLayout)
                        ).apply {
                            gravity = Gravity.END
                            topMargin = 6.dpToPx(customFrameLayout)
                            rightMargin = 6.dpToPx(customFrameLayout)
                        })
                    }
                }
            }
        }
        // The wallpaper tile's dot is always added, and only its visibility changes. It starts
        // from the current theme count, with a missing value treated as zero, and later counts
        // reach it through wallpaperDot.
        if (localApp.pkg == "local_app_sf_wallpaper") {
            val dotView = View(customFrameLayout.context).apply {
                setBackgroundResource(R.drawable.shape_notification_unread_bg)
                container.gravity = Gravity.CENTER
                // These params are replaced by the 6dp FrameLayout params passed to addView below.
                layoutParams = ViewGroup.LayoutParams(
                    ConvertUtils.dp2px(6f),
                    ConvertUtils.dp2px(6f)
                )
            }
            wallpaperDot = dotView
            if ((themeStoreViewModel.newCountLiveDataView.value?.theme
                    ?: 0) > 0
            ) {
                dotView.showView()
            } else {
                dotView.hideView()
            }
            customFrameLayout.addView(dotView, FrameLayout.LayoutParams(
                6.dpToPx(customFrameLayout), 6.dpToPx(customFrameLayout)
            ).apply {
                gravity = Gravity.END
                topMargin = 6.dpToPx(customFrameLayout)
                rightMargin = 6.dpToPx(customFrameLayout)
            })
        }
        // Each tile is 68x68dp with a 19dp gap on its right, the same as the add tile and the
        // plugin view, so items in a row stay evenly spaced.
        container.addView(customFrameLayout,
            LinearLayout.LayoutParams(
                68.dpToPx(container),
                68.dpToPx(container)
            ).apply {
                rightMargin = 19.dpToPx(container)
            })
    }

    /**
     * Builds a tile with the same 68dp size and background that holds only a 22dp tinted add icon.
     * Unlike app tiles, the whole frame is clickable and opens edit mode.
     */
    private fun addEmptyItem(container: LinearLayout) {
        val customFrameLayout = FrameLayout(container.context).apply {
            setBackgroundResource(R.drawable.bg_theme1_custom_app)
        }
        val layout = LinearLayout(customFrameLayout.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        val imageView = AppCompatImageView(layout.context).apply {
            load(R.drawable.icon_add, 0)
            setImageTint(Colors.colorGray05_50)
        }
        layout.addView(imageView, LinearLayout.LayoutParams(
            22.dpToPx(layout),
            22.dpToPx(layout)
        ))
        customFrameLayout.addView(layout)
        customFrameLayout.setOnClickListener {
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            gotoAppCustomEditMode()
        }
        container.addView(customFrameLayout,
            LinearLayout.LayoutParams(
                68.dpToPx(container),
                68.dpToPx(container)
            ).apply {
                rightMargin = 19.dpToPx(container)
            })
    }

    /**
     * Matches the tiles' 68dp height and 19dp right margin, so the 242dp-wide plugin lines up with
     * them in the row.
     */
    private fun getPluginParams(): ViewGroup.LayoutParams {
        return LinearLayout.LayoutParams(
            requireContext().dpToPx(242),
            requireContext().dpToPx(68),
        ).apply {
            rightMargin = requireContext().dpToPx(19)
        }
    }

    /**
     * Enables the navigator bar before navigating to the edit route, then asks the custom-app
     * service to reload its apps.
     */
    private fun gotoAppCustomEditMode() {
        navigatorBarEnabled = true
        navigationV2(context, "drarotia://launcher/app/custom/edit/theme1")
        AppCustomService.getInstance().reloadCustomApps()
    }

    /**
     * Forwards each non-null touch from the activity to the gesture detector. Exceptions are
     * printed and swallowed, so a failure here does not propagate into the activity's touch
     * handling.
     */
    private val touchListener: MainOnTouchListener = object : MainOnTouchListener {
        override fun onTouch(ev: MotionEvent?) {
            try {
                ev?.let {
                    mGestureDetector?.onTouchEvent(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val mGestureDetector: GestureDetector? = null

    /**
     * Every edit-mode state change event opens the edit route and reloads custom apps; the event's
     * fields are not read.
     */
    @Subscribe
    fun onAppCustomEditModeStatusChange(event: EventEditModeStateChange) {
        gotoAppCustomEditMode()
    }
}
