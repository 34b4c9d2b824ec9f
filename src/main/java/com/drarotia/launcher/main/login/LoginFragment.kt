/*
 * Shows the launcher's account screen and switches between a QR-code login panel and a logged-in
 * profile panel, driven by the LiveData in AccountService. initViews subscribes to the login-info
 * and user-info streams and starts a user-info fetch. Login-info changes go to checkLogin, which
 * clears or starts the LoginViewModel's QR request. User-info changes go to updateInfo, which
 * fills the profile, wires the logout, log-upload, edit and renewal clicks, and puts a VIP or
 * non-VIP child fragment into the logged_in container. When KEY_LOGIN_AUTO_FINISH is set, the
 * fragment finishes its activity once the user is logged in and reports the login state as a
 * fragment result on pause.
 */
package com.drarotia.launcher.main.login

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.sf.base.User
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.EventNetStateEnable
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.load
import com.drarotia.launcher.base.extensions.setOnClickListeners
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentLoginBinding
import com.drarotia.launcher.main.login.vip2.NonVipChildFragment
import com.drarotia.launcher.main.login.vip2.VipChildFragment
import com.drarotia.launcher.main.login.vip2.renewal.RenewalDialog
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.shadow.getThemeGoodsDetailStore2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe

class LoginFragment : BaseFragment() {

    /**
     * REQUEST_KEY_LOGIN_RESULT and KEY_LOGIN_STATE name the fragment result sent from onPause,
     * while KEY_LOGIN_AUTO_FINISH and KEY_THEME_DETAIL are read from the fragment arguments.
     */
    companion object {
        const val REQUEST_KEY_LOGIN_RESULT = "request_key_login_result"
        const val KEY_LOGIN_AUTO_FINISH = "keyLoginAutoFinish"
        const val KEY_LOGIN_STATE = "keyLoginState"
        const val KEY_THEME_DETAIL = "THEMEDETAIL"
    }

    override fun getLayoutId() = R.layout.layout_fragment_login

    private val viewModel: LoginViewModel by viewModels()

    override fun isEventBusEnabled() = true

    /**
     * Set to true by updateInfo when the user has no avatar URL; refreshUserLogin uses it to retry
     * fetching user info once the network comes back.
     */
    private var defaultAvatar: Boolean = false

    /**
     * Bound to rootView in initViews; since it is lateinit, reading it before initViews has run
     * throws.
     */
    lateinit var binding: LayoutFragmentLoginBinding

    /**
     * Blocks a second log upload while one is running; the first callback passed to upLoadLogFile
     * clears it.
     */
    private var loginInProgress = false

    override fun initViews() {
        binding = LayoutFragmentLoginBinding.bind(rootView)
        val data = arguments?.getString(KEY_THEME_DETAIL)

        // Each login-info emission re-runs checkLogin; with auto-finish set, a non-null value
        // closes the host activity, so a caller that opened this screen only to log in gets
        // control back as soon as login succeeds.
        AccountService.instance.loginInfoData.observe(
            viewLifecycleOwner,
            Observer {
                checkLogin(it != null)
                if (it != null && arguments?.getBoolean(KEY_LOGIN_AUTO_FINISH) == true) {
                    requireActivity().finish()
                }
            }
        )
        // distinctUntilChanged drops equal consecutive user info, so updateInfo, which replaces
        // the child fragment and rebinds listeners, runs only when the data differs.
        AccountService.instance.userInfoData.distinctUntilChanged().observe(
            viewLifecycleOwner,
            Observer { updateInfo(it) }
        )
        // Requests fresh user info each time the view is set up; the result arrives through the
        // userInfoData observer above.
        AccountService.instance.fetchUserInfo()
    }

    override fun onPause() {
        super.onPause()
        arguments?.let {
            if (it.getBoolean(KEY_LOGIN_AUTO_FINISH)) {
                // Sent on every pause, so the result listener gets the login state as it was when
                // the screen was last left, whether or not login succeeded.
                setFragmentResult(
                    REQUEST_KEY_LOGIN_RESULT,
                    Bundle().apply { putBoolean(KEY_LOGIN_STATE, AccountService.instance.isLoggedIn()) }
                )
            }
        }
    }

