package com.drarotia.launcher.main.controller.item

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.PermissionUtils
import com.drarotia.launcher.base.tools.isFastClick
import com.drarotia.launcher.databinding.LayoutViewControllerItemScreenBrightnessBinding
import com.drarotia.launcher.base.widget.BaseLifecycleView
import com.drarotia.launcher.service.system.SystemService

class ControllerScreenBrightnessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val binding: LayoutViewControllerItemScreenBrightnessBinding =
        LayoutViewControllerItemScreenBrightnessBinding.inflate(LayoutInflater.from(context), this, true)

    private val observer = ItemActionController(this, 2)

    override fun init() {
        update()
    }

    fun update() {
        // A missing level falls back to 255, the slider's maximum, so an unknown level shows as
        // full brightness.
        val value = SystemService.instance.brightness.level.value ?: 255
        binding.apply {
            slider.maxValue = 255
            slider.setCurrentValue(value)
            // This reads the level when the change happens, not the value captured in update().
            // The reset lambda can therefore move the slider back to the latest known level.
            slider.brightnessChange = { target ->
                val preValue = SystemService.instance.brightness.level.value ?: 255
                val reset = { slider.setCurrentValue(preValue) }
                SystemService.instance.brightness.setBrightness(target, reset)
            }
            val brightness = SystemService.instance.brightness
            // Settings.System.canWrite exists only from API 23. Any exception here leaves the
            // slider disabled.
            slider.enable = runCatching {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    Settings.System.canWrite(brightness.context)
            }.getOrElse { false }
            root.setOnClickListener {
                if (isFastClick()) return@setOnClickListener

                val service = SystemService.instance.brightness
                val setEnable = { binding.slider.enable = true }
                // The permission is checked again on click because it may have been granted after
                // update() ran.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Settings.System.canWrite(service.context)) {
                    setEnable.invoke()
                } else {
                    // Below API 23 a click does nothing, so the slider stays disabled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PermissionUtils.requestWriteSettings(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                setEnable.invoke()
                            }

                            // On denial the slider keeps its current disabled state.
                            override fun onDenied() {
                            }
                        })
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        SystemService.instance.brightness.level.observe(this, observer)
    }
}
