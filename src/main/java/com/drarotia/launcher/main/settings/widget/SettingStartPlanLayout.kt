/*
 * Editable list of apps to launch at startup, each with a delay in seconds. init copies the
 * StartPlanService list into the shared plans list, appends a type-2 row that opens the app
 * picker, and hands plans to the adapter. The adapter's add, minus and delete callbacks edit plans
 * by position, and onAddLaunchApp inserts apps arriving as EventAddStartPlanApp just before that
 * row. After every edit the adapter is given the whole list again, and the save button is made
 * visible only when plans differs from the service's list. Save passes plans to upsetStartPlan and
 * leaves the page 300 ms later.
 */
package com.drarotia.launcher.main.settings.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.media3.container.ServiceShortcuts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.findActivity
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutSettingStartPlanBinding
import com.drarotia.launcher.databinding.LayoutSettingStartPlanItemAddBinding
import com.drarotia.launcher.databinding.LayoutSettingStartPlanItemBinding
import com.drarotia.launcher.main.startplan.EventAddStartPlanApp
import com.drarotia.launcher.main.startplan.LaunchAppBean
import com.drarotia.launcher.main.startplan.StartPlanService
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.local.LocalAppService
import org.greenrobot.eventbus.Subscribe

// Edited copy of the start plan; the last entry is the row that opens the app picker.
@JvmField
val plans = ArrayList<LaunchAppBean>()

/**
 * 开机启动应用设置
 */
class SettingStartPlanLayout(context: Context, attrs: AttributeSet?) : BaseLifecycleView(context, attrs) {

    // This is the service's own list, not a copy. It is only read here, as the baseline that
    // updateSaveVisibility compares against.
    private val startPlanApps = StartPlanService.instance.launchList

    private val adapter = SettingStartPlanItemAdapter()

    val binding: LayoutSettingStartPlanBinding =
        LayoutSettingStartPlanBinding.inflate(LayoutInflater.from(context), this)

    // Returns true so BaseLifecycleView treats this view as a bus subscriber; onAddLaunchApp can
    // only receive events while the view is registered.
    override fun isBusRegister() = true

    private fun toast(resId: Int) = ToastUtils.showShort(resId)

    // Leaves the page the way the other settings pages do, through the hosting activity.
    private fun onBackPressed() {
        context.findActivity()?.onBackPressed()
    }

    override fun init() {
        // Clears first because plans is a top-level list that outlives this view. copy() keeps
        // counter edits on plans from reaching the service's beans.
        plans.clear()
        startPlanApps.forEach { plans.add(it.copy()) }
        // Called before the add row exists, and updateSaveVisibility handles the list with or
        // without it. Right after copying the two lists match, so save starts out invisible.
        updateSaveVisibility()
        // This is the add row: type 2 makes getItemViewType pick the add holder, and
        // onAddLaunchApp relies on it staying last.
        plans.add(
            LaunchAppBean(
                "",
                "",
                0,
                true,
                2,
                0L
            )
        )
        binding.run {
            save.setOnClickListener { v ->
                if (isThrottled(500L)) return@setOnClickListener
                // Passes plans exactly as it stands, with the add row still at the end.
                StartPlanService.instance.upsetStartPlan(plans)
                toast(R.string.common_tip5)
                v.postDelayed({
                    onBackPressed()
                }, 300L)
            }
            recyclerView.run {
                layoutManager = LinearLayoutManager(
                    this@SettingStartPlanLayout.context,
                    RecyclerView.VERTICAL,
                    false
                )
                adapter = this@SettingStartPlanLayout.adapter
                addItemDecoration(object : RecyclerView.ItemDecoration() {})
            }
        }
        // The delay steps by one per click and stays within 1 to 120: at 120 add does nothing, and
        // at 1 minus does nothing. The position guard drops clicks whose bound position is past
        // the end of plans.
        adapter.onAddClick = { position, _ ->
            if (position < plans.size) {
                val bean = plans[position]
                val value = bean.delayMillis
                if (value < 120) {
                    bean.delayMillis = value + 1
                    adapter.setItems(plans)
                    updateSaveVisibility()
                }
            }
        }
        // Same bounds as onAddClick: 2 goes to 1, and 1 stays 1.
        adapter.onMinusClick = { position, _ ->
            if (position < plans.size) {
                val bean = plans[position]
                val value = bean.delayMillis
                if (value > 1) {
                    bean.delayMillis = value - 1
                    adapter.setItems(plans)
                    updateSaveVisibility()
                }
            }
        }
        // Only item rows carry a delete button, so the add row is never removed here. Removing
        // shifts the later rows, and setItems rebinds them with their new positions.
        adapter.onDeleteClick = { position, _ ->
            if (position < plans.size) {
                plans.removeAt(position)
                adapter.setItems(plans)
                updateSaveVisibility()
            }
        }
        adapter.setItems(plans)
    }

