package com.drarotia.launcher.themes.draggable.graphics

import android.view.View

/**
 * Holds the view that the drag preview is built from.
 */
open class DragPreviewProvider(val view: View)
