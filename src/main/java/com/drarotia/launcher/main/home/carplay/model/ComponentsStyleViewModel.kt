/*
 * Keeps the current plugin style as an Int in LiveData, starting at 1. setStyle assigns the value
 * directly, so it must run on the main thread, and observers of styleLiveData receive each new
 * style.
 */
package com.drarotia.launcher.main.home.carplay.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlin.annotation.AnnotationRetention

/**
 * 实现对插件样式变更的监听
 */
class ComponentsStyleViewModel : ViewModel() {

    private val styleState: MutableLiveData<Int> = MutableLiveData(1)

    val styleLiveData: LiveData<Int> = styleState

    fun setStyle(@Style.CarStyle style: Int) {
        styleState.value = style
    }

    companion object Style {
        //插件样式
        @Retention(AnnotationRetention.SOURCE)
        annotation class CarStyle
    }
}
