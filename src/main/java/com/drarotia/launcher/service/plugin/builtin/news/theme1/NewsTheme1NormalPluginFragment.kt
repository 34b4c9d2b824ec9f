/*
 * Renders a scrollable news list inside a panel whose images, background and foreground come from
 * the current Theme1 skin for the present orientation. initViews binds the inflated view and
 * applies the skin files that exist on disk. It then wires the source selector and close button,
 * attaches NewsContentAdapter to the RecyclerView and asks the activity-scoped NewsViewModel for
 * news. Results come back through the newsList observer, which refills the adapter's items list.
 * The adapter binds each News entry into a numbered row that opens the entry's url through a
 * launcher route when tapped.
 */
package com.drarotia.launcher.service.plugin.builtin.news.theme1

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.media3.container.ServiceShortcuts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.sf.base.NewsOuterClass
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.colorOf
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginNewsNormalItemBinding
import com.drarotia.launcher.databinding.LayoutFragmentPluginNewsTheme1NormalBinding
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.floatlyric.FloatLyricOffsetTask
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.news.NewsViewModel

class NewsTheme1NormalPluginFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so the selected source and news list are shared with any other
     * fragment of that activity that uses NewsViewModel.
     */
    private val viewModel: NewsViewModel by activityViewModels()

    val newsAdapter = NewsContentAdapter()

    override fun getLayoutId() = R.layout.layout_fragment_plugin_news_theme1_normal

    /**
     * Set only in initViews, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutFragmentPluginNewsTheme1NormalBinding

    /**
     * Order matters here: the observer on newsList is registered before the final requestNews
     * call, so the first response already reaches the adapter.
     */
    override fun initViews() {
        binding = LayoutFragmentPluginNewsTheme1NormalBinding.bind(rootView)

        binding.apply {
            // Default background and tint are applied first, so they stay in place whenever the
            // theme block below is skipped or fails.
            root.setBackgroundResource(R.drawable.bg_theme1_custom_app)
            binding.close.setImageTint(Colors.colorGray05)

            val themeBean = SkinService.getInstance().themeBean
            if (themeBean is Theme1Bean) {
                // Any exception while reading the theme or starting loads is swallowed, leaving
                // the defaults set above.
                runCatching {
                    // Orientation is read once here and picks landBean or portBean for every value
                    // below; for example, in landscape a missing landBean makes every url and
                    // offset null.
                    val isLand = ScreenUtils.isLandscape()
                    val background: String? = if (isLand) {
                        themeBean.landBean?.pluginMusic?.bg
                    } else {
                        themeBean.portBean?.pluginMusic?.bg
                    }
                    val foreground: String? = if (isLand) {
                        themeBean.landBean?.pluginMusic?.fg
                    } else {
                        themeBean.portBean?.pluginMusic?.fg
                    }

                    val leftUpUrl = if (isLand) themeBean.landBean?.pluginMap?.left_up else themeBean.portBean?.pluginMap?.left_up
                    val leftDownUrl = if (isLand) themeBean.landBean?.pluginMap?.left_down else themeBean.portBean?.pluginMap?.left_down
                    val leftMiddleUrl = if (isLand) themeBean.landBean?.pluginMap?.left_middle else themeBean.portBean?.pluginMap?.left_middle
                    val rightUpUrl = if (isLand) themeBean.landBean?.pluginMap?.right_up else themeBean.portBean?.pluginMap?.right_up
                    val rightDownUrl = if (isLand) themeBean.landBean?.pluginMap?.right_down else themeBean.portBean?.pluginMap?.right_down
                    val rightMiddleUrl = if (isLand) themeBean.landBean?.pluginMap?.right_middle else themeBean.portBean?.pluginMap?.right_middle
                    val middleUpUrl = if (isLand) themeBean.landBean?.pluginMap?.middle_up else themeBean.portBean?.pluginMap?.middle_up
                    val middleDownUrl = if (isLand) themeBean.landBean?.pluginMap?.middle_down else themeBean.portBean?.pluginMap?.middle_down

                    val leftMiddleOffset = if (isLand) themeBean.landBean?.pluginMusic?.left_middle_offset else themeBean.portBean?.pluginMusic?.left_middle_offset
                    val rightMiddleOffset = if (isLand) themeBean.landBean?.pluginMusic?.right_middle_offset else themeBean.portBean?.pluginMusic?.right_middle_offset
                    val middleUpOffset = if (isLand) themeBean.landBean?.pluginMusic?.middle_up_offset else themeBean.portBean?.pluginMusic?.middle_up_offset
                    val middleDownOffset = if (isLand) themeBean.landBean?.pluginMusic?.middle_down_offset else themeBean.portBean?.pluginMusic?.middle_down_offset

                    // A slot image is replaced only when its path is an existing file; otherwise
                    // the layout's own image stays.
                    if (FileUtils.isFile(leftUpUrl)) leftUp.load(leftUpUrl)
                    if (FileUtils.isFile(leftDownUrl)) leftDown.load(leftDownUrl)
                    if (FileUtils.isFile(leftMiddleUrl)) leftMiddle.load(leftMiddleUrl)
                    if (FileUtils.isFile(rightUpUrl)) rightUp.load(rightUpUrl)
                    if (FileUtils.isFile(rightDownUrl)) rightDown.load(rightDownUrl)
                    if (FileUtils.isFile(rightMiddleUrl)) rightMiddle.load(rightMiddleUrl)
                    if (FileUtils.isFile(middleUpUrl)) middleUp.load(middleUpUrl)
                    if (FileUtils.isFile(middleDownUrl)) middleDown.load(middleDownUrl)

                    // Queued through root.post so the task runs later on the UI thread, not inside
                    // initViews; any offset the bean lacks becomes 0, and the last argument is
                    // fixed at 7.
                    root.post(
                        FloatLyricOffsetTask(
                            this@NewsTheme1NormalPluginFragment,
                            leftMiddleOffset?.toInt() ?: 0,
                            rightMiddleOffset?.toInt() ?: 0,
                            middleUpOffset?.toInt() ?: 0,
                            middleDownOffset?.toInt() ?: 0,
                            7,
                        )
                    )

                    if (FileUtils.isFile(background)) {
                        // Loaded with the application context and set on the root when ready; if
                        // the file is absent, the bg_theme1_custom_app background from above
                        // remains.
                        Glide.with(App.getInstance()).load(background).into(
                            object : SimpleTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?,
                                ) {
                                    binding.root.setBackgroundDrawable(resource)
                                }
                            }
                        )
                    }

                    // Same pattern as the background, but the drawable goes to the fg view so it
                    // layers over the panel content.
                    if (FileUtils.isFile(foreground)) {
                        Glide.with(App.getInstance()).load(foreground).into(
                            object : SimpleTarget<Drawable>() {
                                override fun onResourceReady(
                                    resource: Drawable,
                                    transition: Transition<in Drawable>?,
                                ) {
                                    binding.fg.setBackgroundDrawable(resource)
                                }
                            }
                        )
                    }
                }
            }

            // Picking a source stores it first and then requests news, so the request uses the new
            // choice.
            sourceSelect.update(viewModel.getSelectedSource()) {
                viewModel.saveSource(it)
                viewModel.requestNews()
            }

            close.setOnClickListener {
                // Taps are skipped while isThrottled(500L) reports true.
                if (isThrottled(500L)) return@setOnClickListener
                // Closing the news plugin dismisses it; a dismissed or music slot switches to news
                val showPlugin = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss").let {
                    when (it) {
                        "plugin_dismiss" -> "plugin_news"
                        "plugin_news" -> "plugin_dismiss"
                        "plugin_music" -> "plugin_news"
                        else -> it
                    }
                }
                // The chosen value is written under the same preference key that was just read and
                // also posted as a show event.
                ServiceShortcuts.postPluginShowEvent(ServiceShortcuts.putPreferenceAndGetBus("key_select_plugin_SHOW", showPlugin))
            }

            content.run {
                layoutManager = LinearLayoutManager(this@NewsTheme1NormalPluginFragment.context)
                adapter = newsAdapter
            }

            // Each emission replaces the whole list; a null list clears the rows, and
            // notifyDataSetChanged redraws every visible row.
            viewModel.newsList.observe(viewLifecycleOwner) {
                newsAdapter.items.clear()
                newsAdapter.items.addAll(it ?: ArrayList())
                newsAdapter.notifyDataSetChanged()
            }
        }

        viewModel.requestNews()
    }

    /**
     * Holds its own mutable items list that the fragment fills directly; the adapter never changes
     * it itself.
     */
    class NewsContentAdapter : RecyclerView.Adapter<NewsItemViewHolder>() {
        val items = ArrayList<NewsOuterClass.News>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsItemViewHolder {
            val binding = LayoutFragmentPluginNewsNormalItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return NewsItemViewHolder(binding)
        }

        /**
         * Rows are recycled, so every view property, including label visibility and typeface, is
         * set on each bind rather than only once.
         */
        override fun onBindViewHolder(holder: NewsItemViewHolder, position: Int) {
            val item = items[position]

            holder.binding.apply {
                title.setTextColor(root.resources.getColor(Colors.colorGray05))
                count.setTextColor(root.resources.getColor(Colors.colorGray03))

                // Numbers are one-based: position 0 shows "1".
                num.text = "${position + 1}"
                // Only the first three rows (positions 0 to 2, shown as 1 to 3) get SF_Color36;
                // position 3, shown as "4", and all later rows get SF_Color38.
                num.setTextColor(root.context.colorOf(if (position > 2) R.color.SF_Color38 else R.color.SF_Color36))
                title.text = item.title ?: ""
                count.text = item.views ?: ""
                // Both branches are needed because a recycled row may still show a label from its
                // previous item.
                if (item.label.isNullOrEmpty()) {
                    label.hide()
                } else {
                    label.show()
                    label.text = item.label ?: ""
                }

                root.setOnClickListener {
                    if (isThrottled(500L)) return@setOnClickListener
                    val url = Uri.parse("drarotia://launcher/url").buildUpon()
                        .appendQueryParameter("url", Uri.encode(item.url))
                        .toString()
                    root.context.navigationV2(url)
                }

                // The skin is read again on every bind, so rows bound after a theme change pick up
                // the new font.
                val themeBean = SkinService.getInstance().themeBean
                if (themeBean is Theme1Bean) {
                    runCatching {
                        val isLand = ScreenUtils.isLandscape()
                        // If the chosen bean or its font is null, null is assigned, replacing any
                        // typeface a recycled row had.
                        val typeface: Typeface? = if (isLand) {
                            themeBean.landBean?.fontTypeface
                        } else {
                            themeBean.portBean?.fontTypeface
                        }

                        title.typeface = typeface
                        count.typeface = typeface
                    }
                }
            }
        }

        /**
         * Counts the items list directly, so it reflects changes only after the fragment calls
         * notifyDataSetChanged.
         */
        override fun getItemCount(): Int {
            return items.size
        }
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach the title, count, number and label views
     * without looking them up.
     */
    class NewsItemViewHolder(val binding: LayoutFragmentPluginNewsNormalItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        const val defaultIndex = 0
    }
}
