/*
 * Dialog fragment that shows a feedback ID read from the log_id argument. Tapping the close button
 * or the outer root triggers the host activity's back press.
 */
package com.drarotia.launcher.main.login

import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutFragmentReportIdBinding

class ReportIdFragment : BaseDialogFragment() {

    override fun getLayoutId(): Int = R.layout.layout_fragment_report_id

    override fun initViews() {
        LayoutFragmentReportIdBinding.bind(rootView).run {
            close.setOnClickListener {
                if (!isThrottled(500L)) {
                    activity?.onBackPressed()
                }
            }
            // A missing arguments bundle gives null, which is passed to the format unchanged,
            // while a missing key gives an empty string.
            val logUploadId = arguments?.getString("log_id", "")

            reportId.text = getString(R.string.feedback_id_format, logUploadId)

            //点击外层关闭
            root.setOnClickListener {
                if (!isThrottled(500L)) {
                    activity?.onBackPressed()
                }
            }
        }
    }

    companion object
}
