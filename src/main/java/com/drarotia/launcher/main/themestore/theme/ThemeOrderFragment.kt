/*
 * Shows the user's paged list of bought theme and wallpaper orders. initViews binds the layout and
 * wires the load widget's retry and the view model's loading, error and content callbacks to that
 * widget. It then observes the view model's order list and asks for the first page. Each emitted
 * list switches between the list and an empty view and goes into one adapter, built on the first
 * emission and reused after that. Each row shows one order and sends taps to the wallpaper or
 * theme detail route after an orientation check, and binding a row while pages remain asks for the
 * next page.
 */
package com.drarotia.launcher.main.themestore.theme

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.widget.BaseRecyclerViewAdapter
import com.drarotia.launcher.base.widget.BaseRecyclerViewHolder
import com.drarotia.launcher.base.widget.BaseRecyclerViewItemAdapter
import com.drarotia.launcher.databinding.LayoutFragmentThemeOrderBinding
import com.drarotia.launcher.databinding.LayoutItemThemeOrderBinding
import com.drarotia.launcher.main.themestore.viewmodel.ThemeOrderViewModel
import com.drarotia.launcher.router.navigationV2
import java.math.BigDecimal

class ThemeOrderFragment : BaseFragment() {

    /**
     * Scoped to this fragment by viewModels(), so pageIndex, maxPage and the order LiveData
     * outlive configuration changes that recreate the fragment's views.
     */
    private val viewModel: ThemeOrderViewModel by viewModels()
    /**
     * Null until the first non-null list arrives. The adapter's own init block sets it, so later
     * lists go through setItems instead of building a new adapter.
     */
    private var itemsAdapter: BaseRecyclerViewItemAdapter<Theme.Order>? = null
    /**
     * Assigned at the start of initViews from rootView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutFragmentThemeOrderBinding

    override fun getLayoutId(): Int = R.layout.layout_fragment_theme_order

    override fun initViews() {
        binding = LayoutFragmentThemeOrderBinding.bind(rootView)
        // The lambda is the load widget's retry action: it asks for the first page again with the
        // true flag, the same call initViews makes at its end.
        binding.load.init(binding.recyclerview) {
            viewModel.requestMineThemeOrder(true)
        }
        // These three callbacks, in this order, show the loading, error and content states of
        // binding.load; the view model decides when each one fires.
        viewModel.setLoadCallbacks(
            { binding.load.showLoading() },
            { binding.load.showError() },
            { binding.load.showContent() }
        )
        // Observed with the fragment itself as lifecycle owner. A null list is skipped entirely,
        // so neither the visibility nor the adapter changes.
        viewModel.orderLiveDataView.observe(this) { items ->
            items?.let {
                // An empty list hides the recycler view and shows rvEmpty, but it still reaches
                // the adapter below, so the adapter ends up with zero items.
                if (it.isEmpty()) {
                    binding.recyclerview.hide()
                    binding.rvEmpty.show()
                } else {
                    binding.recyclerview.show()
                    binding.rvEmpty.hide()
                }
                // Reuses the stored adapter; the else branch runs only until the first adapter's
                // init has stored itself in itemsAdapter.
                if (itemsAdapter != null) {
                    itemsAdapter!!.setItems(it)
                } else {
                    // The anonymous adapter gets the first list in its constructor, and its init
                    // stores it in itemsAdapter before it is assigned to the recycler view.
                    binding.recyclerview.adapter =
                        object : BaseRecyclerViewAdapter<Theme.Order>(it) {
                            init {
                                LogUtils.d("adapter__创建")
                                itemsAdapter = this
                            }

                            override fun getLayoutResId(): Int = R.layout.layout_item_theme_order

                            // Each holder binds its item layout once, when it is created; update
                            // then rewrites every field because holders are recycled between
                            // orders.
                            override fun createViewHolder(itemView: View) =
                                object : BaseRecyclerViewHolder<Theme.Order>(itemView) {

                                    val itemBind = LayoutItemThemeOrderBinding.bind(itemView)

                                    override fun update(order: Theme.Order, position: Int) {
                                        var orderTime = ""
                                        try {
                                            // createTime is formatted as milliseconds with the
                                            // pattern taken from R.string.date_time_format.
                                            orderTime = TimeUtils.millis2String(order.createTime, getString(R.string.date_time_format))
                                        } catch (e: Throwable) {
                                            // an unformattable time leaves the label empty
                                        }
                                        // order_time_label2 wraps the formatted time, or the empty
                                        // string when formatting threw.
                                        itemBind.time.text = getString(
                                            R.string.order_time_label2,
                                            orderTime
                                        )
                                        // Only -1 and 0 are special. Any other value, including
                                        // other negative ones, goes through validity_days_format;
                                        // for example, 30 is formatted as the day count 30.
                                        when (order.validDays) {
                                            -1 -> {
                                                //永久
                                                itemBind.expirationDate.text =
                                                    getString(R.string.validity_forever)
                                            }
                                            0 -> {
                                                //过期
                                                itemBind.expirationDate.text =
                                                    getString(R.string.validity_expired)
                                            }
                                            else -> {
                                                itemBind.expirationDate.text = getString(
                                                    R.string.validity_days_format,
                                                    order.validDays
                                                )
                                            }
                                        }
                                        itemBind.statusTv.text = order.statusText
                                        // Status 0 shows only pay. Any other status shows
                                        // buy-again, except when validDays is -1, where both are
                                        // hidden. For example, status 1 with validDays 0 shows
                                        // buy-again.
                                        if (order.status == 0) {
                                            itemBind.pay.show()
                                            itemBind.buyAgain.hide()
                                        } else {
                                            if (order.validDays == -1) {
                                                //永久有效
                                                itemBind.pay.hide()
                                                itemBind.buyAgain.hide()
                                            } else {
                                                itemBind.pay.hide()
                                                itemBind.buyAgain.show()
                                            }
                                        }
                                        // A row tap runs the throttle and orientation checks, then
                                        // opens the detail page with only the goods id, the same
                                        // bundle the buy-again button sends.
                                        itemBind.root.setOnClickListener {
                                            // 500 is passed to the shared throttle helper; a click
                                            // it reports as throttled is dropped before any check
                                            // or navigation.
                                            if (isThrottled(500)) return@setOnClickListener
                                            // A screenType 1 order is refused with a toast in
                                            // landscape and a screenType 2 order in portrait; 3
                                            // and any other value pass. The pay and buy-again
                                            // listeners repeat the same pair of checks.
                                            if (order.screenType == 1 && ScreenUtils.isLandscape()) {
                                                ToastUtils.showShort(
                                                    requireContext().getString(R.string.portrait_order_tip)
                                                )
                                                return@setOnClickListener
                                            }
                                            if (order.screenType == 2 && ScreenUtils.isPortrait()) {
                                                ToastUtils.showShort(
                                                    requireContext().getString(R.string.landscape_order_tip)
                                                )
                                                return@setOnClickListener
                                            }
                                            // orderType 2 goes to the wallpaper detail with
                                            // wallpaper_goods_id. Every other orderType, unknown
                                            // ones included, goes to the theme detail with
                                            // theme_id. it is the clicked view, handed to
                                            // navigationV2.
                                            when (order.orderType) {
                                                2 -> {
                                                    Bundle().apply {
                                                        putInt("wallpaper_goods_id", order.goodsId)
                                                    }.run {
                                                        it.navigationV2("drarotia://launcher/wallpaper/detail", this)
                                                    }
                                                }
                                                else -> {
                                                    Bundle().apply {
                                                        putInt("theme_id", order.goodsId)
                                                    }.run {
                                                        it.navigationV2("drarotia://launcher/theme/detail", this)
                                                    }
                                                }
                                            }
                                        }
                                        // Same checks and routing as a row tap, but the bundle
                                        // also carries the order number, the pay URL and a true
                                        // pay flag. The flag key is wallpaper_pay on the wallpaper
                                        // route and theme_pay on the theme route.
                                        itemBind.pay.setOnClickListener {
                                            if (isThrottled(500)) return@setOnClickListener
                                            if (order.screenType == 1 && ScreenUtils.isLandscape()) {
                                                ToastUtils.showShort(
                                                    requireContext().getString(R.string.portrait_order_tip)
                                                )
                                                return@setOnClickListener
                                            }
                                            if (order.screenType == 2 && ScreenUtils.isPortrait()) {
                                                ToastUtils.showShort(
                                                    requireContext().getString(R.string.landscape_order_tip)
                                                )
                                                return@setOnClickListener
                                            }
                                            when (order.orderType) {
                                                2 -> {
                                                    Bundle().apply {
                                                        putInt("wallpaper_goods_id", order.goodsId)
                                                        putString("order_id", order.orderSn)
                                                        putString("order_pay_url", order.payUrl)
                                                        putBoolean("wallpaper_pay", true)
                                                    }.run {
                                                        it.navigationV2("drarotia://launcher/wallpaper/detail", this)
                                                    }
                                                }
                                                else -> {
                                                    Bundle().apply {
                                                        putInt("theme_id", order.goodsId)
                                                        putString("order_id", order.orderSn)
                                                        putString("order_pay_url", order.payUrl)
                                                        putBoolean("theme_pay", true)
                                                    }.run {
                                                        it.navigationV2("drarotia://launcher/theme/detail", this)
                                                    }
                                                }
                                            }
                                        }
                                        // Buy-again sends the same goods-id-only bundle as a row
                                        // tap, so the detail page gets no order number or pay URL.
                                        itemBind.buyAgain.setOnClickListener {
                                            if (isThrottled(500)) return@setOnClickListener
                                            if (order.screenType == 1 && ScreenUtils.isLandscape()) {
                                                ToastUtils.showShort(
                                                    requireContext().getString(R.string.portrait_order_tip)
                                                )
                                                return@setOnClickListener
                                            }
                                            if (order.screenType == 2 && ScreenUtils.isPortrait()) {
                                                ToastUtils.showShort(
                                                    requireContext().getString(R.string.landscape_order_tip)
                                                )
                                                return@setOnClickListener
                                            }
                                            when (order.orderType) {
                                                2 -> {
                                                    Bundle().apply {
                                                        putInt("wallpaper_goods_id", order.goodsId)
                                                    }.run {
                                                        it.navigationV2("drarotia://launcher/wallpaper/detail", this)
                                                    }
                                                }
                                                else -> {
                                                    Bundle().apply {
                                                        putInt("theme_id", order.goodsId)
                                                    }.run {
                                                        it.navigationV2("drarotia://launcher/theme/detail", this)
                                                    }
                                                }
                                            }
                                        }
                                        itemBind.img.load(
                                            order.goodsCover,
                                            8
                                        )

                                        itemBind.title.text = order.goodsTitle

                                        //竖向显示 1  横向显示 2  不限制 3
                                        when (order.screenType) {
                                            // Portrait, landscape and both-ways orders each get
                                            // their own orientation icon, following the mapping in
                                            // the comment above.
                                            1 -> {
                                                //竖屏
                                                itemBind.orientation.setBackgroundResource(R.drawable.ic_screen_port)
                                            }

                                            2 -> {
                                                itemBind.orientation.setBackgroundResource(R.drawable.ic_screen_land)
                                            }

                                            3 -> {
                                                itemBind.orientation.setBackgroundResource(R.drawable.ic_screen_land_port)
                                            }

                                            else -> {
                                                // Unknown screenType values clear the background, so
                                                // a recycled row never keeps the icon of an earlier
                                                // order.
                                                itemBind.orientation.background = null
                                            }
                                        }
                                        // stylistInfo is read without a null check. Only its
                                        // avatar is tested for null or empty, which falls back to
                                        // the bundled default author icon; both branches crop the
                                        // image to a circle.
                                        val stylistInfo = order.stylistInfo
                                        itemBind.author.text = getString(
                                            R.string.contribution_from,
                                            stylistInfo.username
                                        )
                                        if (stylistInfo.avatar.isNullOrEmpty()) {
                                            itemBind.avatar.load(R.drawable.ic_author_default) {
                                                transform(CircleCrop())
                                            }
                                        } else {
                                            itemBind.avatar.load(
                                                stylistInfo.avatar
                                            ) {
                                                transform(CircleCrop())
                                            }
                                        }
                                        try {                                                                                     //分换算成元
                                            val price = "\u00A5${BigDecimal(order.amount).divide(BigDecimal(100)).setScale(2)}"
                                            itemBind.price.text = price
                                        } catch (e: Throwable) {

                                        }
                                    }
                                }

                            // Logs the position and binds through the base class, then loads more
                            // pages. Whenever any row is bound and pageIndex is below maxPage,
                            // pageIndex is raised and the next page is requested with false. With
                            // pageIndex 1 and maxPage 3, binding two rows requests pages 2 and 3,
                            // whatever their positions.
                            override fun onBindViewHolder(
                                holder: BaseRecyclerViewHolder<Theme.Order>,
                                position: Int
                            ) {
                                LogUtils.d("onBindViewHolder____$position")
                                super.onBindViewHolder(holder, position)
                                if (viewModel.pageIndex < viewModel.maxPage) {
                                    viewModel.pageIndex++
                                    viewModel.requestMineThemeOrder(false)
                                }
                            }

                        }
                }
            }
        }
        // The first page is requested only after the observer and the load callbacks are in place,
        // so its load states and result reach the views.
        viewModel.requestMineThemeOrder(true)
    }

}