    private fun updateSaveVisibility() {
        // The add row is ignored when present. Save stays hidden only if the sizes match and every
        // index has the same pkgName and delayMillis, so reordering, adding or any delay change
        // shows it. For example, a baseline of [A 3s] against [A 4s] shows save, and changing 4s
        // back to 3s hides it again.
        val apps = if (plans.lastOrNull()?.type == 2) plans.dropLast(1) else plans
        val hide = if (startPlanApps.size != apps.size) {
            false
        } else {
            !startPlanApps.indices.any {
                apps[it].pkgName != startPlanApps[it].pkgName
                    || apps[it].delayMillis != startPlanApps[it].delayMillis
            }
        }
        binding.save.run {
            if (hide) invisible(this) else visible(this)
        }
    }

    @Subscribe
    fun onAddLaunchApp(event: EventAddStartPlanApp) {
        event.appInfo.run {
            val isBackHome = ServiceShortcuts.areLocalAppStringsEqual(LocalAppService.Companion, pkg, "local_app_sf_back_home_launcher")
            // Only type 1 rows count toward used delays. Example: with delays 3, 4 and 6 in use
            // the new app gets 5, and with none in use it gets 3. The same package can be added
            // more than once; it just gets another free delay.
            val usedDelays =
                plans.filter { it.type == 1 }.sortedBy { it.delayMillis }.map { it.delayMillis }
            // Pick the smallest free delay, starting at 3 seconds
            var newDelay = 3
            while (newDelay in usedDelays) {
                newDelay++
            }
            val item = LaunchAppBean(
                pkg,
                name,
                newDelay,
                isBackHome,
                1,
                System.currentTimeMillis()
            )
            // Inserts before the add row. This needs init to have run, because with plans empty
            // the index would be -1.
            plans.add(plans.size - 1, item)
            adapter.setItems(plans)
            updateSaveVisibility()
        }
    }

