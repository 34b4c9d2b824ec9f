/*
 * Applies a built-in rhythm once audio recording permission is held, requesting it first when it
 * is missing. The work runs in the lifecycle scope of the given context: the rhythm id is resolved
 * to a style id, a color id is chosen, and both go to VisualizeRhythmResourceManager.applyBuiltin.
 * The dismiss listener runs only after that call returns; a denied permission or a failed apply
 * shows a toast instead.
 */
package com.drarotia.launcher.download

import android.Manifest
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.builtin.BuiltinRhythms
import com.drarotia.launcher.db.VisualizeRhythmResourceDatabaseProvider
import com.drarotia.launcher.visualize.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class VisualizeRhythmResourceLoadingDialog(private val context: Context) {

    fun show(
        rhythmId: Int,
        isJump: Boolean,
        colorId: Int?,
        dismissListener: () -> Unit = {}
    ) {
        if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
            applyLocal(rhythmId, colorId, isJump, dismissListener)
        } else {
            PermissionUtils.permission(Manifest.permission.RECORD_AUDIO)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        applyLocal(rhythmId, colorId, isJump, dismissListener)
                    }

                    override fun onDenied() {
                        ToastUtils.showShort(R.string.rhythm_recording_permission_not_granted)
                    }
                })
                .request()
        }
    }

    private fun VisualizeRhythmResourceLoadingDialog.applyLocal(
        rhythmId: Int,
        colorId: Int?,
        isJump: Boolean,
        dismissListener: () -> Unit
    ) {
        // Without a LifecycleOwner context, such as an application context, nothing is applied and
        // no toast is shown.
        val owner = context as? LifecycleOwner ?: return
        owner.lifecycleScope.launch {
            try {
                val styleId = BuiltinRhythms.resolveStyleId(rhythmId)
                val cachedResource = VisualizeRhythmResourceDatabaseProvider.mainDao
                    .findById(BuiltinRhythms.resolveStyleId(styleId))
                // An explicit color wins, then the cached resource's color, then 0: colorId 5
                // gives 5; null with a cached 3 gives 3; null with no cache gives 0.
                val rhythmColorId = colorId ?: cachedResource?.rhythmColorId ?: 0
                VisualizeRhythmResourceManager.applyBuiltin(styleId, rhythmColorId, isJump)
                dismissListener.invoke()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ToastUtils.showShort(R.string.rhythm_load_failed)
            }
        }
    }
}
