/*
 * Displays a numbered list of news entries for a selectable source, and lets the user open an
 * entry or dismiss the panel. The fragment shares NewsViewModel with its activity, so the selected
 * source and the loaded list are not tied to this fragment. initViews sets up the source picker,
 * the close button and the RecyclerView. It then starts observing newsList before making the first
 * request, so the result reaches the adapter. Network-enabled events trigger another request, and
 * clicking a row navigates to that entry's URL.
 */
package com.drarotia.launcher.service.plugin.builtin.news

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.NetworkUtils
import com.sf.base.NewsOuterClass
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventNetStateEnable
import com.drarotia.launcher.base.EventPlugin
import com.drarotia.launcher.base.extensions.getColorCompat
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginNewsNormalBinding
import com.drarotia.launcher.databinding.LayoutFragmentPluginNewsNormalItemBinding
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class NewsNormalPluginFragment : BaseFragment() {
    lateinit var viewBinding: LayoutFragmentPluginNewsNormalBinding
    /**
     * Obtained with activityViewModels, so every fragment in the same activity that asks for
     * NewsViewModel gets this one instance.
     */
    private val viewModel: NewsViewModel by activityViewModels()
    private val adapter = NewsContentAdapter()
    override fun getLayoutId() = R.layout.layout_fragment_plugin_news_normal
    override fun isEventBusEnabled() = true

    override fun initViews() {
        viewBinding = LayoutFragmentPluginNewsNormalBinding.bind(rootView)
        viewBinding.run {
            if (HomeThemeService.isThemeNameEqual("theme_1")) {
                root.setBackgroundResource(R.drawable.bg_theme1_custom_app)
                close.setImageTint(Colors.colorGray05)
            }
            // The picker starts on the stored source. A new choice is saved before requestNews
            // because requestNews reads the source back from preferences; reversing the two calls
            // would fetch the old source.
            sourceSelect.update(viewModel.getSelectedSource()) {
                viewModel.saveSource(it)
                viewModel.requestNews()
            }
            close.run {
                setOnClickListener {
                    if (isThrottled(500)) return@setOnClickListener
                    // Dismissal is only announced on the EventBus; this fragment does not remove
                    // itself here.
                    EventBus.getDefault().post(EventPlugin(PluginNotify.Dismiss))
                }
            }
            content.layoutManager = LinearLayoutManager(context)
            content.adapter = adapter
        }
        // Each emission replaces the adapter's list wholesale, and a null list clears it because
        // orEmpty turns null into an empty list.
        viewModel.newsList.observe(viewLifecycleOwner) {
            adapter.items.clear()
            adapter.items.addAll(it.orEmpty())
            adapter.notifyDataSetChanged()
        }
        viewModel.requestNews()
    }

    /**
     * Because the subscription is sticky, EventBus also delivers the last sticky
     * EventNetStateEnable when this subscriber registers, so a reload can follow an event posted
     * earlier; a request is made only when NetworkUtils reports a connection.
     */
    @Subscribe(sticky = true)
    fun refreshNet(event: EventNetStateEnable) {
        if (NetworkUtils.isConnected()) {
            viewModel.requestNews()
        }
    }

    class NewsContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Filled only by the fragment's observer; the adapter itself never changes it.
         */
        val items = mutableListOf<NewsOuterClass.News>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = LayoutFragmentPluginNewsNormalItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return NewsItemViewHolder(binding)
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as NewsItemViewHolder
            val item = items[position]
            holder.binding.run {
                if (HomeThemeService.isThemeNameEqual("theme_1")) {
                    title.setTextColor(root.resources.getColor(Colors.colorGray05))
                    count.setTextColor(root.resources.getColor(Colors.colorGray03))
                }
                root.run {
                    // Ranks are one-based, so position 0 shows "1"; positions 0 to 2 use
                    // SF_Color36 and all later rows use SF_Color38.
                    num.text = (position + 1).toString()
                    // The first three entries are highlighted
                    num.setTextColor(
                        getColorCompat(
                            context,
                            if (position <= 2) R.color.SF_Color36 else R.color.SF_Color38
                        )
                    )
                    title.text = item.title ?: ""
                    count.text = item.views ?: ""
                    // Holders are recycled, so the label is hidden or shown on every bind;
                    // otherwise a label left over from an earlier entry could appear on an entry
                    // without one.
                    if (item.label.isNullOrEmpty()) hide(label)
                    else {
                        show(label)
                        label.text = item.label ?: ""
                    }
                    setOnClickListener {
                        if (isThrottled(500)) return@setOnClickListener
                        // The entry URL is passed as the url query parameter of the launcher's
                        // internal url route.
                        navigationV2(
                            context, Uri.parse("drarotia://launcher/url").buildUpon()
                                .appendQueryParameter("url", Uri.encode(item.url)).toString()
                        )
                    }
                }
            }
        }

    }

    class NewsItemViewHolder(val binding: LayoutFragmentPluginNewsNormalItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
