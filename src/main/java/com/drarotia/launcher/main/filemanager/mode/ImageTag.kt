package com.drarotia.launcher.main.filemanager.mode

import com.drarotia.launcher.main.filemanager.loader.util.LoaderTask
import java.lang.ref.WeakReference

/**
 * The request a file row's ImageView carries as its tag: the file to show, the placeholder shown
 * while loading, the image shown on failure, the size to load at, and the task loading it.
 */
class ImageTag(
    val url: String?,
    val loadingResId: Int,
    val errorResId: Int,
    val width: Int,
    val height: Int,
) {
    var configured = false

    /** Held weakly, so a finished or dropped task can be collected while the row stays bound. */
    var loaderTaskReference: WeakReference<LoaderTask>? = null
}
