/*
 * Builds a picker that previews built-in rhythm styles and color palettes in a web view and
 * applies the chosen pair. onViewCreated creates one chip per style and one card per palette. A
 * coroutine then reads the resource in use and an optional launch style to choose the starting
 * selection, and enables the apply button. A second coroutine keeps the "current" label in step
 * with the stored resource marked as in use. Clicks update styleIndex or colorIndex and call
 * refreshSelection. The binding and web view belong to the view lifecycle, so code that can run
 * later checks binding for null.
 */
package com.drarotia.launcher.builtin

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.base.extensions.dp
import com.drarotia.launcher.db.VisualizeRhythmResourceDatabaseProvider
import com.drarotia.launcher.download.VisualizeRhythmResourceManager
import com.drarotia.launcher.view.web.VisualizeWebView
import com.drarotia.launcher.visualize.R
import com.drarotia.launcher.visualize.databinding.LayoutFragmentBuiltinRhythmBinding
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

open class BuiltinRhythmFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; AudioPermissionCallback reads it to skip
     * work once the view is gone.
     */
    internal var binding: LayoutFragmentBuiltinRhythmBinding? = null
    var webView: VisualizeWebView? = null
    /**
     * Holds a style id, not a list position (refreshSelection compares it with styles[index].id);
     * the first style's id is only a placeholder until the loading coroutine replaces it.
     */
    private var styleIndex = BuiltinRhythms.styles.first().id
    /**
     * Position in BuiltinRhythms.palettes; the loading coroutine keeps it inside palettes.indices.
     */
    var colorIndex = 0
    var resourcesLoaded = false
    /**
     * True only while applySelection's coroutine is running.
     */
    var applying = false
    var showingStyles = true
    /**
     * Kept in the same order as BuiltinRhythms.styles and palettes, because refreshSelection pairs
     * each view with its list entry by position.
     */
    private val styleViews = mutableListOf<TextView>()
    private val paletteViews = mutableListOf<LinearLayout>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = LayoutFragmentBuiltinRhythmBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding ?: return
        // If the web view cannot be constructed, webView stays null, the label shows the
        // not-supported text and the apply button stays disabled; index 0 puts the preview beneath
        // g's other children.
        webView = runCatching { VisualizeWebView(requireContext()) }.getOrNull()
        webView?.let { b.g.addView(it, 0, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)) }
            ?: b.k.setText(R.string.rhythm_device_not_supported)
        // Read by each style's position, so it needs at least as many entries as styles, in the
        // same order, or iconRes[index] throws.
        val iconRes = listOf(
            R.drawable.ic_rhythm_frequency_rise, R.drawable.ic_rhythm_energy_bars, R.drawable.ic_rhythm_bars,
            R.drawable.ic_rhythm_ring, R.drawable.ic_rhythm_mirror, R.drawable.ic_rhythm_pixel_mirror,
            R.drawable.ic_rhythm_fluid, R.drawable.ic_rhythm_resonance, R.drawable.ic_rhythm_vinyl,
            R.drawable.ic_rhythm_halo, R.drawable.ic_rhythm_vortex, R.drawable.ic_rhythm_terrain,
            R.drawable.ic_rhythm_waterfall, R.drawable.ic_rhythm_light_tracks, R.drawable.ic_rhythm_beat_matrix,
            R.drawable.ic_rhythm_neon_zigzag, R.drawable.ic_rhythm_sound_fan, R.drawable.ic_rhythm_meteor_rain,
            R.drawable.ic_rhythm_light_tunnel, R.drawable.ic_rhythm_star_warp, R.drawable.ic_rhythm_spectrum_fireworks,
            R.drawable.ic_rhythm_pulse_star_map, R.drawable.ic_rhythm_pulse_petals, R.drawable.ic_rhythm_beat_raindrops,
            R.drawable.ic_rhythm_pulse_honeycomb, R.drawable.ic_rhythm_beat_gears, R.drawable.ic_rhythm_pulse_jellyfish,
            R.drawable.ic_rhythm_luminous_score, R.drawable.ic_rhythm_sand_pile
        )
        BuiltinRhythms.styles.forEachIndexed { index, item ->
            val view = TextView(requireContext()).apply {
                setText(item.title)
                textSize = 13f
                gravity = Gravity.CENTER
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END
                setTextColor(Color.WHITE)
                setPadding(dp(4), dp(2), dp(4), dp(2))
                setCompoundDrawablesWithIntrinsicBounds(0, iconRes[index], 0, 0)
                compoundDrawablePadding = dp(4)
                // The click stores the style's id rather than its position.
                setOnClickListener {
                    styleIndex = item.id
                    refreshSelection()
                }
            }
            styleViews.add(view)
            // Only chips after the first get a start margin, so the 8dp gaps fall between chips.
            b.h.addView(view, LinearLayout.LayoutParams(dp(96), dp(64)).apply {
                if (index > 0) marginStart = dp(8)
            })
        }
        BuiltinRhythms.palettes.forEachIndexed { index, item ->
            val card = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                contentDescription = getString(item.title)
                setOnClickListener {
                    colorIndex = index
                    refreshSelection()
                }
            }
            val dot = View(requireContext()).apply {
                // Color.parseColor throws on an unparseable string, so every palette needs valid
                // primary and secondary colors.
                val colors = intArrayOf(
                    Color.parseColor(item.primary),
                    Color.parseColor(item.secondary)
                )
                background = GradientDrawable(GradientDrawable.Orientation.TL_BR, colors).apply {
                    shape = GradientDrawable.OVAL
                }
            }
            card.addView(dot, LinearLayout.LayoutParams(dp(30), dp(30)))
            val label = TextView(requireContext()).apply {
                setText(item.title)
                setTextColor(Color.WHITE)
                textSize = 11f
                gravity = Gravity.CENTER
            }
            card.addView(label, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(24)))
            paletteViews.add(card)
            b.d.addView(card, LinearLayout.LayoutParams(dp(74), dp(64)).apply {
                marginEnd = dp(6)
            })
        }
        // Restores the section that was shown; on first creation the styles section is shown.
        showingStyles = savedInstanceState?.getBoolean("showingStyles") ?: true
        b.c.setOnClickListener {
            showingStyles = true
            updateSectionVisibility()
        }
        b.b.setOnClickListener {
            showingStyles = false
            updateSectionVisibility()
        }
        updateSectionVisibility()
        // Reloads the preview only when f's bounds really change, and tells it whether the
        // fragment is resumed.
        b.f.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
                webView?.loadBuiltin(styleIndex, colorIndex, lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))
            }
        }
        b.j.setOnClickListener { withAudioPermission { applySelection() } }
        // Kept disabled until the loading coroutine has replaced the placeholder selection.
        b.j.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            val using = VisualizeRhythmResourceManager.queryUsingRhythmResource()
            // containsKey is needed because Bundle.getInt returns 0 for a missing key, which would
            // look like a real style 0.
            val launchStyle = arguments?.takeIf { it.containsKey("local_style") }
                ?.getInt("local_style")
            val launchStyleId = launchStyle?.let(BuiltinRhythms::resolveStyleId)
            // Looks up the stored resource for the launched style so its saved color can be
            // reused.
            val launchResource = if (launchStyleId != null) {
                VisualizeRhythmResourceDatabaseProvider.mainDao.findById(BuiltinRhythms.resolveStyleId(launchStyleId))
            } else {
                null
            }
            val style = BuiltinRhythms.findStyle(using.rhythmId)
            val userColorIndex = using.rhythmColorId
            // A saved style is kept only if findStyle still recognises it.
            val savedStyle = savedInstanceState?.getInt("style")?.takeIf { BuiltinRhythms.findStyle(it) != null }
            // Priority runs saved state, then launch style, then the style in use, then the first
            // style.
            styleIndex = savedStyle ?: launchStyleId ?: style?.id ?: BuiltinRhythms.styles.first().id
            // Saved state first, then the launched style's stored color, then the color in use
            val savedColor = savedInstanceState?.getInt("color")
                ?: launchResource?.rhythmColorId
                ?: userColorIndex.takeIf { launchStyleId == null && style != null } ?: 0
            // Out-of-range colors fall back to 0; for example, a stored -1 becomes 0.
            colorIndex = savedColor.takeIf { it in BuiltinRhythms.palettes.indices } ?: 0
            // The label describes the resource in use, so it clamps userColorIndex rather than
            // using colorIndex, which may come from the launched style.
            if (style != null && webView != null) {
                val colors = BuiltinRhythms.palettes[BuiltinRhythms.clampPaletteIndex(userColorIndex)]
                b.k.text = getString(R.string.rhythm_builtin_current, getString(style.title), getString(colors.title))
            }
            resourcesLoaded = true
            // Apply is offered only when a preview exists; otherwise the button is dimmed to 40%
            // opacity.
            b.j.isEnabled = webView != null
            b.j.alpha = if (webView != null) 1f else .4f
            refreshSelection()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so the
            // label updates only while visible.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                VisualizeRhythmResourceManager.observeLocalRhythms()
                    .collect { resources ->
                        val using = resources.firstOrNull { it.isUsing } ?: return@collect
                        val style = BuiltinRhythms.findStyle(using.rhythmId) ?: return@collect
                        val colors = BuiltinRhythms.palettes[BuiltinRhythms.clampPaletteIndex(using.rhythmColorId)]
                        b.k.text = getString(R.string.rhythm_builtin_current, getString(style.title), getString(colors.title))
                    }
            }
        }
    }

    /**
     * The action runs only through the callback's onGranted, which also checks that the view still
     * exists.
     */
    private fun withAudioPermission(action: () -> Unit) {
        PermissionUtils.permission(Manifest.permission.RECORD_AUDIO)
            .callback(AudioPermissionCallback(this, action))
            .request()
    }

    /**
     * The button is disabled before launching so a second tap cannot start a parallel apply.
     */
    internal fun applySelection() {
        applying = true
        binding?.j?.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                VisualizeRhythmResourceManager.applyBuiltin(styleIndex, colorIndex, true)
                ToastUtils.showShort(R.string.rhythm_builtin_applied)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                ToastUtils.showShort(R.string.rhythm_load_failed)
            } finally {
                applying = false
                binding?.j?.isEnabled = webView != null
            }
        }
    }

    /**
     * Shows exactly one of i and e and marks the matching chip, c or b, as selected.
     */
    fun updateSectionVisibility() {
        val b = binding ?: return
        b.i.visibility = if (showingStyles) View.VISIBLE else View.GONE
        b.e.visibility = if (showingStyles) View.GONE else View.VISIBLE
        b.c.isSelected = showingStyles
        b.b.isSelected = !showingStyles
        b.c.background = makeChipBackground(showingStyles)
        b.b.background = makeChipBackground(!showingStyles)
    }

    /**
     * Each call builds a new drawable, so no two views share one background instance.
     */
    private fun makeChipBackground(selected: Boolean) = GradientDrawable().apply {
        cornerRadius = dp(12).toFloat()
        setColor(Color.parseColor(if (selected) "#183E43" else "#2C3039"))
        setStroke(dp(1), Color.parseColor(if (selected) "#25D9D0" else "#41454E"))
    }

    /**
     * Styles are matched by id and palettes by position. The preview is reloaded and then runs
     * only if the fragment is resumed, so a change made while paused loads without running.
     */
    fun refreshSelection() {
        styleViews.forEachIndexed { index, view ->
            view.isSelected = BuiltinRhythms.styles[index].id == styleIndex
            view.background = makeChipBackground(view.isSelected)
        }
        paletteViews.forEachIndexed { index, view ->
            view.isSelected = index == colorIndex
            view.background = makeChipBackground(view.isSelected)
        }
        webView?.loadBuiltin(styleIndex, colorIndex, true)
        webView?.builtinRunning = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    /**
     * onResume and onPause start and stop the preview to match the foreground state.
     */
    override fun onResume() {
        super.onResume()
        webView?.builtinRunning = true
    }

    override fun onPause() {
        webView?.builtinRunning = false
        super.onPause()
    }

    /**
     * These keys are read back in onViewCreated for the section, style and color.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("style", styleIndex)
        outState.putInt("color", colorIndex)
        outState.putBoolean("showingStyles", showingStyles)
    }

    /**
     * Destroys the web view before dropping the binding, and clears the view lists so the next
     * view builds fresh ones instead of appending to stale entries.
     */
    override fun onDestroyView() {
        webView?.destroy()
        webView = null
        binding = null
        styleViews.clear()
        paletteViews.clear()
        resourcesLoaded = false
        super.onDestroyView()
    }

    /**
     * Uses requireContext, so it throws if called while the fragment is detached.
     */
    fun dp(value: Int) = requireContext().dp(value)
}
