package com.google.android.material.internal

import android.animation.ValueAnimator
import com.drarotia.launcher.databinding.LayoutDialogBackupProcessBinding

/**
 * Project-made animator update listener; [type] picks what it drives.
 * Type 1: the fake progress of BackupProcessDialog ([binding] is its LayoutDialogBackupProcessBinding,
 * [target] the dialog): the progress bar follows the animated Int.
 */
class ProgressUpdateListener(val binding: Any, val target: Any, val type: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            1 -> (binding as LayoutDialogBackupProcessBinding).progressBar.progress = animation.animatedValue as Int
        }
    }
}
