/*
 * Shows a theme's store details in a dialog: it checks login, loads the detail, and renders the
 * cover, author, usage count and price plans. It switches between a normal purchase view, a
 * QR-code payment view and an apply view. initViews reads the arguments, wires the click handlers
 * to helper listener classes, and observes the view model's detail, payUrl and payStatus data.
 * Those results go to updateThemeDetail, showPayQrCode and updatePayStatus in turn. While a QR
 * code is shown, a Timer polls the payment status once a second until status 1 arrives or the view
 * is destroyed. The nested adapter holds the selected price index that updateThemeDetail and the
 * payment path read.
 */
package com.drarotia.launcher.main.themestore.theme

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.Theme.PayScheme
import com.sf.base.Theme.PayStatus
import com.sf.base.Theme.PayUrl
import com.sf.base.Theme.ThemeGoodsDetail
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventFragmentFinish
import com.drarotia.launcher.base.extensions.disable
import com.drarotia.launcher.base.extensions.enable
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.invisible
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.extensions.toPx
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.databinding.LayoutFragmentThemeDetailBinding
import com.drarotia.launcher.databinding.LayoutThemePriceBinding
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.main.themestore.helper.LoginDialogHelper
import com.drarotia.launcher.main.themestore.theme.widget.ThemeLoadingDialog
import com.drarotia.launcher.main.themestore.viewmodel.ThemeDetailViewModel
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.utils.QRCodeUtil
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.Subscribe

class ThemeDetailFragment : BaseDialogFragment() {

    /**
     * The companion field is shared by every instance. onResume clears it and reruns checkLogin,
     * so setting it to true makes the next resumed detail dialog reload once.
     */
    companion object {
        /**
         * 是否需要刷新
         */
        var shouldRefresh = false
    }

    internal lateinit var binding: LayoutFragmentThemeDetailBinding

    internal val viewModel: ThemeDetailViewModel by viewModels()

    private val loginViewModel: LoginViewModel by viewModels()
    private var themeId = 0
    private var themePay = false  //是否是支付
    /**
     * Stays null until updateThemeDetail first runs, so the handlers that read it do nothing
     * before the detail loads.
     */
    internal var themeGoodsDetail: ThemeGoodsDetail? = null
    /**
     * First built in initViews from the arguments, with an empty url and order when they are
     * absent. showPayQrCode replaces it, and the polling task reads its orderSn.
     */
    private var payUrl: PayUrl? = null
    private var payStatusTimer: Timer? = null

    /**
     * Runs on the Timer's background thread. showPayQrCode schedules a fresh wrapper that calls
     * run() on this one instance, because a TimerTask can be scheduled only once and each new
     * Timer needs its own task.
     */
    private val payStatusTimerTask = object : TimerTask() {
        override fun run() {
            payUrl?.let {
                viewModel.requestThemePayStatus(it.orderSn)
            }
        }
    }

