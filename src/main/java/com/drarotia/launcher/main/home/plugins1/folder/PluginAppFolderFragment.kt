/*
 * Dialog that shows a title from the plugin_name argument and a paged grid of apps with a dot
 * indicator. It observes the custom app list and maps each entry to the installed app with the
 * same package. It then splits the result into pages of twelve and appends an entry built from an
 * empty string to the last page. The first emission creates the adapter and registers the page
 * callback; later emissions only update the items. Tapping the root dismisses the dialog unless
 * isThrottled(500) reports a throttle.
 */
package com.drarotia.launcher.main.home.plugins1.folder

import androidx.viewpager2.widget.ViewPager2
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmetAppFloderWebtapBinding
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo

class PluginAppFolderFragment : BaseDialogFragment() {

    lateinit var binding: LayoutFragmetAppFloderWebtapBinding

    override fun getLayoutId() = R.layout.layout_fragmet_app_floder_webtap

    override fun initViews() {
        binding = LayoutFragmetAppFloderWebtapBinding.bind(rootView)

        binding.root.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            dismiss()
        }

        arguments?.getString("plugin_name")?.let { binding.title.text = it }

        AppCustomService.getInstance().apps.observe(this) { list ->
            if (list == null) return@observe
            // Drops entries that have no installed match, or all entries while the local list has
            // no value yet. The custom list's order is kept.
            val matchApps = list.map { bean ->
                LocalAppService.getInstance().apps
                    .value?.firstOrNull { it.pkg == bean.pkgName }
            }.filterNotNull()

            val dataList = arrayListOf<ArrayList<LocalAppInfo>>()
            if (matchApps.isNotEmpty()) {
                // Ceiling division. For example, 25 apps give 25/12 = 2, plus 1 for the remainder,
                // so 3 pages hold 12, 12 and 1 apps.
                val count = matchApps.size / 12 + if (matchApps.size % 12 > 0) 1 else 0
                for (index in 0 until count) {
                    val childApps = arrayListOf<LocalAppInfo>()
                    childApps.addAll(matchApps.subList(index * 12, if (index == count - 1) matchApps.size else (index + 1) * 12))
                    // The extra entry means a last page with 24 apps holds 13 items.
                    if (index == count - 1) childApps.add(LocalAppInfo(""))
                    dataList.add(childApps)
                }
            } else {
                // With no matches there is still one page holding only the extra entry, so the
                // pager and indicator always have at least one page.
                val childApps = arrayListOf<LocalAppInfo>()
                childApps.add(LocalAppInfo(""))
                dataList.add(childApps)
            }

            binding.indicator.count = dataList.size
            binding.viewPager.adapter?.let {
                if (it is PluginAppFolderAdapter) it.updateItems(dataList)
            } ?: run {
                binding.viewPager.adapter = PluginAppFolderAdapter(dataList)
                binding.viewPager.registerOnPageChangeCallback(onPageCallBack)
                // Called by hand so the indicator marks page 0 before any swipe.
                onPageCallBack.onPageSelected(0)
            }
        }
    }

    /**
     * Kept in a field so the same instance can be unregistered in onDestroyView.
     */
    private val onPageCallBack = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.indicator.currentIndex = position
        }
    }

    override fun onDestroyView() {
        // Unregistering before super stops the pager from calling back into binding after the view
        // is destroyed.
        binding.viewPager.unregisterOnPageChangeCallback(onPageCallBack)
        super.onDestroyView()
    }
}