    /**
     * Being sticky, an EventNetStateEnable posted before this fragment subscribed is still
     * delivered when it subscribes.
     */
    @Subscribe(sticky = true)
    fun refreshUserLogin(event: EventNetStateEnable) {
        // Retries only when the default avatar is shown and a session exists, for example after
        // user info loaded without an avatar.
        if (defaultAvatar && AccountService.instance.isLoggedIn()) {
            AccountService.instance.fetchUserInfo()
        }
    }

    private fun checkLogin(isLogin: Boolean) {
        if (isLogin) {
            viewModel.clear()

            show(binding.loginContainer)
            hide(binding.loginUnContainer)
        } else {
            hide(binding.loginContainer)
            show(binding.loginUnContainer)

            // With no QR request yet, a new one is made; otherwise the existing request is kept
            // and only its state is refreshed through fetchState.
            if (viewModel.loginReqLive.value == null) {
                viewModel.request()
            } else {
                viewModel.fetchState()
            }

            // Shows the QR code only when no session exists yet and the request carries a
            // non-empty URL; a null or empty result leaves the views unchanged.
            viewModel.loginReqLive.observe(
                viewLifecycleOwner,
                Observer {
                    if (AccountService.instance.isLoggedIn()) return@Observer
                    if (it != null) {
                        if (!StringUtils.isEmpty(it.qrcodeUrl)) {
                            show(binding.qrcode)
                            hide(binding.qrcodeFail)
                            hide(binding.qrcodeFlush)

                            binding.qrcodeTip.text = getString(R.string.login_tip_card_login_wx)
                            binding.qrcode.load(it.qrcodeUrl, 14)
                        }
                    }
                }
            )

            // true keeps the scan prompt; false switches to the failure state, hiding the code and
            // showing the fail and refresh views, either of which requests a new code when tapped.
            viewModel.loadingLive.observe(
                viewLifecycleOwner,
                Observer {
                    if (it) {
                        binding.qrcodeTip.text = getString(R.string.login_tip_card_login_wx)
                    } else {
                        binding.qrcodeTip.text = getString(R.string.login_tip_card_login_wx_in)
                        gone(binding.qrcode)
                        show(binding.qrcodeFail)
                        show(binding.qrcodeFlush)

                        setOnClickListeners(binding.qrcodeFlush, binding.qrcodeFail) {
                            viewModel.request()
                        }
                    }
                }
            )
        }
    }

    /**
     * Null user info is treated as logged out and shows only the login panel; any other value
     * rebuilds the whole logged-in panel.
     */
    private fun updateInfo(info: User.UserInfo?) {
        if (info == null) {
            hide(binding.loginContainer)
            show(binding.loginUnContainer)
            return
        }
        show(binding.loginContainer)
        hide(binding.loginUnContainer)

        // Throttled to one tap per 500 ms; the coroutine waits for the first value from the
        // paid-theme store before it picks a dialog.
        binding.logout.setOnClickListener { view ->
            if (isThrottled(500L)) return@setOnClickListener
            lifecycleScope.launch {
                // An active skin trial, or a trialDuration other than -1, selects the dialog whose
                // confirm restores the previous theme before logging out; otherwise confirm only
                // logs out.
                val paidTheme = App.instance.getThemeGoodsDetailStore2().data.first()
                // 是否使用了主题付费商品
                if (SkinService.instance.isTryUseActive || paidTheme.trialDuration != -1) {
                    // 使用中
                    CommonDialog.show(CommonDialog(view.context)) {
                        title =
                            getString(R.string.login_tip_card_logout_tip_title_skin_try_use)
                        content = getString(R.string.login_tip_card_logout_tip_content)
                        confirmText = getString(R.string.confirm)
                        cancelText = getString(R.string.cancel)
                        confirmCallback = {
                            SkinService.instance.restoreLastTheme()
                            AccountService.instance.logout()
                        }
                    }
                } else {
                    // 未使用
                    CommonDialog.show(CommonDialog(view.context)) {
                        title = getString(R.string.login_tip_card_logout_tip_title)
                        content = getString(R.string.login_tip_card_logout_tip_content)
                        confirmText = getString(R.string.confirm)
                        cancelText = getString(R.string.cancel)
                        confirmCallback = {
                            AccountService.instance.logout()
                        }
                    }
                }
            }
        }

        // Checks run in order: throttle, connectivity (with a toast when offline), then the
        // in-progress flag; the flag is set and the upload started only when all three pass.
        binding.logReport.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            if (NetworkUtils.isConnected().not()) {
                ToastUtils.showShort(requireContext().getString(R.string.network_error_check))
                return@setOnClickListener
            }
            if (loginInProgress) return@setOnClickListener

            loginInProgress = true
            // The first callback clears the in-progress flag; the second receives a log id and
            // opens the report page with it under "log_id".
            AccountService.instance.upLoadLogFile(requireContext(), {
                loginInProgress = false
            }, {
                binding.logReport.navigationV2(
                    "drarotia://launcher/report/id",
                    Bundle().apply {
                        putString("log_id", it)
                    }
                )
            })
        }

