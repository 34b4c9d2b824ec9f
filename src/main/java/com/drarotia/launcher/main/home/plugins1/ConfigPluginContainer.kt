/*
 * Renders one home-screen grid cell for a user theme plugin: an add placeholder, a local-app
 * shortcut, a widget fragment hosted in a vertical ViewPager2, or an app tile in a horizontal row.
 * The caller sets currentThemePlugin (and customApp), then calls one init method. Each init method
 * clears the children, sizes the cell from the plugin's grid position, and adds content, a name
 * label and a hidden delete button. Views needed later are kept as tags under R.id keys, and the
 * delete tag's visibility is what marks edit mode. For widget cells, initPluginItemFragments must
 * fill fragments before the view is attached, because onAttachedToWindow installs the pager
 * adapter only then.
 */
package com.drarotia.launcher.main.home.plugins1

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.media3.container.ServiceShortcuts
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.IntentUtils
import com.sf.base.Theme
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.main.home.plugins1.mvvm.PluginViewModel
import kotlinx.coroutines.launch
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.color
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendar1x1Fragment
import com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendar4x2Fragment
import com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendarMovie4x2Fragment
import com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendarTime3X2OneFragment
import com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendarTime3X2TwoFragment
import com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendarTime4x2Fragment
import com.drarotia.launcher.main.home.plugins1.calendar.PluginCalendarTime4x2OneFragment
import com.drarotia.launcher.main.home.plugins1.car.PluginCarAirCondition4x2Fragment
import com.drarotia.launcher.main.home.plugins1.car.PluginCarDriveMile4x2Fragment
import com.drarotia.launcher.main.home.plugins1.car.PluginCarElecFuelConPHM4x2Fragment
import com.drarotia.launcher.main.home.plugins1.car.PluginCarPM2p5Temp4x2Fragment
import com.drarotia.launcher.main.home.plugins1.car.PluginCarSpeed4x1Fragment
import com.drarotia.launcher.main.home.plugins1.car.PluginCarSpeed4x2Fragment
import com.drarotia.launcher.main.home.plugins1.car.PluginCarTyre4x2Fragment
import com.drarotia.launcher.main.home.plugins1.countdown.PluginCountDown3X1Fragment
import com.drarotia.launcher.main.home.plugins1.dayword.PluginDayWord4X2Fragment
import com.drarotia.launcher.main.home.plugins1.fortune.PluginFortune4x2Fragment
import com.drarotia.launcher.main.home.plugins1.goodluck.PluginGoodLuck2x2Fragment
import com.drarotia.launcher.main.home.plugins1.map.PluginMap4x1Fragment
import com.drarotia.launcher.main.home.plugins1.map.PluginMap4x2Fragment
import com.drarotia.launcher.main.home.plugins1.music.PluginMusic1x1Fragment
import com.drarotia.launcher.main.home.plugins1.music.PluginMusic4x1Fragment
import com.drarotia.launcher.main.home.plugins1.music.PluginMusic4x2Fragment
import com.drarotia.launcher.main.home.plugins1.music.PluginMusic5x3Fragment
import com.drarotia.launcher.main.home.plugins1.myapp.PluginMyApps2x2Fragment
import com.drarotia.launcher.main.home.plugins1.news.PluginNews4x2Fragment
import com.drarotia.launcher.main.home.plugins1.news.PluginNews5x3Fragment
import com.drarotia.launcher.main.home.plugins1.other.PluginClean2x1Fragment
import com.drarotia.launcher.main.home.plugins1.other.PluginFileManager2x1Fragment
import com.drarotia.launcher.main.home.plugins1.other.PluginRemoteTrans2x1Fragment
import com.drarotia.launcher.main.home.plugins1.other.PluginSetting3x1Fragment
import com.drarotia.launcher.main.home.plugins1.weather.PluginWeather1x1OneFragment
import com.drarotia.launcher.main.home.plugins1.weather.PluginWeather1x1TwoFragment
import com.drarotia.launcher.main.home.plugins1.weather.PluginWeather3X2Fragment
import com.drarotia.launcher.main.home.plugins1.weather.PluginWeather4x2Fragment
import com.drarotia.launcher.main.home.plugins1.yearprogress.PluginYearProgress3x1Fragment
import com.drarotia.launcher.main.navigator.navigatorBarEnabled
import com.drarotia.launcher.main.navigator.widgets.HomeLocalAppIconView2
import com.drarotia.launcher.main.utils.isAppInstalled
import com.drarotia.launcher.main.widgets.DarkModeTextView
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcher.service.utils.launchPackage

