/*
 * Lists the installed user apps, each row showing an icon, a name and an uninstall button. The
 * fragment observes LocalAppService's userApps for the view's lifetime and replaces the adapter's
 * whole list on each emission. Tapping a row's button asks AppUtils to uninstall that app's
 * package. The row stays until userApps emits a list without it.
 */
package com.drarotia.launcher.main.appmanager.uninstall

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo

/**
 * app uninstall manager page: the installed user apps, each with an uninstall button
 */
class AppUninstallManagerFragment : BaseFragment() {

    /**
     * The adapter belongs to the fragment rather than the view, so the observer refills it
     * whenever the view is created again.
     */
    private val adapter = UninstallAdapter()

    override fun getLayoutId(): Int = R.layout.layout_fragment_app_manager_list

    override fun initViews() {
        rootView.findViewById<RecyclerView>(R.id.app_manager_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AppUninstallManagerFragment.adapter
        }
        LocalAppService.instance.userApps.observe(viewLifecycleOwner) { apps ->
            adapter.apps.clear()
            // A null emission leaves the list empty.
            apps?.let { adapter.apps.addAll(it) }
            adapter.notifyDataSetChanged()
        }
    }

    class UninstallAdapter : RecyclerView.Adapter<UninstallAdapter.ViewHolder>() {
        /**
         * The observer fills this list and it is read by position at bind time. Nothing else
         * changes it.
         */
        val apps = ArrayList<LocalAppInfo>()

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val icon: ImageView = view.findViewById(R.id.app_manager_item_icon)
            val name: TextView = view.findViewById(R.id.app_manager_item_name)
            val uninstall: TextView = view.findViewById(R.id.app_manager_item_uninstall)
        }

        override fun getItemCount(): Int = apps.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_app_manager_uninstall_item, parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val app = apps[position]
            holder.icon.setImageDrawable(app.icon)
            holder.name.text = app.name
            // The listener is set again on every bind, so a recycled row uninstalls the app it now
            // shows, not the one it showed before.
            holder.uninstall.setOnClickListener {
                // A tap is ignored when isThrottled(500L) returns true.
                if (isThrottled(500L)) return@setOnClickListener
                AppUtils.uninstallApp(app.pkg)
            }
        }
    }
}
