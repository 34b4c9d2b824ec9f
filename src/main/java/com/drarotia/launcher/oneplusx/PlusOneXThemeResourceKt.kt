/*
 * Builds a theme resource from a builder lambda: defaults are set first, then the caller's block
 * may overwrite them, and the final object is assembled from the builder's values. The JvmName
 * fixes the Java class name for these top-level functions.
 */
@file:JvmName("PlusOneXThemeResourceKt")

package com.drarotia.launcher.oneplusx

/**
 * 快速构造对象实例的方法
 */
fun buildPlusOneXThemeResource(block: PlusOneXThemeResourceBuilder.() -> Unit): PlusOneXThemeResource {
    val builder = PlusOneXThemeResourceBuilder()
    builder.themeName = ""
    builder.landscapeWallpaperUri = ""
    builder.landscapeWallpaperUriHash = ""
    builder.portraitWallpaperUri = ""
    builder.portraitWallpaperUriHash = ""
    builder.skinJson = ""
    builder.portraitId = -1
    builder.landscapeId = -1
    builder.live2dId = ""
    // Defaults are assigned before the block runs so that it can override any of them. Both ids
    // start at -1.
    block.invoke(builder)
    // isUsing is always false and previousLive2dId is always "", whatever the block sets.
    // screenType and enableAudio get no default here.
    return PlusOneXThemeResource(
        builder.themeName,
        builder.screenType,
        builder.landscapeWallpaperUri,
        builder.landscapeWallpaperUriHash,
        builder.portraitWallpaperUri,
        builder.portraitWallpaperUriHash,
        builder.skinJson,
        false,
        builder.landscapeId,
        builder.portraitId,
        builder.enableAudio,
        "",
        builder.live2dId
    )
}
