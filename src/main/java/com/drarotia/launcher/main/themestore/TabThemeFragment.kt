/*
 * Shows a store tab with a strip of topics above a three-column grid of themes, both filled from
 * lists observed on TabThemeViewModel. initViews wires the adapters, the cell spacing and the
 * observers, then calls loadThemes, which asks the view model for topics and for a first batch of
 * themes large enough to reach the last saved scroll position. The grid's scroll listener saves
 * the first visible position and its top offset into lastPosition and lastOffset, and the first
 * theme list that arrives scrolls back there once. Taps on a theme, its topic label or a topic
 * chip navigate with an id bundle, and isFastClick filters out rapid repeat taps.
 */
package com.drarotia.launcher.main.themestore

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.dpToPxOffset
import com.drarotia.launcher.base.extensions.dpToPxSize
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.spToPx
import com.drarotia.launcher.base.extensions.toTextSize
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabThemeBinding
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabThemeItemBinding
import com.drarotia.launcher.main.svg.SvgSoftwareLayerSetter
import com.drarotia.launcher.main.themestore.viewmodel.TabThemeViewModel
import com.drarotia.launcher.router.navigate2
import com.drarotia.launcher.router.navigateFromView
import java.text.DecimalFormat

class TabThemeFragment : BaseFragment() {
    private val viewModel by viewModels<TabThemeViewModel>()
    private lateinit var binding: LayoutFragmentThemeTabThemeBinding
    /**
     * Both adapters are created with the fragment, and their lists keep their contents until an
     * observer clears and refills them.
     */
    private val themeAdapter = ThemeItemAdapter()
    private val topicAdapter = TopicItemAdapter()
    /**
     * Set true after the first successful scroll restore, so later theme lists, such as load-more
     * pages, leave the user's current position alone instead of jumping back.
     */
    private var hasRestoredScroll = false
    override fun getLayoutId(): Int = R.layout.layout_fragment_theme_tab_theme

