/*
 * A launcher widget element that shows up to four recommended apps, styled from the theme plugin's
 * JSON. On attach it parses that style, applies font, colours and background, connects the
 * adapter, subscribes to the view model's hot-app list and UI state, requests data and starts a
 * retry loop. On detach it cancels the loop, resets the retry count and removes the observer. The
 * hot-app observer fills the adapter from the "week_recommend" entry, while any UI-state emission
 * shows the empty image and the reload button.
 */
package com.drarotia.launcher.u_tab_pro.widget.appstore

import android.accounts.NetworkErrorException
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.sf.base.Theme
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.bean.ElementSourceBean
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.loadTypeface
import com.drarotia.launcher.base.extensions.parseColorOrNull
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.paging.toStateError
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.AbsBaseWidgetElement
import com.drarotia.launcher.databinding.LayoutAppStore3x402Binding
import com.drarotia.launcher.main.appstore.top.AppStoreTopViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class AppStore3x4x02Element(
    context: Context,
    private val themePlugin: Theme.UserThemePlugin
) : AbsBaseWidgetElement(context) {
    /**
     * The layout is inflated with attachToRoot false and then added by hand, so the first access
     * to binding adds the view; lazy ensures it is added only once.
     */
    private val binding: LayoutAppStore3x402Binding by lazy {
        LayoutAppStore3x402Binding.bind(
            LayoutInflater.from(context).inflate(R.layout.layout_app_store_3x4_02, this, false)
                .also {
                    addView(it)
                })
    }

    private val adapter: AppStoreRecommendAdapter by lazy { AppStoreRecommendAdapter() }
    private val viewModel: AppStoreTopViewModel by lazy {
        // The view model is scoped to the activity, so elements in the same activity share one
        // instance; a context that is not a FragmentActivity throws ClassCastException here.
        ViewModelProvider(context as FragmentActivity)[AppStoreTopViewModel::class.java]
    }

    /**
     * Entries are checked in order, and the first one with a null or empty app list reports an
     * error and stops the pass. For example, [empty list, week_recommend with 6 apps] shows
     * nothing, because the error returns before the second entry is reached. runCatching swallows
     * exceptions thrown while binding or updating the adapter.
     */
    private val appsObserver = Observer<List<Sfgj.HotTypeApps>?> { list ->
        runCatching {
            list?.forEach { hots ->
                if (hots.appsList.isNullOrEmpty()) {
                    viewModel.setError(toStateError(NetworkErrorException()))
                    return@Observer
                }
                if ("week_recommend" == hots.type) {
                    binding.ivEmpty.gone()
                    binding.tvReload.gone()
                    // At most the first four apps are shown; shorter lists are shown whole.
                    adapter.appInfos = hots.appsList.subList(0, minOf(4, hots.appsList.size))
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * The hot app lists, handled as appsObserver handles them (ObserverDispatcher type 24 calls
     * this).
     */
    @Suppress("UNCHECKED_CAST")
    fun onAppsLoaded(list: List<*>?) {
        // The list's element types are not checked at this cast. A wrong element fails inside the
        // observer's runCatching when forEach reaches it.
        appsObserver.onChanged(list as List<Sfgj.HotTypeApps>?)
    }

    private var jobWeather: Job? = null

    /**
     * Counts the retry requests made by the loop in onAttachedToWindow; it is reset on detach.
     */
    private var jobWeatherTime = 0

    private fun request() {
        viewModel.request {}
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val gson = Gson()
        val content = themePlugin.resourceStyleContent
        // Null, blank or malformed content leaves galaxyStyle null, so every style below falls
        // back to its default.
        val galaxyStyle: ElementSourceBean? = if (content != null && content.isNotBlank()) {
            try {
                gson.fromJson<ElementSourceBean>(
                    content, object : TypeToken<ElementSourceBean>() {}.type
                )
            } catch (e: JsonSyntaxException) {
                null
            }
        } else {
            null
        }

        binding.run {
            tvFlag.loadTypeface(galaxyStyle?.fontStyle) {
                tvFlag.typeface = it ?: Typeface.DEFAULT
            }
            tvFlag.setTextColor(
                galaxyStyle?.fontColor01?.parseColorOrNull() ?: context.getColorCompat(
                    Colors.colorWhite01
                )
            )
            ivBg.load(galaxyStyle?.componentBackGround) {
                error(R.drawable.shape_rectangle_r16_black_30)
            }
            tvReload.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                request()
            }
            appStoreRecycler.adapter = adapter

            // Always four entries; a missing theme colour becomes an empty string rather than
            // being dropped.
            adapter.cardColors = ArrayList<String>().apply {
                add(galaxyStyle?.appBgColor1.orEmpty())
                add(galaxyStyle?.appBgColor2.orEmpty())
                add(galaxyStyle?.appBgColor3.orEmpty())
                add(galaxyStyle?.appBgColor4.orEmpty())
            }
            adapter.notifyDataSetChanged()
            // The element itself is the lifecycle owner here and for lifecycleScope below.
            viewModel.hotApps.observe(this@AppStore3x4x02Element, appsObserver)
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Every state emission shows the empty image and the reload button, and only a
                    // week_recommend update hides them again.
                    viewModel.uiState.collectLatest {
                        ivEmpty.show()
                        tvReload.show()
                    }
                }
            }
        }

        request()

        // Cancelling first keeps a re-attach from running two retry loops.
        if (jobWeather?.isActive == true) jobWeather?.cancel()

        jobWeather = lifecycleScope.launch {
            delay(3_000)
            while (true) {
                // After the first 3 s wait, each pass with an empty adapter adds one to the count,
                // waits 5 s and requests again. The count runs from 0 to 11, so there are at most
                // 11 retries over about 58 s.
                if (!adapter.appInfos.isNullOrEmpty() || jobWeatherTime > 10) {
                    break
                } else {
                    jobWeatherTime++
                    delay(5_000)
                    request()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Resetting the count gives the next attach a full retry budget, and the observer is added
        // again in onAttachedToWindow.
        jobWeather?.cancel()
        jobWeatherTime = 0
        viewModel.hotApps.removeObserver(appsObserver)
    }
}
