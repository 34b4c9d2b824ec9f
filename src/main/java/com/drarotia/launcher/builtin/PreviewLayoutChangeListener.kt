/*
 * Resizes the preview container g to fit the fragment's content area f whenever the observed view
 * is laid out.
 */
package com.drarotia.launcher.builtin

import android.view.View

class PreviewLayoutChangeListener(
    private val fragment: BuiltinRhythmFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, l: Int, t: Int, r: Int, b: Int,
        oldL: Int, oldT: Int, oldR: Int, oldB: Int
    ) {
        val binding = fragment.binding ?: return
        // Example: f at 330dp gives 198dp; at 400dp, 268dp is clamped to 220dp.
        val contentH = binding.f.height
        // 预览高度 = 内容区高度减去 132dp, 限制在 180dp 到 220dp 之间; 内容区无高度时取 220dp
        val previewH = if (contentH <= 0) {
            fragment.dp(220)
        } else {
            (contentH - fragment.dp(132)).coerceIn(fragment.dp(180), fragment.dp(220))
        }
        val container = binding.g
        // Setting layoutParams requests another layout that can fire this listener again; the
        // equality check ends that loop once the height matches.
        if (container.layoutParams.height != previewH) {
            container.layoutParams = container.layoutParams.also { it.height = previewH }
        }
    }
}
