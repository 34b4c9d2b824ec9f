package com.drarotia.launcher.themes.draggable

/**
 * Layout manager for the workspace.
 * Provides access to the CellLayout container.
 */
interface WorkspaceLayoutManager {

    /**
     * May return null, so callers must handle the case where there is no cell layout.
     */
    fun getCellLayout(): CellLayout?

    companion object {
    }
}
