/*
 * Shows a dialog that previews one lock screen theme, described by its arguments, and lets the
 * user apply it. initViews binds the layout. If the user is logged in, afterLogin fills in the
 * content at once. Otherwise the content is hidden and a login dialog is shown: its onLogin runs
 * afterLogin and then reveals the content, and its close backs out. Applying sends a request,
 * stores the choice under keyCurrentLockScreen, clears LockScreenWindow.instance and posts
 * EventLockScreenUpdate before dismissing.
 */
package com.drarotia.launcher.main.themestore

import androidx.fragment.app.viewModels
import androidx.media3.container.ServiceShortcuts
import com.blankj.utilcode.util.SPUtils
import com.haroldadmin.cnradapter.invoke
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.service.ApiThemeService
import com.drarotia.launcher.base.EventLockScreenUpdate
import com.drarotia.launcher.base.extensions.findActivity
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentLockScreenPreviewBinding
import com.drarotia.launcher.main.lockscreen.LockScreenWindow
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.main.themestore.extensions.bindUseCount
import com.drarotia.launcher.main.themestore.helper.LoginDialogHelper
import com.drarotia.launcher.main.themestore.listener.LoginDialogCallback
import com.drarotia.launcher.service.account.login.AccountService
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class LockScreenPreviewFragment : BaseDialogFragment() {
    private val viewModel: LoginViewModel by viewModels()
    lateinit var binding: LayoutFragmentLockScreenPreviewBinding
    override fun getLayoutId(): Int = R.layout.layout_fragment_lock_screen_preview

    override fun initViews() {
        binding = LayoutFragmentLockScreenPreviewBinding.bind(rootView)
        // A tap anywhere on the root backs out, and the 500 ms throttle drops repeat taps so back
        // is not pressed twice.
        binding.root.setOnClickListener {
            if (isThrottled(500L)) {
                return@setOnClickListener
            }
            activity?.onBackPressed()
        }
        if (ServiceShortcuts.isLoggedIn(AccountService.Companion)) {
            afterLogin()
        } else {
            //未登录时先隐藏内容，登录成功后再显示
            binding.rootLayout.hide()
            // If building or showing the login dialog throws, the error is only printed and the
            // content stays hidden.
            try {
                LoginDialogHelper(requireContext(),
                    viewModel,
                    this,
                    object : LoginDialogCallback {
                        override fun onLogin() {
                            afterLogin()
                            binding.rootLayout.show()
                        }

                        override fun close() {
                            context?.findActivity()?.onBackPressed()
                        }
                    }).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    private fun applyLockScreen() {
        CommonScope.scope().launch {
            arguments?.let {
                // getInt gives 0 when type_id is absent.
                val id = it.getInt("type_id")
                // The response from invoke() is not read, so a failed request does not undo the
                // local switch made in the click handler.
                ApiClient.createService(ApiThemeService::class.java).useLockScreenTheme(id).invoke()
            }
        }

    }

    fun afterLogin() {
        arguments?.let {
            // When nothing is stored, themeLockScreen1 counts as the current lock screen.
            val currentLockScreen: String =
                SPUtils.getInstance().getString("keyCurrentLockScreen", "themeLockScreen1")
            val type = it.getString("type_lock_screen")
            // A null or unknown type leaves the image as the layout set it.
            when (type) {
                "themeLockScreen1" -> binding.image.setImageResource(R.drawable.preview_lockscreen1)
                "themeLockScreen2" -> binding.image.setImageResource(R.drawable.preview_lockscreen2)
                "themeLockScreen3" -> binding.image.setImageResource(R.drawable.wallpaper_default_bg)
            }
            binding.useNum.bindUseCount(it.getInt("type_use_count"))
            // For example, with nothing stored and type themeLockScreen1, the button shows used
            // and is disabled, so only a different theme can be applied.
            if (type == currentLockScreen) {
                binding.apply.text = getString(R.string.used)
                binding.apply.isEnabled = false
            } else {
                binding.apply.text = getString(R.string.apply_now)
                binding.apply.isEnabled = true
            }
            binding.apply.setOnClickListener { view ->
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                // The request is only launched here and not awaited, so the stored key and event
                // below happen right away.
                applyLockScreen()
                // The cached window is cleared before the event is posted, so handlers of
                // EventLockScreenUpdate find it null.
                LockScreenWindow.instance = null
                SPUtils.getInstance().put("keyCurrentLockScreen", type)
                EventBus.getDefault().post(EventLockScreenUpdate())
                this@LockScreenPreviewFragment.dismiss()

            }
        }
    }

    companion object
}
