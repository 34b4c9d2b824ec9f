/*
 * Shows one short-video title in a fragment that plays its episodes through a single TXVodPlayer,
 * with an episode list and a grid of recommended titles. initViews reads the video id and autoplay
 * flag from the arguments and hands the player to the shared PlayLetManager, the window player and
 * the full-screen player. It then registers LiveData observers on the manager and the view model,
 * passing each value to a handler object built for that emission, and requests the title's detail
 * and suggestions. onPause reports the play position before pausing, and onDestroy stops the
 * player and writes reset values back into the manager. Because the observers use
 * viewLifecycleOwner, initViews must run after the view exists.
 */
package com.drarotia.launcher.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.drarotia.launcher.adapter.PlayLetEpisodeListAdapter
import com.drarotia.launcher.adapter.PlayLetItemListAdapter
import com.drarotia.launcher.adapter.PlayLetViewHolderFactory
import com.drarotia.launcher.adapter.SimplePlayLetListItemViewHold
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.setupGridRecyclerView
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentPlayLetPlayBinding
import com.drarotia.launcher.router.navigation
import com.drarotia.launcher.tools.PlayLetManager
import com.drarotia.launcher.widget.PlayLetItemView
import com.tencent.rtmp.TXVodPlayer
import kotlinx.coroutines.launch

class PlayLetPlayFragment : BaseFragment() {

    /**
     * Stays 0 until initViews reads it; the adapters and requests read it when they fire, not when
     * they are built.
     */
    var videoId = 0

    var autoPlay = false

    val viewModel by viewModels<PlayLetPlayDetailViewModel>()

    /**
     * Inflated once with no parent and kept, so every onCreateView call returns this same view
     * tree.
     */
    private val binding by lazy { LayoutFragmentPlayLetPlayBinding.inflate(layoutInflater) }
    /**
     * Gives code outside the class read access to the same private binding.
     */
    val mBinding: LayoutFragmentPlayLetPlayBinding get() = binding

    val playLetManager by lazy { PlayLetManager.getInstance() }

    /**
     * Lazy so that requireActivity is only called on first use, which must happen while the
     * fragment is attached; initViews is the first place that uses it.
     */
    val vodPlayer by lazy { TXVodPlayer(requireActivity()) }

    /**
     * The second callback argument is ignored; the requested episode comes back through
     * viewModel.episodeDetail, observed in initViews.
     */
    val mEpisodeListAdapter by lazy {
        PlayLetEpisodeListAdapter { episodeNo, _ ->
            viewModel.getEpisodeDetail(videoId, episodeNo)
        }
    }

