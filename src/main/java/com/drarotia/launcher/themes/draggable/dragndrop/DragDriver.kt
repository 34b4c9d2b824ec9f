/*
 * Holds the LauncherDragController that DragController.interceptTouch forwards events to.
 */
package com.drarotia.launcher.themes.draggable.dragndrop

class DragDriver(eventListener: LauncherDragController) {

    val controller: LauncherDragController = eventListener

    interface EventListener {

    }

    companion object
}
