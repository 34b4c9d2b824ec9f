/*
 * Callback interface with one no-argument onSelected notification.
 */
package com.drarotia.launcher.main.widgets.text;

public interface MarqueeViewSelectedListener {
    void onSelected();
}
