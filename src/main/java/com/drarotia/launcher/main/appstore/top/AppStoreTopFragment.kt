/*
 * Shows hot-app categories as side-by-side columns, each holding a category title and a ranked
 * list of apps. The fragment observes the ViewModel's hotApps data, and each emission rebuilds one
 * AppStoreTopTypeView per category with its own adapter. A request runs only when no data is
 * cached yet, and the load container switches between loading, error and content states. Tapping
 * an app opens the app page with that app's info after a throttle check.
 */
package com.drarotia.launcher.main.appstore.top

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentAppstoreTopBinding
import com.drarotia.launcher.databinding.LayoutFragmentAppstoreTopTypeBinding
import com.drarotia.launcher.databinding.LayoutFragmentAppstoreTopTypeItemBinding
import com.drarotia.launcher.router.navigationV2

class AppStoreTopFragment : BaseFragment() {

    private lateinit var binding: LayoutFragmentAppstoreTopBinding
    private val viewModelLazy by viewModels<AppStoreTopViewModel>()

    override fun getLayoutId() = R.layout.layout_fragment_appstore_top

    override fun initViews() {
        binding = LayoutFragmentAppstoreTopBinding.bind(rootView)
        // Every emission, including one redelivered from a cached value, switches the container to
        // content before rebuilding the columns.
        viewModelLazy.hotApps.observe(viewLifecycleOwner) {
            binding.loadContainer.showContent()
            update(it)
        }
        // If the ViewModel already holds data, for example after the view is recreated, the
        // observer redelivers it and no new request or retry hookup is made.
        if (viewModelLazy.hotApps.value == null) {
            // The lambda is the retry action, so a retry from the error state repeats the same
            // loading-then-request path.
            binding.loadContainer.init(binding.contentContainer) { initData() }
            initData()
        }
    }

    private fun initData() {
        binding.loadContainer.showLoading()
        // Only the failure path is handled here; success reaches the UI through the hotApps
        // observer.
        viewModelLazy.request { binding.loadContainer.showError() }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun update(appStoreTopInfo: List<Sfgj.HotTypeApps>?) {
        // Old columns are cleared first, so a null or empty list leaves the strip empty rather
        // than showing stale data.
        binding.content.removeAllViews()
        if (appStoreTopInfo.isNullOrEmpty()) {
            return
        }
        binding.content.apply {
            setPadding(15.dpToPx(this), paddingTop, paddingRight, paddingBottom)
        }
        appStoreTopInfo.forEach {
            val appStoreTopTypeView = AppStoreTopTypeView(binding.content.context).apply {
                // Inside this apply block, binding and the adapter belong to the new column view,
                // not the fragment, while it is still the current category.
                binding.titleType.text = it.name
                val appStoreTopTypeAdapter = AppStoreTopTypeView.AppStoreTopTypeAdapter()
                binding.contentType.adapter = appStoreTopTypeAdapter
                // Items are replaced in place and then announced with a full refresh, since the
                // adapter has no diff logic.
                appStoreTopTypeAdapter.items.apply {
                    clear()
                    addAll(it.appsList)
                }
                appStoreTopTypeAdapter.notifyDataSetChanged()
            }
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Each column is laid out at its content width and full height, with a 12 dp gap after
            // it.
            layoutParams.marginEnd = 12.dpToPx(binding.content)
            binding.content.addView(appStoreTopTypeView, layoutParams)
        }
    }

    class AppStoreTopTypeView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
    ) : LinearLayout(context, attrs) {
        /**
         * Inflating with attachToRoot true places the layout's views inside this LinearLayout.
         */
        val binding: LayoutFragmentAppstoreTopTypeBinding = LayoutFragmentAppstoreTopTypeBinding
            .inflate(LayoutInflater.from(context), this, true)

        class AppStoreTopTypeViewHolder(val binding: LayoutFragmentAppstoreTopTypeItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        class AppStoreTopTypeAdapter : RecyclerView.Adapter<AppStoreTopTypeViewHolder>() {

            // The list is filled by the caller, which must call notifyDataSetChanged afterwards.
            val items = arrayListOf<Sfgj.AppInfo>()

            override fun onCreateViewHolder(
                parent: ViewGroup, viewType: Int
            ) = AppStoreTopTypeViewHolder(
                LayoutFragmentAppstoreTopTypeItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )

            override fun getItemCount() = items.size

            @SuppressLint("SetTextI18n")
            override fun onBindViewHolder(holder: AppStoreTopTypeViewHolder, position: Int) {
                val appInfo = items[position]
                holder.binding.title.text = appInfo.title
                holder.binding.icon.load(appInfo.icon, 8)
                holder.binding.tipText.text = appInfo.description
                holder.binding.root.setOnClickListener {
                    // Taps within 500 ms of a previous one are dropped, so a double tap does not
                    // open the page twice.
                    if (isThrottled(500L)) return@setOnClickListener
                    // The whole AppInfo is passed as a Serializable under the appInfo key for the
                    // app page to read.
                    it.navigationV2("drarotia://launcher/app", Bundle().apply {
                        putSerializable("appInfo", appInfo)
                    })
                }
                // The first three ranks show a medal icon, the rest show their number
                when (position) {
                    // Positions 0 to 2 hide the text label and show the medal image instead.
                    0 -> {
                        holder.binding.tip.visible()
                        holder.binding.tipText.gone()
                        holder.binding.tip.setImageResource(R.drawable.icon_appstore_level_1)
                    }
                    1 -> {
                        holder.binding.tip.visible()
                        holder.binding.tipText.gone()
                        holder.binding.tip.setImageResource(R.drawable.icon_appstore_level_2)
                    }
                    2 -> {
                        holder.binding.tip.visible()
                        holder.binding.tipText.gone()
                        holder.binding.tip.setImageResource(R.drawable.icon_appstore_level_3)
                    }
                    else -> {
                        holder.binding.tip.gone()
                        holder.binding.tipText.visible()
                        // Ranks start at one, so position 3 shows 4.
                        holder.binding.tipText.text = "${position + 1}"
                    }
                }
            }

        }
    }
}
