package com.drarotia.launcher.main.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.showView
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentStartPlanAppSelectBinding
import com.drarotia.launcher.databinding.LayoutFragmentStartPlanAppSelectItemBinding
import com.drarotia.launcher.main.settings.widget.plans
import com.drarotia.launcher.main.startplan.EventAddStartPlanApp
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import org.greenrobot.eventbus.EventBus

class StartPlanAppSelectFragment : BaseDialogFragment() {

    lateinit var binding: LayoutFragmentStartPlanAppSelectBinding
    lateinit var mAdapter: LocalAppFolderAdapter

    override fun getLayoutId(): Int = R.layout.layout_fragment_start_plan_app_select

    override fun initViews() {
        binding = LayoutFragmentStartPlanAppSelectBinding.bind(rootView)
        binding.close.setOnClickListener {
            if (!isThrottled(500L)) {
                activity?.onBackPressed()
            }
        }
        binding.content.apply {
            layoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
            // The listener ignores the chosen app and only backs out of the dialog after a
            // successful pick.
            adapter = LocalAppFolderAdapter { activity?.onBackPressed() }.apply {
                mAdapter = this
            }
        }
        // Refresh first so the observer below receives a current list; observing through
        // viewLifecycleOwner stops updates once the view is destroyed.
        LocalAppService.getInstance().refresh()
        LocalAppService.getInstance().apps.observe(viewLifecycleOwner) { apps ->
            apps?.let {
                // Order: back-home entry first, then unpinned system apps, then the remaining apps
                val sfbh = it.filter { info ->
                    info.pkg == "local_app_sf_back_home_launcher"
                }
                // Pinned apps are left out of both the system and the local lists.
                val system = it.filter { info ->
                    info.isSystem && !info.pin
                }
                // com.buding.listener is kept only while installed, whatever its system or pin
                // flags; every other non-system app is kept only when unpinned.
                val local = it.filter { info ->
                    if (info.pkg == "com.buding.listener") {
                        isPackageInstalled(info.pkg)
                    } else {
                        !info.isSystem && !info.pin
                    }
                }
                val results = mutableListOf<LocalAppInfo>().apply {
                    addAll(sfbh)
                    addAll(system)
                    addAll(local)
                }
                mAdapter.apps.apply {
                    clear()
                    addAll(results)
                }
                // The whole list is replaced, so a full refresh is used instead of per-item
                // notifications.
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    inner class LocalAppFolderAdapter(val listener: (LocalAppInfo) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val apps = ArrayList<LocalAppInfo>()

        override fun getItemCount(): Int = apps.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return LocalAppFolderViewHolder(
                LayoutFragmentStartPlanAppSelectItemBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_fragment_start_plan_app_select_item, parent, false
                    )
                )
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as LocalAppFolderViewHolder).apply {
                val info = apps[position]
                val size = apps.size
                binding.apply {
                    name.text = info.name
                    if (info.pkg == "local_app_sf_back_home_launcher") {
                        // The back-home entry has no real package, so its package label is left
                        // blank.
                        pkgName.text = ""
                    } else {
                        pkgName.text = "(${info.pkg})"
                    }
                    icon.load(info.icon)
                    // The last row gets no divider.
                    if (position == size - 1) {
                        divider.hideView()
                    } else {
                        divider.showView()
                    }
                }
                itemView.setOnClickListener {
                    if (isThrottled(500L)) {
                        return@setOnClickListener
                    }
                    // An app already in plans is rejected by package name, so the same app is
                    // never added twice.
                    val match = plans.find { plan ->
                        plan.pkgName == info.pkg
                    }
                    if (match == null) {
                        // The event is posted before the listener closes the dialog; on a
                        // duplicate nothing is posted and the dialog stays open.
                        EventBus.getDefault().post(EventAddStartPlanApp(info))
                        listener(info)
                    } else {
                        ToastUtils.showShort(requireContext().getString(R.string.cannot_add_duplicate))
                    }
                }
            }
        }
    }

    inner class LocalAppFolderViewHolder(val binding: LayoutFragmentStartPlanAppSelectItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
