/*
 * Shows a dialog that lists VIP products in a two-column grid, lets the user pick one and, once
 * the agreement checkbox is ticked, opens a popup with a payment QR code. The view model's
 * getVipProductList fills vipProductList, whose observer selects the first product, shows the
 * agreement row and sets the grid models, while uiState drives the loading view. Buying creates an
 * order on the IO dispatcher, starts polling its status and draws the QR code. On PAID it closes
 * both the popup and the dialog and refreshes user info. Destroying the dialog always flags the
 * purchase-order list for refresh.
 */
package com.drarotia.launcher.pay

import android.animation.ObjectAnimator
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.sf.base.ShortPlay.PaymentStatus
import com.sf.base.ShortPlay.ShortVideoVipProduct
import com.drarotia.launcher.App
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.onClick
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.language.AppLocaleManager
import com.drarotia.launcher.mine.purchase_order.PurchaseOrderFragment
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.utils.QRCodeUtil
import com.drarotia.launcher.tools.PlayLetManager
import com.drarotia.launcher.themes.playlet.R
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentDialogPlayLetPayVipBinding
import com.drarotia.launcher.themes.playlet.databinding.LayoutItemPlayLetListVipSkuBinding
import com.drarotia.launcher.themes.playlet.databinding.LayoutViewPopupWindowQrCodeBinding
import com.drarotia.launcher.utils.MoneyUtils
import com.drarotia.launcher.widget.PopupWindowBackgroundDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

class PlayLetPayVipDialogFragment : BaseDialogFragment() {

    private val mViewModel by viewModels<PlayLetVipModel>()

    /**
     * Currently highlighted product, null until a non-empty list arrives. onBind reads it to mark
     * the selected card, and the buy button does nothing while it is null.
     */
    private var selectedProduct: ShortVideoVipProduct? = null

