/*
 * Shows a ranked, clickable list of news items fetched from a remote tools service, with the
 * chosen source saved under a SPUtils preference key. When the view is attached, it applies the
 * theme background and skin decoration images, wires up the source selector and close button,
 * connects the RecyclerView adapter, registers a forever observer on the news LiveData and starts
 * the first request. request() runs on CommonScope and posts the result to the LiveData on the
 * main thread, and the observer then replaces the adapter's items wholesale. The observer is
 * removed only in onDetachedFromWindow, so every attach must be matched by a detach.
 */
package com.drarotia.launcher.service.floatlyric

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.media3.container.ServiceShortcuts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.haroldadmin.cnradapter.invoke
import com.sf.base.NewsOuterClass
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ToolsService
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFloatPluginNewsBinding
import com.drarotia.launcher.databinding.LayoutFloatPluginNewsNormalItemBinding
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FloatPluginNews(context: Context) : ConstraintLayout(context) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Public, but its items list is changed only by newsObserver, which keeps it in step with the
     * latest LiveData value.
     */
    val adapter = NewsContentAdapter()
    /**
     * Preference key that stores only NewsSource.source, the string the getter below matches
     * against.
     */
    private val sourceKey = "plugin_news_source"
    private val mutableNews = MutableLiveData<List<NewsOuterClass.News>>()
    /**
     * Same instance as mutableNews; code outside this class reaches it read-only through news.
     */
    private val newsLiveData = mutableNews
    /**
     * Clears the items before refilling them so that no earlier list survives; a null value, which
     * request() posts when the call yields no result, leaves the list empty.
     */
    private val newsObserver = Observer<List<NewsOuterClass.News>> { list ->
        adapter.items.clear()
        if (list != null) adapter.items.addAll(list)
        adapter.notifyDataSetChanged()
    }

    val binding: LayoutFloatPluginNewsBinding = LayoutFloatPluginNewsBinding.bind(
        LayoutInflater.from(context)
            .inflate(R.layout.layout_float_plugin_news, this, true)
    )

    val news: LiveData<List<NewsOuterClass.News>> get() = newsLiveData

    /**
     * Re-read on every access: the stored string (default Weibo's source) is compared with each
     * NewsSource in order, and the first match wins; a stored value that matches no entry, for
     * example one from a removed source, falls back to Weibo.
     */
    private var curSource: NewsSource
        get() {
            for (source in NewsSource.values()) {
                if (source.source == SPUtils.getInstance()
                        .getString(sourceKey, NewsSource.Weibo.source)
                ) {
                    return source
                }
            }
            return NewsSource.Weibo
        }
        set(value) {
            // Only the string is persisted; the getter rebuilds the enum from it.
            SPUtils.getInstance().put(sourceKey, value.source)
        }

    /**
     * Each call launches an independent coroutine that is never cancelled, so when the source is
     * switched quickly, whichever response finishes last sets the list.
     */
    private fun request() {
        CommonScope.scope().launch {
            val ret = ApiClient.createService(ToolsService::class.java).getNews(curSource.source)
                .invoke()
            // LiveData.value may only be set on the main thread, so the network result is handed
            // back there before it is published.
            withContext(Dispatchers.Main) {
                mutableNews.value = ret?.newsList
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Base background chosen by home theme; a skin bg image loaded further down can replace
        // it.
        if (ServiceShortcuts.isHomeTheme(HomeThemeService, "theme_1")) {
            binding.bg.setBackgroundResource(R.drawable.shape_portrait_media_plugin_full_top_bg)
        } else {
            binding.bg.setBackgroundResource(R.drawable.shape_float_plugin_dark_bg)
        }
        // Skin images are applied only for Theme1Bean, and each value is taken from the landscape
        // or portrait bean according to the orientation at attach time.
        val themeBean = SkinService.getInstance().themeBean
        if (themeBean is Theme1Bean) {
            // Any Throwable in this block is swallowed, so a failure partway through keeps the
            // images already set and skips the rest, including the offset post if the failure
            // comes before it.
            try {
                val bg =
                    if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMusic?.bg else themeBean.portBean?.pluginMusic?.bg
                val fg =
                    if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMusic?.fg else themeBean.portBean?.pluginMusic?.fg
                val leftUp =
                    if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMap?.left_up else themeBean.portBean?.pluginMap?.left_up
                val leftDown =
                    if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMap?.left_down else themeBean.portBean?.pluginMap?.left_down
                val leftMiddle =
                    if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMap?.left_middle else themeBean.portBean?.pluginMap?.left_middle
                val rightUp =
                    if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMap?.right_up else themeBean.portBean?.pluginMap?.right_up
                val rightDown =
                    if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMap?.right_down else themeBean.portBean?.pluginMap?.right_down
                val rightMiddle =
                    if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMap?.right_middle else themeBean.portBean?.pluginMap?.right_middle
                val middleUp =
                    if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMap?.middle_up else themeBean.portBean?.pluginMap?.middle_up
                val middleDown =
                    if (ScreenUtils.isLandscape()) themeBean.landBean?.pluginMap?.middle_down else themeBean.portBean?.pluginMap?.middle_down

                // A missing offset becomes 0, so that decoration stays where the layout puts it.
                val lyriLeftMiddleOffset =
                    (if (ScreenUtils.isLandscape())
                        themeBean.landBean?.pluginMusic?.left_middle_offset else
                        themeBean.portBean?.pluginMusic?.left_middle_offset) ?: 0
                val lyriRightMiddleOffset =
                    (if (ScreenUtils.isLandscape())
                        themeBean.landBean?.pluginMusic?.right_middle_offset else
                        themeBean.portBean?.pluginMusic?.right_middle_offset) ?: 0
                val lyriMiddleUpOffset =
                    (if (ScreenUtils.isLandscape())
                        themeBean.landBean?.pluginMusic?.middle_up_offset else
                        themeBean.portBean?.pluginMusic?.middle_up_offset) ?: 0
                val lyriMiddleDownOffset =
                    (if (ScreenUtils.isLandscape())
                        themeBean.landBean?.pluginMusic?.middle_down_offset else
                        themeBean.portBean?.pluginMusic?.middle_down_offset) ?: 0

                // Only paths that name an existing file are loaded; a null or missing path leaves
                // that view's layout drawable unchanged.
                if (FileUtils.isFile(leftUp))
                    binding.leftUp.load(leftUp)

                if (FileUtils.isFile(leftDown))
                    binding.leftDown.load(leftDown)

                if (FileUtils.isFile(leftMiddle))
                    binding.leftMiddle.load(leftMiddle)

                if (FileUtils.isFile(rightUp))
                    binding.rightUp.load(rightUp)

                if (FileUtils.isFile(rightDown))
                    binding.rightDown.load(rightDown)

                if (FileUtils.isFile(rightMiddle))
                    binding.rightMiddle.load(rightMiddle)

                if (FileUtils.isFile(middleUp))
                    binding.middleUp.load(middleUp)
                if (FileUtils.isFile(middleDown))
                    binding.middleDown.load(middleDown)

                // shift the skin decorations by the offsets once laid out
                binding.root.post {
                    // Translations are in pixels: a left_middle_offset of 12 moves leftMiddle 12
                    // px to the right, and a negative middle_up_offset moves middleUp upward.
                    binding.leftMiddle.translationX = lyriLeftMiddleOffset.toFloat()
                    binding.rightMiddle.translationX = lyriRightMiddleOffset.toFloat()
                    binding.middleUp.translationY = lyriMiddleUpOffset.toFloat()
                    binding.middleDown.translationY = lyriMiddleDownOffset.toFloat()
                }

                // Loaded through the application-scoped Glide instance; when the image is ready,
                // it replaces the theme background set above.
                if (FileUtils.isFile(bg))
                    Glide.with(App.getInstance())
                        .load(bg)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                binding.bg.setBackgroundDrawable(resource)
                            }
                        })
                if (FileUtils.isFile(fg))
                    Glide.with(App.getInstance())
                        .load(fg)
                        .into(object : SimpleTarget<Drawable>() {
                            override fun onResourceReady(
                                resource: Drawable,
                                transition: Transition<in Drawable>?
                            ) {
                                binding.fg.setBackgroundDrawable(resource)
                            }
                        })
            } catch (ignore: Throwable) {
            }
        }
        // Picking a source persists it first, so request() reads the new value through curSource.
        binding.sourceSelect.update(curSource) {
            curSource = it
            request()
        }
        binding.close.setOnClickListener {
            // Taps within 500 ms of the previous one are ignored.
            if (isThrottled(500L)) return@setOnClickListener
            // Cycles the shared plugin preference: music→news, news→dismiss, dismiss→news, and any
            // other value is kept. With nothing stored, the default "plugin_dismiss" maps to
            // "plugin_news".
            ServiceShortcuts.postPluginShowEvent(
                ServiceShortcuts.putPreferenceAndGetBus(
                    "key_select_plugin_SHOW",
                    when (val current = SPUtils.getInstance().getString(
                        "key_select_plugin_SHOW", "plugin_dismiss"
                    )) {
                        "plugin_music" -> "plugin_news"
                        "plugin_news" -> "plugin_dismiss"
                        "plugin_dismiss" -> "plugin_news"
                        else -> current
                    }
                )
            )
        }

        // Layout manager and adapter are reassigned on every attach, so re-attaching rebinds the
        // list.
        binding.content.layoutManager = LinearLayoutManager(context)
        binding.content.adapter = adapter
        // observeForever ignores lifecycles, and a LiveData that already holds a list delivers it
        // at once, so on re-attach the previous list shows until the new request finishes.
        newsLiveData.observeForever(newsObserver)
        request()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Without this removal, the LiveData would keep the observer, and through it this view and
        // its adapter, after the view leaves the window.
        newsLiveData.removeObserver(newsObserver)
    }

    /**
     * Holds only the item binding; all per-item state is set in onBindViewHolder.
     */
    class NewsItemViewHolder(val binding: LayoutFloatPluginNewsNormalItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * Items are filled from outside by the enclosing view's observer; the adapter reads them only
     * by position.
     */
    class NewsContentAdapter : RecyclerView.Adapter<NewsItemViewHolder>() {
        val items = arrayListOf<NewsOuterClass.News>()
        override fun getItemCount(): Int = items.size
        override fun onBindViewHolder(holder: NewsItemViewHolder, position: Int) {
            val item = items[position]
            holder.binding.apply {
                title.setTextColor(root.resources.getColor(Colors.colorGray05))
                count.setTextColor(root.resources.getColor(Colors.colorGray03))
                // The rank is one-based: positions 0–2 (ranks 1–3) use SF_Color36 and later ones
                // use SF_Color38, so position 3 shows "4" in SF_Color38.
                num.text = (position + 1).toString()
                num.setTextColor(
                    root.context.getColorCompat(
                        if (position <= 2) R.color.SF_Color36
                        else R.color.SF_Color38
                    )
                )
                title.text = item.title ?: ""
                count.text = item.views ?: ""
                // Recycled holders may have the label hidden, so the else branch has to show it
                // again, not only set its text.
                if (item.label.isNullOrEmpty()) {
                    label.hide()
                } else {
                    label.show()
                    label.text = item.label ?: ""
                }

                // Opens the item's url through the launcher's in-app url route, passing it as the
                // url query parameter; repeat taps within 500 ms are dropped.
                root.setOnClickListener {
                    if (isThrottled(500L)) return@setOnClickListener
                    it.context.navigationV2(
                        Uri.parse("drarotia://launcher/url").buildUpon()
                            .appendQueryParameter("url", Uri.encode(item.url))
                            .toString()
                    )
                }
                // The typeface is re-applied on each bind from the current skin, so a recycled
                // holder cannot keep a font from an earlier theme; a null fontTypeface is passed
                // to the views unchanged.
                val themeBean = SkinService.getInstance().themeBean
                if (themeBean is Theme1Bean) {
                    try {
                        val isLandScape = ScreenUtils.isLandscape()
                        val fontTypeface =
                            if (isLandScape) themeBean.landBean?.fontTypeface else themeBean.portBean?.fontTypeface
                        title.typeface = fontTypeface
                        count.typeface = fontTypeface
                    } catch (ignore: Throwable) {
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsItemViewHolder {
            val binding =
                LayoutFloatPluginNewsNormalItemBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.layout_float_plugin_news_normal_item,
                        parent,
                        false
                    )
                )
            // Checked only when a holder is created, so holders that already exist keep their
            // forceEnable value until the RecyclerView creates new ones; both branches assign it
            // explicitly.
            if (ServiceShortcuts.isHomeTheme(HomeThemeService, "theme_2")) {
                binding.title.forceEnable = true
                binding.count.forceEnable = true
            } else {
                binding.title.forceEnable = false
                binding.count.forceEnable = false
            }
            return NewsItemViewHolder(binding)
        }
    }
}
