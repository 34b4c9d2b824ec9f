/*
 * Shows a grid of themes for one topic, whose id, title and description come from the fragment
 * arguments. initViews reads those arguments, wires the adapter to the view model and then asks
 * for the first page. The view model reports back through themeList, totalCount and the load
 * callbacks, which fill the list, the count label and the load view. The adapter holds whatever
 * list it was last given, and it calls onLoadMore when the last row is bound while loadMoreEnabled
 * is set. That call is how later pages are requested. Tapping a row opens the theme detail route
 * with that item's id.
 */
package com.drarotia.launcher.main.themestore.theme

import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabThemeItemBinding
import com.drarotia.launcher.databinding.LayoutFragmentThemeTopicBinding
import com.drarotia.launcher.main.svg.SvgSoftwareLayerSetter
import com.drarotia.launcher.main.themestore.viewmodel.TabThemeViewModel
import com.drarotia.launcher.router.navigationV2
import java.text.DecimalFormat

class TopicThemeFragment: BaseFragment() {

    override fun getLayoutId() = R.layout.layout_fragment_theme_topic

    private lateinit var binding: LayoutFragmentThemeTopicBinding

    private var topicId = 0
    private var title = ""
    private var desc = ""

    private val adapter = ThemeItemAdapter()

    private val viewModel: TabThemeViewModel by viewModels()

    override fun initViews() {
        // Missing arguments fall back to 0 and empty strings, so the screen still builds and
        // requests with topic id 0.
        topicId = arguments?.getInt("topic_id")?: 0
        title = arguments?.getString("topic_title")?: ""
        desc = arguments?.getString("topic_desc")?:""

        // Every binding access below depends on this assignment running first.
        binding = LayoutFragmentThemeTopicBinding.bind(rootView)

        binding.topic.text = title
        binding.desc.text = desc

        adapter.onLoadMore = {
            // Skip while a request is still running, otherwise fetch the next page
            // The page number goes up before the request so the next page is fetched. The
            // first request passes true and later pages pass false.
            viewModel.loadMore(topicId)
        }
        val isPortraitMode = !ScreenUtils.isLandscape()
        binding.recyclerView.run {
            layoutManager = GridLayoutManager(this@TopicThemeFragment.context, if (isPortraitMode) 3 else 3)
            adapter = this@TopicThemeFragment.adapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {})
        }

        // Each emission clears the adapter and refills it, so only rows in the emitted list stay
        // visible. hasMore is read at emission time and decides whether binding the last row can
        // ask for more.
        viewModel.themeList.observe(this) { list ->
            val hasMore = viewModel.hasMore
            adapter.apps.run {
                clear()
                addAll(list)
            }
            adapter.run {
                loadMoreEnabled = hasMore
                notifyDataSetChanged()
            }
        }

        viewModel.totalCount.observe(this) { count ->
            binding.count.text = getString(R.string.search_results_count, count)
        }

        // The load callbacks are registered before requestThemes, so the loading, error and
        // complete states of the first request reach binding.load.
        binding.load.init(binding.recyclerView) {}
        viewModel.setLoadCallbacks(
            startLoading = { binding.load.showLoading() },
            loadError = { binding.load.showError() },
            loadComplete = { binding.load.showContent() })

        viewModel.requestThemes(true, topicId = topicId)
    }

    class ThemeItemAdapter:RecyclerView.Adapter<ThemeItemViewHolder>(){
        /**
         * The fragment mutates this list directly, and the adapter never notifies itself, so each
         * change must be followed by a notify call.
         */
        val apps = arrayListOf<Theme.ThemeGoods>()
        private val formatIfW = DecimalFormat("#0.00")
        private val formatTop = DecimalFormat("#0.00")
        var onLoadMore:(()->Unit)? = null
        var loadMoreEnabled = true

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ThemeItemViewHolder {
            // Inflating with a null parent drops the layout's root params, so the next lines set
            // match-parent width and wrap-content height.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_fragment_theme_tab_theme_item, null, false)
            return ThemeItemViewHolder(LayoutFragmentThemeTabThemeItemBinding.bind(view).apply {
                root.layoutParams = RecyclerView.LayoutParams(-1, -2)
            })
        }

        override fun onBindViewHolder(holder: ThemeItemViewHolder, position: Int) {
            val goods = apps[position]
            goods.run {
                holder.binding.run {
                    icon.load(goods.cover,6)
                    // Both badges are hidden first because holders are recycled. A badge is shown
                    // again only when this item's tag is a non-blank URL ending in .svg, so an
                    // earlier item's badge does not linger.
                    leftBageIcon.hide()
                    rightBageIcon.hide()
                    if (goods.leftImgTag.isNotBlank() && goods.leftImgTag.endsWith(".svg")) {
                        // Exceptions thrown while starting the SVG request are swallowed, so one
                        // bad tag does not stop the rest of the row from binding.
                        runCatching {
                            leftBageIcon.show()
                            Glide.with(holder.itemView.context)
                                .`as`(PictureDrawable::class.java)
                                .listener(SvgSoftwareLayerSetter())
                                .load(goods.leftImgTag)
                                .into(leftBageIcon)
                        }
                    }
                    if (goods.imgTag.isNotBlank() && goods.imgTag.endsWith(".svg")) {
                        runCatching {
                            rightBageIcon.show()
                            Glide.with(holder.itemView.context)
                                .`as`(PictureDrawable::class.java)
                                .listener(SvgSoftwareLayerSetter())
                                .load(goods.imgTag)
                                .into(rightBageIcon)
                        }
                    }
                    title.text = goods.title
                    topic.text = goods.topicTitle
                    // Counts below 10000 are shown as they are. From 10000 up, the count is
                    // divided by 10000 and shown with two decimals, so 123456 becomes "12.35"
                    // inside likes_w_format.
                    if (useCount < 10000) {
                        useNumber.text = root.context.getString(R.string.likes_format, useCount)
                    } else {
                        useNumber.text = root.context.getString(R.string.likes_w_format, formatIfW.format(useCount / 10000.0))
                    }
                    // Price is stored in hundredths, so 1999 renders as "￥19.99" at 14 dp. The
                    // suffix after it is sized to dp(9) pixels.
                    price.text = SpanUtils()
                        .append("￥" + formatTop.format(goods.price / 100.0))
                        .setFontSize(14,true).append("起")
                        .setFontSize(App.context.dp(9)).create()
                    root.setOnClickListener {
                        // A tap is dropped when isThrottled(500L) returns true.
                        if (isThrottled(500L)) return@setOnClickListener
                        it.navigationV2("drarotia://launcher/theme/detail", Bundle().apply { putInt("theme_id", goods.id) })
                    }
                }
            }

            // This fires on the last position, size - 1, so with 30 items binding position 29
            // triggers it. It fires again each time that row is rebound, so repeat calls must be
            // filtered by onLoadMore's receiver.
            if (loadMoreEnabled && position >= apps.size-1) {
                onLoadMore?.invoke()
            }
        }

        override fun getItemCount() = apps.size
    }

    class ThemeItemViewHolder(val binding: LayoutFragmentThemeTabThemeItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    companion object{

    }
}
