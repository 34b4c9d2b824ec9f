/*
 * Shows a theme purchase dialog: it reads a goods detail from the arguments, fills in author,
 * title and use count, and lists the pay schemes in a RecyclerView. Tapping buy requests an order
 * for the selected scheme through the fragment-scoped ThemeDetailViewModel. When the pay URL
 * arrives, the dialog draws it as a QR code and starts a timer that polls the pay status every
 * second. A status of 1 notifies every PaySuccessManager listener, stops the timer and dismisses
 * the dialog. The timer, payUrl and the adapter's selectedIndex are the state shared between these
 * callbacks.
 */
package com.drarotia.launcher.main.themestore.v2.pay

import com.drarotia.launcher.main.themestore.theme.CircleCropRequestTransform

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.sf.base.Theme
import com.sf.base.payStatus
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.hideView
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.showView
import com.drarotia.launcher.base.extensions.toPixels
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutDialogPayDetailBinding
import com.drarotia.launcher.main.location.utils.LogUtil
import com.drarotia.launcher.main.themestore.v2.detail.ThemeDetailViewModel
import com.drarotia.launcher.service.utils.QRCodeUtil
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask

class PayDetailDialogFragment : BaseDialogFragment() {
    private val tag = "PayDetailDialogFragment"

    private val viewModelLazy = viewModels<ThemeDetailViewModel>()

    private val priceAdapter = PriceItemAdapter()
    private var goodsDetail: Theme.ThemeGoodsDetail? = null
    private var payUrl: Theme.PayUrl? = null
    private var timer: Timer? = null

