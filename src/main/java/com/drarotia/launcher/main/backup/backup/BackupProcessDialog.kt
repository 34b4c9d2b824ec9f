/*
 * Shows a transparent dialog that a touch outside does not close, with a progress animation that
 * runs for a fixed three seconds. onCreate starts a ValueAnimator that feeds
 * ProgressUpdateListener, and dismiss cancels it.
 */
package com.drarotia.launcher.main.backup.backup

import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator

import com.google.android.material.internal.ProgressUpdateListener
import com.drarotia.launcher.R
import com.drarotia.launcher.base.dialog.BaseDialog
import com.drarotia.launcher.databinding.LayoutDialogBackupProcessBinding

class BackupProcessDialog(context: Context) : BaseDialog(context) {

    /**
     * Kept so dismiss can stop the animation started in onCreate; it stays null until onCreate
     * runs.
     */
    private var animator: ValueAnimator? = null

    override fun dismiss() {
        super.dismiss()
        animator?.cancel()
    }

    companion object {

        const val INITIAL_PROGRESS = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val binding = LayoutDialogBackupProcessBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCanceledOnTouchOutside(false)

        val animator = ValueAnimator.ofInt(1, 100)
        animator.duration = 3000
        // AccelerateInterpolator starts slowly and speeds up toward 100. Halfway through, at 1.5
        // s, the fraction is 0.5² = 0.25, so the value is about 25.
        animator.interpolator = AccelerateInterpolator()
        animator.addUpdateListener(ProgressUpdateListener(binding, this, 1))
        animator.start()
        this.animator = animator
    }

}
