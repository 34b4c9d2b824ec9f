/*
 * Runs the theme-0 dock, which has fixed home, theme store and app store buttons plus a row of
 * user-chosen app shortcuts. The row is built by hand from AppCustomService entries that are
 * matched to installed apps in LocalAppService. The global navigatorBarEnabled flag switches the
 * bar between normal use, where taps open pages or launch apps, and edit use, where the fixed
 * buttons do nothing and each shortcut gets a delete badge. Long presses on most items open the
 * custom-app edit page and set that flag. Unread badges follow UpgradeService and the shared
 * ThemeStoreViewModel.
 */
package com.drarotia.launcher.main.navigator

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventEditModeStateChange
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentNavigatorBarBinding
import com.drarotia.launcher.main.themestore.viewmodel.ThemeStoreViewModel
import com.drarotia.launcher.oneplusx.event.post
import com.drarotia.launcher.oneplusx.event.toTaggedEvent
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.customapp.AppCustomBean
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcher.service.utils.launchPackage
import org.greenrobot.eventbus.Subscribe

/**
 * File-level flag shared by every instance and read by uiRefresh and the click handlers;
 * gotoAppCustomEditMode and the event handler set it to true, and nothing in this class sets it
 * back.
 */
var navigatorBarEnabled: Boolean = false

/**
 * Set when the theme-1 dock opens its custom-app edit page.
 */
var appCustomEditMode = false

class NavigatorBarFragment : BaseFragment() {

    /**
     * Assigned in initViews; uiRefresh uses it, so calling uiRefresh before initViews throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutFragmentNavigatorBarBinding
    /**
     * Scoped to the activity, so other fragments of the same activity see the same new-count data
     * that the theme store button resets.
     */
    private val viewModel: ThemeStoreViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.layout_fragment_navigator_bar

    override fun isEventBusEnabled(): Boolean = true

    /**
     * Does the same work as gotoAppCustomEditMode when an edit-mode change event arrives; with no
     * thread mode given, EventBus runs it on the thread that posted the event.
     */
    @Subscribe
    fun onAppCustomEditModeStatusChange(event: EventEditModeStateChange) {
        navigatorBarEnabled = true
        context.navigationV2("drarotia://launcher/app/custom/edit/theme1")
        AppCustomService.reloadCustomApps()
    }

    /**
     * The flag is set before navigating and reloading, so any shortcut rebuild that follows uses
     * the edit layout with delete badges.
     */
    private fun gotoAppCustomEditMode() {
        navigatorBarEnabled = true
        context.navigationV2("drarotia://launcher/app/custom/edit/theme1")
        AppCustomService.reloadCustomApps()
    }

