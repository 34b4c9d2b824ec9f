/*
 * Shows a dialog where the user picks wallpaper filters: sort order, static or dynamic type,
 * aspect ratio and category. initViews first loads saved values into filterType and then builds
 * the views from them. The sort and type rows are made from fixed string arrays, and the ratio and
 * category lists come from two server calls. Every row allows one selection at a time. The click
 * handlers and the reset button write the current choice into filterType, and every close path
 * goes through the activity's back press.
 */
package com.drarotia.launcher.main.wallpaper

import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.Wallpapger.SFWallpaperRatio
import com.sf.base.Wallpapger.SFWallpaperType
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.WallpaperApiService
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutWallpaperFilterBinding
import kotlinx.coroutines.launch

/**
 * 壁纸筛选弹窗
 * 会根据横竖屏模式读取缓存设置
 */
class WallpaperFilterFragment : BaseDialogFragment() {

    /**
     * Bound to rootView in initViews, so nothing may touch it before initViews runs.
     */
    private lateinit var binding: LayoutWallpaperFilterBinding
    /**
     * Together with selectedTypeView, this remembers the highlighted item of its row, so selecting
     * a new item can clear the old one.
     */
    private var selectedHotView: View? = null
    private var selectedTypeView: View? = null

    /**
     * The position of each entry sets its tag as index + 1: recommend is "1", latest is "2" and
     * trending is "3". The stored default "1" therefore selects recommend.
     */
    private val sortOptions: Array<String> by lazy {
        arrayOf(
            getString(R.string.section_recommend),
            getString(R.string.sort_latest),
            getString(R.string.trending_hot)
        )
    }
    /**
     * Tags here are index - 1: all is "-1", static is "0" and dynamic is "1". This matches the
     * "-1" default for type.
     */
    private val classifyOptions: Array<String> by lazy {
        arrayOf(
            getString(R.string.all),
            getString(R.string.static_wallpaper),
            getString(R.string.dynamic_wallpaper),
        )
    }

    /**
     * Holds the state shared by every row. It is filled from SPUtils in initViews and then changed
     * in place by item clicks and by reset.
     */
    val filterType = FilterType(null, null, null, null)
    /**
     * Read once in initViews. It decides which set of SPUtils keys is used and which ratio is the
     * default.
     */
    private var isLandscape = true

    override fun getLayoutId() = R.layout.layout_wallpaper_filter

