/*
 * Shows light apps in a RecyclerView, with the list chosen by a keyword from the fragment
 * arguments, and loads further pages as the user scrolls. The fragment binds the layout, feeds the
 * ViewModel's LiveData into the adapter and calls request() on the ViewModel for the first page
 * and for each later page. The adapter keeps the current list and a hasMore flag, and it signals
 * when its last row is bound. For the "mine" keyword the adapter adds an "add" entry once no more
 * pages remain. Long-pressing an entry of type "mine" asks for confirmation, deletes the app on an
 * IO coroutine, posts EventDelLightApp and removes the row.
 */
package com.drarotia.launcher.main.applight.appstore.item

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.haroldadmin.cnradapter.invoke
import com.sf.base.LightAppOuterClass.LightApp
import com.sf.base.lightApp
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.LightAppService
import com.drarotia.launcher.base.EventAddLightApp
import com.drarotia.launcher.base.EventDelLightApp
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.toPx
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreItemBinding
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreItemItemBinding
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.router.navigationV2
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@SuppressLint("NotifyDataSetChanged")
class LightAppStoreItemFragment() : BaseFragment() {

    companion object

    /**
     * Scoped to the fragment, so its LiveData value outlives a view rebuilt after rotation.
     */
    private val viewModel by viewModels<LightAppItemViewModel>()

    override fun isEventBusEnabled() = true

    override fun getLayoutId() = R.layout.layout_fragment_light_appstore_item