    internal val priceAdapter = PriceItemAdapter()
    /**
     * Starts from the "isBuyed" argument and is set to true by updatePayStatus. When it is true,
     * updateThemeDetail ends in apply mode.
     */
    internal var buyed = false
    internal var mSelectPayScheme: PayScheme? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops the status polling once the views are gone.
        payStatusTimer?.cancel()
        payStatusTimer = null
    }

    override fun onResume() {
        super.onResume()
        if (shouldRefresh) {
            shouldRefresh = false
            checkLogin()
        }
    }

    override fun onStart() {
        super.onStart()
        // The window is given full width and wrap-content height only when the decor view has no
        // system UI visibility flags set; otherwise its layout is left as it is.
        dialog?.window?.let { win ->
            if (win.decorView.systemUiVisibility == 0) {
                win.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        }
    }

    @Subscribe
    fun popUpFragment(event: EventFragmentFinish) {
        dismiss()
    }

    override fun initViews() {
        binding = LayoutFragmentThemeDetailBinding.bind(rootView)
        binding.rootLayout.setBackgroundResource(Colors.colorBlack01_90)
        // Missing arguments fall back to id 0, false flags and empty strings.
        themeId = arguments?.getInt("theme_id") ?: 0
        themePay = arguments?.getBoolean("theme_pay", false) ?: false
        buyed = arguments?.getBoolean("isBuyed", false) ?: false
        val orderId = arguments?.getString("order_id") ?: ""
        val payUrlStr = arguments?.getString("order_pay_url") ?: ""
        payUrl = PayUrl.newBuilder().apply {
            url = payUrlStr
            orderSn = orderId
        }.build()

        // Setting a listener makes the layout clickable, so taps on it are consumed rather than
        // passed on.
        binding.rootLayout.setOnClickListener {
            //do nothing
        }

        binding.back.setOnClickListener {
            dismiss()
        }

        binding.buy.setOnClickListener(InitClickPurchaseListener(this))

        binding.buyAgain.setOnClickListener {
            checkTryUseBeforeSwtichTheme()
        }

        binding.topic.setOnClickListener {
            // Acts only after a detail with a non-null topicId has loaded; it delegates to the tag
            // listener and then closes this dialog.
            themeGoodsDetail?.topicId?.let {
                InitClickTagListener(this).onClick(binding.topic)
                dismiss()
            }
        }

        binding.tryUse.setOnClickListener(InitClickTryUseListener(this))

        binding.middleApply.setOnClickListener {
            checkTryUseBeforeSwtichTheme()
        }

        binding.llyVipBuy.setOnClickListener {
        }

        // The load view's retry action reruns the whole login-then-request path.
        binding.load.init(binding.centerLayout) {
            checkLogin()
        }

        // Callbacks and observers are attached before checkLogin starts the first request, so its
        // loading, error and result states all reach this fragment.
        viewModel.setLoadCallbacks(StartLoadingCallback(this), LoadErrorCallback(this), LoadCompleteCallback(this))
        binding.priceRlv.adapter = priceAdapter
        priceAdapter.onItemClickListener = PriceSelectListener(this)
        viewModel.detail.observe(this, InitDataObserverDetail(this))
        viewModel.payUrl.observe(this, InitDataObserverPayUrl(this))
        viewModel.payStatus.observe(this, InitDataObserverPayStatus(this))
        checkLogin()
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_theme_detail

    /**
     * When a trial theme is in use, a confirmation dialog is shown instead of switching. Otherwise
     * ThemeLoadingDialog opens with the value 2 and the loaded detail. Nothing happens without a
     * context or a loaded detail.
     */
    internal fun checkTryUseBeforeSwtichTheme() {
        if (context != null) {
            if (SkinService.instance.isTryUsing) {
                val tryUseConfirmDialog = CommonDialog(requireContext())
                CommonDialog.configureAndShow(tryUseConfirmDialog, CheckTryUseBeforeSwtichThemeDialog(this))
                return
            }
            themeGoodsDetail?.let {
                ThemeLoadingDialog.show(requireContext(), 2, it)
            }
        }
    }

    internal fun updatePayStatus(status: PayStatus) {
        // Only status 1 acts. Any other status leaves the timer running, so polling continues.
        if (status.status == 1) {
            try {
                payStatusTimer?.cancel()
                payStatusTimer = null
            } catch (e: Exception) {
                LogUtils.i("updatePayStatus Timer :${e.message}")
            }
            buyed = true
            // The success dialog is shown only while the fragment is still attached, because the
            // status can arrive after the dialog has closed.
            if (isAdded && context != null) {
                val context1 = requireContext()
                val payStatusDialog = CommonDialog(context1)
                CommonDialog.configureAndShow(payStatusDialog, ThemeDetailPaySuccessDialogSetup(this))
            }
        }
    }

    fun showPrice(priceNumber: Int) {
        // The price is in hundredths: 1990 gives "19.90", and 50 gives "0.50" because the pattern
        // keeps one integer digit.
        val amount = DecimalFormat("#0.00").format(priceNumber / 100f)
        val payTxt = getString(R.string.str_qrcode_pay)
        binding.tvQrcode.text = SpanUtils()
            .append(payTxt)
            .append("￥")
            .setFontSize(App.instance.toPx(18))
            .setForegroundColor(resources.getColor(Colors.colorRed01))
            .append(amount)
            .setFontSize(App.instance.toPx(30))
            .setForegroundColor(resources.getColor(Colors.colorRed01))
            .create()
    }

    fun checkLogin() {
        // A logged-out user gets a hidden root layout and the login dialog. Exceptions, such as
        // requireContext failing on a detached fragment, are only printed.
        if (AccountService.isLoggedIn()) {
            viewModel.requestThemeDetail(themeId)
        } else {
            binding.rootLayout.invisible()
            try {
                LoginDialogHelper(requireContext(), loginViewModel, this, ThemeDetailLoginCallback(this)).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    internal fun afterLogin() {
        // This is the same request as the logged-in branch of checkLogin, run once the login
        // dialog reports success.
        viewModel.requestThemeDetail(themeId)
    }

    internal fun updateThemeDetail(bean: ThemeGoodsDetail) {
        LogUtils.i("updateThemeDetail-->bean=$bean")
        this@ThemeDetailFragment.themeGoodsDetail = bean
        // Ids -1 and -2 use bundled drawables instead of the cover URL.
        when (bean.id) {
            -1 -> binding.icon.load(R.drawable.icon_laboratory_theme_default, 6)
            -2 -> binding.icon.load(R.drawable.icon_laboratory_theme1, 6)
            else -> binding.icon.load(bean.cover, 6)
        }
        binding.avatar.load(bean.stylistInfo.avatar, loadBuilder = CircleCropRequestTransform)
        //头像缺省图需要本地set
        if (bean.stylistInfo.avatar.isNullOrEmpty()) {
            binding.avatar.load(R.drawable.ic_author_default, loadBuilder = DefaultAvatarCircleCropTransform)
        } else {
            binding.avatar.load(bean.stylistInfo.avatar, loadBuilder = ThemeDetailCircleCropTransform)
        }

        // A non-blank VIP description shows the VIP block. Without one, the block is gone in
        // landscape, which frees its space, and invisible in portrait, which keeps it.
        if (!bean.vipProductInfo?.description.isNullOrBlank()) {
            binding.llyVipBuy.show()
            binding.vipIdentifier.load(bean.vipProductInfo.vipIdentifier)
            binding.tvThemeDescription.text = bean.vipProductInfo.description
        } else {
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏状态下不显示
                binding.llyVipBuy.gone()
            } else {
                binding.llyVipBuy.invisible()
            }
        }

        binding.author.text = getString(R.string.from_user, bean.stylistInfo.username)
        binding.themeTitle.text = bean.title
        // screenType 1, 2 and 3 pick the portrait, landscape or both-orientation icon; any other
        // value clears the background.
        when (bean.screenType) {
            1 -> binding.orientation.setBackgroundResource(R.drawable.ic_screen_port)
            2 -> binding.orientation.setBackgroundResource(R.drawable.ic_screen_land)
            3 -> binding.orientation.setBackgroundResource(R.drawable.ic_screen_land_port)
            else -> binding.orientation.background = null
        }
        if (bean.topicTitle.isEmpty()) {
            // post queues the visibility task on the view's message queue, so it runs after the
            // current pass rather than at once.
            binding.root.post(ThemeDetailVisibilityTask(binding, 0))
        } else {
            binding.topic.text = bean.topicTitle
        }
        //超过一万时以w为单位显示
        if (bean.useCount >= 10000) {
            val df = DecimalFormat("#0.00")
            // For example, a useCount of 15000 gives 1.5, which is shown as "1.50".
            val wNumber = df.format(bean.useCount / 10000f)
            binding.useNumber.text = getString(R.string.like_number_w, wNumber)
        } else {
            binding.useNumber.text = getString(R.string.like_number, "${bean.useCount}")
        }
        // 无可用支付方案
        val payScheme = bean.paySchemeList.firstOrNull { it.available == 1 }
        // This takes the first plan with available == 1. When there is none, including an empty
        // list, the normal view is shown and the method returns early, so the trial, buyed and
        // status handling below is skipped.
        if (payScheme == null) {
            binding.normalGroup.show()
            binding.payGroup.gone()
            binding.root.post(ThemeDetailVisibilityTask(binding, 1))
            return
        }

        // The adapter receives every plan, including unavailable ones, which it draws disabled.
        priceAdapter.setDataList(bean.paySchemeList)
        // 如果最后一个价格是可以使用的，则默认选中
        if (bean.paySchemeList[priceAdapter.itemCount - 1].available == 1) {
            // With three plans and the last one available, index 2 is preselected. Otherwise
            // selectedIndex keeps its earlier value, which starts at -1.
            priceAdapter.selectedIndex = priceAdapter.itemCount - 1
            priceAdapter.notifyDataSetChanged()
        }

        // When opened for payment, the argument pay URL is shown at once. If that URL is empty,
        // showPayQrCode instead posts status 1. The selected plan's price is then shown, or a
        // toast asks the user to pick a plan.
        if (themePay) {
            payUrl?.let {
                showPayQrCode(it)
            }
            themeGoodsDetail?.let {
                val selectedIndex = priceAdapter.selectedIndex
                if (selectedIndex == -1) {
                    ToastUtils.showShort(requireContext().resources.getString(R.string.please_select_purchase_plan))
                } else {
                    val paySchemeBean = it.paySchemeList[selectedIndex]
                    showPrice(paySchemeBean.price)
                }
            }
        }

        //是否已经试用过
        if (bean.isTrial == 1) {
            binding.tryUse.disable()
            binding.tryUse.text = getString(R.string.trial_used)
        } else {
            binding.tryUse.enable()
            binding.tryUse.text = getString(R.string.str_try_use)
        }

        if (buyed) {
            showApplyMode()
        }

        // A status of 0 disables buy-again; any other value enables it.
        if (bean.status == 0) {
            binding.buyAgain.disable()
        } else {
            binding.buyAgain.enable()
        }

    }

    fun showPayQrCode(payUrlBean: PayUrl) {
        this@ThemeDetailFragment.payUrl = payUrlBean
        val url = payUrlBean.url
        // A non-empty URL switches to the payment view and disables buy while the QR code is
        // shown.
        if (url.isNotEmpty()) {
            binding.normalGroup.gone()
            binding.llyVipBuy.gone()
            binding.payGroup.show()
            binding.buy.disable()
            binding.ivQrcode.setImageBitmap(
                QRCodeUtil.createQRCodeBitmap(
                    binding.root.context,
                    url,
                    App.instance.toPx(166),
                    App.instance.toPx(166)
                )
            )
            // The old timer is cancelled first, so only one Timer polls. The first poll runs after
            // 1000 ms and then every 1000 ms.
            payStatusTimer?.cancel()
            payStatusTimer = Timer()
            payStatusTimer?.schedule(object : TimerTask() {
                override fun run() {
                    payStatusTimerTask.run()
                }
            }, 1000, 1000)
        } else {
            // An empty URL skips the QR code and sets payStatus to status 1 directly, which the
            // payStatus observer then receives.
            viewModel.payStatus.value = PayStatus.newBuilder().apply { status = 1 }.build()
        }
    }

    /**
     * Relabels buy as apply and hides the payment, price list, trial and buy-again controls.
     */
    fun showApplyMode() {
        binding.normalGroup.show()
        binding.payGroup.gone()
        binding.priceRlv.gone()
        binding.buy.enable()
        binding.buy.text = getString(R.string.wallpaper_apply_imme)
        binding.tryUse.gone()
        binding.buyAgain.gone()
    }

    class PriceItemViewHolder(val binding: LayoutThemePriceBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the plans and the selected index. Callers set selectedIndex and refresh; the adapter
     * never changes it itself.
     */
    class PriceItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        internal val items = arrayListOf<PayScheme>()
        var onItemClickListener: ((PayScheme, position: Int) -> Unit)? = null
        /**
         * -1 means no plan is selected.
         */
        var selectedIndex = -1 // Variable to keep track of selected item index

        /**
         * Replaces the whole list and refreshes every row.
         */
        fun setDataList(newItems: List<PayScheme>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = LayoutThemePriceBinding.inflate(inflater)
            return PriceItemViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val holder1 = holder as PriceItemViewHolder
            val itemData = items[position]
            // Every bind reads the current selection, so a change needs a notify call to redraw
            // the rows.
            val selectedIndex2 = selectedIndex
            holder1.binding.apply {
                // Prices are in hundredths: an originalPrice of 2500 shows as a struck-through
                // "￥25.00".
                val amount = DecimalFormat("#0.00").format(itemData.originalPrice / 100f)
                originPriceText.text = SpanUtils().append("￥$amount").setStrikethrough().create()
                val amount2 = DecimalFormat("#0.00").format(itemData.price / 100f)
                priceText.text = "￥$amount2"
                // The discount is multiplied by ten and shown with one decimal place.
                val aginAmount = DecimalFormat("#0.0").format(itemData.discount * 10)
                discount.text = discount.context.getString(R.string.discount, aginAmount)
                if (itemData.originalPrice == itemData.price) { // 原价等于折后价不显示折扣信息
                    discount.gone()
                } else {
                    discount.show()
                }
                timeText.text = itemData.title.toString()
                // Plans with available == 2 are drawn disabled and never marked selected. Any
                // other value is enabled and marked selected only at the chosen index.
                if (itemData.available == 2) {
                    llPrice.setBackgroundResource(R.drawable.shape_theme_price_view_bg_disable)
                    llPrice.disable()
                } else {
                    llPrice.setBackgroundResource(R.drawable.selector_theme_price_view_bg)
                    llPrice.enable()
                    llPrice.isSelected = (position == selectedIndex2) // Set selected state
                }
                // Each bind attaches a new listener that holds this row's item and position, so
                // recycled holders report their current data.
                llPrice.setOnClickListener(PriceClickListener(itemData, onItemClickListener, position))
            }
        }
    }
}
