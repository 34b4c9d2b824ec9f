/*
 * Shows a dialog where the user picks one or more complaint options for a wallpaper and submits
 * them. initViews reads the wallpaper id from the arguments and loads the options through the view
 * model in a coroutine. It adds one toggleable TextView per option to the flex layout, or closes
 * the dialog if the result is null or empty. Item clicks rewrite the view model's options list,
 * and the submit button reads that list to refuse an empty selection.
 */
package com.drarotia.launcher.main.themestore.report

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.sf.base.Wallpapger
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.DialogFragmentReportBinding
import kotlinx.coroutines.launch

class ReportFragment : BaseDialogFragment() {
    private val viewModel by viewModels<ReportViewModel>()
    private val binding by lazy { DialogFragmentReportBinding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initViews() {
        // The dialog fails at once if it is shown without KEY_WALLPAPER_ID, because submit needs
        // the id.
        val wallpaperId = arguments?.getString(KEY_WALLPAPER_ID)
            ?: throw IllegalStateException("wallpaperId is null")

        // 从接口中获取举报选项，然后添加到 flexbox layout 中
        lifecycleScope.launch {
            val option = viewModel.requestComplaintOptions()
            if (option != null) {
                if (option.listList.isNotEmpty()) {
                    option.listList.forEach { op ->
                        binding.flexLayout.addView(createItemByOption(op))
                    }
                } else {
                    dismiss()
                }
            } else {
                dismiss()
            }
        }

        binding.close.setOnClickListener {
            // When isThrottled(500) returns true, the click does nothing. The same guard is used
            // on every button and item here.
            if (isThrottled(500)) return@setOnClickListener
            dismiss()
        }
        binding.cancel.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            dismiss()
        }

        binding.submit.setOnClickListener {
            if (isThrottled(500)) return@setOnClickListener
            // The selection lives only in viewModel.options, so this check sees exactly what the
            // item listeners last wrote. A null list and an empty list are both refused.
            val currentOptions = viewModel.options.value
            if (currentOptions == null || currentOptions.isEmpty()) {
                ToastUtils.showLong(getString(R.string.please_select_report_option))
                return@setOnClickListener
            }

            // 上传举报选项
            viewModel.submitComplaint(wallpaperId)

            // The dialog closes right after submitComplaint is called, without waiting for any
            // result.
            dismiss()
        }

        viewModel.options.observe(viewLifecycleOwner) {}
    }

    private fun createItemByOption(option: Wallpapger.SFWallpaperComplaintOption): TextView {
        return TextView(requireContext()).apply {
            textSize = 16f
            setTextColor(
                ContextCompat.getColorStateList(
                    requireContext(),
                    R.color.report_item_text_color
                )
            )
            minWidth = dpToPx(requireContext(), 120)
            setPadding(
                dpToPx(requireContext(), 20),
                dpToPx(requireContext(), 6),
                dpToPx(requireContext(), 20),
                dpToPx(requireContext(), 6),
            )
            gravity = Gravity.CENTER
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            text = option.title
            setBackgroundResource(R.drawable.report_item_bg)
            setOnClickListener { v ->
                if (isThrottled(500)) return@setOnClickListener
                // The selected flag is flipped first, so the line below reads the state after this
                // tap.
                v.isSelected = !v.isSelected

                val isSelected = v.isSelected
                // A copy is edited and then assigned back, so options always receives a new list.
                // For example, with [A] selected, tapping B gives [A, B], and tapping A again
                // gives [B].
                val currentOptions = viewModel.options.value?.toMutableList() ?: mutableListOf()

                if (isSelected) {
                    // 添加到集合中
                    if (currentOptions.contains(option).not()) {
                        currentOptions.add(option)
                        viewModel.options.value = currentOptions
                    }
                } else {
                    // 从集合中删除
                    currentOptions.remove(option)
                    // If the option was not in the list, remove changes nothing, but the list is
                    // still assigned back.
                    viewModel.options.value = currentOptions
                }
            }
        }
    }

    companion object {
        /**
         * This is the argument key that initViews requires.
         */
        const val KEY_WALLPAPER_ID = "key-wallpaper-id"
    }
}
