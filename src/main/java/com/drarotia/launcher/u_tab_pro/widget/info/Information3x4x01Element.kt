/*
 * Shows a widget card listing trending news items from one fixed source, styled by a JSON style
 * bean kept in the user theme plugin. On attach it parses that style, builds the list adapter,
 * applies the title font, colour, background and icon, wires a click that opens an app by package
 * name, and starts a coroutine that fetches the news and retries until data arrives. Fetched items
 * are cut to what the list's height can show and handed to the adapter, which numbers each title
 * and applies the secondary style. Detaching cancels the fetch job and resets the retry counter,
 * so each attach starts a new fetch cycle.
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
import com.sf.base.NewsOuterClass
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.R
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
import com.drarotia.launcher.base.tools.Tools
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutUTabProElementInformation3401Binding
import com.drarotia.launcher.databinding.LayoutUTabProItemInformationListBinding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class Information3x4x01Element(
    context: Context,
    private val userThemePlugin: Theme.UserThemePlugin
) : AbsBaseWidgetElement(context) {

    private val binding = LayoutUTabProElementInformation3401Binding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Last fetch result; the retry loop in initData stops once this is non-null.
     */
    private var newsList: NewsOuterClass.NewsList? = null

    private var adapter: NewsContentAdapter? = null

    /**
     * Running fetch/retry coroutine, kept so a reattach or detach can cancel it.
     */
    private var refreshJob: Job? = null
    /**
     * Retries made in the current cycle; reset only on detach.
     */
    private var retryCount = 0

    /**
     * Overwrites newsList with the result of each call, so a later failed call sets it back to
     * whatever invoke() returns for that response.
     */
    private suspend fun getNewList() {
        val source = NewsSource.DouYin.source
        newsList =
            ApiClient
                .createService(ToolsService::class.java)
                .getNews(source)
                .invoke()

        newsList?.let {
            // Show only as many items as fit in the list's current height
            val showItemCount = Tools.getShowItemCount(binding.rvList.height, 30.dpToPx(this))
            // Does nothing if the adapter has not been created yet, which happens in
            // onAttachedToWindow.
            adapter?.setItems(it.newsList.take(showItemCount))
        }
    }

    private class NewsItemViewHolder(val binding: LayoutUTabProItemInformationListBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds its own copy of the items; the style bean may be null, and then every item uses the
     * default typeface and colour.
     */
    private class NewsContentAdapter(
        private val bean: ElementSourceBean?
    ) : RecyclerView.Adapter<NewsItemViewHolder>() {
        private val news = arrayListOf<NewsOuterClass.News>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsItemViewHolder {
            val binding =
                LayoutUTabProItemInformationListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return NewsItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: NewsItemViewHolder, position: Int) {
            val content = news[position]
            // Numbers items from one, e.g. position 0 with title "abc" shows "1、abc".
            holder.binding.tvTitle.text = "${position + 1}、${content.title}"

            holder.binding.tvTitle.loadTypeface(bean?.fontStyle) { typeface ->
                holder.binding.tvTitle.typeface = typeface ?: Typeface.DEFAULT
            }

            // A missing or unparsable secondary colour falls back to the 60% white resource.
            val fontColor02 =
                bean?.fontColor02?.let { fontColor02 ->
                    fontColor02?.parseColorOrNull()
                } ?: App.getInstance().getColorCompat(Colors.colorWhite01_60)
            holder.binding.tvTitle.setTextColor(fontColor02)
        }

        override fun getItemCount(): Int = news.size

        @SuppressLint("NotifyDataSetChanged")
        fun setItems(items: List<NewsOuterClass.News>) {
            news.clear()
            news.addAll(items)
            notifyDataSetChanged()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Null when the style content is blank or is not valid JSON, so a bad style only drops to
        // the defaults and never throws here.
        val bean =
            (
                if (!userThemePlugin.resourceStyleContent.isNullOrBlank()) {
                    try {
                        Gson().fromJson<ElementSourceBean>(
                            userThemePlugin.resourceStyleContent,
                            object : TypeToken<ElementSourceBean>() {}.type
                        )
                    } catch (_: JsonSyntaxException) {
                        null
                    }
                } else {
                    null
                }
            )
        adapter = NewsContentAdapter(bean)
        val title = binding.tvTitle
        val list = binding.rvList
        fun loadSourceStyle() {
            // Title uses bold as its default face, while list rows use the regular default.
            binding.tvTitle.loadTypeface(bean?.fontStyle) { typeface ->
                title.typeface = typeface ?: Typeface.DEFAULT_BOLD
            }

            val fontColor01 =
                bean?.fontColor01?.let { fontColor01 ->
                    fontColor01?.parseColorOrNull()
                } ?: context.getColorCompat(Colors.colorWhite01)
            title.setTextColor(fontColor01)

            // Null or failing style images fall back to the bundled background shape and source
            // icon.
            binding.ivBg.load(bean?.componentBackGround, loadBuilder = {
                error(R.drawable.shape_rectangle_r16_black_30)
            })
            binding.ivIcon.load(bean?.icon, loadBuilder = {
                error(R.drawable.icon_source_douyin)
            })
        }

        fun initClickListener() {
            setOnClickListeners(binding.clRoot) {
                if (userThemePlugin.jumpUrl.isPackageInstalled()) {
                    App
                        .getInstance()
                        .startActivity(
                            IntentUtils.getLaunchAppIntent(
                                userThemePlugin.jumpUrl
                            )
                        )
                } else {
                    val target =
                        Uri.parse("drarotia://launcher/app")
                            .buildUpon()
                            .appendQueryParameter(
                                "package_name",
                                userThemePlugin.jumpUrl
                            ).toString()
                    context.navigationV2(
                        target
                    )
                }
            }
        }

        fun initData() {
            title.text = context.getString(R.string.douyin_hot_search)
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = adapter
            // Cancels a still-running job first so a repeated attach never leaves two fetch loops
            // writing to newsList.
            if (refreshJob?.isActive == true) {
                refreshJob?.cancel()
            }
            refreshJob =
                lifecycleScope.launch {
                    getNewList()
                    // Waits 3 s before checking the first result.
                    delay(3000)

                    // Retry every 5 seconds until data arrives or the retry limit is exceeded
                    while (true) {
                        // Starting from 0, retries run at counts 1 through 11, so a source that
                        // never answers gets 12 fetches in all, about 58 s, before the loop gives
                        // up.
                        if (retryCount > 10 || newsList != null) {
                            break
                        }
                        delay(5000)
                        retryCount++
                        getNewList()
                    }
                }
        }

        // Order matters: initData attaches the adapter that was just created above.
        loadSourceStyle()
        initClickListener()
        initData()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Resetting the count here gives the next attach a full retry budget.
        refreshJob?.cancel()
        retryCount = 0
    }
}
