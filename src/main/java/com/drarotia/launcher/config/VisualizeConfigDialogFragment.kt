/*
 * Shows a two-tab dialog: one tab configures the music rhythm visualizer and the other configures
 * floating lyrics. Local rhythms are collected from VisualizeRhythmResourceManager while the view
 * is started. The chosen id is kept in selectedRhythmId, and LocalRhythmAdapter previews it only
 * when the visualizer is enabled, the first tab is selected and the dialog is resumed. Lyric size
 * and colour changes stay in fields until save, which persists them and pushes them to
 * FloatPluginLyric. When enabled, save also applies the chosen rhythm through a loading dialog
 * before dismissing.
 */
package com.drarotia.launcher.config

import android.Manifest
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.drarotia.launcher.VisualizeManager
import com.drarotia.launcher.base.Colors
import com.drarotia.launcher.base.extensions.dpToPx
import com.drarotia.launcher.base.extensions.hide
import com.drarotia.launcher.base.extensions.resolveColor
import com.drarotia.launcher.base.extensions.setGoneIf
import com.drarotia.launcher.base.extensions.setVisibleIf
import com.drarotia.launcher.base.extensions.show
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.base.tools.setupGridRecyclerView
import com.drarotia.launcher.builtin.BuiltinRhythms
import com.drarotia.launcher.builtin.LocalRhythmAdapter
import com.drarotia.launcher.download.VisualizeRhythmResourceLoadingDialog
import com.drarotia.launcher.download.VisualizeRhythmResourceManager
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.floatlyric.FloatPluginLyric
import com.drarotia.launcher.shadow.visualize.RhythmResource
import com.drarotia.launcher.visualize.R
import com.drarotia.launcher.visualize.databinding.LayoutFragmentDialogVisualizeConfigBinding
import kotlinx.coroutines.launch

class VisualizeConfigDialogFragment : BaseDialogFragment() {

