/*
 * Shows a home screen that places theme plugins on a grid of cells and fills up to two strips of
 * custom app shortcuts, with a long-press edit mode. After the scroll container's first layout,
 * the cell size is computed and written into the shared PluginUtil values. Only then does the
 * plugin list observer rebuild the grid, setting style_3_ and style_4_ plugins aside to place the
 * two app strips. Edit mode arrives as an EventEditMode, is stored for the gesture listener, and
 * reaches each container through a view tag. While resumed, mainHandler polls car state every
 * second and schedules red-dot refreshes; pausing or a focus change clears every pending callback
 * on it.
 */
package com.drarotia.launcher.main.home

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Theme.UserThemePlugin
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventEditMode
import com.drarotia.launcher.base.EventPluginInnerLaunch
import com.drarotia.launcher.base.EventUpdateBydCarState
import com.drarotia.launcher.base.EventUpdatePluginRedDot
import com.drarotia.launcher.base.EventUpdatePluginShowState
import com.drarotia.launcher.base.EventWetapPluginAdd
import com.drarotia.launcher.base.EventWindowFocusChange
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.BudingUISwitch
import com.drarotia.launcher.databinding.LayoutFragmentHomeThemeWebtapBinding
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.isLauncherBusy
import com.drarotia.launcher.main.home.plugins1.ConfigPluginContainer
import com.drarotia.launcher.main.home.plugins1.PluginUtil
import com.drarotia.launcher.main.home.plugins1.appbar.PluginAppBarFragment
import com.drarotia.launcher.main.home.plugins1.helper.CountDownEditDialogHelper
import com.drarotia.launcher.main.home.plugins1.helper.FortuneEditDialogHelper
import com.drarotia.launcher.main.home.plugins1.helper.TimePickerHelper
import com.drarotia.launcher.main.home.plugins1.mvvm.PluginViewModel
import com.drarotia.launcher.main.utils.Utils
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.customapp.AppCustomBean
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.floatlyric.FloatLyricWindow
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.plugin.builtin.music.impl.dialog.enabled
import com.drarotia.launcher.service.plugin.builtin.news.theme1.currentPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("ClickableViewAccessibility")
class HomeThemeWetapFragment: BaseFragment() {

    /**
     * Bound in initViews; every other method that touches views reads it, so they assume initViews
     * has already run.
     */
    private lateinit var binding: LayoutFragmentHomeThemeWebtapBinding
    /**
     * Set to this in initViews and dereferenced with !! when plugin containers are built, so the
     * observer relies on initViews having run first.
     */
    private var fragment:HomeThemeWetapFragment?=null
    /**
     * Mirrors the last EventEditMode received; the gesture listener reads it to decide whether a
     * long press or a tap should change mode.
     */
    private var editMode = false
    /**
     * Cleared on every touch down and set by a long press, so the release that ends a long press
     * is not treated as a tap that leaves edit mode.
     */
    private var longPressed = false
    /**
     * Last plugin in the current list whose style starts with style_3_. It is cleared at each list
     * emission and used to place appContainer.
     */
    private var style3Plugin:UserThemePlugin?=null
    /**
     * Last plugin in the current list whose style starts with style_4_. It is cleared at each list
     * emission and used to place appContainer2.
     */
    private var style4Plugin:UserThemePlugin?=null
    private val pluginViewModel: PluginViewModel by activityViewModels()

    companion object{
        const val defaultValue = 0
    }

    private val updateDelay = 1000L
    /**
     * Posts a car-state event and re-posts itself every updateDelay ms. Once started, it keeps
     * running until mainHandler's callbacks are cleared in onPause or onWindowsFocusChange. It is
     * started only when Utils.hasBydSettingsPackage() is true.
     */
    private val updateBydStateTask = object : Runnable {
        override fun run() {
            EventBus.getDefault().post(EventUpdateBydCarState())
            mainHandler.postDelayed(this, updateDelay)
        }
    }

