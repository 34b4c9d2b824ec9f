/*
 * Shows a dialog for one store wallpaper. Once the user is logged in, it loads the wallpaper's
 * detail through WallpaperDetailViewModel. It then shows the image, author, usage count and price
 * list, and lets the user preview, try or buy the wallpaper. Three LiveData observers set up in
 * initViews drive the screen: updateThemeDetail handles a loaded detail, showPayQrCode handles a
 * payment URL and updatePayStatus handles a payment result. Payment draws the URL as a QR code and
 * polls the order status once a second on a Timer until status 1 arrives, then the buttons switch
 * to the apply state.
 */
package com.drarotia.launcher.main.wallpaper

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.media3.container.ServiceShortcuts
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.sf.base.Theme
import com.sf.base.WallpaperStoreOuterClass
import com.sf.base.payStatus
import com.sf.base.payUrl
import com.sf.base.wallpaperStoreDetail
import com.sf.base.wallpaperStoreImage
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventFragmentFinish
import com.drarotia.launcher.base.EventWallpaperDetailFinish
import com.drarotia.launcher.base.extensions.click
import com.drarotia.launcher.base.extensions.disable
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.enable
import com.drarotia.launcher.base.extensions.fadeOut
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.databinding.LayoutFragmentWallpaperDetailBinding
import com.drarotia.launcher.databinding.LayoutThemePriceBinding
import com.drarotia.launcher.main.filemanager.helper.FileTypeUtil
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.main.themestore.helper.LoginDialogHelper
import com.drarotia.launcher.main.themestore.viewmodel.WallpaperDetailViewModel
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.main.widgets.ProgressDialogWrapper
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.home.skin.bean.ThemeWetapBean
import com.drarotia.launcher.service.utils.QRCodeUtil
import com.drarotia.launcher.service.wallpaper.WallpaperService
import org.greenrobot.eventbus.Subscribe
import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask

class WallpaperDetailFragment : BaseDialogFragment() {
    internal lateinit var binding: LayoutFragmentWallpaperDetailBinding

    private var wallpaperId: String = ""

    //商品id
    private var goodsId: Int = 0
    /**
     * Set from the "wallpaper_pay" argument; when true, the payment QR code for the order passed
     * in the arguments is shown as soon as the detail has loaded.
     */
    private var payFlag: Boolean = false
    /**
     * Last loaded detail, written only by updateThemeDetail; openPreview and toTryUseWallpaper do
     * nothing with it while it is still null.
     */
    internal var detail: WallpaperStoreOuterClass.WallpaperStoreDetail? = null
    private var payUrl: Theme.PayUrl? = null

    /**
     * At most one polling timer exists at a time: showPayQrCode cancels the old one before
     * creating another, and success or view destruction cancels it and clears the field.
     */
    private var payTimer: Timer? = null

    /**
     * True once payment succeeded or the caller says the item was already bought; buyAgain resets
     * it before reloading.
     */
    internal var isBuyed = false
    /**
     * Guards toTryUseWallpaper against a second start; only the completion callback of
     * tryUseWallpaper sets it back to false.
     */
    internal var isApplying = false

    internal var progressDialog: ProgressDialogWrapper? = null

    internal var mSelectPayScheme: WallpaperStoreOuterClass.WallpaperStorePayScheme? = null

    /**
     * Builds a reduced copy of the detail (ids, image URLs, average colour, dark mode), passes it
     * as a JSON string under "key_wallpaper" to the preview route, then closes this dialog. With
     * no detail it only dismisses; if anything throws, runCatching swallows it and dismiss is
     * skipped.
     */
    internal fun openPreview() {
        runCatching {
            detail?.run {
                val activity = requireContext()
                val bundle = Bundle()
                val wallpaper = wallpaperStoreDetail {
                    id = this@run.id
                    goodsId = this@run.goodsId
                    image = wallpaperStoreImage {
                        this.url = this@run.image.url
                        this.urlThumnail = this@run.image.urlThumnail
                        // Unlike the other image fields, a missing blur URL falls back to an empty
                        // string.
                        this.urlBlur = this@run.image?.urlBlur ?: ""
                        this.avgColor = this@run.image.avgColor
                    }
                    darkMode = this@run.darkMode
                }
                // A JSON String is stored through putSerializable, which works because String is
                // Serializable.
                bundle.putSerializable(
                    "key_wallpaper",
                    GsonUtils.toJson(wallpaper)
                )
                activity.navigationV2("drarotia://launcher/wallpaper/preview", bundle)
            }
            dismiss()
        }
    }