        binding.edit.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            binding.edit.navigationV2("drarotia://launcher/user/edit")
        }

        // Logged in
        if (info.isVip) {
            // expirationTime is multiplied by 1000, so it is read as seconds; for example,
            // 1700000000 becomes 1700000000000 ms before it is formatted as yyyy-MM-dd.
            binding.tvVipTitle.text = getString(
                R.string.vip_expiry_format,
                TimeUtils.millis2String(info.vipInfo.expirationTime * 1000, "yyyy-MM-dd")
            )
            binding.tvVipTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    Colors.colorYellow05
                )
            )
            // When renewal is offered, tapping the avatar, name, VIP title or renewal label opens
            // RenewalDialog from the parent fragment manager.
            if (info.vipInfo.showRenew) {
                show(binding.tvVipRenewal)
                setOnClickListeners(
                    binding.icon,
                    binding.tvVipRenewal,
                    binding.tvVipTitle,
                    binding.name
                ) {
                    RenewalDialog().show(parentFragmentManager, "RenewalDialog")
                }
            } else {
                // No renewal entry: the header no longer reacts to clicks
                arrayOf(
                    binding.icon,
                    binding.tvVipRenewal,
                    binding.tvVipTitle,
                    binding.name
                ).forEach { it.setOnClickListener(null) }
                hide(binding.tvVipRenewal)
            }
        } else {
            // Non-VIP users see the "not opened" text in the dimmed white colour, and the renewal
            // label is hidden.
            binding.tvVipTitle.text = requireContext().getString(R.string.not_open_vip)
            binding.tvVipTitle.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    Colors.colorWhite01_60
                )
            )
            hide(binding.tvVipRenewal)
        }

        // Read for every user, VIP or not: a non-empty identifier is loaded into the VIP icon,
        // otherwise the icon is set to gone.
        if (info.vipInfo.vipIdentifier.isNotEmpty()) {
            show(binding.vipIcon)
            binding.vipIcon.load(info.vipInfo.vipIdentifier)
        } else {
            gone(binding.vipIcon)
        }

        // An empty avatar shows the bundled default head and sets defaultAvatar, which lets
        // refreshUserLogin refetch user info later.
        if (info.avatar.isNotEmpty()) {
            defaultAvatar = false
            binding.icon.load(info.avatar) {
                transform(CircleCrop())
            }
        } else {
            defaultAvatar = true
            binding.icon.setImageResource(R.drawable.icon_default_head)
        }

        // A null username shows as empty text.
        binding.name.text = info.username ?: ""

        // Each call replaces whatever child is in logged_in, so when a user's VIP state changes,
        // the next distinct user info swaps in the matching child.
        if (info.isVip.not()) {
            childFragmentManager.beginTransaction().replace(
                R.id.logged_in,
                NonVipChildFragment()
            )
                .commit()
        } else {
            childFragmentManager.beginTransaction().replace(
                R.id.logged_in,
                VipChildFragment()
            )
                .commit()
        }
    }
}