    /**
     * Kept as a field so onWindowsFocusChange can check whether its dialog is showing.
     */
    private val fortuneEditDialogHelper = FortuneEditDialogHelper()

    /**
     * Created on first use and fed each event that reaches the scroll container's touch listener.
     * That listener returns false, so the container's own touch handling still runs.
     */
    private val scrollContainerGesture by lazy {
        GestureDetector(
            App.getInstance(),
            object : GestureDetector.SimpleOnGestureListener() {
                // Each gesture starts by clearing longPressed. Any exception is swallowed and the
                // down is reported as not handled.
                override fun onDown(e: MotionEvent): Boolean {
                    try {
                        longPressed = false
                        return super.onDown(e)
                    } catch (e: Throwable) {
                    }
                    return false
                }

                // Enters edit mode by broadcasting EventEditMode(true), which also reaches this
                // fragment's initEditMode. The press is ignored when already editing.
                override fun onLongPress(e: MotionEvent) {
                    longPressed = true
                    if (editMode) {
                        return
                    }
                    EventBus.getDefault().post(EventEditMode(true))
                }

                // A plain tap while editing broadcasts EventEditMode(false). A tap that follows a
                // long press in the same gesture is ignored.
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    try {
                        if (!longPressed && editMode) {
                            EventBus.getDefault().post(EventEditMode(false))
                        }
                        return super.onSingleTapUp(e)
                    } catch (e: Throwable) {
                    }
                    return false
                }
            })
    }

    /**
     * Positions one of the two custom-app strips from its theme plugin and subscribes it to
     * AppCustomService's app list. style_4_ fills appContainer2 with the first apps and style_3_
     * fills appContainer with the apps after those. Any other style does nothing. An exception is
     * swallowed, leaving the strip in whatever state it had reached.
     */
    private fun initAppContainer(plugin:UserThemePlugin?,style:String) {
        when (style) {
             "style_3_"->{
                 try{
                     binding.appContainer.let {
                         // When the list has no style_3_ plugin, the strip is removed from layout.
                         if (plugin == null) {
                             it.gone()
                             return
                         }
                         it.hide()
                         val location = PluginUtil.formatLocation(plugin)
                         val layoutRect = PluginUtil.toLayoutRect(location, null)
                         // For example, minColumns 1000 and left 200 give appWidth 800, and with
                         // cellSize 100 that gives maxRows 8 items. A zero or negative width
                         // returns early with the strip hidden and not subscribed.
                         val appWidth = PluginUtil.minColumns - layoutRect.left
                         if (appWidth <= 0) {
                             return
                         }
                         it.setPadding(layoutRect.left, 0, 0, 0)
                         LogUtils.d("app container top___" + layoutRect.top)
                         val layoutParams = it.layoutParams as FrameLayout.LayoutParams
                         layoutParams.topMargin = layoutRect.top
                         it.layoutParams = layoutParams
                         // Stored in the shared PluginUtil; it then caps how many items this strip
                         // shows.
                         PluginUtil.maxRows = (appWidth / PluginUtil.cellSize)
                         LogUtils.d("init app container----")
                         AppCustomService.getInstance().apps.observe(this) {
                             it?.let {
                                 // apps beyond the first container's columns go here
                                 val newList = mutableListOf<AppCustomBean>()
                                 // maxColumns is set by the style_4_ branch, which the observer
                                 // runs before this one, so this skips exactly the apps shown in
                                 // appContainer2.
                                 if (it.size > PluginUtil.maxColumns) {
                                     newList.addAll(it.subList(PluginUtil.maxColumns, it.size))
                                 }
                                 updateCustomAppContainer(
                                     binding.appContainer,
                                     newList,
                                     PluginUtil.maxRows
                                 )
                             }
                         }
                         return
                     }
                 }catch (e:Throwable){}
             }
            "style_4_"->{
                try{
                    if(plugin!=null){
                        binding.appContainer2.let {
                            it.hide()
                            val rect = PluginUtil.toLayoutRect(PluginUtil.formatLocation(plugin), null)
                            LogUtils.d("theme width ${plugin.sizeW}  ${plugin.sizeH}")
                            // A zero or negative width leaves the strip hidden and not subscribed,
                            // with maxColumns unchanged.
                            if(plugin.sizeW>0){
                                val layoutParams =  it.layoutParams as FrameLayout.LayoutParams
                                layoutParams.topMargin = rect.top
                                layoutParams.leftMargin = rect.left
                                it.layoutParams = layoutParams
                                // Shared with the style_3_ branch, which skips this many apps.
                                PluginUtil.maxColumns = plugin.sizeW
                                LogUtils.d("init app2 container----")
                                AppCustomService.getInstance().apps.observe(this) {
                                    it?.let {
                                        val newList = mutableListOf<AppCustomBean>()
                                        // Takes at most maxColumns apps from the front. For
                                        // example, 7 apps with sizeW 4 put apps 0 to 3 here, and
                                        // the style_3_ branch puts apps 4 to 6 in appContainer.
                                        if (it.size in 0..PluginUtil.maxColumns) {
                                            newList.addAll(it.subList(0, it.size))
                                        } else {
                                            newList.addAll(it.subList(0, PluginUtil.maxColumns))
                                        }
                                        updateCustomAppContainer(
                                            binding.appContainer2,
                                            newList,
                                            PluginUtil.maxColumns
                                        )
                                    }
                                }

                            }
                        }

                    }else{
                        // With no style_4_ plugin this strip is removed from layout, and
                        // maxColumns keeps its earlier value.
                        binding.appContainer2.gone()
                    }
                }catch (e:Throwable){}
            }
        }

    }

    /**
     * Rebuilds a strip's children from scratch on each app-list change. Custom apps are matched by
     * package name against LocalAppService's installed list. Entries without a match are skipped,
     * and matching stops once pluginWidth apps are found. Nothing happens while the fragment has
     * no context.
     */
    private fun updateCustomAppContainer(
        container: ViewGroup,
        customData: List<AppCustomBean>?,
         pluginWidth:Int
    ) {
        context?.let { context ->
            container.removeAllViews()
            // Reads the edit state that setGroupEditMode stored on the container, so new items
            // start in the current mode.
            val editing = (container.getTag(R.id.plugin_edit) as? Boolean) ?: false
            val appWidth = pluginWidth
            val list = mutableListOf<LocalAppInfo?>()
            var realSize = 0
            customData?.let { customData ->
                if (customData.isNotEmpty()) {
                    for (customApp in customData) {
                        val app = LocalAppService.getInstance().apps.value?.firstOrNull { it.pkg == customApp.pkgName }
                        if (app != null) {
                            list.add(app)
                            realSize++
                            if (realSize >= appWidth) {
                                break
                            }
                        }
                    }
                }
            }
            // a trailing null entry is the empty slot for adding an app
            if (realSize < appWidth) {
                list.add(null)
            }
            // With pluginWidth 4 and two matched apps, the list is [a, b, null]: three items, none
            // marked last. With four matches there is no empty slot, and the fourth item is marked
            // last because its index equals pluginWidth - 1.
            list.forEachIndexed { index, item ->
                val appLayout =
                    ConfigPluginContainer(context, this@HomeThemeWetapFragment).also {
                        it.customApp = true
                        it.initHorizontalAppItem(
                            editing, index == appWidth - 1, item
                        )
                    }
                container.addView(appLayout)
            }
        }
    }


    // splits the scroll height into six rows of cells
    fun layoutScrollContainer(scrollHeight: Int) {
        LogUtils.d("scrollHeight__$scrollHeight")
        // Dividing by 6.33 rather than 6 leaves slack that is split above and below the six rows.
        // For a height of 950 this gives paneSize 150, panePadding 25, paneHeight 100 and
        // scrollTop (950 - 900) / 2 = 25.
        val paneSize = (scrollHeight / 6.33).toInt()
        LogUtils.d("paneSizeWidthPadding___$paneSize")
        val panePadding = paneSize / 6
        val paneHeight = paneSize - panePadding *2
        LogUtils.d("panePaddingHeight___${panePadding}____${paneHeight}")
        // These shared values are read elsewhere: cellSize is used by initAppContainer and by the
        // plugin observer, which waits for it to be positive.
        with(PluginUtil){
            minRows = paneHeight
            cellSize = paneSize
            cellGap = panePadding
        }
        val scrollTop = (scrollHeight - paneSize * 6) / 2
        LogUtils.d("scrollTop___$scrollTop")
        binding.container.let {
            // Left padding of one gap, and top padding that centers the six rows vertically.
            it.setPadding(panePadding, scrollTop, 0, 0)
        }
    }

    /**
     * Binding happens here, but grid sizing and the plugin observer wait for the scroll
     * container's first global layout, because cell sizes come from its measured height.
     */
    override fun initViews() {
        fragment=this
        binding = LayoutFragmentHomeThemeWebtapBinding.bind(rootView)
        // This local shadows the field, which still holds this fragment.
        val fragment = PluginAppBarFragment()
        fragment.isAlternateSlot = true
        FragmentUtils.add(childFragmentManager, fragment, R.id.status_bar)
        binding.scrollContainer.let {
            it.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // A zero height defers sizing to a posted call, which also requests the plugin
                    // list. initPluginObserver below requests it again.
                    if(binding.scrollContainer.height>0){
                        layoutScrollContainer(binding.scrollContainer.height)
                    }else{
                        initPluginContainerParams()
                    }
                    binding.scrollContainer.setOnTouchListener { v, event ->
                        scrollContainerGesture.onTouchEvent(event)
                        false
                    }
                    initPluginObserver()
                    // Removing the listener after the first pass means sizing, the touch listener
                    // and the observer are each set up once.
                    it.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    override fun isEventBusEnabled(): Boolean = true

    override fun getLayoutId(): Int = R.layout.layout_fragment_home_theme_webtap

    /**
     * Applies edit mode to each child of a container and stores the mode in the container's
     * plugin_edit tag. If the tag already equals editMode, nothing happens. The tag is stored even
     * for an empty container, so updateCustomAppContainer can read it later.
     */
    fun setGroupEditMode(parent: ViewGroup, editMode: Boolean) {
        (parent.getTag(R.id.plugin_edit) as? Boolean)?.let {
            if (it == editMode) {
                return
            }
        }
        parent.setTag(R.id.plugin_edit, editMode)
        if (parent.childCount > 0) {
            for (index in 0 until parent.childCount) {
                val child = parent.getChildAt(index)
                // Each child exposes its red dot, delete and add views as tags, and setEditMode
                // toggles whichever of them are present.
                setEditMode(child, R.id.plugin_reddot, editMode)
                setEditMode(child, R.id.plugin_delete, editMode)
                setEditMode(child, R.id.plugin_add, editMode)
                // The dark root background is set inside the loop, so a call on a container with
                // no children leaves the background as it was.
                if (editMode) {
                    binding.root.setBackgroundColor(
                        parent.resources.getColor(
                            R.color.colorBlack01_60
                        )
                    )
                } else {
                    binding.root.background = null
                }
            }
        }
    }

    private fun setEditMode(child: View, id: Int, editMode: Boolean) {
        // The delete and add views are shown while editing. The reddot view does the opposite. Tags
        // that are missing or are not a View are ignored.
        if (id == R.id.plugin_reddot) {
            child.getTag(id)?.let {
                if (it is View) {
                    if (editMode) {
                        it.hide()
                    } else {
                        it.show()
                    }
                }
            }
        } else {
            child.getTag(id)?.let {
                if (it is View) {
                    if (editMode) {
                        it.show()
                    } else {
                        it.hide()
                    }
                }
            }
        }
    }

    /**
     * Posts the sizing so it runs after the current layout pass, when the scroll container's
     * height is set. quiet=true recomputes sizes without requesting the plugin list again, so the
     * observer does not trigger a new request from inside its own callback.
     */
    fun initPluginContainerParams(quiet:Boolean = false) {
        binding.scrollContainer.post {
            layoutScrollContainer(binding.scrollContainer.height)
            if(!quiet){
                pluginViewModel.requestPluginUserList()
            }
        }
    }

    /**
     * Rebuilds the plugin grid on every emission of the user plugin list, tied to the view
     * lifecycle, then lays out both app strips. It ends by requesting the list so that the first
     * emission arrives.
     */
    private fun initPluginObserver() {
        pluginViewModel.userPluginListLive.observe(viewLifecycleOwner){ plugins ->
            plugins?.let {
                // Until layoutScrollContainer has produced a positive cellSize the grid can't be
                // placed, so this emission is dropped after sizing is scheduled.
                if(PluginUtil.cellSize<=0){
                    initPluginContainerParams(true)
                    return@observe
                }
                style3Plugin=null
                style4Plugin=null
                binding.pluginContainer.removeAllViews()
                // Each plugin has its own try, so one that throws is skipped and the rest still
                // load; null entries are skipped too.
                plugins.forEach { plugin ->
                    try{
                        if (plugin != null) {
                            when {
                                // Strip plugins are only recorded here; when several share a
                                // prefix, the last one wins.
                                plugin.style.startsWith("style_3_") -> {
                                    style3Plugin = plugin
                                }
                                plugin.style.startsWith("style_4_") -> {
                                    style4Plugin = plugin
                                }
                                else -> {
                                    // Plugins with locationY -1 or 6 get no cell.
                                    if (plugin.locationY == -1 || plugin.locationY == 6) {
                                        return@forEach
                                    }
                                    val container = ConfigPluginContainer(
                                        requireActivity(),
                                        fragment!!
                                    )
                                    container.customApp = false
                                    container.currentThemePlugin = plugin
                                    // A positive id is a placed plugin: style_1_ becomes a plugin
                                    // item with child fragments, and any other style becomes an
                                    // app item. Otherwise the cell shows the add-plugin view.
                                    if (plugin.id > 0) {
                                        if (plugin.style.startsWith("style_1_")) {
                                            container.initPluginItem()
                                            container.initPluginItemFragments()
                                        } else {
                                            container.initAppItem()
                                        }
                                    } else {
                                        container.initAddPluginView()
                                    }
                                    binding.pluginContainer.addView(container)
                                }
                            }
                        }
                    }catch (e:Throwable){}

                }
                // Drops the app-list observers from the previous pass so they don't pile up.
                // style_4_ runs first because it sets PluginUtil.maxColumns, which the style_3_
                // strip uses to skip those apps.
                AppCustomService.getInstance().apps.removeObservers(this)
                initAppContainer(style4Plugin ,"style_4_")
                initAppContainer(style3Plugin ,"style_3_")

            }

        }
        pluginViewModel.requestPluginUserList()
    }

    @Subscribe
    fun addPluginItem(event: EventWetapPluginAdd){
        // Calls initEditMode directly, so only this fragment leaves edit mode. It then clears
        // PluginUtil.isInitialized and requests the list, so the observer rebuilds the grid with
        // the new plugin.
        initEditMode(EventEditMode(false))
        PluginUtil.isInitialized = false
        pluginViewModel.requestPluginUserList()
    }

    @Subscribe
    fun initEditMode(event: EventEditMode) {
        // Stored for the gesture listener, then applied to the plugin grid and both app strips.
        editMode = event.editing
        val data = event.editing
        setGroupEditMode(binding.pluginContainer, data)
        setGroupEditMode(binding.appContainer, data)
        setGroupEditMode(binding.appContainer2, data)
    }

    @Subscribe
    fun onAiLaunchAction(event: EventPluginInnerLaunch) {
        // Any other action is ignored.
        if (event.action == "ACTION_OPEN_APP_LIST") {
            requireActivity().navigationV2("drarotia://launcher/app/local")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // App-list observers use the fragment rather than the view as their owner. They are
        // removed here so they stop updating views of a destroyed layout.
        if(AppCustomService.getInstance().apps.hasObservers()){
            AppCustomService.getInstance().apps.removeObservers(this)
        }
    }

    override fun onPause() {
        super.onPause()
        val mainActivity = activity as MainActivity?
        FloatLyricWindow.refreshFloatLyric()
        // Clears every pending callback on mainHandler, which stops car-state polling and any
        // pending red-dot refresh.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // The status bar is shown only when full screen is enabled.
        if (BudingUISwitch.fullScreenEnabled) {
            binding.statusBar.show()
        } else {
            binding.statusBar.hide()
        }
        val mainActivity = activity as MainActivity?
        mainHandler.postDelayed({
            EventBus.getDefault().post(EventUpdatePluginRedDot())
        }, 1500L)

        if (Utils.hasBydSettingsPackage()) {
            mainHandler.postDelayed(updateBydStateTask, updateDelay)
        }
    }

    @Subscribe
    fun onWindowsFocusChange(event: EventWindowFocusChange) {
        // While the launcher is busy, only a delayed red-dot refresh is posted and the method
        // returns early. Pending callbacks, including car-state polling, are left running.
        if (isLauncherBusy) {
            mainHandler.postDelayed({
                EventBus.getDefault().post(EventUpdatePluginRedDot())
            }, 1500L)
            return
        } else {
            // The run block lets each check skip just the lyric refresh, while the code after it
            // still runs. The refresh is skipped while the news popup, the countdown, fortune or
            // time-picker dialog is showing, or while enabled is true.
            run {
                val news = currentPopup
                if (news?.isShowing == true) {
                    return@run
                }
                val countDown = CountDownEditDialogHelper.currentDialog
                if (countDown?.isShowing == true) {
                    return@run
                }

                val fortune = fortuneEditDialogHelper.dialog
                if (fortune?.isShowing == true) {
                    return@run
                }

                val timepicker = TimePickerHelper.pickerView
                if (timepicker?.isShowing() == true) {
                    return@run
                }

                val music = enabled
                if (music) {
                    return@run
                }

                FloatLyricWindow.refreshFloatLyric()
            }
        }
        // This also cancels the BYD polling task and red-dot update, which are posted again while resumed.
        mainHandler.removeCallbacksAndMessages(null)
        // Only a resumed fragment restarts the red-dot refresh and polling, so a focus change
        // while paused leaves them stopped.
        if (isResumed) {
            mainHandler.postDelayed({
                EventBus.getDefault().post(EventUpdatePluginRedDot())
            }, 1500L)
            if (Utils.hasBydSettingsPackage()) {
                mainHandler.postDelayed(updateBydStateTask, updateDelay)
            }
        }
    }


    @Subscribe
    fun updatePluginShowState(event: EventUpdatePluginShowState) {
        binding.let {
            // The stored selection defaults to plugin_dismiss. Values other than the two handled
            // below do nothing.
            val pluginId =
                SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
            when (pluginId) {
                "plugin_dismiss" -> {
                    FloatLyricWindow.refreshFloatLyric()
                }
                "plugin_music" -> {
                    FloatLyricWindow.refreshFloatLyric()
                    // Failures are swallowed, including requireActivity throwing when the fragment
                    // is detached.
                    try {
                        FloatLyricWindow.getInstance().show(
                            requireActivity(),
                            "type_float_music1"
                        )
                    } catch (e: Throwable) {
                    }
                }
            }
        }
    }

}
