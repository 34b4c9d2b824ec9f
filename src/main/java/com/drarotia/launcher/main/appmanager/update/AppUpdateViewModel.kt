package com.drarotia.launcher.main.appmanager.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sf.base.sfgj.Sfgj
import kotlinx.coroutines.Job

/**
 * app update manager page view model
 */
class AppUpdateViewModel : ViewModel() {

    /**
     * updates data source
     */
    val updatesData = MutableLiveData<MutableList<Sfgj.AppInfo>>()
    /**
     * Read-only view for observers; only updatesData is written.
     */
    val updates: LiveData<MutableList<Sfgj.AppInfo>> = updatesData

    /**
     * update job
     */
    var updateJob: Job? = null

}