    private val viewModelLazy = viewModels<WallpaperDetailViewModel>()

    /**
     * Both EventBus subscriptions only close the dialog; they are delivered because
     * isEventBusEnabled returns true.
     */
    @Subscribe
    fun finish(event: EventWallpaperDetailFinish) {
        dismiss()
    }

    override fun initViews() {
        binding = LayoutFragmentWallpaperDetailBinding.bind(rootView)
        rootView.setBackgroundResource(Colors.colorBlack01_60)

        // Missing arguments leave wallpaperId empty and goodsId at 0; getInt also returns 0 when
        // only the key is absent.
        arguments?.getString("wallpaper_id")?.let {
            wallpaperId = it
        }
        goodsId = arguments?.getInt("wallpaper_goods_id") ?: DEFAULT_ZERO
        payFlag = arguments?.getBoolean("wallpaper_pay", false) ?: false
        isBuyed = arguments?.getBoolean("isBuyed", false) ?: false

        val orderId = arguments?.getString("order_id") ?: ""
        val url =
            arguments?.getString("order_pay_url") ?: ""

        // Built even when no order was passed, so payUrl is never null after initViews; both
        // fields are then empty strings.
        payUrl = payUrl {
            this.url = url
            this.orderSn = orderId
        }

        binding.run {
            rootLayout.click {
                dismiss()
            }
            buy.setOnClickListener(PayClickListener(this@WallpaperDetailFragment, this))
            // Buying again restores the purchase controls and reloads the detail, which redraws
            // the price list from fresh data.
            buyAgain.click {
                isBuyed = false
                priceRlv.show()
                tryUse.show()
                buyAgain.hide()
                checkLoginAndLoad()
            }
            topic.click {
                openPreview()
            }
            tryUse.setOnClickListener(TryUseClickListener(this@WallpaperDetailFragment))
            middleApply.click {
                checkTryUseBeforeSwitchWallpaper()
            }
            load.init(centerLayout) {
                dismiss()
            }
        }

        // Observers are registered before checkLoginAndLoad so that the first detail response is
        // not missed.
        getViewModel().run {
            setLoadCallbacks(
                {
                    binding.load.showLoading()
                },
                {
                    binding.load.showError()
                },
                {
                    binding.load.showContent()
                })

            binding.priceRlv.adapter = priceAdapter
            // The adapter calls back with the clicked scheme and its position, which
            // PriceSelectAction receives as (index, scheme).
            priceAdapter.onItemClick = { wallpaperStorePayScheme, index ->
                PriceSelectAction(this@WallpaperDetailFragment)(index, wallpaperStorePayScheme)
            }
            wallpaperDetailLiveData.observe(this@WallpaperDetailFragment) {
                updateThemeDetail(it)
            }
            payUrlLiveData.observe(this@WallpaperDetailFragment) {
                showPayQrCode(it)
            }
            payStatusLiveData.observe(this@WallpaperDetailFragment) {
                updatePayStatus(it)
            }

            checkLoginAndLoad()
        }
    }

    internal val priceAdapter = PriceItemAdapter()

    /**
     * Polls the status of the order currently in payUrl. It is never scheduled itself: a
     * java.util.TimerTask can be scheduled only once, so showPayQrCode wraps each run in a fresh
     * TimerTask.
     */
    private val payStatusTimerTask: TimerTask = object : TimerTask() {
        override fun run() {
            payUrl?.run {
                getViewModel().requestThemePayStatus(orderSn)
            }
        }
    }

    @Subscribe
    fun popUpFragment(event: EventFragmentFinish) {
        dismiss()
    }

