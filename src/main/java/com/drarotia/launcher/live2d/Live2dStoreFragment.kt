/*
 * Shows a Live2D item preview: a web view renders the selected model, a two-tab pager hosts child
 * fragments, and buttons play a sample voice, like, try, buy or apply the item. The
 * activity-scoped preview view model drives everything. Each emission of the previewed item stops
 * audio, resets validDays and isTrial, and pushes the item's config into the web view. Each detail
 * emission fills the like, usage, buy and try labels and stores isFavorite, likeCount, validDays
 * and isTrial. The click handlers branch on those stored fields, so their behaviour follows the
 * last detail received.
 */
package com.drarotia.launcher.live2d

import com.drarotia.launcher.api.constant.ApiConfig
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.protobuf.util.JsonFormat
import com.sf.base.Live2D
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.goneIf
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.extensions.visibleIf
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentLive2dStoreBinding
import com.drarotia.launcher.live2d.audio.LIve2dAudioManager
import com.drarotia.launcher.live2d.child.Live2dMineFragment
import com.drarotia.launcher.live2d.child.Live2dTabMainFragment
import com.drarotia.launcher.live2d.tools.checkSkinTryUse
import com.drarotia.launcher.live2d.tools.showLoadingUseThemeDialog
import com.drarotia.launcher.router.navigation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class Live2dStoreFragment : Fragment() {
    /**
     * Created lazily once per fragment instance, not once per view, so every onCreateView returns
     * the same root and the web view lives until onDestroy.
     */
    private val binding by lazy {
        LayoutFragmentLive2dStoreBinding.inflate(layoutInflater)
    }
    /**
     * Scoped to the hosting activity, so the same instance and its flows are shared with other
     * fragments of that activity.
     */
    private val previewViewModel: Live2dPreviewViewModel by activityViewModels()

    private val audioManager by lazy {
        LIve2dAudioManager(requireContext())
    }

    /**
     * Last detail received from the view model; stays null until the first emission.
     */
    private var detail: Live2D.Live2dDetail? = null

    // 是否收藏
    private var isFavorite: Boolean = false

    /**
     * Local copy of the like count, moved by one on each favorite toggle instead of being fetched
     * again.
     */
    private var likeCount: Int = 0

    /**
     * Its size sets the pager's item count, and its indices must match the positions handled in
     * createFragment.
     */
    private val tabsString by lazy {
        arrayOf(
            getString(R.string.ai_character),
            getString(R.string.section_my)
        )
    }

    // 有效天数
    private var validDays: Int = 0

    // 是否试用过
    private var isTrial: Boolean = false

    // 当前预览的实体ID
    private var itemId: Int = -1

    /**
     * Kept so any earlier mediator is detached before a new one is attached when the view is
     * created again.
     */
    private var tabMediator: TabLayoutMediator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    /**
     * Releases the web view and the audio player here, in step with the fragment-scoped binding
     * rather than the view lifecycle.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.webView.destroy()
        audioManager.player?.release()
        audioManager.player = null
    }

    /**
     * Forwards pause and resume to the web view so it follows the fragment's visibility.
     */
    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Opens the preview route; the model config is sent later through the JS bridge, once an
        // item is previewed.
        binding.webView.loadUrl(ApiConfig.live2dPageUrl + "#/preview")

        // 绑定viewPager
        binding.viewPager.adapter = object : FragmentStateAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle
        ) {
            override fun getItemCount(): Int {
                return tabsString.size
            }

            // Position 0 is the main tab and 1 the personal tab; any other position throws
            // IllegalStateException through error().
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> {
                    Live2dTabMainFragment()
                }

                1 -> {
                    Live2dMineFragment()
                }

                else -> error("Illegal position $position, implement in Live2dStoreFragment")
            }
        }
        tabMediator?.detach()
        // autoRefresh is false, so tabs are not rebuilt when the adapter's data changes; the
        // labels come from tabsString by position.
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager, false) { tab, position ->
            tab.text = tabsString[position]
        }.also { it.attach() }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished block when a newer item arrives, so an older
                // item's config cannot overwrite a newer one in the web view.
                previewViewModel.previewingLive2d.collectLatest {
                    audioManager.stopPlay()

                    if (it.sampleAudioUrl.isNotEmpty()) {
                        binding.ivVoice.visible()
                    } else {
                        binding.ivVoice.gone()
                    }

                    // The defaults set here hold until detail arrives. With validDays 0, buy opens
                    // the pay page. With isTrial true, the try button does nothing.
                    itemId = it.id
                    // 重置购买与试用状态
                    validDays = 0
                    isTrial = true
                    // Only a non-null config is sent. It is printed as compact JSON and placed
                    // inside a single-quoted JavaScript string literal, escaped for it.
                    previewViewModel.getLive2dDetail(resources.configuration.orientation, itemId)?.let {
                        val configJson = JsonFormat.printer().omittingInsignificantWhitespace().print(it)
                            .replace("\\", "\\\\").replace("'", "\\'")
                        binding.webView.executeJsBridgeMethod(
                            "window.JSBridge.setModelConfig('${configJson}')"
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // This is gated on the activity's lifecycle rather than the fragment's. It is still
            // cancelled when the fragment's view lifecycle ends.
            previewViewModel.detail.flowWithLifecycle(requireActivity().lifecycle, Lifecycle.State.STARTED)
                .collect {
                    // When the flow emits null, the stored detail is cleared but the labels and
                    // flags keep their previous values.
                    detail = it
                    detail?.let { live2dDetail ->
                        isFavorite = live2dDetail.isFavorite == 1
                        likeCount = live2dDetail.likeCount
                        // A count of 0 or less shows the like text, while 5 shows "5".
                        binding.tvFavoriteNumber.text =
                            if (live2dDetail.likeCount <= 0) {
                                getString(R.string.like)
                            } else {
                                live2dDetail.likeCount.toString()
                            }
                        binding.tvFavoriteNumber.isSelected = isFavorite
                        // Only exactly 0 shows the apply text; any other value, negatives
                        // included, is shown as a number.
                        binding.tvUseNumber.text = if (live2dDetail.usageCount == 0) {
                            getString(R.string.apply)
                        } else {
                            live2dDetail.usageCount.toString()
                        }

                        validDays = live2dDetail.validDays
                        // Only validDays 0 gives the buy-now text; any other value, including -1,
                        // gives apply-now.
                        binding.tvBuy.text = if (live2dDetail.validDays == 0) {
                            getString(R.string.buy_now)
                        } else {
                            getString(R.string.apply_now)
                        }
                        binding.tvBuy.visibleIf(true)

                        isTrial = live2dDetail.isTrial == 1
                        // validDays 0 with a trial used gives trial-completed, validDays 0 without
                        // one gives try, and any non-zero value gives buy-again. The button is
                        // hidden when validDays is -1.
                        binding.tvTry.text = if (live2dDetail.validDays == 0) {
                            if (isTrial) {
                                getString(R.string.trial_completed)
                            } else {
                                getString(R.string.str_try_use)
                            }
                        } else {
                            getString(R.string.buy_again)
                        }
                        binding.tvTry.goneIf(live2dDetail.validDays == -1)
                    }
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Gated on the fragment's lifecycle. Ids other than the current itemId are ignored,
            // and a matching id requests detail again.
            Live2dModelManager.resultFlow.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .collectLatest {
                    if (it == itemId) {
                        previewViewModel.getLive2dDetail(
                            resources.configuration.orientation,
                            itemId
                        )
                    }
                }
        }

        binding.ivVoice.setOnClickListener {
            // Clicks within 500 ms of a throttled one are dropped, and every button here uses the
            // same check.
            if (isThrottled(500L)) return@setOnClickListener

            // Reads the most recently replayed item. Nothing plays for null or for the placeholder
            // default item.
            val item = previewViewModel.mutablePreviewingLive2d.replayCache.lastOrNull()
            if (item != Live2dPreviewViewModel.defaultItem && item != null) {
                audioManager.playAudioFromUrl(item.sampleAudioUrl)
            }
        }

        binding.live2dOrder.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener

            navigation("drarotia://launcher/live2d/order")
        }

        binding.tvFavoriteNumber.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener

            //将按钮选中状态变化
            previewViewModel.toggleFavoriteLive2d(itemId, !isFavorite){collect->
                isFavorite=collect
                binding.tvFavoriteNumber.isSelected = isFavorite
                likeCount = if (isFavorite) {
                    likeCount + 1
                } else {
                    likeCount - 1
                }
                binding.tvFavoriteNumber.text = if (likeCount <= 0) {
                    getString(R.string.like)
                } else {
                    likeCount.toString()
                }
            }


        }

        binding.tvTry.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener

            //当前有有效的试用或购买直接跳到支付页
            if (validDays != 0){
                val bundle = Bundle().apply {
                    // Passes the view model's current detail value under the key read by the pay
                    // route.
                    putSerializable("live2d_detail", previewViewModel.detail.value)
                }
                navigation("drarotia://launcher/live2d/pay", bundle)
                return@setOnClickListener
            }

            // When validDays is 0 and a trial was already used, the click does nothing.
            if (!isTrial){
                //未试过就给用户试一下
                lifecycleScope.launch {
                    // When checkSkinTryUse returns false, the same load is started directly. The
                    // trial path passes 1 both to the load and to the dialog.
                    val successDownload = requireContext().checkSkinTryUse {
                        previewViewModel.loadLive2dTheme(resources.configuration.orientation, itemId, 1) {
                            showLoadingUseThemeDialog(this@Live2dStoreFragment, 1, it)
                        }
                    }
                    if (!successDownload) {
                        previewViewModel.loadLive2dTheme(resources.configuration.orientation, itemId, 1) {
                            showLoadingUseThemeDialog(this@Live2dStoreFragment, 1, it)
                        }
                    }
                }
            }
        }

        binding.tvBuy.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            // validDays 0 goes to the pay page; any other value, including -1, applies the item
            // with mode 2 in the same two-step way as the trial path.
            if (validDays == 0) {
                val bundle = Bundle().apply {
                    putSerializable("live2d_detail", previewViewModel.detail.value)
                }
                navigation("drarotia://launcher/live2d/pay", bundle)
                return@setOnClickListener
            }
            //已试过和购买过的直接应用
            lifecycleScope.launch {
                val successDownload = requireContext().checkSkinTryUse {
                    previewViewModel.loadLive2dTheme(
                        resources.configuration.orientation,
                        itemId,
                        2
                    ) {
                        showLoadingUseThemeDialog(this@Live2dStoreFragment, 2, it)
                    }
                }
                if (!successDownload) {
                    previewViewModel.loadLive2dTheme(
                        resources.configuration.orientation,
                        itemId,
                        2
                    ) {
                        showLoadingUseThemeDialog(this@Live2dStoreFragment, 2, it)
                    }
                }

            }
        }

    }

    companion object {
        /**
         * Index 0 is the position the adapter maps to the main tab.
         */
        const val INITIAL_TAB = 0
    }
}
