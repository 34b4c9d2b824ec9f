/*
 * Shows one store theme and lets the user apply it, try it or open a purchase screen.
 * onViewCreated reads the theme id, registers for pay-success callbacks, wires the buttons, then
 * observes account and view-model data and connects the loading view. A non-null user-info
 * emission leads through requestData and fetchThemeDetail to the view model, whose themeDetailData
 * result is cached in themeDetail and drives the icon and which buttons are shown. The pay
 * listener added in onViewCreated is removed in onDestroyView, so each view registers once.
 */
package com.drarotia.launcher.main.themestore.v2.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.sf.base.Theme
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.disable
import com.drarotia.launcher.base.extensions.enable
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentThemeDetailV2Binding
import com.drarotia.launcher.main.location.utils.LogUtil
import com.drarotia.launcher.main.themestore.theme.widget.ThemeLoadingDialog
import com.drarotia.launcher.main.themestore.v2.pay.PaySuccessManager
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.router.navigation
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.account.login.ex.checkLogin
import com.drarotia.launcher.service.home.skin.SkinService

class ThemeDetailFragment : Fragment(), PaySuccessManager.PaySuccessListener {
    companion object {
        /**
         * Fallback theme id when the fragment has no arguments; Bundle.getInt also yields 0 for a
         * missing key, so both cases end at 0.
         */
        const val defaultIntValue = 0
    }
    private var themeId = defaultIntValue
    private val logTag = "ThemeDetailFragment"
    /**
     * Stays null until the view model first emits; the click handlers that use it skip their
     * action while it is null.
     */
    private var themeDetail: Theme.ThemeGoodsDetail? = null
    /**
     * Lazy, so one binding is inflated per fragment instance and onCreateView hands back the same
     * root every time it is called.
     */
    private val binding by lazy {
        LayoutFragmentThemeDetailV2Binding.inflate(layoutInflater)
    }
    private val viewModel: ThemeDetailViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        themeId = arguments?.getInt("theme_id") ?: defaultIntValue
        LogUtil.d(logTag, "themeId:$themeId")
        // Must stay paired with the removal in onDestroyView, or onPaySuccess could run against a
        // destroyed view.
        PaySuccessManager.listeners.add(this)
        initView()
        initData()
        initLoading()
    }

    private fun initView() {
        binding.apply {
            userAvatar.load(R.drawable.icon_default_head_home) {
                transform(CircleCrop())
            }
            tvCancel.setOnClickListener {
                // Returns early while isThrottled(500L) is true, so quick repeat taps do nothing;
                // every click handler here uses the same guard.
                if (isThrottled(500L)) return@setOnClickListener
                activity?.finish()
            }
            // Applies with mode 2. If a trial theme is active, a confirm dialog first calls
            // restoreLastTheme, and only then shows the loading dialog; cancelling leaves
            // everything unchanged.
            middleApply.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                if (context != null) {
                    if (SkinService.getInstance().isTryUseActive()) {
                        CommonDialog.show(CommonDialog(requireContext())) {
                            title = context.getString(R.string.switch_theme_try_use_title)
                            content =
                                context.getString(R.string.switch_theme_try_use_tip)
                            confirmText = context.getString(R.string.confirm)
                            cancelText = context.getString(R.string.cancel)
                            onConfirm = {
                                SkinService.getInstance().restoreLastTheme()
                                themeDetail?.let { detail ->
                                    ThemeLoadingDialog.show(
                                        requireContext(), 2, detail
                                    )
                                }
                            }

                        }
                    } else {
                        themeDetail?.let {
                            ThemeLoadingDialog.show(requireContext(), 2, it)
                        }
                    }
                }

            }
            // Same flow as middleApply but passes mode 1 to ThemeLoadingDialog; here the context
            // check sits inside the trial branch, and the else branch checks it through
            // context?.let.
            tryUse.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                if (SkinService.getInstance().isTryUseActive()) {
                    if (context != null) {
                        CommonDialog.show(CommonDialog(requireContext())) {
                            title = context.getString(R.string.switch_theme_try_use_title)
                            content =
                                context.getString(R.string.switch_theme_try_use_tip)
                            confirmText = context.getString(R.string.confirm)
                            cancelText = context.getString(R.string.cancel)
                            onConfirm = {
                                SkinService.getInstance().restoreLastTheme()
                                themeDetail?.let { detail ->
                                    ThemeLoadingDialog.show(
                                        requireContext(), 1, detail
                                    )
                                }
                            }

                        }
                    }
                } else {
                    themeDetail?.let { detail ->
                        context?.let {
                            ThemeLoadingDialog.show(
                                requireContext(), 1, detail
                            )
                        }
                    }
                }


            }
            buy.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                // 打开购买页面
                val bundle = Bundle()
                // themeDetail may still be null if data has not arrived, in which case a null
                // value goes under "theme_goods".
                bundle.putSerializable("theme_goods", themeDetail)
                this@ThemeDetailFragment.navigation("drarotia://launcher/pay/detail", bundle)
            }
            // Tapping the background closes the activity, the same as tvCancel.
            rootLayout.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                activity?.finish()
            }
        }

    }

    private fun initData() {
        // Every non-null user-info value refetches, so a login or account change reloads the
        // detail; null emissions are ignored.
        AccountService.getInstance().userInfoData.observe(viewLifecycleOwner) {
            it?.let {
                requestData()
            }
        }

        viewModel.themeDetailData.observe(viewLifecycleOwner) { detail ->
            LogUtil.d("TsLog", "updateThemeDetail-->bean=$detail")
            themeDetail = detail
            // Ids -2 and -1 use bundled drawables instead of a cover URL; any other id loads
            // detail.cover. The second argument 6 is passed to load the same way in all three
            // cases.
            when (detail.id) {
                -2 -> {
                    binding.icon.load(R.drawable.icon_laboratory_theme1, 6)
                }

                -1 -> {
                    binding.icon.load(R.drawable.icon_laboratory_theme_default, 6)
                }

                else -> {
                    binding.icon.load(detail.cover, 6)
                }
            }
            // Picks the first pay scheme whose available flag is 1. For example, schemes with
            // flags [0, 1] give the second one, and the trial state below is set; an empty list or
            // all zeros gives null and the apply-only layout.
            val available = detail.paySchemeList.firstOrNull { it.available == 1 }
            if (available == null) {
                // Posted to the root, so the visibility change runs on a later pass of the UI
                // thread rather than inside the observer call.
                binding.root.post {
                    binding.buy.hide()
                    binding.tryUse.hide()
                    binding.middleApply.show()
                    binding.tvCancel.show()
                }
                // Leaves the observer without touching tryUse's enabled state or text.
                return@observe
            }
            // isTrial == 1 marks the trial as used: tryUse is disabled and relabelled; any other
            // value re-enables it, which resets the button on a later emission.
            if (detail.isTrial == 1) {
                binding.tryUse.disable()
                binding.tryUse.text = getString(R.string.trial_used)
            } else {
                binding.tryUse.enable()
                binding.tryUse.text = getString(R.string.str_try_use)
            }
        }
    }

    private fun initLoading() {
        binding.apply {
            // centerLayout is handed to load.init, and its retry action calls requestData, so a
            // retry goes through the same login check as the first request.
            load.init(centerLayout) {
                requestData()
            }
            // Callbacks are given in loading, content, error order; the view model decides when
            // each runs.
            viewModel.setLoadCallbacks(
                { load.showLoading() },
                { load.showContent() },
                { load.showError() }
            )
        }
    }

    private fun requestData() {
        // With a session already present, the fetch runs at once; otherwise the fetch is handed to
        // checkLogin as its callback.
        if (AccountService.getInstance().isLogin()) {
            // 进详情页时候已经登录了
            fetchThemeDetail()
            return
        }
        requireContext().checkLogin {
            fetchThemeDetail()
        }
    }

    private fun fetchThemeDetail() {
        // Uses the themeId read in onViewCreated, so 0 is requested when no id was passed.
        viewModel.requestThemeDetail(themeId)
    }

    override fun onPaySuccess() {
        // Pay callbacks can arrive while the fragment is detached; these guards keep
        // requireContext below from throwing.
        if (!isAdded) return
        if (context == null) return
        val customDialog = CommonDialog(requireContext())
        CommonDialog.show(customDialog) {
            icon = ContextCompat.getDrawable(context, R.drawable.icon_theme_buy_success)
            title = getString(R.string.str_buy_success)
            confirmText = getString(R.string.str_to_apply)
            cancelText = getString(R.string.cancel)
            // Confirm switches the buttons to the apply-only layout, then runs the same apply flow
            // as middleApply with mode 2, including the trial-restore prompt.
            onConfirm = {
                this@ThemeDetailFragment.binding.buy.enable()
                this@ThemeDetailFragment.binding.buy.hide()
                this@ThemeDetailFragment.binding.tryUse.hide()
                this@ThemeDetailFragment.binding.middleApply.show()
                this@ThemeDetailFragment.binding.tvCancel.show()
                if (this@ThemeDetailFragment.context != null) {
                    // 有试用但是未重置
                    if (SkinService.getInstance().isTryUseActive()) {
                        CommonDialog.show(CommonDialog(requireContext())) {
                            title = context.getString(R.string.switch_theme_try_use_title)
                            content =
                                context.getString(R.string.switch_theme_try_use_tip)
                            confirmText = context.getString(R.string.confirm)
                            cancelText = context.getString(R.string.cancel)
                            onConfirm = {
                                SkinService.getInstance().restoreLastTheme()
                                themeDetail?.let { detail ->
                                    ThemeLoadingDialog.show(
                                        requireContext(), 2, detail
                                    )
                                }
                            }

                        }
                    } else {
                        themeDetail?.let {
                            ThemeLoadingDialog.show(requireContext(), 2, it)
                        }
                    }
                }
            }
            // Cancel switches to the same apply-only layout without applying, and dismisses the
            // dialog itself.
            onCancel = {
                this@ThemeDetailFragment.binding.buy.enable()
                this@ThemeDetailFragment.binding.buy.hide()
                this@ThemeDetailFragment.binding.tryUse.hide()
                this@ThemeDetailFragment.binding.middleApply.show()
                this@ThemeDetailFragment.binding.tvCancel.show()
                customDialog.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters so later purchases no longer reach this fragment once its view is gone.
        PaySuccessManager.listeners.remove(this)
    }
}
