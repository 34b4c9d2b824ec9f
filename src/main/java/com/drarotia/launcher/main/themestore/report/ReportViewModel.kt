/*
 * Loads the complaint options a wallpaper can be reported for and sends a complaint built from
 * them, showing a toast for the outcome. submitComplaint reads the list held in options, so that
 * list must be set first.
 */
package com.drarotia.launcher.main.themestore.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.haroldadmin.cnradapter.NetworkResponse
import com.sf.base.Wallpapger
import com.drarotia.launcher.R
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.WallpaperServiceV2
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.language.AppLocaleManager
import kotlinx.coroutines.launch

class ReportViewModel : ViewModel() {
    private val wallpaperService = ApiClient.create(WallpaperServiceV2::class.java)
    private val _options = MutableLiveData<List<Wallpapger.SFWallpaperComplaintOption>>()
    /**
     * The same MutableLiveData is exposed, so outside code can write the option list that gets
     * submitted.
     */
    val options: MutableLiveData<List<Wallpapger.SFWallpaperComplaintOption>> = _options

    suspend fun requestComplaintOptions() =
        wallpaperService.getComplaintOptions().invokeWithToast()

    fun submitComplaint(wallpaperId: String) {
        // The dialog closes right after submitting, so the request must outlive this view model.
        CommonScope.mainScope().launch {
            // toInt throws for a non-numeric id, and the non-null assertion throws if no list is
            // set. Every option in the list is sent, by its id.
            val request = ComplaintRequest(
                wallpaperId.toInt(),
                _options.value!!.map { it.id })
            // Any response other than Success shows the failure toast.
            when (wallpaperService.submitComplaint(request)) {
                is NetworkResponse.Success -> {
                    ToastUtils.showLong(
                        AppLocaleManager.getTopContext().getString(R.string.report_submitted)
                    )
                }
                else -> {
                    ToastUtils.showLong(
                        AppLocaleManager.getTopContext()
                            .getString(R.string.report_submit_failed)
                    )
                }
            }
        }
    }
}
