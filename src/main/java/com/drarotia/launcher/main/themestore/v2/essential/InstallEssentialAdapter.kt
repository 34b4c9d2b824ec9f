/*
 * A paged RecyclerView adapter for Sfgj.AppInfo rows. Each row shows the app's icon and title from
 * a view binding. A tap navigates by route with the row's package name. DIFF treats rows with the
 * same packageName as one item, and compares their contents with equals.
 */
package com.drarotia.launcher.main.themestore.v2.essential

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentInstallEssentialItemItemBinding
import com.drarotia.launcher.router.navigationV2

/**
 * The paged list of essential apps: icon and title; a tap opens the app's detail page.
 */
class InstallEssentialAdapter :
    PagingDataAdapter<Sfgj.AppInfo, InstallEssentialAdapter.ViewHolder>(DIFF) {

    /**
     * The holder keeps its binding so bind can set views without looking them up.
     */
    class ViewHolder(val binding: LayoutFragmentInstallEssentialItemItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * attachToParent is false because RecyclerView adds the row view itself.
         */
        val binding = LayoutFragmentInstallEssentialItemItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null for a position whose item is not loaded; binding is then
        // skipped.
        val app = getItem(position) ?: return
        holder.binding.icon.load(app.icon, 8)
        holder.binding.title.text = app.title
        holder.binding.root.setOnClickListener {
            // When isThrottled(500L) reports true, the tap does nothing.
            if (isThrottled(500L)) return@setOnClickListener
            // The click lambda captures this bind's app, so a recycled row navigates for the item
            // it was last bound to.
            it.context.navigationV2(
                "drarotia://launcher/app",
                Bundle().apply { putString("package_name", app.packageName) }
            )
        }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Sfgj.AppInfo>() {
            // The same packageName means the same row, so a changed entry is updated in place
            // rather than removed and reinserted.
            override fun areItemsTheSame(oldItem: Sfgj.AppInfo, newItem: Sfgj.AppInfo): Boolean =
                oldItem.packageName == newItem.packageName

            // Contents are compared with the class's equals, so any differing field rebinds the
            // row.
            override fun areContentsTheSame(oldItem: Sfgj.AppInfo, newItem: Sfgj.AppInfo): Boolean =
                oldItem == newItem
        }
    }
}
