/*
 * Defines a closed set of singleton notification kinds; because the class is sealed, a when over
 * PluginNotify can cover every kind without an else branch.
 */
package com.drarotia.launcher.service.plugin.builtin.bean

import androidx.annotation.Keep

@Keep
sealed class PluginNotify {

    companion object {
        const val Plugin = "plugin"
    }

    @Keep
    object Show : PluginNotify()

    @Keep
    object Dismiss : PluginNotify()

    @Keep
    object Info : PluginNotify()

    @Keep
    object Map : PluginNotify()

    @Keep
    object News : PluginNotify()

    @Keep
    object AIR_CONDITIONER : PluginNotify()

    @Keep
    object Music : PluginNotify()

    @Keep
    object Voice : PluginNotify()

    @Keep
    object Time : PluginNotify()

}
