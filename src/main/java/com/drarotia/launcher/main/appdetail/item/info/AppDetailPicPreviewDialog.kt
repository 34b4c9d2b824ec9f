/*
 * Full-screen dialog that shows a swipeable banner of preview pictures from its arguments and
 * opens it at a chosen picture; tapping the background or a picture goes back.
 */
package com.drarotia.launcher.main.appdetail.item.info

import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutDialogDetailPicPrewviewBinding

class AppDetailPicPreviewDialog : BaseDialogFragment() {
    companion object {}

    override fun getLayoutId(): Int {
        return R.layout.layout_dialog_detail_pic_prewview
    }

    override fun initViews() {
        val binding = LayoutDialogDetailPicPrewviewBinding.bind(rootView)
        val banner = binding.banner
        binding.root.setOnClickListener {
            if (!isThrottled(500L))
                activity?.onBackPressed()
        }
        // Without arguments or a picList, no adapter is set and the banner stays empty.
        arguments?.run {
            (getStringArrayList("picList"))?.let { picList ->
                banner.setAdapter(PicPreviewAdapter(picList))
                val previewIndex = getInt("previewPosition", 0)
                LogUtils.d("previewIndex___$previewIndex")
                // The index is shifted by one, so previewPosition 0 becomes item 1, and the jump
                // is not animated.
                banner.setCurrentItem(previewIndex + 1, false)
            }
        }

    }
}
