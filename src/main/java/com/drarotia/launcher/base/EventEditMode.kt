package com.drarotia.launcher.base

/**
 * 是否是编辑模式
 *
 */
class EventEditMode(
    /**
     * 是否是编辑模式
     */
    val editing: Boolean
)
