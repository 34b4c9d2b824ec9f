/*
 * A compound view that inflates the wallpaper settings layout and lets the user pick light or
 * night and one of three display modes, then passes the choice to a callback when the set button
 * is pressed. Each option click updates nightMode or displayMode and refreshes the button label by
 * comparing them with savedNightMode and savedDisplayMode. Callers set the flags, saved values and
 * callback after construction.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sf.base.WallpaperStoreOuterClass.DisplayMode
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.gone
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutWallpaperSetBinding
import com.drarotia.launcher.main.filemanager.util.PermissionUtils

class WallpaperSetView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * Inflated during construction, before the fields below get their initial values.
     */
    val binding = bindViews()

    var customColorEnabled = false
    var applyTextEnabled = false
    var savedNightMode = false
    var nightMode = false
    /**
     * Stays null until setWallpaperButtonClick assigns it, so button presses before that do
     * nothing.
     */
    var buttonClickListener: ((danger: Boolean, nightMode: Boolean, displayMode: DisplayMode) -> Unit)? = null

    lateinit var savedDisplayMode: DisplayMode
    lateinit var displayMode: DisplayMode

    /**
     * 应用按钮 文字
     */
    private fun setApplyButton() {
        // For example, with savedNightMode false and both display modes CENTER, clicking light
        // sets nightMode true and picks wallpaper_apply_imme; clicking night again restores
        // wallpaper_submit_used.
        if (applyTextEnabled) {
            binding.setWallpaper.text = context.getString(if (!nightMode.equals(savedNightMode) ||
                !displayMode.equals(savedDisplayMode)) R.string.wallpaper_apply_imme else R.string.wallpaper_submit_used)
        }
    }

    /**
     * Only hides groups and never shows them again, so passing true later does not bring the text
     * color group back.
     */
    fun setCustomColorEnable(enable: Boolean, withoutTiling: Boolean = false) {
        customColorEnabled = enable
        if (!customColorEnabled) binding.textColorGroup.gone()
        if (withoutTiling) binding.tilingGroup.gone()
    }

    private fun setWallpaper(binding: LayoutWallpaperSetBinding) {
        // Only the light switch decides the result while the option group is shown
        val nightMode = if (this.binding.optionGroup.visibility == View.VISIBLE) {
            when {
                binding.lightSwitchImg.isSelected -> true
                binding.nightSwitchImg.isSelected -> false
                else -> false
            }
        } else false
        // The first callback argument receives customColorEnabled.
        buttonClickListener?.invoke(customColorEnabled, nightMode, displayMode)
    }

    fun setWallpaperButtonClick(buttonClick: (danger: Boolean, nightMode: Boolean, displayMode: DisplayMode) -> Unit) {
        buttonClickListener = buttonClick
    }

    fun setWallpaperButtonText(text: String) {
        binding.setWallpaper.text = text
    }

    private fun bindViews(): LayoutWallpaperSetBinding {
        val binding = LayoutWallpaperSetBinding.inflate(LayoutInflater.from(context), this, true).apply {
            // Since UNRECOGNIZED differs from every mode a click can set, the label is always
            // wallpaper_apply_imme until a caller assigns savedDisplayMode.
            savedDisplayMode = DisplayMode.UNRECOGNIZED
            displayMode = DisplayMode.STRETCH
            setWallpaper.setOnClickListener {
                // Clicks for which isThrottled(500L) returns true are dropped.
                if (isThrottled(500L)) return@setOnClickListener
                if (customColorEnabled) {
                    // When custom colors are enabled, the callback runs only from inside the
                    // checkStorePermission block.
                    PermissionUtils.checkStorePermission {
                        // Here this is the binding being built, which is the same object the
                        // binding field holds.
                        setWallpaper(this)
                    }
                } else {
                    setWallpaper(this)
                }
            }
            lightSwitchImg.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                it.toggleSelection(nightSwitchImg)
                nightMode = true
                setApplyButton()
            }
            nightSwitchImg.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                it.toggleSelection(lightSwitchImg)
                nightMode = false
                setApplyButton()
            }
            stretchCheckbox.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                it.toggleSelection(centerCheckbox, tileCheckbox)
                displayMode = DisplayMode.STRETCH
                setApplyButton()
            }
            centerCheckbox.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                it.toggleSelection(stretchCheckbox, tileCheckbox)
                displayMode = DisplayMode.CENTER
                setApplyButton()
            }
            tileCheckbox.setOnClickListener {
                if (isThrottled(500L)) return@setOnClickListener
                it.toggleSelection(stretchCheckbox, centerCheckbox)
                displayMode = DisplayMode.TILE
                setApplyButton()
            }
        }

        return binding
    }

    /**
     * 设置view只或选中，其他view未选中，单选
     */
    private fun View.toggleSelection(vararg other: View) {
        // A click on an already selected option changes no selection, yet its listener still sets
        // the mode and refreshes the label.
        if (!isSelected) {
            isSelected = true
            other.onEach { it.isSelected = false }
        }
    }

    companion object {
        /** Selects [selected] and deselects [others], as a click on one option of a group does. */
        fun selectOnly(selected: View, vararg others: View) {
            selected.isSelected = true
            others.onEach { it.isSelected = false }
        }
    }
}
