/*
 * Empty event class; posting it makes HomeVisualizeView's sticky subscriber refresh its
 * visualizer.
 */
package com.drarotia.launcher.base

class EventChangeVisualize {
}
