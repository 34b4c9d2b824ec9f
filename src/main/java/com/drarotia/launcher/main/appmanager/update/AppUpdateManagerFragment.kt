/*
 * Lists the user apps that have a newer version, each with a download button. Two observers work
 * together here. Any change to LocalAppService's userApps starts a check in the view model's
 * scope. The view model's updates LiveData then drives the list, replacing every row on each
 * emission. The check's job is stored in the view model, so the next change can cancel it before
 * starting a fresh one.
 */
package com.drarotia.launcher.main.appmanager.update

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.main.widgets.download.AppDownloadButton
import com.drarotia.launcher.service.local.LocalAppService
import com.sf.base.sfgj.Sfgj
import kotlinx.coroutines.launch

/**
 * app update manager page: the local apps that have a newer version, each with its download button (update mode)
 */
class AppUpdateManagerFragment : BaseFragment() {

    /**
     * Scoped to the fragment, so updateJob and updates outlive the view. A check started before
     * the view was recreated can still be cancelled.
     */
    private val viewModel: AppUpdateViewModel by viewModels()
    private val adapter = UpdateAdapter()

    override fun getLayoutId(): Int = R.layout.layout_fragment_app_manager_list

    override fun initViews() {
        rootView.findViewById<RecyclerView>(R.id.app_manager_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AppUpdateManagerFragment.adapter
        }
        viewModel.updates.observe(viewLifecycleOwner) { list ->
            adapter.apps.clear()
            // A null list leaves the page empty.
            list?.let { adapter.apps.addAll(it) }
            adapter.notifyDataSetChanged()
        }
        // Checked again whenever the local app list changes; a running check is replaced.
        LocalAppService.instance.userApps.observe(viewLifecycleOwner) { locals ->
            viewModel.updateJob?.cancel()
            // viewModelScope ties the job to the view model rather than the view, so leaving the
            // view does not stop it. A null local list is passed as an empty one.
            viewModel.updateJob = viewModel.viewModelScope.launch {
                loadUpdates(viewModel, locals ?: emptyList())
            }
        }
    }

    class UpdateAdapter : RecyclerView.Adapter<UpdateAdapter.ViewHolder>() {
        val apps = ArrayList<Sfgj.AppInfo>()

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val name: TextView = view.findViewById(R.id.app_manager_item_name)
            val button: AppDownloadButton = view.findViewById(R.id.app_manager_item_download)
        }

        override fun getItemCount(): Int = apps.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_app_manager_update_item, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val app = apps[position]
            holder.name.text = app.title
            // update runs on every bind, so a recycled button always takes on the app of its
            // current row.
            holder.button.update(app, true)
        }
    }
}
