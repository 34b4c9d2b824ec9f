/*
 * Holds the selected wallpaper as observable LiveData for this ViewModel's observers.
 */
package com.drarotia.launcher.main.wallpaper

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class WallpaperUploadViewModel : ViewModel() {


    val selectedData = MutableLiveData<Wallpaper>()

}