    /**
     * onCreateView returns this binding's root, so the shown view comes from here; the lazy
     * delegate creates the binding on first access and keeps it in this property.
     */
    private val binding by lazy { LayoutFragmentDialogVisualizeConfigBinding.inflate(layoutInflater) }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_dialog_visualize_config
    }

    /**
     * Loaded from "sp_visualize_show" at the end of initViews and set true after the record-audio
     * permission is granted; it gates the list, the current-rhythm label, preview playback and
     * what save does.
     */
    private var visualizeEnabled = false
    /**
     * Null until the user taps a rhythm or the collected list has an item in use; a tap changes
     * only this field and the preview, and the choice is applied only on save.
     */
    private var selectedRhythmId: Int? = null
    private var rhythmAdapter: LocalRhythmAdapter? = null
    /**
     * Slider position: the size labels set it to 0 or 2, and the value is written to
     * "sp_size_mode_type" only on save.
     */
    private var sizeMode = 0
    private var lyricColorIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initViews() {
        binding.apply {
            // LinkMovementMethod lets the ClickableSpan in this text receive taps.
            tvOffHint.movementMethod = LinkMovementMethod.getInstance()
            tvOffHint.text = SpannedString(
                SpannableStringBuilder().apply {
                    append(getString(R.string.music_rhythm_disabled))
                    append("\n\n")
                    append(getString(R.string.please_enable))
                    val spanColor = ForegroundColorSpan(resolveColor(Colors.color25d9d0, tvOffHint))
                    // pos1 and pos2 are both taken before the label is appended, so the colour
                    // span and the click span cover exactly the switch label. INCLUSIVE_EXCLUSIVE
                    // keeps the proceed_selection text appended afterwards outside both spans.
                    val pos1 = length
                    val span1 = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // On grant the visualizer is turned on through VisualizeManager and
                            // the list is shown at once; on denial only a toast appears and
                            // visualizeEnabled stays false.
                            PermissionUtils.permission(
                                Manifest.permission.RECORD_AUDIO
                            ).callback(object : PermissionUtils.SimpleCallback {
                                override fun onGranted() {
                                    VisualizeManager.getInstance().setVisualizeShow(true)
                                    visualizeEnabled = true
                                    updateViewVisibility(true)
                                }

                                override fun onDenied() {
                                    ToastUtils.showShort(R.string.rhythm_recording_permission_not_granted)
                                }

                            }).request()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // The underline is removed; the colour comes from the separate
                            // ForegroundColorSpan.
                            ds.isUnderlineText = false
                        }
                    }
                    val pos2 = length
                    append(getString(R.string.music_rhythm_switch))
                    setSpan(span1, pos2, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(spanColor, pos1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    append(getString(R.string.proceed_selection))
                }
            )

            tvMore.movementMethod = LinkMovementMethod.getInstance()
            tvMore.text = SpannedString(
                SpannableStringBuilder().apply {
                    append(getString(R.string.view_more_enter))
                    val spanColor = ForegroundColorSpan(resolveColor(Colors.color25d9d0, tvOffHint))
                    val pos1 = length
                    val span1 = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            // The dialog opens the rhythm store and dismisses without saving, so
                            // unsaved slider, colour and rhythm choices are lost.
                            requireActivity().navigationV2("drarotia://launcher/visualize/store")
                            dismiss()

                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.isUnderlineText = false
                        }
                    }
                    val pos2 = length
                    append(getString(R.string.rhythm_center))
                    setSpan(span1, pos2, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    setSpan(spanColor, pos1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            )

            tabLayout.apply {
                // Tab order matters: position 0 is the rhythm tab and any other position is
                // lyrics, and updatePlaybackState also checks for position 0.
                addTab(newTab().apply { text = context.getString(R.string.music_rhythm) })
                addTab(newTab().apply { text = context.getString(R.string.floating_lyrics) })
                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        when (tab.position) {
                            0 -> {
                                clFloatLyric.hide()
                                clVisualize.show()
                                updateViewVisibility(visualizeEnabled)
                            }

                            else -> {
                                clVisualize.hide()
                                clFloatLyric.show()
                                updatePlaybackState()
                            }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                })
            }

            // A tap highlights the item and updates the current-rhythm label.
            val adapter = LocalRhythmAdapter(onClick = { item ->
                selectedRhythmId = item.rhythmId
                rhythmAdapter?.setSelectedId(item.rhythmId)
                showCurrentRhythm(item)
            })
            rhythmAdapter = adapter
            loadingStatus.hide()
            // Uses 3 columns in landscape and 2 otherwise, with 10dp top and item spacing.
            rvList.setupGridRecyclerView(
                adapter = adapter,
                spanCount = if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 3 else 2,
                topSpacing = requireContext().dpToPx(10),
                itemSpacing = requireContext().dpToPx(10)
            )

            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops below STARTED and restarts from the flow each time the view
                // starts again. For example, if the selected id 5 is gone and item 2 is in use,
                // the selection becomes 2; if no item is in use, it becomes null.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    VisualizeRhythmResourceManager.observeLocalRhythms().collect { items ->
                        // Fall back to the rhythm in use when the selection is no longer in the list
                        if (items.none { it.rhythmId == selectedRhythmId }) {
                            selectedRhythmId = items.firstOrNull { it.isUsing }?.rhythmId
                        }
                        adapter.setSelectedId(selectedRhythmId)
                        adapter.submitList(items)
                        // The label is refreshed only when the selection is present; otherwise the
                        // earlier text and visibility stay.
                        items.firstOrNull { it.rhythmId == selectedRhythmId }?.let { item ->
                            showCurrentRhythm(item)
                        }
                        // The adapter's running state is reapplied after each new list.
                        updatePlaybackState()
                    }
                }
            }

            tvLyricSizeSmall.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                // The end labels jump the slider to its extreme positions; the position listener
                // below keeps sizeMode in step.
                lyricSizeSlider.setPosition(0)
            }
            tvLyricSizeBig.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                lyricSizeSlider.setPosition(2)
            }

            lyricSizeSlider.setOnPositionChangeListener(object : FontSizeSliderView.OnPositionChangeListener {
                override fun onPositionChanged(position: Int) {
                    sizeMode = position
                }

            })

            // Starts from the saved colour index, defaulting to 0; the adapter's callback only
            // changes the field until save.
            lyricColorIndex = SPUtils.getInstance().getInt("sp_lyric_color_index", 0)
            rvColorsList.adapter = LyricColorAdapter(lyricColorIndex) { lyricColorIndex = it }

            ivClose.setOnClickListener {
                if (isThrottled(500)) return@setOnClickListener
                dismiss()
            }
            tvSave.setOnClickListener {
                // Taps within 500 ms of the previous one are ignored, which also guards against
                // opening the loading dialog twice.
                if (isThrottled(500)) return@setOnClickListener
                // Lyric size and colour are stored and pushed to FloatPluginLyric on every save,
                // whichever tab is showing.
                SPUtils.getInstance().put("sp_size_mode_type", sizeMode)
                FloatPluginLyric.sizeModeData.value = sizeMode
                SPUtils.getInstance().put("sp_lyric_color_index", lyricColorIndex)
                FloatPluginLyric.lyricColorData.value = lyricColorIndex
                if (visualizeEnabled) {
                    val id = selectedRhythmId
                    if (id != null) {
                        // The loading dialog applies the selected rhythm and dismisses this dialog
                        // only in its completion callback. With the visualizer off or nothing
                        // selected, the dialog closes right away.
                        VisualizeRhythmResourceLoadingDialog(requireActivity()).show(id, false, null) {
                            dismiss()
                        }
                    } else {
                        dismiss()
                    }
                } else {
                    dismiss()
                }
            }

            // Read after all listeners are set up, so updateViewVisibility applies the saved state
            // to a fully wired layout.
            visualizeEnabled = SPUtils.getInstance().getBoolean("sp_visualize_show", false)
            updateViewVisibility(visualizeEnabled)

            sizeMode = SPUtils.getInstance().getInt("sp_size_mode_type", 0)
            // The slider is restored to the saved size, defaulting to 0.
            lyricSizeSlider.setPosition(sizeMode)
        }
    }

    /**
     * Only rhythms known to BuiltinRhythms get a label; for others findStyle is null and the label
     * is left as it was. The colour id is clamped before indexing palettes, so an out-of-range id
     * still picks an existing palette.
     */
    private fun showCurrentRhythm(item: RhythmResource) {
        val style = BuiltinRhythms.findStyle(item.rhythmId)
        if (style != null) {
            val palette = BuiltinRhythms.palettes[BuiltinRhythms.clampPaletteIndex(item.rhythmColorId)]
            binding.tvCurrentBuiltin.text = getString(
                R.string.rhythm_builtin_current,
                getString(style.title),
                getString(palette.title),
            )
            // Even when a builtin style is found, the label stays hidden while the visualizer is
            // off.
            binding.tvCurrentBuiltin.setVisibleIf(visualizeEnabled)
        }
    }

    /**
     * The off hint and the list are mutually exclusive and the store link is always shown. The
     * current-rhythm label also needs a selection, so it is hidden until one exists.
     */
    private fun updateViewVisibility(visualizeShow: Boolean) {
        binding.tvOffHint.setGoneIf(visualizeShow)
        binding.rvList.setVisibleIf(visualizeShow)
        binding.tvMore.show()
        binding.tvCurrentBuiltin.setVisibleIf(visualizeShow && selectedRhythmId != null)
        updatePlaybackState()
    }

    /**
     * Preview animation runs only if all three conditions hold. For example, an enabled visualizer
     * on the lyrics tab gives false, and so does the first tab while paused.
     */
    private fun updatePlaybackState() {
        rhythmAdapter?.setRunning(
            visualizeEnabled &&
                binding.tabLayout.selectedTabPosition == 0 &&
                lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.RESUMED)
        )
    }

    /**
     * Restarts the preview once resumed, since updatePlaybackState requires the RESUMED state.
     */
    override fun onResume() {
        super.onResume()
        updatePlaybackState()
    }

    override fun onPause() {
        // Stops the preview directly instead of recomputing the conditions.
        rhythmAdapter?.setRunning(false)
        super.onPause()
    }

    override fun onDestroyView() {
        // The RecyclerView is detached from the adapter before the adapter releases its resources.
        // Clearing the field makes later setRunning calls through rhythmAdapter do nothing.
        binding.rvList.adapter = null
        rhythmAdapter?.releaseAll()
        rhythmAdapter = null
        super.onDestroyView()
    }

}
