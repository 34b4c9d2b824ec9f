/*
 * Shows the user's VIP purchase orders in a three-column paged grid. Tapping an order opens a
 * popup with its title, price and a payment QR code. The list's data flow comes from
 * PurchaseOrderViewModel, and PagingStateManager connects it to the grid and its progress and
 * status views. A reload is done by invalidating the repository's current paging source. While a
 * popup is open, a coroutine polls the order's payment status every three seconds. Once the order
 * is paid, it refreshes the user info, dismisses the popup and sets needsRefresh, which makes the
 * grid reload.
 */
package com.drarotia.launcher.mine.purchase_order

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.SnackbarUtils
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.ShortPlay
import com.drarotia.launcher.App
import com.drarotia.launcher.adapter.PurchaseOrderAdapter
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.viewDpToPx
import com.drarotia.launcher.base.paging.DefaultPagingUIBinder
import com.drarotia.launcher.base.paging.PagingStateManager
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.base.tools.setupGridRecyclerView
import com.drarotia.launcher.main.statusbar.StatusBarDismissHandler
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.utils.QRCodeUtil
import com.drarotia.launcher.themes.playlet.R
import com.drarotia.launcher.themes.playlet.databinding.LayoutFragmentPurchaseOrderBinding
import com.drarotia.launcher.themes.playlet.databinding.LayoutViewPopupWindowQrCodeOrderBinding
import com.drarotia.launcher.utils.MoneyUtils
import com.drarotia.launcher.widget.PopupWindowBackgroundDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PurchaseOrderFragment : Fragment() {

    companion object {
        /**
         * Lives in the companion object, so every instance shares it. Setting it to true makes any
         * fragment whose view is observing it invalidate its paging source.
         */
        val needsRefresh = MutableLiveData(false)
    }

    /**
     * Inflated lazily once per fragment instance, and that same root view is what onCreateView
     * returns.
     */
    private val binding by lazy {
        LayoutFragmentPurchaseOrderBinding.inflate(layoutInflater)
    }

    private val viewModel by viewModels<PurchaseOrderViewModel>()

    /**
     * The click callback passes along the tapped item view, which becomes the popup's anchor.
     */
    private val adapter by lazy {
        PurchaseOrderAdapter { view, data ->
            showQrCodePopupWindow(view, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvList.setupGridRecyclerView(
            adapter = adapter,
            spanCount = 3,
            itemSpacing = requireContext().dpToPx(16),
            topSpacing = requireContext().dpToPx(16),
            divideTopSpacing = false
        )

        val uiBinder = DefaultPagingUIBinder(
            progressBarProvider = { binding.prependProgress },
            secondaryProgressBarProvider = { binding.appendProgress },
            statusViewProvider = { binding.loadingStatus },
            recyclerViewProvider = { binding.rvList }
        )
        PagingStateManager(
            pagingDataFlow = viewModel.videoVipOrderList,
            lifecycleScope = lifecycleScope,
            lifecycle = viewLifecycleOwner.lifecycle,
            viewModel = viewModel,
            adapter = adapter,
            uiBinder = uiBinder
        ) {
            // Invalidating the current paging source, when there is one, makes Paging build a new
            // source and load the list again from the start.
            viewModel.pagingRepository.pagingSourceHolder.pagingSource?.invalidate()
        }.setup()

        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed.
        // Resetting the value to false after invalidating means each true triggers exactly one
        // reload.
        needsRefresh.observe(viewLifecycleOwner) {
            if (it) {
                viewModel.pagingRepository.pagingSourceHolder.pagingSource?.invalidate()
                needsRefresh.value = false
            }
        }
    }

    var payStatusJob: Job? = null
    private fun checkPayStatus(popupWindow: PopupWindow, orderSn: String) {
        // Cancelling the previous poll first means opening a new popup replaces the earlier
        // order's polling instead of running two loops.
        payStatusJob?.cancel()
        payStatusJob = lifecycleScope.launch {
            // The loop ends only when the status is PAID or lifecycleScope is cancelled.
            // Dismissing the popup by hand does not stop it.
            while (isActive) {
                val order = viewModel.getVipPayStatus(orderSn)
                // A null order counts as unpaid, so the loop waits 3000 ms and asks again.
                if (order?.status == ShortPlay.PaymentStatus.PAID) {
                    ToastUtils.showShort(requireContext().getString(R.string.payment_success))
                    AccountService.getInstance().fetchUserInfo()
                    popupWindow.dismiss()
                    // Setting this to true triggers the observer in onViewCreated, which reloads
                    // the order list.
                    needsRefresh.value = true
                    SnackbarUtils.dismiss()
                    return@launch
                }
                delay(3000)
            }
        }
    }

    /** qrcode 显示 */
    private fun showQrCodePopupWindow(view: View, data: ShortPlay.ShortVideoVipOrder) {

        val popupBinding = LayoutViewPopupWindowQrCodeOrderBinding.inflate(
            LayoutInflater.from(view.context)
        ).apply {
            root.background = PopupWindowBackgroundDrawable(Color.parseColor("#FF313340"))
            tvTitle.text = data.subject
            // The amount is passed as cents to MoneyUtils.centsToYuan, and the result is prefixed
            // with the yuan sign.
            tvPrice.text = "¥${MoneyUtils.centsToYuan(data.amount)}"
        }
        val popupWindow = PopupWindow(
            popupBinding.root,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        ).apply {
            setOnDismissListener(StatusBarDismissHandler(this@PurchaseOrderFragment, 1))
            // If neither fullscreen switch is on, both the status and navigation bars are hidden
            // in sticky immersive mode. If only the status-bar switch is on, just the navigation
            // bar is hidden. If the nav-bar switch is on, the flags are left unchanged.
            if (!UISwitch.fullScreenStatusSwitch && !UISwitch.fullScreenNavBarSwitch) {
                contentView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            } else {
                if (!UISwitch.fullScreenNavBarSwitch) {
                    contentView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                }
            }
        }

        lifecycleScope.launch {
            // checkPayStatus only launches its own coroutine and returns at once, so polling
            // starts before the QR bitmap exists.
            checkPayStatus(popupWindow, data.orderSn)
            // The QR bitmap is encoded on Dispatchers.Default. Width and height are both 96 dp,
            // computed through two different dp helpers.
            val bitmap = withContext(Dispatchers.Default) {
                QRCodeUtil.instance.createQRCodeBitmap(
                    requireContext(),
                    content = data.qrCodeData,
                    width = ServiceShortcuts.dpToPx(App.appContext, 96),
                    height = App.getInstance().dpToPx(96),
                    margin = "2"
                )
            }

            // Runs back on the main thread, because lifecycleScope resumes on Main after
            // withContext.
            popupBinding.ivQrCode.setImageBitmap(bitmap)
        }

        // The popup appears right away, before the bitmap is set. It is offset by -55 dp
        // horizontally and -250 dp vertically from the anchor's bottom-left corner, which places
        // it left of and above the tapped item.
        popupWindow.showAsDropDown(
            view,
            -55.viewDpToPx(view), -250.viewDpToPx(view)
        )
    }
}
