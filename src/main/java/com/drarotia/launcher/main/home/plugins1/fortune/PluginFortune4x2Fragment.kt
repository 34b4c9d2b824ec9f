/*
 * A home-screen widget fragment that shows today's fortune for a saved birth time and gender.
 * refreshFortune reads both values from SPUtils. If either is missing, it shows the noData prompt.
 * Otherwise it asks the activity-scoped FortuneViewModel for data, and an observer writes each
 * non-null result into the text views. The edit dialog calls refreshFortune again when it
 * finishes.
 */
package com.drarotia.launcher.main.home.plugins1.fortune

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.extensions.visible
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentPluginFortune4x2Binding
import com.drarotia.launcher.main.home.plugins1.fortune.mvvm.FortuneViewModel
import com.drarotia.launcher.main.home.plugins1.helper.FortuneEditDialogHelper
import com.drarotia.launcher.main.home.plugins1.listener.CountDownDialogCallback
import com.drarotia.launcher.main.themestore.utils.GlideUtil

/**
 * 首页插件-运势 4x2
 */
class PluginFortune4x2Fragment : BaseFragment() {
    /**
     * Scoped to the host activity, so other fragments in that activity get this same view model
     * instance.
     */
    private val viewModel: FortuneViewModel by activityViewModels()
    /**
     * Inflated lazily, once per fragment instance, so onCreateView always returns the same root
     * view.
     */
    val binding by lazy { LayoutFragmentPluginFortune4x2Binding.inflate(layoutInflater) }
    private val editDialogHelper = FortuneEditDialogHelper()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initViews() {
        // Any exception is swallowed, so a failure here can silently leave the later listeners or
        // the observer unregistered.
        runCatching {
            GlideUtil.loadRoundedImage(context, binding.bg, R.drawable.bg_fortune, 16)
            binding.noData.setOnClickListener {
                if (!isThrottled(500)) {
                    showEditDialog()
                }
            }
            binding.tvEdit.setOnClickListener {
                if (!isThrottled(500)) {
                    showEditDialog()
                }
            }
            binding.root.setOnClickListener {
                if (!isThrottled(500)) {
                    // The safe call means a root click does nothing while pendingAction is null.
                    pendingAction?.invoke()
                }
            }
            // This runs before the observer is attached.
            refreshFortune()
            viewModel.fortune.observe(viewLifecycleOwner) { item ->
                item?.also {
                    binding.tvFortune.text =
                        getString(R.string.today_fortune) + item.all
                    binding.tvWord.text = item.shortcomment
                    binding.tvCareer.text =
                        getString(R.string.academic_career_fortune) + item.work
                    binding.tvLove.text =
                        getString(R.string.love_fortune) + item.love
                    binding.tvMoney.text =
                        getString(R.string.money_fortune) + item.money
                }
            }
        }
    }

    /**
     * 显示编辑对话框
     */
    fun showEditDialog() {
        runCatching {
            editDialogHelper.showDialog(
                requireContext(),
                object : CountDownDialogCallback {
                    override fun onFinish() {
                        // Re-reading storage here makes edits saved through the dialog update both
                        // view visibility and data.
                        refreshFortune()
                    }
                }
            )
        }
    }

    /**
     * 刷新运势
     */
    fun refreshFortune() {
        val birth = SPUtils.getInstance().getLong(KEY_BIRTH, -1)
        val gender = SPUtils.getInstance().getString(KEY_GENDER, "")
        // The default of -1 marks a missing birth value. For example, if a birth value is stored
        // but the gender is empty, only noData is shown and no request is made.
        if (birth == -1L || gender.isNullOrEmpty()) {
            binding.noData.visible()
            binding.tvEdit.gone()
        } else {
            viewModel.request(birth, gender)
            binding.noData.gone()
            binding.tvEdit.visible()
        }
    }

    companion object {
        private const val KEY_BIRTH = "fortune_birth"
        private const val KEY_GENDER = "fortune_gender"
    }
}
