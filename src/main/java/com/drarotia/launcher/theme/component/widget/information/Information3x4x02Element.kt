/*
 * Shows a widget that lists news titles fetched from a tools service, styled by a JSON description
 * carried on the user's theme plugin. setThemePlugin parses that JSON into an ElementSourceBean
 * and styles the header views. onAttachedToWindow passes the same bean to NewsContentAdapter, sets
 * up the click handler, and starts a coroutine that retries the fetch every three seconds. A
 * successful fetch trims the list to the rows that fit and stops the retries. Detaching also stops
 * them and resets the retry count.
 */
package com.drarotia.launcher.theme.component.widget.information

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.IntentUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.haroldadmin.cnradapter.invoke
import com.sf.base.NewsOuterClass
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.setOnClickListeners
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.Tools
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource
import com.drarotia.launcher.theme.component.R
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeElementInformation3402Binding
import com.drarotia.launcher.theme.component.databinding.LayoutInitThemeItemInformationListBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Information3x4x02Element(context: Context, attrs: AttributeSet? = null) : AbsBaseWidgetElement(context, attrs) {

    /**
     * Held so that both a successful fetch and detachment can stop the retry loop.
     */
    private var refreshJob: Job? = null
    /**
     * Counts retries since the last attach. It is reset on detach so each new attach gets the full
     * retry budget.
     */
    private var refreshCount: Int = 0
    internal var themePlugin: Theme.UserThemePlugin? = null
    private var elementSource: ElementSourceBean? = null
    private val elementBinding = LayoutInitThemeElementInformation3402Binding.inflate(
        LayoutInflater.from(context), this, true
    )

    private val mAdapter: NewsContentAdapter by lazy {
        NewsContentAdapter(NewsContentAdapter.Companion.ItemDiffCallback())
    }

    private suspend fun getNewList() {
        // invoke() gives the response body, or null when the call did not succeed. A failed
        // attempt therefore leaves the current list as it is, and the retries continue.
        val news = ApiClient.create(ToolsService::class.java).getNews(NewsSource.DouYin.source).invoke()
        news?.let { list ->
            refreshJob?.cancel()
            // This is the list's laid-out pixel height, which is 0 if layout has not happened yet.
            val height = elementBinding.rvList.height
            val itemHeight = 30.dpToPx(this)
            val showItemCount = Tools.getShowItemCount(height, itemHeight)
            // take() returns the whole list when the count exceeds its size.
            mAdapter.submitList(list.newsList.take(showItemCount))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        with(elementBinding) {
            setOnClickListeners(clRoot) {
                // With no jumpUrl the click does nothing. Otherwise jumpUrl is used as a package
                // name to check and launch.
                themePlugin?.jumpUrl?.let {
                    val isInstalled = isPackageInstalled(it)
                    if (isInstalled) {
                        App.getInstance().startActivity(IntentUtils.getLaunchAppIntent(themePlugin?.jumpUrl))
                    } else {
                        // For a package that is not installed, the in-app route receives the
                        // package name as its package_name query parameter.
                        context.navigationV2("drarotia://launcher/app".toUri().buildUpon().appendQueryParameter("package_name", it).toString())
                    }
                }
            }
            // The style bean is copied into the adapter only here. setThemePlugin must therefore
            // run before attachment for the rows to use the theme, and a later theme reaches rows
            // only on the next attach.
            rvList.adapter = mAdapter.also { it.sourceBean = elementSource }

            // Retry loading every 3 seconds until the list loads or the retries run out
            refreshJob = CommonScope.scope().launch {
                getNewList()
                while (refreshCount <= 5) {
                    delay(3000)
                    ++refreshCount
                    getNewList()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        refreshJob?.cancel()
        // Resetting here gives a reattached widget the full retry budget again.
        refreshCount = 0
    }

    fun setThemePlugin(userThemePlugin: Theme.UserThemePlugin?) {
        themePlugin = userThemePlugin

        elementSource = with(Gson()) {
            val resourceStyleContent = userThemePlugin?.resourceStyleContent
            // A blank or malformed style leaves elementSource null, so every view below and every
            // row falls back to its built-in color, typeface or drawable.
            if (resourceStyleContent.isNullOrBlank()) return@with null
            try {
                fromJson<ElementSourceBean>(resourceStyleContent, object : TypeToken<ElementSourceBean>() {}.type)
            } catch (ex: JsonSyntaxException) {
                null
            }
        }

        with(elementBinding) {
            tvTitle.loadTypeface(elementSource?.fontStyle) {
                // A null typeface from the loader falls back to the default face.
                tvTitle.setTypeface(it ?: Typeface.DEFAULT)
            }

            tvTitle.setTextColor(elementSource?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(Colors.colorFf7d51))
            // The error drawable is shown when the themed image fails to load.
            ivBg.load(elementSource?.componentBackGround) { error(R.drawable.svg_bg_element_3x4) }
            ivSearch.load(elementSource?.search) { error(R.drawable.svg_icon_information_search) }
            ivIcon.load(elementSource?.icon) { error(R.drawable.icon_douyin) }
        }
    }

    /**
     * Renders each news item as a 1-based rank plus title. Rank colors are chosen by position from
     * sourceBean, and fallback colors are used where a value is missing or unparsable.
     */
    class NewsContentAdapter(diffCallback: DiffUtil.ItemCallback<NewsOuterClass.News>) : ListAdapter<NewsOuterClass.News, RecyclerView.ViewHolder>(diffCallback) {
        var sourceBean: ElementSourceBean? = null

        companion object {
            class ItemDiffCallback : DiffUtil.ItemCallback<NewsOuterClass.News>() {
                override fun areItemsTheSame(oldItem: NewsOuterClass.News, newItem: NewsOuterClass.News): Boolean {
                    // Rows are matched by title alone, so two items with the same title count as
                    // the same row and only their contents are compared.
                    return oldItem.title == newItem.title
                }

                override fun areContentsTheSame(oldItem: NewsOuterClass.News, newItem: NewsOuterClass.News): Boolean {
                    return oldItem == newItem
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return NewsItemViewHolder(LayoutInitThemeItemInformationListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemData = getItem(position)
            val style = sourceBean
            val itemBinding = (holder as NewsItemViewHolder).itemBinding
            with(itemBinding) {
                // A single typeface load styles both texts: when it is null, the rank falls back
                // to bold and the title to the default face.
                tvIndex.loadTypeface(style?.fontStyle) {
                    tvIndex.setTypeface(it ?: Typeface.DEFAULT_BOLD)
                    tvTitle.setTypeface(it ?: Typeface.DEFAULT)
                }

                // Positions 0 to 4 each use their own title color and every later row shares
                // title06. For example, position 2 uses title03, or falls back to the Ffa22f
                // color.
                val indexColor = when (position) {
                    0 -> style?.title01?.parseColorOrNull() ?: App.getInstance().getColorCompat(Colors.colorFf5c2ff)
                    1 -> style?.title02?.parseColorOrNull() ?: App.getInstance().getColorCompat(Colors.colorFf5c2ff)
                    2 -> style?.title03?.parseColorOrNull() ?: App.getInstance().getColorCompat(Colors.colorFfa22f)
                    3 -> style?.title04?.parseColorOrNull() ?: App.getInstance().getColorCompat(Colors.colorWhite01_60)
                    4 -> style?.title05?.parseColorOrNull() ?: App.getInstance().getColorCompat(Colors.colorWhite01_60)
                    else -> style?.title06?.parseColorOrNull() ?: App.getInstance().getColorCompat(Colors.colorWhite01_60)
                }

                tvIndex.setTextColor(indexColor)
                tvTitle.setTextColor(style?.fontColor02?.parseColorOrNull() ?: App.getInstance().getColorCompat(Colors.colorWhite01_60))
                // The rank shown is position plus one, so the first row reads 1.
                tvIndex.text = (position + 1).toString()
                tvTitle.text = itemData.title
            }
        }

    }

    /**
     * Holds the row binding so onBindViewHolder can reach its views without lookups.
     */
    class NewsItemViewHolder(val itemBinding: LayoutInitThemeItemInformationListBinding) : RecyclerView.ViewHolder(itemBinding.root)
}
