/*
 * Shows a news list on a home-screen panel and trims it to as many rows as fit the list's measured
 * height. initViews wires the list, its adapter and the "more" controls, then observes the view
 * model's news list and asks it to load. Every click path, whether a row, the text or the icon,
 * ends in the same pendingAction call, throttled to one per 500 ms. The adapter keeps its own copy
 * of the items and rebuilds every row whenever a new list arrives.
 */
package com.drarotia.launcher.main.home.plugins1.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.NewsOuterClass
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginNews4x2Binding
import com.drarotia.launcher.databinding.LayoutFragmentPluginNews5x3ItemBinding
import com.drarotia.launcher.service.plugin.builtin.news.NewsViewModel
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource

class PluginNews4x2Fragment() : BaseFragment() {

    companion object {
        const val defaultNewsCount = 0
    }

    private val newsViewModelLazy by activityViewModels<NewsViewModel>()
    private val newsAdapter = NewsContentAdapter()

    val bindingLazy = lazy {
        LayoutFragmentPluginNews4x2Binding.inflate(layoutInflater)
    }

    /**
     * Holds a fallback of 100 until the posted measurement replaces it with the list's real pixel
     * height; a news update that arrives before layout divides this fallback instead.
     */
    var newsSize = 100

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bindingLazy.value.root
    }

    override fun initViews() {
        with(bindingLazy.value) {
            content.layoutManager = LinearLayoutManager(context)
            content.adapter = newsAdapter
            newsAdapter.onItemClick = {
                pendingAction?.invoke()
            }
            tvMore.setOnClickListener {
                if (!isThrottled(500L)) {
                    pendingAction?.invoke()
                }
            }
            ivMore.setOnClickListener {
                if (!isThrottled(500L)) {
                    pendingAction?.invoke()
                }
            }
            // Measure the list's available height once it has been laid out
            content.post {
                // Runs after layout, so the height is real rather than 0.
                newsSize = content.height
            }
        }

        newsViewModelLazy.newsList.observe(viewLifecycleOwner) {
            if (it != null) {
                // One row is 31dp high; fall back to 5 rows if the size can't be computed
                val size = try {
                    // Rows that fit are the height divided by one row's pixel height, rounded
                    // down: a 620 px list with 93 px rows gives 6. The catch also covers
                    // requireActivity throwing when the fragment is detached, and division by
                    // zero.
                    newsSize / requireActivity().dpToPx(31)
                } catch (e: Throwable) {
                    5
                }
                // When the list is no longer than the row count, it is passed through whole; a
                // size of 0 yields an empty list.
                newsAdapter.setNews(if (size < it.count()) it.subList(0, size) else it)
            }
        }
        // The source is stored first so that the request issued next runs after that choice.
        newsViewModelLazy.saveSource(NewsSource.TouTiao)
        newsViewModelLazy.requestNews()

    }

    class NewsItemViewHolder(
        val binding: LayoutFragmentPluginNews5x3ItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Copied from the adapter when the holder is created, so changing the adapter's callback
         * later leaves existing holders unchanged.
         */
        var onItemClick: (() -> Unit)? = null
    }

    class NewsContentAdapter() : RecyclerView.Adapter<NewsItemViewHolder>() {

        var onItemClick: (() -> Unit)? = null

        private val news = mutableListOf<NewsOuterClass.News>()

        fun setNews(items: List<NewsOuterClass.News>) {
            // Clears and refills its own list, so later changes to the caller's list do not reach
            // the adapter.
            news.apply {
                clear()
                addAll(items)
            }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return news.count()
        }

        override fun onBindViewHolder(holder: NewsItemViewHolder, position: Int) {
            val item = news[position]
            val isLast = position == news.count() - 1
            holder.binding.apply {
                if (isLast) {
                    // The last row hides its divider with invisible rather than hide.
                    dividerLine.invisible()
                } else {
                    dividerLine.show()
                }
                val context = root.context
                title.setTextColor(root.resources.getColor(Colors.colorDark01))
                count.setTextColor(root.resources.getColor(Colors.colorDark01_60))

                num.apply {
                    text = "${position + 1}"
                    setTextColor(
                        context.getColorCompat(
                            if (position <= 2) {
                                R.color.SF_Color36
                            } else {
                                R.color.SF_Color38
                            }
                        )
                    )
                }

                title.text = item.title ?: ""
                count.text = item.views ?: ""
                label.apply {
                    // The label is shown only for non-empty text, so rows without one do not
                    // display it.
                    if (!item.label.isNullOrEmpty()) {
                        show()
                        text = item.label ?: ""
                    } else {
                        hide()
                    }
                }
                root.setOnClickListener {
                    if (!isThrottled(500L)) {
                        holder.onItemClick?.invoke()
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsItemViewHolder {
            val binding = LayoutFragmentPluginNews5x3ItemBinding.inflate(
                LayoutInflater.from(parent.context), parent
            )
            return NewsItemViewHolder(binding).apply {
                // The callback is read here, so it must be set before the first rows are created,
                // as initViews does.
                this.onItemClick = this@NewsContentAdapter.onItemClick
            }
        }

    }

}
