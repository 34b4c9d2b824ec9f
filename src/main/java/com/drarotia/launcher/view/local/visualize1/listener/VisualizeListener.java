/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.drarotia.launcher.view.local.visualize1.listener;

public interface VisualizeListener {
}
