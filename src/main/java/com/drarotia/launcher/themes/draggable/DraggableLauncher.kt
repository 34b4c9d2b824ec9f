/*
 * Builds the launcher's whole screen in code as one DragLayer holding full-size layers, with the
 * background and wallpaper views at the bottom, then the workspace, the music player, the
 * operation panel, the drop target and the explosion view on top. onCreate wires the drag
 * controller to its drop targets, gives each state handler the current state, and then starts
 * bindWorkspace. bindWorkspace loads the saved plugin list for the current orientation and turns
 * each entry into an app card, an app widget card or a plugin card on the workspace.
 * uploadToServer goes the other way, turning every workspace item back into a plugin entry, and
 * the drop handlers call it after a drop. The grid size is worked out once from the screen and
 * every card shares it.
 */
package com.drarotia.launcher.themes.draggable

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.sf.base.copy
import com.sf.base.Theme
import com.drarotia.launcher.live2d.theme.widget.SinglePlayerView
import com.drarotia.launcher.live2d.theme.widget.ThemeTryCountDownView
import com.drarotia.launcher.live2d.theme.widget.WallpaperSingleView
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.theme.component.center.card.AppCardView
import com.drarotia.launcher.theme.component.center.card.AppWidgetCardView
import com.drarotia.launcher.theme.component.center.card.PluginCardView
import com.drarotia.launcher.theme.component.center.ext.PendingAddAppWidgetInfo
import com.drarotia.launcher.themes.draggable.dragndrop.DragLayer
import com.drarotia.launcher.themes.draggable.dragndrop.LauncherDragController
import com.drarotia.launcher.themes.draggable.icons.AppShortcut
import com.drarotia.launcher.themes.draggable.icons.DeferredDrawable
import com.drarotia.launcher.themes.draggable.model.data.AppItemInfo
import com.drarotia.launcher.themes.draggable.model.data.AppWidgetItemInfo
import com.drarotia.launcher.themes.draggable.model.data.ItemInfo
import com.drarotia.launcher.themes.draggable.model.data.PluginItemInfo
import com.drarotia.launcher.themes.draggable.music.MusicPlayerView
import com.drarotia.launcher.themes.draggable.statemanager.StateManager
import com.drarotia.launcher.themes.draggable.statemanager.StatefulActivity
import com.drarotia.launcher.themes.draggable.util.ItemIdUtil
import com.drarotia.launcher.themes.draggable.views.ExplosionView
import com.drarotia.launcher.themes.draggable.views.WidgetOperationPanel
import com.drarotia.launcher.u_tab_pro.UTabProViewModel
import com.drarotia.launcher.u_tab_pro.widget.loop.PluginWallpaperView
import com.drarotia.launcher.view.local.LocalVisualizeView
import kotlinx.coroutines.launch

/**
 * The home of the default theme (`theme_default`): a paged workspace of cards on the grid, which
 * a long press puts into edit mode, where cards are dragged, deleted on the drop target and added
 * from the sheets of the operation panel. Every layout change is saved to the server.
 */
class DraggableLauncher : StatefulActivity() {

    companion object {
        /** Rows of the workspace grid. */
        private const val GRID_ROWS = 6

        /** The launcher that the context belongs to. */
        @JvmStatic
        fun from(context: Context): DraggableLauncher {
            // Walks down the ContextWrapper chain, because a view's context can be a wrapper
            // around this activity, so a plain cast could fail. The walk stops at the first
            // context that is not a wrapper, and then it throws.
            var c: Context? = context
            while (c != null) {
                if (c is DraggableLauncher) return c
                c = (c as? ContextWrapper)?.baseContext
            }
            throw IllegalArgumentException("Cannot find DraggableLauncher in parent tree")
        }
    }

    /**
     * Each view is created lazily with this activity as its context. The stacking order comes from
     * the addView calls in onCreate, not from when a view is first created.
     */
    val dragLayer: DragLayer by lazy { DragLayer(this, null) }
    val dragController: LauncherDragController by lazy { LauncherDragController(this) }
    val workspace: Workspace by lazy { Workspace(this, null) }
    private val operationPanel by lazy { WidgetOperationPanel(this, null) }
    private val dropTarget by lazy { ButtonDropTarget(this, null) }
    private val musicPlayerView by lazy { MusicPlayerView(this, null) }
    private val explosionView by lazy { ExplosionView(this) }

