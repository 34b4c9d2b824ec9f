/*
 * Shows one category of app-store apps in a RecyclerView and pages through the results held by
 * AppStoreItemViewModel. initViews binds the layout and takes the category from the "type"
 * argument. In portrait it builds sort tabs, and selecting one triggers the first request; in
 * landscape it requests at once with no filter. Each emission of the view model's apps replaces
 * the adapter's whole list. Every reload path runs the same steps: set apps to null, set page to
 * 1, set isLoading, then call request.
 */
package com.drarotia.launcher.main.appstore.item

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.extensions.toPx
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentAppstoreItemBinding
import com.drarotia.launcher.databinding.LayoutFragmentAppstoreItemItemBinding
import com.drarotia.launcher.router.navigationV2

class AppStoreItemFragment : BaseFragment() {

    private val viewModel by viewModels<AppStoreItemViewModel>()

    private val adapter = AppStoreItemAdapter()

    /**
     * Lazy because getString needs an attached context; the index order matches the when in
     * setTabSelected, so 0 is hot, 1 latest, 2 rating.
     */
    private val tabTitles: Array<String> by lazy {
        arrayOf(getString(R.string.sort_hot), getString(R.string.sort_latest), getString(R.string.sort_rating))
    }

    private val sortHot = "hot"

    private val sortNew = "new"

    private val sortReview = "review"

    /**
     * Index of the current tab; initViews reselects it once the tabs exist, so it starts on hot.
     */
    var selectedIndex = 0

    /**
     * Kept so the previous tab can be deselected, leaving at most one tab selected.
     */
    private var selectedView: View? = null

    private lateinit var binding: LayoutFragmentAppstoreItemBinding

    private var isPortrait = false

    override fun getLayoutId(): Int = R.layout.layout_fragment_appstore_item

