/*
 * Handles clicks for a rhythm fragment, with kind choosing the action: 0 applies the current
 * selection, 1 shows the styles section, and any other value hides it; the last two then refresh
 * section visibility.
 */
package com.drarotia.launcher.builtin

import android.view.View
import com.blankj.utilcode.util.PermissionUtils

class RhythmClickListener(
    val fragment: BuiltinRhythmFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // Ignores the click until resources are loaded, no apply is running and a web view
                // exists.
                if (fragment.resourcesLoaded && !fragment.applying && fragment.webView != null) {
                    val action: () -> Unit = { fragment.applySelection() }
                    // Runs the action right away when the microphone permission is granted, otherwise asks for it first
                    if (PermissionUtils.isGranted("android.permission.RECORD_AUDIO")) {
                        action()
                    } else {
                        PermissionUtils.permission("android.permission.RECORD_AUDIO")
                            .callback(object : PermissionUtils.SimpleCallback {
                                override fun onGranted() {
                                    action()
                                }

                                // A denied permission drops the click silently; the user must
                                // click again to retry.
                                override fun onDenied() {}
                            })
                            .request()
                    }
                }
            }
            1 -> { fragment.showingStyles = true; fragment.updateSectionVisibility() }
            else -> { fragment.showingStyles = false; fragment.updateSectionVisibility() }
        }
    }
}
