/*
 * Runs a junk scan and clean through RubbishClearViewModel and shows its progress in a dialog.
 * initViews binds the layout and sets three throttled handlers that finish the host activity. It
 * observes stateLiveDataView, and each emitted state updates the tip text, the total size and four
 * category rows. The scan starts in initViews only when usage-stats access is available; otherwise
 * the settings screen opens, and onResume starts the scan if the state is still None. A rotation
 * animation runs from the first scanning state until Success.
 */
package com.drarotia.launcher.main.rubbish

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ConvertUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.R
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentRubbishClearBinding
import com.drarotia.launcher.main.rubbish.widget.RubbishClearProcessView
import kotlin.ranges.coerceAtLeast

class RubbishClearFragment : BaseDialogFragment() {

    lateinit var binding: LayoutFragmentRubbishClearBinding

    private val viewModel by viewModels<RubbishClearViewModel>()

    /**
     * Prevents repeated Fetch, FetchEnd or Scan emissions from restarting the rotation; cleared on
     * Success so a later scan can start it again.
     */
    var animationRunning = false
    /**
     * Loaded lazily from the context on first use, which is the first scanning state; the same
     * Animation instance is reused after reset.
     */
    private val progressAnim by lazy { AnimationUtils.loadAnimation(context, R.anim.infinite_rotation_animation) }

    override fun getLayoutId(): Int = R.layout.layout_fragment_rubbish_clear

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Makes the dialog window background transparent before the content view is inflated.
        dialog?.window?.setBackgroundDrawableResource(Colors.colorTransparent)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The value is null if nothing has been posted yet; the safe call then makes the check
        // false and no scan starts.
        val state = viewModel.stateLiveDataView.value
        // Starts the scan only while the view model reports None, such as after returning from the
        // usage-access settings without a scan having begun.
        if (state?.state == State.None) {
            viewModel.rubbishClear()
        }
    }

    override fun initViews() {
        binding = LayoutFragmentRubbishClearBinding.bind(rootView)
        // Tapping the root, close or submit closes the whole host activity; each handler returns
        // early while isThrottled(500L) is true.
        binding.root.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            requireActivity().finish()
        }
        binding.close.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            requireActivity().finish()
        }
        binding.submit.setOnClickListener {
            if (isThrottled(500L)) return@setOnClickListener
            requireActivity().finish()
        }
        viewModel.stateLiveDataView.observe(viewLifecycleOwner) { state ->
            when (state.state) {
                // The fetch and scan phases share one display: scanning tip, spinning background
                // and per-row states.
                State.Fetch, State.FetchEnd, State.Scan -> {
                    // 扫描中
                    if (!animationRunning) {
                        animationRunning = true
                        binding.processBg.startAnimation(progressAnim)
                    }
                    binding.clearProcessTip.text = getString(R.string.rubbish_clear_scan_process_tip)
                    // The total sums every item's size; items of 1024 and 2048 bytes give 3072
                    // bytes, shown in a fitting unit with zero decimal places.
                    binding.clearTotal.text = ConvertUtils.byte2FitMemorySize(state.data.sumOf { it.size }, 0)
                    updateProcessViews(state)
                }
                State.Clear -> {
                    // 清理中
                    binding.clearProcessTip.text = getString(R.string.rubbish_clear_process_tip)
                    binding.clearTotal.text = ConvertUtils.byte2FitMemorySize(state.data.sumOf { it.size }, 0)
                    updateProcessViews(state)
                }
                State.Success -> {
                    // 完成
                    binding.clearProcessTip.text = getString(R.string.rubbish_clear_success_tip)
                    // clearAnimation detaches the rotation from the view, and cancel plus reset
                    // return the shared Animation to its start, so the next startAnimation begins
                    // cleanly.
                    binding.processBg.clearAnimation()
                    progressAnim.cancel()
                    progressAnim.reset()
                    animationRunning = false
                }
                else -> {}
            }
        }
        // 开始扫描
        if (checkHasUsagePermission()) {
            viewModel.rubbishClear()
        }
    }

    /**
     * Each row takes the first item of its subtype; if none exists, null is passed and the row
     * stays in its dimmed waiting look.
     */
    private fun updateProcessViews(state: RubbishClearState) {
        updateItemViews(
            state.data.firstOrNull { it is RubbishClearItemState.InstallCache },
            binding.clearProcessInstallClear,
            binding.clearProcessInstallClearSize,
            binding.clearProcessInstallClearStatePass,
            binding.clearProcessInstallClearStateIng
        )
        updateItemViews(
            state.data.firstOrNull { it is RubbishClearItemState.UnInstallCache },
            binding.clearProcessUninstallClear,
            binding.clearProcessUninstallClearSize,
            binding.clearProcessUninstallClearStatePass,
            binding.clearProcessUninstallClearStateIng
        )
        updateItemViews(
            state.data.firstOrNull { it is RubbishClearItemState.Deep },
            binding.clearProcessDeepClear,
            binding.clearProcessDeepClearSize,
            binding.clearProcessDeepClearStatePass,
            binding.clearProcessDeepClearStateIng
        )
        updateItemViews(
            state.data.firstOrNull { it is RubbishClearItemState.Apk },
            binding.clearProcessApk,
            binding.clearProcessApkSize,
            binding.clearProcessApkStatePass,
            binding.clearProcessApkStateIng
        )
    }

    private fun updateItemViews(state: RubbishClearItemState?,
                                title: TextView,
                                content: TextView,
                                imageView: ImageView,
                                processView: RubbishClearProcessView) {
        // A missing or not-yet-started item is drawn at half opacity with the spinner and the
        // waiting text.
        if (state == null || state.state == State.None) {
            // 还没开始扫描
            title.alpha = 0.5f
            content.alpha = 0.5f
            processView.alpha = 0.5f
            imageView.hide()
            processView.show()
            content.text = getString(R.string.rubbish_clear_scan_process_tip_1)
        } else {
            title.alpha = 1f
            content.alpha = 1f
            processView.alpha = 1f
            // Only Scan keeps the spinner; any other started state shows the check icon and the
            // item's size.
            if (state.state == State.Scan) {
                // 正在扫描
                imageView.hide()
                processView.show()
                content.text = getString(R.string.rubbish_clear_scan_process_tip_2)
            } else {
                // 扫描完成
                imageView.show()
                processView.hide()
                // A negative size is clamped to 0 before formatting, so it reads as zero rather
                // than a negative amount.
                content.text = ConvertUtils.byte2FitMemorySize(state.size.coerceAtLeast(0), 0)
            }
        }
    }

    private fun checkHasUsagePermission(): Boolean {
        val usageStatsManager = App.getInstance().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        val currentTime = System.currentTimeMillis()
        // Queries daily stats for the last minute; a non-empty list counts as access granted,
        // while an empty list also results when no usage was recorded in that minute.
        val stats = usageStatsManager.queryUsageStats(
            UsageStatsManager.INTERVAL_DAILY,
            currentTime - 1000 * 60,
            currentTime
        )
        if (stats.isNotEmpty()) {
            return true
        }
        // FLAG_ACTIVITY_NEW_TASK is needed because the settings screen is started from the
        // application context, not an activity. This returns false while access is not granted,
        // even when that screen opened.
        kotlin.runCatching {
            Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.run(App.getInstance()::startActivity)
        }
        return false
    }

}
