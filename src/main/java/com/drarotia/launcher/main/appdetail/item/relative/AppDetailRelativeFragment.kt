/*
 * Shows a list of apps related to the app passed in this fragment's arguments, and opens an app
 * page when one of them is tapped. initViews reads the AppInfo, sets padding and item spacing by
 * screen orientation, gives the app id to the view model, and observes its apps LiveData to refill
 * the adapter. The request is sent only while that LiveData has no value yet, so a view model that
 * outlives the view reuses the list it already has.
 */
package com.drarotia.launcher.main.appdetail.item.relative

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentAppdetailRelativeBinding
import com.drarotia.launcher.databinding.LayoutFragmentAppdetailRelativeItemBinding
import com.drarotia.launcher.router.navigationV2

class AppDetailRelativeFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.layout_fragment_appdetail_relative
    private lateinit var binding: LayoutFragmentAppdetailRelativeBinding
    private val viewModel: AppDetailRelativeViewModel by viewModels()
    /**
     * Read once in initViews; the item decoration reads it for every item, so spacing follows the
     * orientation at the time the view was built.
     */
    private var isLandscape = false

    override fun initViews() {
        binding = LayoutFragmentAppdetailRelativeBinding.bind(rootView)
        isLandscape = ScreenUtils.isLandscape()
        // A missing argument, or one of another type, gives null, and the app id then falls back
        // to an empty string.
        val appInfo = arguments?.getSerializable(ARG_PARAM) as? Sfgj.AppInfo
        binding.relative.apply {
            if (isLandscape) {
                // Only landscape changes padding, to 65, 24 and 65 dp for left, top and right,
                // keeping the layout's bottom padding; portrait keeps the layout padding as it is.
                setPadding(
                    dp(65, this), dp(24, this),
                    dp(65, this), paddingBottom
                )
            }
            addItemDecoration(object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // In landscape each item gets 18 dp on both sides and 32 dp below; in portrait
                    // each item only gets 23 dp above it.
                    if (isLandscape) {
                        outRect.left = dp(18, this@apply)
                        outRect.right = dp(18, this@apply)
                        outRect.bottom = dp(32, this@apply)
                    } else {
                        outRect.top = dp(23, this@apply)
                    }
                }
            })
            val adapter = AppDetailRelativeAdapter()
            this.adapter = adapter
            // Must be set before request() runs, since the request reads appId from the view
            // model.
            viewModel.appId = appInfo?.id ?: ""
            viewModel.apps.observe(viewLifecycleOwner) {
                // Clearing first replaces the whole list instead of adding to it, and a null
                // emission leaves the list empty.
                adapter.apps.clear()
                adapter.apps.addAll(it ?: arrayListOf())
                adapter.notifyDataSetChanged()
            }
            // A non-null value means the list was already fetched, so no second request is sent.
            if (null == viewModel.apps.value) {
                viewModel.request()
            }
        }
    }

    private class AppDetailRelativeAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val apps: ArrayList<Sfgj.AppInfo> = arrayListOf()

        override fun getItemCount(): Int = apps.size

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            val binding = LayoutFragmentAppdetailRelativeItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return AppDetailRelativeViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val viewHolder = holder as AppDetailRelativeViewHolder
            val appInfo = apps[position]
            viewHolder.binding.icon.load(appInfo.icon, 10)
            viewHolder.binding.title.text = appInfo.title
            viewHolder.binding.root.setOnClickListener {
                // When isThrottled(500L) returns true the tap is dropped, so rapid taps do not
                // open the page twice.
                if (isThrottled(500L)) return@setOnClickListener
                // The tapped AppInfo goes under ARG_PARAM, the same key initViews reads its own
                // app from.
                it.navigationV2(
                    "drarotia://launcher/app",
                    Bundle().apply { putSerializable(ARG_PARAM, appInfo) }
                )
            }
        }
    }

    private class AppDetailRelativeViewHolder(val binding: LayoutFragmentAppdetailRelativeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val ARG_PARAM = "appInfo"
    }
}
