/*
 * Pairs an operation path, empty by default, with an optional BaseFile, null by default; both
 * fields are mutable.
 */
package com.drarotia.launcher.main.filemanager.bean

import android.support.annotation.Keep
import com.drarotia.launcher.main.filemanager.file.BaseFile

@Keep
data class FileOperationBean(
    var fileOperationPath: String = "",
    var mBaseFile: BaseFile? = null
)
