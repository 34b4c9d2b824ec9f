/*
 * Lists the downloader's tasks in a RecyclerView and lets the user pause, resume, install or
 * delete each one. initViews binds the layout, fills the adapter's tasks from
 * DownloadManager.getAllTasks(), then observes installed apps and removes every task whose
 * taskName equals an installed package. refreshData reloads the complete list from
 * DownloadManager. Each row decodes its app title and icon from the task's extra field, and the
 * adapter's tasks list is shared by the fragment and the rows' delete action.
 */
package com.drarotia.launcher.main.appmanager.download

import android.sun.security.ec.StringConcatHelpers
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.page.BaseDataFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentAppManagerDownloadBinding
import com.drarotia.launcher.databinding.LayoutFragmentAppManagerDownloadItemBinding
import com.drarotia.launcher.main.widgets.download.ex.installDownloaded
import com.drarotia.launcher.main.widgets.download.ex.register
import com.drarotia.launcher.main.widgets.download.ex.runDownloadAction
import com.drarotia.launcher.service.local.LocalAppService
import com.calvatix.launcher.downloader.DownloadManager
import com.calvatix.launcher.downloader.DownloadState
import com.calvatix.launcher.downloader.model.DownloadTask

class AppDownloadManagerFragment : BaseDataFragment() {

    /**
     * Assigned in initViews, so refreshData must not run before initViews has bound the view.
     */
    private lateinit var binding: LayoutFragmentAppManagerDownloadBinding

    /**
     * Created once per fragment, and its tasks list is what every row position indexes into.
     */
    private val adapter = DownloadAdapter()

    override fun initViews() {
        rootView.apply {
            binding = LayoutFragmentAppManagerDownloadBinding.bind(this).apply {
                content.adapter = this@AppDownloadManagerFragment.adapter
                adapter.tasks.apply {
                    clear()
                    addAll(DownloadManager.getAllTasks())
                }
            }
        }
        // Runs on each emission while the view lifecycle is active, so a newly installed app drops
        // its row without a refresh.
        LocalAppService.instance.getApps().observe(viewLifecycleOwner) { appList ->
            if (appList != null) {
                // Drop tasks whose app is already installed
                adapter.tasks.removeAll { ta ->
                    appList.any { info -> info.pkg == ta.taskName }
                }
                // A full refresh is used because removeAll can drop any number of rows at
                // scattered positions.
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_app_manager_download

    override fun refreshData() {
        binding.content.apply {
            val adapter = this.adapter
            // Only a DownloadAdapter is reloaded, and with no adapter set nothing happens.
            if (adapter != null && adapter is DownloadAdapter) {
                LogUtils.d(StringConcatHelpers.concat("downloader size___", DownloadManager.getAllTasks().size.toString(), ""))
                adapter.tasks.apply {
                    clear()
                    addAll(DownloadManager.getAllTasks())
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    class DownloadAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val tasks = ArrayList<DownloadTask>()

        override fun getItemCount(): Int = tasks.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
            // The cast holds because onCreateViewHolder only builds DownloadViewHolder.
            holder as DownloadViewHolder
            val landscape = holder.landscape
            holder.binding.apply {
                if (landscape) {
                    // The divider is nullable because it exists only in some layout variants, and
                    // landscape rows hide it.
                    line?.gone()
                }
                val task = tasks[pos]
                // The index is looked up again when the delete runs, because pos was fixed at bind
                // time and may be stale after earlier removals.
                val deleteAction: (DownloadTask) -> Unit = { t: DownloadTask ->
                    val indexOf = tasks.indexOf(t)
                    if (indexOf >= 0) {
                        tasks.removeAt(indexOf)
                        notifyItemRemoved(indexOf)
                        // The row that moved into the freed slot is rebound, and this is skipped
                        // when the last row was removed.
                        if (indexOf < tasks.size) notifyItemChanged(indexOf)
                    }
                }
                // Any failure, such as a missing extra, bad base64 or a parse error, yields null
                // instead of throwing.
                val info = runCatching { Sfgj.AppInfo.parseFrom(EncodeUtils.base64Decode(task.extra)) }.getOrElse { null }
                // Holders are recycled, so old content and listeners are cleared to stop them
                // acting on a previous task, and the method returns before register is called.
                if (info == null) {
                    icon.setImageDrawable(null)
                    title.text = ""
                    download.setOnClickListener(null)
                    delete.setOnClickListener(null)
                    return
                }
                task.register {
                    // The size text exists only in the portrait layout, which is why it is shown
                    // only when not landscape.
                    if (!landscape) { size?.text = "${ConvertUtils.byte2FitMemorySize(task.totalCurrentProgress(), 1)} / ${ConvertUtils.byte2FitMemorySize(task.totalFileSize(), 1)}" }
                    progress.run {
                        setMax(task.totalFileSize().toInt())
                        setProgress(task.totalCurrentProgress().toInt())
                    }
                    // This value is read once per run of the block, and the click listener below
                    // uses that value, not the live state.
                    val isDownloading = task.state.value is DownloadState.Downloading
                    if (isDownloading) {
                        download.setImageResource(R.drawable.icon_app_operation_pause)
                        // For example, 250 of 1000 bytes shows 25%, and a zero total shows 0%
                        // instead of dividing by zero.
                        if (landscape) { status?.text = "${if (task.totalFileSize() > 0) task.totalCurrentProgress() * 100 / task.totalFileSize() else 0}%" }
                    } else {
                        download.setImageResource(R.drawable.icon_app_operation_download)
                        if (landscape) { status?.text = root.context.getString(R.string.paused) }
                    }
                    download.setOnClickListener {
                        // Taps are ignored whenever isThrottled(500L) reports true, which stops
                        // double actions.
                        if (isThrottled(500L))
                            return@setOnClickListener
                        runDownloadAction {
                            // The branches are checked in order: a running task stops, a succeeded
                            // one is installed by taskName, and any other state starts.
                            when {
                                isDownloading -> task.stop()
                                task.state.value is DownloadState.Succeed -> installDownloaded(task.taskName)
                                else -> task.start()
                            }
                        }
                    }
                    delete.setOnClickListener {
                        if (isThrottled(500L))
                            return@setOnClickListener
                        runDownloadAction {
                            // The task is deleted in the downloader first, and only then is its
                            // row removed from the list.
                            task.delete(true)
                            deleteAction(task)
                        }
                    }
                }
                // A missing icon or title becomes an empty string, so no stale values are left
                // from a recycled row.
                icon.load(info.icon ?: "", 6)
                title.text = info.title ?: ""
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return DownloadViewHolder(
                LayoutFragmentAppManagerDownloadItemBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_fragment_app_manager_download_item, parent, false
                    )
                )
            )
        }

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            // The cast throws for any other holder type before the default handling runs.
            holder as DownloadViewHolder
            super.onViewAttachedToWindow(holder)
        }

        override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
            holder as DownloadViewHolder
            super.onViewDetachedFromWindow(holder)
        }
    }

    /**
     * Holds one row's binding, which onBindViewHolder fills and re-wires on each bind.
     */
    class DownloadViewHolder(val binding: LayoutFragmentAppManagerDownloadItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * True when ScreenUtils reports landscape, and fixed for the holder's lifetime, so a
         * rotation only takes effect in newly created holders.
         */
        val landscape = ScreenUtils.isLandscape()
    }
}
