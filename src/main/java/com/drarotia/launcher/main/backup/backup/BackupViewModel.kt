package com.drarotia.launcher.main.backup.backup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import kotlinx.coroutines.launch

class BackupViewModel : ViewModel() {

    companion object {

        var leastShareCode = ""

    }

    val mutableShareCode = MutableLiveData<String?>(leastShareCode)
    val shareCode: LiveData<String?> = mutableShareCode

    var creatingShareCode = false

    /** Uploads the selected apps as the account's backup; [result] gets whether it worked. */
    fun backup(select: List<LocalAppInfo>, result: (Boolean) -> Unit) {
        viewModelScope.launch {
            backupSelectedApps(select.toList(), result)
        }
    }

    /** Asks for a share code of the selected apps; ignored while one is being created. */
    fun createShareCode(select: List<LocalAppInfo>, result: (String?) -> Unit) {
        if (creatingShareCode) return
        creatingShareCode = true
        viewModelScope.launch {
            createShareCode(select.toList(), this@BackupViewModel, result)
        }
    }
}
