/*
 * Shows the installed local apps as a list of AppCell rows whose clicks and long clicks are
 * forwarded to listeners set from outside. init launches a coroutine that builds the adapter
 * around a view holder factory and then hands it to the RecyclerView. It also registers
 * AppListObserver on LocalAppService's app list and asks the service to refresh. Each bound cell
 * carries a PendingAddAppInfo as its tag, so click handlers can tell which app was chosen from the
 * view alone.
 */
package com.drarotia.launcher.theme.component.center

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.media3.container.ServiceShortcuts
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.base.widget.GenericViewHolderFactory
import com.drarotia.launcher.oneplusx.PlusOneXThemeResourceManager
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.theme.component.center.ext.PendingAddAppInfo
import com.drarotia.launcher.theme.component.databinding.LayoutViewAddAppBinding
import com.drarotia.launcher.themes.draggable.icons.AppShortcut
import com.drarotia.launcher.themes.draggable.icons.DeferredDrawable
import com.drarotia.launcher.themes.draggable.util.ItemIdUtil
import kotlinx.coroutines.launch

class AddAppView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseLifecycleView(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this view.
     */
    private val binding = LayoutViewAddAppBinding.inflate(LayoutInflater.from(context), this, true)
    private val appsObserver = AppListObserver(this)
    internal var appCellClickListener: OnClickListener? = null
    internal var appCellLongClickListener: OnLongClickListener? = null

    /**
     * Exposes the inner list so outside code can scroll it or attach to its scroll state.
     */
    val scrollableView: RecyclerView
        get() = binding.rv

    /**
     * Assigned only inside the coroutine in init, so it is null before that.
     */
    var adapter: AppItemAdapter? = null

    override fun init() {
        lifecycleScope.launch {
            val curThemeId = PlusOneXThemeResourceManager.getThemeId(ServiceShortcuts.homeThemeName(HomeThemeService.Companion), resources.configuration.orientation)
            // The first lambda creates a bare AppCell per holder. The second fills it only for a
            // non-null item, so a null item leaves a recycled cell showing its earlier content.
            adapter = AppItemAdapter(
                GenericViewHolderFactory(
                    { _, _ ->
                        ViewHolder(AppCell(context))
                    },
                    { holder: ViewHolder, item, position ->
                        if (item != null) {
                            // The id depends only on the package name's hashCode, so the same
                            // package gets the same id on every bind.
                            val appInfo = PendingAddAppInfo(
                                ItemIdUtil.packId(item.pkg.hashCode(), 0, 0),
                                item.name,
                                AppShortcut(item.pkg, DeferredDrawable(item.icon).apply { setUrl(item.iconUrl) }, item.uri)
                            )
                            // Click handlers read this tag to recover the app's id, name and
                            // shortcut from the view they receive.
                            holder.cellView.tag = appInfo
                            holder.cellView.titleView.text = item.name
                            // The preview and the visible icon are the same DeferredDrawable,
                            // whose url was set when the shortcut was built.
                            holder.cellView.previewDrawable = appInfo.appShortcut.drawable
                            holder.cellView.iconView.setImageDrawable(holder.cellView.previewDrawable)
                            // Listeners are looked up at click time, so setting them after binding
                            // still takes effect. While none is set, a click does nothing.
                            holder.cellView.setOnClickListener { appCellClickListener?.onClick(it) }
                            // The long click is reported as consumed even when no listener is set.
                            holder.cellView.setOnLongClickListener { view -> appCellLongClickListener?.onLongClick(view); true }
                        }
                    }
                )
            )
            // Attaching the adapter is posted to the RecyclerView's queue, so it happens on a
            // later main-thread turn rather than inside this coroutine step.
            binding.rv.post {
                binding.rv.adapter = adapter
            }
        }
        // This view is the lifecycle owner, so the subscription follows the view's own lifecycle.
        LocalAppService.getInstance().apps.observe(this, appsObserver)
        // Refresh is requested after the observer is registered; the resulting list reaches the
        // view through that observer.
        LocalAppService.getInstance().refresh()
    }

    /**
     * Replaces any earlier listener; cells already bound use the new one on their next click.
     */
    fun setAppCellOnClickListener(listener: OnClickListener) {
        appCellClickListener = listener
    }

    fun setAppCellOnLongClickListener(listener: OnLongClickListener) {
        appCellLongClickListener = listener
    }

    /**
     * Rows are matched by package name, and equals on LocalAppInfo decides whether a matched row
     * must be rebound.
     */
    class AppItemAdapter(
        private val viewHolderFactory: GenericViewHolderFactory<ViewHolder, LocalAppInfo>
    ) : ListAdapter<LocalAppInfo, ViewHolder>(object : DiffUtil.ItemCallback<LocalAppInfo>() {

        override fun areItemsTheSame(oldItem: LocalAppInfo, newItem: LocalAppInfo): Boolean {
            return oldItem.pkg == newItem.pkg
        }

        override fun areContentsTheSame(oldItem: LocalAppInfo, newItem: LocalAppInfo): Boolean {
            return oldItem == newItem
        }
    }) {
        // Creation and binding both delegate to the factory built in init.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return viewHolderFactory.createViewHolder(parent, viewType)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            viewHolderFactory.bindViewHolder(holder, getItem(position), position)
        }
    }

    /**
     * Exposes the AppCell so the bind lambda can reach its title, icon and preview drawable.
     */
    class ViewHolder(val cellView: AppCell) : RecyclerView.ViewHolder(cellView)
}
