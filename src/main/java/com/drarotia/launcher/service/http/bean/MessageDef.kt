package com.drarotia.launcher.service.http.bean

import android.os.Environment
import com.drarotia.launcher.App
import java.io.File

object MessageDef {
    val lclCacheDir: String = kotlin.run {
        val cacheDirPath = (App.app.externalCacheDir ?: App.app.cacheDir).path
        "${cacheDirPath.removeSuffix(File.separator)}/calvatix/lcl/"
    }

    val budingDir: String = kotlin.run {
        val dcimDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path
        "${dcimDirPath}/Buding/"
    }

    var cacheDir: String = lclCacheDir
}