    private val loginViewModelLazy = viewModels<LoginViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_wallpaper_detail
    }

    internal fun getViewModel() = viewModelLazy.value

    /**
     * Sends the same detail request as the logged-in branch of checkLoginAndLoad.
     */
    internal fun afterLogin() {
        getViewModel().requestWallpaperDetail(goodsId, wallpaperId)
    }

    /**
     * Logged-in users get the detail request straight away. Otherwise the content fades out and a
     * login dialog is shown with a ToLoginCallback holding this fragment. A failure to show the
     * dialog is only printed, which leaves the content faded.
     */
    internal fun checkLoginAndLoad() {
        if (ServiceShortcuts.isLoggedIn(AccountService.Companion)) {
            getViewModel().requestWallpaperDetail(goodsId, wallpaperId)
        } else {
            binding.run {
                rootLayout.fadeOut()
                try {
                    LoginDialogHelper(
                        requireContext(),
                        loginViewModelLazy.value,
                        this@WallpaperDetailFragment,
                        ToLoginCallback(this@WallpaperDetailFragment)
                    ).show()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Example: trialDuration 600000 ms, started 100000 ms ago, leaves 500000 ms, so the
     * confirmation dialog opens instead of the preview. With no trial info, or with the time used
     * up, the preview opens directly.
     */
    internal fun checkTryUseBeforeSwitchWallpaper() {
        val info = WallpaperService.instance.getTryUseInfo()
        if (info != null) {
            val elapsed = System.currentTimeMillis() - info.startTimestamp
            // a trial wallpaper is still running: ask before switching
            if (info.trialDuration - elapsed > 0L) {
                CommonDialog.configureAndShow(CommonDialog(requireContext()), TryUseDialogConfigurator(this))
                return
            }
        }
        openPreview()
    }

    /**
     * Shows a progress dialog, asks the server to register the trial, and applies the wallpaper
     * when goodsResourceLiveData emits. The observer is tied to the view lifecycle, and LiveData
     * also delivers any value it already holds as soon as the observer is added.
     */
    internal fun toTryUseWallpaper() {
        if (isApplying) {
            return
        }
        isApplying = true
        runCatching {
            detail?.let { bean ->
                val wrapper = ProgressDialogWrapper(requireContext())
                wrapper.updateMessage(getString(R.string.wallpaper_select_process))
                wrapper.show()
                progressDialog = wrapper
                getViewModel().requestWallpaperGoodsTrial(bean.goodsId, bean.id)
                getViewModel().goodsResourceLiveData.observe(viewLifecycleOwner) {
                    tryUseWallpaper(bean)
                }
            }
        }
    }

    /**
     * The completion callback closes the progress dialog, clears the isApplying guard and closes
     * this fragment, in that order.
     */
    internal fun tryUseWallpaper(bean: WallpaperStoreOuterClass.WallpaperStoreDetail) {
        WallpaperService.instance.tryUse(requireContext(), bean) {
            progressDialog?.dismiss()
            progressDialog = null
            isApplying = false
            dismiss()
        }
    }

    /**
     * Only status 1 counts as paid; any other value leaves the timer polling. The confirmation
     * dialog is skipped when the fragment is no longer attached, and in that case the apply state
     * is not shown either.
     */
    internal fun updatePayStatus(status: Theme.PayStatus) {
        if (status.status == 1) {
            payTimer?.cancel()
            payTimer = null
            isBuyed = true
            if (isAdded) {
                CommonDialog.show(CommonDialog(requireContext())) {
                    showApplyState()
                }
            }
        }
    }

    internal fun updateThemeDetail(bean: WallpaperStoreOuterClass.WallpaperStoreDetail) {
        LogUtils.i("updateThemeDetail-->bean=$bean")
        detail = bean
        binding.run {
            // Compares this wallpaper's id against the one WallpaperService reports as in use.
            if (bean.id == WallpaperService.usingWallpaperId) {
                // the wallpaper in use: show the background of the active skin
                val bg = when (val theme = SkinService.instance.currentTheme) {
                    is Theme1Bean -> if (ScreenUtils.isLandscape()) theme.landBean?.bg else theme.portBean?.bg
                    is Theme2Bean -> if (ScreenUtils.isLandscape()) theme.landBean?.bg else theme.portBean?.bg
                    is ThemeWetapBean -> if (ScreenUtils.isLandscape()) theme.landBean?.bg else theme.portBean?.bg
                    else -> ""
                }
                val themeName = ServiceShortcuts.homeThemeName(HomeThemeService.Companion)
                // A background path that is not an existing file falls back to a bundled default
                // chosen by home theme name; a theme name not listed here leaves the icon
                // unchanged.
                if (FileUtils.isFile(bg)) {
                    icon.load(bg, 8)
                } else if (themeName == "theme_1") {
                    icon.load(R.drawable.theme1_wallpaper_default_bg, 8)
                } else if (themeName == "theme_2") {
                    icon.load(R.drawable.theme2_wallpaper_default_bg, 8)
                } else if (themeName == "theme_0") {
                    icon.load(R.drawable.wallpaper_default_bg, 8)
                } else if (themeName == "theme_3") {
                    icon.load(R.drawable.theme3_wallpaper_default_bg, 8)
                } else if (themeName == "theme_4") {
                    icon.load(R.drawable.theme4_wallpaper_default_bg, 8)
                }
            } else {
                // Any other wallpaper loads its own image, with urlThumnail passed as the third
                // argument. A URL that FileTypeUtil.isVideoFile flags is first run through
                // WallpaperHelper.replaceExtensionWithJpg.
                val url = bean.image?.url
                val source = if (FileTypeUtil.isVideoFile(url)) WallpaperHelper.replaceExtensionWithJpg(url) else url
                icon.load(source, 8, bean.image?.urlThumnail)
            }

            val avatarUrl = bean.stylistInfo.avatar
            if (avatarUrl.isNullOrEmpty()) {
                avatar.load(R.drawable.ic_author_default, loadBuilder = DefaultAvatarCircleCrop)
            } else {
                avatar.load(bean.stylistInfo.avatar, loadBuilder = StylistAvatarCircleCrop)
            }

            author.text = getString(R.string.contribution_from, bean.stylistInfo.username)
            themeTitle.text = bean.title
            if (bean.topicTitle.isEmpty()) {
                root.post {
                    topic.hide()
                }
            } else {
                topic.text = bean.topicTitle
            }

            // At 10000 and above the count goes through formatRatio against 10000 with two
            // decimals and the likes_w_format string; 9999 still uses the plain like_count_format.
            if (bean.useCount >= 10000) {
                val format = DecimalFormat("#0.00")
                val count = ServiceShortcuts.formatRatio(bean.useCount.toFloat(), 10000f, format)
                useNumber.text = getString(R.string.likes_w_format, count)
            } else {
                useNumber.text = getString(R.string.like_count_format, bean.useCount)
            }

            // no purchasable scheme: show the plain layout only
            if (bean.paySchemeList.firstOrNull { it.available == 1 } == null) {
                normalGroup.show()
                payGroup.hide()
                root.post {
                    priceRlv.hide()
                }
                return
            }

            priceAdapter.setData(bean.paySchemeList)
            // Preselects the last scheme, but only if it is available. The guard above ensures at
            // least one available scheme exists, so the list is not empty and index is at least 0.
            // selectedIndex is not reset by setData, so a value from an earlier load or click is
            // kept when the last scheme is unavailable.
            val index = bean.paySchemeList.size - 1
            if (priceAdapter.items[index].available == 1) {
                priceAdapter.selectedIndex = index
                priceAdapter.notifyDataSetChanged()
            }
            // A value of -1 means nothing is selected, and the button then shows the generic
            // purchase label.
            if (priceAdapter.selectedIndex == -1) {
                buy.text = getString(R.string.purchase)
            } else {
                val scheme = bean.paySchemeList[index]
                val format = DecimalFormat("#0.00")
                val price = ServiceShortcuts.formatRatio(scheme.price.toFloat(), 100f, format)
                buy.text = "购买￥$price"
            }

            // Runs after the price list is set up so that the QR layout replaces it; with an empty
            // URL, showPayQrCode marks the order as paid instead.
            if (payFlag) {
                payUrl?.let {
                    showPayQrCode(it)
                }
            }

            if (bean.isTrial == 1) {
                tryUse.disable()
                tryUse.text = getString(R.string.trial_used)
            } else {
                tryUse.enable()
                tryUse.text = getString(R.string.str_try_use)
            }

            // Comes after the price and trial setup so that the apply layout overrides their
            // visibility.
            if (isBuyed) {
                showApplyState()
            }

            if (bean.status == 0) {
                buyAgain.disable()
            } else {
                buyAgain.enable()
            }
        }
    }

    /**
     * A non-empty URL swaps the plain layout for a 166 dp QR code, disables buying and starts
     * polling after 1000 ms, then every 1000 ms. An empty URL pushes status 1 into
     * payStatusLiveData, so the observer handles it as a completed payment.
     */
    internal fun showPayQrCode(bean: Theme.PayUrl) {
        payUrl = bean
        binding.run {
            if (bean.url.isNotEmpty()) {
                normalGroup.hide()
                payGroup.show()
                buy.disable()
                val url = bean.url
                val width = ServiceShortcuts.dpToPx(App.Companion, 166)
                val height = dpToPx(App.getInstance(), 166)
                ivQrcode.setImageBitmap(QRCodeUtil.createQRCodeBitmap(root.context, url, width, height))

                // A cancelled java.util.Timer cannot take new tasks, so a new Timer is created
                // each time.
                payTimer?.cancel()
                payTimer = Timer()
                payTimer?.schedule(object : TimerTask() {
                    override fun run() {
                        payStatusTimerTask.run()
                    }
                }, 1000, 1000)
            } else {
                getViewModel().run {
                    payStatusLiveData.value = payStatus {
                        status = 1
                    }
                }
            }
        }
    }

    /**
     * Switches the buy button to "apply now", hides the price list and trial button, and shows
     * buy-again; used after a purchase and for items loaded as already bought.
     */
    internal fun showApplyState() {
        binding.apply {
            normalGroup.show()
            payGroup.hide()
            priceRlv.hide()
            buy.enable()
            buy.text = getString(R.string.apply_now)
            tryUse.hide()
            buyAgain.show()
        }
    }

    /**
     * Stops polling so that the timer thread no longer calls the view model once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        payTimer?.cancel()
        payTimer = null
    }

    override fun isEventBusEnabled(): Boolean = true

    class PriceItemViewHolder(val binding: LayoutThemePriceBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the pay schemes and one selected position, where -1 means none. Clicks are passed to
     * onItemClick; the adapter does not change selectedIndex itself.
     */
    class PriceItemAdapter : RecyclerView.Adapter<PriceItemViewHolder>() {
        val items = arrayListOf<WallpaperStoreOuterClass.WallpaperStorePayScheme>()

        var selectedIndex = -1

        var onItemClick: ((WallpaperStoreOuterClass.WallpaperStorePayScheme, index: Int) -> Unit)? =
            null

        @SuppressLint("NotifyDataSetChanged")
        fun setData(items: List<WallpaperStoreOuterClass.WallpaperStorePayScheme>) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PriceItemViewHolder {
            val binding = LayoutThemePriceBinding.inflate(LayoutInflater.from(parent.context))
            return PriceItemViewHolder(binding)
        }

        override fun getItemCount(): Int = items.size

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: PriceItemViewHolder, position: Int) {
            val item = items[position]
            // The selection and callback are read once per bind, so a row's click handler keeps
            // the callback that was set when the row was last bound.
            val itemSelectedIndex = selectedIndex
            val itemOnClickCall = onItemClick
            holder.binding.run {
                val df = DecimalFormat("#0.00")
                val originPrice = ServiceShortcuts.formatRatio(
                    item.originalPrice.toFloat(),
                    100f, df
                )
                originPriceText.text = SpanUtils()
                    .append("￥$originPrice").setStrikethrough()
                    .create()

                // Re-applies the same two-decimal pattern after the strikethrough price, because
                // df is reused below with a one-decimal pattern.
                df.applyPattern("#0.00")
                val currentPrice = ServiceShortcuts.formatRatio(item.price.toFloat(), 100f, df)
                priceText.text = "￥$currentPrice"

                df.applyPattern("#0.0")
                // Scaled by 10 and shown with one decimal, so a discount of 0.85 becomes "8.5折".
                val discountValue = df.format(item.discount * 10)
                discount.text = "${discountValue}折"
                // The discount badge is hidden when the sale price equals the original price.
                if (item.originalPrice == item.price) {
                    discount.hide()
                } else {
                    discount.show()
                }
                timeText.text = item.title.toString()

                // Value 2 marks an unavailable scheme: it uses the disabled background and never
                // shows as selected; any other value is selectable.
                if (item.available == 2) {
                    llPrice.setBackgroundResource(R.drawable.shape_theme_price_view_bg_disable)
                    llPrice.disable()
                } else {
                    llPrice.setBackgroundResource(R.drawable.selector_theme_price_view_bg)
                    llPrice.enable()
                    llPrice.isSelected = position == itemSelectedIndex
                }

                llPrice.click {
                    itemOnClickCall?.invoke(item, position)
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_ZERO = 0
    }
}