    /**
     * The first lambda creates each holder around a new PlayLetItemView; the second binds it, and
     * a null item leaves the holder as it was.
     */
    val mRecommendListAdapter by lazy {
        PlayLetItemListAdapter<SimplePlayLetListItemViewHold>(
            PlayLetViewHolderFactory(
                { parent, _ -> SimplePlayLetListItemViewHold(PlayLetItemView(parent.context)) },
                { holder, item, _ ->
                    if (item != null) {
                        holder.bind(item)
                        // A recommendation opens its own detail page.
                        holder.itemView.setOnClickListener {
                            // Uses the same argument key that initViews reads the video id from.
                            navigation("drarotia://launcher/play_let/detail", Bundle().apply { putInt("key_play_let_video_id", item.videoId) })
                        }
                    }
                }
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The progress pair is reset so that a later read of its second value gets 0.
        playLetManager.pauseEvent(0)
        playLetManager.progress.value = 100 to 0
        playLetManager.playing.value = false
        vodPlayer.stopPlay(true)
        binding.txCloudVideoView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Reads the position before the player pauses. For example, progress 100 to 42 reports 42,
        // and a null progress reports 0. retryCount is the value shown as the episode number.
        viewModel.uploadTrackPlay(
            videoId,
            playLetManager.retryCount,
            playLetManager.progress.value?.second ?: 0
        )
        vodPlayer.pause()
        playLetManager.pauseEvent(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Disabling first lets the re-dispatched press reach the next handler instead
                    // of looping back into this one. The callback stays disabled afterwards.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        )
    }

    override fun initViews() {
        // Missing arguments or a missing key both give 0.
        videoId = arguments?.getInt("key_play_let_video_id") ?: 0
        // The == true check turns missing arguments into false.
        autoPlay = arguments?.getBoolean("key_play_let_is_play") == true

        with(binding) {
            // Both player widgets below share this one player instance.
            playLetManager.initPlayer(vodPlayer)
            vodPlayer.setPlayerView(txCloudVideoView)
            vodPlayer.setAutoPlay(autoPlay)
            with(windowPlayer) {
                setTXVodPlayer(vodPlayer)
                setOnClickCallback(
                    followCallback = SubscribeToggleHandler(this@PlayLetPlayFragment),
                    lockCallback = WindowVipPayNavigator(this@PlayLetPlayFragment)
                )
            }
            with(fullscreenPlayer) {
                setTXVodPlayer(vodPlayer)
                setOnClickCallback {
                    // Setting playing to false also triggers the playing observer below, which
                    // clears keepScreenOn.
                    binding.fullscreenPlayer.isVisible = false
                    // Leaves full screen as the full-screen Back does.
                    playLetManager.playing.value = false
                }
            }
            tvBack.setOnClickListener {
                // Goes through the dispatcher, so the callback registered in onViewCreated handles
                // it.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            rvEpisodeList.apply {
                // The episode list is attached once it has been laid out
                viewTreeObserver.addOnGlobalLayoutListener {
                    // The global layout listener is never removed and fires on every layout pass,
                    // so this check keeps the adapter from being set more than once.
                    if (adapter == null) {
                        adapter = mEpisodeListAdapter
                    }
                }
            }
            // Four columns, with 14 dp for both spacing values.
            rvRecommendList.setupGridRecyclerView(
                mRecommendListAdapter,
                4,
                requireContext().dp(14),
                requireContext().dp(14),
                false
            )
            tlEpisode.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The tab index is used directly as the list position.
                    rvEpisodeList.scrollToPosition(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
            playLetManager.playing.observe(viewLifecycleOwner) {
                // A null playing value counts as not playing.
                binding.txCloudVideoView.keepScreenOn = it == true
                FullscreenLayoutHandler(this@PlayLetPlayFragment, binding, playLetManager)(it == true)
            }
            playLetManager.rate.observe(viewLifecycleOwner) {
                RateChangeHandler(this@PlayLetPlayFragment)(it)
            }
            playLetManager.errorUnused.observe(viewLifecycleOwner) {
                AutoPlayChangedHandler(this@PlayLetPlayFragment)(it)
            }
            playLetManager.playEvent.observe(viewLifecycleOwner) {
                // The playing episode number (1-based).
                tvEpisodeNum.text = playLetManager.retryCount.toString()
                PlayerEventHandler(this@PlayLetPlayFragment, playLetManager, binding)(it)
            }
            playLetManager.progress.observe(viewLifecycleOwner) {
                // Each progress value is passed on; onPause reads the latest one for its report.
                ProgressUploadHandler(playLetManager, this@PlayLetPlayFragment)(it)
            }
            playLetManager.loading.observe(viewLifecycleOwner) { loading ->
                LoadMoreEpisodesHandler(playLetManager, this@PlayLetPlayFragment)(loading)
            }
            // Each episode tab loads its 30 episodes; the detail fills in the tabs.
            tabEpisode.addOnTabSelectedListener(EpisodeTabListener(this@PlayLetPlayFragment))
            viewModel.detail.observe(viewLifecycleOwner) {
                // A null detail hides the window player group and skips binding.
                groupWindow.isVisible = it != null
                it?.let { detail -> DetailBinder(binding, this@PlayLetPlayFragment)(detail) }
            }
            viewModel.episodeList.observe(viewLifecycleOwner) {
                EpisodeListUpdater(this@PlayLetPlayFragment)(it)
            }
            viewModel.episodeDetail.observe(viewLifecycleOwner) { episode ->
                EpisodeSelectionHandler(binding, this@PlayLetPlayFragment)(episode)
            }
            viewModel.suggestions.observe(viewLifecycleOwner) {
                SuggestionsUpdater(binding, this@PlayLetPlayFragment)(it)
            }
        }
        // Inside this coroutine the follow state is requested only after the settings load
        // returns.
        lifecycleScope.launch {
            PlayLetSettingLoader(this@PlayLetPlayFragment).load()
            viewModel.loadFollowState(videoId)
        }
        // A separate coroutine, so collecting UI state never waits on the settings load.
        lifecycleScope.launch { UiStateFlowCollector(this@PlayLetPlayFragment).collectUiState() }
        // Refresh repeats the same two requests that open the page.
        binding.loadingStatus.setOnRefreshListener {
            viewModel.getPlayLetDetail(videoId)
            viewModel.requestSuggestRecommend(videoId)
        }
        // These run after every observer is registered.
        viewModel.getPlayLetDetail(videoId)
        viewModel.requestSuggestRecommend(videoId)
    }

}