    inner class RatioHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    /**
     * Shows the server's ratio list. The selected cell is chosen by comparing each ratio string
     * with filterType.ratio.
     */
    inner class RatioAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        val dataList = ArrayList<SFWallpaperRatio>()
        /**
         * Set during binding for the cell that matches filterType.ratio, so the first click on
         * another cell can clear it.
         */
        private var selectedView: View? = null
        override fun getItemCount() = dataList.size
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            // Each cell is built in code at 112×36 dp, with 12 dp right and 16 dp bottom spacing
            // for the grid.
            val itemView = TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 16f
                setBackgroundResource(R.drawable.bg_filter_item)
                setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(), R.color.selector_wallpaper_filter_color
                    )
                )
                layoutParams = RecyclerView.LayoutParams(
                    context?.dpToPx(112) ?: 0,
                    context?.dpToPx(36) ?: 0
                ).apply {
                    rightMargin = context?.dpToPx(12) ?: 0
                    bottomMargin = context?.dpToPx(16) ?: 0
                }
            }
            return RatioHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val holder = holder as RatioHolder
            val itemView = holder.itemView
            if (itemView !is TextView) return
            val data = dataList[position]
            val ratio = data.ratio
            // Selection comes from filterType, not from the position. If filterType.ratio is
            // "16:9", only the cell whose ratio is "16:9" is highlighted, even after it is
            // recycled.
            val isSelected = filterType.ratio == ratio
            itemView.isSelected = isSelected
            if (isSelected) {
                selectedView = itemView
            }
            itemView.text = ratio
            itemView.tag = ratio
            itemView.setOnClickListener {
                // Clicking the cell that is already selected does nothing, so a row can never end
                // up with nothing selected.
                if (it.isSelected) return@setOnClickListener
                it.isSelected = true
                selectedView?.isSelected = false
                selectedView = it
                // The tag holds the ratio string set during binding, and that string is written
                // back into filterType.
                val tag = it.tag as String
                filterType.ratio = tag
            }
        }
    }

    inner class CategoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The first entry is a placeholder. Binding shows it as the "all" option with the tag
         * "all" and ignores its own fields.
         */
        val dataList = ArrayList<SFWallpaperType>().apply {
            add(SFWallpaperType.getDefaultInstance())
        }
        private var selectedView: View? = null
        override fun getItemCount() = dataList.size
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int
        ): RecyclerView.ViewHolder {
            val itemView = TextView(context).apply {
                gravity = Gravity.CENTER
                textSize = 16f
                setBackgroundResource(R.drawable.bg_filter_item)
                setTextColor(
                    ContextCompat.getColorStateList(
                        requireContext(), R.color.selector_wallpaper_filter_color
                    )
                )
                layoutParams = RecyclerView.LayoutParams(
                    context?.dpToPx(112) ?: 0,
                    context?.dpToPx(36) ?: 0
                ).apply {
                    rightMargin = context?.dpToPx(12) ?: 0
                    bottomMargin = context?.dpToPx(16) ?: 0
                }
            }
            return CategoryHolder(itemView)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val holder = holder as CategoryHolder
            val itemView = holder.itemView
            if (itemView !is TextView) return
            val data = dataList[position]
            // At position 0 the value compared is "all", so the stored default "all" highlights
            // the first cell. At any other position the entry's type is compared.
            val isSelected = filterType.category == if (position == 0) "all" else data.type
            itemView.isSelected = isSelected
            if (isSelected) {
                selectedView = itemView
            }
            if (position == 0) {
                itemView.text = getString(R.string.all)
                itemView.tag = "all"
            } else {
                itemView.text = data.name
                itemView.tag = data.type
            }
            itemView.setOnClickListener {
                if (it.isSelected) return@setOnClickListener
                it.isSelected = true
                selectedView?.isSelected = false
                selectedView = it
                val tag = it.tag as String
                filterType.category = tag
            }
        }
    }

    override fun initViews() {
        isLandscape = ScreenUtils.isLandscape()
        // Keys get a "bsp_" prefix in portrait, so each orientation keeps its own settings. For
        // example, landscape reads "ratio" with the default "16:9", and portrait reads "bsp_ratio"
        // with the default "9:16".
        filterType.hot = SPUtils.getInstance().getString(getPrefixedKey("hot"), "1")
        filterType.ratio = SPUtils.getInstance()
            .getString(getPrefixedKey("ratio"), if (isLandscape) "16:9" else "9:16")
        filterType.type = SPUtils.getInstance().getString(getPrefixedKey("type"), "-1")
        filterType.category = SPUtils.getInstance().getString(getPrefixedKey("category"), "all")

        binding = LayoutWallpaperFilterBinding.bind(rootView)
        // A tap on the background closes the dialog just as the close button does. Taps less than
        // 500 ms apart are ignored.
        binding.root.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            activity?.onBackPressed()
        }

        binding.close.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            activity?.onBackPressed()
        }
        binding.reset.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            // Type, hot, ratio and category are set back to their defaults here, and then the
            // dialog closes.
            filterType.apply {
                type = "-1"
                hot = "1"
                ratio = if (isLandscape) "16:9" else "9:16"
                category = "all"
            }
            activity?.onBackPressed()
        }
        binding.sure.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            activity?.onBackPressed()
        }
        // The confirm button is marked selected only to pick its highlighted background; its click
        // just closes the dialog.
        binding.sure.isSelected = true
        sortOptions.forEachIndexed { index, option ->
            val itemView = createFilterItem(option).apply {
                tag = (index + 1).toString()
                setOnClickListener {
                    if (isThrottled(500)) return@setOnClickListener
                    selectHot(this)
                }
                // If the stored hot value matches this item's tag, the item is selected before it
                // is added, so the saved choice shows up highlighted.
                if (filterType.hot == tag) selectHot(this)
            }
            binding.sortItemContainer.addView(itemView)
        }
        classifyOptions.forEachIndexed { index, option ->
            // 未开启硬解码时，Android 7.x 只提供静态壁纸选项
            if (!SPUtils.getInstance().getBoolean("key_wallpaper_hard_decoder")) {
                // SDK 24 and 25 are Android 7.0 and 7.1. There, only index 1 (static) gets past
                // this check.
                if ((Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 25) && index != 1) return@forEachIndexed
            }
            val itemView = createFilterItem(option).apply {
                // The tag is worked out from the original index, so static stays "0" even when the
                // items before it are skipped.
                tag = (index - 1).toString()
                setOnClickListener {
                    if (isThrottled(500)) return@setOnClickListener
                    selectType(this)
                }
                // This selects the item matching the stored type, the same way as for the sort
                // row.
                if (filterType.type == tag) selectType(this)
            }
            binding.classifyItemContainer.addView(itemView)
        }

        // The ratio and category requests run as separate coroutines in the fragment's lifecycle
        // scope and may finish in either order. If a result is null or has an empty list, its
        // adapter is never set and that list stays blank.
        lifecycleScope.launch {
            val ratios = ApiClient.createService(WallpaperApiService::class.java)
                .getWallpaperRatios().invokeWithToast()
            ratios?.listList?.let {
                if (it.isNotEmpty()) {
                    binding.ratioItemRlv.adapter = RatioAdapter().apply {
                        dataList.addAll(it)
                    }
                }
            }
        }
        lifecycleScope.launch {
            val types = ApiClient.createService(WallpaperApiService::class.java)
                .getWallpaperTypes().invokeWithToast()
            if (types != null && types.listList.isNotEmpty()) {
                // The new adapter already holds its placeholder "all" entry, and the server
                // entries are appended after it.
                binding.classifyItemOtherRlv.adapter = CategoryAdapter().apply {
                    // Entries whose type is "21:9" or "movie" are left out of the category list.
                    dataList.addAll(types.listList.filter { it.type != "21:9" && it.type != "movie" })
                }
            }
        }
    }

    /**
     * Builds one cell for the sort or type rows. It uses LinearLayout params because these cells
     * go into plain linear containers, not RecyclerViews.
     */
    private fun createFilterItem(text: String): TextView {
        return TextView(context).apply {
            gravity = Gravity.CENTER
            textSize = 16f
            setBackgroundResource(R.drawable.bg_filter_item)
            setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(), R.color.selector_wallpaper_filter_color
                )
            )
            this.text = text
            layoutParams = LinearLayout.LayoutParams(
                this@WallpaperFilterFragment.context?.dpToPx(112) ?: 0,
                this@WallpaperFilterFragment.context?.dpToPx(36) ?: 0
            ).apply {
                // The orientation is checked again here: the right margin is 12 dp in landscape
                // and 8 dp in portrait.
                rightMargin = if (ScreenUtils.isLandscape()) {
                    this@WallpaperFilterFragment.context?.dpToPx(12) ?: 0
                } else {
                    this@WallpaperFilterFragment.context?.dpToPx(8) ?: 0
                }
            }
        }
    }

    private fun getPrefixedKey(key: String): String {
        // For example, "type" stays "type" in landscape and becomes "bsp_type" in portrait.
        return if (isLandscape) key else "bsp_$key"
    }

    /**
     * Keeps one selected item in the type row. The first call has no earlier item, so the safe
     * call skips the clear step. A click on the item that is already selected returns early.
     */
    private fun selectType(typeView: View) {
        if (typeView.isSelected) return
        typeView.isSelected = true
        selectedTypeView?.isSelected = false
        selectedTypeView = typeView
        // The tag is one of "-1", "0" or "1", given when the item was created.
        filterType.type = typeView.tag as String
    }

    /**
     * Same single-selection pattern as selectType, but for the sort row. It stores "1", "2" or "3"
     * in filterType.hot.
     */
    private fun selectHot(hotView: View) {
        if (hotView.isSelected) return
        hotView.isSelected = true
        selectedHotView?.isSelected = false
        selectedHotView = hotView
        filterType.hot = hotView.tag as String
    }
}