/**
 * The only constructor also needs the host fragment, so the view cannot be inflated from XML,
 * hence the lint suppression. The fragment supplies the coroutine scope, the activity-scoped view
 * model and the pager adapter's host.
 */
@SuppressLint("ViewConstructor")
class ConfigPluginContainer(context: Context, parentFragment: BaseFragment) :
    FrameLayout(context, null) {
    companion object {
        const val defaultIndex = 0
    }

    val parentFragment: Fragment = parentFragment

    /**
     * Fed only from the pager's internal RecyclerView touch stream in initPluginItem; a detected
     * long press becomes performLongClick on this container.
     */
    val gestureDetector = GestureDetector(context, PluginGestureListener(this))

    /**
     * The slot being rendered. Every init method except initHorizontalAppItem does nothing while
     * this is null, including leaving old children in place.
     */
    var currentThemePlugin: Theme.UserThemePlugin? = null
    /**
     * Holds at most one fragment: initPluginItemFragments clears it and adds the single fragment
     * it resolves. onAttachedToWindow reads it to build the pager adapter.
     */
    val fragments = arrayListOf<BaseFragment>()
    /**
     * Appended by initPluginItem and cleared by initPluginItemFragments, so the order of those two
     * calls decides whether the plugin stays listed.
     */
    val userThemePlugins = arrayListOf<Theme.UserThemePlugin>()
    /**
     * Set only by initHorizontalAppItem when it gets an app; the empty-slot path leaves any
     * earlier value untouched.
     */
    var pkg: String? = null
    /**
     * The generated setter would have the same JVM signature as the explicit setCustomApp below,
     * so it is renamed to avoid the clash. When true, tapping the add tile opens the custom-app
     * edit route instead of the plugin center.
     */
    @set:JvmName("assignCustomApp")
    var customApp = false
    private var longPress = false

    fun setCustomApp(customApp: Boolean) {
        this.customApp = customApp
    }

    fun setLongPress(longPress: Boolean) {
        this.longPress = longPress
    }

    /**
     * Turns the navigator bar flag on before navigating to the edit screen, then asks the
     * custom-app service to refresh its list.
     */
    private fun gotoAppCustomEditMode() {
        navigatorBarEnabled = true
        context.navigationV2("drarotia://launcher/app/custom/edit/theme1")
        ServiceShortcuts.refreshCustomApps(AppCustomService.Companion)
    }

    // type 1 is a router link, type 2 a package name
    private fun handleRouterJump(type: Int, value: String) {
        // Taps are ignored while delete buttons are showing, so editing a cell never launches its
        // target.
        if (isConfigEdit()) return
        // Any exception from navigation or from starting the activity is swallowed, so a failed
        // jump does nothing visible. Types other than 1 and 2 also do nothing.
        runCatching {
            if (type == 1) {
                navigationV2(value)
            } else if (type == 2) {
                if (value.isAppInstalled()) {
                    LocalAppService.instance
                    // This one package is started through launchPackage rather than the generic
                    // launch intent; return@runCatching skips the startActivity below.
                    if (value == "com.buding.listener") {
                        launchPackage(value)
                        return@runCatching
                    }
                    App.instance.startActivity(IntentUtils.getLaunchAppIntent(value))
                } else {
                    // For a package that is not installed, opens the launcher's own app page and
                    // passes the package as the package_name query parameter.
                    context.navigationV2(
                        Uri.parse("drarotia://launcher/app").buildUpon()
                            .appendQueryParameter("package_name", value).toString()
                    )
                }
            }
        }
    }

    /**
     * Replaces all children with a visible add tile and records it under the plugin_add tag.
     * Unlike initAddPluginView, it leaves the layout params unchanged.
     */
    private fun initPluginAdd() {
        removeAllViews()
        val add = getPluginAdd()
        addView(add)
        setTag(R.id.plugin_add, add)
    }

    // the delete button is only visible while editing
    private fun isConfigEdit(): Boolean {
        // Before addDeleteButton runs, the tag is null, so a fresh cell counts as not editing.
        val delete = getTag(R.id.plugin_delete)
        return delete is View && delete.visibility == View.VISIBLE
    }

    /**
     * Fills the cell inset by two cell gaps on every side. For example, a cellGap of 8px gives
     * 16px margins, leaving a 16px band at the bottom for the name label.
     */
    private fun getItemParams(): FrameLayout.LayoutParams {
        return FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
            setMargins(PluginUtil.cellGap * 2, PluginUtil.cellGap * 2, PluginUtil.cellGap * 2, PluginUtil.cellGap * 2)
        }
    }

    /**
     * Turns the plugin's location and its "W-H" size string (each part defaults to 1) into a pixel
     * rect through PluginUtil, then places the cell at the rect's origin. As a side effect it
     * updates the shared PluginUtil.minColumns.
     */
    private fun getItemWrapParams(): FrameLayout.LayoutParams {
        val rect = PluginUtil.toLayoutRect(PluginUtil.formatLocation(currentThemePlugin), "${currentThemePlugin?.sizeW ?: 1}-${currentThemePlugin?.sizeH ?: 1}")
        // keep the rightmost edge of all placed plugins
        if (PluginUtil.minColumns == 0 || PluginUtil.minColumns < (rect.left + rect.width))
            PluginUtil.minColumns = rect.left + rect.width
        return FrameLayout.LayoutParams(rect.width, rect.height).apply {
            leftMargin = rect.left
            topMargin = rect.top
        }
    }

    /**
     * Builds a translucent rounded tile with a centered plus icon. Clicks within 500ms of each
     * other are dropped by isThrottled.
     */
    private fun getPluginAdd(): View {
        val view = FrameLayout(context)
        view.layoutParams = getItemParams()
        view.setBackgroundResource(R.drawable.bg_plugin_whilte30_r16)
        val icon = ImageView(view.context)
        icon.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
        }
        icon.setImageResource(R.drawable.ic_we_tap_plugin_add)
        view.addView(icon)
        view.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            if (customApp) {
                gotoAppCustomEditMode()
            } else {
                it.navigationV2(
                    "drarotia://launcher/wetap/plugin/center", Bundle().apply {
                        // The plugin is attached only when present. Width and height are the
                        // tile's current pixel size, which is 0 if it has not been laid out yet.
                        currentThemePlugin?.also { plugin ->
                            putSerializable("KEY_PLUGIN_ENITY", plugin)
                        }
                        putInt("KEY_PLUGIN_WIDTH", view.width)
                        putInt("KEY_PLUGIN_HEIGHT", view.height)
                    })
            }
        }

        return view
    }

    /**
     * A 40dp icon with 10dp padding, pinned top-end. Its margin is 2*cellGap − 17dp, so it
     * overlaps the tile's inset corner, and the margin becomes negative when 2*cellGap is under
     * 17dp. It starts hidden; its visibility is what isConfigEdit checks.
     */
    private fun getPluginDelete(): View {
        val view = ImageView(context)
        view.layoutParams =
            LayoutParams(view.context.dpToPx(40), view.context.dpToPx(40)).apply {
                gravity = Gravity.TOP or Gravity.END
                10.dp(view).also { view.setPadding(it, it, it, it) }
                (PluginUtil.cellGap * 2 - 17.dp(view))
                    .also { setMargins(it, it, it, it) }
            }
        view.setImageResource(com.drarotia.launcher.base.R.drawable.ic_plugin_delete)
        view.hide()

        return view
    }

    /**
     * A 6dp dot pinned top-end with 20dp margins, used as the update badge. It starts hidden and
     * is shown only by initHorizontalAppItem.
     */
    private fun getPluginRedDot(): View {
        val view = TextView(context)
        view.layoutParams =
            LayoutParams(view.context.dpToPx(6), view.context.dpToPx(6)).apply {
                gravity = Gravity.TOP or Gravity.END
                20.dp(view).also { setMargins(it, it, it, it) }
            }
        view.setBackgroundResource(R.drawable.shape_notification_unread_bg)
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 12.dp(view).toFloat())
        view.setTextColor(Colors.colorWhite01.color(view))
        view.gravity = Gravity.CENTER
        view.hide()

        return view
    }

    // 删除组件：服务端删除成功后重新拉取用户组件列表
    fun delPluginUser(plugin: Theme.UserThemePlugin) {
        // Runs in the parent fragment's lifecycleScope, so the request is cancelled if that
        // fragment is destroyed. A non-null result from invokeWithToast is treated as success.
        parentFragment.lifecycleScope.launch {
            if (ApiClient.createService(ApiThemeService::class.java)
                    .removeUserThemePlugin(plugin.locationX, plugin.locationY, plugin.id, PluginViewModel.getThemeId())
                    .invokeWithToast() != null
            ) {
                // The view model is scoped to the activity, so this reload reaches the same
                // instance that other screens observe.
                ViewModelProvider(parentFragment.requireActivity())[PluginViewModel::class.java].requestPluginUserList()
            }
        }
    }

    /**
     * The plugin is null for horizontal-row apps. The tag lets isConfigEdit and the edit toggles
     * find the button, and adding it last draws it above the tile content.
     */
    fun addDeleteButton(plugin: Theme.UserThemePlugin?) {
        val delete = getPluginDelete()
        delete.setOnClickListener(PluginDeleteClickListener(this, plugin))
        setTag(R.id.plugin_delete, delete)

        addView(delete)
    }

    /**
     * The label is exactly 2*cellGap tall and bottom-aligned, so it fills the bottom margin band
     * left by getItemParams under the tile. It uses one line, with a shadow so it stays readable
     * over wallpaper.
     */
    fun createNameView(name: String): DarkModeTextView {
        return DarkModeTextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, PluginUtil.cellGap * 2
            ).apply {
                gravity = Gravity.BOTTOM
            }
            includeFontPadding = false
            setPadding(PluginUtil.cellGap, 0, PluginUtil.cellGap, 3.dp(this))
            maxLines = 1
            gravity = Gravity.CENTER
            lightColor = resources.getColor(Colors.colorGray05)
            darkColor = resources.getColor(Colors.colorDark01)
            textSize = 12F
            text = name
            setShadowLayer(
                2f,
                1f,
                1f,
                resources.getColor(Colors.colorBlack01_60),
            )
        }
    }

    /**
     * Positions the cell on the grid but keeps the add tile hidden until something shows it
     * through the plugin_add tag.
     */
    fun initAddPluginView() {
        currentThemePlugin?.also {
            removeAllViews()
            layoutParams = getItemWrapParams()
            val add = getPluginAdd()
            add.hide()
            addView(add)
            setTag(R.id.plugin_add, add)
        }
    }

    //平台应用：map、music、setting等
    fun initAppItem() {
        currentThemePlugin?.also { plugin ->
            removeAllViews()
            layoutParams = getItemWrapParams()
            // The digits after the first 8 characters of style are a 1-based index into
            // PluginUtil.localAppKeys; for example, digits 5 select localAppKeys[4]. A shorter
            // style, non-digits, 0, or an index out of range all give null, and then only the
            // cell's position is set.
            val key = runCatching {
                val index = plugin.style.substring(8).toInt()
                if (index >= 1) PluginUtil.localAppKeys[index - 1] else null
            }.getOrNull()
            if (key != null) {
                // The key that matches "local_app_app_local" gets the richer
                // HomeLocalAppIconView2; any other key shows the plugin cover image. Both open the
                // key as a package name (jump type 2), and both consume long clicks so nothing
                // else fires.
                if (ServiceShortcuts.areLocalAppStringsEqual(LocalAppService.Companion, key, "local_app_app_local")) {
                    val item = HomeLocalAppIconView2(context).apply {
                        setBackgroundResource(R.drawable.bg_plugin_whilte30_r16)
                        layoutParams = getItemParams()
                        setOnLongClickListener { true }
                        handleClick = { handleRouterJump(2, key) }
                        handleLongClick = {}
                    }
                    addView(item)
                } else {
                    val item = AppCompatImageView(context).apply {
                        layoutParams = getItemParams()
                        load(plugin.cover, 16)
                        setOnClickListener { handleRouterJump(2, key) }
                        setOnLongClickListener { true }
                    }
                    addView(item)
                }

                val name = createNameView(plugin.name)
                setTag(R.id.plugin_name, name)
                addView(name)

                addDeleteButton(plugin)
            }
        }
    }

    /**
     * The square's side is minRows plus four cell gaps. Every tile but the last gets a right
     * margin of −2*cellGap so neighbouring insets overlap: with cellGap 8, the gap between tiles
     * drops from 32px to 16px. The params are LinearLayout ones, so the parent must be a
     * LinearLayout.
     */
    fun initHorizontalAppItem(edit: Boolean, lastPosition: Boolean, app: LocalAppInfo?) {

        removeAllViews()
        val size = PluginUtil.minRows + PluginUtil.cellGap * 4
        layoutParams =
            LinearLayout.LayoutParams(size, size).apply {
                if (!lastPosition) rightMargin = PluginUtil.cellGap * -2
            }
        // An empty slot shows the add tile only while editing, and returns before pkg, the label
        // or a delete button are set.
        if (app == null) {
            val add = getPluginAdd()
            setTag(R.id.plugin_add, add)
            addView(add)
            if (edit) add.show() else add.hide()
            return
        }
        pkg = app.pkg

        val horizontalItem = AppCompatImageView(context).apply {
            layoutParams = getItemParams()
            load(app.icon, 16)
            setOnClickListener { handleRouterJump(2, app.pkg) }
            setOnLongClickListener { true }
        }
        addView(horizontalItem)

        val name = createNameView(app.name)
        addView(name)

        // No plugin is passed, so this delete button's listener gets null.
        addDeleteButton(null)

        //添加角标
        if ((UpgradeService.instance.updateEntity.value?.isHasUpdate == true) && ServiceShortcuts.areLocalAppStringsEqual(LocalAppService.Companion, app.pkg, "local_app_sf_setting")) {
            val redDot = getPluginRedDot()
            setTag(R.id.plugin_reddot, redDot)
            addView(redDot)

            //编辑和不编辑回到相应显示
            getTag(R.id.plugin_reddot)?.also { reddot ->
                if (reddot !is View) return@also
                if (edit) {
                    reddot.hide()
                } else {
                    reddot.show()
                }
            }
        }

        // The delete button created just above follows the edit flag, which also switches
        // isConfigEdit for this cell.
        getTag(R.id.plugin_delete)?.also { delete ->
            if (delete !is View) return@also
            if (edit) {
                delete.show()
            } else {
                delete.hide()
            }
        }
    }

    /**
     * Sets up the widget cell. The pager gets no adapter here; onAttachedToWindow attaches one
     * once fragments has been filled.
     */
    fun initPluginItem() {
        currentThemePlugin?.also { plugin ->
            removeAllViews()
            layoutParams = getItemWrapParams()
            val viewPaper = ViewPager2(context)
            viewPaper.orientation = ViewPager2.ORIENTATION_VERTICAL
            viewPaper.layoutParams = getItemParams()
            viewPaper.setOnLongClickListener(LongPressListener(0))
            // The pager's first child is its internal RecyclerView. The item touch listener passes
            // every event to gestureDetector but returns false, so paging and child clicks still
            // work while long presses are still detected.
            if (viewPaper.childCount > 0) {
                // ViewPager2 内部使用 RecyclerView，添加 OnItemTouchListener
                val recyclerView = viewPaper.getChildAt(0) as? RecyclerView
                recyclerView?.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        gestureDetector.onTouchEvent(e)
                        return false
                    }
                })
            }
            setTag(R.id.plugin_view_paer, viewPaper)
            addView(viewPaper)

            userThemePlugins.add(plugin)

            val name = createNameView(plugin.name)
            setTag(R.id.plugin_name, name)
            addView(name)

            //添加长按删除、显示图标
            addDeleteButton(plugin)
        }
    }

    /**
     * Chooses one widget fragment from the number after the first 8 characters of style, for
     * example 22 giving PluginMap4x2Fragment. A number outside 1–36 or text that does not parse
     * leaves fragments empty, so the pager gets no adapter.
     */
    fun initPluginItemFragments() {
        currentThemePlugin?.also { plugin ->
            fragments.clear()
            userThemePlugins.clear()
            val fragment: BaseFragment? = runCatching {
                when (plugin.style.substring(8).toInt()) {
                    1 -> PluginMusic5x3Fragment()
                    2 -> PluginNews5x3Fragment()
                    3 -> PluginFortune4x2Fragment()
                    4 -> PluginCalendar4x2Fragment()
                    5 -> PluginDayWord4X2Fragment()
                    6 -> PluginWeather3X2Fragment()
                    7 -> PluginCalendarTime3X2OneFragment()
                    8 -> PluginCalendarTime3X2TwoFragment()
                    9 -> PluginYearProgress3x1Fragment()
                    10 -> PluginCountDown3X1Fragment()
                    11 -> PluginMyApps2x2Fragment(plugin.name)
                    12 -> PluginGoodLuck2x2Fragment()
                    13 -> PluginRemoteTrans2x1Fragment()
                    14 -> PluginClean2x1Fragment()
                    15 -> PluginFileManager2x1Fragment()
                    16 -> PluginSetting3x1Fragment()
                    17 -> PluginNews4x2Fragment()
                    18 -> PluginCarTyre4x2Fragment()
                    19 -> PluginMusic4x2Fragment()
                    20 -> PluginCarElecFuelConPHM4x2Fragment()
                    21 -> PluginCalendarMovie4x2Fragment()
                    22 -> PluginMap4x2Fragment()
                    23 -> PluginWeather4x2Fragment()
                    24 -> PluginMap4x1Fragment()
                    25 -> PluginMusic4x1Fragment()
                    26 -> PluginCarSpeed4x1Fragment()
                    27 -> PluginWeather1x1OneFragment()
                    28 -> PluginMusic1x1Fragment()
                    29 -> PluginWeather1x1TwoFragment()
                    30 -> PluginCalendar1x1Fragment()
                    31 -> PluginCalendarTime4x2OneFragment()
                    32 -> PluginCalendarTime4x2Fragment()
                    33 -> PluginCarDriveMile4x2Fragment()
                    34 -> PluginCarSpeed4x2Fragment()
                    35 -> PluginCarPM2p5Temp4x2Fragment()
                    36 -> PluginCarAirCondition4x2Fragment()
                    else -> null
                }
            }.getOrNull()
            if (fragment != null) {
                // A widget tap routes through handleRouterJump with the plugin's jump type and
                // URL, so it is also ignored in edit mode.
                fragment.pendingAction = { handleRouterJump(plugin.jumpType, plugin.jumpUrl) }
                fragments.add(fragment)
            }
        }
    }

    /**
     * On every attach, a new adapter is built when the pager tag and fragments are present, with
     * parentFragment as the host. If fragments is empty, the pager keeps whatever adapter it had
     * before.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val viewDesk = getTag(R.id.plugin_view_paer)?.takeIf { it is ViewPager2 } as? ViewPager2
        if (viewDesk != null && fragments.isNotEmpty()) {
            viewDesk.adapter = PluginPagerAdapter(fragments, parentFragment)
        }
    }

    /**
     * Holds the container explicitly rather than being an inner class. A long press outside edit
     * mode fires performLongClick, which runs any long-click listener a caller has set on the
     * container.
     */
    private class PluginGestureListener(private val container: ConfigPluginContainer) :
        GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            if (container.isConfigEdit()) return
            container.performLongClick()
        }
    }
}
