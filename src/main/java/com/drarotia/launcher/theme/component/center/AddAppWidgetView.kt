/*
 * Builds a two-pane picker for adding home-screen widgets: the left list shows installed apps that
 * offer widgets, and the right list shows the widget providers of the app picked on the left. init
 * wires both adapters first. It then loads provider data on the IO dispatcher, filters it and
 * groups it by package, and back on the main side shows the lists with the first app's widgets.
 * Tapping an app row makes AppItemAdapter redraw the old and new highlighted rows and hand that
 * app's widgets to AppWidgetItemAdapter. Listeners for widget cells are stored on the view and
 * read at tap time, so they can be set before or after init.
 */
package com.drarotia.launcher.theme.component.center

import android.appwidget.AppWidgetProviderInfo
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.base.BDLog
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.paging.UIState
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.base.widget.GenericViewHolderFactory
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutViewAddAppWidgetBinding
import com.drarotia.launcher.theme.component.databinding.LayoutViewItemAddAppWidgetAppListBinding
import com.drarotia.launcher.themes.draggable.WidgetHostManager
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddAppWidgetView(
    context: Context,
    attrs: AttributeSet?
) : BaseLifecycleView(context, attrs) {

    private val binding: LayoutViewAddAppWidgetBinding =
        LayoutViewAddAppWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set in init. The app adapter's callback writes into appWidgetItemAdapter, so both adapters
     * must exist before a row can be clicked.
     */
    internal var appItemAdapter: AppItemAdapter? = null
    internal var appWidgetItemAdapter: AppWidgetItemAdapter? = null
    /**
     * Read on every click rather than captured at bind time, so a listener set after rows are
     * bound still fires. When it is null, taps do nothing and long presses are not consumed.
     */
    internal var appWidgetClickListener: OnClickListener? = null
    internal var appWidgetLongClickListener: OnLongClickListener? = null

    /**
     * Both getters return the RecyclerViews held by binding, which are fixed once the layout is
     * inflated.
     */
    val scrollableView1: RecyclerView
        get() = binding.rvApp

    val scrollableView2: RecyclerView
        get() = binding.rvAppWidget

    override fun init() {

        // Selecting an app row swaps the right-hand list to that app's widgets.
        appItemAdapter = AppItemAdapter {
            appWidgetItemAdapter?.submitList(it.widgets)
        }.also {
            binding.rvApp.adapter = it
        }

        binding.rvAppWidget.apply {
            appWidgetItemAdapter = AppWidgetItemAdapter(
                GenericViewHolderFactory(
                    { _, _ ->
                        ViewHolder(AppWidgetCell(context))
                    },
                    { viewHolder, item, _ ->
                        item?.let {
                            viewHolder.run {
                                // 获取AppWidgetCell和GridConfig信息
                                val appWidgetCell = this.appWidgetCell
                                val gridConfig = appWidgetCell.gridConfig

                                // 计算cellSpanX和cellSpanY
                                val cellSpanX = ceil(item.minWidth.toDouble() / gridConfig.cellWidth).toInt().coerceAtLeast(1)
                                // Spans round up so the widget fits: minWidth 250 with cellWidth
                                // 100 gives ceil(2.5) = 3 columns. The floor of 1 keeps a very
                                // small widget at one cell.
                                val cellSpanY = ceil(item.minHeight.toDouble() / gridConfig.cellHeight).toInt().coerceAtLeast(1)

                                // 获取并清理title
                                val rawLabel = item.loadLabel(appWidgetCell.context.packageManager)
                                // The parenthesised form is tried first, so "(4x2)" is removed
                                // whole. Only when no parenthesised size is present is a bare
                                // "4x2" stripped. Every match is replaced, not just the first.
                                val pattern1 = Regex("\\((\\d+)[xX×](\\d+)\\)")
                                val pattern2 = Regex("(\\d+)[xX×](\\d+)")
                                val cleanTitle = when {
                                    pattern1.containsMatchIn(rawLabel) -> pattern1.replace(rawLabel, "")
                                    pattern2.containsMatchIn(rawLabel) -> pattern2.replace(rawLabel, "")
                                    else -> rawLabel
                                }
                                // Example: the label "Clock (4x2)" becomes "Clock " and, with
                                // spans 3 and 2, is shown as "Clock (3x2)". The title passed to
                                // the bind task below does not have this span suffix.
                                val displayTitle = "$cleanTitle(${cellSpanX}x${cellSpanY})"
                                appWidgetCell.titleView.text = displayTitle

                                // 加载预览图
                                val previewDrawable = AppWidgetCell.loadPreviewDrawable(appWidgetCell.context, item)

                                // 异步设置bind信息和预览图
                                appWidgetCell.post(
                                    AppWidgetBindTask(
                                        cell = appWidgetCell,
                                        cellSpanX = cellSpanX,
                                        cellSpanY = cellSpanY,
                                        drawable = previewDrawable,
                                        info = item,
                                        title = cleanTitle
                                    )
                                )

                                // The cell itself, not the holder, is handed to the listeners.
                                appWidgetCell.setOnClickListener {
                                    appWidgetClickListener?.onClick(appWidgetCell)
                                }
                                appWidgetCell.setOnLongClickListener {
                                    // Without a listener the long press returns false and is left
                                    // unconsumed.
                                    appWidgetLongClickListener?.onLongClick(appWidgetCell) ?: false
                                }
                            }
                        }
                    })
            ).also {
                // Queued with post on rvAppWidget, so it runs after the current init pass instead
                // of inline.
                post(DeferredLayoutTask(this, binding, this@AddAppWidgetView, 0))
            }
        }

        // The coroutine is tied to this view's lifecycle scope, so ending the lifecycle cancels a
        // load in progress. The status view shows Loading until a result arrives.
        lifecycleScope.launch {
            binding.loadingStatus.render(UIState.Loading)

            val data = withContext(Dispatchers.IO) {
                // Any exception not caught per package below, including one from the filtering
                // stage, is logged by onFailure and turns the whole result into an empty list.
                runCatching {
                    with(context) {
                        val pm: PackageManager = packageManager
                        val deviceWidth = resources.displayMetrics.widthPixels
                        val deviceHeight = resources.displayMetrics.heightPixels

                        // These caches last for a single load only. Since groupBy already yields
                        // one entry per package, each cache is filled once per package.
                        val packageInfoCache = mutableMapOf<String, ApplicationInfo>()
                        val iconCache = mutableMapOf<String, Drawable?>()
                        val appNameCache = mutableMapOf<String, String>()

                        // Returns true when the package declares a permission whose name starts
                        // with "com.android." and ends with READ_PERMISSION or WRITE_PERMISSION;
                        // such packages are left out. A null permissions array counts as false.
                        fun checkPermission(packageName: String): Boolean {
                            return pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).permissions?.any { permission ->
                                permission.name.startsWith("com.android.") &&
                                        (permission.name.endsWith("READ_PERMISSION") ||
                                                permission.name.endsWith("WRITE_PERMISSION"))
                            } == true
                        }

                        // Providers with no component or with a non-positive minimum size are
                        // dropped. So are providers whose minimum width or height, in pixels,
                        // exceeds the screen's.
                        val groupedWidgets = WidgetHostManager.getInstalledWidgetProviders(context)
                            .asSequence()
                            .filter { it.provider != null && it.minWidth > 0 && it.minHeight > 0 }
                            .filter { it.minWidth <= deviceWidth && it.minHeight <= deviceHeight }
                            .mapNotNull { widget ->
                                val provider = widget.provider
                                val providerInfo: ActivityInfo = pm.getReceiverInfo(provider, PackageManager.GET_META_DATA)

                                // Keeps the receiver when it needs no permission or is exported.
                                // It is dropped only when it both requires a permission and is not
                                // exported.
                                if ((providerInfo.permission.isNullOrEmpty() || providerInfo.exported) == false) {
                                    return@mapNotNull null
                                }

                                val packageName = provider.packageName
                                // This lookup runs for every widget, so a package with several
                                // providers is queried once per provider.
                                if (checkPermission(packageName)) {
                                    return@mapNotNull null
                                }

                                // groupBy keeps the order in which packages first appear. The app
                                // list therefore follows the provider order, and each app's
                                // widgets keep their own order.
                                packageName to widget
                            }
                            .groupBy(keySelector = { it.first }, valueTransform = { it.second})

                        // A failure for one package, such as a missing application record, is
                        // logged and only that app is dropped.
                        groupedWidgets.mapNotNull { (packageName, widgets) ->
                            try {
                                val packageInfo = packageInfoCache.getOrPut(packageName) {
                                    pm.getApplicationInfo(packageName, 0)
                                }

                                val appName = appNameCache.getOrPut(packageName) {
                                    packageInfo.loadLabel(pm).toString()
                                }

                                val icon = iconCache.getOrPut(packageName) {
                                    // From Android N on, the icon is loaded at the device's stable
                                    // density instead of through loadIcon.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        pm.getResourcesForApplication(packageInfo)
                                            .getDrawableForDensity(
                                                packageInfo.icon,
                                                DisplayMetrics.DENSITY_DEVICE_STABLE,
                                                null
                                            )
                                    } else {
                                        packageInfo.loadIcon(pm)
                                    }
                                }

                                AppWithWidgetBean(
                                    icon = icon,
                                    appName = appName,
                                    packageName = packageName,
                                    widgets = widgets
                                )
                            } catch (error: Exception) {
                                BDLog.w("Failed to process widget for package $packageName: ${error.message}")
                                null
                            }
                        }
                    }

                }.onFailure {
                    BDLog.e("Failed to get available widgets", it)
                }.getOrNull() ?: emptyList()
            }

            // The first app's widgets are submitted at once because AppItemAdapter starts with row
            // 0 highlighted. On an empty result only the Empty state is rendered, and the lists
            // are not shown here.
            if (data.isNotEmpty() == true) {
                binding.loadingStatus.render(UIState.Success)
                binding.rvApp.show()
                binding.rvAppWidget.show()

                appItemAdapter?.submitList(data)
                appWidgetItemAdapter?.submitList(data[0].widgets)
            } else {
                binding.loadingStatus.render(UIState.Empty)

            }

        }
    }

    fun setAppWidgetCellOnClickListener(listener: OnClickListener) {
        appWidgetClickListener = listener
    }

    fun setAppWidgetCellOnLongClickListener(listener: OnLongClickListener) {
        appWidgetLongClickListener = listener
    }

    @Keep
    data class AppWithWidgetBean(
        val icon: Drawable?,
        val appName: String,
        val packageName: String,
        val widgets: List<AppWidgetProviderInfo>
    )

    internal class AppItemAdapter(
        private val clickCallback: (AppWithWidgetBean) -> Unit
    ) : ListAdapter<AppWithWidgetBean, AppItemAdapter.AppItemViewHolder>(
        object : DiffUtil.ItemCallback<AppWithWidgetBean>() {
            /**
             * Rows are matched, and also judged unchanged, by package name alone. A new list with
             * the same packages therefore rebinds none of those rows, even if their label, icon or
             * widgets differ.
             */
            override fun areItemsTheSame(
                oldItem: AppWithWidgetBean,
                newItem: AppWithWidgetBean,
            ): Boolean = oldItem.packageName == newItem.packageName

            override fun areContentsTheSame(
                oldItem: AppWithWidgetBean,
                newItem: AppWithWidgetBean,
            ): Boolean = oldItem.packageName == newItem.packageName
        }
    ) {
        // Starts at 0, so the first row is highlighted before any click, matching init's
        // submission of data[0].widgets.
        private var selectedPosition = NO_SELECTION

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppItemViewHolder {
            val binding = LayoutViewItemAddAppWidgetAppListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AppItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: AppItemViewHolder, position: Int) {
            // The position is captured here and reused by onSelect, so the click handler acts on
            // the row this holder was bound to.
            val currentPosition = holder.bindingAdapterPosition
            val item = getItem(currentPosition)
            val isSelected = selectedPosition == currentPosition

            // Refresh the previous and the new selection, then report the new one
            val onSelect: (AppWithWidgetBean) -> Unit = {
                val previousPosition = selectedPosition
                selectedPosition = currentPosition
                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)
                clickCallback(getItem(selectedPosition))
            }

            holder.binding.run {
                // Resource 0 clears the background, so only the selected row shows the rounded
                // highlight.
                root.setBackgroundResource(if (isSelected) R.drawable.shape_re_r10_solid_2b2f32 else 0)
                ivApp.setImageDrawable(item.icon)
                tvTitle.text = item.appName
                tvWidgetCount.text = root.context.getString(com.drarotia.launcher.theme.themes.R.string.text_app_widget_number, item.widgets.size)

                // Clicks for which isThrottled(500L) reports true are ignored. Clicking the row
                // that is already selected notifies that row twice and resubmits the same widgets.
                root.setOnClickListener {
                    if (isThrottled(500L)) return@setOnClickListener
                    onSelect(item)
                }
            }
        }

        class AppItemViewHolder(val binding: LayoutViewItemAddAppWidgetAppListBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    internal class AppWidgetItemAdapter(
        private val viewHolderFactory: GenericViewHolderFactory<ViewHolder, AppWidgetProviderInfo>
    ) : ListAdapter<AppWidgetProviderInfo, ViewHolder>(
        object : DiffUtil.ItemCallback<AppWidgetProviderInfo>() {
            /**
             * A provider is identified by its component's package and class. Contents are judged
             * equal by the same test, so an updated info for the same component does not rebind
             * its cell.
             */
            override fun areItemsTheSame(
                oldItem: AppWidgetProviderInfo,
                newItem: AppWidgetProviderInfo,
            ): Boolean = oldItem.provider.packageName == newItem.provider.packageName &&
                    oldItem.provider.className == newItem.provider.className

            override fun areContentsTheSame(
                oldItem: AppWidgetProviderInfo,
                newItem: AppWidgetProviderInfo,
            ): Boolean = oldItem.provider.packageName == newItem.provider.packageName &&
                    oldItem.provider.className == newItem.provider.className
        }
    ) {
        // Creating and binding are both delegated to the factory built in init, which holds the
        // span, title and listener logic.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return viewHolderFactory.createViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            viewHolderFactory.bindViewHolder(holder, getItem(position), position)
        }
    }

    /**
     * Exposes the cell with its own type so the bind step can reach gridConfig and titleView
     * without casting itemView.
     */
    internal class ViewHolder(
        val appWidgetCell: AppWidgetCell
    ) : RecyclerView.ViewHolder(appWidgetCell)

    internal companion object {
        private const val NO_SELECTION = 0
        /**
         * Returns true only when the first item is visible and its top sits exactly at the top
         * padding; after a 10 px scroll its top is paddingTop - 10, so the result is false. An
         * empty list counts as being at the top, and a layout manager that is not linear always
         * gives false.
         */
        fun isListAtTop(rv: RecyclerView): Boolean {
            val layoutManager = rv.layoutManager as? LinearLayoutManager ?: return false

            if (layoutManager.childCount == 0) return true

            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            if (firstVisiblePosition != 0) return false

            val firstVisibleView = layoutManager.findViewByPosition(firstVisiblePosition)
            return firstVisibleView?.top == rv.paddingTop
        }
    }
}