    override fun initViews() {
        binding = LayoutFragmentThemeTabThemeBinding.bind(rootView)
        with(binding) {
            // The adapter calls this when it binds the last row while hasMore is true; the next
            // page then arrives through the themes observer below.
            themeAdapter.loadMoreListener = {
                viewModel.loadMore()
            }
            topicsRlv.adapter = topicAdapter
            val isLandscape = ScreenUtils.isLandscape()
            recyclerView.layoutManager = GridLayoutManager(context, 3)
            recyclerView.adapter = themeAdapter
            // Spacing depends on the orientation read once when the decoration is created:
            // landscape gives each cell 16dp on the right and 14dp below, and portrait gives 5dp
            // left, 4dp right and 16dp below.
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

                private val isLandscape = ScreenUtils.isLandscape()

                override fun getItemOffsets(
                    outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    if ( isLandscape) {
                        outRect.right = 16.dpToPx(App.instance)
                        outRect.bottom = 14.dpToPx(App.instance)

                    } else {
                        outRect.left = 5.dpToPx(App.instance)
                        outRect.right = 4.dpToPx(App.instance)
                        outRect.bottom = 16.dpToPx(App.instance)
                    }
                }
            })
            //滑动事件
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // Position is saved only when the scroll state changes, for example when a fling
                // settles, not on every pixel moved; lastOffset keeps its old value if the first
                // visible row has no laid-out view.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is GridLayoutManager) {
                        if (themeAdapter.itemCount > 0) {
                            lastPosition = layoutManager.findFirstVisibleItemPosition()
                            val childAt = layoutManager.findViewByPosition(lastPosition)
                            if (childAt != null) {
                                lastOffset = childAt.top
                            }
                            Log.i(
                                "yy",
                                "onScrollStateChanged-->lastPosition=$lastPosition,lastOffset=$lastOffset"
                            )
                        }
                    }
                }
            })
            // Each emission replaces the whole list and copies viewModel.hasMore, so the adapter's
            // load-more trigger follows the latest page.
            viewModel.themes.observe(viewLifecycleOwner) {
                val hasMore = viewModel.hasMore
                themeAdapter.items.clear()
                themeAdapter.items.addAll(it)
                themeAdapter.hasMore = hasMore
                themeAdapter.notifyDataSetChanged()
                //第一次进来才恢复位置
                if (!hasRestoredScroll) {
                    val manager = binding.recyclerView.layoutManager
                    if (manager != null && lastPosition >= 0) {
                        val layoutManager = manager as GridLayoutManager
                        Log.i(
                            "yy",
                            "scrollToPosition-->lastPosition=$lastPosition,lastOffset=$lastOffset"
                        )
                        // Puts the row at lastPosition lastOffset pixels from the top, matching
                        // the child top that the scroll listener saved.
                        layoutManager.scrollToPositionWithOffset(lastPosition, lastOffset)
                        hasRestoredScroll = true
                    }
                }
            }
            viewModel.topics.observe(viewLifecycleOwner) {
                topicAdapter.items.clear()
                topicAdapter.items.addAll(it)
                topicAdapter.notifyDataSetChanged()
            }
            // Gives the load view the grid as its content and loadThemes as the block it runs to
            // load again.
            load.bindContent(recyclerView) { loadThemes() }

            // Lets the view model switch the load view between its loading, content and error
            // states.
            viewModel.setLoadCallbacks({ binding.load.showLoading() },
                { binding.load.showContent() },
                { binding.load.showError() })

            // First request; the observers above are already registered to receive its results.
            loadThemes()
        }
    }

    private fun loadThemes() {
        //请求数量需覆盖上次滚动到的位置
        val nextPage = (lastPosition / 20 + 1) * 20 + 20
        viewModel.requestThemes(true, nextPage)
        viewModel.requestTopics()
    }

    /**
     * Grid adapter for theme cards; the fragment's observer fills items from outside, while
     * hasMore and loadMoreListener drive paging from inside onBindViewHolder.
     */
    class ThemeItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = mutableListOf<Theme.ThemeGoods>()
        var loadMoreListener: (() -> Unit)? = null
        var hasMore = true
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflated without a parent, so layout params are set here to make each card fill its
            // column's width and wrap its height.
            val binding =
                LayoutFragmentThemeTabThemeItemBinding.inflate(LayoutInflater.from(parent.context))
            binding.root.layoutParams =
                RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return ThemeItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ThemeItemViewHolder
            val model = items[position]
            val binding = holder.binding
            // Ids -2 and -1 show bundled drawables instead of a cover URL; every other id loads
            // model.cover.
            when (model.id) {
                -2 -> binding.icon.load(R.drawable.icon_laboratory_theme1, 6)
                -1 -> binding.icon.load(R.drawable.icon_laboratory_theme_default, 6)
                else -> binding.icon.load(model.cover, 6)
            }
            // Both badges are hidden first because holders are recycled; a badge becomes visible
            // again only when its tag is a non-blank URL ending in ".svg".
            binding.leftBageIcon.gone()
            binding.rightBageIcon.gone()
            if (model.leftImgTag.isNotBlank()) {
                if (model.leftImgTag.endsWith(".svg")) {
                    // Glide decodes the SVG into a PictureDrawable with SvgSoftwareLayerSetter as
                    // the listener; runCatching drops any exception thrown while setting up the
                    // request.
                    runCatching {
                        binding.leftBageIcon.visible()
                        Glide.with(holder.itemView.context).`as`(PictureDrawable::class.java)
                            .listener(SvgSoftwareLayerSetter())
                            .load(model.leftImgTag)
                            .into(binding.leftBageIcon)
                    }
                }
            }
            if (model.imgTag.isNotBlank()) {
                if (model.imgTag.endsWith(".svg")) {
                    runCatching {
                        binding.rightBageIcon.visible()
                        Glide.with(holder.itemView.context).`as`(PictureDrawable::class.java)
                            .listener(SvgSoftwareLayerSetter())
                            .load(model.imgTag)
                            .into(binding.rightBageIcon)
                    }
                }
            }
            binding.title.text = model.title
            binding.topic.text = model.topicTitle
            // An empty topic title hides the label, so cards without a topic show no clickable
            // topic.
            if (model.topicTitle.isEmpty()) {
                binding.topic.gone()
            } else {
                binding.topic.visible()
            }
            // Counts of 10000 and up are shown in units of 10000 with two decimals, so 12345
            // becomes "1.23W人喜欢", while 9999 is printed as is.
            if (model.useCount >= 10000) {
                binding.useCount.text =
                    "${DecimalFormat("#0.00").format(model.useCount.toFloat() / 10000)}W人喜欢"
            } else {
                binding.useCount.text = "${model.useCount}人喜欢"
            }
            // The price is stored in hundredths, so 1990 becomes "19.90", shown as "￥19.90" at
            // 14sp followed by "起" at 9sp.
            val price = DecimalFormat("#0.00").format(model.price.toFloat() / 100)
            binding.price.text = SpanUtils()
                .append("￥$price")
                .setFontSize(14.spToPx(App.instance))
                .append("起")
                .setFontSize(9.spToPx(App.instance))
                .create()
            // Opens topicThemeFragment with the same three keys that the topic chips in
            // TopicItemAdapter send, so either path gives the page the id, title and description.
            binding.topic.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                navigateFromView(R.id.topicThemeFragment, Bundle().also {
                    it.putInt("topic_id", model.topicId)
                    it.putString("topic_title", model.topicTitle)
                    it.putString("topic_desc", model.topicDescription)
                }, it)
            }

            binding.root.setOnClickListener {
                if (isFastClick()) return@setOnClickListener
                navigateFromView(R.id.themeDetailFragment, Bundle().also {
                    it.putInt("theme_id", model.id)
                }, it)
            }
            // Binding the last item while hasMore is true asks for the next page; the fragment
            // refreshes hasMore with each new list.
            if (hasMore && position >= items.size - 1) {
                loadMoreListener?.invoke()
            }
        }
    }

    class ThemeItemViewHolder(val binding: LayoutFragmentThemeTabThemeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Topic strip adapter; each chip is a plain TextView styled in code, with no layout inflated.
     */
    class TopicItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items: MutableList<Theme.Topic> = mutableListOf()

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val textView = TextView(parent.context)
            // Each chip wraps its text, leaves 12dp to its right, has 16dp side and 5dp vertical
            // padding, is at least 32dp tall, centres its text and uses a stroked background
            // drawable.
            textView.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            ).apply {
                rightMargin = 12.dpToPxOffset(textView)
            }
            with(textView) {
                setPadding(
                    16.dpToPxOffset(textView),
                    5.dpToPxOffset(textView),
                    16.dpToPxOffset(textView),
                    5.dpToPxOffset(textView)
                )
                minHeight = 32.dpToPxSize(textView)
                gravity = Gravity.CENTER
                setTextColor(resources.getColor(R.color.Title05))
                textSize = 16.0f.toTextSize()
                background = resources.getDrawable(R.drawable.shape_stroke_t5r24)
            }
            return TopicItemHolder(textView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as TopicItemHolder
            // Skips binding when position is past the end of the list, which leaves the holder's
            // previous text in place.
            if (itemCount > position) {
                val model = items[position]
                holder.titleView.text = model.title
                holder.titleView.setOnClickListener {
                    if (isFastClick()) return@setOnClickListener
                    // Navigates through the view's context with navigate2, where the theme cards
                    // use navigateFromView, and passes the topic's id, title and description.
                    it.context.navigate2(R.id.topicThemeFragment, Bundle().also { bundle ->
                        bundle.putInt("topic_id", model.id)
                        bundle.putString("topic_title", model.title)
                        bundle.putString("topic_desc", model.description)
                    })
                }
            }
        }
    }

    class TopicItemHolder(val titleView: TextView) : RecyclerView.ViewHolder(titleView)
}
