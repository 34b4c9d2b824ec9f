/*
 * Shows the recommend tab of the theater screen as a vertical list whose rows are either a
 * horizontal hot-ranking strip or a category block with a six-column grid. Each row's nested list
 * is configured once when its holder is created and only refilled on bind. The view model is asked
 * for the recommend list when the view is created and again on refresh. Its recommendList LiveData
 * replaces the outer models, and its uiState flow drives the loading status view while the view is
 * at least STARTED. Taps put a video or category id into a Bundle and navigate by route string.
 */
package com.drarotia.launcher.theater

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.sf.base.ShortPlay
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.router.navigation
import com.drarotia.launcher.themes.playlet.R
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentPlayLetTheaterRecommendBinding
import com.drarotia.launcher.themes.playlet.databinding.LayoutItemPlayLetListRecommendHotBinding
import com.drarotia.launcher.themes.playlet.databinding.LayoutItemPlayLetListRecommendOtherBinding
import com.drarotia.launcher.themes.playlet.databinding.LayoutViewPlayLetTheaterHotBinding
import com.drarotia.launcher.themes.playlet.databinding.LayoutViewPlayLetTheaterOtherBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 剧场 -> 推荐tab页面
 */
class TheaterRecommendFragment : BaseFragment() {
    /**
     * Inflated lazily with the fragment's own layoutInflater, ignoring the container, and kept for
     * the fragment's lifetime, so every onCreateView call returns this same root view.
     */
    private val mBinding: LayoutFragmentPlayLetTheaterRecommendBinding by lazy {
        LayoutFragmentPlayLetTheaterRecommendBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to this fragment, so the loaded list and UI state survive view recreation as long as
     * the fragment does.
     */
    private val mViewModel: PlayLetTheaterViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = mBinding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every new view, so each view instance triggers a fresh load even if the view
        // model already holds data.
        mViewModel.getRecommendList()
    }

