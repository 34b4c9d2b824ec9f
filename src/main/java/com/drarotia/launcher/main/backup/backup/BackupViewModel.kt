package com.drarotia.launcher.main.backup.backup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class BackupViewModel : ViewModel() {

    companion object {

        var leastShareCode = ""

    }

    val mutableShareCode = MutableLiveData<String?>(leastShareCode)
    val shareCode: LiveData<String?> = mutableShareCode

    var creatingShareCode = false
}
