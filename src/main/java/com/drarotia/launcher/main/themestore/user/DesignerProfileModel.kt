/*
 * Fetches one designer's profile from the wallpaper service on a coroutine tied to this model and
 * publishes it as live data, which stays empty until requestDesignerInfo is called.
 */
package com.drarotia.launcher.main.themestore.user

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sf.base.WallpaperStoreOuterClass
import com.drarotia.launcher.api.ApiClient
import com.drarotia.launcher.api.ex.invokeWithToast
import com.drarotia.launcher.api.service.WallpaperServiceV2
import kotlinx.coroutines.launch

class DesignerProfileModel : ViewModel() {
	val wallpaperService = ApiClient.createService(WallpaperServiceV2::class.java)

	val designerInfo = MutableLiveData<WallpaperStoreOuterClass.WallpaperStoreStylistUserInfo>()

	fun requestDesignerInfo(designerId: Int) {
		viewModelScope.launch {
			wallpaperService.getDesignerInfo(designerId)
					.invokeWithToast()?.let {
						designerInfo.value = it
					}
		}
	}
}