    override fun initViews() {
        // The outer list's view type is the layout id registered per model class, which is why
        // both when blocks below switch on layout ids.
        mBinding.rv.linear().setup {
            addType<ShortPlay.ShortVideoHotRanking>(R.layout.layout_view_play_let_theater_hot)
            addType<ShortPlay.ShortVideoCategoryWithShortVideos>(R.layout.layout_view_play_let_theater_other)
            // onCreate runs once per outer view holder, so nested adapters and click listeners are
            // attached here rather than on every bind; onBind below only swaps models.
            onCreate {
                when (itemViewType) {
                    R.layout.layout_view_play_let_theater_hot -> {
                        val binding = getBinding<LayoutViewPlayLetTheaterHotBinding>()
                        // 热播
                        binding.hotList.linear(RecyclerView.HORIZONTAL)
                            .setup {
                                addType<ShortPlay.ShortVideoBasicInfo>(R.layout.layout_item_play_let_list_recommend_hot)

                                onBind {
                                    val itemBinding = getBinding<LayoutItemPlayLetListRecommendHotBinding>()

                                    val item = getModel<ShortPlay.ShortVideoBasicInfo>()
                                    // layoutPosition is zero-based, so the first item reads "Top
                                    // 1", the fourth "Top 4".
                                    itemBinding.indexText.text = "Top ${layoutPosition + 1}"
                                    ViewCompat.setBackgroundTintList(
                                        itemBinding.indexText,
                                        ColorStateList.valueOf(
                                            Color.parseColor(
                                                when (layoutPosition) {
                                                    0 -> "#F75C44"
                                                    1 -> "#EB9731"
                                                    2 -> "#EDCA40"
                                                    else -> "#62D667"
                                                }
                                            )
                                        )
                                    )
                                    itemBinding.titleText.text = item.videoTitle
                                    itemBinding.coverImage.load(item.logoImg, 12)
                                    // Category names are joined with single spaces; an item with
                                    // no categories shows empty text.
                                    itemBinding.descText.text = item.categoriesList.joinToString(" ") { it.name }
                                }

                                // Tapping the whole card opens the detail route with only the
                                // video id.
                                onClick(R.id.cl_item_recommend_hot) {
                                    val item = getModel<ShortPlay.ShortVideoBasicInfo>()
                                    Bundle().apply {
                                        putInt("key_play_let_video_id", item.videoId)
                                    }.also { bundle ->
                                        navigation("drarotia://launcher/play_let/detail", bundle)
                                    }
                                }

                                // The play button opens the same detail route but also puts
                                // key_play_let_is_play as true.
                                onClick(R.id.tv_play) {
                                    val item = getModel<ShortPlay.ShortVideoBasicInfo>()
                                    Bundle().apply {
                                        putInt("key_play_let_video_id", item.videoId)
                                        putBoolean("key_play_let_is_play", true)
                                    }.also { bundle ->
                                        navigation("drarotia://launcher/play_let/detail", bundle)
                                    }
                                }
                            }
                    }
                    R.layout.layout_view_play_let_theater_other -> {
                        val binding = getBinding<LayoutViewPlayLetTheaterOtherBinding>()
                        // 其它
                        val otherList = binding.otherList.grid(6)
                        otherList.dividerSpace(12.dpToPx(binding.otherList), DividerOrientation.VERTICAL)
                        otherList.setup {
                            addType<ShortPlay.ShortVideoBasicInfo>(R.layout.layout_item_play_let_list_recommend_other)

                            onBind {
                                val itemBinding = getBinding<LayoutItemPlayLetListRecommendOtherBinding>()

                                val item = getModel<ShortPlay.ShortVideoBasicInfo>()
                                itemBinding.titleText.text = item.videoTitle
                                itemBinding.coverImage.load(item.logoImg, 12)
                                // The description line shows viewersText rather than the category
                                // names used in the hot strip.
                                itemBinding.descriptionText.text = item.viewersText
                            }

                            // Uses the same detail route and id key as the hot strip's card tap,
                            // without the play flag.
                            onClick(R.id.cl_item_recommend_other) {
                                val item = getModel<ShortPlay.ShortVideoBasicInfo>()
                                Bundle().apply {
                                    putInt("key_play_let_video_id", item.videoId)
                                }.also { bundle ->
                                    navigation("drarotia://launcher/play_let/detail", bundle)
                                }
                            }
                        }
                        // The listener is set once per holder, so it must look up the category at
                        // click time instead of capturing it here.
                        binding.moreText.setOnClickListener {
                            // Ignore repeated clicks within 500 ms
                            if (isThrottled(500L)) return@setOnClickListener
                            // getModel is read inside the click, so a recycled holder always sends
                            // the category it currently shows, not the one it was created for.
                            Bundle().apply {
                                putInt(
                                    "key_play_let_category_id",
                                    getModel<ShortPlay.ShortVideoCategoryWithShortVideos>().categoryId
                                )
                                putString(
                                    "key_play_let_category_name",
                                    getModel<ShortPlay.ShortVideoCategoryWithShortVideos>().categoryName
                                )
                            }.also { bundle ->
                                navigation("drarotia://launcher/play_let/recommend/more", bundle)
                            }
                        }
                    }
                }
            }

            // Runs on every bind, including after recycling, so each row's nested adapter is
            // pointed at the list of the model now at this position.
            onBind {
                when (itemViewType) {
                    R.layout.layout_view_play_let_theater_hot -> {
                        val binding = getBinding<LayoutViewPlayLetTheaterHotBinding>()
                        // The hot ranking row shows only its shortVideosList; each element is
                        // bound by the nested adapter set up in onCreate.
                        val hotItems = getModel<ShortPlay.ShortVideoHotRanking>().shortVideosList
                        binding.hotList.bindingAdapter.models = hotItems
                    }
                    R.layout.layout_view_play_let_theater_other -> {
                        val binding = getBinding<LayoutViewPlayLetTheaterOtherBinding>()
                        // 其它
                        binding.titleText.text =
                            getModel<ShortPlay.ShortVideoCategoryWithShortVideos>().categoryName
                        // Assigning models replaces the grid's whole list for this category.
                        val itemlist = getModel<ShortPlay.ShortVideoCategoryWithShortVideos>().shortVideosList
                        binding.otherList.bindingAdapter.models = itemlist
                    }
                }
            }
        }

        // Each emission replaces all outer rows; the observer is tied to the view lifecycle, so it
        // stops when the view is destroyed.
        mViewModel.recommendList.observe(viewLifecycleOwner) {
            mBinding.rv.bindingAdapter.models = it
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts from the flow
            // when it is started again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished render block when a newer state arrives, so
                // only the latest state is rendered.
                mViewModel.uiState.collectLatest { uiState ->
                    mBinding.loadingStatusView.render(uiState)
                }
            }
        }

        // Refresh repeats the same request made in onViewCreated, and its results arrive through
        // the recommendList observer and uiState collector above.
        mBinding.loadingStatusView.setOnRefreshListener {
            mViewModel.getRecommendList()
        }
    }
}
