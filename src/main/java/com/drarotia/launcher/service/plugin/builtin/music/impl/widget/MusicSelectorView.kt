/*
 * Shows which music source is active, as an icon and a title. Clicking it opens the app selection
 * screen for the music type. The view fills itself from MusicManager's currentSource when it is
 * built. While attached to a window, it observes MusicManager's source LiveData and calls
 * updateSource on each change.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.drarotia.launcher.R
import com.drarotia.launcher.base.extensions.setImageTint
import com.drarotia.launcher.base.tools.isThrottled
import com.drarotia.launcher.databinding.LayoutSelectorMusicViewBinding
import com.drarotia.launcher.main.utils.isPackageInstalled
import com.drarotia.launcher.router.navigationV2
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicManager

class MusicSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * The layout is inflated with this view as its parent the first time binding is read.
     */
    private val bindingLazy = lazy {
        LayoutSelectorMusicViewBinding.inflate(LayoutInflater.from(context), this)
    }

    private val binding get() = bindingLazy.value

    private val sourceObserver = Observer<String> { this@MusicSelectorView.updateSource(it) }

    /**
     * Fills in the current source at once, before any LiveData update arrives.
     */
    init {
        updateSource(MusicManager.getInstance().currentSource)
    }

    fun updateSource(packageName: String) {
        binding.run {
            // Only theme_1 overrides the title and arrow colour; other themes keep the layout's
            // colours.
            when (HomeThemeService.themeName()) {
                "theme_1" -> {
                    sourceTitle.setTextColor(resources.getColor(com.drarotia.launcher.base.Colors.colorGray06))
                    sourceArrow.setImageTint(com.drarotia.launcher.base.Colors.colorGray06)
                }

            }
            sourceArrow.setImageResource(R.drawable.icon_plugin_switch_app)
            // An installed package shows its own icon and name. The Bluetooth package instead uses
            // a built-in icon and string.
            if (packageName.isPackageInstalled()) {
                if (packageName == "com.android.bluetooth") {
                    sourceIcon.setImageResource(R.drawable.ic_bluetooth_music)
                    sourceTitle.setText(context.getString(R.string.bluetooth_music))
                } else {
                    sourceIcon.setImageDrawable(AppUtils.getAppIcon(packageName))
                    sourceTitle.setText(AppUtils.getAppName(packageName))
                }
            } else if (packageName == "com.tencent.qqmusiccar") {
                sourceIcon.setImageResource(R.drawable.icon_qq)
                sourceTitle.setText(context.getString(R.string.music_qq_title))
            }

            // The listener is replaced on every update, so only one is ever active.
            root.setOnClickListener {
                // Clicks within 500 ms of the last accepted one are dropped, so the selector is
                // not opened twice.
                if (isThrottled(500L)) {
                    return@setOnClickListener
                }
                val arg = Bundle()
                arg.putString("key_type", "music")
                it.navigationV2("drarotia://launcher/plugin/app/select", arg)
            }
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not tied to a lifecycle, so the view subscribes here on attach.
        MusicManager.getInstance().source.observeForever(sourceObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the observer on detach stops a detached view from being kept alive and updated.
        MusicManager.getInstance().source.removeObserver(sourceObserver)
    }

    companion object {
        private const val initialValue = 0
    }
}