    /**
     * At most one polling job is kept here, because checkPayStatus cancels the previous one before
     * storing a new one, so opening the QR popup again does not leave two loops polling.
     */
    private var payStatusJob: Job? = null
    /**
     * Mirrors the checkbox and starts false, so buying is blocked until the user ticks it.
     */
    private var agreementChecked: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_dialog_play_let_pay_vip
    }

    /**
     * Inflated lazily with no parent on first access, and the same instance is reused afterwards.
     */
    private val mBinding: LayoutFragmentDialogPlayLetPayVipBinding by lazy {
        LayoutFragmentDialogPlayLetPayVipBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return mBinding.root
    }

    override fun onDestroy() {
        // Set whenever this dialog is destroyed, whether or not a payment went through.
        PurchaseOrderFragment.needsRefresh.value = true
        super.onDestroy()
    }

    override fun initViews() {
        val binding = mBinding

        // Without this movement method the ClickableSpan links built in updateAgreementChoice
        // would not receive taps.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()

        binding.vipAgreementCheckbox.setOnCheckedChangeListener { _, isChecked ->
            agreementChecked = isChecked
        }

        arrayOf<View>(binding.ivClose, binding.tvCancel).onClick {
            dismiss()
        }

        binding.tvBuy.setOnClickListener {
            // Taps inside the isThrottled(500L) window are dropped before the agreement check.
            if (isThrottled(500L)) return@setOnClickListener
            if (!agreementChecked) {
                // Shake the agreement row to point the user at the checkbox
                ObjectAnimator.ofFloat(
                    binding.vipAgreementContainer,
                    "translationX",
                    -30f, 30f, 0f
                ).apply {
                    // Each swing takes 100 ms, and repeatCount 1 plays it twice, so the shake
                    // lasts about 200 ms and ends at offset 0.
                    duration = 100
                    repeatCount = 1
                    start()
                }
                ToastUtils.showShort(getString(R.string.agree_to_agreement_first))
                return@setOnClickListener
            }
            // If the agreement is accepted but no product has loaded yet, the tap is ignored.
            selectedProduct?.let { showQrCodePopupWindow(binding.tvBuy, it) }
        }

        // Two-column grid with 16 dp spacing between rows and between columns.
        val skuList = binding.rvSku.grid(2)
        skuList.dividerSpace(16.dp(binding.rvSku), DividerOrientation.VERTICAL)
        skuList.dividerSpace(16.dp(binding.rvSku), DividerOrientation.HORIZONTAL)
        skuList.setup {
            addType<ShortVideoVipProduct>(R.layout.layout_item_play_let_list_vip_sku)

            onBind {
                val itemBinding = getBinding<LayoutItemPlayLetListVipSkuBinding>()
                val item = getModel<ShortVideoVipProduct>()
                // Selection is compared by productId rather than identity, so a card stays
                // highlighted after the list is replaced with equal products.
                itemBinding.clVipItem.isSelected = selectedProduct?.productId == item.productId
                itemBinding.titleText.text = item.name
                itemBinding.descText.text = item.description
                itemBinding.priceText.text = "¥${MoneyUtils.centsToYuan(item.sellingPrice)}"
                itemBinding.priceDescText.text = item.discountTag
                itemBinding.clVipItem.setOnClickListener {
                    if (isThrottled(500L)) return@setOnClickListener
                    // The old and new selections are looked up in the view model's list and only
                    // those cells are rebound. For example, moving from item 0 to item 3 notifies
                    // positions 0 and 3. The agreement text is then rebuilt because the
                    // auto-renewal link depends on the chosen product.
                    val selectedProductId = selectedProduct
                    selectedProduct = item
                    mViewModel.vipProductList.value?.productsList?.indexOf(selectedProductId)
                        ?.let { notifyItemChanged(it) }
                    mViewModel.vipProductList.value?.productsList?.indexOf(selectedProduct)
                        ?.let { notifyItemChanged(it) }
                    updateAgreementChoice(item)
                }
            }
        }

        // The loading view follows uiState only while the fragment is at least STARTED, and
        // collectLatest drops a render in progress when a newer state arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                mViewModel.uiState.collectLatest {
                    mBinding.loadingStatus.render(it)
                }
            }
        }
        // A retry reissues the same request, and its result reaches the observer below.
        mBinding.loadingStatus.setOnRefreshListener {
            mViewModel.getVipProductList()
        }

        // Each new list resets the selection to its first product and discards any earlier choice.
        // An empty list leaves the agreement row and the previous selection untouched, but it
        // still clears the grid.
        mViewModel.vipProductList.observe(viewLifecycleOwner) {
            if (it.productsList.isNotEmpty()) {
                selectedProduct = it.productsList[0]
                mBinding.vipAgreementContainer.visible()
                updateAgreementChoice(selectedProduct)
            }
            mBinding.rvSku.models = it.productsList
        }
        // The first load is requested only after the observer is registered.
        mViewModel.getVipProductList()
    }

    /**
     * Rebuilds the text from scratch each time. The membership agreement link is always present,
     * and an auto-renewal rules link after a full-width bar is added only when the product
     * requires a contract, so a null product yields only the first link.
     */
    private fun updateAgreementChoice(product: ShortVideoVipProduct?) {
        val tvAgreement = mBinding.tvAgreement
        val ssb = SpannableStringBuilder()
        ssb.append(getString(R.string.read_before_activation))
        // Span bounds are the builder's length before and after each append, so each link covers
        // exactly its own label.
        val start1 = ssb.length
        ssb.append(getString(R.string.membership_agreement))
        ssb.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(
                    requireContext(),
                    com.drarotia.launcher.base.R.color.Yellow05
                )
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                val context = requireContext()
                val url = "drarotia://launcher/url".toUri().buildUpon()
                    .appendQueryParameter(
                        "url",
                        Uri.encode(AppLocaleManager.buildAgreementUrl("vip_service_agreement"))
                    )
                    .appendQueryParameter("fullscreen", "1")
                    .toString()
                context.navigationV2(url)
            }
        }, start1, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        if (product?.isContractRequired == true) {
            ssb.append("｜")
            val start2 = ssb.length
            ssb.append(getString(R.string.auto_renewal_rules))
            ssb.setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(
                        requireContext(),
                        com.drarotia.launcher.base.R.color.Yellow05
                    )
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    val context = requireContext()
                    val url = "drarotia://launcher/url".toUri().buildUpon()
                        .appendQueryParameter(
                            "url",
                            Uri.encode(AppLocaleManager.buildAgreementUrl("auto_renewal_terms"))
                        )
                        .appendQueryParameter("fullscreen", "1")
                        .toString()
                    context.navigationV2(url)
                }
            }, start2, ssb.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // Copied into an immutable SpannedString before it is set on the view.
        tvAgreement.text = SpannedString(ssb)
    }

    private fun showQrCodePopupWindow(anchor: View, product: ShortVideoVipProduct) {
        val binding = LayoutViewPopupWindowQrCodeBinding.inflate(
            LayoutInflater.from(anchor.context)
        )
        binding.root.background = PopupWindowBackgroundDrawable(Color.parseColor("#FF313340"))

        binding.tvTitle.text = product.name
        binding.tvPrice.text = "¥${MoneyUtils.centsToYuan(product.sellingPrice)}"

        // The final true makes the popup focusable.
        val popupWindow = PopupWindow(binding.root, WRAP_CONTENT, WRAP_CONTENT, true)

        // The popup hides system bars as well. With both UISwitch flags off, the status and
        // navigation bars are hidden. With only the status-bar flag on, just the navigation bar is
        // hidden. With the navigation-bar flag on, nothing is changed.
        if (!UISwitch.fullScreenStatusSwitch && !UISwitch.fullScreenNavBarSwitch) {
            popupWindow.contentView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        } else if (!UISwitch.fullScreenNavBarSwitch) {
            popupWindow.contentView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }

        lifecycleScope.launch {
            // The order is created on the IO dispatcher first. If createPayInfo returns null, the
            // popup stays open with no QR image and no polling starts.
            val payInfo = withContext(Dispatchers.IO) { mViewModel.createPayInfo(product.productId) }
            if (payInfo != null) {
                // Polling starts before the bitmap is built, so the order is already being watched
                // while the QR code is drawn on the Default dispatcher.
                checkPayStatus(popupWindow, payInfo.orderSn)
                val qrImage = withContext(Dispatchers.Default) {
                    QRCodeUtil.createQRCodeBitmap(requireContext(), payInfo.qrCodeData,
                        ServiceShortcuts.dpToPx(App.context, 120), App.instance.dpToPx(120),
                        margin = "2")
                }
                binding.ivQrCode.setImageBitmap(qrImage)
            }
        }

        // Shown at once, offset 25 dp left and 300 dp above the anchor's bottom edge, while the
        // order and QR code load in the background.
        popupWindow.showAsDropDown(anchor, -25.dp(anchor), -300.dp(anchor))
    }

    /**
     * The loop runs in the fragment's lifecycleScope, so it ends when the fragment is destroyed
     * even if payment never arrives.
     */
    private fun checkPayStatus(popupWindow: PopupWindow, orderSn: String) {
        payStatusJob?.cancel()
        // Poll the order every 3 seconds until it is reported as paid
        payStatusJob = lifecycleScope.launch {
            while (isActive) {
                val result = mViewModel.getPayStatus(orderSn)
                // A null result or any other status just waits and retries. On PAID it closes the
                // popup, raises PlayLetManager's loading flag, refreshes the account's user info,
                // closes this dialog and leaves the loop.
                if (result?.status == PaymentStatus.PAID) {
                    ToastUtils.showShort(getString(R.string.payment_success))
                    popupWindow.dismiss()
                    PlayLetManager.instance.loading.value = true
                    AccountService.instance.fetchUserInfo()
                    dismiss()
                    break
                }
                delay(3000)
            }
        }
    }
}
