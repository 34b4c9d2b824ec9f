package com.drarotia.launcher.main.filemanager.imagescan.file

import android.os.Parcelable
import java.io.File
import kotlinx.parcelize.Parcelize

/**
 * A file of the image viewer, passed between screens by its path (parcelable under "my_file").
 */
@Parcelize
class MyFile(val path: String?) : Parcelable {

    /** The file at [path]; null when there is no path. */
    val file: File?
        get() = path?.let { File(it) }

    /** The entries of this folder; empty when it is not a readable folder. */
    fun listFiles(): Array<MyFile> =
        file?.listFiles()?.map { MyFile(it.path) }?.toTypedArray() ?: emptyArray()
}