    override fun initViews() {
        binding = LayoutFragmentNavigatorBarBinding.bind(rootView)
        binding.home.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // In normal mode a tap posts the tagged lock-screen event; in edit mode the tap does
            // nothing.
            if (!navigatorBarEnabled) {
                post("key_ai_open_lock_screen".toTaggedEvent())
                return@setOnClickListener
            }
        }
        binding.persistentApp.setOnLongClickListener {
            // Long-press handlers return true even when throttled, so the press is consumed and no
            // click follows.
            if (isThrottled(500L)) return@setOnLongClickListener true
            gotoAppCustomEditMode()
            true
        }
        binding.sfWallpaper.setOnClickListener { view ->
            if (isThrottled(500L)) return@setOnClickListener
            // As with home, the click acts only when the bar is not in edit mode.
            if (!navigatorBarEnabled) {
                viewModel.newCountLiveData.value = Theme.NewCount.getDefaultInstance() //打开主题列表则清除红点
                view.navigationV2("drarotia://launcher/theme/store")
                return@setOnClickListener
            }
        }
        binding.sfWallpaper.setOnLongClickListener {
            if (isThrottled(500L)) return@setOnLongClickListener true
            gotoAppCustomEditMode()
            true
        }
        binding.appStore.setOnClickListener { view ->
            if (isThrottled(500L)) return@setOnClickListener
            if (!navigatorBarEnabled) {
                view.navigationV2("drarotia://launcher/appstore")
                return@setOnClickListener
            }
        }
        binding.appStore.setOnLongClickListener {
            if (isThrottled(500L)) return@setOnLongClickListener true
            gotoAppCustomEditMode()
            true
        }
        // Catches long presses on empty parts of the bar that no child handles.
        binding.root.setOnLongClickListener {
            if (isThrottled(500L)) return@setOnLongClickListener true
            gotoAppCustomEditMode()
            true
        }
        UpgradeService.getInstance().updateEntity.observe(viewLifecycleOwner) {
            //有待更新的远程版本则显示更新角标
            if (UpgradeService.getInstance().updateEntity.value?.isHasUpdate() == true) {
                binding.unread.show()
                binding.unread.text = "1"
            } else {
                binding.unread.gone()
            }
        }
        AppCustomService.getInstance().apps.observe(viewLifecycleOwner) { apps ->
            binding.customApp.run {
                // The row is made visible on every emission, even when it ends up holding only the
                // add button.
                show()
                //布局尚未测量完成时延后刷新
                if (binding.root.width == 0) {
                    post { uiRefresh(apps) }
                } else {
                    uiRefresh(apps)
                }
                // Set again on each emission; the newest listener replaces the previous one.
                setOnLongClickListener {
                    if (isThrottled(500L)) return@setOnLongClickListener true
                    gotoAppCustomEditMode()
                    true
                }
            }
        }
        viewModel.newCountLiveDataView.observe(viewLifecycleOwner) {
            // A count of 0 or less hides the dot with invisible, which keeps its space so the
            // layout does not shift; a theme count of 2 shows it.
            if (it.theme <= 0) {
                binding.wallpaperUnread.invisible()
            } else {
                binding.wallpaperUnread.show()
            }
        }
    }

    /**
     * Rebuilds the shortcut row from scratch, with the three local_app_ entries dropped first. A
     * null list leaves the row untouched because removeAllViews sits inside let, while an empty
     * filtered list clears the row down to the add button. Each remaining entry is matched by
     * package to an installed app and drawn in edit or normal style, and the add button always
     * comes last.
     */
    internal fun uiRefresh(apps: List<AppCustomBean>?) {
        binding.customApp.run {
            apps?.filter {
                it.pkgName != "local_app_app_local" //本地
                && it.pkgName != "local_app_sf_wallpaper" //主题简化为一个入口
                && it.pkgName != "local_app_appstore" //应用市场
            }?.let { list ->
                removeAllViews()
                for (appCustomBean in list) {
                    // The installed-app list is read for each entry; if it is still null, every
                    // lookup fails and only the add button is drawn.
                    val localApps = LocalAppService.getInstance().apps.value
                    val bean = localApps?.firstOrNull { it.pkg == appCustomBean.pkgName }
                    //编辑按钮展示
                    if (navigatorBarEnabled) {
                        if (bean == null) continue //应用已卸载
                        val shortCutLayout = FrameLayout(context)
                        val ivAppIcon = AppCompatImageView(shortCutLayout.context).apply {
                            load(bean.icon, 8)
                            // In edit mode, tapping the icon deletes the entry, just as tapping
                            // its badge does.
                            setOnClickListener {
                                if (isThrottled(500L)) return@setOnClickListener
                                AppCustomService.getInstance()
                                    .deleteCustomApp(appCustomBean)
                            }
                            setOnLongClickListener {
                                if (isThrottled(500L)) return@setOnLongClickListener true
                                gotoAppCustomEditMode()
                                true
                            }
                        }
                        // Each cell is 88 by 68 dp; the 52 dp icon sits at the start, and its 36
                        // dp end margin makes 52 + 36 = 88, the full cell width.
                        val shortcutLp = FrameLayout.LayoutParams(shortCutLayout.dpToPx(52), shortCutLayout.dpToPx(52)).apply {
                            marginEnd = shortCutLayout.dpToPx(36)
                            gravity = Gravity.CENTER_VERTICAL
                        }
                        shortCutLayout.addView(ivAppIcon, shortcutLp)

                        val deleteIcon = AppCompatImageView(shortCutLayout.context).apply {
                            setImageResource(R.drawable.icon_app_local_delete)
                            setOnClickListener {
                                if (isThrottled(500L)) return@setOnClickListener
                                AppCustomService.getInstance()
                                    .deleteCustomApp(appCustomBean)
                            }
                        }
                        // The badge sits at the top end with a 30 dp end margin, so in the 88 dp
                        // cell it spans 42 to 58 dp, overlapping the icon, which ends at 52, by 10
                        // dp.
                        val deleteLp = FrameLayout.LayoutParams(shortCutLayout.dpToPx(16), shortCutLayout.dpToPx(16)).apply {
                            gravity = Gravity.END
                            marginEnd = shortCutLayout.dpToPx(30)
                        }
                        shortCutLayout.addView(deleteIcon, deleteLp)
                        val lp = LinearLayout.LayoutParams(dpToPx(88), dpToPx(68)).apply {
                            gravity = Gravity.CENTER_VERTICAL
                        }
                        addView(shortCutLayout, lp)
                    } else {
                        if (bean == null) continue //应用已卸载
                        val shortCutLayout = FrameLayout(context)
                        val ivAppIcon = AppCompatImageView(shortCutLayout.context).apply {
                            load(bean.icon, 8)
                            setOnClickListener { view ->
                                if (isThrottled(500L)) return@setOnClickListener
                                // A shortcut with a uri navigates there and records no history;
                                // only package launches are saved to AppHistoryService first.
                                if (bean.uri.isNotEmpty()) { //优先走跳转链接
                                    view.navigationV2(bean.uri)
                                } else {
                                    //记录打开历史
                                    AppHistoryService.getInstance().saveAction(bean.pkg)
                                    //按包名启动应用
                                    launchPackage(bean.pkg)
                                }
                            }
                            setOnLongClickListener {
                                if (isThrottled(500L)) return@setOnLongClickListener true
                                gotoAppCustomEditMode()
                                true
                            }
                        }
                        val shortcutLp = FrameLayout.LayoutParams(shortCutLayout.dpToPx(52), shortCutLayout.dpToPx(52)).apply {
                            marginEnd = shortCutLayout.dpToPx(36)
                            gravity = Gravity.CENTER_VERTICAL
                        }
                        shortCutLayout.addView(ivAppIcon, shortcutLp)

                        // The update dot is decided at rebuild time, so it appears or disappears
                        // only when the row is next rebuilt, not when updateEntity alone changes.
                        if (bean.uri == "drarotia://launcher/setting" &&
                            UpgradeService.getInstance().updateEntity.value?.isHasUpdate() == true) {
                            val notifySiv = AppCompatImageView(shortCutLayout.context).apply {
                                setImageResource(R.drawable.shape_notification_unread_bg)
                            }
                            // With end gravity, a 30 dp end margin and a 5 dp top margin, the 6 dp
                            // dot spans 52 to 58 dp across and 5 to 11 dp down, just right of the
                            // icon's edge.
                            val notifyLp = FrameLayout.LayoutParams(shortCutLayout.dpToPx(6), shortCutLayout.dpToPx(6)).apply {
                                gravity = Gravity.END
                                setMargins(
                                    shortCutLayout.dpToPx(0), shortCutLayout.dpToPx(5), shortCutLayout.dpToPx(30), shortCutLayout.dpToPx(0)
                                )
                            }
                            shortCutLayout.addView(notifySiv, notifyLp)
                        }
                        //作为导航栏的item
                        val lp = LinearLayout.LayoutParams(dpToPx(88), dpToPx(68)).apply {
                            gravity = Gravity.CENTER_VERTICAL
                        }
                        addView(shortCutLayout, lp)
                    }
                }
                //展示添加按钮
                val shortCutLayout = FrameLayout(context)
                // The add cell is appended after all shortcuts in both modes, and tapping or
                // long-pressing it opens the edit page.
                val addIcon = AppCompatImageView(shortCutLayout.context).apply {
                    load(R.drawable.shape_icon_add, 0)
                    setOnClickListener {
                        if (isThrottled(500L)) return@setOnClickListener
                        gotoAppCustomEditMode()
                    }
                    setOnLongClickListener {
                        if (isThrottled(500L)) return@setOnLongClickListener true
                        gotoAppCustomEditMode()
                        true
                    }
                }
                val shortcutLp = FrameLayout.LayoutParams(shortCutLayout.dpToPx(52), shortCutLayout.dpToPx(52)).apply {
                    marginEnd = shortCutLayout.dpToPx(36)
                    gravity = Gravity.CENTER_VERTICAL
                }
                shortCutLayout.addView(addIcon, shortcutLp)
                val lp = LinearLayout.LayoutParams(dpToPx(88), dpToPx(68)).apply {
                    gravity = Gravity.CENTER_VERTICAL
                }
                addView(shortCutLayout, lp)
            }
        }
    }

}
