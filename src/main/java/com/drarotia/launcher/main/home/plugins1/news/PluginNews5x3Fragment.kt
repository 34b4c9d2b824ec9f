/*
 * Shows a numbered list of news items in a launcher widget, cut down to as many 31dp rows as fit
 * the list's measured height. When the views are set up, the fragment observes the activity-scoped
 * NewsViewModel's news list, selects the TouTiao source and requests news. Each non-null result
 * then replaces the contents of NewsContentAdapter. Item rows, the "more" text and the "more" icon
 * all run pendingAction after a 500ms isThrottled check. The adapter copies onItemClick into each
 * view holder when the holder is created, so the callback has to be set before rows exist.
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
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginNews5x3Binding
import com.drarotia.launcher.databinding.LayoutFragmentPluginNews5x3ItemBinding
import com.drarotia.launcher.service.plugin.builtin.news.NewsViewModel
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource

class PluginNews5x3Fragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Scoped to the host activity, so the news list is shared with other fragments of the same
     * activity.
     */
    private val viewModel: NewsViewModel by activityViewModels()

    private val adapter = NewsContentAdapter()

    /**
     * Inflated once, on first access, with no parent; onCreateView returns its root.
     */
    val binding: LayoutFragmentPluginNews5x3Binding by lazy {
        LayoutFragmentPluginNews5x3Binding.inflate(layoutInflater)
    }

    /**
     * Despite its name, this holds the list's measured height in pixels, which decides how many
     * rows are shown.
     */
    var maxWidth = 100

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun initViews() {
        binding.content.layoutManager = LinearLayoutManager(context)
        binding.content.adapter = adapter
        // Every row runs the same action, whichever news item was tapped.
        adapter.onItemClick = {
            pendingAction?.invoke()
        }

        binding.tvMore.setOnClickListener {
            if (!isThrottled(500L)) {
                pendingAction?.invoke()
            }
        }

        binding.ivMore.setOnClickListener {
            if (!isThrottled(500L)) {
                pendingAction?.invoke()
            }
        }

        // Measured height is only known after layout, so it is read in a posted callback; until
        // then maxWidth stays 100.
        binding.content.post {
            maxWidth = binding.content.measuredHeight
        }

        viewModel.newsList.observe(viewLifecycleOwner) {
            if (it != null) {
                // Rows that fit are height divided by a 31dp row, e.g. 620px at 2x density is 620 /
                // 62 = 10 rows; if there is no activity to convert units, five rows are used.
                val size = try {
                    maxWidth / requireActivity().dpToPx(31)
                } catch (e: Throwable) {
                    5
                }

                // For example, 10 rows that fit and 30 items give the first 10 items; a shorter
                // list is kept whole.
                val items = if (size < it.size) {
                    it.subList(0, size)
                } else {
                    it
                }

                // The old contents are fully replaced and every row is redrawn, so the last-row
                // divider rule is applied again.
                adapter.items.clear()
                adapter.items.addAll(items)
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.saveSource(NewsSource.TouTiao)
        viewModel.requestNews()
    }

    class NewsContentAdapter : RecyclerView.Adapter<NewsItemViewHolder>() {
        val items = arrayListOf<NewsOuterClass.News>()
        var onItemClick: (() -> Unit)? = null

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: NewsItemViewHolder, position: Int) {
            val item = items[position]
            // Rows are recycled, so the divider must be hidden or shown explicitly on every bind.
            val isLastPosition = position == items.size - 1

            if (isLastPosition) {
                holder.binding.root.run {
                    holder.binding.dividerLine.hide()
                }
            } else {
                holder.binding.root.run {
                    holder.binding.dividerLine.show()
                }
            }

            holder.binding.root.run {
                holder.binding.title.setTextColor(resources.getColor(Colors.colorDark01))
                holder.binding.count.setTextColor(resources.getColor(Colors.colorDark01_60))
            }

            // Ranks are 1-based; positions 0 to 2 (ranks 1 to 3) get SF_Color36 and all later
            // ranks get SF_Color38.
            holder.binding.num.text = (position + 1).toString()

            holder.binding.root.run {
                holder.binding.num.setTextColor(context.resolveColor(if (position <= 2) R.color.SF_Color36 else R.color.SF_Color38))
            }

            holder.binding.title.text = item.title ?: ""
            holder.binding.count.text = item.views ?: ""

            val label = item.label
            // A null or empty label is set to gone, which also frees its space; a recycled row
            // that had been hidden is shown again here.
            if (label.isNullOrEmpty()) {
                holder.binding.label.gone()
            } else {
                holder.binding.label.show()
                holder.binding.label.text = label
            }

            // Taps pass only when isThrottled(500L) returns false.
            holder.binding.root.setOnClickListener {
                if (!isThrottled(500L)) {
                    holder.onClick?.invoke()
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): NewsItemViewHolder {
            return NewsItemViewHolder(
                LayoutFragmentPluginNews5x3ItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent
                )
            ).also { viewHolder ->
                viewHolder.onClick = onItemClick
            }
        }
    }

    class NewsItemViewHolder(val binding: LayoutFragmentPluginNews5x3ItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set once by onCreateViewHolder and invoked from the row's click listener.
         */
        var onClick: (() -> Unit)? = null
    }
}