    class SettingStartPlanItemViewHolder(val binding: LayoutSettingStartPlanItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SettingStartPlanItemAddViewHolder(val binding: LayoutSettingStartPlanItemAddBinding) :
        RecyclerView.ViewHolder(binding.root)

    class SettingStartPlanItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Holds its own list of the bean references given to setItems. Its positions match plans
         * because every call passes plans.
         */
        private val apps = ArrayList<LaunchAppBean>()

        private val selectedPosition = -1

        var onAddClick: ((Int, SettingStartPlanItemViewHolder) -> Unit)? = null

        var onMinusClick: ((Int, SettingStartPlanItemViewHolder) -> Unit)? = null

        var onDeleteClick: ((Int, SettingStartPlanItemViewHolder) -> Unit)? = null

        /**
         * Replaces everything and rebinds all rows, which also refreshes the positions captured by
         * the click listeners.
         */
        fun setItems(list: List<LaunchAppBean>) {
            apps.clear()
            apps.addAll(list)
            notifyDataSetChanged()
        }

        /**
         * Click listeners capture the bound position and the callbacks as they are at bind time,
         * so a callback assigned after a bind only takes effect at the next setItems.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when (holder) {
                is SettingStartPlanItemViewHolder -> {
                    val bean = apps[position]
                    val pressAdd = onAddClick
                    val pressMinus = onMinusClick
                    val pressDelete = onDeleteClick
                    holder.binding.run {
                        name.text = bean.name
                        time.text = buildString {
                            append(bean.delayMillis)
                            append('s')
                        }
                        icon.load(LocalAppService.getInstance().findAppInfo(bean.pkgName)?.icon)
                        // The package text is blank for the back-home entry and for any package
                        // that isPackageInstalled reports as missing.
                        when {
                            ServiceShortcuts.areLocalStringsEqual(bean.pkgName, "local_app_sf_back_home_launcher") -> {
                                pkg.text = ""
                            }
                            bean.pkgName.isPackageInstalled() -> {
                                pkg.text = bean.pkgName
                            }
                            else -> {
                                pkg.text = ""
                            }
                        }
                        if (position == selectedPosition) {
                            rlItem.isSelected = true
                            pkg.isSelected = true
                            name.isSelected = true
                            time.isSelected = true
                            add.isSelected = true
                            minus.isSelected = true
                            show(indicatorSelected)
                            hide(indicatorNormal)
                        } else {
                            rlItem.isSelected = false
                            pkg.isSelected = false
                            name.isSelected = false
                            time.isSelected = false
                            add.isSelected = false
                            minus.isSelected = false
                            hide(indicatorSelected)
                            show(indicatorNormal)
                        }
                        add.setOnClickListener {
                            if (isThrottled(500L)) return@setOnClickListener
                            pressAdd?.invoke(position, holder)
                        }
                        minus.setOnClickListener {
                            if (isThrottled(500L)) return@setOnClickListener
                            pressMinus?.invoke(position, holder)
                        }
                        delete.setOnClickListener {
                            if (isThrottled(500L)) return@setOnClickListener
                            pressDelete?.invoke(position, holder)
                        }
                    }
                    holder.itemView.setOnClickListener {
                        if (isThrottled(500L)) return@setOnClickListener
                    }
                }
                is SettingStartPlanItemAddViewHolder -> {
                    holder.binding.run {
                        if (position == selectedPosition) {
                            rlItem.isSelected = true
                            show(indicatorSelected)
                            hide(indicatorNormal)
                        } else {
                            rlItem.isSelected = false
                            hide(indicatorSelected)
                            show(indicatorNormal)
                        }
                    }
                    // Both the enlarged icon and the whole row open the app picker route; new apps
                    // reach this list only through onAddLaunchApp.
                    holder.binding.icon.run {
                        ClickUtils.expandClickArea(this, 24)
                        setOnClickListener {
                            if (isThrottled(500L)) return@setOnClickListener
                            it.navigationV2(
                                "drarotia://launcher/start/plan/app/select"
                            )
                        }
                    }
                    holder.itemView.setOnClickListener {
                        if (isThrottled(500L)) return@setOnClickListener
                        it.navigationV2(
                            "drarotia://launcher/start/plan/app/select"
                        )
                    }
                }
            }
        }

        /**
         * Type 1 is an app row; every other type, including the 2 used by the add row, maps to the
         * add holder.
         */
        override fun getItemViewType(position: Int): Int {
            return when (apps[position].type) {
                1 -> {
                    1
                }
                else -> {
                    2
                }
            }
        }

        /**
         * Rows are inflated with no parent, so the root's own layout params are not applied.
         * Setting RecyclerView params here makes each row span the list's width.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 1) {
                SettingStartPlanItemViewHolder(
                    LayoutSettingStartPlanItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), null, false
                    ).apply {
                            root.layoutParams =
                                RecyclerView.LayoutParams(
                                    RecyclerView.LayoutParams.MATCH_PARENT,
                                    RecyclerView.LayoutParams.WRAP_CONTENT
                                )
                        })
            } else {
                SettingStartPlanItemAddViewHolder(
                    LayoutSettingStartPlanItemAddBinding.inflate(
                        LayoutInflater.from(parent.context), null, false
                    ).apply {
                        root.layoutParams =
                            RecyclerView.LayoutParams(
                                RecyclerView.LayoutParams.MATCH_PARENT,
                                RecyclerView.LayoutParams.WRAP_CONTENT
                            )
                    }
                )
            }
        }

        override fun getItemCount(): Int {
            return apps.size
        }

    }

}
