package com.drarotia.launcher.themes.draggable

/**
 * Marks a view whose visibility follows the launcher state through its state handler.
 */
interface StatefulVisibility
