package com.drarotia.launcher.themes.draggable.model.data

/**
 * The body of the batch save: every plugin of one theme.
 */
data class BatchThemePluginRequest(
    val plugins: List<BatchThemePluginInfo>,
    val themeId: Int
)
