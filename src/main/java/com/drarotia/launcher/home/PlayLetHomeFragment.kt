/*
 * Hosts a short-play home screen whose three tabs (followed dramas, theater, profile) sit in a
 * ViewPager2, and gates playback on a Tencent player licence. initViews builds the pager and tab
 * mediator and picks the start page from the "key_target_page" argument. It then reads stored SDK
 * config from a DataStore. With no config or an empty so list it opens a preload route; otherwise
 * it passes the config to initSDK. If the licence fails to load, the view model is asked once for
 * fresh config, which comes back to initSDK through the sdkConfig observer; a second failure shows
 * a toast.
 */
package com.drarotia.launcher.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.ShortPlay
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.main.themestore.v2.TabLayoutMediatorV2
import com.drarotia.launcher.mine.PlayLetMineFragment
import com.drarotia.launcher.router.navigation
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.theater.TheaterFragment
import com.drarotia.launcher.themes.playlet.R
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentPlayLetHomeBinding
import com.drarotia.launcher.tools.TXSDKInfoSerializer
import com.drarotia.launcher.watching.MyBingeWatchingFragment
import com.tencent.rtmp.TXLiveBase
import com.tencent.rtmp.TXLiveBaseListener
import com.tencent.rtmp.TXPlayerGlobalSetting
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class PlayLetHomeFragment : BaseFragment() {

    /**
     * Inflated lazily and kept by the fragment, so onCreateView returns the same root view on
     * every call.
     */
    private val mBinding: LayoutFragmentPlayLetHomeBinding by lazy {
        LayoutFragmentPlayLetHomeBinding.inflate(layoutInflater)
    }
    private val mTabsRes: Array<String> by lazy {
        arrayOf(
            getString(R.string.my_followed_dramas),
            getString(R.string.theater),
            getString(R.string.my_profile)
        )
    }
    private val mViewModel: PlayLetHomeViewModel by viewModels()
    /**
     * Requested start page, defaulting to 1 (theater). Values 0 to 2 select that tab, 3 selects
     * theater and also opens search, and anything else falls back to theater.
     */
    private var targetPage: Int = 1
    private var tabMediator: TabLayoutMediatorV2? = null
    /**
     * Set to false only inside the licence callback, so one config refetch is allowed and later
     * failures only show a toast.
     */
    private var canRetryLicence = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return mBinding.root
    }

    override fun initViews() {
        mBinding.apply {
            targetPage = arguments?.getInt("key_target_page", 1) ?: 1
            ivBack.setOnClickListener {
                // When isThrottled(500L) reports true, the click does nothing.
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            ivSearch.setOnClickListener {
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                navigation("drarotia://launcher/play_let/search")
            }
            viewPager.apply {
                // With swiping disabled, pages change only through the tabs or setCurrentItem.
                isUserInputEnabled = false
                offscreenPageLimit = 1
                adapter = object : FragmentStateAdapter(childFragmentManager, viewLifecycleOwner.lifecycle) {
                    override fun getItemCount(): Int = mTabsRes.size
                    override fun createFragment(position: Int): Fragment = when(position) {
                        // 0->我的追剧 1->剧场 2->我的
                        0 -> MyBingeWatchingFragment()
                        1 -> TheaterFragment()
                        2 -> PlayLetMineFragment()
                        else -> error("Illegal position $position, implement in ThemeStoreFragmentV2")
                    }
                }
                // Example: targetPage 3 shows page 1 without animation, then navigates to the
                // search route on top of it.
                when(targetPage) {
                    0, 1, 2 -> setCurrentItem(targetPage, false)
                    3 -> {
                        setCurrentItem(1, false)
                        navigation("drarotia://launcher/play_let/search")
                    }
                    else -> setCurrentItem(1, false)
                }
            }
            // This guard keeps the mediator from being created and attached a second time if
            // initViews runs again.
            if (tabMediator == null) {
                tabMediator = TabLayoutMediatorV2(tabLayout, viewPager) { tab, position ->
                    tab.text = mTabsRes[position]
                }.also { it.attach() }
            }
        }
        mViewModel.let {
            // A refetch started from onLicenceLoaded delivers its config here, which re-runs
            // initSDK with the new licence data.
            it.sdkConfig.observe(viewLifecycleOwner) { baseConfig ->
                initSDK(baseConfig)
            }
            lifecycleScope.launch {
                val config = with(TXSDKInfoSerializer) {
                    requireActivity().txSdkInfoDataStore
                }.data.firstOrNull()
                val soListList = config?.soListList
                // The preload route receives the same targetPage in its bundle, and the licence is
                // not set here in that case.
                if (config == null || soListList.isNullOrEmpty()) {
                    // 暂无离线参数 执行sdk加载页面
                    val bundle = Bundle()
                    bundle.putInt("key_target_page", targetPage)
                    requireActivity().navigationV2("drarotia://launcher/play_let/preload", bundle)
                } else {
                    initSDK(config)
                }
            }
        }
    }

    /**
     * 初始化SDK
     */
    private fun initSDK(config: ShortPlay.ShortVideoPlayerConfig) {
        TXLiveBase.getInstance().setLicence(requireActivity(), config.licenceUrl, config.licenceKey)
        // A result of 0 is treated as success; any other value goes to the retry or toast branch.
        TXLiveBase.setListener(object : TXLiveBaseListener() {
            override fun onLicenceLoaded(result: Int, reason: String?) {
                super.onLicenceLoaded(result, reason)
                Log.d("AAA", "==腾讯播放器Licence初始化==${result}====${reason}")
                if (result != 0) {
                    if (canRetryLicence) {
                        canRetryLicence = false
                        // The new config arrives through the sdkConfig LiveData observed in
                        // initViews, not as a return value.
                        mViewModel.getTxSDKConfig(requireContext())
                    } else {
                        ToastUtils.showShort(requireContext().getString(R.string.initialization_failed_please_retry))
                    }
                }
            }
        })
        // 初始化缓存文件夹
        requireActivity().getExternalFilesDir(null)?.let {
            // The cache is placed in a txcache folder under the app's external files directory.
            // When getExternalFilesDir returns null, no cache path or size is set.
            TXPlayerGlobalSetting.setCacheFolderPath(it.path + "/txcache")
            TXPlayerGlobalSetting.setMaxCacheSize(200)
        }
    }

    companion object {
        const val defaultPage = 0
    }
}
