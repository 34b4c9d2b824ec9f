/*
 * Prefixes each path in a ThemeCarPlayBean in place, then sets bgBlur to bg_blur.png in the folder
 * of the prefixed bg.
 */
@file:JvmName("ThemeCarPlayBeanKt")

package com.drarotia.launcher.service.home.skin.bean

import java.io.File

fun ThemeCarPlayBean.applyPathPrefix(prefix: String) {
    bg = prefix + bg
    generalTypeface = prefix + generalTypeface
    numberLetterTypeFace = prefix + numberLetterTypeFace
    //从bg推导出bgBlur
    runCatching {
        // With no "/" in bg, end is -1, substring throws, and runCatching leaves bgBlur unchanged.
        val end = bg.lastIndexOf("/")
        val fileName = bg.substring(0, end)
        bgBlur = fileName + File.separator + "bg_blur.png"
    }
}
