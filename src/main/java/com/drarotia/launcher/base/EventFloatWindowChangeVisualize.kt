/*
 * Empty event class; posting it makes WindowVisualizeView's sticky subscriber refresh its
 * visualizer.
 */
package com.drarotia.launcher.base

class EventFloatWindowChangeVisualize {
}
