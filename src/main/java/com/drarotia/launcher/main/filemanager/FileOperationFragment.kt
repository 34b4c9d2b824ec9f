/*
 * Shows a dialog with copy, shearLy, paste and delete rows. All five click listeners, on the
 * background and on each row, work the same way: a 500 ms throttle check and then dismiss().
 */
package com.drarotia.launcher.main.filemanager

import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFileOperationFragmentBinding

class FileOperationFragment: BaseDialogFragment() {



    override fun initViews() {
        // bind() attaches to the already inflated rootView rather than inflating a new one.
        val binding = LayoutFileOperationFragmentBinding.bind(rootView)
        // Clicks arriving within 500 ms of the previous one are ignored
        rootView.setOnClickListener{
            if (isThrottled(500L)){
                return@setOnClickListener
            }
            dismiss()
        }
        // Each row repeats the background's guard and then only closes the dialog; no row choice
        // is passed on from here.
        binding.copyLy.setOnClickListener{
            if (isThrottled(500L)){
                return@setOnClickListener
            }
            dismiss()
        }
        binding.shearLy.setOnClickListener{
            if (isThrottled(500L)){
                return@setOnClickListener
            }
            dismiss()
        }
        binding.pasteLy.setOnClickListener{
            if (isThrottled(500L)){
                return@setOnClickListener
            }
            dismiss()
        }
        binding.deleteLy.setOnClickListener{
            if (isThrottled(500L)){
                return@setOnClickListener
            }
            dismiss()
        }
    }

    /**
     * Must be the layout this binding class was generated from, or bind() cannot find the rows.
     */
    override fun getLayoutId(): Int {
        return R.layout.layout_file_operation_fragment
    }
}
