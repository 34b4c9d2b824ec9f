/*
 * Shows a short, numbered list of headlines inside a car-play panel. On attach, it sets up the
 * list and starts a main-thread coroutine that fetches news for the TouTiao source, trims the
 * result to as many rows as fit in the content height, and gives them to the adapter. On detach,
 * only the scope's children are cancelled, so the same scope can start a new request on the next
 * attach. The adapter keeps its own copy of the items and colours the rank numbers of the first
 * three rows differently from the rest.
 */
package com.drarotia.launcher.main.home.carplay.news

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.haroldadmin.cnradapter.invoke
import com.sf.base.NewsOuterClass.News
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.setGone
import com.drarotia.launcher.base.extensions.setInvisible
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutCarPlayPluginNewsBinding
import com.drarotia.launcher.databinding.LayoutNewsPluginCarPlayItemBinding
import com.drarotia.launcher.main.home.carplay.widget.CarPlayPluginElement
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class NewsPluginElement(context: Context) : CarPlayPluginElement(context) {
    /**
     * Passing true attaches the inflated layout to this element as its child.
     */
    private val binding = LayoutCarPlayPluginNewsBinding.inflate(LayoutInflater.from(context), this, true)
    private val contentAdapter: NewsContentAdapter = NewsContentAdapter()
    /**
     * With SupervisorJob, one failing child does not cancel the scope, so later launches still
     * run.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    private fun getNewsSize(): Int {
        return try {
            // Assumes each row is 31dp tall; at density 2, 31dp is 62px, so a height of 372px
            // gives 6 rows. Any error falls back to 5 rows.
            binding.content.height / context.dpToPx(31)
        } catch (e: Throwable) {
            5
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.content.layoutManager = LinearLayoutManager(context)
        binding.content.adapter = contentAdapter
        scope.launch {
            // invoke gives the response body on success and null otherwise, and a null result
            // leaves the list as it was.
            ApiClient.createService(ToolsService::class.java).getNews(NewsSource.TouTiao.source).invoke()
                ?.takeIf { isActive }?.let {
                    val size = getNewsSize()
                    // With room for 6 rows and 20 items, the first 6 are shown; with room for 8
                    // and only 5 items, all 5 are shown.
                    val show = if (size < it.newsList.size) {
                        it.newsList.subList(0, size)
                    } else {
                        it.newsList
                    }
                    contentAdapter.bind(show)
                }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.coroutineContext.cancelChildren()
    }

    class NewsItemViewHolder(
        val binding: LayoutNewsPluginCarPlayItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class NewsContentAdapter : RecyclerView.Adapter<NewsItemViewHolder>() {
        private val items: ArrayList<News> = arrayListOf()

        @SuppressLint("NotifyDataSetChanged")
        fun bind(data: MutableList<News>) {
            // The adapter copies the data into its own list, so later changes to the passed list
            // do not affect the rows.
            items.clear()
            items.addAll(data)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsItemViewHolder {
            val binding = LayoutNewsPluginCarPlayItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return NewsItemViewHolder(binding)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: NewsItemViewHolder, position: Int) {
            val item = items[position]
            // The last row hides its divider, so no line is drawn below the final item.
            val isLast = position == items.size - 1
            holder.binding.apply {
                if (isLast) {
                    dividerLine.setGone()
                } else {
                    dividerLine.setVisible()
                }

                val context = root.context
                title.setTextColor(context.resources.getColor(Colors.colorDark01))
                count.setTextColor(context.resources.getColor(Colors.colorDark01_60))

                // The rank shown starts at 1, and positions 0 to 2 (ranks 1 to 3) get the first
                // colour.
                num.text = "${position + 1}"
                num.setTextColor(
                    getColorCompat(context, if (position <= 2) R.color.SF_Color36 else R.color.SF_Color38)
                )
                title.text = item.title ?: ""
                count.text = item.views ?: ""

                if (!item.label.isNullOrEmpty()) {
                    label.setVisible()
                    label.text = item.label ?: ""
                } else {
                    // Invisible rather than gone keeps the label's space, so the rows stay
                    // aligned.
                    label.setInvisible()
                }

                root.setOnClickListener {
                    if (isThrottled(500)) return@setOnClickListener
                }
            }
        }

    }
}