    override fun initViews() {
        binding = LayoutFragmentAppstoreItemBinding.bind(rootView)

        val type = arguments?.getString("type") ?: ""
        viewModel.category = type

        // Read once per view creation; it decides between building sort tabs and loading directly.
        isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // In portrait this is overwritten again by setTabSelected when the first tab is selected.
        viewModel.filter = if (isPortrait) sortHot else null

        if (!isPortrait) {
            binding.content.also {
                it.setPadding(
                    it.context.dpToPx(6), it.paddingTop, it.context.dpToPx(12), it.paddingBottom
                )
                // Spacing is 6dp on every side except the top, which is added only when position /
                // 3 > 0; positions 0 to 2 give 0 and get none, while position 4 gives 1 and gets
                // 6dp.
                it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                    ) {
                        super.getItemOffsets(outRect, view, parent, state)
                        outRect.left = parent.context.dpToPx(6)
                        outRect.right = parent.context.dpToPx(6)
                        if (parent.getChildAdapterPosition(view) / 3 > 0) outRect.top = parent.context.dpToPx(6)
                        outRect.bottom = parent.context.dpToPx(6)
                    }
                })
            }
        }

        binding.content.adapter = adapter
        // A null value, set before each reload, becomes an empty list, so the old items vanish
        // while the new page loads.
        viewModel.apps.observe(viewLifecycleOwner) {
            binding.loadContainer.showContent()
            binding.loading.hide()

            // Read when the value arrives, so the adapter gets the flag for the data it is about
            // to show.
            val hasMore = viewModel.hasMore
            val apps = it ?: arrayListOf()
            adapter.apps.apply {
                clear()
                addAll(apps)
            }
            adapter.hasMore = hasMore
            adapter.notifyDataSetChanged()
        }
        // The isLoading guard stops repeated binds of the last row from bumping page more than
        // once before a response arrives.
        adapter.loadMore = {
            if (!viewModel.isLoading) {
                viewModel.page++
                viewModel.isLoading = true
                viewModel.request()
            }
        }
        binding.loading.show()

        // The retry listener and the failure callback are set for every new view, so they always
        // target the current binding.
        run {
            binding.loadContainer.also {
                // Retry from the error state restarts from page 1 with the current filter.
                it.setFlushListener {
                    binding.loadContainer.showLoading()
                    viewModel.mutableApps.value = null
                    viewModel.page = 1
                    viewModel.isLoading = true
                    viewModel.request()
                }
                it.setContentContainer(binding.contentContainer)
            }
            // Reassigned for each view so the error state is shown on the current binding.
            viewModel.onFailure = {
                binding.loadContainer.showError()
            }
        }

        if (isPortrait) {
            binding.menu?.apply {
                tabTitles.forEachIndexed { index, s ->
                    addView(TextView(this@AppStoreItemFragment.context).also {
                        it.setOnClickListener {
                            if (isThrottled(500L)) return@setOnClickListener
                            setTabSelected(index, it)
                        }
                        it.setPadding(24.toPx(it), 0, 24.toPx(it), 0)
                        it.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, 32.toPx(it)
                        ).apply {
                            leftMargin = 16.toPx(it)
                        }
                        it.setBackgroundResource(R.drawable.bg_app_manager_button)
                        it.setTextColor(it.resources.getColorStateList(R.color.selector_app_manager_tab_text_color))
                        it.textSize = 16F
                        it.text = s
                        it.gravity = Gravity.CENTER
                    })
                }

                // Posted so the new tabs are added before selection; the fresh TextView is not yet
                // selected, so setTabSelected goes on and sends the first request.
                post { setTabSelected(selectedIndex, getChildAt(selectedIndex)) }
            }
        } else {
            binding.loadContainer.showLoading()
            viewModel.mutableApps.value = null
            viewModel.page = 1
            viewModel.isLoading = true
            viewModel.request()
        }
    }

    fun setTabSelected(index: Int, v: View) {
        // Tapping the tab that is already selected does nothing, which avoids a duplicate reload.
        if (v.isSelected) return

        selectedIndex = index

        selectedView?.isSelected = false
        v.isSelected = true
        selectedView = v

        viewModel.filter = when (index) {
            0 -> sortHot
            1 -> sortNew
            2 -> sortReview
            else -> null
        }
        // Clearing first makes the observer empty the list before page 1 of the new sort arrives.
        viewModel.mutableApps.value = null
        viewModel.page = 1
        viewModel.isLoading = true
        viewModel.request()
    }

    class AppStoreItemAdapter : RecyclerView.Adapter<AppStoreItemViewHolder>() {

        val apps: ArrayList<Sfgj.AppInfo> = arrayListOf()

        var hasMore: Boolean = true

        var loadMore: (() -> Unit)? = null

        override fun getItemCount(): Int = apps.size

        override fun onBindViewHolder(holder: AppStoreItemViewHolder, position: Int) {
            val data = apps[position]
            holder.apply {
                // Each screenshot URL is preloaded into Glide's caches whenever the row is bound,
                // so the detail page can show it sooner.
                data.screenshotsList?.forEach {
                    Glide.with(binding.icon).load(it).diskCacheStrategy(DiskCacheStrategy.ALL).preload()
                }

                binding.icon.load(data.icon, 12)
                binding.title.text = data.title ?: ""
                binding.version.text = binding.root.context.getString(
                    R.string.appstore_version_tip, data.versionName ?: ""
                )
                // File size in bytes formatted with one decimal place.
                binding.size.text = ConvertUtils.byte2FitMemorySize(data.fileSize, 1)
                binding.download.update(data)
                // The full AppInfo is passed as a Serializable under "appInfo" to the app detail
                // route.
                binding.root.setOnClickListener {
                    if (isThrottled(500L)) return@setOnClickListener
                    val bundle = Bundle().apply { putSerializable("appInfo", data) }
                    it.navigationV2("drarotia://launcher/app", bundle)
                }

                // Binding the last row asks for the next page; with 20 apps, binding position 19
                // calls loadMore.
                if (hasMore && position >= apps.size - 1) loadMore?.invoke()

                // Hides the divider above the first row only.
                if (position > 0) binding.line?.show() else binding.line?.hide()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppStoreItemViewHolder {
            // Inflated without a parent, so the RecyclerView layout params are set below to fill
            // the width.
            val view = LayoutFragmentAppstoreItemItemBinding.inflate(
                LayoutInflater.from(parent.context), null, false
            )

            view.root.apply {
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }

            return AppStoreItemViewHolder(view)
        }
    }

    class AppStoreItemViewHolder(val binding: LayoutFragmentAppstoreItemItemBinding) : RecyclerView.ViewHolder(binding.root)
}