    private val mBackgroundImage by lazy { AppCompatImageView(this) }
    private val mStaticWallpaperView by lazy { AppCompatImageView(this) }
    private val mWallpaperPager by lazy { PluginWallpaperView(this) }
    private val mVideoPlayerView by lazy { SinglePlayerView(this, null) }
    private val mSingleWallpaperView by lazy { WallpaperSingleView(this) }
    private val mTryCountDownView by lazy { ThemeTryCountDownView(this) }
    private val mLocalVisualizeView by lazy { LocalVisualizeView(this, null) }
    private val mVisualizeContainer by lazy { FrameLayout(this) }
    private val mFloatContainer by lazy { FrameLayout(this) }

    /** With scrolling disabled the workspace stays on its first page. */
    var disableScroll = false

    /** Set once the workspace holds the items of the current theme. */
    var workspaceBound = false
        private set

    /** The app widget waiting for the bind permission result. */
    var pendingWidgetInfo: PendingAddAppWidgetInfo? = null

    /** The grid: square cells, GRID_ROWS of them filling the screen's height. */
    val validGridConfig: GridConfig by lazy {
        val metrics = resources.displayMetrics
        // For example, a 1920×1080 screen gives cells of 1080 / 6 = 180 px, 1920 / 180 = 10
        // columns (10.67 rounded down) and a padding of 180 / 20 = 9 px. coerceAtLeast keeps one
        // column on a screen narrower than a cell. The value is read once on first use, so later
        // changes to the display metrics do not change it.
        val cellSize = metrics.heightPixels / GRID_ROWS
        GridConfig(
            spanCount = (metrics.widthPixels / cellSize).coerceAtLeast(1),
            cellWidth = cellSize,
            cellHeight = cellSize,
            cellPadding = cellSize / 20
        )
    }

    /**
     * Returns the same lazily built instance as validGridConfig.
     */
    fun gridConfig(): GridConfig = validGridConfig

    /** Sizes items by their span on the workspace grid. */
    inner class GridCalculator {
        fun measureWidget(itemInfo: ItemInfo): IntArray = workspace.measureItemSize(itemInfo)
    }

