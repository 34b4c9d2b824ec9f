/*
 * Shows the app's upgrade status in a dialog: a progress bar while no update info is available,
 * then either the new version's notes with an install button or the installed version. It renders
 * and observes UpgradeService's updateEntityLiveData, starts a check, and adds itself to the
 * service's pendingEntities and listeners, so check failures and download callbacks update the
 * same views until onDestroy removes it. In full-screen mode, starting a download posts an event
 * that disables the lock screen, and the next onPause posts the reverse once.
 */
package com.drarotia.launcher.main.upgrade

import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.EventDisableLockScreen
import com.drarotia.launcher.base.extensions.findActivity
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.extensions.topPaddingFor
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentUpgrade1Binding
import com.drarotia.launcher.service.update.OnUpgradeFileDownloadListener
import com.drarotia.launcher.service.update.UpgradeService
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.entity.UpdateError
import com.xuexiang.xupdate.listener.OnUpdateFailureListener
import org.greenrobot.eventbus.EventBus

/**
 * 升级界面
 */
class UpgradeFragment1 : BaseDialogFragment(), OnUpdateFailureListener,
    OnUpgradeFileDownloadListener {

    override fun getLayoutId(): Int = R.layout.layout_fragment_upgrade1

    /**
     * Bound first in initViews, before this fragment is handed to the service, because every
     * callback reads it and a lateinit access before binding throws.
     */
    private lateinit var binding: LayoutFragmentUpgrade1Binding

    /**
     * Set only when this fragment posted EventDisableLockScreen(true), so onPause posts the
     * matching false event at most once per disable.
     */
    private var screenLockDisabled = false

    override fun initViews() {
        binding = LayoutFragmentUpgrade1Binding.bind(rootView)
        UpgradeService.getInstance().apply {
            // Renders the current value at once; the observer then re-renders on each later change
            // while the view lifecycle is alive.
            showUpdateInfo(updateEntityLiveData.value)
            updateEntityLiveData.observe(viewLifecycleOwner) {
                showUpdateInfo(it)
            }

            // A new check starts each time the views are built.
            context?.let { UpgradeService.checkUpdate(it) }
        }

        // onDestroy removes this fragment from both collections.
        UpgradeService.getInstance().pendingEntities.add(this)
        UpgradeService.getInstance().listeners.add(this)
        screenLockDisabled = false

        binding.rootLayout.setOnClickListener {
            // isThrottled(500) drops rapid repeat taps so one gesture sends a single back press.
            if (isThrottled(500)) return@setOnClickListener
            context?.findActivity()?.onBackPressed()
        }
    }

    private fun showUpdateInfo(
        updateEntity: UpdateEntity?,
        fromLiveDataCallback: Boolean = true
    ) {
        // A null value from the LiveData means the check has no result yet, so the progress bar
        // shows. A null value from onFailure (fromLiveDataCallback false) falls through to the
        // no-update branch and shows the installed version.
        if (updateEntity == null && fromLiveDataCallback) {
            binding.process.show()
            binding.upgrade.hide()
        } else {
            binding.run {
                process.hide()
                upgrade.show()

                //有更新
                if (updateEntity?.isHasUpdate == true) {
                    versionNew.hide()
                    contentContainer.show()
                    submit.show()

                    // Only the has-update layout gets this top padding; the other branch leaves
                    // the padding as it is.
                    val topPadding = topPaddingFor(7, root)
                    upgrade.setPadding(
                        upgrade.paddingLeft,
                        topPadding,
                        upgrade.paddingRight,
                        upgrade.paddingBottom
                    )

                    versionName.text = context?.getString(
                        R.string.upgrade_least_cur, updateEntity.versionName
                    )
                    versionCode.hide()
                    content.text = updateEntity.updateContent
                    submit.setOnClickListener {
                        if (isThrottled(500)) return@setOnClickListener
                        // Installs through the service, not from the entity captured in this
                        // render.
                        UpgradeService.getInstance().installLatestUpdate(it.context)
                    }
                } else {
                    versionNew.show()
                    contentContainer.hide()
                    submit.hide()

                    versionName.text = context?.getString(R.string.app_name)
                    versionCode.show()
                    // The label is "V" followed by the version name that AppUtils reports.
                    versionCode.text = "V${AppUtils.getAppVersionName()}"
                }
            }
        }

        if (updateEntity != null) {
            updateEntity.versionName
            updateEntity.versionCode
            updateEntity.downloadUrl
        }
    }

    override fun onFailure(updateError: UpdateError) {
        // Passing false turns a null entity into the installed-version view instead of an endless
        // progress bar.
        showUpdateInfo(UpgradeService.getInstance().updateEntityLiveData.value, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        UpgradeService.getInstance().apply {
            pendingEntities.remove(this@UpgradeFragment1)
            listeners.remove(this@UpgradeFragment1)
        }
    }

    override fun onDownloadComplete() {
        binding.submit.show()
        binding.submit.text = context?.getString(R.string.upgrade_submit_btn)

        binding.process.progress = 100
    }

    override fun onDownloadStart() {
        binding.submit.hide()
        binding.submit.text = context?.getString(R.string.upgrade_submit_btn_ing)

        binding.contentContainer.hide()
        binding.process.show()
        binding.process.progress = 0

        if (UISwitch.fullScreen) {
            screenLockDisabled = true
            EventBus.getDefault().post(EventDisableLockScreen(true))
        }
    }

    override fun onError(throwable: Throwable?) {
        // The button comes back so the user can retry; the bar keeps its last progress value.
        binding.submit.show()
        binding.submit.text = context?.getString(R.string.upgrade_submit_btn)
    }

    override fun onProgress(progress: Float) {
        // Maps a 0..1 fraction onto the 0..100 bar, e.g. 0.42 becomes 42.
        binding.process.progress = (progress * 100).toInt()
    }

    override fun onPause() {
        super.onPause()

        if (screenLockDisabled) {
            screenLockDisabled = false
            // fullScreen is checked again, so no re-enable event is posted if it changed since the
            // download started.
            if (UISwitch.fullScreen) {
                EventBus.getDefault().post(EventDisableLockScreen(false))
            }
        }
    }
}
