/*
 * applyTheme shows the dialog and runs the request, download and apply steps in order, in a
 * coroutine on the dialog's lifecycle scope. The binding's progress bar and percentage text show
 * the progress to the user. The null-response path and both branches of the try block log a result
 * before the dialog dismisses itself.
 */
package com.drarotia.launcher.oneplusx.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.sf.base.Theme
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.base.dialog.BaseDialog
import com.drarotia.launcher.databinding.LayoutThemeLoadingDialogBinding
import com.drarotia.launcher.log.ThemeActionLogger
import com.drarotia.launcher.oneplusx.PlusOneXThemeResourceManager
import com.drarotia.launcher.service.home.skin.SkinService
import kotlinx.coroutines.launch

/**
 * Loading dialog for the preset and Live2D home themes: asks the server to try (type 1) or use
 * (type 2) the theme goods, downloads and unpacks the package it answers with while showing the
 * progress, then applies it through PlusOneXThemeResourceManager; a trial is recorded first
 * (SkinService.startTryUse), which the theme pages count down.
 */
@SuppressLint("SetTextI18n")
class PlusOneXThemeLoadingDialog(context: Context) : BaseDialog(context) {
    val binding: LayoutThemeLoadingDialogBinding =
        LayoutThemeLoadingDialogBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        setContentView(binding.root)
        // Outside taps do not close it; applyTheme dismisses it when its work ends.
        setCanceledOnTouchOutside(false)
    }

    fun applyTheme(type: Int, themeGoodsDetail: Theme.ThemeGoodsDetail) {
        show()
        lifecycleScope.launch {
            val service = ApiClient.getThemeService()
            // Type 1 starts a trial; any other value takes the use path.
            val response = if (type == 1) {
                service.startThemeTrial(themeGoodsDetail.id)
            } else {
                service.useThemeGoods(themeGoodsDetail.id)
            }
            // A null URL counts as failure: it is logged, and the dialog closes without
            // downloading.
            val compressedPackageUrl = response.invokeWithToast()
            if (compressedPackageUrl == null) {
                ThemeActionLogger.onApplyResult(type, themeGoodsDetail, "failed")
                dismiss()
                return@launch
            }
            val isLive2d = themeGoodsDetail.isLive2DTheme
            try {
                // collect returns only after the last emission, so the trial and apply steps wait
                // for the full download; progress 42 shows as "42%".
                PlusOneXThemeResourceManager.prepareResource(isLive2d, compressedPackageUrl).collect {
                    binding.process.progress = it.progress
                    binding.number.text = "${it.progress}%"
                }
                // Recorded before apply, so the trial stays recorded even if apply throws.
                if (type == 1) SkinService.instance.startTryUse(themeGoodsDetail, compressedPackageUrl)
                PlusOneXThemeResourceManager.apply(isLive2d, compressedPackageUrl)
                ThemeActionLogger.onApplyResult(type, themeGoodsDetail, "success")
            } catch (e: Exception) {
                ThemeActionLogger.onApplyResult(type, themeGoodsDetail, "failed")
            }
            dismiss()
        }
    }
}
