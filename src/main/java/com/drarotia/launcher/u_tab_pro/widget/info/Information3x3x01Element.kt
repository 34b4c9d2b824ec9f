/*
 * Shows a widget card of hot-search news titles from the news service, styled by JSON carried in
 * the user theme plugin. On attach it parses that JSON, sets up the title, background, icon and
 * click handling, installs a NewsContentAdapter and starts a coroutine that fetches the list.
 * getNewList writes the shared newsList field and refills the adapter's items, and the retry loop
 * reads newsList to decide whether to keep going. Detaching cancels the job and resets the retry
 * counter.
 */
package com.drarotia.launcher.u_tab_pro.widget.info

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.IntentUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.haroldadmin.cnradapter.invoke
import com.sf.base.NewsOuterClass.News
import com.sf.base.NewsOuterClass.NewsList
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.colorOf
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.setOnClickListeners
import com.drarotia.launcher.base.tools.Tools
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementInformation3301Binding
import com.drarotia.launcher.databinding.LayoutUTabProItemInformationListBinding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class Information3x3x01Element(context: Context, private val userThemePlugin: Theme.UserThemePlugin) : AbsBaseWidgetElement(context) {

    /**
     * Inflated with this element as parent and attached at once, so the views exist before
     * onAttachedToWindow touches them.
     */
    val binding = LayoutUTabProElementInformation3301Binding.inflate(LayoutInflater.from(context), this, true)

    private var newsAdapter: NewsContentAdapter? = null

    private var refreshJob: Job? = null
    /**
     * Counts retries only; the first fetch is not counted.
     */
    private var refreshCount = 0
    private var newsList: NewsList? = null

    /**
     * Each call replaces newsList with the latest result, so a null result sends the retry loop
     * round again and leaves the adapter's rows unchanged.
     */
    private suspend fun getNewList() {
        newsList = ApiClient.createService(ToolsService::class.java).getNews(NewsSource.DouYin.source).invoke()
        newsList?.let { list ->
            val hit = Tools.getShowItemCount(binding.rvList.height, 30.dp(this))
            newsAdapter?.let {
                it.items.clear()
                it.items.addAll(list.newsList.take(hit))
                it.notifyDataSetChanged()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val gson = Gson()
        // A blank string or malformed JSON gives a null bean, and every style below then uses its
        // fallback font, colour or drawable.
        val bean: ElementSourceBean? = userThemePlugin.resourceStyleContent?.takeIf { it.isNotBlank() }?.let { jsonString ->
            try {
                val type = object : TypeToken<ElementSourceBean>() {}.type
                gson.fromJson<ElementSourceBean>(jsonString, type)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        newsAdapter = NewsContentAdapter(bean)
        binding.apply {
            tvTitle.loadTypeface(bean?.fontStyle) {
                tvTitle.typeface = it ?: Typeface.DEFAULT_BOLD
            }
            tvTitle.setTextColor(bean?.fontColor01?.parseColorOrNull() ?: colorOf(context, Colors.colorWhite01))
            ivBg.load(bean?.componentBackGround) {
                error(R.drawable.shape_rectangle_r16_black_30)
            }
            ivIcon.load(bean?.icon) {
                error(R.drawable.icon_source_douyin)
            }
            setOnClickListeners(clRoot) {
                // jumpUrl is used as a package name: it is launched directly when installed,
                // otherwise the in-app page for that package is opened through a deep link.
                if (userThemePlugin.jumpUrl.isPackageInstalled()) {
                    App.getInstance().startActivity(IntentUtils.getLaunchAppIntent(userThemePlugin.jumpUrl))
                } else {
                    context.navigationV2(
                        Uri.parse("drarotia://launcher/app")
                            .buildUpon()
                            .appendQueryParameter("package_name", userThemePlugin.jumpUrl)
                            .toString()
                    )
                }
            }
            tvTitle.text = context.getString(R.string.douyin_hot_search)
            rvList.layoutManager = LinearLayoutManager(context)
            rvList.adapter = newsAdapter
        }
        // Attach can happen more than once, so any running fetch job is cancelled before a new one
        // starts, keeping one loop per element.
        refreshJob?.takeIf { it.isActive }?.cancel()
        refreshJob = lifecycleScope.launch {
            getNewList()
            delay(3000)
            // Keep retrying every 5 s until the list has loaded or the retries run out
            while (refreshCount <= 10 && newsList == null) {
                delay(5000)
                refreshCount++
                getNewList()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        refreshJob?.cancel()
        // Resetting the counter gives the next attach the full retry budget again.
        refreshCount = 0
    }

    companion object

    /**
     * The element fills items directly and then calls notifyDataSetChanged; the bean only styles
     * the rows.
     */
    class NewsContentAdapter(private val sourceBean: ElementSourceBean?) : RecyclerView.Adapter<NewsItemViewHolder>() {
        val items = ArrayList<News>()
        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: NewsItemViewHolder, position: Int) {
            holder.binding.apply {
                // Rows are numbered from one, so position 0 shows as "1、" followed by the title.
                tvTitle.text = "${position + 1}、${items[position].title}"
                tvTitle.loadTypeface(sourceBean?.fontStyle) {
                    tvTitle.typeface = it ?: Typeface.DEFAULT
                }
                tvTitle.setTextColor(sourceBean?.fontColor02?.parseColorOrNull() ?: colorOf(App.getInstance(), Colors.colorWhite01_60))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsItemViewHolder {
            return NewsItemViewHolder(LayoutUTabProItemInformationListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    class NewsItemViewHolder(val binding: LayoutUTabProItemInformationListBinding) : RecyclerView.ViewHolder(binding.root)
}