    private lateinit var binding: LayoutDialogPayDetailBinding

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_pay_detail
    }

    /**
     * Cancels polling when the view goes away, so the timer thread stops requesting status for a
     * dialog that no longer exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        timer = null
    }

    override fun initViews() {
        binding = LayoutDialogPayDetailBinding.bind(rootView)
        // A missing argument leaves goodsDetail null, so the let block below is skipped and the
        // views keep their layout defaults.
        goodsDetail = arguments?.getSerializable("theme_goods") as Theme.ThemeGoodsDetail?
        goodsDetail?.let {
            binding.ivAvatar.load(
                it.stylistInfo.avatar,
                loadBuilder = CircleCropRequestTransform
            )
            if (!it.stylistInfo.avatar.isNullOrEmpty()) {
                binding.ivAvatar.load(
                    it.stylistInfo.avatar,
                    loadBuilder = CircleCropRequestTransform
                )
            } else {
                binding.ivAvatar.load(
                    R.drawable.ic_author_default,
                    loadBuilder = CircleCropRequestTransform
                )
            }

            binding.tvAuthor.text = getString(
                R.string.contribution_from,
                it.stylistInfo.username
            )

            // 更新 UI
            binding.themeTitle.text = it.title
            // Counts of 10000 or more are shown in units of ten thousand with two decimals, so
            // 25000 becomes "2.50".
            binding.tvUseNumber.text = if (it.useCount >= 10000) {
                getString(
                    R.string.likes_w_format,
                    DecimalFormat("#0.00").format(it.useCount / 10000f)
                )
            } else {
                getString(R.string.likes_format, it.useCount)
            }
            val paySchemeList = it.paySchemeList
            //设置可购买
            val list = priceAdapter.items
            // The adapter's own list is cleared and refilled in place rather than replaced.
            list.clear()
            list.addAll(paySchemeList)
            priceAdapter.notifyDataSetChanged()

            // 如果最后一个项目可购买，则设置其为选中
            val lastIndex = it.paySchemeList.size - 1
            // The lastIndex >= 0 check covers an empty scheme list, where lastIndex is -1.
            // Otherwise the last scheme is preselected only if available is 1.
            if (lastIndex >= 0 && list[lastIndex].available == 1) {
                priceAdapter.selectedIndex = lastIndex
                priceAdapter.notifyDataSetChanged()
            }
        }

        binding.ivClose.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            dismiss()
        }
        binding.tryUse.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            dismiss()
        }
        binding.buy.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            goodsDetail?.let {
                val index = priceAdapter.selectedIndex
                // -1 means no scheme is selected, so no order is requested.
                if (index == -1) {
                    ToastUtils.showShort(requireContext().getString(R.string.please_select_purchase_plan))
                    return@setOnClickListener
                }
                val paySchemeBean = it.paySchemeList[index]
                viewModelLazy.value.requestThemeOrder(it.id, paySchemeBean.id)
                // The price is divided by 100 before formatting, so 1990 is shown as 19.90.
                val price = DecimalFormat("#0.00").format(paySchemeBean.price / 100f)
                binding.tvQrcode.text = SpanUtils().append(getString(R.string.str_qrcode_pay)).append("￥")
                    .setFontSize(App.getInstance().toPixels(18))
                    .setForegroundColor(resources.getColor(Colors.colorRed01))
                    .append(price).setFontSize(App.getInstance().toPixels(30))
                    .setForegroundColor(resources.getColor(Colors.colorRed01))
                    .create()
            }
        }

        val itemDecoration = CustomItemDecoration(requireContext().resources.getDimension(R.dimen.dialog_pay_margin_end).toInt())
        binding.recyclerView.adapter = priceAdapter
        binding.recyclerView.addItemDecoration(itemDecoration)
        // Taps on schemes whose available is not 1 are ignored, and the current selection stays.
        priceAdapter.onItemClickListener = { index, priceItem ->
            val item = priceAdapter.items[index]
            if (item.available == 1) {
                priceAdapter.selectedIndex = index
                priceAdapter.notifyDataSetChanged()
            }
        }

        // An observer is registered with the fragment as lifecycle owner. A non-empty URL swaps
        // the buy button for the pay group, and an empty one is handled as an immediate success.
        viewModelLazy.value.payUrlData.observe(this) { url ->
            payUrl = url
            LogUtil.d(tag, "pay url :${url}")
            if (url.url.isNotEmpty()) {
                binding.payGroup.showView()
                binding.buy.hideView()

                val bitmap = QRCodeUtil.createQRCodeBitmap(
                    binding.root.context, url.url,
                    App.getInstance().toPixels(136),
                    App.getInstance().toPixels(136)
                )
                binding.ivQrcode.setImageBitmap(bitmap)
                //请求支付状态
                timer?.cancel()
                timer = Timer()
                timer?.schedule(payStatusTimerTask, 1000, 1000)
            } else {
                // Posting status 1 here lets the payStatusData observer below run the same success
                // path as a real paid status.
                viewModelLazy.value.payStatusData.value = payStatus {
                    status = 1
                }
                timer?.cancel()
                timer = null
                dismiss()
            }
        }

        viewModelLazy.value.payStatusData.observe(this) { status ->
            if (status.status == 1) {
                // Every registered listener is told of the success before the dialog closes.
                for (listener in PaySuccessManager.listeners) {
                    listener.onPaySuccess()
                }
                timer?.cancel()
                timer = null
                dismiss()
            }
        }

    }

    /**
     * A getter builds a new TimerTask on each access, because a TimerTask can only be scheduled
     * once, and a new Timer may be created for each pay URL.
     */
    private val payStatusTimerTask: TimerTask get() = object : TimerTask() {
        override fun run() {
            payUrl?.let {
                // Runs on the Timer's background thread each second. It does nothing until payUrl
                // has been set by the URL observer.
                viewModelLazy.value.requestThemePayStatus(it.orderSn)
            }
        }
    }

    // 自定义 ItemDecoration
    inner class CustomItemDecoration(
        private val endMargin: Int // 要设置的右边距
    ) : RecyclerView.ItemDecoration() {

        /**
         * Adds endMargin on the right of every item except the last. With 3 items, positions 0 and
         * 1 get the margin and position 2 gets none.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            val itemCount = state.itemCount

            // 如果不是最后一个项，则设置 marginEnd
            if (position != itemCount - 1) {
                outRect.right = endMargin // 设置水平间距
            }
        }
    }

    companion object
}