    override fun initViews() {

        val binding =
            LayoutFragmentLightAppstoreItemBinding.bind(rootView)

        val recycler = binding.content

        val lightAdapter = LightAppStoreAdapter()
        recycler.adapter = lightAdapter
        recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Orientation is read once, when the decoration is created, not on each layout pass.
            private val portrait = recycler.resources.configuration.orientation == ORIENTATION_PORTRAIT

            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Portrait gets padding on all four sides; landscape sets no top offset.
                if (portrait) {
                    outRect.left = 15.toPx(recycler)
                    outRect.right = 15.toPx(recycler)
                    outRect.top = 26.toPx(recycler)
                    outRect.bottom = 26.toPx(recycler)
                } else {
                    outRect.left = 10.toPx(recycler)
                    outRect.right = 10.toPx(recycler)
                    outRect.bottom = 50.toPx(recycler)
                }
            }
        })

        // A missing argument leaves the keyword empty, so neither the "mine" add entry nor the
        // add-event refresh applies.
        viewModel.keyword = arguments?.getString("key_type") ?: ""
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            // Failures, such as requireContext() throwing after the fragment detaches, are
            // swallowed and the update is skipped.
            runCatching {
                lightAdapter.updateApps(
                    requireContext(),
                    viewModel.keyword == "mine",
                    it.orEmpty(),
                    viewModel.hasMore
                )
            }
        }
        // Binding the last row can fire repeatedly, so the page advances only while no request is
        // in flight.
        lightAdapter.onLoadMore = {
            if (!viewModel.loading) {
                viewModel.page++
                viewModel.loading = true
                viewModel.request()
            }
        }
        // The first page is requested only when the LiveData holds no value yet, so a recreated
        // view reuses data already loaded.
        if (null == viewModel.itemsLiveData.value) {
            viewModel.loading = true
            viewModel.request()
        }
    }

    @Subscribe
    fun onAddLightApp(event: EventAddLightApp) {
        // Only the "mine" list can gain an app, so other keywords ignore this event.
        if (viewModel.keyword == "mine") {
            viewModel.refreshData()
        }
    }

    @Subscribe
    fun onDelLightApp(event: EventDelLightApp) {
        // The ViewModel keeps every loaded page, so it reloads to drop the deleted app.
        viewModel.refreshData()
    }

    /**
     * The adapter only shows data and reports scrolling; all paging state stays in the ViewModel.
     */
    class LightAppStoreAdapter : RecyclerView.Adapter<ViewHolder>() {

        /**
         * Null until the first updateApps call; the delete dialog dereferences it with !!.
         */
        private var context: Context? = null
        private val apps = arrayListOf<LightApp>()
        private var hasMore = true
        var onLoadMore: (() -> Unit)? = null

        @SuppressLint("NotifyDataSetChanged")
        fun updateApps(
            context: Context,
            mine: Boolean,
            data: List<LightApp>,
            hasMore: Boolean
        ) {
            this.context = context
            this.hasMore = hasMore
            // The whole list is replaced on each update, so data must hold every row to show and
            // not just the newest page.
            apps.clear()
            apps.addAll(data)

            // 当前是"我的应用"、数据加载完毕（无更多），那么添加一个"应用添加"按钮
            if (mine && !hasMore) {
                apps.add(
                    lightApp {
                        name = context.getString(R.string.light_app_add_title)
                        type = "add"
                    }
                )
            }

            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return apps.size
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder as LightAppStoreViewHolder
            val app = apps[position]
            val binding = holder.binding
            val icon = app.icon
            val root = binding.root

            // Entries with neither icon nor name stay in the list and keep their position but are
            // hidden.
            if (icon.isEmpty() && app.name.isEmpty()) {
                root.gone()
            } else {
                root.visible()
            }
            root.setOnLongClickListener {
                if (!isThrottled(500)) {
                    holder.onLongClickAction?.invoke()
                }
                // The long press is always consumed, even when throttled, so no click follows it.
                return@setOnLongClickListener true
            }
            root.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                // The synthetic add entry opens the add screen; every other entry opens in the
                // container activity.
                if (app.type == "add") {
                    it.context.navigationV2("drarotia://launcher/light/appstore/add")
                } else {
                    LightAppContainerActivity.start(
                        it.context,
                        app,
                        "light_appstore_item"
                    )
                }
            }
            binding.icon.apply {
                if (app.type == "add") {
                    setImageResource(R.drawable.icon_light_app_add)
                } else {
                    load(app.icon)
                }
            }
            binding.name.text = app.name

            // 绑定到最后一项且还有更多数据时加载下一页
            if (hasMore && position >= apps.size - 1) {
                onLoadMore?.invoke()
            }

            // Reassigned on every bind, so a recycled holder always carries the action for its
            // current position.
            holder.onLongClickAction = {
                runCatching {
                    // The entry is read again at press time; runCatching drops the press if the
                    // list has shrunk past this position.
                    val app = apps[position]
                    // Only entries typed "mine" can be deleted; the add entry and all other types
                    // do nothing on long press.
                    if (app.type == "mine") {
                        CommonDialog.show(CommonDialog(context!!)) {
                            title =
                                context.getString(R.string.confirm_deletion)
                            content = context.getString(
                                R.string.confirm_delete_lite_app,
                                app.name
                            )
                            confirmText = context.getString(R.string.confirm)
                            cancelText = context.getString(R.string.cancel)
                            confirmCallback = {
                                CommonScope.ioScope().launch {
                                    val response =
                                        ApiClient.createService(LightAppService::class.java)
                                            .deleteMineLightApp(app.id.toInt())
                                    val result = response.invoke()
                                    if (result != null && result.code == 200) {
                                        ToastUtils.showShort(
                                            context.getString(
                                                R.string.delete_success
                                            )
                                        )
                                        // List changes and notify happen on the main thread, as
                                        // RecyclerView requires.
                                        CommonScope.mainScope().launch {
                                            EventBus.getDefault().post(EventDelLightApp())
                                            // Removes by the position captured at bind time; the
                                            // posted event also makes the fragment reload its
                                            // data.
                                            apps.removeAt(position)
                                            notifyDataSetChanged()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Every row uses the same layout, so viewType is ignored.
            return LightAppStoreViewHolder(
                LayoutFragmentLightAppstoreItemItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    class LightAppStoreViewHolder(val binding: LayoutFragmentLightAppstoreItemItemBinding) :
        ViewHolder(binding.root) {

        /**
         * Set in onBindViewHolder and run by the root view's long-click listener.
         */
        var onLongClickAction: (() -> Unit)? = null

    }
}
