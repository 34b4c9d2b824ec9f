/*
 * Shows the app's upgrade screen: a loading view while the update check is pending, then either
 * the new version's notes with an install button or the current version. initViews first renders
 * the entity UpgradeService already holds, then observes it for changes and starts a fresh check.
 * It also registers the fragment in the service's pendingEntities and listeners, and onDestroy
 * removes it from both. Download callbacks drive the submit button and the process bar. When
 * fullScreen is on, onDownloadStart posts an event to disable the lock screen, and onPause posts
 * the matching re-enable.
 */
package com.drarotia.launcher.main.upgrade

import android.annotation.SuppressLint
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventDisableLockScreen
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.screenHeight
import com.drarotia.launcher.base.extensions.screenWidth
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentUpgradeBinding
import com.drarotia.launcher.service.account.device.DraroTiaDevice
import com.drarotia.launcher.service.update.OnUpgradeFileDownloadListener
import com.drarotia.launcher.service.update.UpgradeService
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.entity.UpdateError
import com.xuexiang.xupdate.listener.OnUpdateFailureListener
import org.greenrobot.eventbus.EventBus

class UpgradeFragment : BaseFragment(), OnUpdateFailureListener, OnUpgradeFileDownloadListener {

    private lateinit var binding: LayoutFragmentUpgradeBinding

    /**
     * Set only when onDownloadStart posted a disable event, so onPause sends the matching
     * re-enable at most once per download.
     */
    private var screenLockDisabled = false

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        binding = LayoutFragmentUpgradeBinding.bind(rootView)
        // A null value here, with firstLoad left true, keeps the process view showing until the
        // check answers or fails.
        showUpdateInfo(UpgradeService.getInstance().updateEntity.value)
        UpgradeService.getInstance().updateEntity.observe(viewLifecycleOwner) {
            showUpdateInfo(it)
        }
        context?.apply {
            UpgradeService.checkUpdate(this)
        }
        // Both registrations are undone in onDestroy, so adding another one here needs a matching
        // removal there.
        UpgradeService.getInstance().pendingEntities.add(this)
        UpgradeService.getInstance().listeners.add(this)
        screenLockDisabled = false
        // Tapping the logo more than five times reveals the debug info
        binding.ivLogo.setOnClickListener {
            // Throttled taps don't count. The counter resets to zero when the debug panel opens on
            // the sixth counted tap.
            if (isThrottled(500)) return@setOnClickListener
            debugTapCount++
            if (debugTapCount > 5) {
                debugTapCount = 0
                binding.llDebug.show()
                binding.resolution.text = "屏幕分辨率:" + App.getInstance().screenWidth() + "x" + App.getInstance().screenHeight()
                binding.channel.text = "X-Channel:" + DraroTiaDevice.getChannel()
            }
        }
    }

    override fun getLayoutId() = R.layout.layout_fragment_upgrade

    /**
     * Declared after initViews but initialised at construction, so it is zero before any click can
     * reach it.
     */
    private var debugTapCount = 0

    @SuppressLint("SetTextI18n")
    private fun showUpdateInfo(updateEntity: UpdateEntity?, firstLoad: Boolean = true) {

        // The loading view is left when there is an entity or when called from onFailure with
        // firstLoad false. For example, a failure with a null entity hides process and shows the
        // current version as "V" plus the app version name.
        if (updateEntity != null || !firstLoad) {
            binding.process.hide()
            binding.upgrade.show()
            if (updateEntity != null && updateEntity.isHasUpdate) {
                binding.versionNew.hide()
                binding.contentContainer.show()
                binding.submit.show()
                binding.versionName.text =
                    context?.getString(R.string.upgrade_least_cur, updateEntity.versionName)
                binding.versionCode.hide()
                binding.content.text = updateEntity.updateContent
                binding.submit.setOnClickListener {
                    if (isThrottled(500)) return@setOnClickListener
                    UpgradeService.getInstance().installLatestUpdate(it.context)
                }
            } else {
                binding.versionNew.show()
                binding.contentContainer.hide()
                binding.submit.hide()
                binding.versionName.text = context?.getString(R.string.app_name)
                binding.versionCode.show()
                binding.versionCode.text = "V" + AppUtils.getAppVersionName()
            }
        } else {
            binding.process.show()
            binding.upgrade.hide()
        }

    }

    override fun onDownloadComplete() {
        binding.submit.show()
        binding.submit.text = context?.getString(R.string.upgrade_submit_btn)
        // process serves both as the loading indicator and as the download progress bar.
        binding.process.setProgress(100)
    }

    override fun onDownloadStart() {
        binding.submit.hide()
        binding.submit.text = context?.getString(R.string.upgrade_submit_btn_ing)
        binding.contentContainer.hide()
        binding.process.show()
        binding.process
            .setProgress(0)
        if (UISwitch.fullScreen) {
            screenLockDisabled = true
            EventBus.getDefault().post(
                EventDisableLockScreen(true)
            )
        }
    }
    override fun onProgress(progress: Float) {
        // progress is a fraction; 0.427f becomes 42 because toInt truncates.
        binding.process.setProgress((progress * 100).toInt())
    }

    override fun onError(e: Throwable?) {
        // Unlike onDownloadComplete, the progress is left unchanged, and contentContainer stays
        // hidden.
        binding.submit.show()
        binding.submit.text = context?.getString(R.string.upgrade_submit_btn)
    }

    override fun onFailure(updateError: UpdateError) {
        // firstLoad false forces the screen out of its loading state even when the entity is still
        // null.
        showUpdateInfo(UpgradeService.getInstance().updateEntity.value, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        UpgradeService.getInstance().pendingEntities.remove(this)
        UpgradeService.getInstance().listeners.remove(this)
    }

    override fun onPause() {
        super.onPause()
        if (screenLockDisabled) {
            screenLockDisabled = false
            // fullScreen is checked again here. If it was switched off since the download began,
            // no event is posted, but the flag is still cleared.
            if (UISwitch.fullScreen) {
                EventBus.getDefault().post(EventDisableLockScreen(false))
            }
        }
    }

}
