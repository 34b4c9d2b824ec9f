/*
 * Shows the detail page for one app: it reads the app from the fragment arguments, asks the
 * ViewModel for full details, and fills the header, info line and tabs when they arrive. Explicit
 * app_id and package_name arguments take priority over the serialized appInfo. A second observer
 * on the local installed-apps list shows or hides the uninstall button for that package. The
 * ViewModel outlives the view, so an existing result is reused rather than fetched again.
 */
package com.drarotia.launcher.main.appdetail

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.tabs.TabLayoutMediator
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentAppdetailBinding
import com.drarotia.launcher.log.AppActionLogger
import com.drarotia.launcher.main.appdetail.item.info.AppDetailInfoFragment
import com.drarotia.launcher.main.appdetail.item.relative.AppDetailRelativeFragment
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.service.local.LocalAppService

class AppDetailFragment : BaseFragment() {

    /**
     * Fragment-scoped, so its data survives view recreation; initViews relies on this to tell a
     * first start from a rebuild.
     */
    private val viewModel by viewModels<AppDetailViewModel>()

    private lateinit var binding: LayoutFragmentAppdetailBinding

    /**
     * Kept so the previous mediator can be detached before a new one is bound to the same
     * TabLayout and ViewPager2.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_appdetail
    }

    override fun initViews() {
        binding = LayoutFragmentAppdetailBinding.bind(rootView)
        val appInfo = arguments?.getSerializable("appInfo") as? Sfgj.AppInfo
        val appId = arguments?.getString("app_id")
        val pkgName = arguments?.getString("package_name")
        // True only while no detail has arrived; on a rebuild with data present, the stored
        // appInfo is kept and no new request is sent.
        val isInit = viewModel.appInfoData.value == null
        if (isInit) viewModel.appInfo.value = appInfo
        // Arguments win; for example, without an app_id argument the id comes from appInfo.id, and
        // it stays null if both are absent.
        viewModel.appId = appId ?: appInfo?.id
        viewModel.packageName = pkgName ?: appInfo?.packageName
        binding.loading.showLoading()
        viewModel.appInfoData.observe(viewLifecycleOwner, {
            /** 再做一次初始化 **/
            viewModel.appId = appId ?: appInfo?.id
            viewModel.packageName = pkgName ?: appInfo?.packageName
            if (it != null) {
                binding.icon.load(it.icon, 16)
                binding.title.text = it.title ?: ""
                binding.score.updateScore(it)
                // Each present part ends with " | " and the last separator is removed at the end,
                // so two parts give "A | B" and none gives an empty string.
                val sb = StringBuilder()
                if (null != it.versionName) {
                    sb.append(getString(R.string.appdetail_version_name, it.versionName))
                    sb.append(" | ")
                }
                if (null != it.downloadsValue) {
                    sb.append(getString(R.string.appdetail_download, it.downloadsValue))
                    sb.append(" | ")
                }
                // Zero or negative sizes are left out of the line.
                if (0 < it.fileSize) {
                    sb.append(ConvertUtils.byte2FitMemorySize(it.fileSize.toLong(), 1))
                    sb.append(" | ")
                }
                if (0 < it.updateTime) {
                    // updateTime is treated as seconds and multiplied by 1000 to get milliseconds.
                    sb.append(getString(R.string.appdetail_update, TimeUtils.millis2String(it.updateTime * 1000, "yyyy-MM-dd")))
                    sb.append(" | ")
                }
                binding.tips.text = sb.toString().removeSuffix(" | ")
                binding.comp.text = it.publisher ?: ""
                binding.download.update(it)
                // New fragment instances and a new adapter are built on each emission, replacing
                // the previous tabs.
                val fragments = arrayListOf<BaseFragment>(AppDetailInfoFragment(), AppDetailRelativeFragment())
                binding.appDetailTabs.adapter = object : FragmentStateAdapter(this) {
                    override fun getItemCount(): Int {
                        return fragments.size
                    }

                    override fun createFragment(position: Int): Fragment {
                        // Each tab gets the current detail object as its "appInfo" argument.
                        return fragments[position].apply {
                            arguments = Bundle().apply {
                                putSerializable("appInfo", it)
                            }
                        }
                    }
                }
                tabMediator?.detach()
                tabMediator = TabLayoutMediator(binding.tabLayout, binding.appDetailTabs, true) { _, _ ->
                }.also { mediator -> mediator.attach() }
            }
            // Runs even when the data is null, so the loader always stops once a value is emitted.
            binding.loading.showContent()
        })
        if (isInit) viewModel.request()
        // Re-evaluated whenever the installed-apps list changes, so the button follows installs
        // and removals.
        LocalAppService.getInstance().apps.observe(viewLifecycleOwner, {
            val pkg = viewModel.packageName
            val tv = binding.uninstall
            if (pkg.isNullOrEmpty() || !pkg.isPackageInstalled()) {
                tv.hide()
            } else {
                tv.show()
                tv.setOnClickListener {
                    // Taps within 500 ms of the previous one are ignored.
                    if (isThrottled(500)) return@setOnClickListener
                    AppUtils.uninstallApp(pkg)
                    // Logged as soon as the uninstall is started, so it records the request and
                    // not its outcome.
                    AppActionLogger.write("ACTION_UNINSTALL_APP", "uninstall_requested", pkg, "start")
                }
            }
        })
    }
}
