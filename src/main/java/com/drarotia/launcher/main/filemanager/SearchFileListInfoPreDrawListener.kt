/*
 * One-shot pre-draw listener that pops the back stack and restores that entry's saved vertical
 * scroll offset on the content view.
 */
package com.drarotia.launcher.main.filemanager

import android.view.ViewTreeObserver
import com.drarotia.launcher.main.filemanager.bean.FileStackBean

class SearchFileListInfoPreDrawListener(private val activity: FileManagerListAct) :
    ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // It removes itself first, so the restore runs only once.
        activity.binding.content.viewTreeObserver.removeOnPreDrawListener(this)
        // Restore the scroll position saved for the previous directory
        (activity.backStack.pop() as FileStackBean?)?.let { item ->
            activity.binding.content.scrollTo(activity.binding.content.scrollX, item.position)
        }
        // Returning false cancels this frame, so the next frame draws at the restored offset.
        return false
    }
}