    /**
     * Each call makes a new, stateless GridCalculator, which reaches the workspace through this
     * activity.
     */
    fun getGridCalculator(): GridCalculator = GridCalculator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        // A FrameLayout draws later children over earlier ones, so the order of these calls sets
        // the stack from the bottom up.
        dragLayer.addView(mBackgroundImage, FrameLayout.LayoutParams(match, match))
        dragLayer.addView(mStaticWallpaperView, FrameLayout.LayoutParams(match, match))
        dragLayer.addView(mSingleWallpaperView, FrameLayout.LayoutParams(match, match))
        dragLayer.addView(mWallpaperPager, FrameLayout.LayoutParams(match, match))
        dragLayer.addView(mVideoPlayerView, FrameLayout.LayoutParams(match, match))
        dragLayer.addView(mVisualizeContainer, FrameLayout.LayoutParams(match, match))
        mVisualizeContainer.addView(mLocalVisualizeView, FrameLayout.LayoutParams(match, match))
        // The drop target layout becomes a child of the workspace before the workspace itself goes
        // into the drag layer.
        workspace.addView(workspace.dropTargetLayout, ViewGroup.LayoutParams(match, match))
        dragLayer.addView(workspace, FrameLayout.LayoutParams(match, match))
        dragLayer.addView(musicPlayerView, FrameLayout.LayoutParams(match, match))
        dragLayer.addView(operationPanel, FrameLayout.LayoutParams(match, ViewGroup.LayoutParams.WRAP_CONTENT))
        dragLayer.addView(dropTarget, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = android.view.Gravity.TOP or android.view.Gravity.CENTER_HORIZONTAL
        })
        dragLayer.addView(mTryCountDownView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        dragLayer.addView(mFloatContainer, FrameLayout.LayoutParams(match, match))
        dragLayer.addView(explosionView, FrameLayout.LayoutParams(match, match))
        // The drag layer keeps its own reference to the explosion view, which sits on top of every
        // other layer.
        dragLayer.explosionView = explosionView
        // The drop target is hidden at first. It is also registered as a drag listener below.
        dropTarget.visibility = View.INVISIBLE
        setContentView(dragLayer)

        // Both the workspace and the drop target are registered as places where a dragged item can
        // land.
        dragLayer.setUp(dragController)
        dragController.addDragListener(dropTarget)
        dragController.dropTargets.add(workspace)
        dragController.dropTargets.add(dropTarget)
        // The state manager starts in ParkingMode, so gotoState would change nothing: the handlers
        // take that first state here, once their views exist.
        arrayListOf<StateManager.StateHandler>().also { collectStateHandlers(it) }
            .forEach { it.setState(stateManager.currentState) }
        // Runs only after the handlers have their state, so cards are placed into views that are
        // already set up.
        bindWorkspace()
    }

    /** Places the cards of the current theme's plugin list on the workspace. */
    private fun bindWorkspace() {
        // lifecycleScope ties this coroutine to the activity's lifecycle, so the suspending load
        // is cancelled along with the activity.
        lifecycleScope.launch {
            // The list that is loaded depends on the theme id for the current orientation.
            // uploadToServer saves under the same orientation.
            val plugins = uTabProViewModel.loadPluginUserList(UTabProViewModel.getThemeId(resources.configuration.orientation))
            plugins.forEach { plugin ->
                // An app card is saved as its package name (uploadToServer).
                if (plugin.packageName.isNotEmpty()) {
                    // If the installed apps have not loaded yet, or the package is not among them,
                    // app is null and the card is built with no icon and no uri.
                    val app = LocalAppService.getInstance().apps.value?.firstOrNull { it.pkg == plugin.packageName }
                    // The id comes from the package name's hash with zeros, so, unlike the plugin
                    // ids below, it does not change with the card's cell.
                    val info = AppItemInfo(
                        ItemIdUtil.packId(plugin.packageName.hashCode(), 0, 0),
                        plugin.locationX, plugin.locationY, plugin.sizeW, plugin.sizeH, plugin.sizeW, plugin.sizeH,
                        AppShortcut(plugin.packageName, app?.let { DeferredDrawable(it.icon).apply { setUrl(it.iconUrl) } }, app?.uri)
                    )
                    val card = AppCardView(this@DraggableLauncher)
                    card.applyFromAppItem(info, validGridConfig)
                    workspace.placeItem(card, info)
                    // Inside forEach, this return skips to the next entry the way continue would.
                    return@forEach
                }
                // A system app widget is saved as its provider's flattened name (uploadToServer):
                // it is bound again, as a drop binds it, while the provider is installed.
                if (plugin.appWidgetInfo.isNotEmpty()) {
                    // If the provider is no longer installed, the entry is skipped. It is then not
                    // on the workspace, so the next uploadToServer leaves it out of the saved
                    // list.
                    val provider = WidgetHostManager.getInstalledWidgetProviders(this@DraggableLauncher)
                        .firstOrNull { it.provider.flattenToString() == plugin.appWidgetInfo } ?: return@forEach
                    val (allowed, appWidgetId) = WidgetHostManager.bindWidgetIfAllowed(provider)
                    if (!allowed || appWidgetId == null) {
                        // If binding was refused but an id was still allocated, the id is freed
                        // from the host. runCatching stops a failure here from ending the whole
                        // loop.
                        appWidgetId?.let { runCatching { WidgetHostManager.host.deleteAppWidgetId(it) } }
                        return@forEach
                    }
                    val info = AppWidgetItemInfo(
                        2, -1, -1, plugin.locationX, plugin.locationY, plugin.sizeW, plugin.sizeH, appWidgetId, provider
                    )
                    val card = AppWidgetCardView(this@DraggableLauncher)
                    card.applyFromAppWidgetItem(appWidgetId, info, validGridConfig)
                    workspace.placeItem(card, info)
                    return@forEach
                }
                // An entry with neither a package name nor a widget name is a theme plugin. Its id
                // is packed from the plugin id and its cell.
                val info = PluginItemInfo(
                    ItemIdUtil.packId(plugin.id, plugin.locationX, plugin.locationY),
                    plugin.locationX, plugin.locationY, plugin.sizeW, plugin.sizeH,
                    plugin.sizeW, plugin.sizeH, plugin
                )
                val card = PluginCardView(this@DraggableLauncher)
                // The card is placed only when applyFromPluginItem reports success; otherwise the
                // entry is dropped from the workspace.
                if (card.applyFromPluginItem(info, validGridConfig)) {
                    card.tag = info
                    workspace.placeItem(card, info)
                }
            }
            // Set only after every entry has been handled. If the coroutine is cancelled first,
            // the flag stays false.
            workspaceBound = true
            // One invalidation after all placements, rather than one per card.
            workspace.invalidateWorkspace()
        }
    }

    /**
     * onCreate hands each of these three handlers the state manager's current state.
     */
    override fun collectStateHandlers(list: ArrayList<StateManager.StateHandler>) {
        list.add(workspace)
        list.add(operationPanel)
        list.add(musicPlayerView)
    }

    /**
     * Saves the places and sizes of every workspace item to the server as the theme's plugin list.
     */
    fun uploadToServer() {
        // mapNotNull leaves out items of any other type, and plugin items whose plugin is null.
        // The list is built before the coroutine starts, so it is a snapshot of the workspace at
        // the moment of the call.
        val plugins = ArrayList(workspace.getAllWorkspaceItemInfo().mapNotNull { info ->
            when (info) {
                is PluginItemInfo -> info.plugin?.copy {
                    // copy keeps the plugin's other fields and replaces only its place and size
                    // with the item's current cell and span.
                    locationX = info.cellX
                    locationY = info.cellY
                    sizeW = info.spanX
                    sizeH = info.spanY
                }

                is AppItemInfo -> Theme.UserThemePlugin.newBuilder()
                    .setPackageName(info.appShortcut.packageName)
                    .setLocationX(info.cellX)
                    .setLocationY(info.cellY)
                    .setSizeW(info.spanX)
                    .setSizeH(info.spanY)
                    .build()

                is AppWidgetItemInfo -> Theme.UserThemePlugin.newBuilder()
                    .setAppWidgetInfo(info.appWidgetProviderInfo.provider.flattenToString())
                    .setLocationX(info.cellX)
                    .setLocationY(info.cellY)
                    .setSizeW(info.spanX)
                    .setSizeH(info.spanY)
                    .build()

                else -> null
            }
        })
        // For example, an app card at cell 2,1 spanning 1×1 is saved as its package name with
        // locationX 2, locationY 1, sizeW 1 and sizeH 1. bindWorkspace reads that back through its
        // package-name branch.
        lifecycleScope.launch {
            uTabProViewModel.batchSaveThemePlugins(resources.configuration.orientation, plugins)
        }
    }

    /**
     * Only the workspace is invalidated. validGridConfig keeps the size it was given on first use.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        workspace.invalidateWorkspace()
    }

    /**
     * These overrides give StatefulActivity the lazily created views. A call made before onCreate
     * creates the view at that point.
     */
    override fun getTryCountDownView(): ThemeTryCountDownView = mTryCountDownView
    override fun getWallpaperPager(): PluginWallpaperView = mWallpaperPager
    override fun getVideoPlayerView(): SinglePlayerView = mVideoPlayerView
    override fun getBackgroundImage(): AppCompatImageView = mBackgroundImage
    override fun getSingleWallpaperView(): WallpaperSingleView = mSingleWallpaperView
    override fun getStaticWallpaperView(): AppCompatImageView = mStaticWallpaperView
    override fun getLocalVisualizeView(): LocalVisualizeView = mLocalVisualizeView
    /**
     * Refreshing the wallpaper state here just invalidates the workspace.
     */
    override fun refreshWallpaperState() {
        workspace.invalidateWorkspace()
    }

    override fun getVisualizeContainer(): FrameLayout = mVisualizeContainer
    override fun getFloatContainer(): FrameLayout = mFloatContainer
}

/** The launcher activity the context belongs to. */
fun Context.findLauncherActivity(context: Context): Activity = DraggableLauncher.from(context)
