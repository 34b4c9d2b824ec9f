package com.drarotia.launcher.main.home.plugins1.folder

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.service.local.bean.LocalAppInfo

/**
 * The pages of the WeTap app folder: one grid of up to 12 apps per page. The last page ends with
 * the blank entry that [PluginAppFolderItemAdapter] shows as the "add" cell.
 */
class PluginAppFolderAdapter(
    private val pages: ArrayList<ArrayList<LocalAppInfo>>
) : RecyclerView.Adapter<PluginAppFolderAdapter.PageHolder>() {

    class PageHolder(val recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView)

    fun updateItems(newPages: ArrayList<ArrayList<LocalAppInfo>>) {
        if (newPages !== pages) {
            pages.clear()
            pages.addAll(newPages)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val recyclerView = RecyclerView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            layoutManager = GridLayoutManager(parent.context, 4)
        }
        return PageHolder(recyclerView)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        holder.recyclerView.adapter =
            PluginAppFolderItemAdapter(position == pages.size - 1, pages[position].toMutableList())
    }

    override fun getItemCount() = pages.size
}
