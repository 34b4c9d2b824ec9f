/*
 * Runs the purchase dialog for one Live2D item in one of two modes. When an order already exists,
 * it shows that order's QR code and polls its status. Otherwise it builds the dialog from the
 * item's detail with one or more pay schemes, asks the view model for an order and renders the
 * returned pay URL as a QR code. Both modes share a single pollingJob and a payStatus collector;
 * status 1 cancels polling and leads to paySuccess. onDestroyView cancels any loop still running.
 */
package com.drarotia.launcher.live2d.pay

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.media3.container.ServiceShortcuts
import com.sf.base.Live2D
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.hideIf
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setVisible
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentDialogLive2dPayBinding
import com.drarotia.launcher.live2d.Live2dModelManager
import com.drarotia.launcher.live2d.adapter.Live2dSkuAdapter
import com.drarotia.launcher.live2d.tools.checkSkinTryUse
import com.drarotia.launcher.live2d.tools.showLoadingUseThemeDialog
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.service.utils.QRCodeUtil
import compat.ArgumentCompat
import java.text.DecimalFormat
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Live2dPayDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * Scheme id sent with the Buy tap when no scheme has been selected yet.
         */
        const val defaultCode = 0
    }

    private lateinit var binding: LayoutFragmentDialogLive2dPayBinding
    /**
     * detail and order decide the mode in initViews; a non-null order takes precedence over
     * detail.
     */
    private var detail: Live2D.Live2dDetail? = null
    private var order: Live2D.Live2dOrder? = null
    /**
     * Taken from the order or the detail; it stays 0 if neither is present, and paySuccess uses it
     * to refresh the purchase state and load the theme.
     */
    private var live2dId: Int = 0
    private lateinit var skuAdapter: Live2dSkuAdapter
    private var selectedScheme: Live2D.Live2dPayScheme? = null
    private val viewModel: Live2dPayViewModel by viewModels()
    /**
     * The loop runs in CommonScope, not lifecycleScope, so it is not bound to this view and is
     * cancelled by hand on success, on replacement and in onDestroyView.
     */
    private var pollingJob: Job? = null
    /**
     * The adapter is handed this same list, so the multi-scheme setup clears and refills it in
     * place and then calls notifyDataSetChanged.
     */
    private val skuList = ArrayList<Live2D.Live2dPayScheme>()

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_dialog_live2d_pay
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both fields are filled before super.onViewCreated runs. On first creation they come from
        // the arguments, through ArgumentCompat on API 33+ or getSerializable below it. After
        // recreation they come from the keys written in onSaveInstanceState, so the key strings
        // must match there.
        detail = (if (savedInstanceState == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.let { ArgumentCompat.getLive2dDetailArgument(it) }
            } else {
                arguments?.getSerializable("live2d_detail")
            }
        } else {
            savedInstanceState.getSerializable("live2d_detail")
        }) as Live2D.Live2dDetail?
        order = (if (savedInstanceState == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.let { ArgumentCompat.getLive2dOrderArgument(it) }
            } else {
                arguments?.getSerializable("live2d_order_detail")
            }
        } else {
            savedInstanceState.getSerializable("live2d_order_detail")
        }) as Live2D.Live2dOrder?

        super.onViewCreated(view, savedInstanceState)
    }

    override fun initViews() {
        binding = LayoutFragmentDialogLive2dPayBinding.bind(rootView)

        // Close button and background tap both dismiss the dialog; isThrottled(500L) drops repeat
        // taps within that window.
        binding.ivClose.setOnClickListener {
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            dismiss()
        }

        binding.clRoot.setOnClickListener {
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            dismiss()
        }

        // Paying mode: order data is shown directly, and no order is requested because the order
        // already exists.
        if (order != null) {
            // 支付中，这个弹窗呈现的是信息和二维码
            live2dId = order!!.getLive2DId()
            val qrcode = QRCodeUtil.createQRCodeBitmap(
                requireContext(),
                order!!.getPayUrl(),
                ServiceShortcuts.dpToPx(App.instance, 162),
                dpToPx(App.instance, 162)
            )
            binding.ivQrcode.load(qrcode, 12)
            binding.tvName.text = order!!.getLive2DName()
            // Amounts are in cents and shown with two decimals, e.g. 1990 becomes 1990 / 100F =
            // 19.9, formatted as "19.90".
            binding.tvPrice.text = DecimalFormat("0.00").format(order!!.getAmount() / 100F)
            binding.tvOriginalPrice.text = getString(
                R.string.original_price_label,
                ServiceShortcuts.formatRatio(order!!.getOriginalAmount(), 100F, DecimalFormat("0.00"))
            )
            binding.groupBase.setVisible(true)
            binding.groupSingleSku.setVisible(true)
            if (pollingJob?.isActive == true) {
                pollingJob?.cancel()
            }
            // After a 2 s wait the loop queries the order status once a second until cancelled;
            // results arrive through viewModel.payStatus, not through this coroutine.
            pollingJob = CommonScope.scope().launch {
                // 延迟两秒
                delay(2000)
                while (true) {
                    delay(1000)
                    viewModel.getLive2dOrderStatus(order!!.getOrderSn())
                }
            }
        } else {
            // 未生成订单
            binding.tvCancel.setOnClickListener {
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                dismiss()
            }
            // Multi-scheme Buy sends the orientation, the item id and the selected scheme id
            // (defaultCode if none), then reveals the pay-type group where the QR code appears.
            binding.tvBuy.setOnClickListener {
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                viewModel.createLive2dOrderGen(
                    resources.configuration.orientation,
                    live2dId,
                    selectedScheme?.id ?: defaultCode
                )
                binding.groupMultiplePayType.visibility = View.VISIBLE
            }

            rootView.viewTreeObserver.addOnGlobalLayoutListener(DialogLayoutListener(this, binding, 0))

            // A scheme tap stores the scheme and puts its id, not its list position, into
            // selectedIndex, as the multi-scheme setup below also does. It hides the pay-type
            // group again, so a new Buy tap is needed for a QR code matching the new scheme.
            val skuListener = { scheme: Live2D.Live2dPayScheme ->
                selectedScheme = scheme
                skuAdapter.selectedIndex = scheme.id
                skuAdapter.notifyDataSetChanged()
                binding.groupMultiplePayType.hideIf(true)
                binding.tvTitle.text = scheme.title
                binding.tvPrice2.text = DecimalFormat("0.00").format(scheme.price / 100F)
            }
            skuAdapter = Live2dSkuAdapter(skuList, skuListener)
            binding.rvSku.adapter = skuAdapter
            if (detail != null) {
                live2dId = detail!!.getId()
                // With exactly one scheme there is no Buy step: name and prices are filled and the
                // order is requested at once. An empty scheme list matches neither branch and
                // leaves the groups as they are.
                if (detail!!.getPaySchemeList().size == 1) {
                    binding.tvName.text = detail!!.getName()
                    binding.tvPrice.text = DecimalFormat("0.00").format(detail!!.getPaySchemeList()[0].getPrice() / 100F)
                    binding.tvOriginalPrice.text = getString(
                        R.string.original_price_label,
                        ServiceShortcuts.formatRatio(detail!!.getPaySchemeList()[0].getOriginalPrice(), 100F, DecimalFormat("0.00"))
                    )
                    viewModel.createLive2dOrderGen(
                        resources.configuration.orientation,
                        detail!!.getId(),
                        detail!!.getPaySchemeList()[0].getId()
                    )
                } else if (detail!!.getPaySchemeList().size > 1) {
                    // Several schemes: the first is preselected in both selectedScheme and the
                    // adapter, and its title and price fill the summary until the user taps
                    // another.
                    binding.groupBase.setVisible(true)
                    binding.groupSingleSku.setVisible(false)
                    binding.groupMultipleSku.setVisible(true)
                    binding.tvTitle.text = detail!!.getPaySchemeList()[0].getTitle()
                    binding.tvPrice2.text = DecimalFormat("0.00").format(detail!!.getPaySchemeList()[0].getPrice() / 100F)
                    skuList.clear()
                    skuList.addAll(detail!!.getPaySchemeList())
                    selectedScheme = detail!!.getPaySchemeList()[0]
                    skuAdapter.selectedIndex = detail!!.getPaySchemeList()[0].getId()
                    skuAdapter.notifyDataSetChanged()
                }
            }

            // Collects pay URLs only while the activity is at least STARTED; null values are
            // skipped.
            lifecycleScope.launch {
                viewModel.payUrl.flowWithLifecycle(
                    requireActivity().lifecycle,
                    Lifecycle.State.STARTED
                ).collect { url ->
                    if (url != null) {
                        val payUrl = url.getUrl()
                        // An empty URL goes straight to paySuccess without a QR code or polling.
                        if (payUrl.isEmpty()) {
                            // 支付地址为空，直接按购买成功处理
                            paySuccess()
                        } else {
                            binding.groupBase.setVisible(true)
                            // One scheme draws into ivQrcode in the single-scheme group. Otherwise
                            // the QR code goes to ivQrcode2, inside the pay-type group shown by
                            // the Buy tap.
                            if (detail?.getPaySchemeList()?.size == 1) {
                                QRCodeUtil.createQRCodeBitmap(
                                    requireContext(),
                                    url.getUrl(),
                                    ServiceShortcuts.dpToPx(App.instance, 162),
                                    dpToPx(App.instance, 162)
                                ).run {
                                    binding.groupSingleSku.setVisible(true)
                                    binding.groupMultipleSku.setVisible(false)
                                    binding.ivQrcode.load(this, 12)
                                }
                            } else {
                                QRCodeUtil.createQRCodeBitmap(
                                    requireContext(),
                                    url.getUrl(),
                                    ServiceShortcuts.dpToPx(App.instance, 162),
                                    dpToPx(App.instance, 162)
                                ).run {
                                    binding.ivQrcode2.load(this, 12)
                                }
                            }
                            // 在这里进行支付状态轮询
                            if (pollingJob?.isActive == true) {
                                pollingJob?.cancel()
                            }
                            pollingJob = CommonScope.scope().launch {
                                // 延迟两秒
                                delay(2000)
                                while (true) {
                                    delay(1000)
                                    viewModel.getLive2dOrderStatus(url.getOrderSn())
                                }
                            }
                        }
                    }
                }
            }
        }

        // Active in both modes. Only status 1 counts as paid; any other status is ignored and
        // polling continues.
        lifecycleScope.launch {
            viewModel.payStatus.flowWithLifecycle(
                requireActivity().lifecycle,
                Lifecycle.State.STARTED
            ).collect {
                it ?: return@collect
                if (it.getStatus() == 1) {
                    // 购买成功
                    pollingJob?.cancel()
                    paySuccess()
                }
            }
        }
    }

    /**
     * Hides every purchase group, tells Live2dModelManager the item was bought, then shows a
     * success dialog offering to apply it.
     */
    private fun paySuccess() {
        binding.groupBase.setVisible(false)
        binding.groupSingleSku.setVisible(false)
        binding.groupMultiplePayType.hideIf(true)
        binding.groupMultipleSku.setVisible(false)
        // 通知该 Live2D 已购买
        Live2dModelManager.refreshPaySuccessResult(MainScope(), live2dId)
        CommonDialog.show(CommonDialog(requireContext())) {
            icon = ContextCompat.getDrawable(context, R.drawable.icon_theme_buy_success)
            title = getString(R.string.str_buy_success)
            confirmText = getString(R.string.apply_now)
            cancelText = getString(R.string.cancel)
            // When checkSkinTryUse returns false, the theme is loaded and applied right here.
            // Otherwise the block passed to it does the same and also dismisses the success
            // dialog. A null theme leaves everything as it is in both paths.
            confirmCallback = {
                this@Live2dPayDialogFragment.lifecycleScope.launch {
                    if (!requireContext().checkSkinTryUse {
                            this@Live2dPayDialogFragment.lifecycleScope.launch {
                                val theme = viewModel.loadLive2dTheme(
                                    this@Live2dPayDialogFragment.resources.configuration.orientation,
                                    live2dId
                                )
                                if (theme != null) {
                                    showLoadingUseThemeDialog(this@Live2dPayDialogFragment, 2, theme)
                                    this@show.dismiss()
                                }
                            }
                        }
                    ) {
                        val theme = viewModel.loadLive2dTheme(
                            this@Live2dPayDialogFragment.resources.configuration.orientation,
                            live2dId
                        )
                        if (theme != null) {
                            showLoadingUseThemeDialog(this@Live2dPayDialogFragment, 2, theme)
                        }
                    }
                }
            }
            // Cancelling the success dialog also closes this purchase dialog.
            cancelCallback = {
                this@Live2dPayDialogFragment.dismiss()
            }
        }
    }

    /**
     * Writes detail and order under the keys onViewCreated reads back after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("live2d_detail", detail as java.io.Serializable?)
        outState.putSerializable("live2d_order_detail", order as java.io.Serializable?)
    }

    /**
     * Resets the groups and stops polling, since the CommonScope loop would otherwise keep
     * querying after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.groupBase.setVisible(false)
        binding.groupSingleSku.setVisible(false)
        binding.groupMultiplePayType.hideIf(true)
        binding.groupMultipleSku.setVisible(false)
        pollingJob?.cancel()
        pollingJob = null
    }
}
